package com.talnedor.photoframe;

/**
 * Hides EditFrameActivity's main spinner once the tapped scratches picture has loaded into its layer,
 * or has failed, as BorderLoadListener does for the border.
 */
class ScratchesLoadListener extends BorderLoadListener {

    ScratchesLoadListener(EditFrameActivity.FrameAdapter.FrameViewHolder holder) {
        super(holder);
    }
}
