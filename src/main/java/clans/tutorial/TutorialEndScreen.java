package clans.tutorial;

import clans.MainGame;
import clans.store.KeyValueStore;
import clans.panel.SlidePanel;

@Deprecated
public class TutorialEndScreen extends SlidePanel {
    @Override
    public void dismiss() {
        super.dismiss();
        // Clear the menu's reference and tutorial flag, then persist "menuTutorial" as done.
        MainGame.getInstance().mainMenu.tutorialEndScreen = null;
        MainGame.getInstance().mainMenu.tutorialActive = false;
        KeyValueStore.upsertKey("menuTutorial", "done");
    }
}
