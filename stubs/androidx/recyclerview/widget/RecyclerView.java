// Stands in for androidx's RecyclerView: creates and binds a view for every item of its adapter at
// once (no recycling) and lays them out, in a scroll view, as a row, a column or a grid per its
// layout manager; item decorations' offsets become the items' margins.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        rebind();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebind();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** Adds an item decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        relayout();
    }

    /** Binds every item, making holders for new ones, then lays them out again. */
    void rebind() {
        if (adapter != null && layoutManager != null) {
            int count = adapter.getItemCount();
            while (holders.size() > count) {
                holders.remove(holders.size() - 1).position = -1;
            }
            for (int i = 0; i < count; i++) {
                if (i == holders.size()) {
                    holders.add(adapter.onCreateViewHolder(this, 0));
                }
                adapter.bind(holders.get(i), i);
            }
        }
        relayout();
    }

    /** Puts the item views into a new content view inside a scroll view along the layout direction. */
    void relayout() {
        boolean horizontal = layoutManager != null && layoutManager.horizontal();
        if (getChildCount() == 0 || (getChildAt(0) instanceof HorizontalScrollView) != horizontal) {
            removeAllViews();
            addView(horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ViewGroup scroller = (ViewGroup) getChildAt(0);
        scroller.removeAllViews();
        if (layoutManager == null) {
            return;
        }
        List<View> items = new ArrayList<>();
        for (ViewHolder holder : holders) {
            items.add(place(holder));
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        layoutManager.fill(content, items);
        scroller.addView(content, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
    }

    /** Detaches the item view and gives it its own size and margins plus the decorations' offsets. */
    private View place(ViewHolder holder) {
        View view = holder.itemView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // New holder, or the adapter gave the view new params since it was last placed
        if (view.getLayoutParams() != holder.placedParams) {
            holder.ownParams = view.getLayoutParams();
        }
        LayoutParams own = holder.ownParams != null ? holder.ownParams
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = own instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) own) : new LinearLayout.LayoutParams(own);
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, view, this);
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
        }
        view.setLayoutParams(params);
        holder.placedParams = params;
        return view;
    }

    /** Keeps the margins of item views inflated with this view as their parent. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View scroller = getChildAt(0);
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        if (scroller != null) {
            measureChild(scroller, widthSpec, heightSpec);
            paddingX += scroller.getMeasuredWidth();
            paddingY += scroller.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(paddingX, getSuggestedMinimumWidth()), widthSpec);
        int height = resolveSize(Math.max(paddingY, getSuggestedMinimumHeight()), heightSpec);
        setMeasuredDimension(width, height);
        if (scroller != null) {
            scroller.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View scroller = getChildAt(0);
        if (scroller != null) {
            scroller.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + scroller.getMeasuredWidth(), getPaddingTop() + scroller.getMeasuredHeight());
        }
    }

    /** Makes and binds the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Stable ids are not used; -1 means no id. */
        public long getItemId(int position) {
            return -1;
        }

        /** Binds every item again in each RecyclerView showing this adapter. */
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.rebind();
            }
        }

        @SuppressWarnings("unchecked")
        void bind(ViewHolder holder, int position) {
            holder.position = position;
            onBindViewHolder((VH) holder, position);
        }
    }

    /** One item's view and the position it was last bound at. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        LayoutParams ownParams, placedParams;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder was last bound at, or -1 when it shows no item. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Gives each item view extra space around it. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.setEmpty();
        }
    }

    /** Decides the direction and the arrangement of the items. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** Whether the items run (and scroll) left to right rather than top to bottom. */
        abstract boolean horizontal();

        /** Adds the item views, in adapter order, to content, which runs in the scroll direction. */
        abstract void fill(LinearLayout content, List<View> items);
    }
}
