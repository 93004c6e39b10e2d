/*
 * Groups independent helpers that turn strings, byte arrays, numbers and Android resources into
 * derived values, plus a small instance part whose describe joins the decoded marker and the
 * revision. Every static helper returns a fixed empty or zero result for null input and otherwise
 * computes only from its arguments and the resources it reads. No helper shares state with another
 * or needs calls in any order. Several helpers hand their work to TimingLogger, so their results
 * depend on that class.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class ReportSynchronizer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 71289L
    private val weights: IntArray = intArrayOf(50, 24, 155)
    private val combiner: Combiner = CombinerImpl()

    fun describe(): String {
        // The result is the marker, a colon, then 71289.
        return marker + ":" + revision
    }

    interface Combiner

    class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun decryptSession(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (s == null) return result
            // No delimiter characters are passed, so split returns the whole string as one part,
            // and an empty input gives one empty part, which is skipped.
            val parts = s.split(*charArrayOf())
            for (part in parts) {
                if (part.isEmpty()) continue
                val localeKey = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                // The set is a LinkedHashSet, so entries keep their insertion order and repeated
                // keys are stored once.
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), localeKey, result, localeKey)
            }
            return result
        }

        @JvmStatic
        fun encryptToken(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The resource part is appended before the drawable part, so the builder's content
            // depends on this order.
            TimingLogger.appendResource(resources, 2131623945, builder, '/', 2131623945)
            TimingLogger.appendDrawable(builder, ':', resources, R.drawable.xgtuec, '#')
            return TimingLogger.buildWithString(context, 2131690421, builder)
        }

        @JvmStatic
        fun evaluateChannel(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (value in list) {
                // A null element throws after earlier elements were already appended; the partly
                // built text is then dropped.
                TimingLogger.appendWithSeparator(value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun foldComment(s: String?): String {
            if (s == null) return ""
            val xorMask = 0x12
            val builder = StringBuilder(s.length)
            // The string is read back to front and reversed at the end, so the characters keep
            // their order. For example, 'A' (0x41) becomes 'S' (0x53), and running it twice gives
            // the input back.
            for (index in s.length - 1 downTo 0) {
                builder.append((s[index].code xor xorMask).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun inspectImage(seed: Int, rounds: Int): Int {
            var state = seed
            val upper = kotlin.math.max(0, rounds)
            for (step in 0 until upper) {
                // The low two bits of the state choose the branch. For seed 0 and 2 rounds, step 0
                // takes branch 0 and gives 124; 124 also ends in 00, so step 1 gives 248 xor 124 =
                // 132.
                val branch = state and 0x3
                state = when (branch) {
                    0 -> (state shl 1) xor 0x7c
                    1 -> (state ushr 1) + step
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (step * 124)
                }
            }
            return state
        }

        @JvmStatic
        fun loadAddress(context: Context?): IntArray {
            // The context is not used, so a new empty array is returned every time.
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        // Standard deviation of the values; 0.0 for null or empty input.
        @JvmStatic
        fun mapCatalog(ds: DoubleArray?): Double {
            return if (ds == null || ds.isEmpty()) 0.0 else {
                var variance = 0.0
                val mean = ds.average()
                for (value in ds) {
                    // The running total is passed into each call and replaced by what it returns;
                    // the final total is then divided by the element count.
                    val diff = TimingLogger.accumulateSquaredDeviation(value, mean, variance)
                    variance = diff
                }
                kotlin.math.sqrt(variance / ds.size)
            }
        }

        @JvmStatic
        fun normalizeAuth(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val mask = 0x6b
            // The mask works on a copy, so the caller's array is left unchanged, and masking twice
            // restores it; 0x00 becomes 0x6b.
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor mask).toByte()
            }
            return out
        }

        // Applies the xorshift step (13, 7, 17) the given number of times.
        @JvmStatic
        fun reconcileShortcut(l: Long, i: Int): Long {
            var state = l
            // A zero or negative count returns l unchanged, and a zero state stays zero.
            val steps = kotlin.math.max(0, i)
            repeat(steps) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun restoreLink(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; the outer length comes from i1 and each inner
            // length from i. For i=2 and i1=1 the result is [[88, 89]].
            val rows = kotlin.math.min(32, kotlin.math.max(0, i))
            val cols = kotlin.math.min(32, kotlin.math.max(0, i1))
            return Array(cols) { row ->
                IntArray(rows) { col -> (row * 88) xor (col + 88) }
            }
        }

        @JvmStatic
        fun scanContent(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            // With resolveRefs true, references are followed to the final value; a missing id
            // makes getValue throw.
            context.resources.getValue(2131166138, typedValue, true)
            val shift = (typedValue.type.toLong() shl 32)
            // Data is masked to 32 bits so that negative data does not overwrite the type held in
            // the high half. Type 16 with data 5 gives 68719476741.
            val base = shift xor(typedValue.data.toLong() and 0xffffffffL)
            val nameKey = typedValue.string?.toString()?.hashCode() ?: 0
            return base xor nameKey.toLong()
        }

        @JvmStatic
        fun sortArchive(s: String?): Int {
            if (s == null) return 0
            // Int overflow wraps silently. "a" gives 94*31+97 = 3011, "" gives 94, and null gives
            // 0.
            var hash = 94
            s.forEach { char ->
                hash = hash * 31 + char.code
            }
            return hash
        }

    }
}
