package com.talnedor.photoframe;

import android.graphics.ColorMatrixColorFilter;

/**
 * Brightness for the sliders (0..100).
 */
public class ColorFilterUtil {
    /**
     * Adds (progress - 50) * 2 to red, green and blue: 50 changes nothing, 0 darkens by 100 and
     * 100 brightens by 100. Alpha is left alone.
     */
    public static ColorMatrixColorFilter getColorFilter(int progress) {
        float offset = (progress - 50) * 2f;
        return new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }
}
