/*
 * An instance with fixed fields that describe joins as "marker:42100", plus two independent static
 * helpers. One hashes a raw resource into an Int and the other joins strings with '|'. They share
 * no state, and a null input gives a default value.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import unnamed.StringDecoder

class AutomationScheduler {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 42100L
    private val stateTable = intArrayOf(35, 36, 18)
    private val cursor = Cursor(38309L)

    fun describe(): String = "$marker:$revision"

    class Cursor(@Suppress("UNUSED_PARAMETER") state: Long)

    companion object {

        // Hashes the raw resource; a read failure mixes in a fixed value before the final scramble.
        @JvmStatic
        fun transformOffline(id: Context?): Int {
            var tick = 212
            // A null Context returns the seed 212 unscrambled.
            if (id == null) return tick
            var fail = false
            try {
                id.resources.openRawResource(2131623945).use { count ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val ledger = count.read(buffer)
                        if (ledger < 0) break
                        var context = 0
                        while (context < ledger) {
                            // Each unsigned byte mixes in as tick*33 xor byte, and the multiply
                            // wraps on overflow.
                            tick = tick * 33 xor (buffer[context].toInt() and 0xFF)
                            context++
                        }
                    }
                }
            } catch (e: Exception) {
                fail = true
            }
            // Read or open failures flip these bits, but the scramble below still runs.
            if (fail) tick = tick xor 0x7f0e0009
            tick = 0x7f0f0154 xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(tick, 3) xor 0x7f01004e, 5) xor 0x7f0704cf, 7
            )
            return tick
        }

        @JvmStatic
        fun mergeChannel(list: List<String?>?): String {
            val entries = list ?: return ""
            val book = StringBuilder()
            // Every entry gets a trailing '|', and a null entry throws.
            for (owner in entries) book.append(owner ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
            return book.toString()
        }

    }
}
