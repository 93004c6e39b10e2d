/*
 * Immutable pair whose equals and hashCode both use the weight and the label, and whose toString
 * hands the pieces to TimingLogger.formatPair with ')' as the closing character.
 */
package com.talvanix.chopaaccessib.identity

import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Immutable weight/label pair.
 */
class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    override fun toString(): String {
        return TimingLogger.formatPair(
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        if (weight != other.weight) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal pairs always get equal hashes; weight 2 with a label hash of 5 gives 31*2+5 = 67.
        var result = weight.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }
}
