/*
 * Runs named timers and fans each tick out to callbacks registered per timer name, all delivered
 * on one dedicated looper thread. The single instance starts that thread and blocks until its
 * Handler exists. createTimer starts one TimerClock per unique name, and register and unregister
 * edit the per-name callback arrays under the instance lock. notifyTimerCallbacks posts a task
 * that calls every callback for a name, and releaseTimer clears a name's callbacks before stopping
 * and dropping its clock.
 */
package com.app.core.timer;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.app.core.timer.callback.TimerCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class TimerCenter {
    private Thread thread = null;
    private volatile Handler handler = null;
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Map<String, TimerClock> timers = new HashMap<>();
    /**
     * Maps each timer name to callbacks keyed by the registering object's hashCode; a name can
     * hold callbacks before its timer exists.
     */
    private Map<String, SparseArray<TimerCallback>> timerCallbacks = new HashMap<>();

    /**
     * The handler is assigned on the new thread once its Looper is prepared. The constructor
     * waits for that, so a tick right after the first getDefault() has a handler to post to.
     */
    private TimerCenter() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                handler = new Handler(Looper.myLooper());
                handlerReady.countDown();
                Looper.loop();
            }
        });
        thread.start();
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            // If interrupted, the wait ends early with the interrupt flag restored, and handler
            // may still be null at that point.
            Thread.currentThread().interrupt();
        }
    }

    public static TimerCenter getDefault() {
        return Holder.instance;
    }

    public synchronized void createTimer(String timerName,  long interval) {
        // A name that already has a timer is ignored, so the first interval given for it stays in
        // effect.
        if (timers.containsKey(timerName)) return;

        TimerClock timer = new TimerClock(timerName, interval);
        timers.put(timerName, timer);

        timer.start();
    }

    public synchronized void releaseTimer(String timerName) {
        removeAllCallback(timerName);
        if (timers.containsKey(timerName)) {
            timers.get(timerName).stop();
            timers.remove(timerName);
        }
    }

    public synchronized void register(Object waitObj, String timerName, TimerCallback callback) {
        // Registration is keyed by hashCode, so two objects with equal hash codes share one slot.
        // The second register call is then ignored, and either object's unregister removes the
        // first object's callback.
        int hashCode = waitObj.hashCode();
        SparseArray<TimerCallback> callbackList = timerCallbacks.get(timerName);
        if(callbackList == null) {
            callbackList = new SparseArray<>();
        }
        if(callbackList.get(hashCode) == null) {
            callbackList.put(hashCode, callback);
        }
        timerCallbacks.put(timerName, callbackList);
    }

    public synchronized void unregister(Object waitObj, String timerName) {
        int hashCode = waitObj.hashCode();
        SparseArray<TimerCallback> callbackList = timerCallbacks.get(timerName);
        if (callbackList == null) return;

        if (callbackList.get(hashCode) != null) {
            callbackList.remove(hashCode);
        }
    }

    private synchronized void removeAllCallback(String timerName) {
        SparseArray<TimerCallback> callbackList = timerCallbacks.get(timerName);
        if (callbackList == null) return;
        // Clearing the old array and installing a fresh empty one leaves the name mapped to an
        // array with no callbacks.
        callbackList.clear();
        timerCallbacks.put(timerName, new SparseArray<TimerCallback>());
    }

    public void notifyTimerCallbacks(final String name) {
        // Callbacks run on the timer thread, not the caller's, so a callback that touches views
        // must hand that work to the main thread itself.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Holds the lock that register and unregister take, so the arrays don't change
                // during the walk.
                synchronized (TimerCenter.this) {
                    SparseArray<TimerCallback> callbackList = timerCallbacks.get(name);
                    if (callbackList == null || callbackList.size() == 0) return;

                    for (int i = 0; i < callbackList.size(); ++i) {
                        callbackList.get(callbackList.keyAt(i)).onTimerTick(name);
                    }
                }
            }
        });
    }

    /**
     * Holder delays creating the instance, and so starting the thread, until getDefault first
     * loads this class; class initialization makes that happen only once.
     */
    private static final class Holder {
        private static final TimerCenter instance = new TimerCenter();
    }
}
