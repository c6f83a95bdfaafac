/*
 * Splash screen that initializes the app core, asks for camera and storage permissions at runtime,
 * then opens Web2Activity and backs out of itself once they are granted; on refusal it backs out
 * alone.
 */
package org.torbevo.show;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.core.BaseActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.AppCore;
import org.torbevo.StatusBarUtil;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate2(View root, @Nullable Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);
        // Makes the status bar translucent, passing 0 to the helper.
        StatusBarUtil.setTranslucent(this, 0);
        AppCore.getDefault().init(this, false);

        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        start();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        onBackPressed();
                    }
                })
                .start();
    }

    /**
     * Opens the web screen first, then backs out so the splash is dismissed behind it.
     */
    private void start() {
        startActivity(new Intent(getActivity(), Web2Activity.class));
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_splash;
    }


}
