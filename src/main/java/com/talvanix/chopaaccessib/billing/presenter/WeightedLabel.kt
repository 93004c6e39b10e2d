/*
 * Holds a weight and a label; the Long constructor ignores its seed and gives weight 0 with an
 * empty label, and toString passes the built prefix, label and ')' to TimingLogger.wrapLabel.
 */
package com.talvanix.chopaaccessib.billing.presenter

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(val weight: Int, val label: String) {
    constructor(seed: Long) : this(0, "")

    override
    fun toString(): String {
        return TimingLogger.wrapLabel(StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            , label, ')')
    }
}
