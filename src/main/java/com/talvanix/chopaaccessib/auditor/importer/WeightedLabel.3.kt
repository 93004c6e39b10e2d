/*
 * Pairs an integer weight with a label. Equality compares both fields, and hashCode combines them
 * the same way, so equal instances hash alike. toString joins decoded text pieces with both fields
 * and a closing parenthesis.
 */
package com.talvanix.chopaaccessib.auditor.importer

import unnamed.StringDecoder

class WeightedLabel(val weight: Int, val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        if (weight != other.weight) return false
        if (label != other.label) return false
        return true
    }

    /**
     * An Int's hash is its value, so weight 2 gives 62 plus the label's hash.
     */
    override fun hashCode(): Int = weight.hashCode() * 31 + label.hashCode()

    override fun toString(): String =
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')')
            .toString()
}
