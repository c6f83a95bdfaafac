/*
 * Full-screen web page shown after the splash: it colors the status bar, hides the inherited
 * header view and loads a fixed address into the inherited web view.
 */
package org.torbevo.show;

import android.os.Bundle;
import android.view.View;

import com.app.core.WebActivity;

import javax.annotation.Nullable;

import org.torbevo.StatusBarUtil;
import org.torbevo.core.Lang;

public class Web2Activity extends WebActivity {
    @Override
    protected void onCreate2(View root, @Nullable Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);

        StatusBarUtil.setColor(this, Lang.rcolor("#009FD9"));
        id(R.id.header).setVisibility(View.GONE);
        getWebview().loadUrl("http://www.site.example/");
    }
}
