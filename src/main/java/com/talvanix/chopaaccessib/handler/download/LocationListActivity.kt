/*
 * Inflates a layout, sets the root view's content description and tag, and passes new intents to
 * an analytics push helper. Its companion holds static helpers that share no state and derive
 * values from plain inputs: xorshift-style mixing, integer grids, string hashes, a standard
 * deviation, xor masks on bytes and chars, and hashes over resource data and names. Several
 * helpers hand their inner step to TimingLogger, and onCreate and allocateTimeline both go through
 * resourceName.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.sqrt

class LocationListActivity : Activity() {
    private val weights = intArrayOf(71, 167, 43)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_location_list)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        // The decor view holds a single tag, so this assignment replaces the value set on the line
        // above.
        window.decorView.tag = R.anim.slide_in_bottom
        resourceName(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each intent delivered to an already running instance goes to the push tracking helper
        // after the base class has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Applies count rounds of xorshift with shifts 13, unsigned 7 and 17. A zero or negative
         * count returns seed unchanged, and a zero seed stays zero. For example, seed 1 and count
         * 1 give 8193, then 8257, then 1082269761.
         */
        @JvmStatic
        fun aggregateDatabase(seed: Long, count: Int): Long {
            var value = seed
            val max = count.coerceAtLeast(0)
            for (i1 in 0 until max) {
                val stepped = value xor (value shl 13)
                value = stepped xor (stepped ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        /**
         * Builds a grid of max1 rows by max columns, with both bounds clamped to 0..32. Cell
         * [row][col] is (row*29) xor (col+29), so row 1, col 0 gives 29 xor 29 = 0. Every empty
         * placeholder row is replaced inside the loop.
         */
        @JvmStatic
        fun applyDashboard(i: Int, i1: Int): Array<IntArray> {
            val max = (i.coerceAtMost(32)).coerceAtLeast(0)
            val max1 = (i1.coerceAtMost(32)).coerceAtLeast(0)
            val result = Array(max1) { IntArray(0) }
            for (i2 in 0 until max1) {
                val is1 = IntArray(max)
                for (i3 in 0 until max) {
                    is1[i3] = (i2 * 29) xor (i3 + 29)
                }
                result[i2] = is1
            }
            return result
        }

        /**
         * A polynomial hash seeded with 45 and multiplied by 31, which wraps on Int overflow. Null
         * returns 0 and empty returns 45; "A" gives 45*31+65 = 1460.
         */
        @JvmStatic
        fun applyDocument(s: String?): Int {
            var i = 0
            if (s != null) {
                var i1 = 45
                while (i < s.length) {
                    val charAt = s[i]
                    i++
                    i1 = i1 * 31 + charAt.code
                }
                i = i1
            }
            return i
        }

        /**
         * Population standard deviation: the mean is taken first, each element is folded against
         * it by TimingLogger.accumulateDeviation, and the sum is divided by the element count, not
         * count minus one. Null or empty input returns 0.0.
         */
        @JvmStatic
        fun calculateFile(ds: DoubleArray?): Double {
            var d = 0.0
            if (ds != null && ds.isNotEmpty()) {
                val average = ds.average()
                var d1 = 0.0
                for (d2 in ds) {
                    d1 = TimingLogger.accumulateDeviation(d2, average, d1)
                }
                d = sqrt(d1 / ds.size)
            }
            return d
        }

        /**
         * Puts four integer values under decoded keys, then stores a final int. Without a context
         * that int is the starting constant. With a context, the constant is xored with a
         * TimingLogger hash of the bundle and the download_started text.
         */
        @JvmStatic
        fun collectTracking(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.abc_shrink_fade_out_from_bottom)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166102)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.download_started)
            var i = -739227209
            if (context != null) {
                val string = context.getString(R.string.download_started)
                i = i xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i)
            return bundle
        }

        /**
         * Without a context the result is the constant rotated left by 3. With one, the address
         * text is mixed through TimingLogger and xored with its hashCode, then rotated by 5 and
         * xored with the length of the ic_qr_security entry name, and finally rotated by 3.
         */
        @JvmStatic
        fun combineInventory(context: Context?): Int {
            var i: Int
            if (context != null) {
                val string = context.getString(R.string.address)
                val i1 = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), string, 1424425092)
                i = i1 xor string.hashCode()
            } else {
                i = -508240132
            }
            if (context != null) {
                val resourceEntryName = context.resources.getResourceEntryName(R.drawable.ic_qr_security)
                i = i.rotateLeft(5) xor resourceEntryName.length
            }
            return i.rotateLeft(3)
        }

        @JvmStatic
        fun decompressEvent(context: Context?): Int {
            var i = 359
            if (context != null) {
                val resources = context.resources
                // Folds the raw resource bytes into the hash; if it cannot be read, the resource id is mixed in instead.
                try {
                    resources.openRawResource(R.raw.source_sans_pro_semibold).use { stream ->
                        val bs = ByteArray(256)
                        while (true) {
                            val read = stream.read(bs)
                            if (read < 0) break
                            // Masking with 0xff keeps negative bytes from sign-extending before
                            // they are mixed into i*33.
                            for (i1 in 0 until read) {
                                i = (bs[i1].toInt() and 0xff) xor (i * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    i = i xor R.raw.source_sans_pro_semibold
                }
                // This rotate-and-xor chain runs only with a context; without one the function
                // returns 359.
                i = 0x7f0f0476 xor (((i.rotateLeft(3) xor 0x7f01004c).rotateLeft(5) xor 0x7f0704ba).rotateLeft(7))
            }
            return i
        }

        /**
         * Each element goes to TimingLogger.appendJoined together with the shared builder and '|'.
         * A null list returns an empty string.
         */
        @JvmStatic
        fun downloadLink(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            val separator = '|'
            val it = list.iterator()
            while (it.hasNext()) {
                TimingLogger.appendJoined(it.next(), builder, separator)
            }
            return builder.toString()
        }

        /**
         * Returns a copy with every byte xored by 98, leaving the input untouched. Applying it
         * twice restores the original bytes.
         */
        @JvmStatic
        fun filterReward(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }
            val bs1 = bs.copyOf(bs.size)
            for (i in bs1.indices) {
                bs1[i] = (98 xor bs1[i].toInt()).toByte()
            }
            return bs1
        }

        @JvmStatic
        fun groupOrder(l: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative xor result leaves a
            // remainder of -4..-1, which also gives false.
            return (l xor 0x4213L) % 5L == 0L
        }

        /**
         * Returns four values spaced 12 apart starting at i; i = 5 gives 5, 17, 29, 41.
         */
        @JvmStatic
        fun mapInbox(i: Int): IntArray {
            val result = IntArray(4)
            for (i1 in 0 until 4) {
                result[i1] = 12 * i1 + i
            }
            return result
        }

        /**
         * Chars are xored with 18 while walking from last to first, and the final reverse restores
         * the original order. An empty string skips the loop and returns "".
         */
        @JvmStatic
        fun refreshSession(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            var i = s.length - 1
            if (i >= 0) {
                while (true) {
                    val i1 = i - 1
                    builder.append((s[i].code xor 18).toChar())
                    if (i1 < 0) break
                    i = i1
                }
            }
            return builder.reverse().toString()
        }

        /**
         * Each of max steps picks a branch by the low two bits. For example, value 4 with one step
         * gives 4 and 3 = 0, so (4 shl 1) xor 86 = 94.
         */
        @JvmStatic
        fun selectCredential(i: Int, i1: Int): Int {
            var value = i
            val max = i1.coerceAtLeast(0)
            for (i2 in 0 until max) {
                value = when (value and 3) {
                    0 -> (value shl 1) xor 86
                    2 -> value.rotateLeft(3)
                    1 -> (value ushr 1) + i2
                    else -> value xor (86 * i2)
                }
            }
            return value
        }

        /**
         * Adds one entry per index with key s + index through TimingLogger.putEntry using 10; a
         * null s yields keys "null0", "null1" and so on. LinkedHashMap keeps insertion order.
         */
        @JvmStatic
        fun sortMessage(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val max = i.coerceAtLeast(0)
            for (i1 in 0 until max) {
                TimingLogger.putEntry(i1, 10, map, s + i1)
            }
            return map
        }

        @JvmStatic
        fun allocateTimeline(context: Context?): String {
            return resourceName(context)
        }

        /**
         * Passes the package, type and entry names of activity_location_list to
         * TimingLogger.joinResourceName, with ':' and '/' between them. A null context returns "".
         */
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinResourceName(resources.getResourcePackageName(R.layout.activity_location_list), ':', resources.getResourceTypeName(R.layout.activity_location_list), '/', resources.getResourceEntryName(R.layout.activity_location_list))
        }
    }
}
