/*
 * Holds an immutable weight and label pair, and its toString replaces the generated text with a
 * builder finished by TimingLogger.finishWith and a closing parenthesis.
 */
package com.talvanix.chopaaccessib.handler.download

import unnamed.StringDecoder
import unnamed.TimingLogger

data class LongState(
    @JvmField val weight: Int, @JvmField val label: String
) {
    /**
     * The Long argument is ignored, so every instance made this way has weight 0 and an empty
     * label.
     */
    constructor(state: Long) : this(0, "")

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builder.append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return TimingLogger.finishWith(builder, label, ')')
    }
}
