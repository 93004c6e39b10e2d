/*
 * Holds a weight and label pair whose toString wraps both fields in decoded text, then ')'.
 */
package com.talvanix.chopaaccessib.importer.builder

import unnamed.StringDecoder

class ConsentManager {

    data class WeightedLabel(
        val weight: Int,
        val label: String
    ) {
        override fun toString(): String =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$weight${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label)"
    }
}
