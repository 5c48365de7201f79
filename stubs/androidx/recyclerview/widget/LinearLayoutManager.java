// Stands in for androidx's LinearLayoutManager: the items in one row or one column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;
    final boolean reverse;

    /**
     * Any orientation other than HORIZONTAL counts as vertical in this stub, unlike androidx,
     * which throws.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }

    @Override
    boolean horizontal() {
        return orientation == HORIZONTAL;
    }

    @Override
    void fill(LinearLayout content, List<View> items) {
        for (View item : items) {
            content.addView(item, reverse ? 0 : content.getChildCount());
        }
    }
}
