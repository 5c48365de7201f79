package com.talnedor.photoframe.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the photos. The view fills its container and draws the picture at a centre,
 * scale and rotation of its own. One finger drags it; two fingers, or the resize corner, scale and
 * turn it. Edit handles (border, delete corner top-left, resize corner bottom-right) show only
 * while in edit. Touches that miss the picture (and its handles in edit) return false, so they
 * reach the views below.
 */
public class ImageSticker extends View {
    /** What the sticker asks of its editor. */
    public interface OperationListener {
        /** The delete corner was tapped while in edit. */
        void onDeleteClick();

        /** The sticker was touched; the editor puts it in edit. */
        void onEdit(ImageSticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ZOOM = 2, RESIZE = 3, DELETE = 4;

    private final float handleRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable picture;
    private OperationListener operationListener;
    private boolean inEdit;
    /** False until the picture has been centred in a laid-out view or touched. */
    private boolean placed;
    private float centerX, centerY, scale = 1f, rotation;
    private int mode = NONE;
    private float downX, downY, startCenterX, startCenterY, startScale, startRotation, startDistance, startAngle;

    public ImageSticker(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(0xFFE53935);
        resizePaint.setColor(0xFF1E88E5);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int drawableId) {
        setPicture(getContext().getDrawable(drawableId));
    }

    public void setBitmap(Bitmap bitmap) {
        setPicture(new BitmapDrawable(getResources(), bitmap));
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private void setPicture(Drawable drawable) {
        picture = drawable;
        picture.setBounds(0, 0, pictureWidth(), pictureHeight());
        centerX = pictureWidth() / 2f;
        centerY = pictureHeight() / 2f;
        scale = 1f;
        rotation = 0f;
        placed = false;
        place();
        invalidate();
    }

    /** Drawables without an intrinsic size (shapes, colours) are drawn 200 px wide and high. */
    private int pictureWidth() {
        return picture.getIntrinsicWidth() > 0 ? picture.getIntrinsicWidth() : 200;
    }

    private int pictureHeight() {
        return picture.getIntrinsicHeight() > 0 ? picture.getIntrinsicHeight() : 200;
    }

    /** Centres the picture at a third of the view's shorter side, once the view has a size. */
    private void place() {
        if (!placed && picture != null && getWidth() > 0 && getHeight() > 0) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            scale = Math.min(getWidth(), getHeight()) / 3f / Math.max(pictureWidth(), pictureHeight());
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    private Matrix pictureMatrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-pictureWidth() / 2f, -pictureHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }

    /** Corners on the view: top-left, top-right, bottom-right, bottom-left as x, y pairs. */
    private float[] corners() {
        float w = pictureWidth(), h = pictureHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        pictureMatrix().mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture == null) {
            return;
        }
        canvas.save();
        canvas.concat(pictureMatrix());
        picture.draw(canvas);
        canvas.restore();
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            float mark = handleRadius / 2;
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawLine(c[0] - mark, c[1] - mark, c[0] + mark, c[1] + mark, markPaint);
            canvas.drawLine(c[0] - mark, c[1] + mark, c[0] + mark, c[1] - mark, markPaint);
            canvas.drawCircle(c[4], c[5], handleRadius, resizePaint);
            canvas.drawLine(c[4] - mark, c[5] - mark, c[4] + mark, c[5] + mark, markPaint);
        }
    }

    private boolean insidePicture(float x, float y) {
        Matrix inverse = new Matrix();
        pictureMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= pictureWidth() && point[1] >= 0 && point[1] <= pictureHeight();
    }

    /** Handles take touches a little beyond their drawn circle. */
    private boolean onHandle(float x, float y, float handleX, float handleY) {
        return Math.hypot(x - handleX, y - handleY) <= handleRadius * 1.5f;
    }

    private void remember() {
        startCenterX = centerX;
        startCenterY = centerY;
        startScale = scale;
        startRotation = rotation;
    }

    /** Keeps the longer side of the picture at least two handles long. */
    private void setScale(float newScale) {
        scale = Math.max(newScale, 4 * handleRadius / Math.max(pictureWidth(), pictureHeight()));
    }

    private static float angle(float fromX, float fromY, float toX, float toY) {
        return (float) Math.toDegrees(Math.atan2(toY - fromY, toX - fromX));
    }

    /**
     * A touch starts one mode: in edit, delete (on the delete corner; it deletes on release there)
     * or resize (on the resize corner); otherwise drag when on the picture. Only a drag or resize
     * calls onEdit. A second finger during a drag switches to pinch zoom and turn.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && onHandle(x, y, c[0], c[1])) {
                    mode = DELETE;
                } else if (inEdit && onHandle(x, y, c[4], c[5])) {
                    mode = RESIZE;
                } else if (insidePicture(x, y)) {
                    mode = DRAG;
                } else {
                    return false;
                }
                placed = true;
                downX = x;
                downY = y;
                remember();
                if (mode != DELETE && operationListener != null) {
                    operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == DRAG && event.getPointerCount() >= 2) {
                    mode = ZOOM;
                    remember();
                    startDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    centerX = startCenterX + x - downX;
                    centerY = startCenterY + y - downY;
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    float distance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    setScale(startScale * distance / startDistance);
                    rotation = startRotation + angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle;
                } else if (mode == RESIZE) {
                    float startRadius = (float) Math.hypot(downX - centerX, downY - centerY);
                    if (startRadius > 0) {
                        setScale(startScale * (float) Math.hypot(x - centerX, y - centerY) / startRadius);
                        rotation = startRotation + angle(centerX, centerY, x, y) - angle(centerX, centerY, downX, downY);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind does not drag, so the picture does not jump.
                if (mode == ZOOM) {
                    mode = NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && onHandle(x, y, c[0], c[1]) && operationListener != null) {
                    operationListener.onDeleteClick();
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }
}
