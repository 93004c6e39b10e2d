/*
 * Returns a StringBuilder seeded with the given text, created by PerfLogger.
 */
package com.zx.core.util;

import unnamed.PerfLogger;

public final class Messages {

    public static StringBuilder newBuilder(String your_first_content) {
        return PerfLogger.createBuilder(your_first_content);
    }
}
