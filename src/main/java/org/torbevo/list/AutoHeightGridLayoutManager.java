package org.torbevo.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical. With autoHeight the grid is as tall as the rows of its first itemCount items (all of
 * them when itemCount is 0) so it has nothing to scroll, like a GridLayout.
 */
public class AutoHeightGridLayoutManager extends GridLayoutManager {
    private final boolean autoHeight;
    private final int itemCount;

    public AutoHeightGridLayoutManager(Context context, int spanCount, boolean autoHeight, int itemCount) {
        super(context, spanCount, VERTICAL, false);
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
        AutoHeightLinearLayoutManager.measureItems(this, recycler, state, widthSpec, getSpanCount(), itemCount);
    }
}
