package org.torbevo;

import android.content.Context;

/**
 * Holds the application context that the helpers need, such as Lang.dip2px's display density.
 */
public class AppCore {
    private static final AppCore instance = new AppCore();

    private Context context;

    public static AppCore getDefault() {
        return instance;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
