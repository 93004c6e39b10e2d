/*
 * Pairs a weight with a label and compares instances by both fields. The Long and no-argument
 * constructors always produce weight 0 with an empty label, and the Long value is discarded.
 */
package com.talvanix.chopaaccessib.entity

import unnamed.StringDecoder
import unnamed.TimingLogger

class InvoiceCollectorHelper(@JvmField val weight: Int, @JvmField val label: String) {
        /**
         * The state argument is ignored, so the result equals one made by the no-argument
         * constructor.
         */
        constructor(state: Long) : this(0, "")

        constructor() : this(0, "")


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvoiceCollectorHelper) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        override fun hashCode(): Int {
            // This uses the same two fields as equals, so equal instances hash alike.
            return weight.hashCode() * 31 + label.hashCode()
        }

        override fun toString(): String {
            val sb = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return TimingLogger.appendAndBuild(sb, label, ')')
        }

    }
