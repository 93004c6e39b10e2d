/*
 * Two outcomes, passed or rejected, that are reported with an action's parameters.
 */
package com.lorradex.code;

/** The outcome of an ad action. */
public enum ResultCode {
    PASSED, REJECTED
}
