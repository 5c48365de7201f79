package com.talnedor.photoframe;

/**
 * Receives a frame chosen from the list in EditSingleFrameActivity: once it has loaded the main
 * spinner goes and the photo, hidden by the tap, shows again, as FrameImageListener2 does for the
 * first frame.
 */
class FrameSelectListener extends FrameImageListener2 {

    FrameSelectListener(EditSingleFrameActivity.FrameAdapter.FrameViewHolder holder) {
        super(holder.activity());
    }
}
