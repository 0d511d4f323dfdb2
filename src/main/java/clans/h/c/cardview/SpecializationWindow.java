/*
 * Builds the village specialization window. It holds a five-column grid of CardPanel cards, one
 * for each village type except NONE. A right-hand column holds a name label, a description label,
 * a large CardBodyPanel preview, and either a confirm button or a slot card. Cards and side
 * widgets share state through the public selected and selectedCard fields, which start from the
 * medium map's current biome. draw renders every child itself in a fixed order of passes.
 */
package clans.h.c.cardview;

import clans.ClansGame;
import clans.assets.Config;
import clans.biome.VillageType;
import clans.data.UiString;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.List;

public class SpecializationWindow extends SlidePanel{
	private List<CardPanel> cards = new ArrayList<CardPanel>();
	private DescriptionLabel title2;
	private NameLabel description;
	private CardBodyPanel panel;
	
	private ConfirmButton button;
	private SelectableCard extra;
	public VillageType selected;
	public CardPanel selectedCard;
	
	public SpecializationWindow() {
		// Scale the layout down so it fits the available width
		float ratio = (Config.screenWidth -64-16)/1300f;
		if (ratio  > 0.9345238f)
			ratio = 0.9345238f;
		final float padding = 32f;
		float bodyHeight = 180f;
		float outerWidth;
		float outerHeight;
		float buttonHeight;
		float cardWidth;
		float cardHeight;
		float extraWidth;
		float title2Height;
		float descriptionHeight;
		// For a 1080-pixel screen the ratio is 1000/1300, about 0.77, giving an outer width of
		// 1080, a card height of about 277 and a card width equal to the scaled body height, about
		// 138.
		if (ratio < 1) {
			bodyHeight = 180f*ratio;
			outerWidth = 1300f*ratio + 64f + 16f;
			outerHeight = 672f*ratio + 64f + 48f;
			cardHeight = 360f*ratio;
			extraWidth = 400f*ratio;
			title2Height = 50*ratio;
			descriptionHeight = 250f*ratio;
			buttonHeight = 192f*ratio;
			cardWidth = bodyHeight;
		}
		else {
			outerWidth = 1380f;
			outerHeight = 784f;
			title2Height = 50;
			descriptionHeight = 250f;
			buttonHeight = 192f;
			cardWidth = 180f;
			cardHeight = 180f*2;
			extraWidth = 400f;
		}
		this.placeBounds(0f, 0f, outerWidth, outerHeight);
		this.setTitle(UiString.WINDOW_SPECIALIZATION.getText());
		// If no card matches this starting biome, selectedCard stays null and CardBodyPanel draws
		// nothing until a card is picked.
		selected = ClansGame.getInstance().mediumMap.biome;
		VillageType options[] = VillageType.values();
		int n = 0;
		for (final VillageType type : options) {
			if (type == VillageType.NONE)
				continue;
			// n counts only cards actually created, so skipping NONE leaves no gap: the seventh
			// card (n = 6) lands in column 1 of row 1.
			final Integer Y = n/5;
			final Integer X = n%5;
			CardPanel panel = new CardPanel(this, type, padding+X*cardWidth, padding+Y*cardHeight, cardWidth, cardHeight); 
			cards.add(panel);
			if (type == selected) {
				selectedCard = panel;
			}
			n++;
			this.content.c(panel);
		}	
		// The right-hand column starts 16 pixels past the grid and is stacked from bottom to top:
		// button or slot card at padding, preview panel above it, description above that, title at
		// the top.
		title2 = new DescriptionLabel(this, cardWidth*5 + padding + 16f, buttonHeight + padding + descriptionHeight + bodyHeight + 48f, extraWidth, title2Height);
		this.content.c(title2);
		
		description = new NameLabel(this, cardWidth*5 + padding + 16f, buttonHeight + padding + descriptionHeight + 32f, extraWidth, bodyHeight);
		this.content.c(description);
		
		panel = new CardBodyPanel(this, cardWidth*5 + padding + 16f, buttonHeight + padding + 16f, extraWidth, descriptionHeight);
		this.content.c(panel);
		if (ClansGame.getInstance().mediumMap.biome == VillageType.NONE) {
			button = new ConfirmButton(this, cardWidth*5 + padding + 16f, padding, extraWidth, buttonHeight);
			this.content.c(button);
		}
		else {
			// The slot card is centred in the column by half the difference between the column
			// width and the button height.
			extra = new SelectableCard(this, cardWidth*5 + padding + 16f + (extraWidth-buttonHeight)/2, padding);
			this.content.c(extra);
		}
	}
	
	@Override
	public void draw(a_2 batch, float parentAlpha) {
		content.drawFrame(batch);
		// Nothing further is drawn while the content lies outside the view.
		if (content.isOutsideView(batch))
			return;
		content.drawPanelScrollbar(batch);
		title2.draw(batch);
		description.draw(batch);
		panel.draw(batch);
		//draw cards
		for (CardPanel panel2 : cards) {
			panel2.draw(batch);
		}
		if (button != null)
			button.draw(batch);
		for (CardPanel panel2 : cards) {
			panel2.drawOverlay(batch);
		}
		if (button != null)
			button.drawBackground(batch);
		title2.drawLabels(batch);
		description.drawLabels(batch);
		panel.drawBackground(batch);
		for (CardPanel panel2 : cards) {
			panel2.drawIconLayer(batch);
		}
		// The four strip passes alternate between all cards and the preview panel. Each Tile2
		// routine runs for every card and then for the preview before the next routine starts, so
		// a later layer never ends up under an earlier one.
		for (CardPanel panel2 : cards) {
			panel2.drawHeader(batch);
		}
		panel.drawBase(batch);
		for (CardPanel panel2 : cards) {
			panel2.drawBody(batch);
		}
		panel.drawOverlay(batch);
		for (CardPanel panel2 : cards) {
			panel2.drawFooter(batch);
		}
		panel.drawFrame(batch);
		for (CardPanel panel2 : cards) {
			panel2.drawGauge(batch);
		}
		panel.drawIcon(batch);
		if (extra != null)
			extra.i(batch, 1.0f);
		batch.f();
		drawDecorations(batch);
		content.endClipIfVisible(batch);
	}
}
