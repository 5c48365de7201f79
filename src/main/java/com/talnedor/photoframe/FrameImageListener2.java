/*
 * Glide reports the first frame's load through one of two methods: success hides progressBar and
 * reveals photoView, while failure only shows a toast. FrameSelectListener reuses both methods for
 * frames tapped in the list.
 */
package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Receives the first frame of EditSingleFrameActivity: once it has loaded the main spinner goes
 * and the photo, hidden until then, shows.
 */
class FrameImageListener2 implements RequestListener<Drawable> {
    final EditSingleFrameActivity activity;

    FrameImageListener2(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.photoView.setVisibility(View.VISIBLE);
        // False lets Glide go on and place the frame drawable in its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The spinner and the hidden photo are left as they are here, so a failed load keeps the
        // photo hidden.
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }
}
