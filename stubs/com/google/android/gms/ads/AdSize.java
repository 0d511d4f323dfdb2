// Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard banner. */
    public static final AdSize a = new AdSize(320, 50);
    /** The medium rectangle. */
    public static final AdSize c = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
