package com.talnedor.photoframe.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talnedor.dual.photo.frame.R;
import com.talnedor.photoframe.EditDualFrameActivity;
import com.talnedor.photoframe.EditSingleFrameActivity;

/**
 * Touches on a photo view of either editor (the other editor's field is null). A touch selects
 * the photo: in the dual editor selectPhoto1 for the first photo view (id ivPhto) and selectPhoto2
 * for any other, in the single editor refreshSeekBars. Then one finger drags the picture and two
 * fingers pinch-zoom it, through the view's image matrix.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    /** Pinches with fingers closer than this (px) are ignored, as their ratio is unsteady. */
    private static final float MIN_DISTANCE = 10f;

    final EditDualFrameActivity dualActivity;
    final EditSingleFrameActivity singleActivity;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private int mode = NONE;
    private float startX, startY, startDistance, midX, midY;

    public ImageTouchListener(EditDualFrameActivity activity) {
        this.dualActivity = activity;
        this.singleActivity = null;
    }

    public ImageTouchListener(EditSingleFrameActivity activity) {
        this.dualActivity = null;
        this.singleActivity = activity;
    }

    /** Always true: the photo view takes every touch that starts on it. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectPhoto(view);
                toMatrixScale(imageView);
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                if (startDistance > MIN_DISTANCE) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                    imageView.setImageMatrix(matrix);
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && distance(event) > MIN_DISTANCE) {
                    float factor = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(factor, factor, midX, midY);
                    imageView.setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private void selectPhoto(View view) {
        if (dualActivity != null) {
            if (view.getId() == R.id.ivPhto) {
                dualActivity.selectPhoto1();
            } else {
                dualActivity.selectPhoto2();
            }
        } else {
            singleActivity.refreshSeekBars();
        }
    }

    /**
     * Takes over where the picture is shown now: the first touch switches the view to the MATRIX
     * scale type with a matrix that keeps the picture in place (its layout scale type, e.g.
     * centerCrop, becomes an explicit matrix); later touches go on from the view's matrix.
     */
    private void toMatrixScale(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX || drawable == null) {
            matrix.set(imageView.getImageMatrix());
            return;
        }
        // FIT_XY stretches the drawable's bounds instead of using a matrix, so the bounds count too.
        matrix.setRectToRect(new RectF(0, 0, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight())),
                new RectF(drawable.getBounds()), Matrix.ScaleToFit.FILL);
        matrix.postConcat(imageView.getImageMatrix());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
