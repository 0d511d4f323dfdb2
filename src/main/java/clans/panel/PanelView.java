/*
 * Animates and draws the content of a SlidePanel: a randomized plank backdrop, a background
 * picture, border pieces with an optional title plate, an optional scroll thumb, and the panel's
 * children inside clip steps. Each frame a(delta) advances the transition value it shares with the
 * panel, moving the view in from, or back out to, the side named by panel.side. Once a close
 * brings that value to zero, it asks the panel to dismiss itself. Panel and view share state
 * through SlidePanel's protected fields: transition, closing, side, origin, scrollOffset, and the
 * flags that gate clipping and the scrollbar. i(batch, delta) fixes the draw order: frame,
 * scrollbar, unclipped buttons, then clipped children. Each clip step is paired with its ending
 * step under the same flag.
 */
package clans.panel;

import app.atlas.AtlasBuilder;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.Config;
import clans.assets.InterfaceAssets;
import clans.assets.SplashAssets;
import clans.assets.TextDrawer;
import clans.widget.Button;

import com.badlogic.gdx.f.a.b.i;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.j;

import java.util.ArrayList;
import java.util.List;

public class PanelView extends e
{
    public static AtlasBuilder sharedSkin;

    /**
     * Gap kept at each end of the scroll track. drawScrollThumb subtracts it twice from the
     * height, so a height of 400 leaves a track of 368.
     */
    private static int scrollbarMargin = 16;

    /**
     * Length of a full slide in the units of delta: transition moves by delta / 0.5 per call, so a
     * total delta of 0.5 takes it from 0 to 1 or back.
     */
    private static float transitionDuration = 0.5F;

    private app.animation.AnimationState animation;

    private p backgroundTexture;

    /**
     * Random values cached by drawShadow, one per row and one per plank width, so the tiled layout
     * comes out the same on every frame instead of being rolled again.
     */
    private List<Float> tileRandoms = new ArrayList<Float>();

    private SlidePanel panel;

