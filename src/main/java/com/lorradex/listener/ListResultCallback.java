/*
 * Receives the list of strings that a request returned.
 */
package com.lorradex.listener;

import java.util.List;

/** Told the list that a request answered. */
public interface ListResultCallback {
    void onResult(List<String> list);
}
