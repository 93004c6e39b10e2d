/*
 * A grab bag of stateless static helpers: most turn a string, number, array or Android Context
 * into a derived value, map or collection, and several hand part of their work to TimingLogger and
 * StringDecoder. The functions share no state and can be called in any order. Each one gives back
 * an empty or neutral result for null input, except readWeb, which throws on a null element.
 * Instances only expose describe, which joins a decoded marker with a fixed revision number.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxSource {
    companion object {
        @JvmStatic
        fun aggregateReward(context: Context?): MutableMap<String, Int> {
            // linkedMapOf keeps insertion order, so callers see entries in the order they are put
            // here.
            val rewardTable = linkedMapOf<String, Int>()
            rewardTable[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            rewardTable[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
            rewardTable[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167106
            rewardTable[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689718
            rewardTable[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429273
            // The reward is applied only when a Context exists and the looked-up key is present;
            // the map is returned either way.
            if (context != null && rewardTable.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val rewardKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val delta = TimingLogger.resolveRewardValue(byteArrayOf(), byteArrayOf(), rewardTable)
                TimingLogger.applyReward(delta as Number, context, rewardTable, rewardKey)
            }
            return rewardTable
        }

        @JvmStatic
        fun assembleLibrary(question: String?): MutableSet<String> {
            // mutableSetOf keeps first-insertion order and collapses repeated labels; a null
            // question returns this set empty.
            val lexicon = mutableSetOf<String>()
            if (question != null) {
                val tokens = question.split(*charArrayOf(), ignoreCase = false, limit = 0)
                for (token in tokens) {
                    // Empty tokens, such as those between adjacent delimiters, are skipped before
                    // normalization.
                    if (token.length > 0) {
                        val normalized = TimingLogger.normalizeLabel(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                        TimingLogger.addLabel(byteArrayOf(), byteArrayOf(), normalized, lexicon, normalized)
                    }
                }
            }
            return lexicon
        }

        @JvmStatic
        fun deliverIdentity(credentials: String?): String {
            // Reading backwards and then reversing leaves the characters in their original order,
            // each XORed with 4; for example "a" (97) becomes "e" (101).
            if (credentials == null) return ""
            val scrambled = StringBuilder(credentials.length)
            var i = credentials.length - 1
            while (i >= 0) {
                val obfuscateMask = 4
                scrambled.append((credentials[i].code xor obfuscateMask).toChar())
                i--
            }
            return scrambled.reverse().toString()
        }

        @JvmStatic
        fun evaluateBilling(creditLimit: Long, depth: Int): Long {
            var ledger = creditLimit
            // A negative depth is clamped to zero passes, which returns creditLimit unchanged; an
            // input of 0 stays 0 for any depth.
            val passes = max(0, depth)
            var cycle = 0
            // xorshift step per pass
            while (cycle < passes) {
                ledger = ledger xor (ledger shl 13)
                ledger = ledger xor (ledger ushr 7)
                ledger = ledger xor (ledger shl 17)
                cycle++
            }
            return ledger
        }

        @JvmStatic
        fun extractCollection(rows: Int, columns: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so the result has at most 32 arrays of at most
            // 32 ints, indexed [column][row].
            val safeRows = max(0, min(32, rows))
            val safeCols = max(0, min(32, columns))
            val decomposition = Array(safeCols) { IntArray(0) }
            var x = 0
            while (x < safeCols) {
                val slice = IntArray(safeRows)
                var y = 0
                while (y < safeRows) {
                    // For x=0, y=0 this gives 0 xor 6 = 6; for x=1, y=0 it gives 6 xor 6 = 0.
                    val chromaCode = (x * 6) xor (y + 6)
                    slice[y] = chromaCode
                    y++
                }
                decomposition[x] = slice
                x++
            }
            return decomposition
        }

        @JvmStatic
        fun inspectCart(context: Context?): Long {
            if (context == null) return 0L
            val res = context.resources
            val drawable = res.getDrawable(2131167379)
            var fingerprint = 0L
            val width = drawable.intrinsicWidth.toLong()
            // Width goes into the high 32 bits and height, masked so a negative value does not
            // sign-extend, into the low 32; 24x24 gives (24 shl 32) xor 24.
            val shiftedWidth = width shl 32
            val height = drawable.intrinsicHeight.toLong()
            fingerprint = shiftedWidth xor (height and 0xffffffffL)
            if (drawable.isStateful) {
                // Stateful drawables get every bit inverted, which separates them from a stateless
                // drawable of the same size.
                fingerprint = fingerprint xor -1L
            }
            return fingerprint
        }

        @JvmStatic
        fun processReceipt(amounts: DoubleArray?): Double {
            // Null or empty input returns 0.0 early, which also avoids dividing by zero below.
            if (amounts == null || amounts.isEmpty()) return 0.0
            val mean = amounts.average()
            var variance = 0.0
            for (amount in amounts) {
                variance = TimingLogger.accumulateSquaredDiff(amount, mean, variance)
            }
            // The accumulated total is divided by the element count, not count minus one, before
            // the square root.
            return sqrt(variance / amounts.size)
        }

        @JvmStatic
        fun readCamera(base: Int): IntArray {
            val commands = IntArray(4)
            var idx = 0
            while (idx < 4) {
                // Values step by 10 from base; base 5 gives [5, 15, 25, 35], and large bases wrap
                // on Int overflow.
                commands[idx] = base + idx * 10
                idx++
            }
            return commands
        }

        @JvmStatic
        fun readWeb(entries: List<String?>?): String {
            if (entries == null) return ""
            val sb = StringBuilder()
            for (item in entries) {
                if (item == null) {
                    // A single null element aborts the whole call, and nothing built so far is
                    // returned.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendSegment(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun rebuildPermission(source: String?): Int {
            if (source == null) return 0
            // This is a base-31 polynomial hash seeded with 18 that wraps on overflow: "" gives 18
            // and "A" gives 18*31+65 = 623.
            var acc = 18
            var idx = 0
            while (idx < source.length) {
                val s = source[idx]
                acc = acc * 31 + s.code
                idx++
            }
            return acc
        }

        @JvmStatic
        fun restoreStatus(prefix: String?, fan: Int): MutableMap<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = max(0, fan)
            for (idx in 0 until limit) {
                val count = 4
                // Kotlin's nullable-string plus renders a null prefix as "null", so keys become
                // "null0", "null1" and so on.
                val key = prefix + idx
                TimingLogger.putEntry(idx, count, map, key)
            }
            return map
        }

        @JvmStatic
        fun selectFulfillment(context: Context?): Int {
            if (context == null) return 0
            val toolbar = context.getString(2131690182)
            val chars = TimingLogger.measureText(byteArrayOf(), byteArrayOf(), toolbar)
            var idx = 0
            var acc = 0
            while (idx < chars) {
                val c = toolbar[idx]
                // Letters and digits are folded case-insensitively with a multiply-by-31 step, and
                // other characters are XORed in; "a-" gives 97, then 97 xor 45 = 76.
                acc = if (c.isLetterOrDigit()) acc * 31 + c.lowercaseChar().code else acc xor c.code
                idx++
            }
            return acc
        }

        @JvmStatic
        fun translateAccount(seed: Int, depth: Int): Int {
            var acc = seed
            val cap = max(0, depth)
            var i = 0
            while (i < cap) {
                // The low two bits choose this step's transform; seed 4 with depth 1 takes branch
                // 0, giving 8 xor 0xb3 = 187, and depth 0 or less returns the seed.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xb3
                    1 -> (acc ushr 1) + i
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (i * 179)
                }
                i++
            }
            return acc
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 94136L
    private val stateTable: IntArray = intArrayOf(56, 107, 240)

    class InboxCombinerImpl

    private val combiner = InboxCombinerImpl()

    /**
     * The result is the decoded marker, a colon, then the revision, with 94136 as the suffix.
     */
    fun describe(): String {
        val builder = StringBuilder()
        builder.append(marker)
        builder.append(":")
        builder.append(revision)
        return builder.toString()
    }
}
