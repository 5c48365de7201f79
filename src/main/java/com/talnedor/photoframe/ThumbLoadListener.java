package com.talnedor.photoframe;

/**
 * Hides the spinner of a layer row in EditFrameActivity once its picture has loaded or failed, as
 * FrameThumbnailListener does.
 */
class ThumbLoadListener extends FrameThumbnailListener {

    ThumbLoadListener(EditFrameActivity.FrameAdapter adapter, EditFrameActivity.FrameAdapter.FrameViewHolder holder) {
        super(holder.progressBar);
    }
}
