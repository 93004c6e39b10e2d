/*
 * Defines a value type that pairs an integer weight with a text label. Equality and hashing use
 * exactly these two fields, so instances with the same pair act as the same key in maps and sets.
 */
package com.talvanix.chopaaccessib.bridge

import unnamed.StringDecoder

class ChannelBuilder {
    class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination: weight 2 with label "a" gives 2*31 + 97 = 159.
            var result = weight
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
        }
    }
}
