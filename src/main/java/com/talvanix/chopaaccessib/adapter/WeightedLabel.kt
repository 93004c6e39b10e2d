/*
 * Data class pairing an integer weight with a label, whose toString places the weight between two
 * StringDecoder results, then passes that builder, the label and ')' to
 * TimingLogger.appendClosing.
 */
package com.talvanix.chopaaccessib.adapter

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(val weight: Int, val label: String) {
    override fun toString(): String =
        TimingLogger.appendClosing(
            StringBuilder()
                .append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
}
