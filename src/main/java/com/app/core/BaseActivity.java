/*
 * Base for screens that inflate the layout from getLayoutId, set it as the content view, then pass
 * its root to onCreate2, the hook subclasses override instead of onCreate.
 */
package com.app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Base screen: inflates getLayoutId() as its content and hands the root view to onCreate2.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        // Runs after setContentView, so id() lookups inside onCreate2 already find the layout's
        // views.
        onCreate2(root, savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void onCreate2(View root, @Nullable Bundle savedInstanceState) {
    }

    public Activity getActivity() {
        return this;
    }

    public View id(int id) {
        return findViewById(id);
    }
}
