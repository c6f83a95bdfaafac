/*
 * Robolectric tests for TimerCenter. Callbacks registered under a timer name must get its ticks on
 * a looper thread other than the main one. Unregistering one callback, or releasing the timer,
 * must stop those ticks. A second createTimer with a name already in use must keep the first
 * interval, and a new center must take a tick without failing.
 */
package com.app.core.timer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.app.core.timer.callback.TimerCallback;

import java.lang.reflect.Constructor;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerCenterTest {

    /** Records each tick's timer name, and whether it ran on a looper thread other than the main one. */
    private static TimerCallback recorder(final BlockingQueue<String> ticks) {
        return new TimerCallback() {
            @Override
            public void onTimerTick(String timerName) {
                Looper looper = Looper.myLooper();
                // Records a marker instead of the name when the tick lands on the main thread or
                // on a thread with no looper, so the equality checks catch it.
                ticks.add(looper != null && looper != Looper.getMainLooper() ? timerName : "wrong thread");
            }
        };
    }

    @Test
    public void ticksReachTheRegisteredCallbacksUntilUnregisteredOrReleased() throws Exception {
        TimerCenter center = TimerCenter.getDefault();
        Object first = new Object();
        Object second = new Object();
        BlockingQueue<String> firstTicks = new LinkedBlockingQueue<>();
        BlockingQueue<String> secondTicks = new LinkedBlockingQueue<>();
        center.register(first, "clock", recorder(firstTicks));
        center.register(second, "clock", recorder(secondTicks));
        // The callbacks are registered before the timer exists and must still get its 20 ms ticks.
        center.createTimer("clock", 20);
        assertEquals("clock", firstTicks.poll(2000, MILLISECONDS));
        assertEquals("clock", secondTicks.poll(2000, MILLISECONDS));

        center.unregister(first, "clock");
        // Two ticks are drained first, so any tick already on its way to first before unregister
        // has passed before firstTicks is cleared.
        secondTicks.poll(2000, MILLISECONDS);
        secondTicks.poll(2000, MILLISECONDS);
        firstTicks.clear();
        assertEquals("clock", secondTicks.poll(2000, MILLISECONDS));
        assertTrue(firstTicks.isEmpty());

        center.releaseTimer("clock");
        // Waits out any tick still in flight at release, so the 200 ms poll sees only what arrives
        // afterwards.
        Thread.sleep(100);
        secondTicks.clear();
        assertNull(secondTicks.poll(200, MILLISECONDS));
    }

    @Test
    public void createTimerWithANameInUseKeepsTheFirstTimer() throws Exception {
        TimerCenter center = TimerCenter.getDefault();
        BlockingQueue<String> ticks = new LinkedBlockingQueue<>();
        center.createTimer("slow", 60000);
        // A 10 ms timer would tick many times within 300 ms, so getting no tick shows the 60 s
        // timer was kept.
        center.createTimer("slow", 10);
        center.register(this, "slow", recorder(ticks));
        assertNull(ticks.poll(300, MILLISECONDS));
        center.releaseTimer("slow");
    }

    @Test
    public void aNewCenterTakesATickAtOnce() throws Exception {
        Constructor<TimerCenter> constructor = TimerCenter.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // Passes if notifyTimerCallbacks on a new center with nothing registered throws nothing.
        constructor.newInstance().notifyTimerCallbacks("clock");
    }
}
