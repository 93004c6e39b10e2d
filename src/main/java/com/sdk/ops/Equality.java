/*
 * isEqual turns the left value into a double and compares with ==. So the text "3.0" equals 3,
 * while unreadable text becomes NaN and never equals anything.
 */
package com.sdk.ops;

/** Equality of template expressions: a number, or text that reads as one, against a number. */
public final class Equality {
    public static Object isEqual(Object left, Number right) {
        return toDouble(left) == right.doubleValue();
    }

    static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // A null value becomes the text "null", which fails to parse and so gives NaN.
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
