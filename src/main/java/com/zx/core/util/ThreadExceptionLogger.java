/*
 * Uncaught-exception handler that reports each failure together with the name of the thread it
 * came from; the factory passed to the constructor is not kept.
 */
package com.zx.core.util;

public class ThreadExceptionLogger implements Thread.UncaughtExceptionHandler {
    public ThreadExceptionLogger(ThreadPools$ScheduledThreadFactory factory) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {

        ErrorReporter.report(Messages.newBuilder("caught an exception from ").append(thread.getName()).toString(), exception);


    }
}
