package clans.widget;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

/**
 * The layered actor base of the interface widgets. It draws in fixed passes, one method each, so
 * a screen can also run one pass over many widgets: shadow, background, body, border, content,
 * icon, text, decoration and highlight. The engine act calls act, and act calls update.
 * isEnabled gates input: while it is false the widget takes no hits.
 */
public class Actor extends com.badlogic.gdx.f.a.b_2 {
	/** The text given to the constructor; an empty string means none. */
	protected String text;
	public Float titleHeight;
	public boolean layoutChanged;

	public Actor(float x, float y, float w, float h) {
		this(x, y, w, h, "");
	}

	public Actor(float x, float y, float w, float h, String text) {
		a(x, y, w, h);
		this.text = text;
	}

	@Override
	public void i(a_2 batch, float parentAlpha) {
		if (!a()) {
			return;
		}
		super.i(batch, parentAlpha);
	}

	@Override
	public void draw(a_2 batch, float parentAlpha) {
		render(batch);
	}

	/** Every pass in order. */
	public void render(a_2 batch) {
		drawShadow(batch);
		drawBackground(batch);
		drawBody(batch);
		drawBorder(batch);
		drawIcon(batch);
		drawText(batch);
		drawDecoration(batch);
		drawHighlight(batch, 1);
	}

	public void drawShadow(a_2 batch) {
	}

	public void drawBackground(a_2 batch) {
	}

	/** The body pass: draw, with its PolygonSpriteBatch form when the batch is one. */
	public void drawBody(a_2 batch) {
		if (batch instanceof l) {
			draw((l) batch);
		} else {
			draw(batch);
		}
	}

	public void draw(l batch) {
		draw((a_2) batch);
	}

	public void draw(a_2 batch) {
	}

	/** The border pass draws the content. */
	public void drawBorder(a_2 batch) {
		drawContent(batch);
	}

	public void drawContent(a_2 batch) {
	}

	public void drawIcon(a_2 batch) {
	}

	/** The text pass: drawText, drawLabel and drawLabels are one layer. */
	public void drawText(a_2 batch) {
		drawLabel(batch);
	}

	public void drawLabel(a_2 batch) {
		drawLabels(batch);
	}

	public void drawLabels(a_2 batch) {
	}

	/** The decoration pass: foreground, overlay and shapes. */
	public void drawDecoration(a_2 batch) {
		drawForeground(batch);
		if (batch instanceof l) {
			drawOverlay((l) batch);
			drawShapes((l) batch);
		} else {
			drawOverlay(batch);
		}
	}

	public void drawForeground(a_2 batch) {
	}

	public void drawOverlay(l batch) {
		drawOverlay((a_2) batch);
	}

	public void drawOverlay(a_2 batch) {
	}

	public void drawShapes(l batch) {
	}

	public void drawHighlight(a_2 batch, int pass) {
	}

	@Override
	public void act(float delta) {
		update(delta);
	}

	public void update(float delta) {
	}

	/** Input gate: false refuses hits. */
	public boolean isEnabled() {
		return true;
	}

	@Override
	public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable) {
		if (!isEnabled()) {
			return null;
		}
		return super.a(x, y, touchable);
	}
}
