/*
 * Shows the resources held at a settler's home through a single-entry sources array, or at the
 * village center's stock when the settler has no home. act re-reads the home every frame and swaps
 * the entry when it refers to a different stock object, so a change of home shows up without
 * rebuilding the panel. isEnabled also requires the panel to be visible.
 */
package clans.ui.screen.settlers;

import clans.ClansGame;
import clans.village.ItemStock;
import clans.village.Villager;
import clans.ui.resource.ResourceGridWindow;
import clans.widget.Button;

public class ResourceNeedPanel
extends ResourceGridWindow {
    private Villager settler;

    public ResourceNeedPanel(Villager settler, float x, float y, float width, float height) {
        super(x, y, width, height, false);
        this.settler = settler;
        ItemStock defaultSource = ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip;
        this.sources = new ItemStock[]{settler.getHome() != null ? settler.getHome().hoverTooltip : defaultSource};
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        ItemStock defaultSource = ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip;
        ItemStock expected = this.settler.getHome() != null ? this.settler.getHome().hoverTooltip : defaultSource;
        // Reference comparison: the entry is replaced only when a different stock object is
        // expected.
        if (this.sources[0] != expected) {
            this.sources[0] = expected;
        }
    }

    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        return Button.isVisible(this);
    }
}
