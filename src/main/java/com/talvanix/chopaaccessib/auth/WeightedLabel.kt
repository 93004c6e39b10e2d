/*
 * Holds a weight and label compared by value; toString appends the weight between two
 * StringDecoder texts, then passes that builder, the label and ')' to TimingLogger.wrapLabel.
 */
package com.talvanix.chopaaccessib.auth

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(val weight: Int, val label: String) {
    override fun toString(): String =
        TimingLogger.wrapLabel(
            StringBuilder(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ).append(weight).append(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ),
            label,
            ')'
        )
}
