package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;

class BlankAdListener extends c_2 {
    final MainActivity activity;

    BlankAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Ignores the int argument and touches no state of MainActivity.
     */
    @Override
    public void a(int i) {

    }
}
