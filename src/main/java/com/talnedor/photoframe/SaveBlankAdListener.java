package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;

class SaveBlankAdListener extends c_2 {
    final SaveActivity activity;

    SaveBlankAdListener(SaveActivity saveActivity) {
        activity = saveActivity;
    }

    /**
     * Ignores the int argument; the stored SaveActivity is not used here.
     */
    @Override
    public void a(int i) {

    }
}
