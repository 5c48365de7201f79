/*
 * Sizes grid items for SelectFrameActivity: position 0 spans every column of
 * activity.layoutManager, and each later item takes one column.
 */
package com.talnedor.photoframe;

import androidx.recyclerview.widget.GridLayoutManager;

class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final SelectFrameActivity activity;

    HeaderSpanLookup(SelectFrameActivity selectFrameActivity) {
        activity = selectFrameActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // The first item fills the whole row
        if (position == 0) {
            return activity.layoutManager.getSpanCount();
        }
        // With 3 columns, items 1, 2 and 3 share the second row.
        return 1;
    }
}
