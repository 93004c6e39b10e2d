/*
 * A value type that pairs an integer weight with a label, bases equality and hashing on both
 * fields, and builds its text form in a StringBuilder.
 */
package com.talvanix.chopaaccessib.converter.workspace

import unnamed.PerfLogger
import unnamed.StringDecoder

class WeightedLabel(val weight: Int, val label: String) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // The is-check rejects null and other types and smart-casts other for the field
        // comparisons.
        if (!(other is WeightedLabel)) return false
        if (weight != other.weight) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects share a hash; weight 2 with label
        // "a" gives 2*31+97 = 159.
        return weight.hashCode() * 31 + label.hashCode()
    }

    override fun toString(): String {
        // The builder holds a decoded prefix, the weight and a decoded text, and PerfLogger then
        // receives it together with the label and ')'.
        return PerfLogger.appendAndClose(StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(weight)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }, label, ')')
    }
}
