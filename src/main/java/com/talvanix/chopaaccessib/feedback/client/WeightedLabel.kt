/*
 * Immutable weight and label pair whose data-class equality covers both fields; toString ends with
 * a closing parenthesis.
 */
package com.talvanix.chopaaccessib.feedback.client

import unnamed.StringDecoder

data class WeightedLabel(val weight: Int, val label: String) {
    override fun toString(): String =
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label)"
}
