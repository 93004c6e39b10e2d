/*
 * Shows the hs layout, labels the window's decor view and builds that layout's full resource name
 * when created, and passes new intents to the push auto-track helper. The companion object holds
 * static helpers that share no state with each other. They cover integer and string hashes, an
 * xorshift step, a clamped grid builder, XOR transforms of chars and bytes, and a deviation over
 * doubles. They also build a Bundle and hash values from resources when a Context is given.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class PermissionPreviewActivity : Activity() {
    private val seedValues = intArrayOf(0x3E, 0xA0, 0x60)
    private val cursor = XorShiftState(0x11419)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.hs)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 0x7F0E000C
        window.decorView.tag = 0x7F010045

        // The returned name is built from the same hs layout that was just set as content.
        downloadEditor(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun appendDocument(value: Long): Boolean {
            // True exactly when the low three bits of value are all set, because 0x3D4F ends in
            // binary 111; e.g. 7 gives 0x3D48, a multiple of 8.
            return (value xor 0x3D4FL) % 8L == 0L
        }

        /**
         * Builds height rows of width cells, both clamped to 0..32, where cell (x, y) is (x + 79)
         * xor (y * 79); e.g. x = 1, y = 1 gives 80 xor 79 = 31.
         */
        @JvmStatic
        fun assembleWorkspace(iterations: Int, row: Int): Array<IntArray> {
            val width = iterations.coerceIn(0, 0x20)
            val height = row.coerceIn(0, 0x20)
            return Array(height) { y -> IntArray(width) { x -> (x + 0x4F) xor (y * 0x4F) } }
        }

        @JvmStatic
        fun collectArchive(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any mean is taken; otherwise the result is
            // the square root of the accumulated value divided by the element count.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                variance = TimingLogger.addSquaredDeviation(value, mean, variance)
            }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun rebuildPreview(context: Context?): Bundle {
            val data = Bundle()
            data.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            data.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7F01004A)
            data.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7F07030B)
            data.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7F0F0711)
            // With a null context the last entry keeps this constant; otherwise it is XORed with a
            // hash the helper computes from the bundle and the resource string.
            var tagFlag = -741406927
            if (context != null) {
                val text = context.getString(0x7F0F0711)
                tagFlag = -741406927 xor TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), data, text)
            }
            data.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tagFlag)
            return data
        }

        @JvmStatic
        fun partitionMigration(context: Context?): Int {
            // A null context returns this start value, 207, unchanged.
            var value = 0xCF
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.d).use { input ->
                        val buffer = ByteArray(0x100)
                        while (true) {
                            val size = input.read(buffer)
                            if (size < 0) break
                            for (index in 0 until size) {
                                // Each unsigned byte is XORed into value times 33, with Int
                                // overflow wrapping; only the first size bytes of the reused
                                // buffer are read.
                                value = (buffer[index].toInt() and 0xFF) xor (value * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable resource still yields a deterministic value.
                    value = value xor 0x7F0E0011
                }
                // The rotate-and-XOR mix runs both after a full read and after a failed one, so a
                // read error still passes through it.
                value = 0x7F0F072B xor
                    ((value.rotateLeft(0x3) xor 0x7F01004B).rotateLeft(0x5) xor 0x7F070599).rotateLeft(0x7)
            }
            return value
        }

        @JvmStatic
        fun encodePermission(seed: Long, iterations: Int): Long {
            var state = seed
            // Non-positive iterations return the seed unchanged, and a zero seed stays zero
            // because each step only XORs in shifted copies of state.
            repeat(iterations.coerceAtLeast(0)) {
                state = state xor (state shl 0xD)
                state = state xor (state ushr 0x7)
                state = state xor (state shl 0x11)
            }
            return state
        }

        @JvmStatic
        fun joinBilling(prefix: String?, key: Int): Map<String, Int> {
            // Keys are the prefix followed by the index, so a null prefix yields keys like null0;
            // a non-positive key leaves the map empty.
            val counts = mutableMapOf<String, Int>()
            repeat(key.coerceAtLeast(0)) { index ->
                TimingLogger.putScaledIndex(index, 0x5, counts, "$prefix$index")
            }
            return counts
        }

        @JvmStatic
        fun joinDatabase(initial: Int, rounds: Int): Int {
            var current = initial
            // Each round picks a branch from the low two bits of current, and in the last branch
            // the multiplication binds before xor; e.g. initial 0 becomes 101 in round 0, then low
            // bits 1 give 1 + 50 = 51 in round 1.
            repeat(rounds.coerceAtLeast(0)) { round ->
                current = when (current and 0x3) {
                    0 -> (current shl 1) xor 0x65
                    1 -> round + (current ushr 1)
                    2 -> current.rotateLeft(3)
                    else -> current xor round * 0x65
                }
            }
            return current
        }

        @JvmStatic
        fun refreshSecurity(values: List<String?>?): String {
            // A null list returns an empty string; each element goes through the helper, with '|'
            // as separator, into one shared builder.
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mergeDelivery(input: String?): Int {
            // Null gives 0 while an empty string gives the seed 39; e.g. "A" gives 39 * 31 + 65 =
            // 1274.
            return input?.fold(39) { acc, char -> acc * 31 + char.code } ?: 0
        }

        @JvmStatic
        fun applySecurity(input: String?): String {
            if (input == null) return ""
            // Characters are collected back to front and the buffer is reversed afterwards.
            val builder = StringBuilder(input.length)
            for (index in input.lastIndex downTo 0) {
                // Because the buffer is reversed at the end, the result keeps the input order with
                // each char code XORed with 5, so a second call restores the input.
                builder.append((input[index].code xor 0x5).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun parseProduct(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // Works on a copy, so payload is left as it was; XOR with 0x26 undoes itself, so a
            // second call restores the bytes.
            val bytes = payload.copyOf()
            for (index in bytes.indices) {
                bytes[index] = (bytes[index].toInt() xor 0x26).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun processCredential(context: Context?): Int {
            var value: Int
            if (context != null) {
                val text = context.getString(0x7F0F0649)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1426512353)
                value = text.hashCode() xor mixed
            } else {
                // Without a context neither resource lookup runs, and the result is just this
                // constant rotated left by 3.
                value = -508172801
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(0x7F07073F)
                // Folds in the length of the resource entry name after a 5-bit rotation.
                value = value.rotateLeft(5) xor entryName.length
            }
            return value.rotateLeft(0x3)
        }

        @JvmStatic
        fun decodeWeb(value: Int): IntArray {
            // Returns value, value + 9, value + 18 and value + 27, wrapping on Int overflow.
            return IntArray(0x4) { value + it * 0x9 }
        }

        @JvmStatic
        fun downloadEditor(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Joins the package, type and entry names with ':' and '/', the package:type/entry
            // form Android uses for resource names.
            return TimingLogger.joinParts(
                resources.getResourcePackageName(R.layout.hs), ':',
                resources.getResourceTypeName(R.layout.hs), '/',
                resources.getResourceEntryName(R.layout.hs)
            )
        }
    }

    class XorShiftState(seed: Long) {
    }
}
