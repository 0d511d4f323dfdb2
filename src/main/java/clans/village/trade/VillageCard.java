/*
 * A button for one villager that draws it through MemberStatusPanel.drawMemberFull. A tap flips
 * selected and passes the card to the dialog's placeCard, which moves it to the roam list when
 * selected and to the stay list otherwise. Villagers whose needs are marked saved ignore taps.
 */
package clans.village.trade;

import clans.widget.Button;
import clans.city.panel.MemberStatusPanel;
import clans.village.Villager;

import app.ui.SafeInputListener;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;

public class VillageCard extends Button {
    public final Villager village;
    private final VillageTransferDialog dialog;
    /**
     * True while the card is in the roam list; addRoamVillage, addStayVillage and the tap handler
     * keep it in step with placeCard.
     */
    public boolean selected;

    public VillageCard(float x, float y, float width, float height, Villager village, VillageTransferDialog dialog) {
        super(x, y, width, height);
        this.village = village;
        this.dialog = dialog;
        SafeInputListener inputListener = new SafeInputListener(){
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                if (!village.getNeeds().saved) {
                    selected = !selected;
                    dialog.placeCard(VillageCard.this, selected);
                }
            }

        };
        a(inputListener);
    }

    @Override
    public void drawContent(a_2 batch) {
        MemberStatusPanel.drawMemberFull(batch, village, this);
    }
}
