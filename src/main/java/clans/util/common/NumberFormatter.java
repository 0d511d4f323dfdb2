/*
 * Static helpers that turn numbers into short display strings. formatCompact writes up to three
 * digits of a float followed by a k, M or G suffix. formatDuration reduces milliseconds to one
 * whole unit of seconds, minutes or hours. formatPercent rounds a fraction to a percentage. The
 * only shared state is the static two-decimal pattern, used for values below one, and the digit
 * count.
 */
package clans.util.common;

import java.text.DecimalFormat;

public class NumberFormatter {
    private static DecimalFormat decimalFormat;
    /**
     * Number of digits formatCompact writes for values of one and above.
     */
    private static int fractionDigits = 3;

    static {
        NumberFormatter.decimalFormat = new DecimalFormat("0.00");
    }

    // Formats with up to three significant digits and a k/M/G suffix
    public static String formatCompact(final float value) {
        // Values below one skip the digit loop, and that includes zero and every negative value.
        // Values under 0.01 give "0". The rest get two decimals, with a locale comma turned into a
        // dot, so 0.456f gives "0.46".
        if (value < 1f) {
            Math.round(100.0f * value);
            if (value < 0.01f) {
                return "0";
            }
            return NumberFormatter.decimalFormat.format(value).replace(",", ".");
        }
        // Place value of the leading digit, the largest power of ten not above value. For example,
        // 12345 gives 10000.
        final float log10 = (float) Math.pow(10.0, Math.floor(Math.log10(value)));
        final int unit = 1;
        String suffix;
        float divisor;
        if (value > 1000000000.0f) {
            suffix = "G";
            divisor = 1000000000.0f;
        }
        else if (value > 1000000.0f) {
            suffix = "M";
            divisor = 1000000.0f;
        }
        else if (value > 1000.0f) {
            suffix = "k";
            divisor = 1000.0f;
        }
        else {
            suffix = "";
            divisor = (float) unit;
            if (value < 1.0f) {
                divisor = 0.01f;
            }
        }
        float remaining = value;
        float place = log10;
        final StringBuilder result = new StringBuilder();
        // Zeros and the decimal point are held back here and written only when a later non-zero
        // digit follows. Trailing fractional zeros therefore vanish: 12000 gives "12k", not
        // "12.0k".
        StringBuilder pendingZeros = new StringBuilder();
        boolean pointAdded = false;
        for (int i = 0; i < NumberFormatter.fractionDigits; ++i) {
            // The point is inserted before the first digit whose place value, divided by the
            // suffix divisor, is below one. For 12345 the digits come out as 1, 2, then a point
            // and 3, giving "12.3k".
            if (!pointAdded && place / divisor < 1.0f) {
                result.append(pendingZeros.toString());
                pendingZeros = new StringBuilder();
                pendingZeros.append(".");
                pointAdded = true;
            }
            final int digit = (int) Math.floor(remaining / place);
            if (digit == 0) {
                pendingZeros.append(digit);
            }
            else {
                result.append(pendingZeros.toString());
                pendingZeros = new StringBuilder();
                result.append(digit);
            }
            remaining -= digit * place;
            place /= 10.0f;
        }
        if (!pointAdded && place / divisor < 1.0f) {
            result.append(pendingZeros.toString());
            new StringBuilder().append(".");
        }
        return result.toString() + suffix;
    }

    /**
     * Integer division truncates at every step, and units are never combined. 59999 ms gives
     * "59s", 3599999 ms gives "59m", and 5400000 ms (90 minutes) gives "1h".
     */
    public static String formatDuration(final long millis) {
        final long seconds = millis / 1000L;
        final StringBuilder builder = new StringBuilder();
        String unit;
        if (seconds < 60L) {
            builder.append(seconds);
            unit = "s";
        }
        else {
            final long minutes = seconds / 60L;
            if (minutes < 60L) {
                builder.append(minutes);
                unit = "m";
            }
            else {
                builder.append(minutes / 60L);
                unit = "h";
            }
        }
        builder.append(unit);
        return builder.toString();
    }

    /**
     * Expects a fraction rather than a percentage, so 0.256f gives "26%".
     */
    public static String formatPercent(final float value) {
        return Math.round(value * 100.0f) + "%";
    }
}
