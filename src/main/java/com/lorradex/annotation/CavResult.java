/*
 * Kept at runtime, so a class's array of ints can be read by reflection.
 */
package com.lorradex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Version numbers that a generated SDK class carries. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CavResult {
    int[] value();
}
