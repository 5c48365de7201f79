/*
 * Handles EasyImage picker results for SelectFrameActivity. A picked image's path is stored in
 * photoPath and opened in EditSingleFrameActivity together with the current frameUrl. Picker
 * errors are only printed, and a cancelled camera capture has its leftover file deleted.
 */
package com.talnedor.photoframe;

import android.content.Intent;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

class PhotoPickCallback2 extends DefaultCallback {
    final SelectFrameActivity activity;

    PhotoPickCallback2(SelectFrameActivity selectFrameActivity) {
        activity = selectFrameActivity;
    }

    /**
     * Only prints the stack trace; the user sees nothing and no screen opens.
     */
    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int i) {
        e.printStackTrace();
    }

    /**
     * Only the first file is used and an empty list does nothing; frameUrl and photoPath travel as
     * "Drawable" and "imageUri".
     */
    @Override
    public void onImagesPicked(List<File> list, EasyImage.ImageSource source, int i) {
        if (list.size() > 0) {
            // A File's toString is its path, so photoPath holds the picked file's path.
            activity.photoPath = list.get(0).toString();
            Intent intent2 = new Intent(activity.getApplicationContext(), EditSingleFrameActivity.class);
            intent2.putExtra("Drawable", activity.frameUrl);
            intent2.putExtra("imageUri", activity.photoPath);
            activity.startActivity(intent2);
        }
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int i) {
        // Remove the unused camera file
        if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
            // May return null when no cancelled camera photo is recorded, hence the check; the
            // result of delete is ignored, and a cancelled gallery pick does nothing.
            File file = EasyImage.lastlyTakenButCanceledPhoto(activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
