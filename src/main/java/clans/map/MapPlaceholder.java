/*
 * Actor given fixed bounds at construction whose override of i draws nothing.
 */
package clans.map;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;

@Deprecated
public class MapPlaceholder extends b_2 {

	public MapPlaceholder(float x, float y, float w, float h) {
		this.a(x, y, w, h);
	}

	@Override
	public void i(a_2 batch, float parentAlpha) {
	}
}
