/*
 * A data class pairing an Int weight with a String label. Its toString puts the weight between two
 * decoded text pieces and hands that builder, the label and ')' to TimingLogger.wrapWith.
 */
package com.talvanix.chopaaccessib.identity.service

import unnamed.StringDecoder
import unnamed.TimingLogger

data class VouchersWeightedLabel(val weight: Int, val label: String) {
    override fun toString(): String {
        return TimingLogger.wrapWith(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')',
        )
    }
}
