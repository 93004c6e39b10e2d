/*
 * Pairs an integer weight with a label and renders both as one string.
 */
package com.talvanix.chopaaccessib.consent.util

import unnamed.StringDecoder
import unnamed.TimingLogger

/** A weight paired with a label. */
data class WeightedLabel(val weight: Int, val label: String) {
    /**
     * Builds the text from a decoded prefix, the weight and a decoded separator, then passes it to
     * TimingLogger.appendClosing with the label and ')'.
     */
    override fun toString(): String =
        TimingLogger.appendClosing(
            StringBuilder()
                .append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
}
