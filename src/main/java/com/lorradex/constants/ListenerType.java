/*
 * The three kinds of receiver a download listener can belong to.
 */
package com.lorradex.constants;

/** Who a download listener reports to. */
public enum ListenerType {
    MAIN, SUB, NOTIFICATION
}
