package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.b.z;

/**
 * Hides EditFrameActivity's main spinner once the tapped overlay picture has loaded into its
 * layer, or has failed, which also says "File Not Found".
 */
class OverlayLoadListener implements f<Drawable> {
    final EditFrameActivity.FrameAdapter.FrameViewHolder holder;

    OverlayLoadListener(EditFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.outerActivity().progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(z e, Object model, h<Drawable> target, boolean isFirstResource) {
        EditFrameActivity activity = this.holder.outerActivity();
        Toast.makeText(activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
