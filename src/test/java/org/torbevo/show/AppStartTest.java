/*
 * Robolectric tests of the launch path. With camera and both storage permissions granted, the
 * launcher opens Web2Activity and finishes; Web2Activity must then show a page with a coloured
 * status bar and a hidden header. With write storage missing, the launcher finishes and opens
 * nothing.
 */
package org.torbevo.show;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the activity that the manifest names MAIN/LAUNCHER.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Activity launch(String... granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants only the listed permissions, so each test decides which permission checks the
        // launcher passes.
        shadowOf(app).grantPermissions(granted);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent rather than being named here, so the test follows
        // whatever the manifest declares.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void allGrantedOpensTheWebPageAndClosesTheSplash() throws Exception {
        Activity splash = launch(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Web2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Web2Activity web = Robolectric.buildActivity(Web2Activity.class, next).setup().get();
        // The status bar colour, the hidden header and the loaded URL must all be in place once
        // setup has taken Web2Activity through create to resume.
        assertEquals(Color.parseColor("#009FD9"), web.getWindow().getStatusBarColor());
        assertEquals(View.GONE, web.findViewById(R.id.header).getVisibility());
        assertEquals("http://www.site.example/", shadowOf(web.getWebview()).getLastLoadedUrl());
    }

    @Test
    public void aDeniedPermissionClosesTheSplashAndOpensNothing() throws Exception {
        // Only WRITE_EXTERNAL_STORAGE is left out, and that alone must keep the web screen from
        // opening.
        Activity splash = launch(CAMERA, READ_EXTERNAL_STORAGE);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
