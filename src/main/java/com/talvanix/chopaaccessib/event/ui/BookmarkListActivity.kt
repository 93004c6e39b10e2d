/*
 * Sets up a bare activity that inflates one layout, tags its decor view and forwards new intents
 * to the Sensors Data push auto-track helper. A companion object holds static helpers that turn
 * their arguments or app resources into strings, hashes, arrays or maps. The helpers share no
 * state with each other or with the activity, so they can be called in any order. Each helper that
 * takes a round count or grid size clamps it before looping, so negative values give empty or
 * unchanged results.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class BookmarkListActivity : Activity() {

    private val stateTable = intArrayOf(30, 28, 73)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428808)

        window.decorView.apply {
            contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tag = 2131623954
        }
        // This replaces the tag set inside the apply block just above, so the decor view keeps
        // only this value.
        window.decorView.tag = 2130772046

        // The returned name is thrown away, so this call only runs the resource lookups, which
        // throw Resources.NotFoundException if the layout id is unknown.
        resolveResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the activity has already handled the intent before the tracking
        // helper sees it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // Builds "package:type/entry" for the activity's layout resource.
        @JvmStatic
        fun resolveResourceName(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(2131428808), ':',
                res.getResourceTypeName(2131428808), '/',
                res.getResourceEntryName(2131428808)
            )
        }

        @JvmStatic
        fun registerPayment(context: Context?): String = resolveResourceName(context)

        @JvmStatic
        fun serializeTimeline(label: String?, rounds: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            val safeRounds = rounds.coerceAtLeast(0)
            for (i in 0 until safeRounds) {
                // A null label is still concatenated, so the keys become "null0", "null1" and so
                // on; for label "a" and 3 rounds the helper receives "a0", "a1" and "a2" in that
                // order.
                TimingLogger.putIndexed(i, 12, result, label + i)
            }
            return result
        }

        @JvmStatic
        fun foldFilter(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            // Cell value for row 1, column 2 is 85 xor 87 = 2, and for row 0, column 0 it is 85.
            val grid = Array(h) { row ->
                IntArray(w) { col -> (row * 85) xor (col + 85) }
            }
            return grid
        }

        // Hashes the raw resource bytes; a failed read mixes in a fixed value instead.
        @JvmStatic
        fun readMigration(context: Context?): Int {
            var state = 227
            // A null context returns the seed as is, without the three rotate-and-xor rounds at
            // the end.
            if (context == null) return state
            val buffer = ByteArray(256)
            try {
                context.resources.openRawResource(2131623949).use { stream ->
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Multiplies by 33 through (state shl 5) + state and xors in the
                            // unsigned byte, one byte at a time across reads of up to 256 bytes.
                            state = ((state shl 5) + state) xor (buffer[i].toInt() and 255)
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay in the state.
                state = state xor 0x7f0e000d
            }
            // These three rounds run for any non-null context, whether the read succeeded or
            // failed.
            state = Integer.rotateLeft(state, 3) xor 0x7f01004a
            state = Integer.rotateLeft(state, 5) xor 0x7f07095b
            return Integer.rotateLeft(state, 7) xor 0x7f0f0369
        }

        @JvmStatic
        fun indexImage(context: Context?): Int {
            // getString never returns null here, so the fallback constant is used only when the
            // context is null.
            var nameHash = context?.getString(2131690983)?.let { base ->
                val key = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), base, 1425165868)
                base.hashCode() xor key
            } ?: -508216236
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.yz6u)
                nameHash = Integer.rotateLeft(nameHash, 5) xor entryName.length
            }
            return Integer.rotateLeft(nameHash, 3)
        }

        // Population standard deviation; 0.0 for null or empty input.
        @JvmStatic
        fun prepareFile(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            values.forEach { sum = TimingLogger.accumulateSquaredDeviation(it, mean, sum) }
            // Divides by n rather than n - 1, so a single value always gives 0.0.
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun calculateOrder(seed: Int): IntArray {
            return IntArray(4).also { array ->
                for (i in 0..3) {
                    // For seed 5 the result is [5, 12, 19, 26]; large seeds wrap on Int overflow.
                    array[i] = i * 7 + seed
                }
            }
        }

        @JvmStatic
        fun compareCertificate(pieces: List<String>?): String {
            // An empty list also returns "", because nothing is appended.
            if (pieces == null) return ""
            val builder = StringBuilder()
            for (piece in pieces) {
                TimingLogger.appendWithSeparator(piece, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mergeNetwork(text: String?): Int {
            // Uses a polynomial hash with wrapping overflow, starting at 86: "A" gives 86 * 31 +
            // 65 = 2731, an empty string gives 86 and null gives 0.
            return text?.fold(86) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun deduplicateMembership(seed: Int, rounds: Int): Int {
            var result = seed
            val safeRounds = rounds.coerceAtLeast(0)
            for (i in 0 until safeRounds) {
                // The low two bits choose the step; for seed 4 and one round, 4 and 3 = 0, so the
                // result is 8 xor 0xF7 = 255.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xF7
                    // ushr shifts in a zero bit, so a negative result becomes non-negative at this
                    // step.
                    1 -> (result ushr 1) + i
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (i * 247)
                }
            }
            return result
        }
    }
}
