/*
 * Red-framed button on a map slot that opens the delete-game dialog on the main menu. It counts as
 * enabled, and its drag listener acts, only while canDelete holds: the slot is active, shows its
 * details and is not finished, and its data has both a map and a game. Opening the dialog also
 * flips the slot's detail flag.
 */
package clans.map;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.data.UiString;
import clans.f.deletegame.DeleteGameWindow;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;

public class MapDeleteButton extends Button {

    private MapView slot;
    private MapSelectScreen.MapSlot slotData;


    public MapDeleteButton(final MapView slot, final MapSelectScreen.MapSlot slotData, float x, float y, float width, float height) {
        super(x, y, width, height, UiString.MAP_BUTTON_DELETE.getText());
        
        this.slot = slot;
        this.slotData = slotData;

        a(new SafeInputListener() {

            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                // The same check as isEnabled is repeated here, so the listener does nothing while
                // the slot cannot be deleted.
                if (canDelete(slot, slotData)) {
                    ClansGame.getInstance().mainMenu.dialog = new DeleteGameWindow(slot, slotData);
                    ClansGame.getInstance().mainMenu.b(ClansGame.getInstance().mainMenu.dialog);

                    // canDelete required showDetails to be true, so this sets it to false. That
                    // makes canDelete fail until the details are shown again, so further drags
                    // open no second dialog.
                    slot.showDetails = !slot.showDetails;
                }
            }
        });
    }


    @Override
    public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().frameRed.getTexture(), 0, G(), H(), I(), J());
    }


    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        return canDelete(slot, slotData);
    }


    public boolean canDelete(MapView slot, MapSelectScreen.MapSlot slotData) {
        return slot.isActive() && slotData.map != null && slot.showDetails && slotData.game != null && !slot.finished;
    }


    @Override
    public void drawText(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        // The text size is scaled from the slot's panel width.
        TextDrawer.drawText(batch, slot.getPanelWidth() * 0.18f, com.badlogic.gdx.graphics.Color.c, false, UiString.MAP_BUTTON_DELETE.getText(), G(), H(), I(), J());
    }
}
