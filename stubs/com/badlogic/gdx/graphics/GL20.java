// Stand-in for libGDX's GL20: the constants and calls the code makes; nothing is drawn (every call is a no-op by default).
package com.badlogic.gdx.graphics;

public interface GL20 {
	int GL_DEPTH_BUFFER_BIT = 0x0100;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_BLEND = 0x0BE2;
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_COVERAGE_BUFFER_BIT_NV = 0x8000;

	default void glEnable(int cap) {
	}

	default void glClearColor(float r, float g, float b, float a) {
	}

	default void glClear(int mask) {
	}
}
