/*
 * Robolectric tests for Starter's task chain. Sync and async tasks must run in the order they were
 * added, each recording its name and thread. The caller's callback must get its outcomes on the
 * main thread: a success when every task finishes, or the failing task's error, which also stops
 * the chain. A task already marked done must be skipped.
 */
package org.torbevo.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torbevo.AssocArray;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Thread> threads = new ConcurrentHashMap<>();

    private StarterTask task(final String name, final Throwable error) {
        return new StarterTask() {
            @Override
            public void doTask(Application application, StarterCallback callback) {
                ran.add(name);
                threads.put(name, Thread.currentThread());
                // Reports success when no error is given, otherwise failure with that error; no
                // data is ever passed.
                callback.onFinish(error == null, null, error);
            }
        };
    }

    /** The outcomes that reach the caller's callback, with the thread of each. */
    private final List<Object[]> outcomes = Collections.synchronizedList(new ArrayList<Object[]>());
    private final StarterCallback callback = new StarterCallback() {
        @Override
        public void onFinish(boolean success, AssocArray data, Throwable error) {
            outcomes.add(new Object[]{success, error, Thread.currentThread()});
        }
    };

    private void awaitOutcomes(int count) throws InterruptedException {
        for (int i = 0; i < 500 && outcomes.size() < count; i++) {
            // Robolectric's main looper runs posted work only when idled, so outcomes posted to
            // the main thread are delivered here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An extra wait lets any late or duplicate outcome arrive before the size checks.
        Thread.sleep(50);
    }

    @Test
    public void tasksRunInOrderOnTheirThreadsAndSuccessReachesTheMainThread() throws Exception {
        Starter.newStarter().syncTask(task("A", null)).asyncTask(task("B", null)).syncTask(task("C", null))
                .start(app, callback);
        awaitOutcomes(1);
        assertEquals(Arrays.asList("A", "B", "C"), ran);
        Thread main = Looper.getMainLooper().getThread();
        assertNotSame(main, threads.get("A"));
        assertNotSame(main, threads.get("B"));
        // A and B must run on different threads, and C, added as sync after B, must share B's
        // thread, so by these checks a sync task runs on the thread of the task before it.
        assertNotSame(threads.get("A"), threads.get("B"));
        assertSame(threads.get("B"), threads.get("C"));
        assertEquals(1, outcomes.size());
        assertEquals(true, outcomes.get(0)[0]);
        assertSame(main, outcomes.get(0)[2]);
    }

    @Test
    public void aFailureEndsTheChainWithItsError() throws Exception {
        Throwable error = new RuntimeException("B failed");
        Starter.newStarter().syncTask(task("A", null)).asyncTask(task("B", error)).syncTask(task("C", null))
                .start(app, callback);
        awaitOutcomes(1);
        // C never runs once B fails, and B's own error object reaches the caller.
        assertEquals(Arrays.asList("A", "B"), ran);
        assertEquals(1, outcomes.size());
        assertEquals(false, outcomes.get(0)[0]);
        assertSame(error, outcomes.get(0)[1]);
    }

    @Test
    public void aDoneTaskIsNotRunAgain() throws Exception {
        StarterTask done = task("A", null);
        done.setDone(true);
        Starter.newStarter().syncTask(done).asyncTask(task("B", null)).start(app, callback);
        // With a done first task two outcomes are expected, and the second must be a success; A
        // itself never runs.
        awaitOutcomes(2);
        assertEquals(Arrays.asList("B"), ran);
        assertEquals(2, outcomes.size());
        assertEquals(true, outcomes.get(1)[0]);
    }
}
