package clans.messages;

import clans.ClansGame;
import clans.assets.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Contains a list of notification cards.
 * Draws from bottom to top in the right order.
 */
public class NotificationStack extends com.badlogic.gdx.f.a.e {
	/**
	 * Read once at class load, so ClansGame's instance and screenInputs must exist before this
	 * class is first used.
	 */
	public static final float panelWidth = ClansGame.getInstance().screenInputs.getValue() * 2.25f;
	private Comparator yComparator = new Comparator() {
		public int compareByY(
				com.badlogic.gdx.f.a.b_2 a,
				com.badlogic.gdx.f.a.b_2 b) {
			return a.H() < b.H() ? -1 :
					a.H() > b.H() ? 1 : 0;
		}

		@Override
		public int compare(Object o1, Object o2) {
			return compareByY((com.badlogic.gdx.f.a.b_2)o1, (com.badlogic.gdx.f.a.b_2)o2);
		}
	};

	private float maxHeight = 400;

	public NotificationStack(float left, float bottom, float width, float height) {
		super();
	}

	/**
	 * For n cards this is 1 - 0.5^(n/2): 0 cards give 0, 2 give 0.5, 4 give 0.75.
	 */
	private float getSkipChance() {
		return 1f - (float)Math.pow(.5, getItems().size() / 2f);
	}

	/**
	 * Adds a new notification to the stack, and returns it.
	 * Does not create the card if it exists.
	 *
	 * @return new card or NULL.
	 */
	public NotificationCard tryAdd(String name) {
		// add draws the same chance again, so with 2 cards a new name gets through only a quarter
		// of the time.
		if(Math.random() < getSkipChance()) return null;

		boolean exists = false;
		for(NotificationCard card: getItems()) {
			if(card.getName().equals(name)) {
				exists = true;
				break;
			}
		}
		if(!exists) return add(name);

		return null;
	}

	@Override
	public void a(float delta) {
		super.a(delta);

		com.badlogic.gdx.f.a.b_2 last = null;
		// Animate and enforce order.
		for(com.badlogic.gdx.f.a.b_2 actor: U()) {
			NotificationCard notification = (NotificationCard)actor;

			float minY = last != null ? last.H() + last.J() + 4f : 4f;

			float currentY = notification.H();
			// Closes 10 * delta of the gap per frame: from 100 toward 40 at delta 0.016 gives
			// 90.4. A card below minY, or one that would overshoot, snaps to it.
			float targetY = currentY - 10f * delta * (currentY - minY);
			if(targetY - 1 < minY) targetY = minY;

			float height = 32 + notification.nameCache.layout.c_3;

			actor.a(
					Config.virtualWidth - 32 - notification.nameCache.layout.b,
					targetY,
					32 + notification.nameCache.layout.b,
					height
			);
			actor.c(targetY + height <= maxHeight);

			last = actor;
		}

		// Collect the children.
		List<com.badlogic.gdx.f.a.b_2> arrayList = new ArrayList<>();
		for(com.badlogic.gdx.f.a.b_2 actor: (com.badlogic.gdx.f.a.b_2[])U().a) if(actor != null) arrayList.add(actor);

		// Remove the lowest item if the stack has exceeded max height.
		Float itemHeights = -4f;
		for(com.badlogic.gdx.f.a.b_2 actor: U()) {
			itemHeights += actor.J() + 4f;
		}

		Collections.sort(arrayList, yComparator);
		// Only the lowest card is handled per call; any further excess waits for later frames.
		if(itemHeights > maxHeight) arrayList.get(0).A();
	}

	/**
	 * Registers a no-argument method of the target, which returns an
	 * Animation or null, as a callback of the card.
	 */
	protected void registerMethod(NotificationCard card, Object target, String methodName) {
		try {
			// Only public no-argument methods are found; a missing one is printed and the card is
			// left unchanged.
			Method method = target.getClass().getMethod(methodName);

			card.registerCallback(target, method);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void remove(com.badlogic.gdx.f.a.b_2 notification) {
		d(notification);
	}

	public void drawItems(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		a(batch, R());

		for(com.badlogic.gdx.f.a.b_2 item: U()) {((NotificationCard)item).drawName(batch);}

		h(batch);
	}

	@Override
	public boolean a() {
		if(!super.a()) return false;

		return ClansGame.getInstance().mediumMap.showHud;
	}

	public NotificationCard add(String name) {
		if(Math.random() < getSkipChance()) return null;

		NotificationCard card = new NotificationCard(name);
		card.visible = ClansGame.getInstance().getMediumMap() == null
				|| ClansGame.getInstance().getMediumMap().questHost.active;
		card.c(true);
		c(card);

		// Initial bounds; act() moves the card into place afterwards.
		float left = Config.virtualWidth - 32 - card.nameCache.layout.b;
		float bottom = 0;
		// The new card is already last, so the one before it sits at size - 2.
		if(U().b > 1) {
			com.badlogic.gdx.f.a.b_2 last = (com.badlogic.gdx.f.a.b_2)U().a(U().b - 2);
			bottom = last.H() + last.J() + 4f;
		}
		float height = 32 + card.nameCache.layout.c_3;

		card.a(
				left,
				bottom,
				32 + card.nameCache.layout.b,
				height
		);

		return card;
	}

	/** The speed MainScreen sets while the next screen is pending (nextScreen ready): 0 when the pulse is early. */
	public float scrollSpeed;

	public void setScrollSpeed(float speed) {
		scrollSpeed = speed;
	}

	public List<NotificationCard> getItems() {
		List<NotificationCard> notifications = new ArrayList<>();
		for(com.badlogic.gdx.f.a.b_2 actor: U()) notifications.add((NotificationCard)actor);

		return notifications;
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		a(batch, R());

		for(com.badlogic.gdx.f.a.b_2 item: U()) ((NotificationCard)item).drawFrame(batch);
		for(com.badlogic.gdx.f.a.b_2 item: U()) ((NotificationCard)item).drawEffects(batch);

		h(batch);
	}

}
