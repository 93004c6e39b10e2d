/*
 * Data class pairing an integer weight with a label. Its custom toString writes decoded text, the
 * weight, decoded text, the label and ')', while equals and hashCode still come from both fields.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import unnamed.StringDecoder

data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(weight)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(label)
            append(')')
        }.toString()
    }
}
