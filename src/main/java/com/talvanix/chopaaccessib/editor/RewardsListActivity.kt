/*
 * An Activity that, when created, inflates its layout, sets a content description and tag on the
 * window's decor view and reads the package name; intents delivered to a running instance also go
 * to the push auto-track helper. The companion holds static helpers that share no state, so they
 * can be called in any order: xorshift mixing, a two-bit state walk, string and raw-resource
 * hashes, a population standard deviation, a grid builder, a joiner, a byte XOR and a short
 * arithmetic sequence. Several of them hand per-item work to TimingLogger.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardsListActivity : Activity() {
    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(98032L)
    private val seedValues: IntArray =intArrayOf(77, 139, 34)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428718)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623950
        window.decorView.tag = 2130772043

        collectOffline(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each intent delivered to an existing instance is passed to the push auto-track helper as
        // well.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        // Three xorshift rounds per step.
        @JvmStatic
        fun balanceContact(seed: Long, steps: Int): Long {
            var x: Long = seed
            // A zero or negative step count is clamped to zero, so the seed comes back unchanged;
            // a seed of 0 stays 0 for any number of steps.
            repeat(max(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun catalogOffline(start: Int, rounds: Int): Int {
            var start: Int = start
            var loops = 0
            val limit = max(0, rounds)
            while (loops < limit) {
                // The low two bits choose the branch for each round, e.g. start 4 with one round:
                // 4 and 3 is 0, so (4 shl 1) xor 0x10 gives 24.
                when (start and 3) {
                    0 -> start = (start shl 1) xor 0x10
                    // Adding the loop counter makes the result depend on which round this branch
                    // runs in, not only on the current value.
                    1 -> start = (start ushr 1) + loops
                    2 -> start = start.rotateLeft(3)
                    else -> start = start xor (loops * 16)
                }
                loops++
            }
            return start
        }

        @JvmStatic
        fun decodeReceipt(prefix: String?, count: Int): Map<String, Int> {
            val buckets = LinkedHashMap<String, Int>()
            // A count of zero or less yields an empty map; keys are the prefix followed by the
            // step, and a null prefix is written as "null".
            repeat(max(0, count)) { step ->
                TimingLogger.accumulate(step, 14, buckets, "$prefix$step")
            }
            return buckets
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun deduplicateEditor(numbers: DoubleArray?): Double {
            // Null or empty input returns 0.0 instead of dividing by a zero size.
            if (numbers == null || numbers.isEmpty()) return 0.0
            val mean = numbers.average()
            var variance = 0.0
            for (value in numbers) {
                variance = TimingLogger.addSquaredDeviation(value, mean, variance)
            }
            // Divides by n, not n-1; if the helper sums squared deviations, {1, 3} gives sqrt(2 /
            // 2) = 1.
            return Math.sqrt(variance / numbers.size)
        }

        @JvmStatic
        fun groupCamera(label: String?): Int {
            var hash = 0
            if (label != null) {
                // Null returns 0 while an empty string returns 54; "ab" gives 54*31+97 = 1771,
                // then 1771*31+98 = 54999, with Int overflow wrapping.
                hash = 54
                for (c in label) {
                    hash = hash * 31 + c.code
                }
            }
            return hash
        }

        // Hashes the bytes of a raw resource; a read failure mixes in a fixed mask instead.
        @JvmStatic
        fun indexPreview(context: Context?): Int {
            // A null context returns 458 without reading or scrambling.
            var hash = 458
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream on both normal exit and exception.
                    resources.openRawResource(2131623949).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff treats each byte as 0..255 instead of a
                                // sign-extended negative value.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before the failure stay mixed in; the mask is XORed on top of
                    // them.
                    hash = hash xor 0x7f0e000d
                }
                // The final rotate-and-XOR scramble runs whether or not reading succeeded.
                hash = 0x7f0f024d xor
                        ((((hash.rotateLeft(3) xor 0x7f010048).rotateLeft(5)) xor 0x7f0709f3).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun inspectContent(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; rows sets the inner array length and cols the outer
            // count, so rows 2, cols 40 gives 32 arrays of 2, and cell y 1, x 0 is 87 xor 87 = 0.
            val width = max(0, min(32, rows))
            val height = max(0, min(32, cols))
            return Array(height) { y ->
                IntArray(width) { x ->
                    (y * 87) xor (x + 87)
                }
            }
        }

        @JvmStatic
        fun prepareConsent(items: List<String>?): String {
            // Null gives an empty string, and so does an empty list.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun restorePreference(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched; applying it twice returns the
            // original bytes.
            val buffer = data.copyOf()
            for (index in buffer.indices) {
                buffer[index] = (buffer[index].toInt() xor 0x74).toByte()
            }
            return buffer
        }

        @JvmStatic
        fun transformAutomation(context: Context?): Int {
            var result: Int
            if (context != null) {
                // getString throws Resources.NotFoundException if the id is not present.
                val text = context.getString(2131690774)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1424569986)
                result = text.hashCode() xor mixed
            } else {
                // With a null context both resource steps are skipped and only the final rotate is
                // applied to this constant.
                result = -508235458
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167806)
                result = result.rotateLeft(5) xor entryName.length
            }
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun updateConfig(input: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a zero remainder is still detected
            // for negative values; input 0x1661D gives 0 and returns true.
            return (input xor 0x1661DL) % 7L == 0L
        }

        @JvmStatic
        fun weaveProfile(base: Int): IntArray {
            // Base 5 gives [5, 8, 11, 14].
            return IntArray(4) { idx -> idx * 3 + base }
        }

        @JvmStatic
        fun collectOffline(context: Context?): String {
            // A null context yields an empty string.
            return context?.packageName ?: ""
        }
    }
}
