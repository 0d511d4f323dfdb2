// Stand-in for libGDX's TextureAtlas (g2d.o): named regions.
package com.badlogic.gdx.graphics.g2d;

import java.util.LinkedHashMap;
import java.util.Map;

public class o {
	private final Map<String, p> regions = new LinkedHashMap<>();

	/** addRegion */
	public void a(String name, p region) {
		regions.put(name, region);
	}

	public p findRegion(String name) {
		return regions.get(name);
	}

	/** dispose */
	public void e() {
		regions.clear();
	}
}
