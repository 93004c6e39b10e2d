/*
 * Pairs an integer weight with a label, and its toString joins two decoded pieces, the weight, the
 * label and a closing parenthesis.
 */
package com.talvanix.chopaaccessib.importer.builder

import unnamed.StringDecoder

data class WeightedLabel(
    val weight: Int,
    val label: String
) {
    override fun toString(): String =
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
}
