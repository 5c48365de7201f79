// Stands in for FishBun's entry point (FishBun.with): starts a picker configuration for an activity.
package com.sangcomz.fishbun;

import android.app.Activity;

public class d_2 {
    private final Activity activity;

    private d_2(Activity activity) {
        this.activity = activity;
    }

    public static d_2 a(Activity activity) {
        return new d_2(activity);
    }

    /** Chooses the thumbnail loader and gives the chainable settings. */
    public e_2 a(com.sangcomz.fishbun.a.a.a.a_2 imageAdapter) {
        return new e_2(activity);
    }
}
