/*
 * Pairs an integer weight with a string label as a data class, and builds its text form from both
 * fields through a builder and a helper.
 */
package com.talvanix.chopaaccessib.bridge

import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * A weight paired with a label.
 */
data class WeightedLabel(
    @JvmField val weight: Int,
    @JvmField val label: String
) {
    /**
     * Replaces only the generated toString; equals, hashCode and copy still come from the two
     * constructor fields.
     */
    override fun toString(): String {
        return TimingLogger.appendAndClose(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }
}
