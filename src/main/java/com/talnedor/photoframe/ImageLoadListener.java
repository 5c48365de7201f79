package com.talnedor.photoframe;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import c.a.a.f.a.h;
import c.a.a.f.f;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.b.z;

class ImageLoadListener implements f<Drawable> {
    final SaveActivity activity;

    ImageLoadListener(SaveActivity saveActivity) {
        activity = saveActivity;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Shows "File Not Found" for any z error, whatever its cause, and still returns false like the
     * success path.
     */
    @Override
    public boolean a(z e, Object model, h<Drawable> target, boolean isFirstResource) {
        Toast.makeText(activity.getApplicationContext(), "File Not Found", Toast.LENGTH_LONG).show();
        return false;
    }
}
