/*
 * Handles an exception that escaped a thread by passing it to ErrorReporter with a message ending
 * in that thread's name.
 */
package com.zx.core.util;

import java.util.concurrent.ThreadFactory;

/** Reports a failure of the API thread. */
public class ThreadPools$ApiThreadExceptionLogger implements Thread.UncaughtExceptionHandler {
    public ThreadPools$ApiThreadExceptionLogger(ThreadFactory factory) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        ErrorReporter.report(Messages.newBuilder("caught an exception from ").append(thread.getName()).toString(), exception);
    }
}
