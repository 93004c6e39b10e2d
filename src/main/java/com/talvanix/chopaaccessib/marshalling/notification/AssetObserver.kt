/*
 * AssetObserver holds a marker string, a fixed revision and a cursor, and describe() joins the
 * marker and the revision with a colon. Its companion object has three static helpers: a modulo
 * test, a byte mask with 83, and writePlaylist. writePlaylist maps four labels to resource IDs.
 * When a context is given and a checked key is present, it passes that map to TimingLogger for a
 * computed seed and a stored value.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class AssetObserver {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 23547L
    private val seedValues = intArrayOf(61, 170, 162)
    private val cursor = Cursor2(
        68102L
    )

    class Cursor2(state: Long) {
    }

    /**
     * With revision 23547 the result is the marker followed by ":23547".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun assembleResponse(value: Long): Boolean {
            // The result is true only when the XOR result is an exact multiple of 10; value 61579
            // XORs to 0 and returns true.
            val scrambled = (value xor 61579L) % 10L
            return scrambled == 0L
        }

        /**
         * XOR with 83 is its own inverse, and null input gives an empty array.
         */
        @JvmStatic
        fun catalogStorage(input: ByteArray?): ByteArray = (input ?: byteArrayOf()).map { (it.toInt() xor 83).toByte() }.toByteArray()

        @JvmStatic
        fun writePlaylist(buffer: Context?): Map<String, Int> {
            // LinkedHashMap keeps the put order. If two labels come out equal, the later put
            // replaces the earlier ID.
            val placeholders = LinkedHashMap<String, Int>()
            placeholders[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            placeholders[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            placeholders[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166587
            placeholders[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690584

            // Without a context, the TimingLogger steps are skipped and the four-entry map is
            // returned as built.
            if (buffer != null && placeholders.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val seed = TimingLogger.computeOrDefault(byteArrayOf(), byteArrayOf(), placeholders)
                // The as Number cast throws ClassCastException if computeOrDefault returns a value
                // that is not a Number.
                TimingLogger.storeResolvedValue(seed as Number, buffer, placeholders, label)
            }
            return placeholders
        }
    }
}
