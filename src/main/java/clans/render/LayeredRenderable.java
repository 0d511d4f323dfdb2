package clans.render;

/** A map marker that advances its own expansion once a frame, apart from act. */
public interface LayeredRenderable {
	void b(float delta);
}
