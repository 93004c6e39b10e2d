/*
 * Pairs an integer weight with a string label and gives the pair value semantics. Two instances
 * are equal only when both weight and label match, and the hash mixes both fields so equal
 * instances hash alike.
 */
package com.talvanix.chopaaccessib.usecase.inbox

import unnamed.StringDecoder

class WeightedLabel(val weight: Int, val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        val that = other as WeightedLabel
        if (weight != that.weight) return false
        if (label != that.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // Uses the usual 31-multiplier mix, so weight 2 with a label hashing to 5 gives 31*2+5 =
        // 67.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label)"
    }
}
