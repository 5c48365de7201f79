package com.talnedor.photoframe;

import android.view.View;

/**
 * Taps on a palette swatch. The entry becomes the selected one and its color goes to the text, or
 * to the background when the background is on; then the palette is redrawn to move the ring.
 */
class ColorItemClickListener implements View.OnClickListener {
    final TextEditorFragment.ColorAdapter adapter;
    final int position;

    /** The holder is part of the adapter's call; the position alone picks the entry. */
    ColorItemClickListener(TextEditorFragment.ColorAdapter adapter, TextEditorFragment.ColorAdapter.ColorViewHolder holder, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TextEditorFragment fragment = adapter.fragment;
        int color = adapter.colors.get(position);
        fragment.selectedColorIndex = position;
        if (fragment.hasBackground) {
            // The position picks black text on index 0 and white text otherwise.
            fragment.applyTextColor(color, position);
        } else {
            fragment.setTextColorValue(color);
        }
        adapter.notifyDataSetChanged();
    }
}
