/*
 * Stand-in for the AndPermission library, which no registry reached here serves: only what the app
 * calls. It asks Android itself whether each permission is granted; it shows no dialog of its own.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
