// Stands in for Glide's RequestListener: hears of a finished load; returning true keeps the
// picture out of the target.
package c.a.a.f;

import c.a.a.f.a.h;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.b.z;

public interface f<R> {
    boolean a(R resource, Object model, h<R> target, DataSource dataSource, boolean isFirstResource);

    boolean a(z e, Object model, h<R> target, boolean isFirstResource);
}
