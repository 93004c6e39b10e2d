/*
 * A value type whose equality and hash both depend only on weight and label, so equal instances
 * hash alike.
 */
package com.talvanix.chopaaccessib.experiment.entity

import unnamed.StringDecoder

class WeightedLabel(val weight: Int, val label: String) {
    /**
     * This constructor ignores amplitude, so all instances built this way are equal.
     */
    constructor(amplitude: Long) : this(0, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        if (weight != other.weight) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')')
        }
    }
}
