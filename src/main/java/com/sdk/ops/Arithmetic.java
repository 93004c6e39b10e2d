/*
 * add uses double if either operand is Double or Float, else long if either is Long, else int. So
 * 1 + 2L gives 3L, and an int sum past Integer.MAX_VALUE wraps around.
 */
package com.sdk.ops;

/** Number arithmetic of template expressions, in the widest type of the two operands. */
public final class Arithmetic {
    public static Number add(Number a, Number b) {
        if (a instanceof Double || b instanceof Double || a instanceof Float || b instanceof Float) {
            return a.doubleValue() + b.doubleValue();
        }
        if (a instanceof Long || b instanceof Long) {
            return a.longValue() + b.longValue();
        }
        return a.intValue() + b.intValue();
    }
}
