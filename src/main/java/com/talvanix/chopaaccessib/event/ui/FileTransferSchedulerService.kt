/*
 * Defines a value type pairing an integer weight with a label. Equality compares both fields, and
 * hashCode mixes them the same way, so equal pairs work as set members or map keys.
 */
package com.talvanix.chopaaccessib.event.ui

import unnamed.NoiseTransformer
import unnamed.StringDecoder

class FileTransferSchedulerService {
    class TransferLabelWeight(
    val weight: Int,
    val label: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransferLabelWeight) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        /**
         * Weight 2 with label "a" gives 2*31 + 97 = 159.
         */
        override fun hashCode(): Int = weight.hashCode() * 31 + label.hashCode()

        override fun toString(): String = NoiseTransformer.wrap(
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }
}
