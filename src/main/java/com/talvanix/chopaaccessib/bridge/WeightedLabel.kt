/*
 * An immutable weight and label pair with value equality: equals and hashCode both use exactly
 * these two fields, so equal instances hash alike as map keys.
 */
package com.talvanix.chopaaccessib.bridge

import unnamed.StringDecoder
import unnamed.TimingLogger

class WeightedLabel(
    val weight: Int,
    val label: String
) {
    override fun equals(other: Any?): Boolean = this === other || other is WeightedLabel && weight == other.weight && label == other.label

    override fun hashCode(): Int = 31 * weight.hashCode() + label.hashCode()

    /**
     * weight sits between two decoded strings, then the builder, label and ')' go to
     * appendAndBuild.
     */
    override fun toString(): String =
        TimingLogger
            .appendAndBuild(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')'
            )
}
