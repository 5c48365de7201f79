// Stands in for EasyImage's callbacks: picked files, an error, or a cancel.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback {
    public abstract void onImagesPicked(List<File> files, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    /** Cancelled. */
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
