/*
 * RecyclerView adapter that shows a mixed list by delegating each item to an AyoItemTemplate.
 * getItemViewType picks the template, onCreateViewHolder inflates that template's layout, and
 * onBindViewHolder sends the item back to the same template, found through the holder's view type.
 * Templates are tried in list order, so an earlier template wins when two accept the same item.
 */
package org.torbevo.list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is drawn by the first template whose isForViewType matches; that template's index is
 * the item's view type.
 */
public class AyoSoloAdapter extends RecyclerView.Adapter<AyoViewHolder> {
    private final Activity activity;
    private final List<AyoItemTemplate> templates;
    private List<?> items = new ArrayList<>();

    public AyoSoloAdapter(Activity activity, List<AyoItemTemplate> templates) {
        this.activity = activity;
        this.templates = templates;
    }

    public void notifyDataSetChanged(List<?> list) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the next notify.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = items.get(position);
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).isForViewType(data, position)) {
                return i;
            }
        }
        // Reached when no template accepts the item, for example an Integer when only a String
        // template is registered.
        throw new IllegalStateException("no template for the item at " + position + ": " + data);
    }

    @Override
    public AyoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AyoViewHolder(LayoutInflater.from(activity).inflate(templates.get(viewType).getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(AyoViewHolder holder, int position) {
        templates.get(holder.getItemViewType()).onBindViewHolder(items.get(position), position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
