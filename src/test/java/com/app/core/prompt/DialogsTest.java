/*
 * Robolectric tests for the prompt dialogs. They check that MyAlertDialog's builder fills in the
 * title, message and buttons and hides any part left unset, and that its right button runs onRight
 * and then closes the dialog. They also check that Prompt shows a given dialog only once, closes
 * other dialogs when a progress dialog opens, and closes everything on dismissAllDialog.
 */
package com.app.core.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * setup() takes the activity through create, start and resume, so the dialogs have a window to
     * attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void alertDialogShowsAllAndRightButtonCallsOnRightThenCloses() {
        final List<String> calls = new ArrayList<>();
        MyAlertDialog dlg = MyAlertDialog.newDialog(activity).title("Title").message("Message")
                .buttonLeft("No").buttonRight("Yes").callback(new MyAlertDialog.Callback() {
                    @Override
                    public void onLeft() {
                        calls.add("left");
                    }

                    @Override
                    public void onRight() {
                        calls.add("right");
                    }
                });
        dlg.show();
        assertEquals("Title", ((TextView) dlg.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Message", ((TextView) dlg.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("No", ((TextView) dlg.findViewById(R.id.btn_cancel)).getText().toString());
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.line_1).getVisibility());

        // btn_ok is the right button, labelled Yes; the click must call onRight alone and then
        // dismiss the dialog.
        dlg.findViewById(R.id.btn_ok).performClick();
        assertEquals(Arrays.asList("right"), calls);
        assertFalse(dlg.isShowing());
    }

    @Test
    public void emptyTitleAndLeftButtonAreGone() {
        // No title and no left button are set, so their views and the line_1 separator must be
        // gone.
        MyAlertDialog dlg = new MyAlertDialog(activity).message("Message").buttonRight("OK");
        dlg.show();
        assertEquals(View.GONE, dlg.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, dlg.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, dlg.findViewById(R.id.line_1).getVisibility());
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.btn_ok).getVisibility());
    }

    @Test
    public void promptShowsADialogOnceAndProgressClosesTheOthers() {
        final int[] shows = {0};
        // Counts calls to show so the test can tell whether Prompt shows an already-showing dialog
        // a second time.
        Dialog dialog = new Dialog(activity) {
            @Override
            public void show() {
                shows[0]++;
                super.show();
            }
        };
        Prompt.showDialog(activity, dialog);
        // The second call with the same dialog must not show it again, which leaves the count at
        // 1.
        Prompt.showDialog(activity, dialog);
        assertEquals(1, shows[0]);

        ProgressDialog progress = Prompt.showProgressDialog(activity);
        assertFalse(dialog.isShowing());
        assertTrue(progress.isShowing());

        Prompt.dismissAllDialog(activity);
        assertFalse(progress.isShowing());
    }
}
