package com.motion.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Version numbers that a generated keyframe class carries. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtraMeta {
    int[] value();
}
