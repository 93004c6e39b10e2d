/*
 * Receives a download's current and total byte counts plus a callback, and returns a boolean
 * answer.
 */
package com.lorradex.depend;

/** Handles a download that runs short of disk space. */
public interface DiskSpaceHandler {
    boolean handleDiskSpace(long curBytes, long totalBytes, DiskSpaceCallbackAidl callback);
}
