/*
 * Grid of need stocks given by the caller (short, medium and long term in the settlers window),
 * enabled only while the base panel is enabled and Button.isVisible reports it visible.
 */
package clans.ui.screen.settlers;

import clans.village.ItemStock;
import clans.ui.resource.ResourceGridWindow;
import clans.widget.Button;

public class NeedsPanel
extends ResourceGridWindow {
    public NeedsPanel(ItemStock[] resourcesStock, float x, float y, float width, float height) {
        super(x, y, width, height, false, resourcesStock);
        this.setBounds(x, y, width, height);
    }

    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        return Button.isVisible(this);
    }
}
