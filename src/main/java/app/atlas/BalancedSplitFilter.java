/*
 * Rewrites each pixel with L above zero so that the spread between its smallest and largest I, J
 * and K channel moves to a new low and high, chosen from the pixel's rank among all pixels.
 * spherize first runs computeStats, which fills the four weights from image averages when weightA
 * is null. It then runs applyRanges, which reads those weights to build binominalX and binomialY.
 * With no weights given, the reverse order would fail on unboxing null. Pixels with L at or below
 * zero keep the transparent fill of the new pixmap, and the input pixmap is disposed.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Remaps the channel range of every visible pixel. The lowest and highest channel values of all pixels are ranked,
 * a randomized rank within each group of equal values is mapped through two distributions to a new low and high value,
 * and the pixel's channels are rescaled into that new range.
 */

public class BalancedSplitFilter extends NoiseMap {

    /**
     * Optional scale for the b_2 arguments. When null, applyRanges uses the weights directly with
     * fixed factors instead of normalizing each pair against total.
     */
    private Float total;
    /**
     * weightA and weightB feed binominalX, and weightC and weightD feed binomialY. If weightA is
     * null, computeStats replaces all four.
     */
    private Float weightA;
    private Float weightB;
    private Float weightC;
    private Float weightD;

    /**
     * One visible pixel: its coordinates, its lowest and highest channel, and the span of sorted
     * positions its value shares with equal values. The same Bucket object sits in both byX and
     * byY, so spans written through either list land on one object.
     */
    class Bucket {
        /**
         * First and last position in byX of the run of buckets sharing this lowValue.
         */
        public int lowIndexX;
        public int highIndexX;
        /**
         * First and last position in byY of the run of buckets sharing this highValue.
         */
        public int lowIndexY;
        public int highIndexY;

        /**
         * Pixel coordinates in the source and target pixmaps, not ranks.
         */
        public int indexX;
        public int indexY;

        public float lowValue;
        public float highValue;

        public Bucket(int indexX, int indexY, float lowValue, float highValue) {
            this.indexX = indexX;
            this.indexY = indexY;
            this.lowValue = lowValue;
            this.highValue = highValue;
        }
    }

    public BalancedSplitFilter(Float total, Float weightA, Float weightB, Float weightC, Float weightD) {
        this.weightA = weightA;
        this.weightB = weightB;
        this.weightC = weightC;
        this.weightD = weightD;
        this.total = total;
    }

