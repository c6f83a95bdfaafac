package com.app.core.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ticks every interval milliseconds once started; each tick is handed to TimerCenter, which calls
 * the callbacks registered under this timer's name.
 */
public class TimerClock {
    private final String name;
    private final long interval;
    private Timer timer;

    public TimerClock(String name, long interval) {
        this.name = name;
        this.interval = interval;
    }

    public void start() {
        timer = new Timer(name, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerCenter.getDefault().notifyTimerCallbacks(name);
            }
        }, interval, interval);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
