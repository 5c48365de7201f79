// Stands in for FishBun's picker settings. The system image picker has its own look, so the
// album-screen settings (colours, span counts, texts) are only taken; startAlbum() opens the system picker
// (ACTION_PICK, image/*) for a result.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

public class FishBunCreator {
    /** The request code the picker result comes back with. */
    private static final int REQUEST_CODE = 27;

    private final Activity activity;
    private int maxCount = 1;
    private String title;

    FishBunCreator(Activity activity) {
        this.activity = activity;
    }

    /** Opens the system image picker. */
    public void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Most pictures that can be picked. */
    public FishBunCreator b(int count) {
        maxCount = count;
        return this;
    }

    /** Picker title. */
    public FishBunCreator a(String text) {
        title = text;
        return this;
    }

    public FishBunCreator c(int count) {
        return this;
    }

    public FishBunCreator d(int spanCount) {
        return this;
    }

    public FishBunCreator a(int color) {
        return this;
    }

    public FishBunCreator a(int color, int statusBarColor, boolean lightStatusBar) {
        return this;
    }

    public FishBunCreator a(int albumSpan, int pictureSpan) {
        return this;
    }

    public FishBunCreator a(boolean flag) {
        return this;
    }

    public FishBunCreator b(boolean flag) {
        return this;
    }

    public FishBunCreator c(boolean flag) {
        return this;
    }

    public FishBunCreator d(boolean flag) {
        return this;
    }

    public FishBunCreator b(String text) {
        return this;
    }

    public FishBunCreator c(String text) {
        return this;
    }

    public FishBunCreator d(String text) {
        return this;
    }
}
