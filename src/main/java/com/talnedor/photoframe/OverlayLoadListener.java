package com.talnedor.photoframe;

/**
 * Hides EditFrameActivity's main spinner once the tapped overlay picture has loaded into its layer,
 * or has failed, as BorderLoadListener does for the border.
 */
class OverlayLoadListener extends BorderLoadListener {

    OverlayLoadListener(EditFrameActivity.FrameAdapter.FrameViewHolder holder) {
        super(holder);
    }
}
