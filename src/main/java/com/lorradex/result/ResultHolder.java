/*
 * Serves only as a namespace for Listener, which gets a FetchResult or an error code and message,
 * each time with the fetch's StatRecord.
 */
package com.lorradex.result;

import com.lorradex.stats.FetchResult;
import com.lorradex.stats.StatRecord;

/** Told how a fetch ended. */
public final class ResultHolder {
    public interface Listener {
        void onSuccess(FetchResult result, StatRecord record);

        void onError(int code, String message, StatRecord record);
    }
}
