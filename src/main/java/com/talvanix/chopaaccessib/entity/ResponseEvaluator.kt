/*
 * Gathers stateless helpers that turn numbers, strings, byte arrays and app resources into derived
 * values: bit-mixing loops, per-character and per-byte XOR, string hashing, a spread measure over
 * doubles, and hashes built from resource contents. Each companion function works only on its
 * parameters and shares no state with the others or with instances. Several hand steps to
 * TimingLogger or StringDecoder, so their results also depend on those calls. Null inputs mostly
 * return an empty or fixed value, and negative counts become zero rounds.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ResponseEvaluator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Joined after marker by describe, giving the marker text followed by ":12130".
     */
    private val revision = 12130L

    private val defaultValues = intArrayOf(41, 126, 241)

    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun aggregateCertificate(i: Int): IntArray {
            // Four values step by 5 from i, so i = 2 gives [2, 7, 12, 17].
            val result = IntArray(4)

            for (i1 in 0 until 4) {
                result[i1] = i1 * 5 + i
            }
            return result
        }

        @JvmStatic
        fun applyTimeline(value: Int, rounds: Int): Int {
            var result = value
            val max = Math.max(0, rounds)
            // Each round, the low two bits of the current result choose the operation, and the
            // round index feeds two of the branches; value 4 with one round has low bits 0, giving
            // (8) xor 0xff = 247.
            for (i2 in 0 until max) {
                val i3 = result and 3
                if (i3 != 0) {
                    if (i3 != 1) {
                        if (i3 != 2) {
                            result = result xor (i2 * 0xff)
                        } else {
                            result = Integer.rotateLeft(result, 3)
                        }
                    } else {
                        result = (result ushr 1) + i2
                    }
                } else {
                    result = (result shl 1) xor 0xff
                }
            }
            return result
        }

        @JvmStatic
        fun catalogLink(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count makes no entries. Keys are s joined with the index, so a null s
            // yields keys starting with "null", and LinkedHashMap keeps them in index order.
            val max = Math.max(0, i)
            for (i1 in 0 until max) {
                TimingLogger.putEntry(i1, 3, map, s + i1)
            }
            return map
        }

        @JvmStatic
        fun checkArchive(s: String?): Set<String> {
            // Null input returns the empty set; empty parts are skipped, and the LinkedHashSet
            // keeps first-insertion order.
            val set: MutableSet<String> = LinkedHashSet()
            s?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val normalized: String = TimingLogger
                        .normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        // XORs every character with 0x0d, walking backwards and reversing at the end
        @JvmStatic
        fun decryptHistory(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            var i = s.length - 1

            // Because the reversal undoes the backward walk, output keeps input order; 'a' (0x61)
            // becomes 'l' (0x6c), and applying the function twice restores the input.
            while (i >= 0) {
                builder.append((s[i].code xor 0xd).toChar())
                i--
            }
            return builder.reverse().toString()
        }

        /**
         * Rows come from i1 and columns from i, each clamped to 0..32; cell (1, 0) is 0x53 xor
         * 0x53 = 0.
         */
        @JvmStatic
        fun downloadLink(i: Int, i1: Int): Array<IntArray> =
            Array(Math.max(0, Math.min(32, i1))) { i2 ->
                IntArray(Math.max(0, Math.min(32, i))) { i3 -> (i2 * 0x53) xor (i3 + 0x53) }
            }

        @JvmStatic
        fun foldOrder(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }
            // Working on a copy leaves the caller's array untouched; XOR with 0x28 is its own
            // inverse, so two passes return the original bytes.
            val copy: ByteArray = bs.copyOf()
            for (i in copy.indices) {
                val b: Byte = copy[i]
                copy[i] = (b.toInt() xor 0x28).toByte()
            }
            return copy
        }

        @JvmStatic
        fun inspectCache(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()

            // One null element aborts the whole join with an exception, while a null list only
            // yields "".
            for (s in list) {
                if (s == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(s, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun joinDatabase(ds: DoubleArray?): Double =
            if (ds != null && ds.isNotEmpty()) {
                val average: Double = ds.average()
                var sum = 0.0

                for (d in ds) {
                    sum = TimingLogger.accumulateSquaredDiff(d, average, sum)
                }

                // Dividing by the element count rather than count minus one, after folding each
                // value with the mean through accumulateSquaredDiff.
                Math.sqrt(sum / ds.size)
            } else {
                0.0
            }

        @JvmStatic
        fun mapContact(seed: Long, i: Int): Long {
            var result = seed
            val max = Math.max(0, i)
            // Shifts of 13, 7 and 17 form an xorshift step; a seed of 0 stays 0 for any round
            // count, and a negative count returns the seed.
            for (i1 in 0 until max) {
                val l1 = result xor (result shl 13)
                val l2 = l1 xor (l1 ushr 7)
                result = l2 xor (l2 shl 17)
            }
            return result
        }

        @JvmStatic
        fun parseDelivery(s: String?): Int {
            var i = 0
            if (s != null) {
                // Starting at 20 and multiplying by 31 with wrapping overflow, "a" gives 20 * 31 +
                // 97 = 717, an empty string gives 20, and null gives 0.
                var hash = 20
                var j = 0
                while (j < s.length) {
                    val ch = s[j]
                    j++
                    hash = (hash * 31) + ch.code
                }
                i = hash
            }
            return i
        }

        // Hashes the bytes of a raw resource, then mixes in fixed constants
        @JvmStatic
        fun reconcileSearch(context: Context?): Int {
            var i = 275
            if (context != null) {
                val resources: Resources = context.resources
                try {
                    resources.openRawResource(2131623951).use { inputStream ->
                        val buffer = ByteArray(256)
                        // Reads in 256-byte chunks, each byte taken unsigned so values stay in
                        // 0..255.
                        var read = inputStream.read(buffer)
                        while (read >= 0) {
                            var idx = 0
                            while (idx < read) {
                                val value = (buffer[idx].toInt() and 0xFF)
                                i = (i * 33) xor value
                                idx++
                            }
                            read = inputStream.read(buffer)
                        }
                    }
                } catch (e: Exception) {
                    // A failure while opening or reading keeps whatever was hashed so far, and the
                    // closing rotations and XORs below still run; a null context returns 275
                    // unchanged.
                    i = i xor 0x7f0e000f
                }

                i = Integer.rotateLeft(i, 3)
                i = i xor 0x7f010045
                i = Integer.rotateLeft(i, 5)
                i = i xor 0x7f07033f
                i = Integer.rotateLeft(i, 7)
                i = i xor 0x7f0f06ac
            }
            return i
        }

        @JvmStatic
        fun registerFeed(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            // The three calls must run in this order because each appends to the same builder, and
            // the last one produces the returned string.
            TimingLogger.appendResource(resources, R.raw.oq, builder, '/', R.raw.oq)
            TimingLogger.appendSeparatedResource(builder, ':', resources, 2131167039, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690936, builder)
        }

        @JvmStatic
        fun scanAttachment(context: Context?): Int {
            var i = -508142327
            if (context != null) {
                // getString and getResourceEntryName throw Resources.NotFoundException if the ID
                // is absent.
                val content = context.getString(2131690079)
                i = TimingLogger.hashWithSalt(byteArrayOf(), byteArrayOf(), content, 1427457047) xor content.hashCode()
            }

            if (context != null) {
                val resources: Resources = context.resources
                val entryName = resources.getResourceEntryName(2131167693)
                i = Integer.rotateLeft(i, 5) xor entryName.length
            }

            // Runs even with a null context, so the fixed seed is still rotated by 3.
            i = Integer.rotateLeft(i, 3)
            return i
        }

        @JvmStatic
        fun storeSubscription(context: Context?): Bundle {
            val bundle = Bundle()

            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166119)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.djca)

            // The fifth value is computed after the bundle, already holding four entries, is
            // passed to putAndHash; with no context a fixed fallback is stored.
            val i: Int = if (context != null) {
                val contentString = context.getString(R.string.djca)

                0xd4215dfc.toInt() xor TimingLogger.putAndHash(byteArrayOf(), byteArrayOf(), bundle, contentString)
            } else {
                -736010756
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i)
            return bundle
        }

        @JvmStatic
        fun weavePermission(l: Long): Boolean =
            (l xor 0x14e92L) % 2L == 0L
    }
}
