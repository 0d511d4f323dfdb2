package clans.widget;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import clans.assets.TextDrawer;
import clans.panel.SlidePanel;
import clans.util.common.TextScale;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.j;

/**
 * A button: the layered actor with a label, the button frame behind it, press state and a
 * highlight while canInteract holds. Like every widget it takes taps only while it is visible and
 * isEnabled holds; isVisible(actor) tells whether an actor lies inside its SlidePanel's content.
 */
public class Button extends Actor {
	public static AtlasBuilder buttonFrame;
	public static AtlasBuilder panelFrame;

	/** false: MainScreen draws this button in passes together with the others. */
	public boolean simpleDraw;
	public boolean drawUnclipped;
	/** true: the button draws its own background instead of the frame. */
	protected boolean customBackground;
	protected boolean activeOnly;
	protected boolean active;
	protected boolean pressed;
	protected boolean over;
	protected int var;
	protected AnimationState animationState;
	/** Ring support: particle effects around the button and its resting place. */
	protected com.badlogic.gdx.graphics.g2d.f[] effects = new com.badlogic.gdx.graphics.g2d.f[24];
	protected float baseX, baseY;
	private float pulse;
	private float highlightTime;

	public Button(float x, float y, float w, float h) {
		this(x, y, w, h, "");
	}

	public Button(float x, float y, float w, float h, String label) {
		super(x, y, w, h, label);
		baseX = x;
		baseY = y;
		a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				pressed = true;
				return true;
			}

			@Override
			public void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				pressed = false;
			}
		});
	}

	/** True when the actor lies inside the content area of the SlidePanel holding it, or in none. */
	public static boolean isVisible(com.badlogic.gdx.f.a.b_2 actor) {
		float x = 0, y = 0;
		for (com.badlogic.gdx.f.a.b_2 a = actor; a != null; a = a.E()) {
			if (a instanceof SlidePanel) {
				j area = ((SlidePanel) a).getContentArea();
				return x < area.c + area.e && x + actor.I() > area.c && y < area.d + area.f && y + actor.J() > area.d;
			}
			x += a.G();
			y += a.H();
		}
		return true;
	}

	@Override
	public void act(float delta) {
		pulse += delta;
		if (highlightTime > 0) {
			highlightTime -= delta;
		}
		if (isRingVisible()) {
			layoutRing(false);
			updateRing();
		}
		super.act(delta);
	}

	/** Highlights the button for a few seconds. */
	public void highlight() {
		highlightTime = 3;
	}

	/** The highlight predicate: the button has something to do. */
	protected boolean canInteract() {
		return false;
	}

	/** Whether the button casts its shadow (for cost slots: the purchase is available). */
	protected boolean useShadow() {
		return true;
	}

	public AnimationState getCurrentAnimation() {
		return animationState;
	}

	/** The frame from the button sheet, unless the button draws its own background. */
	@Override
	public void drawBackground(a_2 batch) {
		if (!customBackground && buttonFrame != null) {
			buttonFrame.build().createState().draw(batch, G(), H(), I(), J());
		}
	}

	/** The label, centred. */
	@Override
	public void drawLabels(a_2 batch) {
		if (text != null && !text.isEmpty()) {
			TextDrawer.drawText(batch, TextScale.scaleForText(text, I()), Color.c, true, text, G(), H(), I(), J());
		}
	}

	/** The HUD overlay layer: the highlight. */
	public void drawHudLayer(a_2 batch) {
		drawHighlight(batch, 1);
	}

	@Override
	public void drawHighlight(a_2 batch, int pass) {
		if (highlightTime > 0 || canInteract()) {
			drawHighlight(batch);
		}
	}

	/** A pulsing light frame over the button. */
	public void drawHighlight(a_2 batch) {
		if (buttonFrame == null) {
			return;
		}
		batch.a(1, 1, 1, 0.5f + 0.5f * com.badlogic.gdx.math.e.a(pulse * 6.2831855f));
		buttonFrame.build().createState().draw(batch, G(), H(), I(), J());
		batch.a(Color.c);
	}

	/** Ring support: fills the empty places of the ring (destroy: the new effects start finished). */
	protected void layoutRing(boolean destroy) {
	}

	protected void updateRing() {
	}

	protected boolean isRingVisible() {
		return false;
	}

	public void drawRing(a_2 batch) {
	}
}
