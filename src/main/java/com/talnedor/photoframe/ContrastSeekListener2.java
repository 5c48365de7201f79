package com.talnedor.photoframe;

import android.widget.SeekBar;

/**
 * Stores the contrast slider value of EditSingleFrameActivity and reapplies CONTRAST with it to
 * the working bitmap.
 */
class ContrastSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final EditSingleFrameActivity activity;

    ContrastSeekListener2(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.contrastProgress = progress;
        // The slider progress is passed on unscaled as a float, so 50 becomes 50.0f.
        this.activity.applyFilterWithIntensity(ImageFilters.FilterType.CONTRAST, (float) progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
