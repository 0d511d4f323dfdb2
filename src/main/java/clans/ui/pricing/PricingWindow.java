/*
 * The needs window: a column of ModeButtons, one per ViewMode, on the left, and a grid of
 * ItemSlots, one per Need, four per row to their right. The selected mode is a static field that
 * ModeButton reads for its highlight; setMode writes it and passes it to every slot. draw paints
 * each layer across all buttons and slots in turn, so each layer of every slot covers the layers
 * below it in all slots.
 */
package clans.ui.pricing;

import clans.assets.Config;
import clans.biome.Need;
import clans.data.UiString;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.List;

public class PricingWindow extends SlidePanel {
    
    private List<ModeButton> modeButtons = new ArrayList<ModeButton>();
    private List<ItemSlot> slots = new ArrayList<ItemSlot>();
    /**
     * Static, so the chosen mode carries over to later windows and is visible to ModeButton.
     */
    public static ViewMode mode = ViewMode.VALUE;

    public PricingWindow() {
        super();
        placeBounds(0, 0, Config.screenWidth - 80, 640 + 80);
        setTitle(UiString.WINDOW_NEEDS.getText());

        float dx = 160f;
        float h2 = 96f;
        int j = 0;
        for (ViewMode m : ViewMode.values()) {
            // Buttons are 160 by 96 and stack downward from 32 below the content top.
            ModeButton e = new ModeButton(m, this, 32f, getContentHeight() - 32 - h2 - j * h2, dx, h2);
            modeButtons.add(e);
            content.addActor(e);
            j = j + 1;
        }

        int i = 0;
        for (Need n : Need.values()) {
            int y = i / 4;
            int x = i % 4;

            // four slots per row, right of the mode buttons
			float h = getContentHeight() - 4 * 16f;
			// The width left after 32-pixel margins, the 160 button column and a 16 gap is split
			// into four columns.
			float x1 = 32f + 160f + 16f + (getContentWidth() - 64f - 160f - 16f) * x / 4f;
			// Rows stack upward from y = 32, each a quarter of the content height less 64.
			float y1 = 32f + h * y / 4f;
			float x2 = x1 + (getContentWidth() - 64f - 160f - 16f) / 4f;
			float y2 = y1 + h / 4f;
            ItemSlot e = new ItemSlot(x1, y1, x2 - x1, y2 - y1, n);
            slots.add(e);
			content.addActor(e);
            i = i + 1;
		}
        // Applies the current shared mode to the new slots so they match the highlighted button.
        setMode(mode);
    }
    
    public void setMode(ViewMode mode) {
        this.mode = mode;
        for (ItemSlot s : slots) {
            s.setMode(mode);
        }
    }
    
    @Override
    public void draw(a_2 b, float dt) {
		content.drawFrame(b);
		// When drawContentClipped returns true, nothing else is drawn.
		if (content.drawContentClipped(b)) return;
		content.drawPanelScrollbar(b);		                
        
        for (ModeButton e : modeButtons) {
            e.drawBackground(b);
        }        
        for (ModeButton e : modeButtons) {
            e.drawForeground(b);
        }        
        
        for (ItemSlot s : slots) {
            s.drawBackground(b);
        }
        for (ItemSlot s : slots) {
            s.drawValue((l) b);
        }

        for (ItemSlot s : slots) {
            s.drawItemIcons(b);
        }
        for (ItemSlot s : slots) {
            s.drawIcon(b);
        }
        for (ItemSlot s : slots) {
            s.drawOverlay(b);
        }
		content.drawBorder(b);
		content.endClip(b);		
	}      
}
