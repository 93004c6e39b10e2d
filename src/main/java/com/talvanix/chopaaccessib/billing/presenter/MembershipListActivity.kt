/*
 * Hosts a list screen and a companion of standalone static helpers. On creation the activity
 * inflates its layout, sets an accessibility description and tag on the window's decor view, and
 * calls createPreference; new intents are passed to the Sensors Data push tracking helper. The
 * companion functions share no state with each other or with the activity: each one works only
 * from its arguments (and, for some, resources read through a Context). They compute hashes, bit
 * scramblers, standard deviations, small integer grids, string and byte transforms, and
 * resource-derived strings or bundles.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class MembershipListActivity : Activity() {

    /**
     * Pairs an integer weight with a text label; as a data class it gets value-based equals,
     * hashCode and copy.
     */
    data class WeightedLabel(
        val weight: Int,
        val label: String
    )

    private val seedValue = WeightedLabel(27, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val seedValues = intArrayOf(27, 173, 17)

    /**
     * super.onCreate must run first, as Activity requires, and the layout is set before the decor
     * view is read and decorated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_list)

        val decorView = window.decorView

        decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        decorView.tag = 2131623951
        decorView.tag = 2130772046

        createPreference(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands each intent delivered to an already running instance to the push tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun replicateShare(context: Context?): String {
            // Builds "type/entry:drawableEntry#string" from resource lookups; a null context gives
            // an empty string, and a missing resource ID makes the lookup throw.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            builder.append(resources.getResourceTypeName(2131623954)).append('/')
                .append(resources.getResourceEntryName(2131623954))
            builder.append(':').append(resources.getResourceEntryName(R.drawable.avww)).append('#')
            return builder.append(context.getString(2131691269)).toString()
        }

        @JvmStatic
        fun enqueueCache(i: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but only a zero remainder matters; for example
            // i = 0x10fc5 xors to 0 and returns true.
            return (i xor 0x10fc5L) % 7L == 0L
        }

        // Xorshift scrambling of the seed, repeated the given number of rounds
        @JvmStatic
        fun refreshPreference(seed: Long, rounds: Int): Long {
            // Negative rounds act as zero rounds, and a zero seed stays zero. Example: seed 1 with
            // one round goes 1 → 8193 → 8257 → 1082269761.
            var value = seed
            for (round in 0 until Math.max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // Standard deviation of the values, 0.0 for null or empty input
        @JvmStatic
        fun scheduleDownload(keyArr: DoubleArray?): Double {
            // Divides by n, giving the population deviation; for [1, 3] the mean is 2, the squared
            // deviations sum to 2, and the result is sqrt(1) = 1.
            if (keyArr == null) return 0.00
            if (keyArr.size == 0) return 0.00
            val avg = keyArr.average()
            var sumDev = 0.0
            for (v in keyArr) {
                val diff = v - avg
                sumDev += diff * diff
            }
            return Math.sqrt(sumDev / keyArr.size)
        }

        @JvmStatic
        fun publishPayment(context: Context?): Int {
            // Starts from 240 and returns it unchanged for a null context.
            var rawResId = 240
            if (context != null) {
                val res = context.resources
                try {
                    // use closes the stream even when reading throws; the file is read in 256-byte
                    // chunks until read returns -1.
                    res.openRawResource(R.raw.pkg).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val len = stream.read(buffer)
                            if (len < 0) break
                            for (i in 0 until len) {
                                // Folds each unsigned byte into the running value (value times 33,
                                // then xor); Int overflow wraps silently.
                                rawResId = (buffer[i].toInt() and 0xFF) xor (rawResId * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure keeps the partially folded value, xors in a constant and still
                    // continues to the rotation steps.
                    rawResId = rawResId xor 0x7f0e000e
                }
                // Three rotate-and-xor rounds run only when a context was given.
                rawResId = (rawResId.rotateLeft(3)) xor 0x7f010046
                rawResId = (rawResId.rotateLeft(5)) xor 0x7f07039f
                rawResId = (rawResId.rotateLeft(7)) xor 0x7f0f00f6
            }
            return rawResId
        }

        @JvmStatic
        fun createPreference(context: Context?): String {
            if (context == null) return ""
            return context.packageName
        }

        @JvmStatic
        fun compareToken(context: Context?): Bundle {
            // Each int entry is stored under a key produced by StringDecoder.
            val bundle: Bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166782)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690383)

            // The token falls back to this constant when there is no context to read the label
            // from.
            var i = -738128261
            if (context != null) {
                val label = context.getString(2131690383)
                // Keeps the label in the bundle and mixes its hash into the token
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                i = 0xd4010e7b.toInt() xor label.hashCode()
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i)

            return bundle
        }

        @JvmStatic
        fun registerClipboard(s: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicates after lowercasing;
            // Locale.US makes case mapping independent of the device locale. Null input gives an
            // empty set and empty parts are skipped.
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        set.add(part.lowercase(Locale.US))
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun joinFulfillment(s: String?): Int {
            if (s == null) return 0
            // Polynomial hash with seed 49 and multiplier 31: null gives 0, "" gives 49, and "a"
            // gives 49*31+97 = 1616. Overflow wraps.
            var hash = 49
            for (c in s) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun scheduleAttachment(value: Int, rounds: Int): Int {
            var result = value
            // The low two bits of the current value choose each step. Example: value 4, two
            // rounds: 4 → 8 xor 0xa6 = 174, then 174 & 3 = 2 → rotateLeft(3) = 1392.
            for (step in 0 until Math.max(0, rounds)) {
                when (result and 3) {
                    0 -> result = (result shl 1) xor 0xa6
                    1 -> result = (result ushr 1) + step
                    2 -> result = result.rotateLeft(3)
                    else -> result = result xor (step * 166)
                }
            }
            return result
        }

        @JvmStatic
        fun groupFilter(context: Context?): Int {
            var hash: Int
            // Seeds from the string's hash xor a constant, or from a fixed constant without a
            // context. Then, when there is a context, it mixes in the length of a dimen entry name
            // before the final rotation.
            if (context != null) {
                val v: String = context.getString(R.string.viewing_hub_download)
                hash = v.hashCode() xor 1422811604
            } else {
                hash = -508292180
            }
            if (context != null) {
                val res = context.resources
                val s = res.getResourceEntryName(R.dimen.items_res_10_width)
                hash = hash.rotateLeft(5) xor s.length
            }
            return hash.rotateLeft(3)
        }

        // Standard deviation of the values, 0.0 for null or empty input
        @JvmStatic
        fun assemblePlayer(values: DoubleArray?): Double {
            // Same computation as scheduleDownload, dividing by n rather than n - 1.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sumDev = 0.0
            for (v in values) {
                val diff = v - avg
                sumDev += diff * diff
            }
            return Math.sqrt(sumDev / values.size)
        }

        @JvmStatic
        fun balanceActivity(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy so the caller's array is untouched; xor with 0x4e is its own
            // inverse, so applying this twice restores the input.
            val result = bytes.copyOf(bytes.size)
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x4e).toByte()
            }
            return result
        }

        @JvmStatic
        fun checkDelivery(s: String?): Int {
            if (s == null) return 0
            // Same hash as joinFulfillment but seeded with 67, so "" gives 67.
            var hash = 67
            for (c in s) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun createVideo(width: Int, height: Int): Array<IntArray> {
            // Width and height are clamped to 0..32; each cell is (row*71) xor (column+71), so row
            // 1, column 0 holds 71 xor 71 = 0.
            val columns = Math.max(0, Math.min(32, width))
            val rows = Math.max(0, Math.min(32, height))
            return Array(rows) { row -> IntArray(columns) { column -> (row * 71) xor (column + 71) } }
        }

        @JvmStatic
        fun decodePreview(width: Int, height: Int): Array<IntArray> {
            val columns = Math.max(0, Math.min(32, width))
            val rows = Math.max(0, Math.min(32, height))
            // Same clamping as createVideo with 44 in place of 71; row 0, column 0 holds 0 xor 44
            // = 44.
            return Array(rows) { row -> IntArray(columns) { column -> (row * 44) xor (column + 44) } }
        }

        // Flips bit 2 of every character, keeping the original order
        @JvmStatic
        fun filterRequest(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Characters are appended back to front and reversed at the end, so 'a' (97) becomes
            // 'e' (101) in its original position.
            for (i in s.length - 1 downTo 0) {
                builder.append((s[i].code xor 4).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun processBilling(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until Math.max(0, count)) {
                // A null prefix becomes "null" through Kotlin string concatenation; count 3 with
                // prefix "p" gives {p0=0, p1=3, p2=6} in insertion order.
                map[prefix + index] = index * 3
            }
            return map
        }

        @JvmStatic
        fun readClipboard(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // Every trimmed item is followed by '|', including the last, so ["a ", " b"] gives
                // "a|b|" and an empty list gives "".
                builder.append(item.trim()).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateLocation(base: Int): IntArray {
            // Yields base, base+9, base+18 and base+27.
            return IntArray(4) { index -> index * 9 + base }
        }

        @JvmStatic
        fun translateActivity(value: Int, rounds: Int): Int {
            var result = value
            // Same step scheme as scheduleAttachment with 0x34 and 52; value 1 with one round has
            // low bits 1 and gives (1 ushr 1) + 0 = 0.
            for (step in 0 until Math.max(0, rounds)) {
                when (result and 3) {
                    0 -> result = (result shl 1) xor 0x34
                    1 -> result = (result ushr 1) + step
                    2 -> result = result.rotateLeft(3)
                    else -> result = result xor (step * 52)
                }
            }
            return result
        }
    }

}
