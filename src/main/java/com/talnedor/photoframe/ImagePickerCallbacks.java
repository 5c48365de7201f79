package com.talnedor.photoframe;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Puts a picked photo into the selected slot of EditDualFrameActivity.
 */
class ImagePickerCallbacks extends DefaultCallback {
    final EditDualFrameActivity activity;

    ImagePickerCallbacks(EditDualFrameActivity editDualFrameActivity) {
        this.activity = editDualFrameActivity;
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
        e.printStackTrace();
    }

    /**
     * Only the first file is used; it becomes imageUrl and loadImageFromUrl() fills the slot that
     * selectedPhoto names. An empty list does nothing.
     */
    @Override
    public void onImagesPicked(List<File> files, EasyImage.ImageSource source, int type) {
        if (files.size() > 0) {
            this.activity.imageUrl = files.get(0).toString();
            this.activity.loadImageFromUrl();
        }
    }

    /**
     * A cancelled camera shot leaves an unused file behind, which is deleted.
     */
    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
            File file = EasyImage.lastlyTakenButCanceledPhoto(this.activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
