/*
 * Turns a part-of-total ratio into a display string such as "33.33%".
 */
package com.ixnomex.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Percentage formatting.
 */
public final class PercentageUtil {

    private PercentageUtil() {
    }

    /**
     * Formats part / total as a percentage with at most two decimals, rounded half up, e.g. 1 of 3 gives
     * "33.33%", 1 of 2 gives "50%". A total of 0 gives "0%".
     */
    public static String calculateAndFormatPercentage(long part, long total) {
        if (total == 0) {
            return "0%";
        }
        // A new format is built per call because DecimalFormat is not thread-safe; its decimal
        // separator follows the JVM's default locale.
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // The division is done in double, so large longs do not overflow; for example, 2 of 3
        // gives 66.666…, which rounds to "66.67%".
        return format.format(part * 100.0d / total) + "%";
    }
}
