/*
 * Holds a weight and a label in a data class whose toString joins two decoded strings, the weight,
 * the label and a closing parenthesis.
 */
package com.talvanix.chopaaccessib.editor

import unnamed.StringDecoder

class AuthenticationPreviewActivity {
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun toString(): String {
            return StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')')
                .toString()
        }
    }
}
