/*
 * Pairs an integer weight with a label and compares instances by value: they are equal exactly
 * when both weight and label match. hashCode is 31*weight plus the label's hash, so equal
 * instances always hash alike. toString wraps both fields in decoded text followed by ')'.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import unnamed.StringDecoder

class WeightedLabel(val weight: Int, val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeightedLabel) {
            return false
        }
        if (weight != other.weight) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val o = 31
        val x1 = weight.hashCode()
        val x2 = o * x1
        return label.hashCode() + x2
    }

    override fun toString(): String {
        return ( StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ).append(label).append(')').toString()
    }
}
