package com.talnedor.photoframe;

import com.google.android.gms.ads.c_2;

class FrameBlankAdListener extends c_2 {
    final SelectFrameActivity activity;

    FrameBlankAdListener(SelectFrameActivity selectFrameActivity) {
        activity = selectFrameActivity;
    }

    /**
     * Ignores the int argument and touches no state of SelectFrameActivity.
     */
    @Override
    public void a(int i) {

    }
}
