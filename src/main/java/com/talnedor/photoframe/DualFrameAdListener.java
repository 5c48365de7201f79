/*
 * Opens the frame editor after an ad closes or fails to load, but only when the activity has
 * flagged a saved frame.
 */
package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class DualFrameAdListener extends AdListener {
    final EditDualFrameActivity activity;

    DualFrameAdListener(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    @Override
    public void onAdClosed() {

        if (this.activity.frameSaved) {
            // The flag is cleared before navigating, so one save cannot trigger a second
            // openEditFrameActivity call through the other callback.
            this.activity.frameSaved = false;
            this.activity.openEditFrameActivity();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (this.activity.frameSaved) {
            this.activity.frameSaved = false;
            this.activity.openEditFrameActivity();
        }
    }

    @Override
    public void onAdLoaded() {
    }
}
