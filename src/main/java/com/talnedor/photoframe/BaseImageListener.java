package com.talnedor.photoframe;

import android.graphics.Bitmap;
import android.widget.Toast;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Receives the photo of EditSingleFrameActivity: it becomes originalBitmap (what effect_none
 * puts back), a copy becomes workingBitmap (what filters and flips start from), and it shows in
 * photoView.
 */
class BaseImageListener implements f<Bitmap> {
    final EditSingleFrameActivity activity;

    BaseImageListener(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public boolean a(Bitmap resource, Object model, h<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // With a null resource nothing changes.
        if (resource != null) {
            this.activity.originalBitmap = resource;
            this.activity.workingBitmap = EditSingleFrameActivity.copyBitmap(resource);
            this.activity.photoView.setImageBitmap(resource);
        }
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.z e, Object model, h<Bitmap> target, boolean isFirstResource) {
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }
}
