/*
 * An activity that sets its layout, configures the window's decor view, calls reconcileContent,
 * and passes each new intent to the push auto-track helper. Its companion holds separate
 * utilities: a resource-based hash, an integer scrambler, a package-name lookup, a population
 * standard deviation, a string fold hash and a small grid generator. They read only their
 * arguments and the given Context, and none touches the activity's fields.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.SharedHelpers
import unnamed.StringDecoder

class TrackingDetailsListActivity : Activity() {
    private val launchSeed = intArrayOf(50, 159, 170)

    class TrackingCursor(state: Long)

    private val cursor = TrackingCursor(55413L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428906)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        window.decorView.tag = 2130772046

        reconcileContent(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each new intent goes to the analytics helper after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun syncMetadata(context: Context?): Int {
            // A null context starts from a fixed constant; otherwise the string's hashCode is
            // XORed with its salted hash.
            var hash = if (context == null) -508204641 else {
                val text = context.getString(2131690115)
                val salted = SharedHelpers.saltedHash(byteArrayOf(), byteArrayOf(), text, 1425525313)
                text.hashCode() xor salted
            }
            if (context != null) {
                // Only with a context is the entry name's length folded in after a 5-bit rotate;
                // the final 3-bit rotate applies in both cases.
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(2131167540).length
            }
            return hash.rotateLeft(3)
        }

        // Scrambles the seed for the given number of rounds, choosing the step by its low two bits.
        @JvmStatic
        fun encodeLibrary(seed: Int, rounds: Int): Int {
            var state = seed
            // Negative rounds count as zero, so the seed comes back unchanged.
            val diffuse = max(0, rounds)
            var round = 0
            while (round < diffuse) {
                // The step is chosen afresh each round from the current state; seed 4 with 2
                // rounds gives (8 xor 104) = 96, then (192 xor 104) = 168.
                state = when (state and 3) {
                    0 -> state shl 1 xor 104
                    1 -> (state ushr 1) + round
                    2 -> state.rotateLeft(3)
                    else -> state xor (round * 104)
                }
                round++
            }
            return state
        }

        @JvmStatic
        fun reconcileContent(context: Context?): String {
            if (context == null) return ""
            return context.packageName
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun translateHistory(buffer: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also avoids dividing by zero.
            if (buffer == null || buffer.size == 0) return 0.0
            val average = buffer.average()
            var squares = 0.0
            buffer.forEach { value ->
                val d = value - average
                squares += d * d
            }
            // Divides by n, not n−1: [2, 4] has mean 3 and squares sum 2, giving sqrt(1) = 1.0.
            return sqrt(squares / buffer.size)
        }

        @JvmStatic
        fun bindShare(text: String?): Int {
            if (text == null) return 0
            val hash = 96
            // Folds from 96 as acc*31 + char code, with Int overflow; "a" gives 3073, empty gives
            // 96, null gives 0.
            return text.fold(hash) { acc, ch -> acc * 31 + ch.code }
        }

        @JvmStatic
        fun aggregateCamera(size: Int, color: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32; color sets the row count and size sets the
            // column count.
            val box = max(0, min(32, size))
            val pixels = max(0, min(32, color))
            // Each cell is (row*16) xor (col+16); row 1, col 0 gives 16 xor 16 = 0.
            return Array(pixels) { row ->
                IntArray(box) { col ->
                    (row * 16) xor (col + 16)
                }
            }
        }
    }
}
