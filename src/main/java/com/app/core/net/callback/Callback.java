/*
 * Adds onFailure, which takes a string code and a message, to the onSuccess of SuccessCallback.
 */
package com.app.core.net.callback;

/**
 * The answer of a call to the app's server: the parsed body, or the failure's code and message.
 */
public interface Callback<T> extends SuccessCallback<T> {

    void onSuccess(T t);

    void onFailure(String code, String msg);
}
