/*
 * Answers true or false for a download, taking no arguments.
 */
package com.lorradex.depend;

/** Decides whether a download may not start. */
public interface IDownloadInterceptor {
    boolean intercepte();
}
