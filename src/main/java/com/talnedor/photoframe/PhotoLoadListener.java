/*
 * Receives the result of a Glide bitmap load for EditDualFrameActivity and puts the photo into one
 * of its two slots. selectedPhoto picks the slot: 1 means the first, and any other value means the
 * second. On success that slot gets a copy as both its working and base bitmap, its view shows the
 * loaded bitmap, its five slot views are hidden and its needsPhoto flag is cleared.
 */
package com.talnedor.photoframe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

class PhotoLoadListener implements RequestListener<Bitmap> {
    final EditDualFrameActivity activity;

    PhotoLoadListener(EditDualFrameActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.frameBitmap = resource;
        if (this.activity.frameBitmap != null) {
            if (this.activity.selectedPhoto == 1) {
                // photo1Bitmap and photo1BaseBitmap point to the same copy, while the view shows
                // the loaded resource itself; the second slot below works the same way.
                this.activity.photo1Bitmap = EditDualFrameActivity.copyBitmap(this.activity.frameBitmap);
                this.activity.photo1BaseBitmap = this.activity.photo1Bitmap;
                this.activity.photoView1.setImageBitmap(this.activity.frameBitmap);
                this.activity.adSlot1.setVisibility(View.GONE);
                this.activity.topSlot1.setVisibility(View.GONE);
                this.activity.bottomSlot1.setVisibility(View.GONE);
                this.activity.leftSlot1.setVisibility(View.GONE);
                this.activity.rightSlot1.setVisibility(View.GONE);
                this.activity.needsPhoto1 = false;
            } else {
                this.activity.photo2Bitmap = EditDualFrameActivity.copyBitmap(this.activity.frameBitmap);
                this.activity.photo2BaseBitmap = this.activity.photo2Bitmap;
                this.activity.photoView2.setImageBitmap(this.activity.frameBitmap);
                this.activity.adSlot2.setVisibility(View.GONE);
                this.activity.topSlot2.setVisibility(View.GONE);
                this.activity.bottomSlot2.setVisibility(View.GONE);
                this.activity.leftSlot2.setVisibility(View.GONE);
                this.activity.rightSlot2.setVisibility(View.GONE);
                this.activity.needsPhoto2 = false;
            }
        }
        // Returning false lets Glide go on and deliver the resource to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Every failed load shows the same toast; returning false still lets the target's own
        // failure handling run.
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }

}
