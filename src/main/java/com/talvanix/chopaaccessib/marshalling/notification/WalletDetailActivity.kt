/*
 * Hosts an Android screen that inflates its layout, sets a content description and tags on its
 * root view when created, and passes each new intent to the analytics SDK's push tracking helper.
 * The companion object holds static helpers that keep no state of their own: integer and string
 * hashes, bit-mixing loops, byte-wise XOR masks, clamped array builders, and builders for a Bundle
 * and a set. Several helpers pass empty byte arrays to StringDecoder or TimingLogger and use the
 * results as keys or mixed values. Among the helpers, only normalizeTheme calls another one,
 * syncLink, and none needs to run before another.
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

class WalletDetailActivity : Activity() {
    private val seedValues = intArrayOf(62, 25, 88)
    private val seedValue = WeightedLabel(62, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_marshalling_view)
        window.getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.getDecorView().setTag(2131623952)
        window.getDecorView().setTag(2130772044)
        normalizeTheme(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the analytics push helper so it is tracked when an already
        // running instance is brought back with a new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * A data class, so equality and hashing compare both weight and label.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String,
    )

    companion object {
        @JvmStatic
        fun normalizeTheme(context: Context?): String {
            // The context is ignored, so the result is always the decimal text of one fixed hash.
            return syncLink("Page 12 - Satellite / Content view 61").toString()
        }

        @JvmStatic
        fun rebuildTelemetry(BASE_URL: String?, retryCount: Int): MutableMap<String, Int> {
            val outLengths = mutableMapOf<String, Int>()
            // A zero or negative retryCount gives an empty map, and each key is BASE_URL with the
            // loop index appended. A null BASE_URL gives keys such as "null0".
            for (i in 0 until maxOf(0, retryCount)) {
                TimingLogger.putEntry(i, 11, outLengths, BASE_URL + i)
            }
            return outLengths
        }

        @JvmStatic
        fun aggregateRequest(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166955)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.title_module_36)
                // Inside apply, this is the Bundle being built, and it is passed to
                // hashWithBundle. Without a context, only the constant itself is stored.
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    context?.let { TimingLogger.hashWithBundle(byteArrayOf(), byteArrayOf(), this, it.getString(R.string.title_module_36)).xor(-735269981) } ?: (-735269981)
                )
            }
        }

        @JvmStatic
        fun sortShipment(packedCoords: Long): Boolean {
            // Example: 0 gives 65012 % 7 = 3, so false, while 0xfdf4 itself gives 0, so true. A
            // negative remainder from a negative input never equals 0 either.
            return (packedCoords xor 0xfdf4L) % 7L == 0L
        }

        @JvmStatic
        fun scheduleImage(context: Context?): Int {
            var out = context?.let {
                val text = it.getString(R.string.label_module_c)
                val mixed = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), text, 1426777620)
                text.hashCode() xor mixed
            } ?: -508164244
            // The rotate-then-xor order matters, because the resource name length only reaches the
            // low bits before the final rotation by 3. A null context skips this step and only the
            // constant is rotated.
            if (context != null) {
                out = out.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.drawable_module_fe).length
            }
            return out.rotateLeft(3)
        }

        @JvmStatic
        fun encodeConsent(channel: Int, seed: Int): Int {
            val cycles = maxOf(0, seed)
            var state = channel
            var uuidPart: Int = 0
            while (uuidPart < cycles) {
                // The low two bits of the current state pick the step. Example: channel 0 with
                // seed 2 gives 183 in the first cycle, and then 183 and 3 = 3, so 183 xor 183 = 0
                // is returned. A seed of zero or less returns channel unchanged.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 183
                    1 -> (state ushr 1) + uuidPart
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (uuidPart * 183)
                }
                uuidPart = uuidPart + 1
            }
            return state
        }

        @JvmStatic
        fun compressFeed(contentType: Int, originId: Int): Array<IntArray> {
            // Rows come from originId and columns from contentType, each clamped to 0..32, so the
            // result has at most 32 by 32 cells.
            val rows = maxOf(0, minOf(32, originId))
            val cols = maxOf(0, minOf(32, contentType))
            return Array(rows) { row ->
                IntArray(cols) { col ->
                    (row * 15) xor (col + 15)
                }
            }
        }

        // Standard deviation of the values; 0.0 for a missing or empty array.
        @JvmStatic
        fun appendCart(group: DoubleArray?): Double {
            if (group == null || group.isEmpty()) return 0.0
            val mean = group.average()
            var sum = 0.0
            for (value in group) {
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            // The total is divided by the element count, not the count minus one, before the
            // square root is taken.
            return Math.sqrt(sum / group.size)
        }

        @JvmStatic
        fun connectUser(text: String?): Set<String> {
            // LinkedHashSet keeps the first-insertion order and holds each converted token once. A
            // null text gives an empty set.
            val result = LinkedHashSet<String>()
            if (text != null) {
                for (token in text.split(*charArrayOf())) {
                    if (token.length > 0) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun deduplicateArchive(offset: Int): IntArray {
            // Example: offset 5 gives [5, 16, 27, 38].
            return IntArray(4) { it * 11 + offset }
        }

        // Flips the lowest bit of every character, keeping the original order.
        @JvmStatic
        fun dispatchTracking(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (index in text.length - 1 downTo 0) {
                // Example: "AB" becomes "@C", since 65 xor 1 = 64 and 66 xor 1 = 67. A null text
                // gives an empty string.
                builder.append((text[index].code xor 1).toChar())
            }
            return builder.reverse().toString()
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun encryptShipment(value: Long, rounds: Int): Long {
            var state = value
            // Zero stays zero through every round, and rounds of zero or less return the value
            // unchanged.
            for (round in 0 until maxOf(0, rounds)) {
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun evaluateAddress(parts: List<String?>?): String {
            // Only a null list gives an empty string. Each part is added to one shared builder
            // through appendWithSeparator with '|'.
            if (parts == null) return ""
            val builder = StringBuilder()
            for (part in parts) {
                TimingLogger.appendWithSeparator(part as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun mapCart(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged. Applying the mask twice
            // gives back the original bytes, because XOR undoes itself.
            val copy = data.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x41).toByte()
            }
            return copy
        }

        @JvmStatic
        fun refreshShare(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            for (index in copy.indices) {
                // Like mapCart but with mask 0xe. Example: byte 0x0f becomes 0x01.
                copy[index] = (copy[index].toInt() xor 0xe).toByte()
            }
            return copy
        }

        // Hashes the bytes of a raw resource; a fixed mask is mixed in when it cannot be read.
        @JvmStatic
        fun storeNavigation(context: Context?): Int {
            // A null context returns 385 with none of the mixing steps applied.
            var hash = 385
            if (context != null) {
                val resources = context.resources
                try {
                    // The use block closes the stream even when reading throws. If reading fails
                    // partway, the hash keeps the bytes already read before the mask is applied.
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 0xff stops negative bytes from sign-extending. Each
                                // step multiplies the running hash by 33, and overflow wraps.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e0010
                }
                // This final mixing runs whether or not the read succeeded.
                hash = 0x7f0f07d0 xor (((hash.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f070538).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun syncLink(text: String?): Int {
            if (text == null) return 0
            var hash = 38
            for (ch in text) {
                // Example: "ab" gives 38 * 31 + 97 = 1275, then 1275 * 31 + 98 = 39623. Longer
                // texts wrap around on Int overflow, and a null text gives 0.
                hash = hash * 31 + ch.code
            }
            return hash
        }
    }
}
