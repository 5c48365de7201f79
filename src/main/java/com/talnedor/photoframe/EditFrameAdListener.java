package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.l;

/**
 * Opens the save screen after the ad closes or fails, but only after a save.
 */
class EditFrameAdListener extends c_2 {
    final EditFrameActivity activity;

    EditFrameAdListener(EditFrameActivity editFrameActivity) {
        this.activity = editFrameActivity;
    }

    @Override
    public void a() {
        openIfPending();
    }

    @Override
    public void a(int errorCode) {
        openIfPending();
    }

    @Override
    public void a(l error) {
        openIfPending();
    }

    @Override
    public void d() {
    }

    private void openIfPending() {
        if (this.activity.pendingSave) {
            // Clears the flag before opening, so a second callback cannot open the screen twice.
            this.activity.pendingSave = false;
            this.activity.openSaveActivity();
        }
    }
}
