/*
 * Bottom-sliding window for one Tile2 tile. It shows an info card on the left and action buttons
 * for the tile's dweller and occupants beneath it. To the right is one VillageView for each
 * village kind that findWaterType returns for the current biome and that has no building costs.
 * These kinds are ordered by the tile's production estimate, highest first. draw runs each drawing
 * pass across the info card and all village cards before starting the next pass, then draws an
 * arrow between the info card and the first village column.
 */
package clans.h.c.clanlist;

import app.animation.AnimationState;
import clans.ClansGame;
import clans.assets.UiAssets;
import clans.biome.Requirements;
import clans.data.UiString;
import clans.ui.action.ActionButton;
import clans.village.Tile2;
import clans.village.Villager;
import clans.panel.SlideDirection;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClanListWindow extends SlidePanel{
	private final float scale;
	
	private List<VillageView> cards = new ArrayList<VillageView>();
	private List<ActionButton> panels = new ArrayList<ActionButton>();
	private AnimationState arrowButton;
	private Tile2 clan;
	private CardView infoCard;
	
	public ClanListWindow(Tile2 clan1) {
		// Size of that arrow: one eighth of the screenInputs value.
		scale = ClansGame.getInstance().screenInputs.getValue() * (float)0.125;
		side = SlideDirection.BOTTOM;
		setTitle(UiString.WINDOW_TILE.getText());
		
		arrowButton = UiAssets.getInstance().buttonIconSheet.build().selectFrame("arrowRight").createState();
		List<Requirements> ownedVillages = new ArrayList<Requirements>();
		for (Requirements v : clan1.getTileKind().findWaterType(ClansGame.getInstance().mediumMap.biome))
			if (!v.hasBuildingCosts())
				ownedVillages.add(v);
		Collections.sort(ownedVillages, new Comparator<Requirements>() {
            @Override
            public int compare(Requirements first, Requirements second) {
                // The arguments are swapped so the sort runs in descending order.
                return clan1.evaluateProductionSingle(second).compareTo(clan1.evaluateProductionSingle(first));
            }
        });
		final int VERTICAL_MAX = 5;
		int horizontalMax = ownedVillages.size();
		Integer horizontalView = 0, verticalView = 0;
		if (ownedVillages.size() > 0) {
			// With n kinds, (n - 1)/n + 1 is 1 for any n above zero, so the layout is one row n
			// cards wide; an empty list leaves both values at zero.
			verticalView = (ownedVillages.size() - 1)/horizontalMax + 1;
			horizontalView = horizontalMax;
		}
		
		// For three kinds the width is 32 + 200 + 600 + 48 = 880; the height is 364, plus 144 for
		// the action-button row when the tile has a dweller or any occupant.
		placeBounds(0, 0, (float)(32 + 200 + horizontalView * 200 + 48), (float)(32 + 300 + 32) + (clan1.getDweller() == null && clan1.getOccupants().isEmpty()? 0f : 144f));
		
		this.clan = clan1;
		infoCard = new CardView(clan1,32,getContentHeight() - 32 - 300, 200, 300);
		this.content.c(infoCard);
		int n = 0;
		if (clan1.getDweller() != null) {
			// The dweller's button comes first, so occupants start one 128-pixel slot further
			// right.
			ActionButton panel = new ActionButton(clan1.getDweller().settler, 32+n*128, getContentHeight() - 32 - 300 - 16 - 128, 128, 128);
			n++;
			panels.add(panel);
			this.content.c(panel);
		}
		for (Villager v : clan1.getOccupants()) {
			ActionButton panel = new ActionButton(v, 32+n*128, getContentHeight() - 32 - 300 - 16 - 128, 128, 128);
			n++;
			panels.add(panel);
			this.content.c(panel);
		}
		n = 0;
		//create cards for village kind
		for (Requirements v : ownedVillages) {
			final Integer Y = n/VERTICAL_MAX;
			final Integer X = n%VERTICAL_MAX;
			// Column n%5 and row n/5: the third kind (n = 2) sits at x = 648 with its top 32
			// pixels below the content top.
			final VillageView card = new VillageView(clan1, v, 200+48+X*200, getContentHeight() - 32 - (Y+1)*300, 200, 300); 
			cards.add(card);
			this.content.c(card);
			n++;
		}
	}
	
	@Override
	public void draw(a_2 batch, float parentAlpha){
		content.drawFrame(batch);
		if (content.isOutsideView(batch))
			return;
		content.drawPanelScrollbar(batch);
		for (ActionButton panel : panels)
			panel.drawContent(batch);
		infoCard.drawBackground(batch);
		for (VillageView card : cards)
			card.drawBackground(batch);
		infoCard.drawHighlighted(batch);
		for (VillageView card : cards)
			card.drawHighlighted(batch);
		infoCard.drawDisabled(batch);
		for (VillageView card : cards)
			card.drawDisabled(batch);
		infoCard.drawSelected(batch);
		for (VillageView card : cards)
			card.drawSelected(batch);
		infoCard.drawLocked(batch);
		for (VillageView card : cards)
			card.drawLocked(batch);
		infoCard.drawIcon(batch);
		infoCard.drawLabel(batch);
		for (VillageView card : cards)
			card.drawTitle(batch);
		for (VillageView card : cards)
			card.drawDwellers(batch);
		for (VillageView card : cards)
			card.drawEfficiencyBar(batch);
		
		batch.a(Color.c);
		// Vertically centred on the 300-pixel info card and placed right at its edge.
		arrowButton.draw(batch, 32+200, getContentHeight() - 32 - 150 - scale/2, scale, scale);
		drawDecorations(batch);
		content.endClipIfVisible(batch);
	}
}
