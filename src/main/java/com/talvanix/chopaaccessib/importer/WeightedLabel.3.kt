/*
 * Holds an immutable weight and label pair, compared field by field, so two instances with the
 * same weight and label are equal and share a hash.
 */
package com.talvanix.chopaaccessib.importer

import unnamed.StringDecoder

class WeightedLabel(
    @JvmField val weight: Int,
    @JvmField val label: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeightedLabel) {
            return false
        }
        if (weight != other.weight) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return true
    }

    /**
     * The hash is 31 * weight + label hash; weight 2 with label "a" gives 62 + 97 = 159.
     */
    override fun hashCode(): Int {
        val result = weight.hashCode() * 31
        return label.hashCode() + result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')')
            .toString()
    }
}
