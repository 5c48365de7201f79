package com.talnedor.photoframe;

import android.content.Intent;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.l;

class SaveAdListener extends c_2 {
    final SaveActivity activity;

    SaveAdListener(SaveActivity saveActivity) {
        activity = saveActivity;
    }

    /**
     * finish() runs before MainActivity starts, so back cannot return to this SaveActivity.
     */
    @Override
    public void a() {
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void a(l error) {
        super.a(error);
    }

    @Override
    public void d() {

    }


}
