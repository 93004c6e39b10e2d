/*
 * An Android activity that shows a layout, sets a content description and a tag on its window's
 * decor view, and passes each new intent to the Sensors Data push auto-track helper. Its companion
 * object holds static helpers that take all their input as arguments and share no state. They turn
 * strings, byte arrays, numbers and resources into checksums, bit-mixed integers, token sets and
 * joined strings.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class VouchersPreviewActivity : Activity() {

    companion object {
        @JvmStatic
        fun deliverTracking(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty array. For
            // example, cell r=1, c=2 is 27 xor 29 = 6.
            val colCount = columns.coerceIn(0, 32)
            val rowCount = rows.coerceIn(0, 32)
            return Array(rowCount) { r -> IntArray(colCount) { c -> (r * 27) xor (c + 27) } }
        }

        @JvmStatic
        fun filterWeb(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val copy = bytes.copyOf(bytes.size)
            // The XOR is done on a copy, so the caller's array is left unchanged. Applying the
            // method twice gives back the original bytes.
            for (i in copy.indices) { copy[i] = (copy[i].toInt() xor 0x6b).toByte() }
            return copy
        }

        @JvmStatic
        fun collectBilling(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            // Characters are read from the end and the builder is reversed afterwards, so the
            // result keeps the original order. Each character is XORed with 4, so "a" (97) becomes
            // "e" (101).
            for (i in value.length - 1 downTo 0) { sb.append((value[i].code xor 0x04).toChar()) }
            return sb.reverse().toString()
        }

        // Hashes the bytes of a raw resource and scrambles the result.
        @JvmStatic
        fun composeDelivery(context: Context?): Int {
            var acc = 459
            if (context == null) return acc

            try {
                // The stream is read in 256-byte chunks until read returns a negative count. If an
                // exception occurs, the value built so far is kept and XORed with a constant.
                context.resources.openRawResource(2131623950).use { input ->
                    val buf = ByteArray(256)
                    while (true) {
                        val read = input.read(buf)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Multiplying by 33 can overflow, and Int overflow simply wraps
                            // around.
                            acc = (acc * 33) xor (buf[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (_: Exception) {
                acc = acc xor 0x7f0e000e
            }

            // These final rotations and XORs run after both a successful read and a failed one. A
            // null context skips them and returns 459 directly.
            acc = acc.rotateLeft(3)
            acc = acc xor 0x7f01004c
            acc = acc.rotateLeft(5)
            acc = acc xor 0x7f07057b
            acc = acc.rotateLeft(7)
            return acc xor 0x7f0f0476
        }

        @JvmStatic
        fun normalizeFilter(value: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (value == null) return out
            // Empty tokens are skipped. Because out is a LinkedHashSet, a repeated value is stored
            // once, in first-seen order.
            for (token in value.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, out, lowered)
                }
            }
            return out
        }

        @JvmStatic
        fun compressTelemetry(context: Context?): String = context?.packageName.orEmpty()

        // Population standard deviation of the values.
        @JvmStatic
        fun inspectBookmark(values: DoubleArray?): Double {
            // Returning 0.0 here prevents a division by zero below.
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            var varianceSum = 0.0
            for (v in values) {
                varianceSum = TimingLogger.addSquaredDeviation(v, m, varianceSum)
            }
            // The sum is divided by the count n, not n-1.
            return kotlin.math.sqrt(varianceSum / values.size)
        }

        @JvmStatic
        fun verifySearch(value: String?): Int {
            if (value == null) return 0
            var h = 90
            for (ch in value) {
                // The string is hashed with a multiplier of 31, starting from 90, and overflow
                // wraps. For "a" the result is 31*90+97 = 2887, and for "" it is 90.
                h = 31 * h + ch.code
            }
            return h
        }

        @JvmStatic
        fun transformGallery(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) {
                // Each value is passed to the helper together with the builder and the separator
                // '|'.
                TimingLogger.appendWithSeparator(v, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun estimateAttachment(start: Int, rounds: Int): Int {
            var value = start
            // A negative rounds count is treated as zero, so start is returned as it is.
            val rep = rounds.coerceAtLeast(0)
            for (i in 0 until rep) {
                // The low two bits pick the step. For value 4, 4 and 3 = 0, so the result is 8 xor
                // 0xA7 = 175.
                value = when (value and 0x03) {
                    0 -> (value shl 1) xor 0xA7
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 167)
                }
            }
            return value
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun decryptAuth(seed: Long, steps: Int): Long {
            var state = seed
            val rep = steps.coerceAtLeast(0)
            for (i in 0 until rep) {
                // Each step applies shifts of 13, 7 and 17 to the full 64-bit Long state.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun publishLink(context: Context?): Int {
            var acc: Int
            if (context != null) {
                // The hash of a resource string is combined with the helper's seeded value. A null
                // context uses a fixed constant instead.
                val title = context.getString(2131689893)
                val seeded = TimingLogger.mixWithSeed(byteArrayOf(), byteArrayOf(), title, 1422484647)
                acc = title.hashCode() xor seeded
            } else {
                acc = -508302727
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xgbyhn)
                // The length of the drawable's entry name is folded into the result.
                acc = acc.rotateLeft(5) xor entryName.length
            }
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun joinMetadata(value: Long): Boolean = ((value xor 0x1717L) % 8L) == 0L
    }

    private val defaultValues = intArrayOf(14, 45, 76)

    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(82257L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the decor view is configured.
        setContentView(2131427895)
        val root = window.decorView
        root.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        root.setTag(2131623946)
        root.setTag(2130772040)
        // The returned package name is not used.
        compressTelemetry(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper is called after super, with the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
