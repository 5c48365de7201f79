// Stands in for Google Mobile Ads' banner AdView: a blank view where nothing loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /** Sets the listener; it is never called. */
    public void setAdListener(AdListener listener) {
    }
}
