/*
 * A load reports either data on success or a code with a message.
 */
package com.sdk.loader2;

/** Told how a load of the SDK ended. */
public interface LoadListener {
    void onSuccess(Object data);

    void onError(int code, String message);
}
