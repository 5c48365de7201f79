/*
 * Routes the contrast slider to whichever of the two photos is selected. It stores the new
 * progress in that photo's contrast field and has the activity re-filter that photo's bitmap at
 * that strength.
 */
package com.talnedor.photoframe;

import android.graphics.Bitmap;
import android.widget.SeekBar;

class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditDualFrameActivity activity;

    ContrastSeekListener(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        EditDualFrameActivity editDualFrameActivity;
        float f;
        ImageFilters.FilterType filterType;
        Bitmap bitmap;
        // A selectedPhoto of 1 picks the first photo; any other value, not only 2, falls through
        // to the second.
        if (this.activity.selectedPhoto == 1) {
            activity.contrast1 = progress;
            f = (float) activity.contrast1;
            filterType = ImageFilters.FilterType.CONTRAST;
            bitmap = activity.photo1Bitmap;
            editDualFrameActivity = activity;
        } else {
            activity.contrast2 = progress;
            f = (float) activity.contrast2;
            filterType = ImageFilters.FilterType.CONTRAST;
            bitmap = activity.photo2Bitmap;
            editDualFrameActivity = activity;
        }
        // Progress is passed unscaled, so a slider value of 40 becomes intensity 40f.
        editDualFrameActivity.applyEffectWithIntensity(filterType, f, bitmap);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
