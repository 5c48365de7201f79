/*
 * Glide request listener for SaveActivity that shows a long "File Not Found" toast when an image
 * load fails and otherwise leaves loading to Glide.
 */
package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

class ImageLoadListener implements RequestListener<Drawable> {
    final SaveActivity activity;

    ImageLoadListener(SaveActivity saveActivity) {
        activity = saveActivity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toast.makeText(activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        // Returning false after the toast lets Glide carry on with its own failure handling for
        // the target.
        return false;
    }
}
