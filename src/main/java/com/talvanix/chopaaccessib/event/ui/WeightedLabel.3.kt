/*
 * Pairs an integer weight with a label, keeping data-class equality and hashing, while toString
 * combines decoded text, the weight and the label, ending with ')'.
 */
package com.talvanix.chopaaccessib.event.ui

import unnamed.FieldListDecoder
import unnamed.StringDecoder

data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(weight)
        sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return FieldListDecoder.appendClosing(sb, label, ')')
    }
}
