/*
 * Gives a weight and label pair value semantics: two instances are equal exactly when both fields
 * match, the hash combines both fields consistently with that, and the text form joins the fields
 * with decoded string pieces and a closing parenthesis.
 */
package com.talvanix.chopaaccessib.credential

import unnamed.StringDecoder

class WeightedLabel(val weight: Int, val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false

        if (this.weight != other.weight) return false
        if (this.label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the value itself, so weight 1 with label "a" hashes to 31*1 + 97 =
        // 128.
        var result = this.weight.hashCode()
        result = 31 * result + this.label.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            // The decoded pieces are fetched anew on every toString call.
            append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
            append(this@WeightedLabel.weight)
            append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
            append(this@WeightedLabel.label)
            append(')')
        }
    }
}
