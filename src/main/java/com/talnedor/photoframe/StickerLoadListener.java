package com.talnedor.photoframe;

/**
 * Hides the spinner of a sticker row in EditSingleFrameActivity once its picture has loaded or
 * failed, as FrameThumbnailListener does.
 */
class StickerLoadListener extends FrameThumbnailListener {

    StickerLoadListener(EditSingleFrameActivity.StickerAdapter adapter, EditSingleFrameActivity.StickerAdapter.StickerViewHolder holder) {
        super(holder.stickerProgress);
    }
}
