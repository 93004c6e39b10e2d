/*
 * Holds an integer weight paired with a label, with value equality and a hash built from both
 * fields and a text form assembled through TimingLogger.
 */
package com.talvanix.chopaaccessib.editor

import unnamed.StringDecoder
import unnamed.TimingLogger

class WeightedLabel(val weight: Int, val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeightedLabel) {
            return false
        }
        val weight1 = other.weight
        val label1 = other.label
        // Weights are compared first; labels are only compared when weights match.
        return if (weight != weight1) {
            false
        } else label == label1
    }

    override fun hashCode(): Int {
        // For weight 2 and label "a", this gives 2*31 + 97 = 159.
        return weight.hashCode() * 31 + label.hashCode()
    }

    override fun toString(): String {
        return TimingLogger.wrap(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }
}
