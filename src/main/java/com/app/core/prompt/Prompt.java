/*
 * Tracks the dialogs shown for each Activity in one static map so they can be dismissed one at a
 * time or all at once. showDialog registers and shows a dialog, and showProgressDialog clears the
 * activity's dialogs before showing a fresh one. The dismiss methods drop entries and close
 * dialogs. Dialogs closed by their own buttons stay in the set until one of these dismiss methods
 * runs.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.torbevo.core.Lang;

public class Prompt {
    private static final Map<Activity, Set<Dialog>> dialogs = new HashMap<>();

    public static Dialog showDialog(Activity activity, Dialog newDialog) {
        if (newDialog == null) {
            return null;
        }
        Set<Dialog> set = dialogs.get(activity);
        if (set == null) {
            set = new HashSet<>();
            dialogs.put(activity, set);
        }

        // Matches by identity, so showing an instance that is already tracked and still showing
        // does nothing; one closed by its own button or by back is shown again.
        for (Dialog d : set) {
            if (d == newDialog && d.isShowing()) {
                return newDialog;
            }
        }

        set.add(newDialog);
        newDialog.show();

        return newDialog;
    }

    public static ProgressDialog showProgressDialog(Activity activity) {
        // Closing the activity's existing dialogs first leaves the progress dialog as the only
        // tracked one.
        dismissAllDialog(activity);
        ProgressDialog dlg = new ProgressDialog(activity);
        showDialog(activity, dlg);
        return dlg;
    }

    public static void dismissDialog(Activity activity, Dialog dlg) {
        if (dlg == null)
            return;
        Set<Dialog> set = dialogs.get(activity);
        if (set != null) {
            for (Dialog d : set) {
                if (d == dlg) {
                    // Removing inside the for-each works only because the loop breaks right after;
                    // continuing the loop would throw a ConcurrentModificationException.
                    set.remove(d);
                    if (Lang.count(set) == 0) {
                        dialogs.remove(activity);
                    }
                    break;
                }
            }
        }
        // This runs even when dlg was never tracked, so any dialog passed in is closed.
        dismissDialog(dlg);
    }

    public static void dismissAllDialog(Activity activity) {
        Set<Dialog> set = dialogs.get(activity);
        if (Lang.isEmpty(set)) {
            return;
        }
        for (Dialog d : set) {
            dismissDialog(d);
        }
        set.clear();
        dialogs.remove(activity);
    }

    public static void dismissDialog(Dialog dlg) {
        try {
            dlg.dismiss();
        } catch (Exception e) {
            // 忽略关闭弹框时的异常
        }
    }
}
