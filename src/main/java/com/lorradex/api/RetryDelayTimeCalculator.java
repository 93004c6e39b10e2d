/*
 * Gives a delay as a long from a response code and a retry count.
 */
package com.lorradex.api;

/** How long to wait before a download retries. */
public interface RetryDelayTimeCalculator {
    long calculateRetryDelayTime(int responseCode, int retryTimes);
}
