package com.solnezo.app.rps;

import android.util.Log;

/** Swallows crashes of the ad worker thread and passes all others on to the previous handler. */
final class AdUncaughtHandler implements Thread.UncaughtExceptionHandler {

    final AdController owner;

    AdUncaughtHandler(AdController owner) {
        this.owner = owner;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        String name = thread.getName();
        // Threads whose names start with "AdWorker" are matched. Their exceptions are only logged,
        // and the process keeps running.
        if (name.startsWith("AdWorker")) {
            Log.w("ADMOB", "AdWorker thread thrown an exception.", ex);
        } else if (owner.defaultHandler != null) {
            owner.defaultHandler.uncaughtException(thread, ex);
        } else {
            // With no earlier handler to delegate to, the exception is rethrown wrapped.
            throw new RuntimeException("No default uncaught exception handler.", ex);
        }
    }

}
