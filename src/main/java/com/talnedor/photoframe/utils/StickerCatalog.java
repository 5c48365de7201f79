package com.talnedor.photoframe.utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Names shared by the three editors: the external-storage folders that saves go to (and My
 * Creations lists), the database nodes of each frame list, and the sticker drawables.
 */
public class StickerCatalog {
    public static final String dualFolder = "DualPhotoFrame";
    public static final String frameFolder = "PhotoFrame";
    /** Dual frames. */
    public static final String DATABASE_PATH = "dualframes";
    /** Single frames. */
    public static final String framesPath = "singleframes";
    public static final String borderNode = "border";
    public static final String overlayNode = "overlay";
    public static final String scratchesNode = "scratches";

    /** Drawable names in res/drawable, in the order the sticker list shows them. */
    public static ArrayList<String> getStickerNames() {
        return new ArrayList<>(Arrays.asList("sticker_heart", "sticker_star", "sticker_sun", "sticker_leaf"));
    }
}
