package org.torbevo.starter;

import android.app.Application;

/**
 * One startup task. doTask does its work and reports its end through the callback.
 */
public abstract class StarterTask {
    private volatile boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public abstract void doTask(Application application, StarterCallback callback);
}
