package com.talnedor.photoframe;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.b_2;
import pl.aprilapps.easyphotopicker.c_2;

/**
 * Puts a picked photo into EditSingleFrameActivity.
 */
class PhotoPickCallback extends b_2 {
    final EditSingleFrameActivity activity;

    PhotoPickCallback(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public void a(Exception e, c_2.b_2 source, int type) {
        e.printStackTrace();
    }

    /**
     * Only the first file is used; it becomes imageUri and loadBaseImage() shows it. An empty list
     * does nothing.
     */
    @Override
    public void a(List<File> files, c_2.b_2 source, int type) {
        if (files.size() > 0) {
            this.activity.imageUri = files.get(0).toString();
            this.activity.loadBaseImage();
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
