/*
 * Ad listener bound to SelectFrameActivity whose only override, the failed-load callback taking an
 * int code, does nothing.
 */
package com.talnedor.photoframe;

import com.google.android.gms.ads.AdListener;

class FrameBlankAdListener extends AdListener {
    final SelectFrameActivity activity;

    FrameBlankAdListener(SelectFrameActivity selectFrameActivity) {
        activity = selectFrameActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
