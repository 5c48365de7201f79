package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Each flag is cleared before openFrames is called, so a repeated call does nothing unless a flag was
     * set again.
     */
    @Override
    public void onAdClosed() {
        // Carry on with whichever choice is still pending, dual first
        if (activity.dualPending) {
            activity.dualPending = false;
            activity.openFrames("dual");
        } else if (activity.singlePending) {
            activity.singlePending = false;
            activity.openFrames("single");
        }
    }

    /**
     * Same dispatch as onAdClosed(), run after the superclass handler.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (activity.dualPending) {
            activity.dualPending = false;
            activity.openFrames("dual");
        } else if (activity.singlePending) {
            activity.singlePending = false;
            activity.openFrames("single");
        }
    }

    @Override
    public void onAdLoaded() {

    }


}
