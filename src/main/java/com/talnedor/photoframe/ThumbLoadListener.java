package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.b.z;

/**
 * Hides one list row's spinner once its thumbnail has loaded or failed.
 */
class ThumbLoadListener implements f<Drawable> {
    final EditFrameActivity.FrameAdapter adapter;
    final EditFrameActivity.FrameAdapter.FrameViewHolder holder;

    ThumbLoadListener(EditFrameActivity.FrameAdapter adapter, EditFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(z e, Object model, h<Drawable> target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
