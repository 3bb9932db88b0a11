package com.quarolia.zsdksyxj;

public final class R$styleable {
    /**
     * Index of backgroundLayout within WatermarkSuitView, for TypedArray getters.
     */
    public static final int WatermarkSuitView_backgroundLayout = 0;
    /**
     * Attribute IDs. Their order fixes the index constants above.
     */
    public static final int[] WatermarkSuitView = new int[]{2130968662};

    private R$styleable() {
    }
}
