/*
 * Pairs a weight with a label. toString appends two decoded pieces around the weight, then passes
 * the builder, the label and ')' to PerfLogger.appendLabel.
 */
package com.talvanix.chopaaccessib.identity.interactor

import unnamed.PerfLogger
import unnamed.StringDecoder

data class WeightedLabel(
        val weight: Int,
        val label: String,
    ) {
    override fun toString(): String = PerfLogger.appendLabel(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        label,
        ')',
    )
}
