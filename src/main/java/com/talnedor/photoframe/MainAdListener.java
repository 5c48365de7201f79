package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Each flag is cleared before b is called, so a repeated call does nothing unless a flag was
     * set again.
     */
    @Override
    public void onAdClosed() {
        // Carry on with whichever choice is still pending, dual first
        if (activity.v) {
            activity.v = false;
            activity.b("dual");
        } else if (activity.u) {
            activity.u = false;
            activity.b("single");
        }
    }

    /**
     * Same dispatch as onAdClosed(), run after the superclass handler.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (activity.v) {
            activity.v = false;
            activity.b("dual");
        } else if (activity.u) {
            activity.u = false;
            activity.b("single");
        }
    }

    @Override
    public void onAdLoaded() {

    }


}
