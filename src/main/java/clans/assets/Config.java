/*
 * Static display settings, plus constants computed once when the class loads.
 */
package clans.assets;

public class Config {
    public static boolean enabled;
    public static int virtualWidth = 1333;
    public static float viewportWidth;
    public static float viewportHeight;
    public static float screenWidth = 2220;
    public static float screenHeight = 1080;
    public static final int scale = (int) Math.pow(2, 1);
    /**
     * This is 0.05 raised to 1/60, about 0.951; multiplying a value by it sixty times leaves 0.05
     * of that value.
     */
    public static final float decayFactor = (float) Math.pow(0.05f, 1f / 60f);
    public static final Float brightness = null;
    public static final float midZoom = (float) Math.sqrt(3) * 1.2f;
}
