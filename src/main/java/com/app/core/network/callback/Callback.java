/*
 * Reports a request's result, or on failure its Throwable and a message.
 */
package com.app.core.network.callback;

/**
 * The answer of a request to the app's server: its body, or the error that ended it.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(Throwable error, String message);
}
