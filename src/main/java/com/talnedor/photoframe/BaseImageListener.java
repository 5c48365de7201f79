package com.talnedor.photoframe;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Receives the photo of EditSingleFrameActivity: it becomes originalBitmap (what effect_none
 * puts back), a copy becomes workingBitmap (what filters and flips start from), and it shows in
 * photoView.
 */
class BaseImageListener implements RequestListener<Bitmap> {
    final EditSingleFrameActivity activity;

    BaseImageListener(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // With a null resource nothing changes.
        if (resource != null) {
            this.activity.originalBitmap = resource;
            this.activity.workingBitmap = EditSingleFrameActivity.copyBitmap(resource);
            this.activity.photoView.setImageBitmap(resource);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }
}
