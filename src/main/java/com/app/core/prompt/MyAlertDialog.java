/*
 * Builds a two-button message dialog from values set through chained setters, then lays them out
 * when the dialog is created. Callers set the title, message, button texts and optional colors and
 * sizes, then show it. onCreate reads the fields once, hiding the title, either button or the
 * divider when a text is empty. Each button click runs the matching Callback method, if one is
 * set, and then dismisses the dialog.
 */
package com.app.core.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.core.R;

import org.torbevo.core.Lang;

public class MyAlertDialog extends Dialog {
    /**
     * Receives button clicks: onLeft comes from the left button (btn_cancel) and onRight from the
     * right one (btn_ok).
     */
    public static interface Callback {
        void onLeft();

        void onRight();
    }

    private String title;
    private String message;
    private String buttonLeft;
    private String buttonRight;
    /**
     * These colors and sizes apply only when the matching button text is non-empty. The
     * three-argument button setters replace them, while the one-argument ones leave these defaults
     * in place.
     */
    int textColorLeft = Lang.rcolor("#FF5D61");
    float textSizeSpLeft = 16f;
    int textColorRight = Lang.rcolor("#FF5D61");
    float textSizeSpRight = 16f;
    private Callback callback;

    public MyAlertDialog(Context context) {
        super(context, R.style.AppDialogStyle);
    }

    public MyAlertDialog(Context context, boolean cancelable) {
        super(context, R.style.AppDialogStyle);
        setCancelable(cancelable);
    }

    public static MyAlertDialog newDialog(Activity context) {
        return new MyAlertDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field is read here, and Android runs onCreate only on the first show, so setters
        // called after that first show do not change what is displayed.
        setContentView(R.layout.app_dlg_msg);

        TextView titleView = findViewById(R.id.tv_title);
        TextView msgView = findViewById(R.id.tv_msg);
        TextView btnOk = findViewById(R.id.btn_ok);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        if(Lang.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setText(title);
        }
        msgView.setText(message);
        // The right text sits on btn_ok, so this listener reports onRight. The callback runs
        // before dismiss, so the dialog is still open while it runs.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onRight();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onLeft();
                dismiss();
            }
        });

        if(Lang.isEmpty(buttonLeft)){
            btnCancel.setVisibility(View.GONE);
        }else{
            btnCancel.setText(buttonLeft);
            btnCancel.setTextColor(textColorLeft);
            // setTextSize with a bare float takes scaled pixels, so the default 16f means 16sp.
            btnCancel.setTextSize(textSizeSpLeft);
        }

        if(Lang.isEmpty(buttonRight)){
            btnOk.setVisibility(View.GONE);
        }else{
            btnOk.setText(buttonRight);
            btnOk.setTextColor(textColorRight);
            btnOk.setTextSize(textSizeSpRight);
        }

        // line_1 stays visible only when both button texts are present; with one button or none it
        // is hidden.
        if(Lang.isEmpty(buttonLeft) || Lang.isEmpty(buttonRight)){
            findViewById(R.id.line_1).setVisibility(View.GONE);
        }

    }



    /**
     * Setters return this so calls chain, e.g.
     * newDialog(activity).title("A").message("B").buttonRight("OK").callback(cb). With a null
     * callback, clicks only dismiss.
     */
    public MyAlertDialog callback(Callback c){
        this.callback = c;
        return this;
    }

    public MyAlertDialog title(String title){
        this.title = title;
        return this;
    }

    public MyAlertDialog buttonLeft(String text){
        this.buttonLeft = text;
        return this;
    }

    public MyAlertDialog buttonLeft(String text, int textColor, float textSizeSp){
        this.buttonLeft = text;
        this.textColorLeft = textColor;
        this.textSizeSpLeft = textSizeSp;
        return this;
    }

    public MyAlertDialog buttonRight(String text){
        this.buttonRight = text;
        return this;
    }

    public MyAlertDialog buttonRight(String text, int textColor, float textSizeSp){
        this.buttonRight = text;
        this.textColorRight = textColor;
        this.textSizeSpRight = textSizeSp;
        return this;
    }

    public MyAlertDialog message(String message){
        this.message = message;
        return this;
    }
}
