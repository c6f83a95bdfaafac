/*
 * Robolectric tests for the list helpers around RecyclerViewWrapper. Its adapter must draw each
 * item through the first template that matches, and it must append data and clear it on null.
 * addView must stack views in a linear or grid layout that grows to fit them. SimpleGridDivider
 * must give per-item offsets by row and column and leave the header out.
 */
package org.torbevo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.AppCore;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView recyclerView = new RecyclerView(activity);

    /** Draws the items of one class as a TextView with the given prefix. */
    private AyoItemTemplate template(final Class<?> type, final String prefix) {
        return new AyoItemTemplate(activity, null) {
            @Override
            protected int getLayoutId() {
                // A stock platform layout whose root is a TextView, the type onBindViewHolder
                // casts itemView to.
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public boolean isForViewType(Object data, int position) {
                return type.isInstance(data);
            }

            @Override
            public void onBindViewHolder(Object data, int position, AyoViewHolder holder) {
                ((TextView) holder.itemView).setText(prefix + data);
            }
        };
    }

    /** Lays the list out 300 px wide and at most 50 px tall. */
    private void layout() {
        // The expected heights of 120 and 80 px exceed this 50 px cap, so those checks pass only
        // if the layout manager takes its height from the items rather than from this spec.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST));
        recyclerView.layout(0, 0, 300, recyclerView.getMeasuredHeight());
    }

    private String text(int index) {
        return ((TextView) recyclerView.getChildAt(index)).getText().toString();
    }

    @Test
    public void eachItemIsDrawnByItsTemplate() {
        RecyclerViewWrapper wrapper = RecyclerViewWrapper.from(activity, recyclerView)
                .adapter(template(String.class, "text "), template(Integer.class, "number "))
                .notifyDataSetChanged(Arrays.asList("a", 1));
        layout();
        assertEquals("text a", text(0));
        assertEquals("number 1", text(1));

        // Appending adds to the two items already there, making three; null then empties the list
        // instead of failing.
        wrapper.notifyDataSetAppend(Arrays.asList(2));
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        wrapper.notifyDataSetChanged(null);
        assertEquals(0, recyclerView.getAdapter().getItemCount());
    }

    private void addThreeViews(RecyclerViewWrapper wrapper, int expectedHeight) {
        View[] views = new View[3];
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(activity);
            // Each added view is at least 40 px tall, the unit of the expected heights.
            views[i].setMinimumHeight(40);
            wrapper.addView(views[i]);
            // Laid out after each add so the list is measured again with the new view.
            layout();
        }
        assertEquals(3, recyclerView.getChildCount());
        for (int i = 0; i < views.length; i++) {
            // Each added view sits one level down, as the first child of the item view at its
            // position.
            assertSame(views[i], ((ViewGroup) recyclerView.getChildAt(i)).getChildAt(0));
        }
        assertEquals(expectedHeight, recyclerView.getMeasuredHeight());
    }

    @Test
    public void asLinearLayoutHoldsEachAddedViewAndIsAsTallAsThem() {
        addThreeViews(RecyclerViewWrapper.from(activity, recyclerView).asLinearLayout(), 120);
    }

    @Test
    public void asGridLayoutHoldsEachAddedViewAndIsAsTallAsItsRows() {
        // Two columns put the three views in rows of 2 and 1, and two rows of 40 px give 80.
        addThreeViews(RecyclerViewWrapper.from(activity, recyclerView).asGridLayout(2), 80);
    }

    @Test
    public void gridDividerOffsetsByRowAndColumnLeavingTheHeaderOut() {
        // Gives AppCore the context that Lang.dip2px reads its density from; without init that
        // lookup has no context.
        AppCore.getDefault().init(activity, false);
        SimpleGridDivider divider = new SimpleGridDivider(activity).dividerVerticalLine(15, Color.RED).headerCount(1);
        RecyclerView.LayoutManager lm = RecyclerViewWrapper.newGridVertical(activity, 3);
        RecyclerViewWrapper.from(activity, recyclerView).layout(lm).addItemDecoration(divider)
                .adapter(template(Object.class, ""))
                .notifyDataSetChanged(Arrays.asList("header", 0, 1, 2, 3, 4, 5, 6));
        // Height spec 0 is UNSPECIFIED with size 0, so the height is not capped while the items
        // are laid out.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        recyclerView.layout(0, 0, 300, recyclerView.getMeasuredHeight());

        // Each row is {left, right, top} for children 0 to 4. The header gets nothing. In the
        // first grid row the 15 px gaps split as 0+10, 5+5 and 10+0, so each cell gives up 10 px
        // and neighbours sum to 15 (10+5, 5+10). Child 4 opens the next row and gets 15 on top.
        int[][] expected = {{0, 0, 0}, {0, 10, 0}, {5, 5, 0}, {10, 0, 0}, {0, 10, 15}};
        for (int i = 0; i < expected.length; i++) {
            View child = recyclerView.getChildAt(i);
            assertEquals("left of " + i, expected[i][0], lm.getLeftDecorationWidth(child));
            assertEquals("right of " + i, expected[i][1], lm.getRightDecorationWidth(child));
            assertEquals("top of " + i, expected[i][2], lm.getTopDecorationHeight(child));
        }
    }

    @Test
    public void gridDividerLeavesTheSameGapBetweenMiddleColumns() {
        AppCore.getDefault().init(activity, false);
        SimpleGridDivider divider = new SimpleGridDivider(activity).dividerVerticalLine(12, Color.RED);
        RecyclerView.LayoutManager lm = RecyclerViewWrapper.newGridVertical(activity, 4);
        RecyclerViewWrapper.from(activity, recyclerView).layout(lm).addItemDecoration(divider)
                .adapter(template(Object.class, "")).notifyDataSetChanged(Arrays.asList(0, 1, 2, 3));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        recyclerView.layout(0, 0, 300, recyclerView.getMeasuredHeight());

        for (int i = 0; i < 3; i++) {
            assertEquals("gap after " + i, 12, lm.getRightDecorationWidth(recyclerView.getChildAt(i))
                    + lm.getLeftDecorationWidth(recyclerView.getChildAt(i + 1)));
        }
    }
}
