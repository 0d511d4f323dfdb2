/*
 * Input processor whose only active handler reacts to key code 4 by stepping back through the map
 * UI; every other callback returns false.
 */
package clans;

import clans.ui.MainScreen;
import clans.village.trade.VillageTransferDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.l;

public class GameInputAdapter implements l {
    // Closes the open popup or dialog, opens the transfer dialog, or exits when no map is shown
    protected void handleBackKey() {
        // Nothing below runs without a medium map. The screen acted on comes from getSmallMap, and
        // the branches are tried in order, so one press does only the first that applies.
        if (ClansGame.getInstance().getMediumMap() != null) {
            MainScreen mainScreen = ClansGame.getInstance().getSmallMap();
            if (ClansGame.getInstance().getMediumMap().popup.visible) {
                ClansGame.getInstance().getMediumMap().popup.hide();
            } else {
                if (mainScreen.hasSelection()) {
                    mainScreen.clearSelection();
                    ClansGame.getInstance().selectionPending = false;
                } else if (mainScreen.hasOverlay()) {
                    // With an overlay showing and no selection, the press is consumed but nothing
                    // changes.
                    return;
                } else {
                    mainScreen.b(
                            new VillageTransferDialog(
                                    ClansGame.getInstance().tileOffset,
                                    0.0F, 0.0F,
                                    800.0F, 800.0F, true));
                    // Set true when the transfer dialog opens, and reset to false when a selection
                    // is cleared above.
                    ClansGame.getInstance().selectionPending = true;
                }
            }
        } else {
            Gdx.a.e();
        }
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int x, int y) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        // key code 4 is the back key
        if (Gdx.d.c(4)) {
            // The keycode argument is not consulted; the check goes through Gdx.d.c(4), and a true
            // result reports the event as handled.
            handleBackKey();
            return true;
        }
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }
}
