/*
 * Returns a Boolean; text that is not a number becomes NaN, so the result is false.
 */
package com.sdk.ops;

/** Ordering of template expressions: whether the left value is greater than the right number. */
public final class Comparisons {
    public static Object compare(Object left, Number right) {
        return Equality.toDouble(left) > right.doubleValue();
    }
}
