// Stand-in for libGDX's ShaderProgram (also written glutils.q in the first commit): keeps its sources and uniforms, compiles nothing.
package com.badlogic.gdx.graphics.glutils;

import java.util.HashMap;
import java.util.Map;

public class ShaderProgram {
	public final String vertexShaderSource, fragmentShaderSource;
	public final Map<String, float[]> uniforms = new HashMap<>();
	private boolean disposed;

	public ShaderProgram(String vertexShader, String fragmentShader) {
		if (vertexShader == null || fragmentShader == null) {
			throw new IllegalArgumentException("shaders must not be null");
		}
		this.vertexShaderSource = vertexShader;
		this.fragmentShaderSource = fragmentShader;
	}

	/** setUniformf */
	public void a(String name, float a, float b, float c, float d) {
		uniforms.put(name, new float[] { a, b, c, d });
	}

	/** dispose */
	public void e() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}
}
