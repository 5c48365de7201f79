package com.talnedor.photoframe.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.talnedor.photoframe.EditDualFrameActivity;
import com.talnedor.photoframe.EditSingleFrameActivity;

/**
 * A text laid over the photos, its own touch listener: a drag moves it. A new text starts
 * selected (a border and a delete corner top-left, inside its padding). A tap on a text that is
 * not selected selects it and makes it the editor's current text; a tap on the selected text
 * opens the text editor again, or deletes it when on the delete corner. The editor is the dual one
 * when EditDualFrameActivity.frameType is "dual", the single one otherwise.
 */
public class TextSticker extends TextView implements View.OnTouchListener {
    private final float cornerSize;
    private final int touchSlop;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selectedLook = true;
    private int backTextColor;
    private boolean moved;
    private float downRawX, downRawY, startTranslationX, startTranslationY;

    public TextSticker(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        cornerSize = 24 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int padding = (int) cornerSize;
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        setTextColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(0xFFE53935);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    /** The text as a String (TextView gives a CharSequence). */
    @Override
    public String getText() {
        CharSequence text = super.getText();
        return text == null ? "" : text.toString();
    }

    public int getTextColor() {
        return getCurrentTextColor();
    }

    public void setTypefaceN(Typeface typeface) {
        setTypeface(typeface);
    }

    public Typeface getTypeFace() {
        return getTypeface();
    }

    /** A rounded box behind the text; 0 is no box. */
    public void setBackTextColor(int color) {
        this.backTextColor = color;
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(cornerSize / 2);
        box.setColor(color);
        setBackground(box);
    }

    public int getBackTextColor() {
        return backTextColor;
    }

    /** Ends the selected look of sticker (the editors pass the sticker itself). */
    public void deselect(TextSticker sticker) {
        sticker.selectedLook = false;
        sticker.invalidate();
    }

    /** Editing of sticker is over: it no longer looks selected. */
    public void finishEditing(TextSticker sticker) {
        deselect(sticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedLook) {
            float half = cornerSize / 2, mark = cornerSize / 5;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
            canvas.drawCircle(half, half, half - 1, deletePaint);
            canvas.drawLine(half - mark, half - mark, half + mark, half + mark, markPaint);
            canvas.drawLine(half - mark, half + mark, half + mark, half - mark, markPaint);
        }
    }

    /** Moves with the finger (raw screen offsets, as the view itself moves); a short touch is a tap. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                if (moved || Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        boolean dual = "dual".equals(EditDualFrameActivity.frameType);
        if (!selectedLook) {
            TextSticker previous = dual ? EditDualFrameActivity.currentTextView : EditSingleFrameActivity.currentTextSticker;
            if (previous != null && previous != this) {
                previous.deselect(previous);
            }
            makeCurrent(dual);
            selectedLook = true;
            invalidate();
            return;
        }
        makeCurrent(dual);
        boolean onDelete = x < cornerSize && y < cornerSize;
        if (dual && onDelete) {
            ((EditDualFrameActivity) getContext()).removeTextView();
        } else if (onDelete) {
            ((EditSingleFrameActivity) getContext()).removeTextSticker();
        } else if (dual) {
            ((EditDualFrameActivity) getContext()).loadTextEditor();
        } else {
            ((EditSingleFrameActivity) getContext()).editTextSticker();
        }
    }

    private void makeCurrent(boolean dual) {
        if (dual) {
            EditDualFrameActivity.currentTextView = this;
        } else {
            EditSingleFrameActivity.currentTextSticker = this;
        }
    }
}
