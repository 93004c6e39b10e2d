/*
 * Holds a weight and label pair with value equality. equals and hashCode both use exactly these
 * two fields, so equal instances hash alike, and toString builds its text through TimingLogger.
 */
package com.talvanix.chopaaccessib.source

import unnamed.StringDecoder
import unnamed.TimingLogger

class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        val otherLabel = other
        if (weight != otherLabel.weight) return false
        if (label != otherLabel.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // This uses the usual 31-multiplier combine; e.g. weight 2 and a label hash of 5 give
        // 31*2+5 = 67.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return TimingLogger.appendAndBuild(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }
}
