/*
 * Routes the brightness slider to the selected photo. It stores progress in brightness1 or
 * brightness2 and tints that photo's ImageView with a color filter built from the progress, which
 * leaves the bitmap unchanged.
 */
package com.talnedor.photoframe;

import android.widget.ImageView;
import android.widget.SeekBar;

class DualFilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditDualFrameActivity activity;

    DualFilterSeekListener(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        ImageView photoView;
        // 1 selects the first photo; any other value selects the second.
        if (this.activity.selectedPhoto == 1) {
            this.activity.brightness1 = progress;
            photoView = this.activity.photoView1;
        } else {
            this.activity.brightness2 = progress;
            photoView = this.activity.photoView2;
        }
        photoView.setColorFilter(ColorFilterUtil.getColorFilter(progress));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
