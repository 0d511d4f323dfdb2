/*
 * Scales size by 0.33 over the square root of the text length: four characters at size 30 give
 * 4.95.
 */
package clans.util.common;

public class TextScale {
    public static float scaleForText(final String text, final float size) {
        return size / (float) Math.sqrt(text.length()) * 0.33f;
    }
}
