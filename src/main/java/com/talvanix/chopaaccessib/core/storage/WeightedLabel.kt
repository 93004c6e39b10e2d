/*
 * A value pair of weight and label whose toString puts the weight between two decoded strings,
 * then hands the label and ')' to TimingLogger.finishWith.
 */
package com.talvanix.chopaaccessib.core.storage

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    constructor(state: Long) : this(0, "")

    override fun toString(): String = TimingLogger.finishWith(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
        label,
        ')'
    )
}
