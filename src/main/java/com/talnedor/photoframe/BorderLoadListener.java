/*
 * Glide calls one of two methods once the tapped border picture is loaded or has failed. Each
 * finds EditFrameActivity through the row holder's outerActivity() and hides its progressBar, so a
 * failure clears the spinner as well as a success.
 */
package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Hides EditFrameActivity's main spinner once the tapped border picture has loaded into its
 * layer, or has failed, which also says "File Not Found".
 */
class BorderLoadListener implements RequestListener<Drawable> {
    final EditFrameActivity.FrameAdapter.FrameViewHolder holder;

    BorderLoadListener(EditFrameActivity.FrameAdapter.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.outerActivity().progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on and set the drawable into the border layer itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The failure path needs the activity twice, for the toast and for the spinner, so it
        // looks it up once.
        EditFrameActivity activity = this.holder.outerActivity();
        Toast.makeText(activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
