package com.talnedor.photoframe;

/**
 * Hides the spinner of a sticker row in EditDualFrameActivity once its picture has loaded or
 * failed, as FrameThumbnailListener does.
 */
class StickerThumbnailListener extends FrameThumbnailListener {

    StickerThumbnailListener(EditDualFrameActivity.StickerAdapter adapter, EditDualFrameActivity.StickerAdapter.StickerViewHolder holder) {
        super(holder.progressBar);
    }
}
