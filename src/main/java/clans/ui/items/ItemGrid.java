/*
 * A scrollable grid of item slots for an ItemScreen. populate builds one SlotButton for the held
 * item, if any, and one per inventory entry, four per row at 128-unit steps. A drag listener
 * records the touch-down y and feeds each later change in y to scroll, which clamps scrollY and
 * lays the slots out again. Drawing paints the border frame and stops if isClipped returns true.
 * Otherwise it draws the children, then the scroll thumb from view height, content height and
 * scrollY.
 */
package clans.ui.items;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.biome.Upgrade;
import clans.panel.PanelView;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.j;

import java.util.ArrayList;
import java.util.List;

public class ItemGrid extends e {

    private float scrollY;

    private List<SlotButton> slots = new ArrayList<>();

    private ItemScreen screen;

    public ItemGrid(ItemScreen screen, float x, float y, float width, float height) {
        a(x, y, width, height);
        this.screen = screen;

        populate(screen);

        final ItemGrid grid = this;
        a(new g() {

            private Float lastY;

            @Override
            public void a(f event, float x, float y, int pointer) {
                // Only the distance since the last event is passed on and lastY then advances, so
                // the touch-down handler must have set lastY before any move arrives.
                grid.scroll(y - lastY);
                lastY = y;
                super.a(event, x, y, pointer);
            }

            @Override
            public boolean a(f event, float x, float y, int pointer, int button) {
                lastY = y;
                return true;
            }
        });
    }

    private boolean isClipped(a_2 batch) {
        j clipArea = new j();
        j clipBounds = getClipBounds();
        com.badlogic.gdx.f.a.b.i.a(ClansGame.getInstance().getSmallMap().y().b(), batch.g(),
                clipBounds, clipArea);

        return !com.badlogic.gdx.f.a.b.i.a(clipArea);
    }

    private void beginClip(a_2 batch) {
        batch.f();

        try {
            com.badlogic.gdx.f.a.b.i.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private float getViewHeight() {
        return J();
    }

    private float getContentHeight() {
        // Rows are (count - 1) / 4 + 1, plus a 32 margin. For example, 5 slots give 2 rows, so 32
        // + 256 = 288. With no slots, (0 - 1) / 4 truncates to 0, which still counts as one row.
        return 32 + ((slots.size() - 1) / 4 + 1) * 128;
    }

    private void layoutSlots() {
        int i = 0;
        for (SlotButton slot : slots) {
            int y = i / 4;
            // Slot i goes to column i % 4 and row i / 4, with row 0 at 2 * 128 and each later row
            // 128 lower, all shifted by scrollY. For example, slot i = 8 lands at x = 16, y =
            // scrollY + 16.
            slot.a(32 / 2 + (i % 4) * 128, scrollY + 32 / 2 + (2 - y) * 128, 128, 128);
            i += 1;
        }
    }

    private j getClipBounds() {
        return new j(G() + 32 / 2, H() + 32 / 2,
                I() - 32, J() - 32);
    }

    private void scroll(float y) {
        float viewHeight = getViewHeight();
        float contentHeight = getContentHeight();

        if (viewHeight > contentHeight) {
            scrollY = 0;
            return;
        }

        scrollY += y;
        if (scrollY < 0) {
            scrollY = 0;
        }
        // scrollY stays between 0 and content height minus view height; with content 544 and view
        // 416 the upper limit is 128.
        if (scrollY > contentHeight - viewHeight) {
            scrollY = contentHeight - viewHeight;
        }

        layoutSlots();
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (x <= 0 || y <= 0 || x >= I() || y >= J()) {
            return null;
        }
        return super.a(x, y, touchable);
    }

    public void populate(ItemScreen screen) {

        slots.clear();
        int idx = 0;
        // The held item takes the first cell with index -1, so inventory indices start at 0 while
        // grid positions start at 1.
        if (screen.game.getNeeds().getHeldItem() != null) {
            SlotButton button = new SlotButton(screen,
                    -1,
                    32 / 2 + 0 * 128, 32 / 2 + 2 * 128,
                    128, 128);
            slots.add(button);
            c(button);
            idx += 1;
        }

        int itemIndex = 0;

        for (Upgrade inventory : ClansGame.getInstance().mediumMap.inventory) {
            int y = idx / 4;
            int x = idx % 4;

            SlotButton button = new SlotButton(screen,
                    itemIndex,
                    32 / 2 + x * 128, 32 / 2 + (2 - y) * 128,
                    128, 128);
            slots.add(button);
            c(button);

            idx += 1;
            itemIndex += 1;
        }
    }

    @Override
    public void i(a_2 batch, float parentAlpha) {
        SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, G(), H(), I(), J());

        batch.f();
        if (isClipped(batch)) {
            return;
        }

        super.i(batch, parentAlpha);

        beginClip(batch);

        PanelView.drawScrollThumb(batch, G(), H(), I() ,J(),
                getViewHeight(), getContentHeight(), scrollY);
    }
}
