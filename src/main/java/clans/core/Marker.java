package clans.core;

/**
 * Marks the platform's social-login holder; the game only keeps it.
 */
public interface Marker {
}
