/*
 * Contract for reporting an error with a tag, a message and a throwable.
 */
package com.lorradex.playable;

public interface ErrorLogger {
    void log(String tag, String message, Throwable throwable);
}
