/*
 * A button that takes the player away from the current village: it roams to the tile in
 * dialog.village, or switches screen when exiting is set. A tap runs changeVillage at once if the
 * stay list is empty, the roam list holds two or more cards, or an earlier tap set confirmPending.
 * Otherwise the tap only sets confirmPending, and drawLabel then shows a confirmation prompt.
 * changeVillage treats the villagers on roam cards as leaving with the player, saves and resets
 * the current map, and in roaming mode builds new screens for the target tile.
 */
package clans.village.trade;

import clans.GridPoint;
import clans.ClansGame;
import clans.assets.SoundManager;
import clans.assets.TextDrawer;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.widget.Button;
import clans.data.UiString;
import clans.ui.MainScreen;
import clans.village.Villager;
import clans.village.VillageStage;

import app.ui.SafeInputListener;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.HashSet;
import java.util.Set;

public class ChangeVillageButton extends Button {
    private final VillageTransferDialog dialog;
    /**
     * confirmPending is set by the first of two taps and never cleared in this class; exiting
     * picks the label text and the last branch of changeVillage.
     */
    private boolean confirmPending, exiting;

    public ChangeVillageButton(VillageTransferDialog dialog, float x, float y, float width, float height, boolean exiting) {
        super(x, y, width, height, (exiting ? UiString.BUTTON_EXIT : UiString.BUTTON_ROAM).getText());
        this.dialog = dialog;
        this.exiting = exiting;
        SafeInputListener inputListener = new SafeInputListener(){
            // Example: with 3 stay cards and 1 roam card, the first tap only asks for confirmation
            // and the second one moves. The tap is ignored while isEnabled is false, that is,
            // while the roam list is empty.
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                if (!ChangeVillageButton.this.isEnabled())
                    return;
                if (dialog.stayList.cards.isEmpty() || dialog.roamList.cards.size() >= 2 || confirmPending) {
                    changeVillage(dialog);
                }
                else {
                    confirmPending = true;
                }
            }
        };
        a(inputListener);
    }

    public void changeVillage(VillageTransferDialog dialog) {
        SoundManager.getInstance().stopAll();
        Set<Villager> delete = new HashSet<Villager>();
        Set<Villager> recreate = new HashSet<Villager>();
        Set<Villager> exists = new HashSet<Villager>();
        // Membership here decides both sets below, whether a villager sits on a roam card.
        for (VillageCard card : dialog.roamList.cards) {
            exists.add(card.village);
        }
        // Roaming current villagers become pending (saved with the game, placed in the next village
        // opened) and non-roaming other villagers are added back.
        // Both sets are filled first, so the manager's lists are not changed while they are being
        // iterated.
        for (Villager v : ClansGame.getInstance().getMediumMap().getVillagerManager().getVillagers()) {
            if (exists.contains(v))
                delete.add(v);
        }
        for (Villager v : ClansGame.getInstance().getMediumMap().getVillagerManager().getOtherVillagers()) {
            if (!exists.contains(v))
                recreate.add(v);
        }
        for (Villager v : delete) {
            ClansGame.getInstance().getMediumMap().getVillagerManager().addPending(v);
        }
        for (Villager v : recreate) {
            ClansGame.getInstance().getMediumMap().getVillagerManager().addPerson(v);
        }

        // The event picker is stopped before the old village is saved and is started again only in
        // the roaming branch below.
        ClansGame.getInstance().mediumMap.eventPicker.stop();
        //при переходе в другую деревню сохраняем изменения в старой
        if (ClansGame.getInstance().getMediumMap() != null) {
            ClansGame.getInstance().getMediumMap().getVillage().save();
            System.out.println("SimulationNew.changeVillage");
            //сохранить изменения из кеша карты уровня игры
            ClansGame.getInstance().flushMediumMapCache();

            // Input is re-enabled and the medium map reset only after the village save and the
            // cache flush, so the reset does not run before the changes are written.
            ClansGame.getInstance().setMediumMapInputEnabled(true);
            ClansGame.getInstance().getMediumMap().reset();
        }
        // After the selection is cleared, tileOffset is moved to the dialog's target point, and
        // later code reads the new grid coordinates from it.
        if (ClansGame.getInstance().getSmallMap() != null) {
            ClansGame.getInstance().getSmallMap().clearSelection();
        }      ClansGame.getInstance().tileOffset = new GridPoint(dialog.village.gridX, dialog.village.gridY, dialog.village.screenX, dialog.village.screenY);

        // выбрали деревню - загружаем её
        ClansGame.getInstance().mapSelection = null;
        // Exit mode only switches screen and does not rebuild any maps.
        if (exiting) {
            ClansGame.getInstance().switchScreen();
        }
        else {
            // The new tile's biome is read before any textures are disposed, because
            // Biome2.disposeBiomeTextures receives it.
            Biome newBiome = ClansGame.getInstance().worldMap.get(ClansGame.getInstance().tileOffset.gridX, ClansGame.getInstance().tileOffset.gridY).getType();
            Biome2.resetAll();

            Biome.disposeTextures();
            Biome2.disposeBiomeTextures(newBiome);
            ClansGame.getInstance().getLoader().cancelHide();
            ClansGame.getInstance().getLoader().pendingHide = true;

            // A new MainScreen is created before the new VillageStage, and refreshCities and
            // rebuildInputs run only after both replacements exist and one 0.01 update step has
            // run.
            ClansGame.getInstance().smallMap = new MainScreen(ClansGame.getInstance().uiViewport, ClansGame.getInstance().uiBatch);

            ClansGame.getInstance().mediumMap = new VillageStage(ClansGame.getInstance().worldViewport, ClansGame.getInstance().mapBatch, false, ClansGame.getInstance().mapZoom);
            ClansGame.getInstance().mediumMap.updateGame(0.01f);
            ClansGame.getInstance().getSmallMap().refreshCities();
            ClansGame.getInstance().rebuildInputs();

            ClansGame.getInstance().mediumMap.eventPicker.start();
            ClansGame.getInstance().selectionPending = false;
        }

    }

    @Override
    public void drawLabel(a_2 batch) {
        if (!confirmPending)
            TextDrawer.drawText(batch, 32f, Color.b, false, text, G(), H(), I(), J());
        else
            TextDrawer.drawText(batch, 20f, Color.b, false, UiString.PANEL_ROAM_CONFIRM.getText(), G(), H(), I(), J());
    }

    @Override
    public boolean isEnabled() {
        // Also disabled while the roam list is empty, so there is always at least one roaming card
        // to act on.
        return super.isEnabled() && !dialog.roamList.cards.isEmpty();
    }
}
