/*
 * An activity that only sets up its root view and forwards new intents to the analytics push
 * helper, plus stateless static helpers for string transforms, integer mixing, small grids,
 * tokenizing, spread and resource hashing; they share no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class DashboardDetailActivity : Activity() {

    companion object {

        @JvmStatic
        fun compareNavigation(input: String?): String {
            // XOR with 5 undoes itself, so applying it twice returns the input; 'a' (97) becomes
            // 'd' (100).
            return when (input) {
                null -> ""
                else -> input.map { char -> char.code.xor(5).toChar() }
                    .joinToString("")
            }
        }

        @JvmStatic
        fun compressProduct(input: String?): Int {
            // Polynomial hash seeded with 45 that wraps on overflow: null gives 0, an empty string
            // gives 45, and "A" gives 31*45+65 = 1460.
            return input?.fold(45) { seed, char -> 31 * seed + char.code } ?: 0
        }

        @JvmStatic
        fun dispatchConfig(value: Int, depth: Int): Int {
            var current = value
            repeat(maxOf(0, depth)) { step ->
                current = when (current and 3) {
                    0 -> current.shl(1) xor 33
                    1 -> current.ushr(1) + step
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (step * 33)
                }
            }
            return current
        }

        @JvmStatic
        fun extractConsent(x: Int, y: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, x))
            val h = maxOf(0, minOf(32, y))
            // Infix xor binds looser than +, so each cell is (50 + col) xor (row * 50); row 1, col
            // 2 gives 52 xor 50 = 6.
            return Array(h) { row -> IntArray(w) { col -> 50 + col xor (row * 50) } }
        }

        @JvmStatic
        fun foldLink(raw: String?): Set<String> {
            val out = linkedSetOf<String>()
            // Entries that match after lowercasing collapse into one, the linked set keeps
            // first-seen order, and null input yields an empty set.
            raw?.split('\n', '\r', '\t', ' ')?.forEach { entry ->
                if (entry.isNotEmpty()) out.add(entry.lowercase(Locale.US))
            }
            return out
        }

        @JvmStatic
        fun formatPermission(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            // Population deviation, dividing by n rather than n - 1: [1, 3] has mean 2 and result
            // 1.
            return kotlin.math.sqrt(values.fold(0.0) { acc, v ->
                val d = v - m; acc + d * d
            } / values.size)
        }

        @JvmStatic
        fun parseMedia(ctx: Context?): Int {
            var hash = if (ctx != null) {
                val label = ctx.getString(2131691099)
                val salt = TimingLogger.resolveHashSalt(byteArrayOf(), byteArrayOf(), label, 1424390527)
                label.hashCode() xor salt
            } else {
                -508241247
            }
            if (ctx != null) {
                val entryName = ctx.resources.getResourceEntryName(2131166385)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            // A null context skips both resource steps and just rotates the fixed seed.
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun joinAuth(ctx: Context?): String {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private val stateTable = intArrayOf(83, 62, 217)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428717)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623945)
        window.decorView.setTag(2130772045)
        joinAuth(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
