package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Hides a sticker row's spinner in EditSingleFrameActivity once its drawable has loaded or failed.
 * Both paths return false, so the picture (or nothing) is still set into the row.
 */
class StickerLoadListener implements f<Drawable> {
    final EditSingleFrameActivity.StickerAdapter.StickerViewHolder holder;

    StickerLoadListener(EditSingleFrameActivity.StickerAdapter adapter, EditSingleFrameActivity.StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.stickerProgress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.z e, Object model, h<Drawable> target, boolean isFirstResource) {
        this.holder.stickerProgress.setVisibility(View.GONE);
        return false;
    }
}
