package org.torbevo.list.adapter;

import android.app.Activity;

/**
 * Draws the items it is for: AyoSoloAdapter gives each item to the first template whose
 * isForViewType matches, in a view inflated from its getLayoutId().
 */
public abstract class AyoItemTemplate {

    public AyoItemTemplate(Activity activity, Object extra) {
    }

    protected abstract int getLayoutId();

    public abstract boolean isForViewType(Object data, int position);

    public abstract void onBindViewHolder(Object data, int position, AyoViewHolder holder);
}
