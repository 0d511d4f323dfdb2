// Stand-in for libGDX's Color (also written graphics.b_2 in the first commit): RGBA floats clamped to [0,1], named constants.
package com.badlogic.gdx.graphics;

/**
 * Clamping, the named constants, hex parsing and the float packing behave as in libGDX's Color;
 * the int packing that equals and hashCode are built on is where this stub departs.
 */
public class Color {
	public static final Color a = new Color(0, 0, 0, 0);          // CLEAR
	public static final Color b = new Color(0, 0, 0, 1);          // BLACK
	public static final Color c = new Color(1, 1, 1, 1);          // WHITE
	public static final Color d = new Color(0xbfbfbfff);          // LIGHT_GRAY
	public static final Color e = new Color(0x7f7f7fff);          // GRAY
	public static final Color f = new Color(0x3f3f3fff);          // DARK_GRAY
	public static final Color g = new Color(0, 0, 1, 1);          // BLUE
	public static final Color h = new Color(0, 0, 0.5f, 1);       // NAVY
	public static final Color i = new Color(0x4169e1ff);          // ROYAL
	public static final Color j = new Color(0x708090ff);          // SLATE
	public static final Color k = new Color(0x87ceebff);          // SKY
	public static final Color l = new Color(0, 1, 1, 1);          // CYAN
	public static final Color m = new Color(0, 0.5f, 0.5f, 1);    // TEAL
	public static final Color n = new Color(0x00ff00ff);          // GREEN
	public static final Color o = new Color(0x7fff00ff);          // CHARTREUSE
	public static final Color p = new Color(0x32cd32ff);          // LIME
	public static final Color q = new Color(0x228b22ff);          // FOREST
	public static final Color r = new Color(0x6b8e23ff);          // OLIVE
	public static final Color s = new Color(0xffff00ff);          // YELLOW
	public static final Color t_2 = new Color(0xffd700ff);        // GOLD
	public static final Color u = new Color(0xdaa520ff);          // GOLDENROD
	public static final Color v = new Color(0xffa500ff);          // ORANGE
	public static final Color w = new Color(0x8b4513ff);          // BROWN
	public static final Color x = new Color(0xd2b48cff);          // TAN
	public static final Color y = new Color(0xb22222ff);          // FIREBRICK
	public static final Color z = new Color(0xff0000ff);          // RED
	public static final Color A = new Color(0xff341cff);          // SCARLET
	public static final Color B = new Color(0xff7f50ff);          // CORAL
	public static final Color C = new Color(0xfa8072ff);          // SALMON
	public static final Color D = new Color(0xff69b4ff);          // PINK
	public static final Color E = new Color(1, 0, 1, 1);          // MAGENTA
	public static final Color F = new Color(0xa020f0ff);          // PURPLE
	public static final Color G = new Color(0xee82eeff);         // VIOLET
	public static final Color H = new Color(0xb03060ff);          // MAROON
	public static final Color WHITE = c;

	/** r, g, b, a */
	public float I, J, K, L;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	public Color(int rgba8888) {
		set(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f, ((rgba8888 >>> 8) & 0xff) / 255f,
				(rgba8888 & 0xff) / 255f);
	}

	public Color(Color other) {
		set(other.I, other.J, other.K, other.L);
	}

	public Color set(float r, float g, float b, float a) {
		I = r;
		J = g;
		K = b;
		L = a;
		return clamp();
	}

	public Color set(Color other) {
		return set(other.I, other.J, other.K, other.L);
	}

	private Color clamp() {
		I = Math.max(0, Math.min(1, I));
		J = Math.max(0, Math.min(1, J));
		K = Math.max(0, Math.min(1, K));
		L = Math.max(0, Math.min(1, L));
		return this;
	}

	/** cpy */
	public Color d() {
		return new Color(this);
	}

	public Color cpy() {
		return d();
	}

	/** lerp towards target, in place */
	public Color a(Color target, float t) {
		I += t * (target.I - I);
		J += t * (target.J - J);
		K += t * (target.K - K);
		L += t * (target.L - L);
		return clamp();
	}

	/** valueOf: "rrggbb" or "rrggbbaa", an optional leading '#' */
	public static Color a(String hex) {
		if (hex.startsWith("#")) {
			hex = hex.substring(1);
		}
		int r = Integer.parseInt(hex.substring(0, 2), 16);
		int g = Integer.parseInt(hex.substring(2, 4), 16);
		int b = Integer.parseInt(hex.substring(4, 6), 16);
		int a = hex.length() == 8 ? Integer.parseInt(hex.substring(6, 8), 16) : 255;
		return new Color(r / 255f, g / 255f, b / 255f, a / 255f);
	}

	public static Color valueOf(String hex) {
		return a(hex);
	}

	public static int rgba8888(float r, float g, float b, float a) {
		return ((int) (r * 255) << 24) | ((int) (g * 255) << 16) | ((int) (b * 255) << 8) | (int) (a * 255);
	}

	/**
	 * This stub returns RGBA8888, unlike libGDX, whose toIntBits packs ABGR with alpha in the top
	 * byte: opaque blue gives 0x0000ffff here but 0xffff0000 in libGDX.
	 */
	public int toIntBits() {
		return rgba8888(I, J, K, L);
	}

	/** packed ABGR, as vertex colours are */
	public float toFloatBits() {
		int abgr = ((int) (255 * L) << 24) | ((int) (255 * K) << 16) | ((int) (255 * J) << 8) | (int) (255 * I);
		return Float.intBitsToFloat(abgr & 0xfeffffff);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).toIntBits() == toIntBits();
	}

	@Override
	public int hashCode() {
		return toIntBits();
	}

	@Override
	public String toString() {
		return String.format("%08x", toIntBits());
	}
}