    /**
     * Sets default weights from the average low and high channel values and prints
     * method-of-moments estimates for the lows, highs and spreads.
     */
    private void computeStats(Pixmap pixmap) {
        int counter = 0;
        float avgLow = 0;
        float avgHigh = 0;
        float avgSpread = 0;
        List<Float> lows = new ArrayList<Float>();
        List<Float> highs = new ArrayList<Float>();
        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                Color pixel = new Color(pixmap.getPixel(x, y));
                // Pixels with L at or below zero take no part in the statistics.
                if (pixel.L <= 0)
                    continue;
                else {
                    // low ends as min(I, J, K, 1) and high as max(I, J, K, 0). Channels (0.2, 0.7,
                    // 0.5) give low 0.2 and high 0.7.
                    float low = pixel.I < 1 ? pixel.I : 1f;
                    float high = pixel.I > 0 ? pixel.I : 0f;
                    low = pixel.J < low ? pixel.J : low;
                    high = pixel.J > high ? pixel.J : high;
                    low = pixel.K < low ? pixel.K : low;
                    high = pixel.K > high ? pixel.K : high;
                    counter++;
                    avgLow += low;
                    avgHigh += high;
                    avgSpread += high - low;
                    lows.add(low);
                    highs.add(high);

                }
            }
        }
        // With no visible pixels there is nothing to average, and the weights stay as they are.
        if (counter == 0)
            return;
        avgLow = avgLow / counter;
        avgHigh = avgHigh / counter;
        // Defaults are filled only when weightA is null, and then all four are replaced. Averages
        // 0.2 and 0.7 give 0.2, 0.8, 0.7 and 0.3.
        if (weightA == null) {
            weightA = avgLow;
            weightB = 1 - avgLow;
            weightC = avgHigh;
            weightD = 1 - avgHigh;
        }
        avgSpread = avgSpread / counter;
        // Variances divide by the count, not by the count minus one.
        float varianceLow = 0;
        for (Float low : lows)
            varianceLow += Math.pow(low - avgLow, 2);
        float varianceHigh = 0;
        for (Float high : highs)
            varianceHigh += Math.pow(high - avgHigh, 2);
        int index = 0;
        float varianceSpread = 0;
        // lows and highs were filled in step, so the same index pairs one pixel's low with its
        // high.
        for (Float low : lows) {
            Float high = highs.get(index);
            varianceSpread += Math.pow(high - low - avgSpread, 2);
            index++;
        }
        varianceLow = varianceLow / counter;
        varianceHigh = varianceHigh / counter;
        varianceSpread = varianceSpread / counter;
        float invertedAvgLow = 1 - avgLow;
        float invertedAvgHigh = 1 - avgHigh;
        float invertedAvgSpread = 1 - avgSpread;

        // Each printed pair is m(m(1-m)/v - 1) and (1-m)(m(1-m)/v - 1) for mean m and variance v.
        // With m 0.2 and v 0.01 it prints 3.0 and 12.0. A zero variance gives Infinity or NaN
        // through float division, not an exception, and nothing here changes state.
        System.out.println((avgLow * avgLow * invertedAvgLow - varianceLow * avgLow) / varianceLow + " " +
                (avgLow * invertedAvgLow * invertedAvgLow - invertedAvgLow * varianceLow) / varianceLow + " " +
                (avgHigh * avgHigh * invertedAvgHigh - varianceHigh * avgHigh) / varianceHigh + " " +
                (avgHigh * invertedAvgHigh * invertedAvgHigh - invertedAvgHigh * varianceHigh) / varianceHigh + " " +
                (avgSpread * avgSpread * invertedAvgSpread - varianceSpread * avgSpread) / varianceSpread + " " +
                (avgSpread * invertedAvgSpread * invertedAvgSpread - invertedAvgSpread * varianceSpread) / varianceSpread);
    }

    /**
     * Ranks every visible pixel twice, by lowValue in byX and by highValue in byY, and gives equal
     * values a shared span of ranks. An averaged random rank from that span becomes a fraction of
     * the pixel count. That fraction goes through binominalX and binomialY, and the pixel's
     * channels are rescaled into the result.
     */
    private void applyRanges(Pixmap pixmap, Pixmap newImage) {

        List<Bucket> byX = new ArrayList<Bucket>();
        List<Bucket> byY = new ArrayList<Bucket>();

        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                Color pixel = new Color(pixmap.getPixel(x, y));
                if (pixel.L <= 0)
                    continue;
                else {
                    float low = pixel.I < 1 ? pixel.I : 1f;
                    float high = pixel.I > 0 ? pixel.I : 0f;
                    low = pixel.J < low ? pixel.J : low;
                    high = pixel.J > high ? pixel.J : high;
                    low = pixel.K < low ? pixel.K : low;
                    high = pixel.K > high ? pixel.K : high;
                    Bucket bucket = new Bucket(x, y, low, high);
                    byX.add(bucket);
                    byY.add(bucket);
                }
            }
        }
        // With no visible pixels there is nothing to rank, and the weights may still be null, so
        // stopping here avoids touching them.
        if (byX.isEmpty())
            return;
        // Ascending sorts make equal values contiguous, which the run detection below depends on.
        Collections.sort(byX, new Comparator<Bucket>() {
            @Override
            public int compare(Bucket left, Bucket right) {
                return Float.valueOf(left.lowValue).compareTo(right.lowValue);
            }
        });
        Collections.sort(byY, new Comparator<Bucket>() {
            @Override
            public int compare(Bucket left, Bucket right) {
                return Float.valueOf(left.highValue).compareTo(right.highValue);
            }
        });

        org.apache.a.b.b.b_2 binominalX;
        org.apache.a.b.b.b_2 binomialY;

        // With total set, each weight pair becomes shares of total: total 10 with weights 0.2 and
        // 0.8 gives 2 and 8.
        if (total != null) {
            binominalX = new org.apache.a.b.b.b_2(total * weightA / (weightA + weightB), total * weightB / (weightA + weightB));
            binomialY = new org.apache.a.b.b.b_2(total * weightC / (weightC + weightD), total * weightD / (weightC + weightD));
        } else {
            // Without total the weights are used as they are, scaled by the fixed factors 0.75,
            // 0.5 and 0.375.
            binominalX = new org.apache.a.b.b.b_2(weightA * 0.75f, weightB);
            binomialY = new org.apache.a.b.b.b_2(weightC * 0.5f, weightD * 0.5f * 0.75f);
        }
        int index = 0;
        Float lastLow = null;
        Integer timesReported = null;
        // Every bucket in a run of equal lowValue ends with lowIndexX at the run's first position
        // and highIndexX at its last. Sorted lows 0.1, 0.3, 0.3, 0.5 give spans 0-0, 1-2, 1-2 and
        // 3-3.
        for (Bucket bucket : byX) {
            bucket.lowIndexX = index;
            if (lastLow == null) {
                lastLow = bucket.lowValue;
                timesReported = index;
            } else if (lastLow != bucket.lowValue) {
                // lastLow is a Float and lowValue a float, so the test compares values after
                // unboxing, not references. On a change, the finished run at positions
                // timesReported to index - 1 gets its shared span.
                for (int i = timesReported; i < index; i++)
                    byX.get(i).lowIndexX = timesReported;
                for (int i = timesReported; i < index; i++)
                    byX.get(i).highIndexX = index - 1;
                lastLow = bucket.lowValue;
                timesReported = index;
            }
            index++;
        }
        // This closes the final run, which the loop never reaches. There is at least one
        // visible pixel here, so timesReported is set.
        for (int i = timesReported; i < index; i++)
            byX.get(i).lowIndexX = timesReported;
        for (int i = timesReported; i < index; i++)
            byX.get(i).highIndexX = index - 1;
        // The same pass over byY by highValue fills lowIndexY and highIndexY. index again ends at
        // the visible pixel count.
        index = 0;
        Float lastHigh = null;
        timesReported = null;
        for (Bucket bucket : byY) {
            bucket.lowIndexY = index;
            if (lastHigh == null) {
                lastHigh = bucket.highValue;
                timesReported = index;
            } else if (lastHigh != bucket.highValue) {
                for (int i = timesReported; i < index; i++)
                    byY.get(i).highIndexY = index - 1;
                for (int i = timesReported; i < index; i++)
                    byY.get(i).lowIndexY = timesReported;
                lastHigh = bucket.highValue;
                timesReported = index;
            }
            index++;
        }
        for (int i = timesReported; i < index; i++)
            byY.get(i).highIndexY = index - 1;
        for (int i = timesReported; i < index; i++)
            byY.get(i).lowIndexY = timesReported;
        Random random = new Random();
        // Buckets are visited in byX order, but each already carries both its X and Y spans
        // because the objects are shared.
        for (Bucket bucket : byX) {
            // average of ten random ranks within the group of equal values
            float sumX = 0;
            float sumY = 0;
            // Averaging ten draws gives a fractional rank inside the run, so equal values spread
            // over the run's positions instead of all taking its first.
            for (int i = 0; i < 10; i++) {
                // The equality check avoids nextInt(0), which throws. Otherwise draws fall in
                // [lowIndex, highIndex].
                sumX += bucket.lowIndexX + (bucket.highIndexX == bucket.lowIndexX ? 0 : random.nextInt(bucket.highIndexX - bucket.lowIndexX + 1));
                sumY += bucket.lowIndexY + (bucket.highIndexY == bucket.lowIndexY ? 0 : random.nextInt(bucket.highIndexY - bucket.lowIndexY + 1));
            }
            // The averaged rank r lies between 0 and n - 1 for n visible pixels, so (r + 1) / (n +
            // 1) stays strictly between 0 and 1. With n 4 and r 1.5 the argument is 0.5.
            float newLow = (float) binominalX.a((sumX / 10 + 1) / (index + 1));
            float newHigh = (float) binomialY.a((sumY / 10 + 1) / (index + 1));
            // The swap guarantees that newLow is not above newHigh for the rescale below.
            if (newLow > newHigh) {
                float temp = newLow;
                newLow = newHigh;
                newHigh = temp;
            }
            Color pixel = new Color(pixmap.getPixel(bucket.indexX, bucket.indexY));
            // With no spread in the pixel or in the new range, the channels are scaled so the
            // largest becomes newHigh while their ratios hold. For example, (0.4, 0.4, 0.4) with
            // newHigh 0.8 becomes (0.8, 0.8, 0.8).
            if (!(bucket.highValue > bucket.lowValue && newHigh > newLow)) {
                float highestValue = pixel.I;
                if (pixel.J > highestValue) highestValue = pixel.J;
                if (pixel.K > highestValue) highestValue = pixel.K;

                pixel.I = pixel.I * newHigh / highestValue;
                pixel.J = pixel.J * newHigh / highestValue;
                pixel.K = pixel.K * newHigh / highestValue;
            } else {
                // Each channel keeps its relative position, moving from [lowValue, highValue] to
                // [newLow, newHigh]. Low 0.2, high 0.6 and channel 0.4 with a new range of 0.1 to
                // 0.9 give 0.5.
                float iRatio = (pixel.I - bucket.lowValue) / (bucket.highValue - bucket.lowValue);
                float jRatio = (pixel.J - bucket.lowValue) / (bucket.highValue - bucket.lowValue);
                float kRatio = (pixel.K - bucket.lowValue) / (bucket.highValue - bucket.lowValue);
                pixel.I = (iRatio * Math.abs(newHigh - newLow)) + newLow;
                pixel.J = (jRatio * Math.abs(newHigh - newLow)) + newLow;
                pixel.K = (kRatio * Math.abs(newHigh - newLow)) + newLow;
            }
            // L is carried over unchanged, and the Blending.None set in spherize makes the pixel
            // replace the fill rather than blend with it.
            newImage.setColor(pixel);
            newImage.drawPixel(bucket.indexX, bucket.indexY);

        }
    }

    /**
     * Returns a new RGBA8888 pixmap and disposes the input, so callers must not use the passed
     * pixmap afterwards.
     */
    @Override
    public Pixmap spherize(Pixmap pixmap, int radius, float amount, Attributes soil) {
        Pixmap newImage = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
        newImage.setBlending(Pixmap.Blending.None);
        // Pixels that applyRanges skips keep this transparent white.
        newImage.setColor(new Color(1, 1, 1, 0));
        newImage.fill();

        computeStats(pixmap);
        applyRanges(pixmap, newImage);

        pixmap.dispose();

        return newImage;
    }
}
