/*
 * Pairs an integer weight with a label and compares them as a value: equality and hashCode use
 * both fields, so equal pairs act as the same map key or set member.
 */
package com.talvanix.chopaaccessib.internal.caption

import unnamed.PerfLogger
import unnamed.StringDecoder

class WeightedLabel(
    val weight: Int,
    val label: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        if (weight != other.weight) return false
        return label == other.label
    }

    /**
     * Weight 2 with label hash h gives 62 + h.
     */
    override fun hashCode(): Int = weight.hashCode() * 31 + label.hashCode()

    override fun toString(): String = PerfLogger.appendAndBuild(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        label,
        ')'
    )
}
