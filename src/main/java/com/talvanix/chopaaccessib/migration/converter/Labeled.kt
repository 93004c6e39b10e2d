/*
 * Pairs an integer weight with a string label as a value whose equality and hash both depend on
 * the two fields, so instances compare by content.
 */
package com.talvanix.chopaaccessib.migration.converter

import unnamed.StringDecoder
import unnamed.TimingLogger

class Labeled(val weight: Int, val label: String) {
    override fun toString(): String = TimingLogger.finish(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        label,
        ')'
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Labeled) return false
        if (weight != other.weight) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // Folding the label in with multiplier 31 means equal weight and label always give equal
        // hashes, as equals requires.
        result = 31 * result + label.hashCode()
        return result
    }
}
