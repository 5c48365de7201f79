package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;

/**
 * Receives the first frame of EditSingleFrameActivity: once it has loaded the main spinner goes
 * and the photo, hidden until then, shows.
 */
class FrameImageListener2 implements f<Drawable> {
    final EditSingleFrameActivity activity;

    FrameImageListener2(EditSingleFrameActivity editSingleFrameActivity) {
        this.activity = editSingleFrameActivity;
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
