/*
 * Holds a Handler bound to the main looper, created on first class load, for posting work to the
 * UI thread.
 */
package com.tools.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class MainThread {
    public static final Handler mainHandler;

    static {
        Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
