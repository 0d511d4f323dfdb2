/*
 * Shows a scrollable list of VillageCard widgets in a three-column grid of square cells, under a
 * 64-unit title strip. A vertical drag passes the change in pointer y to scrollBy, which clamps
 * scrollOffset and runs layoutCards again. addCard and removeCard also run layoutCards, so card
 * positions follow the current cards list and offset. Drawing paints the frame, the title strip,
 * an optional animated frame and the title, then the cards inside a clipped area, then a scroll
 * thumb. The cards list is public and read directly by the dialog and its button.
 */
package clans.village.trade;

import app.animation.Animation;
import app.animation.AnimationState;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.widget.Button;
import clans.panel.PanelView;

import com.badlogic.gdx.f.a.b.i;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.j;

import java.util.ArrayList;
import java.util.List;

public class CardListPanel extends com.badlogic.gdx.f.a.e {
    /**
     * Kept between 0 and contentHeight() minus viewHeight() and added to every card's y in
     * layoutCards, so raising it moves the cards up.
     */
    private float scrollOffset;
    /**
     * Built lazily by getMinimap; stays null when Button.panelFrame.build() returns null, and then
     * nothing is drawn or updated for it.
     */
    private AnimationState minimap;
    public List<VillageCard> cards = new ArrayList<VillageCard>();
    private Color background;
    private String title;

    public CardListPanel(String title, float x, float y, float width, float height, Color background) {
        super();
        a(x, y, width, height);
        this.title = title;
        this.background = background;
        g dragListener = new g() {
            // Boxed and only set by the press handler, so a press must come before any drag,
            // because the drag handler unboxes it.
            private Float lastY;

            @Override
            public boolean a(f event, float x, float y, int pointer, int button) {
                lastY = y;
                return true;
            }

            @Override
            public void a(f event, float x, float y, int pointer) {
                // Scrolls by the movement since the last event, then stores the new y: pointer y
                // going from 100 to 130 adds 30 to scrollOffset.
                scrollBy(y - lastY);
                lastY = y;
                super.a(event, x, y, pointer);
            }
        };
        a(dragListener);
    }

    /**
     * Projects innerBounds through the small map's camera and the batch's matrix into a scissor
     * rectangle, then returns the negation of i.a(scissors); a true result makes the draw method
     * stop before drawing the cards.
     */
    private boolean isClipped(a_2 batch) {
        j scissors = new j();
        j clipBounds = innerBounds();
        i.a(ClansGame.getInstance().getSmallMap().getCamera(), batch.g(), clipBounds, scissors);
        return !i.a(scissors);
    }

    /**
     * Example: view 400, content 700, offset 250 and y +80 gives 330, clamped to 300. When the
     * view is taller than the content the offset goes to 0 and the cards are not laid out again.
     */
    private void scrollBy(float y) {
        float view = viewHeight();
        float content = contentHeight();
        if (view > content) {
            scrollOffset = 0;
            return;
        }
        scrollOffset += y;
        if (scrollOffset < 0)
            scrollOffset = 0;
        if (scrollOffset > content - view)
            scrollOffset = content - view;
        layoutCards();
    }

    /**
     * Flushes the batch before i.a(); any exception is printed and swallowed, so drawing carries
     * on.
     */
    private void endClipping(a_2 batch) {
        batch.f();
        try {
            i.a();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Высота видимой части контейнера
     */
    private float viewHeight() {
        return J() - 64f;
    }

    /**
     * Высота полного контента
     */
    private float contentHeight() {
        // Cells are square, with (I()-64)/3 on each side, and the row count is the card count
        // divided by 3 rounded up. With 7 cards there are 6/3+1 = 3 rows. An empty list still
        // counts one row, because -1/3 is 0 in Java.
        int columns = 3;
        float width = (I() - 64f) / columns;
        int rows = (cards.size() - 1) / columns + 1;
        return 64f + rows * width;
    }

    /**
     * Card index 4 lands in column 1, row 1: x is one cell plus 32, and y is scrollOffset + J() -
     * 96 minus two cells, so rows grow downward from the top.
     */
    private void layoutCards() {
        int columns = 3;
        float width = (I() - 64f) / columns;
        int index = 0;
        for (VillageCard c : cards) {
            int column = index % columns;
            int row = index / columns;
            c.a(column * width + 32f, scrollOffset + J() - 32f - 64f - width - row * width, width, width);
            index++;
        }
    }

    /**
     * Starts 32 in from G() and H() and is 64 narrower than I(). Its height is J() less 128, so
     * its top edge sits 96 below H()+J().
     */
    private j innerBounds() {
        return new j(G() + 32f, H() + 32f, I() - 64f, J() - 64f - 64f);
    }

    @Override
    public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable) {
        // Rejects points on or beyond 0..I() and 0..J() before normal hit testing, so cards
        // scrolled past the panel's edges cannot be hit there.
        if (x <= 0 || y <= 0 || x >= I() || y >= J()) {
            return null;
        }
        return super.a(x, y, touchable);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (minimap != null) {
            minimap.update(delta);
        }
    }

    /**
     * The card joins the end of the list, so it takes the next free grid cell.
     */
    public void addCard(VillageCard card) {
        cards.add(card);
        c(card);
        layoutCards();
    }

    /**
     * List.remove does nothing if the card is absent, but card.A() and the relayout still run.
     */
    public void removeCard(VillageCard card) {
        cards.remove(card);
        card.A();
        layoutCards();
    }

    public AnimationState getMinimap() {
        if (minimap == null) {
            Animation animation = Button.panelFrame.build();
            if (animation != null)
                minimap = animation.createState();
        }
        return minimap;
    }

    /**
     * Order: the tinted board frame below the strip, the plank strip in the top 64 units, the
     * colour reset, the animated frame inset 10, and the title. The batch is flushed before
     * clipping.
     */
    @Override
    public void i(a_2 batch, float parentAlpha) {
        batch.a(background);
        SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 10, G(), H(), I(), J() - 64f);
        InterfaceAssets.getInstance().plankBackground.draw(batch, G(), H() + J() - 64f, I(), 64f);
        batch.a(Color.c);
        AnimationState mini = getMinimap();
        if (mini != null) {
            SpriteDrawer.fillRegion((l) batch, G() + 10f, H() + 10f, I() - 20f, J() - 20, mini.getFrame().getRegion());
        }
        TextDrawer.drawText(batch, 24f, Color.b, false, title, G(), H() + J() - 64f, I(), 64f);
        batch.f();
        // When isClipped is true, the cards, endClipping and the scroll thumb are all skipped for
        // this frame.
        if (isClipped(batch))
            return;
        super.i(batch, parentAlpha);
        endClipping(batch);
        // The thumb uses the same view height, content height and offset that scrollBy clamps
        // against.
        PanelView.drawScrollThumb(batch, G(), H(), I(), J() - 64f, viewHeight(), contentHeight(), scrollOffset);
    }
}
