/*
 * Dialog in the AppDialogStyle theme whose only content is an indeterminate ProgressBar built in
 * code, so it needs no layout resource; the bar is made when the dialog is first created.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.app.core.R;

/**
 * A dialog that shows an indeterminate progress spinner.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Activity activity) {
        super(activity, R.style.AppDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
    }
}
