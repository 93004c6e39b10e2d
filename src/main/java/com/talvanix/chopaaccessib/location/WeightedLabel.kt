/*
 * Interface whose only shown implementation, Impl, pairs a weight with a label. The companion's
 * invoke lets callers write WeightedLabel(weight, label) to get an Impl. Equality and hashing both
 * use the two fields together, and toString surrounds them with decoded text and a closing
 * parenthesis.
 */
package com.talvanix.chopaaccessib.location

import unnamed.StringDecoder

interface WeightedLabel {
    class Impl(val weight: Int, val label: String) : WeightedLabel {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, not just any WeightedLabel, before comparing
            // fields.
            if (javaClass != other?.javaClass) return false

            other as Impl

            if (weight != other.weight) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            var result = weight
            // Combines both fields the same way equals compares them, keeping equal objects'
            // hashes equal: weight 1 with label "" gives 31.
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(weight)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(label)
                append(")")
            }
        }
    }

    companion object {
        operator fun invoke(weight: Int, label: String): WeightedLabel = Impl(weight, label)
    }
}
