// Stands in for EasyImage: checks and asks for the storage permission, and turns a picker result's
// image URI into a File for the callback (a file: URI gives that file, any other URI is copied
// into the cache folder).
package pl.aprilapps.easyphotopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class EasyImage {
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** Where a picture came from. */
    public enum ImageSource {
        CAMERA_IMAGE, GALLERY
    }

    /** Whether the storage permission is granted. */
    public static boolean a(Context context) {
        return context.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the storage permission when it is missing; true when it asked. */
    public static boolean a(Activity activity, int requestCode) {
        if (a(activity)) {
            return false;
        }
        activity.requestPermissions(new String[]{PERMISSION}, requestCode);
        return true;
    }

    /** Hands the picked picture to the callback as a File, or the error, or the cancel. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                         DefaultCallback callback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(ImageSource.GALLERY, 0);
            return;
        }
        File file;
        try {
            file = toFile(data == null ? null : data.getData(), activity);
        } catch (IOException | SecurityException e) {
            callback.onImagePickerError(e, ImageSource.GALLERY, 0);
            return;
        }
        callback.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, 0);
    }

    /** The last camera picture: there is no camera here. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    private static File toFile(Uri uri, Context context) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("No picture in the result");
        }
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.canRead()) {
                throw new FileNotFoundException("Cannot read " + file);
            }
            return file;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
            File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        }
    }
}
