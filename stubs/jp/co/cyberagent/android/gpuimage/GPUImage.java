// Stands in for GPUImage, a GPU renderer: here the filter is a colour matrix applied on the CPU to
// a copy of the bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImage {
    private Bitmap source;
    private ColorMatrix filter;

    public GPUImage(Context context) {
    }

    /** The picture to filter; it is never changed. */
    public void setImage(Bitmap bitmap) {
        source = bitmap;
    }

    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
    }

    /** A new bitmap: the picture drawn through the filter (unchanged without one). */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(filter));
        }
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
