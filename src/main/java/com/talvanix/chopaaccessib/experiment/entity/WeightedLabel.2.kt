/*
 * Holds a weight and a label as a data class whose toString joins decoded text, the weight and the
 * label, finished with ')' through TimingLogger.
 */
package com.talvanix.chopaaccessib.experiment.entity

import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel(val weight: Int, val label: String){
    override fun toString(): String =
        TimingLogger.finishString(
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')'
        )
}
