/*
 * Defines a pair of integer weight and label whose equality and hash both use the two fields, so
 * equal pairs hash alike.
 */
package com.talvanix.chopaaccessib.converter.workspace

import unnamed.StringDecoder

class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false

        if (weight != other.weight) return false
        return label == other.label
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // Gives 31 times the weight's hash plus the label's hash, e.g. weight 2 and label hash 5
        // give 67.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label)"
    }
}
