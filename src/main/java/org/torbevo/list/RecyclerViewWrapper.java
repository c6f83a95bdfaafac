/*
 * Wraps a RecyclerView in a chained builder. from() installs a vertical linear layout at once, and
 * adapter() builds an AyoSoloAdapter from item templates. The notify methods keep a list owned by
 * the wrapper, copy the caller's items into it and hand it to that adapter. asLinearLayout and
 * asGridLayout swap in a layout manager and a template that shows each View entry inside an item,
 * so Views added with addView stack like a plain layout. An adapter must be set before any notify
 * or addView call, because those call into it directly.
 */
package org.torbevo.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.Lang;
import org.torbevo.kit.R;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoSoloAdapter;
import org.torbevo.list.adapter.AyoViewHolder;

public class RecyclerViewWrapper {
    private RecyclerView recyclerView;
    private Activity activity;
    private AyoSoloAdapter adapter;
    /**
     * Items shown by the adapter; created on the first notify call and reused after that, so every
     * call hands the adapter the same list instance.
     */
    private List<Object> data;

    private RecyclerViewWrapper() {

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The constructor is private, so this is the way to get an instance; it sets a
     * LinearLayoutManager at once so the list can lay out before layout() is called.
     */
    public static RecyclerViewWrapper from(Activity activity, RecyclerView recyclerView){
        RecyclerViewWrapper w = new RecyclerViewWrapper();
        w.recyclerView = recyclerView;
        w.activity = activity;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return w;
    }

    /**
     * Replaces whatever manager from() or an as... method set; the last call wins.
     */
    public RecyclerViewWrapper layout(RecyclerView.LayoutManager layoutManager){
        this.recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    /**
     * Each call builds a new adapter and drops the one before, but keeps the data list; the new
     * adapter receives it only on the next notify call.
     */
    public RecyclerViewWrapper adapter(List<AyoItemTemplate> delegates){
        this.adapter = new AyoSoloAdapter(activity, delegates);
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * Varargs form of adapter(List); copies the templates into a new list in the order given.
     */
    public RecyclerViewWrapper adapter(AyoItemTemplate... delegates){
        List<AyoItemTemplate> list = new ArrayList<>();
        for(AyoItemTemplate t : delegates){
            list.add(t);
        }
        this.adapter = new AyoSoloAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        return this;
    }

    public RecyclerViewWrapper addItemDecoration(RecyclerView.ItemDecoration decoration){
        this.recyclerView.addItemDecoration(decoration);
        return this;
    }

    public RecyclerViewWrapper clearItemDecoration(){
        // always remove the first one, since indices shift after each removal
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        return this;
    }

    /**
     * [idiot proof]
     */
    public RecyclerViewWrapper notifyDataSetChanged(List<?> list) {
        // Replaces all items with the given list, and null counts as empty, so the list is
        // cleared. Example: data [a, b] and list [c] gives [c].
        if (data == null) {
            data = new ArrayList<>();
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        // Clearing and copying, rather than keeping the caller's list, means later changes to that
        // list don't reach the adapter.
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged(data);
        return this;
    }

    /**
     * [idiot proof]
     */
    public RecyclerViewWrapper notifyDataSetAppend(List<?> list) {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends without clearing: data [a, b] plus list [c] gives [a, b, c]; the adapter is
        // still told that the whole set changed.
        data.addAll(list);
        adapter.notifyDataSetChanged(data);
        return this;
    }


    /**
     * 把 RecyclerView 作为 LinearLayout 使用
     * - add View as item
     * - item 高度会自适应 View 高度（即作为一个布局使用）
     */
    public RecyclerViewWrapper asLinearLayout() {
        // Replaces both the layout manager and the adapter, so templates set before are lost; data
        // already held shows again only on the next notify call.
        layout(newLinearVertical(activity, true, 0));
        adapter(new AyoItemTemplate(activity, null) {
            @Override
            protected int getLayoutId() {
                return R.layout.ayo_layout_item_recyclerview_as_linear;
            }

            @Override
            public boolean isForViewType(Object data, int position) {
                // Only View entries match this template; other objects in data are not handled by
                // it.
                return data instanceof View;
            }

            @Override
            public void onBindViewHolder(Object data, int position, AyoViewHolder helper) {
                // The item layout's root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                RelativeLayout rl = (RelativeLayout) helper.itemView;
                // No layout params are passed here, unlike the grid variant, which forces full
                // cell width.
                rl.addView(detach(rl, (View) data));
            }
        });
        return this;
    }

    /**
     * 把 RecyclerView 作为 GridLayout 使用，列数为 spanCount
     */
    public RecyclerViewWrapper asGridLayout(int spanCount) {
        // Same template as asLinearLayout, but on an auto-height grid with spanCount columns.
        layout(newGridVertical(activity, spanCount, true, 0));
        adapter(new AyoItemTemplate(activity, null) {
            @Override
            protected int getLayoutId() {
                return R.layout.ayo_layout_item_recyclerview_as_linear;
            }

            @Override
            public boolean isForViewType(Object data, int position) {
                return data instanceof View;
            }

            @Override
            public void onBindViewHolder(Object data, int position, AyoViewHolder helper) {
                RelativeLayout rl = (RelativeLayout) helper.itemView;
                // Each view fills its cell width and keeps its own height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rl.addView(detach(rl, (View) data), params);
            }
        });
        return this;
    }

    /**
     * Each refresh binds again a view that may already sit in an item: empties the item and takes
     * the view out of its old one, so that it can be added here.
     */
    private static View detach(RelativeLayout item, View view) {
        item.removeAllViews();
        // A View can have only one parent; adding it while it is still attached elsewhere would
        // throw IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * 添加一个View到RecyclerView中
     * 自动调用 notifyDataSetChanged
     */
    public RecyclerViewWrapper addView(View view) {
        // Wraps the single view in a list and appends it, so each call adds one item after the
        // rest and refreshes the whole adapter.
        notifyDataSetAppend(Lang.newArrayList(view));
        return this;
    }

    /**
     * Horizontal + not reversed
     */
    public static LinearLayoutManager newLinearHorizontal(Activity activity) {
        return new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
    }

    /**
     * Vertical + not reversed
     */
    public static LinearLayoutManager newLinearVertical(Activity activity) {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    /**
     * autoHeight and itemCount are passed straight to AutoHeightLinearLayoutManager.
     */
    public static LinearLayoutManager newLinearVertical(Activity activity, boolean autoHeight, int itemCount) {
        return new AutoHeightLinearLayoutManager(activity, autoHeight, itemCount);
    }


    /**
     * Vertical, not reversed, with spanCount columns.
     */
    public static GridLayoutManager newGridVertical(Activity activity, int spanCount) {
        return new GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false);
    }

    public static GridLayoutManager newGridVertical(Activity activity, int spanCount, boolean autoHeight, int itemCount) {
        return new AutoHeightGridLayoutManager(activity, spanCount, autoHeight, itemCount);
    }

    /**
     * Horizontal, not reversed; here spanCount counts rows, not columns.
     */
    public static GridLayoutManager newGridHorizontal(Activity activity, int spanCount) {
        return new GridLayoutManager(activity, spanCount, GridLayoutManager.HORIZONTAL, false);
    }
}
