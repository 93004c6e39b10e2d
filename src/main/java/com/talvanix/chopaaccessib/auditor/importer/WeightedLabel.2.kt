/*
 * Pairs a weight with a label. toString replaces the generated data-class format and builds the
 * text from decoded pieces around the weight, then the label and ')'. equals and hashCode still
 * compare weight and label.
 */
package com.talvanix.chopaaccessib.auditor.importer

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    override fun toString(): String {
        return TimingLogger.appendClosing(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label, ')'
        )
    }
}
