package com.talnedor.photoframe;

/**
 * Hides the spinner of a frame row in EditSingleFrameActivity once its picture has loaded or
 * failed, as FrameThumbnailListener does.
 */
class ThumbnailListener extends FrameThumbnailListener {

    ThumbnailListener(EditSingleFrameActivity.FrameAdapter adapter, EditSingleFrameActivity.FrameAdapter.FrameViewHolder holder) {
        super(holder.progressBar);
    }
}
