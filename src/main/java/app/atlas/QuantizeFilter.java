/*
 * Reduces the colors of pixels with nonzero L to at most groupLimit averages. All such pixels
 * start in one ColorGroup. The loop repeatedly takes the group with the largest pixel count times
 * total variance and splits it at the mean of one channel, until the limit is reached or that
 * group can split no further. Each group's pixels are then redrawn with its mean color, in place
 * on the input pixmap, which is returned rather than disposed.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuantizeFilter extends NoiseMap {
    /**
     * Pixel defines no equals or hashCode, so sets of Pixel hold objects by identity and pixels
     * with equal values are never merged.
     */
    class Pixel {

        public final int x;
        public final int y;
        public final Color color;
        public final int alpha;
        public final int red;
        public final int green;
        public final int blue;

        public Pixel(int x, int y, int color) {
            super();
            this.x = x;
            this.y = y;
            this.color = new Color(color);
            // The packed int is read as four 8-bit fields, from the highest byte down.
            this.alpha = (color >> 24) & 0xFF;
            this.red = (color >> 16) & 0xFF;
            this.green = (color >> 8) & 0xFF;
            this.blue = color & 0xFF;
        }
    }

    /**
     * rSplits to aSplits count how often each channel was split along this group's line of
     * descent. A channel at 8 is no longer chosen.
     */
    class ColorGroup {
        private Set<Pixel> pixels = new HashSet<Pixel>();
        public short rSplits = 0;
        public short gSplits = 0;
        public short bSplits = 0;
        public short aSplits = 0;
        public float meanR = 0;
        public float meanG = 0;
        public float meanB = 0;
        public float meanA = 0;
        public float varianceR = 0;
        public float varianceG = 0;
        public float varianceB = 0;
        public float varianceA = 0;
        public float totalVariance = 0;

        public ColorGroup() {
        }

        /**
         * Copies only the split counters. Pixels and statistics start empty and zero until split
         * fills them.
         */
        public ColorGroup(ColorGroup colorGroup) {
            this.rSplits = colorGroup.rSplits;
            this.gSplits = colorGroup.gSplits;
            this.bSplits = colorGroup.bSplits;
            this.aSplits = colorGroup.aSplits;

        }


        /**
         * Divides by the pixel count, so an empty group would give NaN. Groups that reach the
         * drawing loop in spherize are never empty.
         */
        public Color average() {
            float red = 0;
            float green = 0;
            float blue = 0;
            float alpha = 0;
            for (Pixel pixel : pixels) {
                red += pixel.color.I;
                green += pixel.color.J;
                blue += pixel.color.K;
                alpha += pixel.color.L;
            }
            red = red / pixels.size();
            green = green / pixels.size();
            blue = blue / pixels.size();
            alpha = alpha / pixels.size();
            Color result = new Color(red, green, blue, alpha);
            return result;
        }

        public void add(Pixel pixel) {
            pixels.add(pixel);
        }

        /**
         * Computes the population mean and variance of each channel and sums the variances into
         * totalVariance. An empty group leaves everything at zero.
         */
        public void computeVariations() {
            System.out.println("Calculate variations");
            meanR = 0;
            meanG = 0;
            meanB = 0;
            meanA = 0;
            varianceR = 0;
            varianceG = 0;
            varianceB = 0;
            varianceA = 0;
            totalVariance = 0;
            if (pixels.isEmpty())
                return;
            for (Pixel pixel : pixels) {
                meanR += pixel.color.I;
                meanG += pixel.color.J;
                meanB += pixel.color.K;
                meanA += pixel.color.L;
            }
            meanR /= pixels.size();
            meanG /= pixels.size();
            meanB /= pixels.size();
            meanA /= pixels.size();

            for (Pixel pixel : pixels) {
                varianceR += Math.pow(pixel.color.I - meanR, 2);
                varianceG += Math.pow(pixel.color.J - meanG, 2);
                varianceB += Math.pow(pixel.color.K - meanB, 2);
                varianceA += Math.pow(pixel.color.L - meanA, 2);
            }
            varianceR /= pixels.size();
            varianceG /= pixels.size();
            varianceB /= pixels.size();
            varianceA /= pixels.size();
            totalVariance = varianceR + varianceG + varianceB + varianceA;
            System.out.println("Calculate variations done");
        }

        /**
         * Moves pixels strictly below one channel's mean into a new group and keeps the rest. A
         * channel wins only if it is under 8 splits and its variance is strictly greater than that
         * of each later channel still under 8. Variances R 0.02, G 0.05, B 0.01 and A 0 pick G.
         * Ties fall through to the next channel. A is taken whenever the others lose and aSplits
         * is below 8.
         */
        public ColorGroup split() {
            Set<Pixel> splitA = new HashSet<Pixel>();
            Set<Pixel> splitB = new HashSet<Pixel>();
            if (rSplits < 8 && (gSplits >= 8 || varianceR > varianceG) && (bSplits >= 8 || varianceR > varianceB) && (aSplits >= 8 || varianceR > varianceA)) {
                System.out.println("Split R");
                for (Pixel pixel : pixels) {
                    if (pixel.color.I < meanR)
                        splitA.add(pixel);
                    else
                        splitB.add(pixel);
                }
                rSplits++;
                System.out.println("Split R done");
            } else if (gSplits < 8 && (bSplits >= 8 || varianceG > varianceB) && (aSplits >= 8 || varianceG > varianceA)) {
                System.out.println("Split G");
                for (Pixel pixel : pixels) {
                    if (pixel.color.J < meanG)
                        splitA.add(pixel);
                    else
                        splitB.add(pixel);
                }
                gSplits++;
                System.out.println("Split G done");
            } else if (bSplits < 8 && (aSplits >= 8 || varianceB > varianceA)) {
                System.out.println("Split B");
                for (Pixel pixel : pixels) {
                    if (pixel.color.K < meanB)
                        splitA.add(pixel);
                    else
                        splitB.add(pixel);
                }
                bSplits++;
                System.out.println("Split B done");
            } else if (aSplits < 8) {
                System.out.println("Split A");
                for (Pixel pixel : pixels) {
                    if (pixel.color.L < meanA)
                        splitA.add(pixel);
                    else
                        splitB.add(pixel);
                }
                aSplits++;
                System.out.println("Split A done");
            } else {
                System.out.println("Split null");
                // Reached only when all four counters are at 8.
                return null;
            }
            // The counter was raised before this copy, so both halves carry it.
            ColorGroup newGroup = new ColorGroup(this);
            // When every pixel falls on one side, as with a zero-variance channel, the group keeps
            // its pixels and statistics and only the counter advances. The returned group is
            // empty, and repeated calls step through the channels until null.
            if (splitA.isEmpty() || splitB.isEmpty()) {
                System.out.println("Split empty");
            } else {
                newGroup.pixels = splitA;
                pixels = splitB;
                newGroup.computeVariations();
                computeVariations();
            }
            return newGroup;
        }
    }

    private int groupLimit;

    public QuantizeFilter(int groupLimit) {
        this.groupLimit = groupLimit;
    }


    @Override
    public Pixmap spherize(Pixmap pixmap, int radius, float amount, Attributes soil) {
        // repeatedly splits the group with the highest size-weighted variance
        List<ColorGroup> colorGroups = new ArrayList<ColorGroup>();
        ColorGroup colorGroup = new ColorGroup();
        colorGroups.add(colorGroup);
        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                Pixel pixel = new Pixel(x, y, pixmap.getPixel(x, y));
                if (pixel.color.L != 0)
                    colorGroup.add(pixel);
            }
        }
        // With no pixel of nonzero L, the input comes back untouched.
        if (colorGroup.pixels.isEmpty()) return pixmap;

        colorGroup.computeVariations();
        while (colorGroups.size() < groupLimit) {
            ColorGroup splitCandidate = null;
            Float splitCandidateVariance = null;
            for (ColorGroup group : colorGroups) {
                // Weighting variance by size lets a large, mildly varied group outrank a small,
                // widely varied one.
                float score = group.pixels.size() * group.totalVariance;
                // Strict < keeps the earliest group on ties. The list is never empty, so the first
                // pass always sets splitCandidate.
                if (splitCandidateVariance == null || splitCandidateVariance < score) {
                    splitCandidateVariance = score;
                    splitCandidate = group;
                }
            }
            ColorGroup newGroup = splitCandidate.split();
            // A null from the top-scoring group ends the loop, and no other group is tried.
            if (newGroup == null)
                break;
            System.out.println("new group: " + newGroup.pixels.size());
            // One-sided splits return empty groups, and leaving them out keeps every listed group
            // nonempty.
            if (!newGroup.pixels.isEmpty())
                colorGroups.add(newGroup);
            System.out.println("groups: " + colorGroups.size());
        }
        // Blending.None makes each drawn pixel take the average, L included, instead of
        // compositing over the old value. SourceOver is set afterwards.
        pixmap.setBlending(Pixmap.Blending.None);
        for (ColorGroup group : colorGroups) {
            pixmap.setColor(group.average());
            for (Pixel pixel : group.pixels) {
                pixmap.drawPixel(pixel.x, pixel.y);
            }
        }
        pixmap.setBlending(Pixmap.Blending.SourceOver);
        return pixmap;
    }

}
