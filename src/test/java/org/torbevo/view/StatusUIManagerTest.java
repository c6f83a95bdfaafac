/*
 * Checks through Robolectric how StatusUIManager puts status views over a target view inside that
 * view's parent. Each status gets a StatusProvider whose callback logs its create and hide calls
 * into a shared list. The first test then compares the parent's children and that log after each
 * step.
 */
package org.torbevo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusUIManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test's log starts empty.
     */
    private final List<String> events = new ArrayList<>();

    private StatusProvider provider() {
        return new StatusProvider(android.R.layout.simple_list_item_1, new StatusProvider.Callback() {
            @Override
            public void onCreate(int status, View view) {
                events.add("create " + status);
            }

            @Override
            public void onHide(int status, View view) {
                events.add("hide " + status);
            }
        });
    }

    @Test
    public void showCoversTheTargetAndClearStatusHidesIt() {
        FrameLayout parent = new FrameLayout(context);
        View target = new View(context);
        parent.addView(target);
        int empty = StatusUIManager.UI.UI_STATUS_EMPTY;
        int error = StatusUIManager.UI.UI_STATUS_ERROR;
        StatusUIManager manager = StatusUIManager.statusWith(target).addStatus(empty, provider()).addStatus(error, provider());

        manager.show(empty);
        // Index 1, since the target stays at index 0.
        View emptyView = parent.getChildAt(1);
        assertEquals(2, parent.getChildCount());
        manager.show(error);
        assertEquals(2, parent.getChildCount());
        // Showing empty a second time hands back its first view, with no second create event.
        manager.show(empty);
        assertSame(emptyView, parent.getChildAt(1));
        // Empty logs as 1 and error as 2, so each switch hides only the status shown before.
        assertEquals(Arrays.asList("create 1", "hide 1", "create 2", "hide 2"), events);

        manager.clearStatus();
        // The repeated clear adds no second hide, as the last assert expects.
        manager.clearStatus();
        assertEquals(1, parent.getChildCount());
        assertEquals(Arrays.asList("create 1", "hide 1", "create 2", "hide 2", "hide 1"), events);
    }

    @Test
    public void statusWithAViewWithoutParentThrows() {
        assertThrows(RuntimeException.class, () -> StatusUIManager.statusWith(new View(context)));
    }
}
