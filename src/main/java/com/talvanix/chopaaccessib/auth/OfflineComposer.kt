/*
 * Gathers standalone helpers exposed as static companion functions: reversible XOR transforms for
 * bytes and characters, an xorshift mixer, a hash over a string resource, and builders for an
 * ordered token set and a name-to-resource-id map. The functions share no state and call none of
 * each other, so any order of calls works. For a null argument, catalogCheckout, combineCheckout,
 * filterAddress and deliverConfig return an empty or zero result. An instance only holds a decoded
 * marker and a revision number, which describe joins.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.Locale

class OfflineComposer {

    public fun describe(): String {
        // Joins the marker and revision with a colon, so the text always ends in ":82453"; the
        // fields are set at construction, before any call.
        return "${marker}:${revision}"
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 82453L
    private val combiner: Combiner = DefaultCombiner()
    private val defaultValues: IntArray = intArrayOf(7, 124, 258)

    interface Combiner {
    }

    class DefaultCombiner : OfflineComposer.Combiner {
    }

    companion object {

        @JvmStatic
        fun catalogCheckout(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }

            // Works on a copy, so the caller's array is left as it was.
            val result = input.copyOf()
            var index = 0
            while (index < result.size) {
                val value = result[index].toInt()
                // XOR with the same constant undoes itself, so running the result through again
                // gives the input back; for example, byte 0x00 becomes 0x59, and 0x59 goes back to
                // 0x00.
                result[index] = (value xor 0x59).toByte()
                index += 1
            }
            return result
        }

        @JvmStatic
        fun combineCheckout(input: String?): Set<String> {
            // A linked set keeps the order in which tokens were first added and keeps one copy of
            // each.
            val values = linkedSetOf<String>()
            if (input == null) {
                return values
            }
            for (part in input.split(*charArrayOf())) {
                // Empty pieces, such as those between two delimiters in a row, are skipped.
                if (part.length > 0) {
                    val locale = Locale.US
                    val priceText = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), priceText, values, priceText)
                }
            }

            return values
        }

        /**
         * XORs every character with 7; the characters keep their order.
         */
        @JvmStatic
        fun filterAddress(input: String?): String {
            if (input == null) {
                return ""
            }
            val builder = StringBuilder(input.length)
            var index = input.length - 1
            while (index >= 0) {
                builder.append((input[index].code xor 7).toChar())
                index -= 1
            }
            // The loop appends characters from last to first, so this reverse restores their first
            // order.
            return builder.reverse().toString()
        }

        /**
         * Applies the given number of xorshift rounds; negative counts mean none.
         */
        @JvmStatic
        fun bindContact(value: Long, rounds: Int): Long {
            var state = value
            // Zero rounds return the value as it was, and a value of 0 stays 0 however many rounds
            // run.
            val count = maxOf(0, rounds)
            var index = 0
            while (index < count) {
                // For value 1 and one round: 1 becomes 8193 here, 8257 after the right shift and
                // 1082269761 after the last step.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                index += 1
            }
            return state
        }

        @JvmStatic
        fun writeShortcut(context: Context?): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.auth_offline_local_copy
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.color.cascade_text_muted
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.tile_cascade
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.plurals.cascade_account_added
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.layout.markup_protocol_reference
            // The map is returned whether or not this branch runs; with a null context it just
            // holds the resource ids.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.readEntry(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.applyEntry(entry as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun deliverConfig(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val text = context.getString(R.string.bngc)
            val length = TimingLogger.length(byteArrayOf(), byteArrayOf(), text)
            var hash = 0
            // The loop bound comes from TimingLogger.length, not from text.length.
            for (rawIndex in 0 until length) {
                val rawChar = text[rawIndex]
                if (rawChar.isLetterOrDigit()) {
                    // Letters and digits are folded in lowercase, so case changes don't change the
                    // hash; Int overflow wraps around.
                    hash = hash * 31 + rawChar.lowercaseChar().code
                } else {
                    // For "a-": 'a' gives 97, then '-' (45) gives 97 xor 45 = 76.
                    hash = hash xor rawChar.code
                }
            }
            return hash
        }
    }
}
