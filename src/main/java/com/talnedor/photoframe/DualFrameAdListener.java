package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.l;

/**
 * Opens the edit screen after the ad closes or fails, but only after a save.
 */
class DualFrameAdListener extends c_2 {
    final EditDualFrameActivity activity;

    DualFrameAdListener(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    @Override
    public void a() {

        if (this.activity.frameSaved) {
            // Clears the flag before opening, so a second callback cannot open the screen twice.
            this.activity.frameSaved = false;
            this.activity.openEditFrameActivity();
        }
    }

    @Override
    public void a(l error) {
        super.a(error);
        if (this.activity.frameSaved) {
            this.activity.frameSaved = false;
            this.activity.openEditFrameActivity();
        }
    }

    @Override
    public void d() {
    }
}
