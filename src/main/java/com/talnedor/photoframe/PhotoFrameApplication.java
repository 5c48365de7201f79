package com.talnedor.photoframe;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The manifest's application. It carries state between screens: bitmaps by key (the composed
 * picture travels as "FrameFinal"), the size the frame was composed at, and the text palette.
 */
public class PhotoFrameApplication extends Application {
    /**
     * Palette of the text editor. Index 0 is white: with a background on, TextEditorFragment gives
     * index 0 black text (a white box) and every other entry white text.
     */
    private static final int[] TEXT_COLORS = {Color.WHITE, Color.BLACK, 0xFFE53935, 0xFFFF9800,
            0xFFFFEB3B, 0xFF43A047, 0xFF00BCD4, 0xFF1E88E5, 0xFF8E24AA, 0xFFEC407A, 0xFF795548};

    private static PhotoFrameApplication instance;
    private final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    private int frameWidth, frameHeight;

    /** Set in onCreate, so it is null before the application has started. */
    public static PhotoFrameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    /** Null when nothing is stored under key. */
    public Bitmap getBitmap(String key) {
        return bitmaps.get(key);
    }

    public void clearBitmaps() {
        bitmaps.clear();
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    /** A new list each call, so a caller may change it freely. */
    public ArrayList<Integer> getColorList() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : TEXT_COLORS) {
            colors.add(color);
        }
        return colors;
    }
}
