/*
 * Hosts an Activity that inflates R.layout.j when created and passes new intents to the Sensors
 * Analytics push tracking helper. It also exposes static companion utilities that neither read nor
 * change the activity's state. Each utility builds its result only from its arguments, and most
 * nullable inputs produce a fixed default such as 0, an empty string, an empty set or array, or a
 * seed constant. Within this file only onCreate calls resourceName, and uploadAddress just
 * delegates to it. Several results are integer hashes that rely on wrapping Int arithmetic and bit
 * rotation.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class RewardsActivity : Activity() {
    private val weights = intArrayOf(8, 181, 125)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(8, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.j)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623953)
        window.decorView.setTag(2130772040)
        resourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super.onNewIntent so the push helper sees the intent once the platform has
        // delivered it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun observeImport(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null && values.isNotEmpty()) {
                val mean = values.average()
                var acc = 0.0
                for (value in values) {
                    // The helper receives each value together with the precomputed mean, so the
                    // mean must be computed before the loop starts.
                    acc = TimingLogger.addSquaredDeviation(value, mean, acc)
                }
                // Divides by the element count, not count minus one, and then takes the square
                // root. A null or empty array skips this step and returns 0.0.
                result = kotlin.math.sqrt(acc / values.size)
            }
            return result
        }

        @JvmStatic
        fun uploadAddress(context: Context?): String {
            return resourceName(context)
        }

        /** Builds "package:type/entry" for the activity's layout resource. */
        @JvmStatic
        fun resourceName(context: Context?): String {
            // A null context returns an empty string, so the resource lookups below never run
            // without resources.
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinParts(
                resources.getResourcePackageName(R.layout.j), ':',
                resources.getResourceTypeName(R.layout.j), '/',
                resources.getResourceEntryName(R.layout.j)
            )
        }

        /** Hashes the bundled raw resource and scrambles the result with fixed constants. */
        @JvmStatic
        fun joinFile(context: Context?): Int {
            var hash = 443
            if (context != null) {
                val resources = context.getResources()
                try {
                    // The use block closes the stream even when reading throws. The catch below
                    // then still receives the exception.
                    resources.openRawResource(2131623948).use { inputStream ->
                        val buffer = ByteArray(256)
                        var read: Int
                        while ((inputStream.read(buffer).also { read = it }) >= 0) {
                            for (index in 0 until read) {
                                // Masking with 255 turns negative bytes into 0..255 before the
                                // XOR. Multiplying by 33 wraps on Int overflow.
                                hash = (hash * 33) xor ((buffer[index]).toInt() and 255)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // On a read failure the hash gathered so far is kept and XORed with a
                    // constant, so the method still returns a value instead of throwing.
                    hash = hash xor 0x7f0e000c
                }
                // Mixing runs only when a context exists, so a null context returns the starting
                // value 443 unchanged.
                hash = 0x7f0f038f xor ((hash.rotateLeft(3) xor 0x7f01004c).rotateLeft(5) xor 0x7f0706af).rotateLeft(7)
            }
            return hash
        }

        @JvmStatic
        fun syncCollection(context: Context?): Int {
            val seed = if (context == null) -508222061 else run {
                val text = context.getString(2131691281)
                (TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), text, 1424985293) xor text.hashCode())
            }
            // A null context skips both the string hash and the entry-name step and uses the
            // constant seed directly. Both paths then pass through the final rotateLeft(3).
            val result = if (context == null) seed else (seed.rotateLeft(5) xor context.resources.getResourceEntryName(2131166453).length)
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun reconcileExport(value: String?): Set<String> {
            // LinkedHashSet drops duplicate tokens and keeps the order in which each was first
            // seen.
            val unique = LinkedHashSet<String>()
            if (value != null) {
                for (token in value.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        // Locale.US keeps lowercasing stable regardless of the device's default
                        // locale.
                        val locale = Locale.US
                        val lowered = TimingLogger.lowerCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lowered, unique, lowered)
                    }
                }
            }
            return unique
        }

        @JvmStatic
        fun verifyHistory(value: List<String>?): String {
            // A null list returns an empty string, and an empty list also produces an empty
            // string.
            if (value == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in value) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun verifyResponse(v: Int, iterations: Int): Int {
            var value = v
            // A negative iteration count is clamped to zero, so the input is returned unchanged.
            // For example, v=4 with 2 iterations: i=0 gives (8 xor 89)=81, then i=1 gives (81 ushr
            // 1)+1=41.
            val count = Math.max(0, iterations)
            for (i in 0 until count) {
                when (value and 3) {
                    0 -> value = (value shl 1) xor 89
                    1 -> value = (value ushr 1) + i
                    2 -> value = value.rotateLeft(3)
                    else -> value = value xor (i * 89)
                }
            }
            return value
        }

        @JvmStatic
        fun filterTask(value: ByteArray?): ByteArray {
            if (value == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array untouched. Applying the XOR with 63 twice
            // restores the original bytes, so for example 0x41 becomes 0x7E and then 0x41 again.
            val output = value.copyOf()
            for (index in output.indices) {
                output[index] = ((output[index]).toInt() xor 63).toByte()
            }
            return output
        }

        @JvmStatic
        fun selectBackup(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167173)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691081)
            var value = -741346290
            if (context != null) {
                val text = context.getString(2131691081)
                // The hash covers only the four entries already in the bundle, because the final
                // putInt runs afterwards.
                value = 0xd3cff40e.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), result, text)
            }
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return result
        }

        @JvmStatic
        fun loadOffline(w: Int, h: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Row 0, col 2 holds 50, and row 1, col 0 holds 48
            // xor 48 = 0.
            val width = Math.max(0, Math.min(32, w))
            val height = Math.max(0, Math.min(32, h))
            return Array(height) { row -> IntArray(width) { col -> (col + 48) xor (row * 48) } }
        }

        @JvmStatic
        fun composeTimeline(prefix: String?, count: Int): Map<String, Int> {
            val timeline = LinkedHashMap<String, Int>()
            for (index in 0 until Math.max(0, count)) {
                // A null prefix becomes the text "null" in the key, for example "null0".
                // LinkedHashMap keeps the keys in index order.
                TimingLogger.putProduct(index, 12, timeline, prefix + index)
            }
            return timeline
        }

        @JvmStatic
        fun decompressReward(r: Long): Boolean {
            // The result is true only when r xor 20161 is a multiple of 9, so r=20161 gives true.
            // Kotlin's % can return a negative remainder, but this does not affect the comparison
            // with zero.
            return ((r xor 20161L) % 9L) == 0L
        }

        @JvmStatic
        fun transformInbox(input: String?): String {
            if (input == null) {
                return ""
            }
            val builder = StringBuilder(input.length)
            for (index in input.indices.reversed()) {
                builder.append(((input[index]).code xor 24).toChar())
            }
            // The loop appends characters from last to first, and reverse() restores the original
            // order. As a result each character is only XORed with 24, so 'A' (65) becomes 'Y'
            // (89).
            return builder.reverse().toString()
        }

        @JvmStatic
        fun decodeFile(input: Int): IntArray {
            val result = IntArray(4)
            for (index in result.indices) {
                // Produces four values spaced 12 apart. For example, input 5 gives [5, 17, 29,
                // 41], and values near Int.MAX_VALUE wrap.
                result[index] = input + (index * 12)
            }
            return result
        }

        @JvmStatic
        fun createVoucher(seed: String?): Int {
            if (seed == null) {
                return 0
            }
            var hash = 80
            for (char in seed) {
                // The hash starts at 80, so an empty string returns 80 and "a" returns
                // 80*31+97=2577. Long strings overflow and wrap silently.
                hash = hash * 31 + char.code
            }
            return hash
        }
    }
}
