package clans.quest;

/**
 * The quest layer of the medium map: while enabled, the quest markers (Effect) show and grow. Sending a party
 * closes it; closing the quest screen brings it back.
 */
public class QuestOverlay {
    public boolean enabled = true;

    public void refresh() {
        enabled = true;
    }

    public void close() {
        enabled = false;
    }
}
