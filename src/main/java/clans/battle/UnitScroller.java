/*
 * A titled, tinted scroller that lays its cards out in a three-column grid and scrolls them by
 * vertical drag. addUnit and removeUnit update units, call c or A on the card, and lay out the
 * grid again. Dragging moves scrollOffset, clamped to the content height, and lays out the grid
 * again. Drawing paints the frame, a background built on first use and the title, then the
 * children inside a clip area, then a scroll thumb.
 */
package clans.battle;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.widget.Button;
import clans.panel.PanelView;

import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.List;

public class UnitScroller extends com.badlogic.gdx.f.a.e
{
	public List<UnitCard> units = new ArrayList<>();
	private float scrollOffset;

	private AnimationState background;
	private String title;
	private com.badlogic.gdx.graphics.Color tint;

	public UnitScroller(String title, float x, float y, float width, float height, com.badlogic.gdx.graphics.Color tint)
	{
		a(x, y, width, height);
		this.title = title;
		this.tint = tint;

		a(new com.badlogic.gdx.f.a.g()
		{
			// Y of the last touch; each drag event scrolls by the change since then.
			private Float lastY;

			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button)
			{
				lastY = y;
				return true;
			}

			@Override
			public void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer)
			{
				scrollBy(y - lastY);
				lastY = y;

				super.a(event, x, y, pointer);
			}

		});
	}

	@Override
	public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable)
	{
		// Points outside 0 < x < I() and 0 < y < J() give null, and the edges themselves are
		// excluded too.
		if (x > 0 && y > 0 && x < I() && y < J())
			return super.a(x, y, touchable);
		else
			return null;
	}

	@Override
	public void a(float delta)
	{
		super.a(delta);

		if (background != null)
			background.update(delta);
	}

	public void addUnit(UnitCard unit)
	{
		units.add(unit);
		c(unit);
		layoutUnits();
	}

	/**
	 * Built on first use from Button.panelFrame. A null build leaves it null and is retried on
	 * later calls, and a(delta) only advances it once it exists.
	 */
	public AnimationState getBackground()
	{
		if (background == null)
		{
			Animation ag = Button.panelFrame.build();
			if (ag != null)
			{
				background = ag.createState();
			}
		}
		return background;
	}

	public void removeUnit(UnitCard unit)
	{
		units.remove(unit);
		unit.A();
		layoutUnits();
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha)
	{
		batch.a(tint);
		SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, G(), H(), I(), J() - 64);
		InterfaceAssets.getInstance().plankBackground.draw(batch, G(), H() + J() - 64, I(), 64);
		batch.a(com.badlogic.gdx.graphics.Color.c);

		AnimationState ast = getBackground();
		if (ast != null)
			SpriteDrawer.fillRegion((l) batch, G() + 10, H() + 10, I() - 20, J() - 20, ast.getFrame().getRegion());

		TextDrawer.drawText(batch, 24, com.badlogic.gdx.graphics.Color.b, false, title, G(), H() + J() - 64, I(), 64);
		batch.f();

		// When isClipped is true the method returns after the title, skipping the children,
		// endClip and the scroll thumb.
		if (isClipped(batch))
			return;

		super.i(batch, parentAlpha);
		endClip(batch);

		PanelView.drawScrollThumb(batch, G(), H(), I(), J() - 64, getViewHeight(), getContentHeight(), scrollOffset);
	}

	private boolean isClipped(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		//calculate clipping area
		com.badlogic.gdx.math.j scissor = new com.badlogic.gdx.math.j();
		com.badlogic.gdx.math.j area = getClipBounds();
		com.badlogic.gdx.f.a.b.i.a(ClansGame.getInstance().getSmallMap().y().b(), batch.g(),
				area, scissor);

		return !com.badlogic.gdx.f.a.b.i.a(scissor);
	}

	//bounds used to clip the scroller content
	private com.badlogic.gdx.math.j getClipBounds()
	{
		// Offset 32 from G() and H(), and 64 less than I() and J().
		return new com.badlogic.gdx.math.j(G() + 32, H() + 32, I() - 64,
				J() - 64);
	}

	private void endClip(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		batch.f();
		try
		{
			com.badlogic.gdx.f.a.b.i.a();
		}
		catch (Exception e)
		{
			// Exceptions from the call are printed, not rethrown, so drawing goes on.
			e.printStackTrace();
		}
	}

	private void scrollBy(float y)
	{
		float oLen = getViewHeight();
		float cLen = getContentHeight();

		// When the view is taller than the content, nothing scrolls and the offset resets to 0.
		// Example: view 360, content 604: the offset is clamped to 0..244.
		if (oLen > cLen)
		{
			scrollOffset = 0;
			return;
		}

		scrollOffset += y;
		if (scrollOffset < 0)
			scrollOffset = 0;
		if (scrollOffset > cLen - oLen)
			scrollOffset = cLen - oLen;

		layoutUnits();
	}

	private float getViewHeight()
	{
		return J() - 64;
	}

	private float getContentHeight()
	{
		// Rows round up: 4 cards make 2 rows, giving 2 * 180 + 64 = 424. With no cards, (-1) / 3
		// is 0 in Java, so rows is 1 and the height is 244.
		int rows = ((units.size() - 1) / 3) + 1;
		return (rows) * 180 + 64;
	}

	private void layoutUnits()
	{
		int index = 0;
		for (UnitCard unit : units)
		{
			int cols = 3;
			int row = index / cols;

			// Cards fill 180-pixel cells left to right from x 32, and rows step down by 180 from
			// J() - 276, with scrollOffset added to every y. For J() of 424, row 0 is at y 148 and
			// the fourth card at y -32.
			unit.a(32 + 180 * (index % cols), scrollOffset + J() - 32 - 64 - 180 - (180 * row), 180, 180);
			index++;
		}
	}


}
