/*
 * Waits for EditFrameActivity's interstitial to close or fail to load, then opens the save screen
 * through openIfPending, but only while activity.pendingSave is set.
 */
package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Opens the save screen after the ad closes or fails, but only after a save.
 */
class EditFrameAdListener extends AdListener {
    final EditFrameActivity activity;

    EditFrameAdListener(EditFrameActivity editFrameActivity) {
        this.activity = editFrameActivity;
    }

    @Override
    public void onAdClosed() {
        openIfPending();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Both failure overloads take the same path, so the save screen still opens whichever one
        // the ad library calls.
        openIfPending();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        openIfPending();
    }

    @Override
    public void onAdLoaded() {
    }

    private void openIfPending() {
        if (this.activity.pendingSave) {
            // Cleared before opening, so a second callback cannot open the save screen twice.
            this.activity.pendingSave = false;
            this.activity.openSaveActivity();
        }
    }
}
