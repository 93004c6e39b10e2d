/*
 * A single-method callback that receives a parsed result of type T.
 */
package com.app.core.net.callback;

/**
 * The success half of a server call's answer.
 */
public interface SuccessCallback<T> {

    void onSuccess(T t);
}
