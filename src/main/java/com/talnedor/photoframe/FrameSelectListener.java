package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Receives a frame chosen from the list in EditSingleFrameActivity: once it has loaded the main
 * spinner goes and the photo, hidden by the tap, shows again.
 */
class FrameSelectListener implements f<Drawable> {
    final EditSingleFrameActivity activity;

    FrameSelectListener(EditSingleFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this.activity = holder.activity();
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.photoView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.z e, Object model, h<Drawable> target, boolean isFirstResource) {
        Toast.makeText(this.activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }
}
