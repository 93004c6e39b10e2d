package com.talvanix.chopaaccessib.editor

import unnamed.StringDecoder

class WeightedLabel(
    val weight: Int,
    val label: String
) {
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
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
    }
}
