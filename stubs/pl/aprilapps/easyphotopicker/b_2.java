// Stands in for EasyImage's callbacks: picked files, an error, or a cancel.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class b_2 {
    public abstract void a(List<File> files, c_2.b_2 source, int type);

    public void a(Exception e, c_2.b_2 source, int type) {
    }

    /** Cancelled. */
    public void a(c_2.b_2 source, int type) {
    }
}
