/*
 * Pairs an Int weight with a String label in an immutable data class whose toString joins two
 * decoded fragments with both values.
 */
package com.talvanix.chopaaccessib.migration.converter

import unnamed.StringDecoder

data class WeightedLabel(
    @JvmField val weight: Int,
    @JvmField val label: String,
) {
    override fun toString(): String =
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        ) + weight + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        ) + label + ')'
}
