/*
 * Converts 700 dp to whole pixels by system display density, rounding to nearest: density 2.0
 * gives 1400.
 */
package com.tools.pay;

import android.content.res.Resources;

public final class DimensionUtils {

    public static final int get700dpInPixels() {
        return (int) (Resources.getSystem().getDisplayMetrics().density * 700.0f + 0.5f);
    }
}
