package clans.widget;

/** A map sprite that takes taps (the village's tiles). */
public interface ClickableSprite {
}
