/*
 * Only nests Option, an immutable holder of one retry count.
 */
package com.sdk.model;

/** A slot and its load options. */
public class SlotInfo {
    public static class Option {
        public final int retryCount;

        public Option(int retryCount) {
            this.retryCount = retryCount;
        }
    }
}
