/*
 * Result hook: a success flag, plus optional data or error.
 */
package org.torbevo.starter;

import javax.annotation.Nullable;

import org.torbevo.AssocArray;

public interface StarterCallback {
    public void onFinish(boolean success, @Nullable AssocArray data, @Nullable Throwable error);
}
