// Stands in for Google Mobile Ads' AdListener. No ad ever loads here, so nothing calls these.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad failed to load. */
    public void a(l error) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
