/*
 * Holds the state a sliding window shares with its PanelView and PanelBackdrop: the content's
 * resting place, the side it enters from, how far the slide has gone, whether it is closing, and
 * the scroll offset. placeBounds must follow any change to side, since it parks the content
 * off-screen on that side and resets transition to 0 so PanelView's per-frame a slides it in.
 * startClose only raises closing; PanelView then slides the content out and calls dismiss.
 * Subclasses opt into drag scrolling with enableDrag and can react to scroll changes in
 * onScrolled.
 */
package clans.panel;

import clans.assets.Config;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.j;

public class SlidePanel extends e
{
    protected PanelView content;

    protected float originX;

    protected float originY;

    protected float originWidth;

    protected float originHeight;

    protected float scrollOffset = 0F;

    /**
     * Gates PanelView's content clip: drawContentClipped and endClip act only while this is false.
     */
    protected boolean inputLocked = false;

    /**
     * While false, PanelView runs the hit-area check and endClipIfVisible. dragEnabled is set only
     * by enableDrag and turns on the scroll thumb.
     */
    protected boolean clipped = true;
    protected boolean dragEnabled = false;

    /**
     * Starts at 1, so PanelView does not slide the content until placeBounds sets it to 0. closing
     * is never cleared here, so a panel that starts closing stays closing.
     */
    public float transition = 1F;
    protected boolean closing = false;

    protected SlideDirection side = SlideDirection.TOP;

    public String title;

    private PanelBackdrop backdrop;

    protected boolean dismissOnTouch = true;

    public SlidePanel()
    {
        this.initialize();
    }

    /**
     * Both children keep a reference to this panel and read its fields on every frame.
     */
    private void initialize()
    {
        this.a(0F, 0F, Config.virtualWidth, 800F);
        this.b(1001);
        this.d(false);

        this.backdrop = new PanelBackdrop(this);
        this.content = new PanelView(this);

        this.c(this.backdrop);
        this.c(this.content);
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void dismiss()
    {
        if (this.E() != null)
        {
            this.E().d(this);
        }
    }

    public void placeBounds(float x, float y, float width, float height)
    {
        this.originX = x;
        this.originY = y;
        this.originWidth = width;
        this.originHeight = height;

        // Start the content off-screen on the chosen side
        switch (this.side)
        {
            // These start positions are the (1 - factor) ends of PanelView's blend, so the slide
            // begins exactly where the content is parked.
            case TOP:
                this.content.a(x, 800F, width, height);
                break;
            case BOTTOM:
                this.content.a(x, -800F, width, height);
                break;
            case LEFT:
                this.content.a(-Config.virtualWidth, y, width, height);
                break;
            case RIGHT:
                this.content.a(Config.virtualWidth, y, width, height);
                break;
        }

        this.transition = 0F;
    }

    public void startClose()
    {
        this.closing = true;
    }

    /**
     * When the view is taller than maxScroll the offset is pinned to 0 without calling onScrolled.
     * Otherwise it is clamped to [0, maxScroll - viewHeight]; e.g. maxScroll 436, view 300, offset
     * 120 plus 30 gives 136.
     */
    private void scrollBy(float amount)
    {
        float viewHeight = this.getViewHeight();
        float maxScroll = this.getMaxScroll();

        if (viewHeight > maxScroll)
        {
            this.scrollOffset = 0;

        }
        else
        {
            this.scrollOffset += amount;
            if (this.scrollOffset < 0) this.scrollOffset = 0;
            if (this.scrollOffset > maxScroll - viewHeight) this.scrollOffset = maxScroll - viewHeight;
            this.onScrolled();
        }

    }

    // Action intercepts
    protected void onScrolled()
    {}

    // Basic getters
    public j getContentArea()
    {
        // Insets the content by 32 on every side, and getHitArea builds the same rectangle; G() of
        // 100 and I() of 400 give 132 and 336.
        return new j(
            this.content.G() + 32F,
            this.content.H() + 32F,
            this.content.I() - 64F,
            this.content.J() - 64F);
    }

    public j getHitArea()
    {
        return new j(
            this.content.G() + 32F,
            this.content.H() + 32F,
            this.content.I() - 64F,
            this.content.J() - 64F);
    }

    /**
     * Subtracts the same 64 that the areas are inset by.
     */
    public float getMaxScroll()
    {
        return this.getContentHeight() - 64F;
    }

    public float getContentX()
    {
        return this.content.G();
    }

    public float getContentY()
    {
        return this.content.H();
    }

    public float getContentWidth()
    {
        return this.content.I();
    }

    public float getContentHeight()
    {
        return this.content.J();
    }

    public float getViewHeight()
    {
        return this.getContentArea().f;
    }

    protected void enableDrag()
    {
        final SlidePanel panel = this;

        this.dragEnabled = true;

        this.content.a(new com.badlogic.gdx.f.a.g()
        {
            // lastY is set by the five-argument a, so that call must come before the four-argument
            // a, which passes the change in y to scrollBy and then stores the new y.
            private Float lastY;

            @Override
            public boolean a(f event, float x, float y, int pointer, int button)
            {
                this.lastY = y;
                return true;
            }

            @Override
            public void a(f event, float x, float y, int pointer)
            {
                panel.scrollBy(y - this.lastY);
                this.lastY = y;
                super.a(event, x, y, pointer);
            }
        });
    }

    @Override
    public void i(a_2 batch, float delta)
    {
        super.i(batch, delta);
    }

    /**
     * Windows that draw their own children call this after them, before the clip ends: it puts back the batch
     * transform the content's drawPanelScrollbar set.
     */
    public void drawDecorations(a_2 batch)
    {
        this.content.h(batch);
    }
}
