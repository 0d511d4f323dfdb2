package clans.view;

/** Something advanced once a frame. */
public interface Updatable {
	void update(float delta);
}
