/*
 * Ad listener tied to MainActivity whose only override, the failed-load callback with an int code,
 * does nothing.
 */
package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;

class BlankAdListener extends AdListener {
    final MainActivity activity;

    BlankAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
