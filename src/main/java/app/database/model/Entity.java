/*
 * Base for model classes; toString returns the result of n's a method applied to this instance.
 */
package app.database.model;

import com.badlogic.gdx.utils.n;

public abstract class Entity {

	@Override
	public String toString() {
		return new n().a(this);
	}
}
