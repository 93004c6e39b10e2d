/*
 * An immutable pair of an Int weight and a String label; equality and hashing use both fields. The
 * Long constructor ignores its argument and builds weight 0 with an empty label.
 */
package com.talvanix.chopaaccessib.consent.util

import unnamed.StringDecoder

class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    constructor(state: Long) : this(0, "")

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

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
}
