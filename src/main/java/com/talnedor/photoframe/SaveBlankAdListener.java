/*
 * Ad listener for SaveActivity that overrides only the int-code failed-load callback, with an
 * empty body.
 */
package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;

class SaveBlankAdListener extends AdListener {
    final SaveActivity activity;

    SaveBlankAdListener(SaveActivity saveActivity) {
        activity = saveActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
