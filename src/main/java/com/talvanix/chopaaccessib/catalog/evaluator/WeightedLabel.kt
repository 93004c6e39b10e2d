/*
 * Holds a weight and a label, with equality and copying supplied by the data class. toString
 * assembles decoded text, the weight, the label and ')' through TimingLogger.appendAndBuild.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(val weight: Int, val label: String) {
    override fun toString(): String =
        TimingLogger.appendAndBuild(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(this.weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            this.label,
            ')'
        )
}
