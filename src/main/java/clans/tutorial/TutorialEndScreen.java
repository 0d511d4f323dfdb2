/*
 * Panel whose dismissal clears the main menu's sidePanel, ends the tutorial and stores
 * menuTutorial as "done".
 */
package clans.tutorial;

import clans.ClansGame;
import clans.store.KeyValueStore;
import clans.panel.SlidePanel;

@Deprecated
public class TutorialEndScreen extends SlidePanel {
    @Override
    public void dismiss() {
        super.dismiss();
        ClansGame.getInstance().mainMenu.sidePanel = null;
        ClansGame.getInstance().mainMenu.tutorialActive = false;
        KeyValueStore.upsertKey("menuTutorial", "done");
    }
}
