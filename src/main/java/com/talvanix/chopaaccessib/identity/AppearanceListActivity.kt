/*
 * A data class pairing an integer weight with a label. Its toString joins decoded text pieces, the
 * weight, the label and a closing parenthesis.
 */
package com.talvanix.chopaaccessib.identity

import unnamed.StringDecoder

class AppearanceListActivity {
    data class WeightedLabel(val weight: Int, val label: String) {
        override fun toString(): String = "" +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                label +
                ')'
    }
}
