package com.talnedor.photoframe;

import com.talnedor.photoframe.sticker.ImageSticker;

/**
 * Operations of one sticker in either editor (the other editor's field is null). Delete takes the
 * sticker out of the editor's container and sticker list, and out of its selection; edit makes it
 * the one sticker in edit mode.
 */
class StickerOperationListener implements ImageSticker.OperationListener {
    final EditDualFrameActivity dualActivity;
    final EditSingleFrameActivity singleActivity;
    final ImageSticker sticker;

    StickerOperationListener(EditDualFrameActivity activity, ImageSticker sticker) {
        this.dualActivity = activity;
        this.singleActivity = null;
        this.sticker = sticker;
    }

    StickerOperationListener(EditSingleFrameActivity activity, ImageSticker sticker) {
        this.dualActivity = null;
        this.singleActivity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        if (dualActivity != null) {
            dualActivity.photoContainer.removeView(sticker);
            dualActivity.overlayViews.remove(sticker);
            if (dualActivity.selectedOverlay == sticker) {
                dualActivity.selectedOverlay = null;
            }
        } else {
            singleActivity.mainLayout.removeView(sticker);
            singleActivity.stickerViews.remove(sticker);
            if (singleActivity.selectedOverlay == sticker) {
                singleActivity.selectedOverlay = null;
            }
        }
    }

    @Override
    public void onEdit(ImageSticker touched) {
        if (dualActivity != null) {
            dualActivity.selectOverlay(touched);
        } else {
            singleActivity.selectOverlay(touched);
        }
    }
}
