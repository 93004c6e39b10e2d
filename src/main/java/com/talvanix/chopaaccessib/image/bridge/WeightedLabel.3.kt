/*
 * Holds an immutable weight and label pair compared by value; equals and hashCode use both fields,
 * so equal pairs hash alike.
 */
package com.talvanix.chopaaccessib.image.bridge

class WeightedLabel(val weight: Int, val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedLabel) return false
        if (weight != other.weight) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var acc = weight.hashCode()
        // Int.hashCode() is the int itself, so weight 1 with label "a" gives 1*31 + 97 = 128.
        acc = acc * 31 + label.hashCode()
        return acc
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.append(weight)
        builder.append(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return unnamed.TimingLogger.wrapLabel(builder, label, ')')
    }
}
