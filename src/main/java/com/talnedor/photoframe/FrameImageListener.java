/*
 * Glide callback for the frame image. On success it hides the progress bar and makes one
 * placeholder slot visible for each of the two photos, choosing the slots from the activity's
 * directory code; a failed load only shows a long toast. This file only makes slots visible and
 * never hides them, so earlier visibility is kept.
 */
package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

class FrameImageListener implements RequestListener<Drawable> {
    final EditDualFrameActivity activity;

    FrameImageListener(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Index of the matched directory code, or -1 when none matches; the second switch reads
        // it.
        byte b;
        // 8 is View.GONE.
        this.activity.progressBar.setVisibility(8);
        // directory must be non-null, since hashCode is called on it directly.
        String str = this.activity.directory;
        // A hand-written string switch: each case value is the hashCode of the literal it tests,
        // and equals rules out collisions. When equals fails, control falls into the next case's
        // check and, because no other literal shares that hash, ends at default.
        switch (str.hashCode()) {
            case 99:
                if (str.equals("c")) {
                    b = 7;
                    break;
                }
            case 3136:
                if (str.equals("bb")) {
                    b = 5;
                    break;
                }
            case 3137:
                if (str.equals("bc")) {
                    b = 4;
                    break;
                }
            case 3154:
                if (str.equals("bt")) {
                    b = 3;
                    break;
                }
            case 3167:
                if (str.equals("cb")) {
                    b = 8;
                    break;
                }
            case 3177:
                if (str.equals("cl")) {
                    b = 11;
                    break;
                }
            case 3183:
                if (str.equals("cr")) {
                    b = 12;
                    break;
                }
            case 3185:
                if (str.equals("ct")) {
                    b = 6;
                    break;
                }
            case 3447:
                if (str.equals("lc")) {
                    b = 13;
                    break;
                }
            case 3462:
                if (str.equals("lr")) {
                    b = 9;
                    break;
                }
            case 3642:
                if (str.equals("rl")) {
                    b = 10;
                    break;
                }
            case 3694:
                if (str.equals("tb")) {
                    b = 2;
                    break;
                }
            case 3695:
                if (str.equals("tc")) {
                    b = 1;
                    break;
                }
            case 3712:
                if (str.equals("tt")) {
                    b = 0;
                    break;
                }
            // Any other code, a single letter other than "c" or an unlisted pair, leaves every
            // slot as it was.
            default:
                b = -1;
                break;
        }
        // 0 is View.VISIBLE. Each code turns on one slot from the first set and one from the
        // second. For example, "tb" gives b 2 and shows topSlot1 and bottomSlot2, while "c" gives
        // 7 and shows both ad slots.
        switch (b) {
            case 0:
                this.activity.topSlot1.setVisibility(0);
                this.activity.topSlot2.setVisibility(0);
                break;
            case 1:
                this.activity.topSlot1.setVisibility(0);
                this.activity.adSlot2.setVisibility(0);
                break;
            case 2:
                this.activity.topSlot1.setVisibility(0);
                this.activity.bottomSlot2.setVisibility(0);
                break;
            case 3:
                this.activity.bottomSlot1.setVisibility(0);
                this.activity.topSlot2.setVisibility(0);
                break;
            case 4:
                this.activity.bottomSlot1.setVisibility(0);
                this.activity.adSlot2.setVisibility(0);
                break;
            case 5:
                this.activity.bottomSlot1.setVisibility(0);
                this.activity.bottomSlot2.setVisibility(0);
                break;
            case 6:
                this.activity.adSlot1.setVisibility(0);
                this.activity.topSlot2.setVisibility(0);
                break;
            case 7:
                this.activity.adSlot1.setVisibility(0);
                this.activity.adSlot2.setVisibility(0);
                break;
            case 8:
                this.activity.adSlot1.setVisibility(0);
                this.activity.bottomSlot2.setVisibility(0);
                break;
            // The side codes pair slots differently: "lr" shows both left slots, "rl" both right
            // slots, "cl" shows adSlot1 with rightSlot2, and "cr" shows adSlot1 with leftSlot2.
            case 9:
                this.activity.leftSlot1.setVisibility(0);
                this.activity.leftSlot2.setVisibility(0);
                break;
            case 10:
                this.activity.rightSlot1.setVisibility(0);
                this.activity.rightSlot2.setVisibility(0);
                break;
            case 11:
                this.activity.adSlot1.setVisibility(0);
                this.activity.rightSlot2.setVisibility(0);
                break;
            case 12:
                this.activity.adSlot1.setVisibility(0);
                this.activity.leftSlot2.setVisibility(0);
                break;
            case 13:
                this.activity.leftSlot1.setVisibility(0);
                this.activity.adSlot2.setVisibility(0);
                break;
        }
        // Returning false lets Glide go on to set the drawable on its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean isFirstResource) {
        // Toast duration 1 is LENGTH_LONG; returning false lets Glide apply its normal error
        // handling to the target.
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", 1).show();
        return false;
    }
}
