package org.torbevo.view;

import android.view.View;

/**
 * One status of StatusUIManager: the layout of its view, the view once inflated, and an optional
 * callback.
 */
public class StatusProvider {

    public interface Callback {
        void onCreate(int status, View view);

        void onHide(int status, View view);
    }

    private final int layoutId;
    private final Callback callback;
    private View statusView;

    public StatusProvider(int layoutId, Callback callback) {
        this.layoutId = layoutId;
        this.callback = callback;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Callback getCallback() {
        return callback;
    }

    public View getStatusView() {
        return statusView;
    }

    public void setStatusView(View statusView) {
        this.statusView = statusView;
    }
}
