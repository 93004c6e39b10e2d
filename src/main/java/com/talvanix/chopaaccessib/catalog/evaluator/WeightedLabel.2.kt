/*
 * Holds a weight and label; equals, hashCode and copy use both fields.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import unnamed.StringDecoder
import unnamed.TimingLogger

public data class WeightedLabel(
    val weight: Int,
    val label: String,
) {
    /**
     * weight sits between two decoded pieces before appendAndBuild receives label and ')'.
     */
    override fun toString(): String = TimingLogger.appendAndBuild(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        label,
        ')'
    )
}
