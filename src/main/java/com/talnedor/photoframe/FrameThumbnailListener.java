package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Hides a frame row's spinner in EditDualFrameActivity once its thumbnail has loaded or failed.
 * Both paths return false, so the picture (or nothing) is still set into the row.
 */
class FrameThumbnailListener implements f<Drawable> {
    final EditDualFrameActivity.FrameAdapter.FrameViewHolder holder;

    FrameThumbnailListener(EditDualFrameActivity.FrameAdapter adapter, EditDualFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.z e, Object model, h<Drawable> target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
