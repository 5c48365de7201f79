package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Opens the frame editor after the ad closes or fails, but only when a save is waiting for it.
 */
class InterstitialAdListener extends AdListener {
    final EditSingleFrameActivity activity;

    InterstitialAdListener(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public void onAdClosed() {
        if (this.activity.interstitialPending) {
            // Cleared before opening, so a second callback cannot open the screen twice.
            this.activity.interstitialPending = false;
            this.activity.openFrameEditor();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (this.activity.interstitialPending) {
            this.activity.interstitialPending = false;
            this.activity.openFrameEditor();
        }
    }

    @Override
    public void onAdLoaded() {
    }
}
