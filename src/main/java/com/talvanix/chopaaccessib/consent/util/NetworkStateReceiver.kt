/*
 * Defines a broadcast receiver that forwards each received intent to analytics and logging
 * helpers, with a companion of independent static helpers. Each helper works on its own inputs or
 * on a Context and shares no state with the others. The helpers hash, scramble, pack or summarize
 * numbers, strings, byte arrays and app resources. Most of them return a neutral value such as 0,
 * an empty string or an empty collection when their input is null.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class NetworkStateReceiver : BroadcastReceiver() {
    private val seedValues = intArrayOf(7, 0x96, 0x69)

    class SeedLabel(val weight: Int, val label: String)

    private val seedValue = SeedLabel(7, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * The analytics hook runs for every broadcast, even when the intent is null. Only a non-null
     * intent reaches TimingLogger, which gets the receiver's simple class name in two argument
     * positions.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val name = NetworkStateReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), name, name, 23, intent)
        }
    }

    companion object {
        @JvmStatic
        fun collectApp(offset: Int): IntArray {
            // Returns four values that step by two from offset, so offset 3 gives [3, 5, 7, 9].
            return IntArray(4) { offset + it * 2 }
        }

        /** Applies the xorshift step [rounds] times to [seed]. */
        @JvmStatic
        fun catalogPreview(seed: Long, rounds: Int): Long = (0 until rounds.coerceAtLeast(0)).fold(seed) { value, _ ->
            val mixed = value xor (value shl 13)
            // Worked example for one round with seed 1: mixed is 8193, shifted is 8257, and the
            // result is 8257 xor (8257 shl 17), which is 1082269761. A zero or negative round
            // count returns the seed unchanged.
            val shifted = mixed xor (mixed ushr 7)
            shifted xor (shifted shl 17)
        }

        /** Applies the xorshift step [rounds] times to [seed]. */
        @JvmStatic
        fun scanDocument(seed: Long, rounds: Int): Long = (0 until rounds.coerceAtLeast(0)).fold(seed) { value, _ ->
            val mixed = value xor (value shl 13)
            // This is the same step as catalogPreview, so both return equal results for equal
            // arguments.
            val shifted = mixed xor (mixed ushr 7)
            shifted xor (shifted shl 17)
        }

        @JvmStatic
        fun checkProduct(context: Context?): String {
            // A null context skips reading the resource and returns the decoded fallback.
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // The reads consume exactly 20 bytes: an int, an int, a long and an int. A shorter
                // resource throws EOFException, which the catch turns into the fallback. The
                // output puts the long last, so first 255, second 2, stamp 16 and third 3 gives
                // "ff:2:3:10".
                DataInputStream(context.resources.openRawResource(2131623946)).use { raw ->
                    val first = raw.readInt()
                    val second = raw.readInt()
                    val stamp = raw.readLong()
                    val third = raw.readInt()
                    "${Integer.toHexString(first)}:$second:$third:${java.lang.Long.toHexString(stamp)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun evaluateBookmark(rounds: Int, initial: Int): Array<IntArray> {
            // rounds sets the column count and initial sets the row count. Each is clamped to
            // 0..32, so a negative argument gives an empty array.
            val columns = rounds.coerceIn(0, 32)
            val rowsCount = initial.coerceIn(0, 32)
            // Each cell is (r * 92) xor (c + 92). For example, cell [0][0] is 92 and cell [1][0]
            // is 0.
            val rows = Array(rowsCount) { r ->
                IntArray(columns) { c -> (r * 92) xor (c + 92) }
            }
            return rows
        }

        /**
         * Long remainder keeps the sign of the dividend, so only an exact multiple of 6 after the
         * xor counts. For example, 0x14e9f itself gives true.
         */
        @JvmStatic
        fun indexLink(value: Long): Boolean = (value xor 0x14e9fL) % 6L == 0L

        /** XORs every character with 9, keeping the original order. */
        @JvmStatic
        fun writeLocation(tag: String?): String {
            if (tag == null) return ""
            val sb = StringBuilder(tag.length)
            // XOR with 9 is its own inverse, so calling this twice returns the input. For example,
            // 'a' (97) becomes 'h' (104).
            for (i in tag.length - 1 downTo 0) {
                sb.append((tag[i].code xor 9).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun reconcileIdentity(value: String?): Int {
            if (value == null) return 0
            // The hash starts from 28 and multiplies by 31 per character, wrapping on Int
            // overflow. An empty string gives 28, and "A" gives 28 * 31 + 65 = 933.
            var h = 0x1C
            for (ch in value) {
                h *= 31
                h += ch.code
            }
            return h
        }

        /** Population standard deviation; 0 for a missing or empty array. */
        @JvmStatic
        fun storeArchive(speeds: DoubleArray?): Double {
            if (speeds == null || speeds.isEmpty()) return 0.0
            val mean = speeds.average()
            var accum = 0.0
            for (s in speeds) accum = TimingLogger.addSquaredDeviation(s, mean, accum)
            // The sum is divided by the element count n, not by n - 1.
            return sqrt(accum / speeds.size)
        }

        @JvmStatic
        fun translateMessage(seed: Int, steps: Int): Int = (0 until steps.coerceAtLeast(0)).fold(seed) { value, n ->
            when (value and 0x03) {
                0 -> (value shl 1) xor 0x50
                1 -> (value ushr 1) + n
                2 -> Integer.rotateLeft(value, 3)
                else -> value xor (n * 80)
            }
        }

        @JvmStatic
        fun scanPreference(source: String?, attempts: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            for (i in 0 until attempts.coerceAtLeast(0)) {
                // The key passed is source + i, so a null source produces keys such as "null0".
                // Only TimingLogger.putEntry writes to the map.
                TimingLogger.putEntry(i, 14, map, source + i)
            }
            return map
        }

        @JvmStatic
        fun combineHistory(wrapped: ByteArray?): ByteArray {
            if (wrapped == null) return ByteArray(0)
            // The input is copied so the caller's array is not changed. XOR with 0x34 undoes
            // itself, so for example 0x41 becomes 0x75 and back.
            val copy = wrapped.copyOf()
            for (i in copy.indices) copy[i] = (copy[i].toInt() xor 0x34).toByte()
            return copy
        }

        @JvmStatic
        fun storeDashboard(wrapped: ByteArray?): ByteArray {
            if (wrapped == null) return ByteArray(0)
            val copy = wrapped.copyOf()
            // This works like combineHistory but with mask 2, so 0x41 becomes 0x43.
            for (i in copy.indices) copy[i] = (copy[i].toInt() xor 2).toByte()
            return copy
        }

        @JvmStatic
        fun mapDashboard(values: List<String>?): String {
            // A null list gives "", and an empty list also gives "" because the loop never runs.
            if (values == null) return ""
            val buffer = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, buffer, '|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun processDelivery(source: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and drops repeated normalized parts.
            val set = LinkedHashSet<String>()
            if (source != null) {
                for (part in source.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        /** Packs the drawable's width and height into one long, inverted when the drawable is stateful. */
        @JvmStatic
        fun prepareCalendar(context: Context?): Long {
            val d = context?.resources?.getDrawable(2131167806)
            return if (d == null) {
                0L
            } else {
                val width = d.intrinsicWidth.toLong()
                val height = d.intrinsicHeight.toLong()
                // Height is masked to its low 32 bits so that a negative intrinsic height, such as
                // -1 for no intrinsic size, cannot sign-extend into the width half. A 24x24
                // drawable gives (24 shl 32) xor 24.
                var bits = (width shl 32) xor (height and 0xffffffffL)
                if (d.isStateful) bits = bits xor -1L
                bits
            }
        }

        /** True when at least two of the checked resource names or strings are non-empty. */
        @JvmStatic
        fun reconcileCoupon(context: Context?): Boolean {
            if (context == null) return false
            var count = 0
            // Each of the four checks adds at most one to count. The three getResourceEntryName
            // calls take resource ids, while the last check reads a string value.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.raw.oq)) > 0) count++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772037)) > 0) count++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166124)) > 0) count++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131690182)) > 0) count++
            return count >= 2
        }

        @JvmStatic
        fun weaveDevice(context: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // The key for each of the five entries comes from StringDecoder. If two decoded keys
            // are equal, the later id overwrites the earlier one.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623945
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166385
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689708
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428712
            // The resource step runs only with a non-null context and only when the decoded key is
            // present in the map.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.applyResource(value as Number, context, map, tag)
            }
            return map
        }

        @JvmStatic
        fun routeInvoice(context: Context?): Int {
            if (context == null) return 0
            val name = context.getString(R.string.gjua)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), name)
            var acc = 0
            for (i in 0 until length) {
                val c = name[i]
                // Letters and digits are folded in lowercase with *31 + code, and any other
                // character is XORed in. For example, "A-" gives 97 after 'A' and then 97 xor 45 =
                // 76.
                acc = if (c.isLetterOrDigit()) acc * 31 + c.lowercaseChar().code else acc xor c.code
            }
            return acc
        }
    }
}
