/*
 * Pairs an integer weight with a text label, so equality, hashing and copy use both fields;
 * toString joins two decoded fragments with the weight, the label and ')'.
 */
package com.talvanix.chopaaccessib.image.bridge

import unnamed.StringDecoder

data class WeightedLabel(
    @JvmField public val weight: Int,
    @JvmField public val label: String
) {
    /**
     * The Long argument sets no field; the result has weight 0 and an empty label.
     */
    constructor(state: Long) : this(0, "")

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(25, -122, -3, -80, 65, -26, 10, 105), byteArrayOf(-86, -95, -113, -46, 39, -37, 44, 0)))
            .append(weight)
            .append(StringDecoder.decode(byteArrayOf(-51, 125, -19, 99, -87, 49, -80, 93), byteArrayOf(-9, -44, -104, 89, 69, 61, -35, 62)))
            .append(label)
            .append(')')
            .toString()
    }
}
