package com.talnedor.photoframe;

import android.widget.SeekBar;

/**
 * Sets the opacity of the scratches layer of EditFrameActivity from its slider: 0 is transparent,
 * 100 (the slider's max) fully opaque.
 */
class ScratchesSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditFrameActivity activity;

    ScratchesSeekBarListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.frameScratchesImage.setAlpha(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
