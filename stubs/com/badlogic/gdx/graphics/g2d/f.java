// Stand-in for libGDX's ParticleEffect (g2d.f): reads the emitters of an effect file (scale, velocity, tint), draws nothing.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.badlogic.gdx.utils.k;

public class f {
	private final com.badlogic.gdx.utils.a_2<g> emitters = new com.badlogic.gdx.utils.a_2<>(g.class);
	public o atlas;
	public float x, y;
	public boolean started;

	/** load: one emitter per "name / - Delay -" block of the file */
	public void a(com.badlogic.gdx.c.a_2 effectFile, o atlas) {
		// The atlas is only stored here, while libGDX's load also looks up each emitter's sprite
		// images in it.
		this.atlas = atlas;
		emitters.clear();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(effectFile.read(), "UTF-8"))) {
			g emitter = null;
			String section = "", previous = null;
			for (String line; (line = in.readLine()) != null; previous = line) {
				line = line.trim();
				if (line.equals("- Delay -")) {
					emitter = new g();
					emitter.name = previous;
					emitters.add(emitter);
				}
				if (line.startsWith("- ") && line.endsWith(" -")) {
					section = line;
				} else if (emitter != null && line.contains(":")) {
					String key = line.substring(0, line.indexOf(':')).trim();
					String value = line.substring(line.indexOf(':') + 1).trim();
					g.ScaledNumericValue target = section.equals("- Scale -") || section.equals("- X Scale -")
							? emitter.scale : section.equals("- Velocity -") ? emitter.velocity : null;
					if (target != null && key.equals("highMin")) {
						target.highMin = Float.parseFloat(value);
					} else if (target != null && key.equals("highMax")) {
						target.highMax = Float.parseFloat(value);
					} else if (section.equals("- Tint -") && key.equals("colorsCount")) {
						emitter.tint.colors = new float[Math.max(3, Integer.parseInt(value))];
					} else if (section.equals("- Tint -") && key.startsWith("colors")) {
						int i = Integer.parseInt(key.substring(6));
						if (i < emitter.tint.colors.length) {
							emitter.tint.colors[i] = Float.parseFloat(value);
						}
					}
				}
			}
		} catch (IOException | RuntimeException e) {
			throw new k("Error loading effect: " + effectFile, e);
		}
	}

	/** setPosition */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
		for (g emitter : emitters) {
			emitter.x = x;
			emitter.y = y;
		}
	}

	/** getEmitters */
	public com.badlogic.gdx.utils.a_2<g> c() {
		return emitters;
	}

	/** start */
	public void b() {
		// Only the flag is set and no emitter is started, whereas libGDX's effect starts each of
		// its emitters.
		started = true;
	}

	/** reset */
	public void a() {
		// Only the flag is cleared, whereas libGDX's reset also resets every emitter.
		started = false;
	}

	/** draw (after updating by delta) */
	public void a(a_2 batch, float delta) {
	}
}
