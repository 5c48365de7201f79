package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Hides a frame row's spinner in EditDualFrameActivity once its thumbnail has loaded or failed.
 * Both paths return false, so the picture (or nothing) is still set into the row. The other
 * editors' row listeners do the same with their own row's spinner.
 */
class FrameThumbnailListener implements RequestListener<Drawable> {
    final ProgressBar progressBar;

    FrameThumbnailListener(EditDualFrameActivity.FrameAdapter adapter, EditDualFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this(holder.progressBar);
    }

    FrameThumbnailListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
