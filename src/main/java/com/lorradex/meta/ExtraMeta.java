/*
 * Runtime-retained annotation with three int array elements, each empty by default, so a reader
 * must check every element to find the numbers present.
 */
package com.lorradex.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Version numbers that a generated SDK class carries, under whichever element name it gives them. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtraMeta {
    int[] value() default {};

    int[] data() default {};

    int[] values() default {};
}
