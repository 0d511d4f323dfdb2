/*
 * Applies an ItemScreen's selection to the villager's held item when dragged on. It saves the game
 * only when the held item actually changes, and then starts closing the screen whatever the
 * selection was.
 */
package clans.ui.items;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;

public class ConfirmButton extends Button {

    private ItemScreen screen;

    public ConfirmButton(final ItemScreen screen , float x, float y, float width, float height) {
        super(x, y, width, height, UiString.BUTTON_CONFIRM.getText());
        this.screen = screen;

        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                Integer selected = screen.getSelected();
                // A null selection means unequip: the held item goes back into the inventory, and
                // is cleared before the save.
                if (selected == null) {
                    if (screen.game.getNeeds().getHeldItem() != null) {
                        // Unequip
                        ClansGame.getInstance().mediumMap.inventory.add(screen.game.getNeeds().getHeldItem());
                        screen.game.getNeeds().setHeldItem(null);

                        ClansGame.getInstance().mediumMap.identity.saveGame();
                    }
                } else {
                    // A selection of -1 means the item already held, so nothing is swapped or
                    // saved; only indices 0 and up name inventory entries.
                    if (selected >= 0) {
                        // Swap
                        Upgrade selectedItem = ClansGame.getInstance().mediumMap.inventory.remove((int) selected);
                        if (screen.game.getNeeds().getHeldItem() != null) {
                            ClansGame.getInstance().mediumMap.inventory.add(screen.game.getNeeds().getHeldItem());
                        }

                        screen.game.getNeeds().setHeldItem(selectedItem);
                        // Resetting to -1 points the screen at the new held item, since the
                        // removed index may now hold a different entry.
                        screen.setSelected(-1);
                        ClansGame.getInstance().mediumMap.identity.saveGame();
                    }
                }

                screen.startClose();
            }
        });
    }
}
