/*
 * Overlays a status view, such as empty, error or loading, on a target view by adding it to that
 * view's parent. Providers are registered per status code. show swaps the current overlay and
 * builds each provider's view only once.
 */
package org.torbevo.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class StatusUIManager {

    /**
     * These codes are only map keys, so any int registered through addStatus works the same way.
     */
    public static final class UI{
        public static final int UI_STATUS_EMPTY = 0x0001;
        public static final int UI_STATUS_ERROR = 0x0002;
        public static final int UI_STATUS_NETWORK_OFF = 0x0003;
        public static final int UI_STATUS_LOADING = 0x0004;
    }

    private Map<Integer, StatusProvider> map;
    /**
     * -1 means no overlay is showing.
     */
    private int currentStatus = -1;
    private ViewGroup container;
    private StatusProvider currentStatusProvider;

    private StatusUIManager(){
        map = new HashMap<>();
    }

    public static StatusUIManager statusWith(View targetView){
        // The parent must be a ViewGroup; a view with no parent is refused with an exception.
        final ViewGroup rootView = (ViewGroup) targetView.getParent();
        if(rootView == null){
            throw new RuntimeException("状态处理必须有一个有效的父控件");
        }

        StatusUIManager manager = new StatusUIManager();
        manager.container = rootView;

        return manager;

    }

    public StatusUIManager addStatus(int status, StatusProvider provider){
        // Registering the same code twice replaces the earlier provider.
        map.put(status, provider);
        return this;
    }

    public void show(int status){
        // The previous overlay is removed first, so an unregistered status leaves nothing shown.
        clearStatus();
        StatusProvider pv = map.get(status);
        if(pv != null){
            // onCreate fires only on this first inflation; later shows reuse the cached view as it
            // is.
            if(pv.getStatusView() == null){
                View statusView = View.inflate(container.getContext(), pv.getLayoutId(), null);
                if(pv.getCallback() != null){
                    pv.getCallback().onCreate(status, statusView);
                }

                pv.setStatusView(statusView);
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The cached view can be added again because clearStatus removed it from the
            // container.
            container.addView(pv.getStatusView(), params);
            pv.getStatusView().setVisibility(View.VISIBLE);
            pv.getStatusView().bringToFront();
            currentStatusProvider = pv;
            currentStatus = status;
        }
    }

    public void clearStatus(){
        if(currentStatusProvider != null){
            if(currentStatusProvider.getCallback() != null){
                currentStatusProvider.getCallback().onHide(currentStatus, currentStatusProvider.getStatusView());
            }
            currentStatusProvider.getStatusView().setVisibility(View.INVISIBLE);
            container.removeView(currentStatusProvider.getStatusView());
            currentStatusProvider = null;
        }
        currentStatus = -1;
    }

}
