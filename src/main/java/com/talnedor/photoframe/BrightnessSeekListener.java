/*
 * Every slider move goes through onProgressChanged. It records the value in brightnessProgress and
 * sets a new ColorFilterUtil filter on photoView; the touch callbacks do nothing.
 */
package com.talnedor.photoframe;

import android.widget.SeekBar;

/**
 * Stores the brightness slider value of EditSingleFrameActivity and tints its photo with it.
 */
class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditSingleFrameActivity activity;

    BrightnessSeekListener(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.brightnessProgress = progress;
        // Only the view's drawing is tinted; for example, 75 gives an offset of +50 per channel.
        this.activity.photoView.setColorFilter(ColorFilterUtil.getColorFilter(progress));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
