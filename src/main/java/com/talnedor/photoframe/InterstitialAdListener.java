package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.l;

/**
 * Opens the frame editor after the ad closes or fails, but only when a save is waiting for it.
 */
class InterstitialAdListener extends c_2 {
    final EditSingleFrameActivity activity;

    InterstitialAdListener(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public void a() {
        if (this.activity.interstitialPending) {
            // Cleared before opening, so a second callback cannot open the screen twice.
            this.activity.interstitialPending = false;
            this.activity.openFrameEditor();
        }
    }

    @Override
    public void a(l error) {
        super.a(error);
        if (this.activity.interstitialPending) {
            this.activity.interstitialPending = false;
            this.activity.openFrameEditor();
        }
    }

    @Override
    public void d() {
    }
}
