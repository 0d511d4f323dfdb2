package clans.core;

/**
 * Marks the platform bridge; the game only keeps it.
 */
public interface Tagged {
}
