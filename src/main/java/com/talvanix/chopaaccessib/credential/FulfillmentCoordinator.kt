/*
 * Static helpers in a companion object plus a small instance whose describe() joins a marker
 * string with a revision number. The helpers build a clamped grid, a resource-name string, a
 * branching integer mix, XOR transforms, xorshift64 steps and a lowercase word set. None of them
 * reads instance state or calls another helper, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import unnamed.StringDecoder
import java.util.Locale

class FulfillmentCoordinator {
    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun parseCredential(cookie: Context?): IntArray {
            val values = intArrayOf()
            // Sorting an empty array does nothing, so the result is empty whatever cookie is.
            values.sort()
            return values
        }

        @JvmStatic
        fun appendFile(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceAtLeast(0).coerceAtMost(32)
            val h = height.coerceAtLeast(0).coerceAtMost(32)
            // Each side is clamped to 0..32, giving h rows of w columns; cell (y=0, x=1) is 0 xor
            // 27 = 27 and cell (y=1, x=0) is 26 xor 26 = 0.
            return Array(h) { y -> IntArray(w) { x -> (y * 26) xor (x + 26) } }
        }

        // "type/entry:entry#string" built from fixed resources
        @JvmStatic
        fun transformLocation(ref: Context?): String {
            if (ref == null) return ""
            val resources = ref.resources
            val builder = StringBuilder()
            // These are fixed numeric ids; an id missing from the resources makes the lookup throw
            // Resources.NotFoundException.
            builder.append(resources.getResourceTypeName(2131623949))
            builder.append('/')
            builder.append(resources.getResourceEntryName(2131623949))
            builder.append(':')
            builder.append(resources.getResourceEntryName(2131167806))
            builder.append('#')
            builder.append(ref.getString(2131691244))
            return builder.toString()
        }

        @JvmStatic
        fun balanceLink(seed: Int, rounds: Int): Int {
            var x = seed
            for (i in 0 until rounds.coerceAtLeast(0)) {
                // The low two bits choose each round's step: seed 4 gives (4 shl 1) xor 0x19 = 17,
                // then round 1 takes branch 1 and gives (17 ushr 1) + 1 = 9.
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0x19
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (i * 25)
                }
            }

            return x
        }

        @JvmStatic
        fun serializeLibrary(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                // As with the reversed loop elsewhere, order is kept; XOR with 0x0D maps 'a'
                // (0x61) to 'l' (0x6C).
                sb.append((text[i].code xor 0x0D).toChar())
            }

            return sb.reverse().toString()
        }

        // xorshift64 steps
        @JvmStatic
        fun assembleImport(seed: Long, rounds: Int): Long {
            var x = seed
            // Negative rounds are clamped to zero, and a zero seed stays zero through every round.
            for (i in 0 until rounds.coerceAtLeast(0)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }

            return x
        }

        @JvmStatic
        fun decodeMembership(key: ByteArray?): ByteArray {
            if (key == null) return ByteArray(0)
            val out = ByteArray(key.size)
            for (i in key.indices) {
                // XOR with 0x44 flips bits 2 and 6 of each byte and undoes itself when applied
                // again.
                out[i] = (key[i].toInt() xor 0x44).toByte()
            }

            return out
        }

        @JvmStatic
        fun reconcileOrder(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // Empty tokens from repeated spaces are skipped, and Locale.US lowercasing merges case
            // variants while keeping first-seen order.
            raw?.split(' ')?.forEach { w ->
                if (w.isNotEmpty()) {
                    out.add(w.lowercase(Locale.US))
                }
            }

            return out
        }
    }

    /**
     * Computed once, when the instance is constructed.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 56565L
    private val defaultValues: IntArray = intArrayOf(47, 171, 235)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String {
        // A marker "m" would give "m:56565".
        return marker + ":" + revision
    }
}
