/*
 * Holds an instance label built from a decoded marker and a fixed revision, which describe joins
 * with a colon. The companion offers static helpers: a string-to-lowercase-set converter, a
 * xorshift mixer, a resource presence vote and a byte-wise XOR over an array copy.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context

import unnamed.StringDecoder

import java.util.Locale

class LibraryBridge {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 63413L
    private val weights = intArrayOf(58, 23, 167)

    interface LibraryBridgeCombiner

    private val combiner: LibraryBridgeCombiner = DefaultCombiner()

    fun describe(): String = "$marker:$revision"

    class DefaultCombiner : LibraryBridgeCombiner

    companion object {
        @JvmStatic
        fun decodeBackup(value: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (value == null) return result
            // No delimiter characters are passed, so the split yields the whole string as its
            // single item. The result holds at most one entry, lowercased with Locale.US so it
            // does not depend on the device locale.
            val buckets = value.split(*charArrayOf()).filter { it.isNotEmpty() }
            return buckets.mapTo(result) { item -> item.lowercase(Locale.US) }
        }

        @JvmStatic
        fun measureTracking(value: Long, repeats: Int): Long {
            var state = value
            val rounds = Math.max(0, repeats)
            // Uses the same shifts as parseCheckout in LanguageDetailActivity, so equal arguments
            // give equal results.
            for (step in 0 until rounds) {
                // xorshift step
                val shifted = state xor (state shl 13)
                val mixed = shifted xor (shifted ushr 7)
                state = mixed xor (mixed shl 17)
            }
            return state
        }

        // true when at least two of the checked resource names are non-empty
        @JvmStatic
        fun restoreStorage(context: Context?): Boolean {
            if (context == null) return false
            // All four lookups always run. An ID missing from the resources makes the lookup throw
            // instead of counting as empty.
            var matches = if (context.resources.getResourceEntryName(2131623952).isNotEmpty()) 1 else 0
            if (context.resources.getResourceEntryName(2130772038).isNotEmpty()) matches++
            if (context.resources.getResourceEntryName(2131166955).isNotEmpty()) matches++
            if (context.getString(2131689691).isNotEmpty()) matches++
            return matches >= 2
        }

        @JvmStatic
        fun selectStorage(text: ByteArray?): ByteArray {
            return if (text == null) ByteArray(0) else text.copyOf(text.size).also {
                encoded -> encoded.indices.forEach { index ->
                    encoded[index] = (encoded[index].toInt() xor 0x64).toByte()
                }
            }
        }
    }
}
