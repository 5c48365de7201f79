package com.talnedor.photoframe;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.b_2;
import pl.aprilapps.easyphotopicker.c_2;

/**
 * Puts a picked photo into the selected slot of EditDualFrameActivity.
 */
class ImagePickerCallbacks extends b_2 {
    final EditDualFrameActivity activity;

    ImagePickerCallbacks(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    @Override
    public void a(Exception e, c_2.b_2 source, int type) {
        e.printStackTrace();
    }

    /**
     * Only the first file is used; it becomes imageUrl and loadImageFromUrl() fills the slot that
     * selectedPhoto names. An empty list does nothing.
     */
    @Override
    public void a(List<File> files, c_2.b_2 source, int type) {
        if (files.size() > 0) {
            this.activity.imageUrl = files.get(0).toString();
            this.activity.loadImageFromUrl();
        }
    }

    /**
     * A cancelled camera shot leaves an unused file behind, which is deleted.
     */
    @Override
    public void a(c_2.b_2 source, int type) {
        if (source == c_2.b_2.CAMERA_IMAGE) {
            File file = c_2.c(this.activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
