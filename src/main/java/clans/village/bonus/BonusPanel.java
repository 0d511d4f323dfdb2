/*
 * Shows a scrollable grid of BonusWidget cells, four to a row, with one cell for each key of
 * questManager.activeBonuses. The drag listener feeds vertical deltas into scroll, which clamps
 * scrollOffset and moves the existing cells through layoutCells. rebuildCells recreates the cells
 * from the current bonuses at construction and at random times during updates. Drawing goes in
 * this order: the border frame, then the children inside a scissor pushed from getClipBounds, then
 * the scroll thumb.
 */
package clans.village.bonus;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.panel.PanelView;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f.a.b.i;

import java.util.ArrayList;
import java.util.List;

public class BonusPanel extends e {

    /**
     * After scroll this stays between 0 and content height minus view height; it is 0 whenever the
     * content fits.
     */
    private float scrollOffset;
    private List<BonusWidget> bonusWidgets = new ArrayList<BonusWidget>();

    public BonusPanel(float x, float y, float width, float height) {
        a(x, y, width, height);
        rebuildCells();

        final BonusPanel panel = this;
        a(new g() {

            // Set on every press so that the first drag measures its distance from the press
            // point.
            private Float lastY;

            @Override
            public void touchDragged(f event, float x, float y, int pointer) {
                // Moving the pointer by 10 units shifts scrollOffset by 10 before clamping.
                panel.scroll(y - lastY);
                lastY = y;
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public boolean touchDown(f event, float x, float y, int pointer, int button) {
                lastY = y;
                return true;
            }
        });
    }

    // pushes the scissor area of the visible bounds; true if nothing of it is on screen
    private boolean isClipped(a_2 batch) {
        j tmp = new j();
        j bounds = getClipBounds();
        i.calculateScissors(ClansGame.getInstance().getSmallMap().getViewport().getCamera(), batch.g(), bounds, tmp);
        return !i.pushScissors(tmp);
    }

    private void scroll(float delta) {
        float height = getViewHeight();
        float content = getContentHeight();
        // Content shorter than the view cannot scroll, so the offset is pinned to 0.
        if (height > content) {
            scrollOffset = 0;
            return;
        }
        scrollOffset += delta;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        // With a view height of 200 and a content height of 328, the offset is capped at 128.
        if (scrollOffset > content - height) {
            scrollOffset = content - height;
        }
        layoutCells();
    }

    private void endClip(a_2 batch) {
        batch.f();

        try {
            i.a();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private float getViewHeight() {
        return J();
    }

    private float getContentHeight() {
        // The cell size is (I() - 64) / 4. With I() at 320, cells are 64, and 5 widgets give
        // ((5-1)/4+1) = 2 rows, so the content height is 2*64+64 = 192. Because Java's integer
        // division truncates, (0-1)/4 is 0, so an empty panel still counts one row.
        float width = (I() - 64)/4;
        return ((bonusWidgets.size() - 1) / 4 + 1) * width + 64;
    }

    private void layoutCells() {
        float width = (I() - 64)/4;
        int index = 0;
        for (BonusWidget widget: bonusWidgets) {
            // Index 5 lands in row 1, column 1: x is 32 + width, and y is one cell below row 0.
            // Adding scrollOffset raises every y by the same amount.
            int row = index / 4;
            widget.a(32 + (index % 4) * width,
                    scrollOffset + J() - 32 - width - row * width, width, width);
            index++;
        }
    }

    /**
     * Uses the same placement formula as layoutCells, including the current scrollOffset, so new
     * cells appear where scrolling would have put them.
     */
    private void rebuildCells() {
        T();
        bonusWidgets.clear();
        float width = (I() - 64)/4;

        int index = 0;
        for (VillageBonus bonus: ClansGame.getInstance().mediumMap.questManager.activeBonuses.keySet()) {
            int row = index / 4;
            BonusWidget widget = new BonusWidget(bonus, 32 + (index % 4) * width,
                    scrollOffset + J() - 32 - width - row * width, width, width);
            c(widget);
            bonusWidgets.add(widget);
            index++;
        }
    }

    private j getClipBounds() {
        // The rectangle from G(), H(), I() and J(), shrunk by 32 on each side, which matches the
        // 32 margin that cell positions use.
        return new j(
                G() + 32,
                H() + 32,
                I() - 64,
                J() - 64
        );
    }

    @Override
    public void a(float dt) {
        super.a(dt);

        // rebuilds the cells at random, about once every hundred calls
        if (Math.random() < 0.01) {
            rebuildCells();
        }
    }

    @Override
    public void i(a_2 batch, float parentAlpha) {

        SpriteDrawer.drawBorderFrame(
                batch, InterfaceAssets.getInstance().boardBackground.getTexture(),
                0, G(), H(), I(), J()
        );

        batch.f(); // flush pending sprites before clipping

        // stop rendering if outside the visible area
        if (isClipped(batch)) {
            return;
        }

        super.i(batch, parentAlpha);
        endClip(batch);

        // Drawn after endClip, using the same view height, content height and offset that scroll
        // clamps against.
        PanelView.drawScrollThumb(
                batch,
                G(),
                H(),
                I(),
                J(),
                getViewHeight(),
                getContentHeight(),
                scrollOffset
        );
    }
}
