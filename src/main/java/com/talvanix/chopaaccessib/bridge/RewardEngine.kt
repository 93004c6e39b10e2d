/*
 * Groups unrelated stateless helpers: string and stream hashing, character and byte XOR
 * transforms, a root-of-accumulated-deviation calculation, integer state-stepping loops and
 * lookups through a Context's resources. The companion methods share no state and can be called in
 * any order. Several of them delegate the real work to StringDecoder and TimingLogger. Most return
 * an empty or zero result on null input instead of throwing.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.os.Bundle
import android.util.TypedValue

import java.util.Locale

import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * An instance only carries a marker and a revision for describe; every other method lives in the
 * companion object.
 */
class RewardEngine {

    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val revision = 54444L

    private val weights = intArrayOf(67, 99, 62)

    fun describe(): String {
        // Joins the marker, a colon and the revision, so a marker "x" gives "x:54444".
        return marker + ':' + revision
    }

    companion object {
        @JvmStatic
        fun allocateShare(context: Context?): Bundle {
            val bundle = Bundle()

            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166502)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690664)

            var count = -738186015
            if (context != null) {
                val label = context.getString(2131690664)
                count = 0xd4002ce1.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }

            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)

            return bundle
        }

        @JvmStatic
        fun balanceRequest(text: String?): Int {
            var result = 0
            if (text != null) {
                var hash = 89
                for (ch in text) {
                    hash = hash * 31 + ch.code
                }
                result = hash
            }
            return result
        }

        @JvmStatic
        fun bindClipboard(key: Long): Boolean {
            // 6729 is odd, so the XOR flips the lowest bit and the result is true exactly for odd
            // keys, negatives included. For example, key 1 gives 6728, which is even.
            return ((key xor 6729L) % 2L) == 0L
        }

        @JvmStatic
        fun archiveClipboard(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623946, builder, '/', 2131623946)
            TimingLogger.appendSeparated(builder, ':', resources, 2131166125, '#')
            return TimingLogger.finishDescription(context, 2131690918, builder)
        }

        @JvmStatic
        fun publishNavigation(values: DoubleArray?): Double {
            var deviation = 0.0

            if (values != null && values.isNotEmpty()) {
                val centroid = values.average()
                var total = 0.0
                for (value in values) {
                    total = TimingLogger.accumulateDeviation(value, centroid, total)
                }
                deviation = Math.sqrt(total / values.size)
            }

            return deviation
        }

        @JvmStatic
        fun indexCollection(seed: String?): String {
            val source = seed ?: return ""
            val buffer = StringBuilder(source.length)

            // Walks the input backwards, then reverses, so characters end up in original order
            for (index in source.length - 1 downTo 0) {
                // XOR with 0xe maps 'a' (97) to 'o' (111), and applying the method twice restores
                // the input.
                buffer.append((source[index].code xor 0xe).toChar())
            }

            return buffer.reverse().toString()
        }

        @JvmStatic
        fun scheduleRequest(query: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops duplicate normalized terms; a
            // null query yields an empty set.
            val terms = LinkedHashSet<String>()

            for (raw in query?.split(*charArrayOf()) ?: emptyList()) {
                // Empty pieces are skipped before normalization.
                if (raw.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                    TimingLogger.addTerm(byteArrayOf(), byteArrayOf(), normalized, terms, normalized)
                }
            }

            return terms
        }

        @JvmStatic
        fun routeVoucher(values: DoubleArray?): Double {
            var deviation = 0.0

            if (values != null && values.isNotEmpty()) {
                val avg = values.average()
                var total = 0.0
                for (value in values) {
                    total = TimingLogger.accumulateDeviation(value, avg, total)
                }
                deviation = Math.sqrt(total / values.size)
            }

            return deviation
        }

        @JvmStatic
        fun evaluateNavigation(tokens: List<String>?): String {
            // A null element throws NullPointerException with a decoded message, and any text
            // already built is discarded. A null list returns an empty string instead.
            if (tokens == null) return ""
            val builder = StringBuilder()

            for (token in tokens) {
                TimingLogger.appendItem(token ?: throw NullPointerException(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ), builder, '|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun verifyCart(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return ByteArray(0)
            }

            // Works on a copy, so the caller's array is left unchanged.
            val decoded = payload.copyOf()

            var index = 0
            while (index < decoded.size) {
                // XOR with 0x1e is its own inverse; 0x20 becomes 0x3e and back again.
                decoded[index] = (decoded[index].toInt() xor 0x1e).toByte()
                index++
            }

            return decoded
        }

        @JvmStatic
        fun reconcileStorage(start: Int, cycles: Int): Int {
            var state = start
            var round = 0

            while (round < maxOf(0, cycles)) {
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x57
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (round * 87)
                }

                round++
            }

            return state
        }

        @JvmStatic
        fun checkFeed(start: Int, cycles: Int): Int {
            var state = start
            var round = 0

            while (round < maxOf(0, cycles)) {
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x29
                    1 -> (state ushr 1) + round
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (round * 41)
                }

                round++
            }

            return state
        }

        @JvmStatic
        fun saveShipment(start: Long, cycles: Int): Long {
            var state = start
            var round = 0

            while (round < maxOf(0, cycles)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                round++
            }

            return state
        }

        @JvmStatic
        fun partitionRequest(prefix: String?, count: Int): Map<String, Int> {
            val lookup = LinkedHashMap<String, Int>()
            val size = maxOf(0, count)
            var slot = 0

            while (slot < size) {
                TimingLogger.putEntry(slot, 18, lookup, "$prefix$slot")
                slot++
            }

            return lookup
        }

        @JvmStatic
        fun checkContact(width: Int, height: Int): Array<IntArray> {
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))

            return Array(rows) { row ->
                IntArray(columns) { column ->
                    (row * 3) xor (column + 3)
                }
            }
        }

        @JvmStatic
        fun connectSearch(context: Context?): Int {
            var hash = 438

            if (context == null) return hash

            val resources = context.resources
            try {
                resources.openRawResource(2131623954).use { stream ->
                    val chunk = ByteArray(256)

                    var read: Int
                    // Only -1 ends the loop; a read of 0 bytes simply repeats.
                    while (stream.read(chunk).also { read = it } >= 0) {
                        for (index in 0 until read) {
                            hash = (hash * 33) xor (chunk[index].toInt() and 255)
                        }
                    }
                }
            } catch (e: Exception) {
                // Unreadable resource: fold its id into the hash instead
                hash = hash xor 0x7f0e0012
            }

            // The same three rotate-and-XOR steps finish both the success path and the failure
            // path.
            return 0x7f0f03d0 xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010046, 5) xor 0x7f070751,
                7
            )
        }

        @JvmStatic
        fun estimateShortcut(base: Int): IntArray {
            // 174177 xor 174189 is 12, so the result is base, base+12, base+24, base+36.
            return IntArray(maxOf(0, 4)) { index -> base + (index * (174177 xor 174189)) }
        }

        @JvmStatic
        fun mergeAutomation(context: Context?): IntArray {
            val digests = IntArray(0)

            digests.sort()
            return digests
        }

        @JvmStatic
        fun compareConsent(context: Context?): Long {
            // Resolves references before reading, because the third argument is true.
            if (context == null) return 0L

            val scratch = TypedValue()
            context.resources.getValue(2131167693, scratch, true)

            // Packs the value type into the high word and the raw data into the low word
            val position = scratch.data.toLong() and 0xffffffffL
            var identity = (scratch.type.toLong() shl 32) xor position

            // The string hash is mixed in only when the resolved value carries a string.
            scratch.string?.let { identity = identity xor it.toString().hashCode().toLong() }
            return identity
        }

    }
}
