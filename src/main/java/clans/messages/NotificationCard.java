package clans.messages;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

import com.badlogic.gdx.f.a.f;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationCard extends com.badlogic.gdx.f.a.b_2 {
	private float fontSize;
	public TextDrawer.TextLayout nameCache = new TextDrawer.TextLayout();
	/**
	 * Effects drawn at the glyph runs of the name, keyed by run index.
	 * A null value waits for its registered callback to supply an animation.
	 */
	private Map<Integer, AnimationState> effects;
	private Map<Integer, Object> callbackTargets;
	private Map<Integer, Method> callbackMethods;
	private List<Refreshable> listeners;
	private String name;
	/**
	 * Seconds before deleting card.
	 */
	private float timeLeft = 20f;
	public boolean visible;
	private boolean timed;

	public NotificationCard(String name) {
		effects = new HashMap<>();
		callbackTargets = new HashMap<>();
		callbackMethods = new HashMap<>();
		listeners = new ArrayList<>();

		visible = true;
		timed = true;

		init(name);
	}

	private void init(String name) {
		this.name = name;
		// A scale of 160 gives a font size of 20 and a wrap width of 360 - 32 = 328.
		fontSize = ClansGame.getInstance().screenInputs.getScale() * .125f;

		TextDrawer.measure(
				fontSize, com.badlogic.gdx.graphics.Color.b, name,
				false, 8, NotificationStack.panelWidth - 32f,
				nameCache
		);
		d(true);
		final NotificationCard card = this;
		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				if(E() != null && E() instanceof NotificationStack)
					((NotificationStack)E()).remove(card);

				for(Refreshable listener: listeners) listener.refresh();
			}
		});
	}

	@Override
	public void a(float delta) {
		super.a(delta);

		// Only existing keys get a new value inside this loop, which HashMap allows during
		// iteration; putting a new key here would throw ConcurrentModificationException.
		for(Map.Entry<Integer, AnimationState> entry: effects.entrySet()) {
			if(entry.getValue() == null) try {
				// Starts effect.
				Animation effect = (Animation)callbackMethods.get(entry.getKey()).invoke(
						callbackTargets.get(entry.getKey())
				);

				// A null result leaves the entry waiting, so the callback runs again next frame.
				if(effect != null) effects.put(entry.getKey(), effect.createState());
			} catch (IllegalAccessException e) {
				// After a failed call the entry stays null and is retried next frame.
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} else entry.getValue().update(delta);
		}

		// Decays.
		if(timed) {
			// At 60 frames per second the default 20 seconds lasts about 1200 frames.
			if((timeLeft -= delta) <= 0) ((NotificationStack) E()).remove(this);
		}
	}

	public void addEffect(AnimationState effect) {
		// The key is the index of the first run whose f equals b_2.a and whose e is positive; if
		// none matches, it equals the run count, which drawEffects never draws.
		int i = 0;
		for(com.badlogic.gdx.graphics.g2d.d.a_2 run: nameCache.layout.a) {
			if(run.f.equals(com.badlogic.gdx.graphics.Color.a) && run.e > 0) {
				run.a();
				break;
			}
			i++;
		}

		effects.put(i, effect);
	}

	public void addListener(Refreshable listener) {
		listeners.add(listener);
	}

	public void drawFrame(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		if(!a()) return;

		batch.a(1f, 1f, 1f, .9f);

		// Draw panel.
		SpriteDrawer.drawBorderFrame(
				batch,
				InterfaceAssets.getInstance().boardBackground.getRegion(), 0,
				G(), H() , I(), J()
		);

		batch.a(com.badlogic.gdx.graphics.Color.c);
	}

	/**
	 * @param method Return NULL or an Animation.
	 */
	public void registerCallback(Object target, Method method) {
		// With a medium map present, callbacks are registered only while its questHost is active;
		// with no medium map they always are.
		if(ClansGame.getInstance().getMediumMap() != null
				&& !ClansGame.getInstance().getMediumMap().questHost.active) return;

		int i = 0;
		for(com.badlogic.gdx.graphics.g2d.d.a_2 run: nameCache.layout.a) {
			if(run.f.equals(com.badlogic.gdx.graphics.Color.a) && run.e > 0) {
				run.a();
				break;
			}
			i++;
		}

		effects.put(i, null);
		callbackTargets.put(i, target);
		callbackMethods.put(i, method);
	}

	public void drawName(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		if(!a()) return;

		float left = G() + 16;
		float bottom = H();
		TextDrawer.drawText(
				batch,
				fontSize, com.badlogic.gdx.graphics.Color.b, false, name,
				left, bottom, NotificationStack.panelWidth - 32f, J(),
				nameCache
		);
	}

	public String getName() {
		return name;
	}

	public void drawEffects(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		if(!a()) return;

		// This gates only the effects; frame and name are still drawn.
		if(!visible) return;

		float left = G() + 16;
		// The stack sets the height to 32 plus the text height, so this top lies 16 plus the text
		// height above the bottom.
		float top = H() + (J() + nameCache.layout.c_3) / 2f;
		for(Map.Entry<Integer, AnimationState> entry: effects.entrySet()) {
			if(nameCache.layout.a.b <= entry.getKey()) break;

			com.badlogic.gdx.graphics.g2d.d.a_2 run = nameCache.layout.a.a(entry.getKey());
			AnimationState effect = entry.getValue();

			if(effect == null) continue;

			batch.a(
					effect.getFrame().getRegion(),
					left + run.c,
					top + run.d - 24,
					32,
					32
			);
		}
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		if(!a()) return;

		// Effects are drawn by the stack after every card's frame, not here.
		drawFrame(batch);
		drawName(batch);
	}
}
