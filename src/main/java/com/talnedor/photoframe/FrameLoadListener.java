package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Receives a frame chosen from the list in EditDualFrameActivity: once it has loaded the main
 * spinner goes and both photo views, hidden by the tap, show again.
 */
class FrameLoadListener implements RequestListener<Drawable> {
    final EditDualFrameActivity activity;

    FrameLoadListener(EditDualFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this.activity = holder.activity();
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.photoView1.setVisibility(View.VISIBLE);
        this.activity.photoView2.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }
}
