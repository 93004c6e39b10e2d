/*
 * Pairs an int weight with a label, and both equals and hashCode compare on both fields, so equal
 * objects hash alike; toString builds its text through StringDecoder and TimingLogger.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import unnamed.StringDecoder
import unnamed.TimingLogger

class WeightedLabel(
    val weight: Int,
    val label: String)
{
    override fun equals(maxfee: Any?): Boolean {
        if (this === maxfee)
            return true

        if (maxfee !is WeightedLabel)
            return false

        if (weight != maxfee.weight)
            return false

        if (label != maxfee.label)
            return false

        return true
    }

    override fun hashCode(): Int {
        var constant=weight.hashCode()
        // Example: weight 2 with a label hash of 5 gives 2*31+5 = 67.
        constant *=0x1F
        constant +=label.hashCode()

        return constant
    }

    override fun toString(): String = TimingLogger.wrap (
        StringBuilder().
            append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())).
                append(weight).
                    append(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())),label,')')
}
