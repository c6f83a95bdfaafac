/*
 * Receives each timer tick together with that timer's name.
 */
package com.app.core.timer.callback;

public interface TimerCallback {
    void onTimerTick(String timerName);
}
