/*
 * Groups static helpers that transform strings, integers, grids, samples and resource lookups,
 * plus a small instance that reports a decoded marker with a fixed revision number. The helpers
 * are independent of one another: none reads another's result, none touches instance state, and
 * all can be called in any order. Several delegate their core step to StringDecoder or
 * TimingLogger and only prepare the inputs and outputs around that call.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AccountReplicator {
    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf())

    private val revision = 20859L
    private val weights = intArrayOf(75, 64, 37)

    class Cursor2(state: Long)

    private val cursor = Cursor2(16569L)

    /**
     * Joins the decoded marker and the revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // XORs every character with 11, keeping the original order.
        @JvmStatic
        fun allocateFile(text: String?): String {
            // Null and empty input both return an empty string, so the loop below always starts at
            // a valid index.
            return if (text == null) {
                ""
            } else if (text.isEmpty()) {
                ""
            } else {
                val stringBuilder = StringBuilder(text.length)
                var idx = text.length - 1
                while (true) {
                    val code = text[idx].code xor 11
                    stringBuilder.append(code.toChar())
                    // Checks before decrementing, so index 0 is processed once and the loop never
                    // reads index -1.
                    if (idx - 1 < 0) {
                        break
                    }
                    idx -= 1
                }
                stringBuilder.reverse().toString()
            }
        }

        @JvmStatic
        fun deliverOffline(csv: String?): Set<String> {
            // A linked set keeps the first-seen order and drops any repeated normalized parts.
            val out = linkedSetOf<String>()
            if (csv != null) {
                val parts = csv.split(*charArrayOf())
                for (p in parts) {
                    // Empty parts are skipped, so empty separators between entries add nothing.
                    if (p.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, p, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                    }
                }
            }
            return out
        }

        @JvmStatic
        fun translateSubscription(context: Context?): Bundle {
            val payload = Bundle()
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167172)
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690861)
            // This fallback is stored when context is null, so the last key is written whether or
            // not a context is given.
            var sum = -741463440
            if (context != null) {
                // The label is looked up with the same resource id stored under the fourth key.
                val label = context.getString(2131690861)
                sum = 0xd3ce2a70.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), payload, label)
            }
            payload.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sum)
            return payload
        }

        @JvmStatic
        fun collectInventory(value: Int, cycles: Int): Int {
            var state = value
            // Negative cycles count as zero, which returns value unchanged.
            val rounds = max(0, cycles)
            for (i in 0 until rounds) {
                // The low two bits pick each round's step. For example, value 4 with 2 cycles
                // gives (4 shl 1) xor 249 = 241, then (241 ushr 1) + 1 = 121.
                val branch = state and 3
                state = when (branch) {
                    0 -> state shl 1 xor 249
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 249)
                }
            }
            return state
        }

        @JvmStatic
        fun rebuildBackup(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty array.
            val safeRows = max(0, min(32, rows))
            val safeCols = max(0, min(32, cols))
            // The outer array has safeCols entries and each inner array has safeRows entries. For
            // example, x=1, y=1 gives 97 xor 96 = 1.
            return Array(safeCols) { y ->
                IntArray(safeRows) { x ->
                    ((x + 96) xor (y * 96))
                }
            }
        }

        @JvmStatic
        fun deduplicateWeb(samples: DoubleArray?): Double {
            // Null or empty samples return 0.0, which avoids dividing by zero below.
            return if (samples == null || samples.isEmpty()) {
                0.0
            } else {
                val mean = samples.average()
                var acc = 0.0
                for (s in samples) {
                    acc = TimingLogger.addSquaredDeviation(s, mean, acc)
                }
                // Divides the accumulated value by the sample count, not by count minus one, and
                // then takes the square root.
                sqrt(acc / samples.size)
            }
        }

        @JvmStatic
        fun catalogDashboard(context: Context?): String {
            // Without a context there are no resources, so an empty string is returned.
            return if (context == null) {
                ""
            } else {
                val res = context.resources
                val b = StringBuilder()
                TimingLogger.appendEntryPair(res, R.raw.oq, b, '/', R.raw.oq)
                TimingLogger.appendEntrySuffix(b, ':', res, 2131166273, '#')
                TimingLogger.finishLabel(context, R.string.djca, b)
            }
        }

    }
}
