package org.torbevo.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical. With autoHeight the list is as tall as its first itemCount items (all of them when
 * itemCount is 0) so it has nothing to scroll, like a LinearLayout.
 */
public class AutoHeightLinearLayoutManager extends LinearLayoutManager {
    private final boolean autoHeight;
    private final int itemCount;

    public AutoHeightLinearLayoutManager(Context context, boolean autoHeight, int itemCount) {
        super(context, VERTICAL, false);
        this.autoHeight = autoHeight;
        this.itemCount = itemCount;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return !autoHeight && super.isAutoMeasureEnabled();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (!autoHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        measureItems(this, recycler, state, widthSpec, 1, itemCount);
    }

    /**
     * Measures the counted items in rows of spanCount, each row as tall as its tallest item, and
     * makes the list as tall as the rows.
     */
    static void measureItems(RecyclerView.LayoutManager lm, RecyclerView.Recycler recycler, RecyclerView.State state,
                             int widthSpec, int spanCount, int itemCount) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int count = itemCount > 0 ? Math.min(itemCount, state.getItemCount()) : state.getItemCount();
        int cellWidth = (width - lm.getPaddingLeft() - lm.getPaddingRight()) / spanCount;
        int height = lm.getPaddingTop() + lm.getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            lm.calculateItemDecorationsForChild(child, new Rect());
            child.measure(
                    RecyclerView.LayoutManager.getChildMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY,
                            lp.leftMargin + lp.rightMargin + lm.getLeftDecorationWidth(child) + lm.getRightDecorationWidth(child), lp.width, false),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, lm.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin);
            recycler.recycleView(child);
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        lm.setMeasuredDimension(width, height);
    }
}