    public PanelView(final SlidePanel panel)
    {
        this.b(1000);
        this.d(false);

        this.panel = panel;

        // a returns true for every event and b only forwards to the base b, so this listener
        // accepts events without acting on them; drag scrolling is added separately by
        // SlidePanel.enableDrag.
        this.a(new g()
        {
            @Override
            public boolean a(f event, float x, float y, int pointer, int button)
            {
                return true;
            }

            @Override
            public void b(f event, float x, float y, int pointer, int button)
            {
                super.b(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Callers pass the panel's view height as contentHeight and its max scroll as areaHeight. The
     * thumb shows only when the first is smaller, which also keeps the divisor areaHeight -
     * contentHeight above zero.
     */
    public static void drawScrollThumb(a_2 batch, float x, float y, float w, float h, float contentHeight, float areaHeight, float offset)
    {
        float thumbHeight = 32F;
        float trackHeight = h - scrollbarMargin * 2;

        if (contentHeight < areaHeight)
        {
            // The vertical value runs from y + h - 32 at offset 0 down to y when offset equals
            // areaHeight - contentHeight, the largest offset scrollBy allows; e.g. h 400, gap 100
            // and offset 50 give 50 / 100 * 368 = 184, so y + 184.
            batch.a(InterfaceAssets.getInstance().radioTick.getTexture(),
                x + w - 32F,
                y + h - scrollbarMargin - offset / (areaHeight - contentHeight) * trackHeight - thumbHeight / 2,
                32F, 32F);
        }
    }

    @Override
    public void a(float delta)
    {
        super.a(delta);

        if (this.animation != null)
        {
            this.animation.update(delta);
        }

        // Built lazily: if the progress bar animation is not yet available, backgroundTexture
        // stays null, drawBackground skips the picture, and the lookup is tried again on the next
        // call.
        if (this.backgroundTexture == null)
        {
            app.animation.Animation animation = SplashAssets.getInstance().progressBar.build();

            if (animation != null)
            {
                this.backgroundTexture = animation.createState().getFrame().getRegion();
            }
        }

        // Opening runs only while transition is below 1, and once it reaches 1 the view is no
        // longer repositioned here, so placeBounds must have reset transition to 0 for a slide to
        // happen.
        if (!this.panel.closing)
        {
            if (this.panel.transition < 1F)
            {
                this.panel.transition += delta / transitionDuration;
                if (this.panel.transition > 1F)
                {
                    this.panel.transition = 1F;
                }

                // factor comes from transition scaled by π/2. Each side blends the origin with the
                // same off-screen start that placeBounds parked the content at: factor 1 yields
                // the origin and 0 yields the start; e.g. TOP with originY 100 and factor 0.25
                // gives 25 + 600 = 625.
                float factor = com.badlogic.gdx.math.e.a(this.panel.transition * 1.5707964F);

                switch (this.panel.side)
                {
                    case TOP:
                        this.d(this.panel.originY * factor + (1 - factor) * 800F);
                        return;

                    case BOTTOM:
                        this.d(this.panel.originY * factor - (1 - factor) * 800F);
                        return;

                    case LEFT:
                        this.c(this.panel.originX * factor - Config.virtualWidth * (1 - factor));
                        return;

                    case RIGHT:
                        this.c(this.panel.originX * factor + Config.virtualWidth * (1 - factor));
                        return;
                }
            }
        }
        else
        {
            // This branch runs on every call once closing is set, so a close started mid-open
            // reverses from wherever the slide was; the clamp keeps transition within [0, 1].
            this.panel.transition -= delta / PanelView.transitionDuration;
            if (this.panel.transition > 1F) this.panel.transition = 1F;
            if (this.panel.transition < 0F) this.panel.transition = 0F;

            float factor = com.badlogic.gdx.math.e.a(this.panel.transition * 1.5707964F);

            switch (this.panel.side)
            {
                case TOP:
                    this.d(this.panel.originY * factor + (1 - factor) * 800F);
                    break;
                case BOTTOM:
                    this.d(this.panel.originY * factor - (1 - factor) * 800F);
                    break;
                case LEFT:
                    this.c(this.panel.originX * factor - Config.virtualWidth * (1 - factor));
                    break;
                case RIGHT:
                    this.c(this.panel.originX * factor + Config.virtualWidth * (1 - factor));
                    break;
            }

            // The exact comparison holds because the clamp sets 0 precisely; dismiss is then
            // requested on each call that finds transition at 0.
            if (this.panel.transition == 0F)
            {
                this.panel.dismiss();
            }
        }
    }

    public void drawScrollbar(a_2 batch)
    {
        // Only panels that called enableDrag get a thumb.
        if (this.panel.dragEnabled)
        {
            drawScrollThumb(batch,
                G(), H(),
                I(), J(),
                this.panel.getViewHeight(), this.panel.getMaxScroll(), this.panel.scrollOffset);
        }
    }

    public void drawFrame(a_2 batch)
    {

        // Order sets the layering: planks first, the background picture over them, then the
        // borders and title.
        drawShadow(batch);
        drawBackground(batch);
        drawBorder(batch);
    }

    /** The tiled planks under the panel. */
    public void drawShadow(a_2 batch)
    {
        // collect is true only while nothing is cached. Later calls read cached values by index
        // and append new ones only when this layout needs more than are stored, e.g. after the
        // view grows.
        boolean collect = tileRandoms.isEmpty();

        // Draw the generated tiled background
        batch.a(com.badlogic.gdx.graphics.Color.c);

        // Plank19
        p plank19 = InterfaceAssets.getInstance().plank19.getRegion();
        // Base plank size is a third of the region's n() and o(). Each width is then scaled by
        // 0.75 + variant * 0.5, between 0.75 and 1.25 times the base, so variant 0.5 gives exactly
        // the base width.
        float plankW = plank19.n() / 3;
        float plankH = plank19.o() / 3;

        // Starts one plank below H() because the loop adds plankH before drawing the first row,
        // which puts that row at H().
        float y = this.H() - plankH;
        int index = 0;
        int row = 0;

        do
        {
            y += plankH;

            // Each row consumes one value for its first plank's width and one more after every
            // plank, so reading must follow the same order as writing for the cache to reproduce
            // the layout.
            float variant;
            if (collect || index >= this.tileRandoms.size())
            {
                variant = (float) Math.random();
                this.tileRandoms.add(variant);
            }
            else
            {
                variant = this.tileRandoms.get(index);
            }

            index++;

            float randW = plankW * (0.75F + variant * 0.5F);

            // Rows start one plank width before G(), and odd rows move right by half a plank so
            // the seams alternate between rows.
            float x = this.G() - randW;
            if (row % 2 == 1)
            {
                x += randW / 2F;
            }

            do
            {
                p image;
                float drawX;
                float drawW;

                // A plank starting left of G() shows only its right part; with randW 40 and x =
                // G() - 20 the visible width is 20, and the source starts halfway across the
                // region and takes its right half.
                if (x < this.G())
                {
                    // Calculate the visible portion of the plank
                    float visibleW = x - this.G() + randW;

                    // Draw only the visible portion of the plank
                    drawX = this.G();
                    drawW = visibleW;

                    // Offset the image to only draw the visible portion
                    image = new p(
                        plank19,
                        (int) (plank19.n() * (1.0F - visibleW / randW)), 0, (int) (plank19.n() * visibleW / randW), plank19.o());
                }
                else
                {
                    // Draw only the visible portion of the plank
                    drawX = x;
                    // A plank reaching past G() + I() is cut to the remaining width and takes the
                    // matching left share of the region.
                    drawW = Math.min(randW, this.G() + this.I() - x);

                    // Crop the image to the visible portion
                    if (drawW < randW)
                    {
                        image = new p(plank19, 0, 0, (int) (plank19.n() * drawW / randW), plank19.o());
                    }
                    else
                    {
                        image = plank19;
                    }
                }

                // The height is cut the same way, so the top row ends at H() + J().
                batch.a(
                    image,
                    drawX, y, drawW, Math.min(plankH, this.J() - y + this.H()));

                x += randW;

                float variant2;
                if (collect || index >= this.tileRandoms.size())
                {
                    variant2 = (float) Math.random();
                    this.tileRandoms.add(variant2);
                }
                else
                {
                    variant2 = this.tileRandoms.get(index);
                }

                index++;

                randW = plankW * (0.75F + variant2 * 0.5F);
            }
            while (x < this.G() + this.I());

            // Another row starts only while the next row's base lies below H() + J().
            row++;
        }
        while (y + plankH < this.H() + this.J());

    }

    /** The background picture over the planks. */
    public void drawBackground(a_2 batch)
    {
        batch.a(com.badlogic.gdx.graphics.Color.c);

        // Background
        if (this.backgroundTexture != null)
        {
            batch.a(this.backgroundTexture, this.G(), this.H(), this.I(), this.J());
        }

    }

    /** The border pieces and the title plate. */
    public void drawBorder(a_2 batch)
    {
        // Borders
        p objectIcon07 = InterfaceAssets.getInstance().objectIcon07.getRegion();
        // Top strip, half the region's o() high, spanning the full I().
        batch.a(objectIcon07, this.G(), this.H() + this.J() - objectIcon07.o() * 0.5F, this.I(), objectIcon07.o() * 0.5F);

        // The same a(false, true) call is repeated after the draw, so the region, shared through
        // the InterfaceAssets instance, receives it an even number of times.
        objectIcon07.a(false, true);
        batch.a(objectIcon07, this.G(), this.H(), this.I(), objectIcon07.o() * 0.5F);
        objectIcon07.a(false, true);

        p objectIcon072 = InterfaceAssets.getInstance().objectIcon072.getRegion();
        batch.a(objectIcon072, this.G(), this.H(), objectIcon072.n() * 0.5F, this.J());

        // Same pairing for the side piece: a(true, false) before and after the right-hand draw.
        objectIcon072.a(true, false);
        batch.a(objectIcon072, this.G() + this.I() - objectIcon072.n() * 0.5F, this.H(), objectIcon072.n() * 0.5F, this.J());
        objectIcon072.a(true, false);

        p objectIcon08 = InterfaceAssets.getInstance().objectIcon08.getRegion();

        batch.a(objectIcon08,
            this.G(), this.H() + this.J() - objectIcon08.o() * 0.5F,
            objectIcon08.n() * 0.5F, objectIcon08.o() * 0.5F);

        // Across the four corner pieces, the calls pass true as the first argument four times and
        // as the second twice, so both are applied an even number of times before the method moves
        // on.
        objectIcon08.a(true, false);
        batch.a(objectIcon08,
            this.G() + this.I() - objectIcon08.n() * 0.5F, this.H() + this.J() - objectIcon08.o() * 0.5F,
            objectIcon08.n() * 0.5F, objectIcon08.o() * 0.5F);

        objectIcon08.a(true, true);
        batch.a(objectIcon08,
            this.G(), this.H(),
            objectIcon08.n() * 0.5F, objectIcon08.o() * 0.5F);

        objectIcon08.a(true, false);
        batch.a(objectIcon08,
            this.G() + this.I() - objectIcon08.n() * 0.5F, this.H(),
            objectIcon08.n() * 0.5F, objectIcon08.o() * 0.5F);

        objectIcon08.a(true, true);

        // The title plate is 200 by 60, offset (I() - 200) / 2 from G() and placed at H() + J() -
        // 8. The text uses the same box at size 20, so a view with I() of 400 puts both at G() +
        // 100.
        if (this.panel.title != null)
        {
            com.badlogic.gdx.graphics.m plankRegion = InterfaceAssets.getInstance().plankBackground.getTexture();
            float plankStartX = this.G();

            SpriteDrawer.drawBorderFrame(batch,
                plankRegion, 0,
                plankStartX + (this.I() - 200F) / 2F, this.H() + this.J() - 8F,
                200F, 60F);

            TextDrawer.drawText(batch, 20F, com.badlogic.gdx.graphics.Color.t_2, false, this.panel.title,
                this.G() + (this.I() - 200F) / 2F, this.H() + this.J() - 8F, 200F, 60F);
        }
    }

    // Returns true when the clipped content area is empty and drawing should stop
    public boolean drawContentClipped(a_2 batch)
    {
        // Gated by inputLocked, matching endClip. When i.a rejects the computed scissors, it first
        // runs endClipIfVisible, the ending step paired with isOutsideView under the clipped flag,
        // then returns true so i stops before drawing children.
        if (!this.panel.inputLocked)
        {
            j scissors = new j();
            j clipBounds = this.panel.getContentArea();
            i.a(ClansGame.getInstance().uiCamera, batch.g(), clipBounds, scissors);

            if (!i.a(scissors))
            {
                this.endClipIfVisible(batch);

                return true;
            }
        }

        return false;
    }

    public boolean isOutsideView(a_2 batch)
    {
        // Checks getHitArea, which builds the same rectangle as getContentArea. It returns true,
        // skipping the whole draw, only when clipped is false and i.a rejects the scissors.
        if (!this.panel.clipped)
        {
            j scissors = new j();
            j clipBounds = this.panel.getHitArea();
            i.a(ClansGame.getInstance().uiCamera, batch.g(), clipBounds, scissors);

            if (!i.a(scissors))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Paired with drawContentClipped through the inputLocked flag; exceptions from i.a are printed
     * and drawing continues.
     */
    public void endClip(a_2 batch)
    {
        if (!this.panel.inputLocked)
        {
            batch.f();

            try
            {
                i.a();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ending step under the clipped flag, paired with isOutsideView. It runs either here at the
     * end of i or on drawContentClipped's early return, so at most once per drawn frame.
     */
    public void endClipIfVisible(a_2 batch)
    {
        if (!this.panel.clipped)
        {
            batch.f();

            try
            {
                i.a();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public void drawPanelScrollbar(a_2 batch)
    {
        this.a(batch, this.R());
    }

    @Override
    public void i(a_2 batch, float delta)
    {
        if (this.isOutsideView(batch)) return;

        this.drawFrame(batch);
        this.drawScrollbar(batch);

        this.a(batch, this.R());

        // Flagged buttons are drawn before clipping so they are not cut off
        for (com.badlogic.gdx.f.a.b_2 actor : this.U())
        {
            if (actor instanceof Button)
            {
                Button button = (Button) actor;

                if (button.drawUnclipped)
                {
                    actor.i(batch, delta);
                }
            }
        }

        // h and batch.f run after every unclipped draw and before the clip step begins.
        this.h(batch);
        batch.f();

        if (this.drawContentClipped(batch)) return;

        // Children are drawn only here, between the clip check and the two ending steps.
        super.i(batch, delta);

        this.endClip(batch);
        this.endClipIfVisible(batch);
    }
}
