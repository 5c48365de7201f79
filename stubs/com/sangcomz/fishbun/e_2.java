// Stands in for FishBun's picker settings. The system image picker has its own look, so the
// album-screen settings (colours, span counts, texts) are only taken; a() opens the system picker
// (ACTION_PICK, image/*) for a result.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

public class e_2 {
    /** The request code the picker result comes back with. */
    private static final int REQUEST_CODE = 27;

    private final Activity activity;
    private int maxCount = 1;
    private String title;

    e_2(Activity activity) {
        this.activity = activity;
    }

    /** Opens the system image picker. */
    public void a() {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Most pictures that can be picked. */
    public e_2 b(int count) {
        maxCount = count;
        return this;
    }

    /** Picker title. */
    public e_2 a(String text) {
        title = text;
        return this;
    }

    public e_2 c(int count) {
        return this;
    }

    public e_2 d(int spanCount) {
        return this;
    }

    public e_2 a(int color) {
        return this;
    }

    public e_2 a(int color, int statusBarColor, boolean lightStatusBar) {
        return this;
    }

    public e_2 a(int albumSpan, int pictureSpan) {
        return this;
    }

    public e_2 a(boolean flag) {
        return this;
    }

    public e_2 b(boolean flag) {
        return this;
    }

    public e_2 c(boolean flag) {
        return this;
    }

    public e_2 d(boolean flag) {
        return this;
    }

    public e_2 b(String text) {
        return this;
    }

    public e_2 c(String text) {
        return this;
    }

    public e_2 d(String text) {
        return this;
    }
}
