/*
 * Status bar helpers that act on the activity's window: setTranslucent lets content extend beneath
 * the bar and tints it through setColor, which drops translucent status and paints the bar itself.
 */
package org.torbevo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Lays the content out under the status bar, which is tinted black with the given alpha
     * (0 to 255).
     */
    public static void setTranslucent(Activity activity, int alpha) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.argb(alpha, 0, 0, 0));
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not draw the bar background, and setStatusBarColor has
        // no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
