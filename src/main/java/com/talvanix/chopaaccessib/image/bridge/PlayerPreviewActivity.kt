/*
 * An Android activity that sets its layout, gives its decor view a content description and a tag,
 * and passes each new intent to the Sensors Analytics push auto-track helper. Its companion object
 * holds static helpers that share no state with the activity or with each other. The helpers that
 * take a context read app resources (names, a string, a raw stream) to build a string or an
 * integer. The rest are pure transforms: joining and splitting strings, integer and xorshift
 * mixing, a root-mean calculation and a small grid. onCreate calls describeResource, and
 * estimateCertificate returns the same result.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.InlineHelpers
import unnamed.StringDecoder

class PlayerPreviewActivity : Activity() {

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(8, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val weights = intArrayOf(8, 72, 206)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429078)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772043
        /**
         * The activity itself is the context here, so the resource-name string is built but its
         * return value is not kept.
         */
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The superclass call runs first, and then the same intent goes to the tracker together
        // with this activity.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun estimateCertificate(context: Context?): String {
            return describeResource(context)
        }

        @JvmStatic
        fun resolveRequest(list: List<String>?): String {
            // A null list and an empty list both produce an empty string.
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                InlineHelpers.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun archiveAttachment(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    // Empty pieces are skipped, and the LinkedHashSet keeps the first-seen order
                    // while dropping repeated values.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = InlineHelpers.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun dispatchPreview(context: Context?): Int {
            // With no context, the hash starts from a fixed constant and skips the resource step,
            // but the final rotate by 3 still applies.
            var hash = context?.let {
                val label = it.getString(2131689885)
                val mixed = InlineHelpers.seededHash(byteArrayOf(), byteArrayOf(), label, 1425497537)
                label.hashCode() xor mixed
            } ?: -508205537
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166587)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun parseContact(input: Int, rounds: Int): Int {
            // Negative round counts act as zero, so the input comes back unchanged.
            val iterations = maxOf(0, rounds)
            var result = input
            // The low two bits of the current value pick each step. For example, input 4 with 1
            // round has low bits 0, so it becomes 8 xor 0x4F = 71.
            repeat(iterations) { idx ->
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x4F
                    1 -> (result ushr 1) + idx
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (idx * 79)
                }
            }
            return result
        }

        @JvmStatic
        fun processDelivery(seed: Long, rounds: Int): Long {
            val iterations = maxOf(0, rounds)
            var state = seed
            // xorshift steps
            repeat(iterations) {
                // A zero seed stays zero in every round, because each shift of zero is zero.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun rebuildStorage(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are s followed by the index, so a null s gives "null0", "null1" and so on,
            // while a negative i gives an empty map.
            repeat(maxOf(0, i)) { index ->
                InlineHelpers.putEntry(index, 11, map, "${s}$index")
            }
            return map
        }

        @JvmStatic
        fun aggregateChannel(index: Int): IntArray {
            // Index 2 gives [2, 11, 20, 29].
            return IntArray(4) { idx -> index + idx * 9 }
        }

        @JvmStatic
        fun syncActivity(ds: DoubleArray?): Double {
            // A null or empty array returns 0.0. Otherwise the accumulated total is divided by the
            // element count, not the count minus one, before the square root.
            return ds?.takeIf { it.isNotEmpty() }?.let { values ->
                val mean = values.average()
                var acc = 0.0
                values.forEach { value ->
                    acc = InlineHelpers.accumulateDeviation(value, mean, acc)
                }
                sqrt(acc / values.size)
            } ?: .0
        }

        @JvmStatic
        fun translateAsset(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a width of 40 gives 32 columns and a negative
            // height gives no rows. The cell at x=1, y=1 is 87 xor 86 = 1.
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    (x + 86) xor (y * 86)
                }
            }
        }

        @JvmStatic
        fun deduplicateMembership(s: String?): Int {
            // A null string gives 0 and an empty string gives 67. "A" gives 67*31+65 = 2142, and
            // overflow wraps.
            return s?.fold(67) { acc, char -> (acc * 31) + char.code }
                ?: 0
        }

        @JvmStatic
        fun updateAuth(s: String?): String {
            if (s == null) {
                return ""
            }
            // XOR every char with 0x0D, collected back to front and then reversed
            val builder = StringBuilder(s.length)
            for (index in s.length - 1 downTo 0) {
                // Applying the transform twice returns the input. For example, 'a' (97) xor 13
                // gives 'l' (108).
                builder.append((s[index].code xor 0xD).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context yields an empty string. Otherwise the resource's package, type and
            // entry names are passed with ':' and '/' between them.
            return context?.let {
                val resources = it.resources
                InlineHelpers.joinParts(
                    resources.getResourcePackageName(2131428876),
                    ':',
                    resources.getResourceTypeName(2131428876),
                    '/',
                    resources.getResourceEntryName(2131428876)
                )
            } ?: ""
        }

        @JvmStatic
        fun combineAddress(context: Context?): Int {
            return context?.let {
                val resources = it.resources
                var crc = 100
                try {
                    resources.openRawResource(2131623949).use { stream ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // read returns -1 at end of stream, and only the first read bytes are
                        // folded, so a partly filled last buffer is handled.
                        while (stream.read(buffer).also { bytes -> read = bytes } >= 0) {
                            for (index in 0 until read) {
                                // Each byte is masked to 0..255 before it is folded, so negative
                                // byte values don't spread their sign bits.
                                crc = (crc * 33) xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // Any failure keeps the bytes already folded and marks the result with a
                    // constant xor.
                    crc = crc xor 0x7f0e000d
                }
                // These three rotate-xor rounds run whether or not reading succeeded, while a null
                // context returns 100 without them.
                crc = Integer.rotateLeft(crc, 3) xor 0x7f010046
                crc = Integer.rotateLeft(crc, 5) xor 0x7f0703f2
                crc = Integer.rotateLeft(crc, 7) xor 0x7f0f07cc
                crc
            } ?: 100
        }
    }
}
