package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Hides a sticker row's spinner in EditDualFrameActivity once its drawable has loaded or failed.
 * Both paths return false, so the picture (or nothing) is still set into the row.
 */
class StickerThumbnailListener implements f<Drawable> {
    final EditDualFrameActivity.StickerAdapter.StickerViewHolder holder;

    StickerThumbnailListener(EditDualFrameActivity.StickerAdapter adapter, EditDualFrameActivity.StickerAdapter.StickerViewHolder holder) {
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
