/*
 * An activity that sets its layout, sets a content description and tags on its root view, and
 * reads its package name when created, then passes each new intent to the push tracking helper.
 * Its companion holds separate static helpers that turn strings, byte arrays, numbers or resources
 * into hashes, maps, sets, grids or bundles, several of them through TimingLogger. These helpers
 * cannot touch activity fields, so they can be called in any order without an instance. Those that
 * take a context return a fixed value or an empty string when it is null.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.max
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class SyncActivity : Activity() {

    private val defaultValues = intArrayOf(79, 135, 146)
    private val seedValue = ThemeLabel(79, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429499)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623948)
        // A view has one plain tag, so this call replaces the one set just above.
        window.decorView.setTag(2130772042)
        // applyTheme only reads the package name and changes nothing.
        applyTheme(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    data class ThemeLabel(val weight: Int, val label: String) {
        override fun toString(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
    }

    companion object {
        @JvmStatic
        fun composeExport(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166146)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690983)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), context?.getString(2131690983)?.let { 0xd4510dcb.toInt() xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), this, it) } ?: -732885557)
            }
        }

        @JvmStatic
        fun convertActivity(label: String?, multiplier: Int): Map<String, Int> {
            // LinkedHashMap keeps keys in the order fillEntry adds them. A negative multiplier
            // gives an empty map.
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until max(0, multiplier)) {
                // A null label becomes "null" in the concatenation, so label "a" with multiplier 3
                // passes "a0", "a1" and "a2".
                TimingLogger.fillEntry(index, 18, map, label + index)
            }
            return map
        }

        @JvmStatic
        fun decompressTheme(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(max(0, rounds)) { step ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0x2c
                    1 -> (value ushr 1) + step
                    2 -> value.rotateLeft(3)
                    else -> value xor (step * 0x2c)
                }
            }
            return value
        }

        @JvmStatic
        fun encryptMedia(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance = samples.fold(0.0) { acc, value -> TimingLogger.accumulateSquare(value, mean, acc) }
            // Divides the accumulated sum by the full sample count, not by count minus one. Null
            // or empty input returns 0.0 before any division.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun encryptMembership(input: String?): Int {
            // A polynomial hash seeded with 80 whose Int overflow wraps. "A" gives 80*31+65 =
            // 2545, an empty string gives 80 and null gives 0.
            return input?.fold(80) { acc, char -> acc * 31 + char.code } ?: 0
        }

        @JvmStatic
        fun foldAutomation(list: String?): Set<String> {
            // Null input gives an empty set, and LinkedHashSet keeps tokens in first-seen order.
            return list?.split(*charArrayOf())
                ?.filter(String::isNotEmpty)
                ?.fold(LinkedHashSet<String>()) { acc, token ->
                    val normalized = TimingLogger.formatToken(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, acc, normalized)
                    acc
                } ?: LinkedHashSet()
        }

        @JvmStatic
        fun joinDocument(entries: List<String?>?): String {
            return entries?.fold(StringBuilder()) { acc, value ->
                TimingLogger.appendWithSeparator(value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), acc, '|')
                acc
            }?.toString() ?: ""
        }

        @JvmStatic
        fun normalizeAccount(context: Context?): Int {
            val base = context?.getString(2131690981)?.let { it.hashCode() xor TimingLogger.mixName(byteArrayOf(), byteArrayOf(), it, 1427346377) } ?: -508145897
            // getResourceEntryName throws if the id has no resource. A null context leaves the
            // base unchanged.
            val mixed = context?.resources?.getResourceEntryName(2131166014)?.length?.let { base.rotateLeft(5) xor it } ?: base
            return mixed.rotateLeft(3)
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun registerLink(state: Long, step: Int): Long {
            var value = state
            repeat(max(0, step)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun registerTelemetry(samples: ByteArray?): ByteArray {
            if (samples == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged. Applying it twice restores the
            // input, and 0x41 becomes 0x39.
            return samples.copyOf().apply {
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 0x78).toByte()
                }
            }
        }

        // Both dimensions are clamped to 0..32.
        @JvmStatic
        fun restoreCamera(max: Int, iterations: Int): Array<IntArray> {
            // The parameter named max hides kotlin.math.max, so the call is qualified. Cell (1,0)
            // is 31 xor 31 = 0.
            val intRows = kotlin.math.max(0, iterations.coerceAtMost(32))
            val intCols = kotlin.math.max(0, max.coerceAtMost(32))
            return Array(intRows) { row ->
                IntArray(intCols) { col -> (row * 31) xor (col + 31) }
            }
        }

        @JvmStatic
        fun saveOffline(input: String?): String {
            if (input == null) return ""
            return StringBuilder(input.length)
                .apply { input.indices.reversed().forEach { i -> append((input[i].code xor 0x0b).toChar()) } }
                .reverse()
                .toString()
        }

        // Hashes the raw resource; a read failure keeps the partial hash and flips it with a fixed mask.
        @JvmStatic
        fun syncCollection(context: Context?): Int {
            // A null context returns 318 without the final mixing that a failed read still gets.
            if (context == null) return 318
            var raw = 318
            val res = context.resources
            try {
                res.openRawResource(2131623953).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        // take(read) hashes only the bytes filled by this read. Multiplication
                        // binds tighter than xor, so 318 with byte 1 gives 10494 xor 1 = 10495.
                        raw = buffer.take(read).fold(raw) { acc, byte -> acc * 33 xor (byte.toInt() and 0xFF) }
                    }
                }
            } catch (e: Exception) {
                raw = raw xor 0x7f0e0011
            }
            return raw.rotateLeft(3).xor(0x7f010046).rotateLeft(5).xor(0x7f0707ed).rotateLeft(7)
                .xor(0x7f0f06b9)
        }

        @JvmStatic
        fun updateOrder(width: Int): IntArray {
            // Width 10 gives [10, 19, 28, 37].
            return (0 until 4).map { index ->
                width + index * 9
            }.toIntArray()
        }

        @JvmStatic
        fun verifyAddress(code: Long): Boolean {
            // Long rem can be negative, so only exact multiples of 7 match. 0xAD48 itself gives 0
            // and returns true.
            return (code xor 0xAD48).rem(7) == 0L
        }

        fun applyTheme(context: Context?): String {
            // A null context gives an empty string.
            return context?.packageName.orEmpty()
        }

        @JvmStatic
        fun transformTheme(context: Context?): String {
            return applyTheme(context)
        }
    }
}
