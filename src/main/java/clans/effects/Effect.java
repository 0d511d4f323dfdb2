/*
 * Visual effect drawn into a box; update returns true once finished.
 */
package clans.effects;

public interface Effect {
	void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height);
	boolean update(float delta);
}
