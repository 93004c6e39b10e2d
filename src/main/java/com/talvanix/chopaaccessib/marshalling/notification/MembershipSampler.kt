/*
 * Stateless helper functions in a companion object, plus a small instance that reports a marker
 * and revision. The helpers fall into a few groups: integer and long bit mixing, per-character or
 * per-byte XOR transforms, hashes built from Android resources fetched through a Context, token
 * sets, and small fixed-size arrays. No helper reads or writes shared state, so they can be called
 * in any order. Most nullable inputs short-circuit to an empty or zero result.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.max
import kotlin.math.sqrt

class MembershipSampler {

    companion object SamplerCompanion {
        @JvmStatic
        fun indexDatabase(seed: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps entries in the order the loop produces them; a negative count is
            // clamped to zero and gives an empty map.
            val result = LinkedHashMap<String, Int>()
            for (item in 0 until max(0, count)) {
                // The key text is the seed followed by the index, and a null seed is rendered as
                // the text "null".
                TimingLogger.putScaled(item, 9, result, seed + item)
            }
            return result
        }

        @JvmStatic
        fun rebuildLink(seed: Int, rounds: Int): Int {
            var value = seed
            for (step in 0 until max(0, rounds)) {
                // Kotlin infix operators bind left to right, so case 0 is (value shl 1) xor 0x98
                // and the else case is value xor (step * 152). For example, seed 5 with 2 rounds
                // goes 5 to 2 through case 1, then 2 to 16 through case 2.
                value = when (value and 3) {
                    0 -> value shl 1 xor 0x98
                    1 -> (value ushr 1) + step
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor step * 152
                }
            }
            return value
        }

        @JvmStatic
        fun replicateHistory(history: String?): String {
            // Running the result through this function again restores the input, since XOR with
            // the same constant cancels.
            if (history == null) {
                return ""
            }
            // XOR every character with 3; the backwards walk is undone by the final reverse
            val builder = StringBuilder(history.length)
            for (index in history.length - 1 downTo 0) {
                builder.append((history[index].code xor 0x03).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun aggregateConfig(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(2131167606)
            // Width in the high 32 bits, height in the low 32 bits
            var packed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                // Stateful drawables flip every bit, so two drawables of the same size still
                // differ by this flag.
                packed = packed.inv()
            }
            return packed
        }

        @JvmStatic
        fun partitionNavigation(payload: ByteArray?): ByteArray {
            // Each byte is XORed with 0x34, so applying the function twice returns the original
            // bytes; a null payload gives an empty array.
            return payload?.map { byte -> byte.xor(0x34.toByte()) }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun replicateShare(activities: List<String?>?): String {
            if (activities == null) {
                return ""
            }
            val builder = StringBuilder()
            for (activity in activities) {
                TimingLogger.appendJoined(activity as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun deduplicateAuth(context: Context?): Int {
            // Without a context the seed is a fixed constant, and only the final rotate by 3 is
            // applied to it.
            var result = if (context != null) {
                val text = context.getString(2131690133)
                val salted = TimingLogger.saltedHash(byteArrayOf(), byteArrayOf(), text, 1422874038)
                text.hashCode() xor salted
            } else {
                -508290166
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167757)
                // getResourceEntryName throws Resources.NotFoundException if the id is absent.
                result = Integer.rotateLeft(result, 5) xor name.length
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun mergeBackup(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var total = 0.0
            for (value in values) {
                total = TimingLogger.addSquaredDeviation(value, mean, total)
            }
            // The sum is divided by the element count, not by count minus one.
            return sqrt(total / values.size)
        }

        @JvmStatic
        fun catalogTelemetry(telemetry: Context?): Int {
            return telemetry?.let {
                val animation = AnimationUtils.loadAnimation(it, 2130772046)
                // Arithmetic binds tighter than xor, so this is (duration * 31 + startOffset) xor
                // the interpolator hash. For example, 300 ms with no offset and no interpolator
                // gives 9300.
                val packed = animation.duration * 31L + animation.startOffset xor ((if (animation.interpolator != null) TimingLogger.interpolatorHash(animation).toLong() else 0L))
                (packed xor (packed ushr 32)).toInt()
            } ?: 0
        }

        @JvmStatic
        fun syncStorage(ledger: String?): String {
            if (ledger == null) {
                return ""
            }
            // XOR every character with 0x1E; the backwards walk is undone by the final reverse
            val builder = StringBuilder(ledger.length)
            for (index in ledger.length - 1 downTo 0) {
                builder.append((ledger[index].code xor 0x1E).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun readAccount(configState: Long): Boolean {
            // Kotlin's % can give a negative remainder, but only a zero remainder returns true, so
            // the sign does not matter. An input of 0xABB3 gives 0 and returns true.
            return ((configState xor 0xABB3L) % 10 == 0L)
        }

        @JvmStatic
        fun combineSession(trace: String?): Int {
            if (trace == null) {
                return 0
            }
            var result = 40
            // The fold starts at 40 and wraps on overflow. "A" gives 40 * 31 + 65 = 1305, and an
            // empty trace gives 40.
            trace.forEach { character -> result = result * 31 + character.code }
            return result
        }

        @JvmStatic
        fun groupFeedback(context: Context?): String {
            return context?.packageName ?: ""
        }

        @JvmStatic
        fun weaveTask(task: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (task != null) {
                // With no delimiter characters given, split returns the whole string as one token.
                for (item in task.split(*charArrayOf())) {
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun encodeActivity(score: Int, rating: Int): Array<IntArray> {
            // Rows come from rating and columns from score, each clamped to 0..32. Each cell is (x
            // * 42) xor (y + 42), so cell [1][0] is 42 xor 42 = 0.
            return Array(max(0, rating.coerceAtMost(32))) { x ->
                IntArray(max(0, score.coerceAtMost(32))) { y -> x * 42 xor y + 42 }
            }
        }

        @JvmStatic
        fun deliverDownload(source: Long, redundancy: Int): Long {
            var archive = source
            // xorshift steps
            repeat(max(0, redundancy)) {
                // Zero is a fixed point of these shifts, so a source of 0 always returns 0.
                archive = archive xor (archive shl 13)
                archive = archive xor (archive ushr 7)
                archive = archive xor (archive shl 17)
            }
            return archive
        }

        @JvmStatic
        fun indexCatalog(source: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (source != null) {
                for (token in source.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun mapMetadata(topology: Context?): Int {
            if (topology == null) {
                return 0
            }
            val text = topology.getString(R.string.mvqq)
            val length = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), text)
            var accumulator = 0
            for (index in 0 until length) {
                val character = text[index]
                // Letters and digits are folded in case-insensitively, while other characters are
                // XORed in. For example, "a-" gives 97, then 97 xor 45 = 76.
                accumulator = if (character.isLetterOrDigit()) accumulator * 31 + character.lowercaseChar().code else accumulator xor character.code
            }
            return accumulator
        }

        @JvmStatic
        fun connectFulfillment(seed: Int): IntArray {
            // Produces seed, seed+4, seed+8 and seed+12; seed 1 gives 1, 5, 9, 13.
            return IntArray(4) { index -> index * 4 + seed }
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 13369L
    private val seedValues = intArrayOf(19, 0x69, 0x58)
    private val cursor = Cursor(2124L)

    fun describe(): String {
        // The revision is appended in decimal, so the result ends in ":13369".
        return marker + ":" + revision
    }

    /**
     * The state argument is not declared val, so no property keeps it after construction.
     */
    class Cursor(state: Long)
}
