/*
 * Stand-in for the AndPermission library, which no registry reached here serves: only what the app
 * calls. It asks Android itself whether each permission is granted; it shows no dialog of its own.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public Request runtime() {
        return new Request(context);
    }

    public static class Request implements RequestExecutor {
        private final Context context;
        private List<String> permissions = new ArrayList<>();
        private Rationale<List<String>> rationale;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            this.permissions = Arrays.asList(permissions);
            return this;
        }

        public Request rationale(Rationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /**
         * With a permission denied and a rationale set, the rationale gets the denied ones and this
         * as the executor; otherwise the request goes on at once.
         */
        public void start() {
            List<String> deniedList = deniedPermissions();
            if (!deniedList.isEmpty() && rationale != null) {
                rationale.showRationale(context, deniedList, this);
            } else {
                execute();
            }
        }

        @Override
        public void execute() {
            List<String> deniedList = deniedPermissions();
            if (deniedList.isEmpty()) {
                if (granted != null) granted.onAction(permissions);
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }

        private List<String> deniedPermissions() {
            List<String> list = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission);
                }
            }
            return list;
        }
    }
}
