/*
 * Obtains a string on a separate worker thread and waits at most one second for it. The result is
 * whatever the callback has written into the shared one-element array by that time.
 */
package com.zx.core.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadValues {

    public static final String getValueWithTimeout() {
        // The one-element array lets the callback write the result back; it starts as an empty
        // string, so a timeout leaves that value.
        final String[] ret = {""};
        try {
            CountDownLatch sleeper = new CountDownLatch(1);
            ThreadValues$ResultCallback thread = new ThreadValues$ResultCallback(ret, sleeper);
            Thread thread_t = new Thread(new ResultCallbackRunner(thread));
            thread_t.setUncaughtExceptionHandler(new FetchExceptionHandler());
            // The latch passed to the callback lets the wait below end early once it counts down.
            thread_t.start();
            // waits at most one second for the worker to fill in the value
            sleeper.await(1, TimeUnit.SECONDS);
        } catch (Throwable t) {
        }
        return ret[0];
    }
}
