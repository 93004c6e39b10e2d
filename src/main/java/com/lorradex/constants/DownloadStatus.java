/*
 * Numbers a download's states: the end states and pause are negative, the active ones positive.
 */
package com.lorradex.constants;

/** The statuses of a download. */
public final class DownloadStatus {
    public static final int FAILED = -1;
    public static final int SUCCESSED = -3;
    public static final int CANCELED = -4;
    public static final int PAUSED = -2;
    public static final int PENDING = 1;
    public static final int PREPARE = 2;
    public static final int RUNNING = 4;
    public static final int RETRY = 5;

    public static boolean isFailedStatus(int status) {
        return status == FAILED;
    }

    public static boolean isUnCompletedStatus(int status) {
        // Anything but success, cancel or failure counts as not done, so PAUSED (-2) and RETRY (5)
        // both give true.
        return status != SUCCESSED && status != CANCELED && status != FAILED;
    }
}
