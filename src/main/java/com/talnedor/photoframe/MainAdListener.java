package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;

class MainAdListener extends c_2 {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Each flag is cleared before b is called, so a repeated call does nothing unless a flag was
     * set again.
     */
    @Override
    public void a() {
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
     * Same dispatch as a(), run after the superclass handler.
     */
    @Override
    public void a(int i) {
        super.a(i);
        if (activity.v) {
            activity.v = false;
            activity.b("dual");
        } else if (activity.u) {
            activity.u = false;
            activity.b("single");
        }
    }

    @Override
    public void d() {

    }


}
