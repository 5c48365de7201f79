/*
 * Ad listener for SaveActivity. Closing the ad finishes SaveActivity and starts MainActivity, a
 * load failure only reaches the superclass handler, and a loaded ad triggers nothing.
 */
package com.talnedor.photoframe;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class SaveAdListener extends AdListener {
    final SaveActivity activity;

    SaveAdListener(SaveActivity saveActivity) {
        activity = saveActivity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {

    }


}
