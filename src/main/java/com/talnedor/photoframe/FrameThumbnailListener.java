package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Hides a frame row's spinner in EditDualFrameActivity once its thumbnail has loaded or failed.
 * Both paths return false, so the picture (or nothing) is still set into the row. The other
 * editors' row listeners do the same with their own row's spinner.
 */
class FrameThumbnailListener implements f<Drawable> {
    final ProgressBar progressBar;

    FrameThumbnailListener(EditDualFrameActivity.FrameAdapter adapter, EditDualFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this(holder.progressBar);
    }

    FrameThumbnailListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.z e, Object model, h<Drawable> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
