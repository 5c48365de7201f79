package com.talnedor.photoframe;

import android.content.Context;
import android.graphics.ColorMatrix;

/**
 * The photo effects as colour matrices for the GPUImage stand-in. Every FilterType has its own
 * matrix, so every effect changes a photo differently. Effects that are spatial in GPUImage
 * (emboss, Kuwahara, sharpen, vignette) get a colour look in their spirit.
 */
public class ImageFilters {
    public enum FilterType {
        LOOKUP_AMATORKA, COLOR_BALANCE, CONTRAST, EMBOSS, EXPOSURE, FALSE_COLOR, GAMMA, HAZE,
        LEVELS_FILTER_MIN, HUE, KUWAHARA, MONOCHROME, POSTERIZE, SATURATION, SEPIA, SHARPEN,
        TONE_CURVE, VIGNETTE
    }

    /** Luminance weights (Rec. 601). */
    private static final float LR = 0.299f, LG = 0.587f, LB = 0.114f;

    /** The full effect of type. */
    public static ColorMatrix createFilter(Context context, FilterType type) {
        switch (type) {
            case LOOKUP_AMATORKA: // faded and warm
                return chain(saturation(0.8f), channels(1.08f, 1.0f, 0.85f, 15, 8, 0));
            case COLOR_BALANCE: // towards blue and green
                return channels(0.95f, 1.0f, 1.1f, -10, 5, 20);
            case CONTRAST:
                return contrast(1.5f);
            case EMBOSS: // flat grey relief
                return grey(0.5f, 64);
            case EXPOSURE:
                return channels(1.6f, 1.6f, 1.6f, 0, 0, 0);
            case FALSE_COLOR: // luminance from dark blue to red
                return new ColorMatrix(new float[]{
                        LR, LG, LB, 0, 0,
                        0, 0, 0, 0, 0,
                        -LR / 2, -LG / 2, -LB / 2, 0, 127.5f,
                        0, 0, 0, 1, 0});
            case GAMMA: // lighter mid-tones
                return channels(1.15f, 1.15f, 1.15f, 20, 20, 20);
            case HAZE: // a light blue veil
                return channels(0.75f, 0.78f, 0.8f, 55, 60, 70);
            case LEVELS_FILTER_MIN: // shadows up, highlights down
                return channels(0.7f, 0.7f, 0.7f, 40, 40, 40);
            case HUE:
                return hue(90);
            case KUWAHARA: // soft and painterly
                return chain(contrast(0.85f), saturation(1.35f));
            case MONOCHROME:
                return saturation(0f);
            case POSTERIZE: // hard, loud colours
                return chain(contrast(2.2f), saturation(1.6f));
            case SATURATION:
                return saturation(2f);
            case SEPIA:
                return new ColorMatrix(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
            case SHARPEN: // crisper
                return chain(contrast(1.2f), saturation(1.15f));
            case TONE_CURVE: // cross-processed
                return channels(1.15f, 1.05f, 0.85f, -10, 0, 35);
            case VIGNETTE: // darker and warm, as the vintage button
            default:
                return channels(0.8f, 0.72f, 0.6f, 10, 5, 0);
        }
    }

    /**
     * The effect at slider strength intensity (0..100): 50 is no change, 100 the full effect of
     * createFilter, and 0 the opposite (for CONTRAST: 0.5, 1 and 1.5 times the contrast).
     */
    public static ColorMatrix createAdjustedFilter(Context context, FilterType type, float intensity) {
        float amount = (intensity - 50f) / 50f;
        float[] effect = createFilter(context, type).getArray();
        float[] result = new ColorMatrix().getArray();
        for (int i = 0; i < result.length; i++) {
            result[i] += amount * (effect[i] - result[i]);
        }
        return new ColorMatrix(result);
    }

    /** Scales each of red, green and blue and then adds an offset (0..255 units). */
    private static ColorMatrix channels(float r, float g, float b, float ro, float go, float bo) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, ro,
                0, g, 0, 0, go,
                0, 0, b, 0, bo,
                0, 0, 0, 1, 0});
    }

    /** Contrast around mid-grey 128. */
    private static ColorMatrix contrast(float c) {
        float offset = 128 * (1 - c);
        return channels(c, c, c, offset, offset, offset);
    }

    /** Grey: luminance times scale plus offset in every channel. */
    private static ColorMatrix grey(float scale, float offset) {
        float r = LR * scale, g = LG * scale, b = LB * scale;
        return new ColorMatrix(new float[]{
                r, g, b, 0, offset,
                r, g, b, 0, offset,
                r, g, b, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix saturation(float s) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(s);
        return matrix;
    }

    /** Rotates the hue by degrees while keeping luminance. */
    private static ColorMatrix hue(float degrees) {
        float cos = (float) Math.cos(Math.toRadians(degrees));
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** first, then second. */
    private static ColorMatrix chain(ColorMatrix first, ColorMatrix second) {
        first.postConcat(second);
        return first;
    }
}
