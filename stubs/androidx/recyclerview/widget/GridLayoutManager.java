// Stands in for androidx's GridLayoutManager: the items in lines of spanCount equal spans, each
// item taking the spans its span size lookup gives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverse) {
        super(context, orientation, reverse);
        this.spanCount = spanCount;
    }

    /** The span count. */
    public int getSpanCount() {
        return spanCount;
    }

    /** Sets the span size lookup. */
    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.lookup = lookup;
        if (recyclerView != null) {
            recyclerView.relayout();
        }
    }

    /** Starts a new line when the next item's spans do not fit in the current one. */
    @Override
    void fill(LinearLayout content, List<View> items) {
        boolean horizontal = horizontal();
        LinearLayout line = null;
        int used = spanCount;
        for (int i = 0; i < items.size(); i++) {
            int span = Math.max(1, Math.min(spanCount, lookup == null ? 1 : lookup.getSpanSize(i)));
            if (used + span > spanCount) {
                line = new LinearLayout(content.getContext());
                line.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                line.setWeightSum(spanCount);
                content.addView(line, reverse ? 0 : content.getChildCount(), new LinearLayout.LayoutParams(
                        horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                        horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            View item = items.get(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            if (horizontal) {
                params.height = 0;
            } else {
                params.width = 0;
            }
            params.weight = span;
            line.addView(item);
            used += span;
        }
    }

    /** Span size lookup: how many spans the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
