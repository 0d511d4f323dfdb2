/*
 * Builds a settler window for one villager that slides in from the bottom, and fills its content
 * area with five 180 by 180 panels in two columns: status, workplace, home, the need-slot grid,
 * and a NeedsPanel of the villager's short, medium and long term need stocks. Each panel receives
 * the same Villager and reads it itself, so the window keeps no state beyond that reference.
 */
package clans.city.panel;

import clans.data.UiString;
import clans.panel.SlideDirection;
import clans.panel.SlidePanel;
import clans.ui.screen.settlers.NeedsPanel;
import clans.village.ItemStock;
import clans.village.Villager;

import com.badlogic.gdx.graphics.g2d.a_2;

public class CityWindow extends SlidePanel {
    private Villager member;

    public CityWindow(Villager member) {
        this.side = SlideDirection.BOTTOM;
        this.placeBounds(0, 0, 440f, 636f);
        this.member = member;
        this.setTitle(UiString.WINDOW_SETTLER.getText());

        float x = 32;
        float width = 180;
        float spriteWidth = 180;
        float spriteHeight = 180;
        float spriteSpacing = 16;

        // Rows are measured down from getContentHeight(). With content height C, the three rows
        // sit at C - 212, C - 408 and C - 604. The right column starts at x 32 + 180 + 16 = 228.
        content.c(new MemberStatusPanel(member, x, getContentHeight() - 32 - spriteHeight,
                spriteWidth, spriteHeight));
        content.c(new WorkplacePanel(member, x, getContentHeight() - 32 - spriteHeight - spriteSpacing - spriteHeight,
                spriteWidth, spriteHeight));
        content.c(new TaskQueuePanel(member,x+width+16, getContentHeight() - 32 - spriteHeight - spriteSpacing - spriteHeight,
                spriteWidth, spriteHeight));
        ItemGridPanel itemGridPanel = new ItemGridPanel(member, x, getContentHeight() - 32 - spriteHeight - 32 - spriteHeight - spriteHeight,
                spriteWidth, spriteHeight);
        content.c(itemGridPanel);

        content.c(new NeedsPanel(new ItemStock[]{member.getNeeds().shortTermNeeds, member.getNeeds().mediumNeeds, member.getNeeds().longNeeds},
                x + width + 16, getContentHeight() - 32 - spriteHeight - 32 - spriteHeight - spriteHeight,
                spriteWidth, spriteHeight));
    }

    @Override
    public void draw(final a_2 b, final float v) {
        super.draw(b, v);
    }
}
