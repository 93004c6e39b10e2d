/*
 * Single-method callback signalling that a task has completed, with no result.
 */
package com.a1.p.x3.webbridge;

public interface OnCompleteListener {
    void onComplete();
}
