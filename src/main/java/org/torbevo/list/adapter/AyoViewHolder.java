/*
 * Plain ViewHolder; templates reach their views through its itemView.
 */
package org.torbevo.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AyoViewHolder extends RecyclerView.ViewHolder {

    public AyoViewHolder(View itemView) {
        super(itemView);
    }
}
