/*
 * Receives broadcasts and exposes a set of static helpers in its companion object. On each
 * broadcast, onReceive first hands the receiver, context and intent to PushAutoTrackHelper, then
 * passes any non-null intent to TimingLogger along with the class's simple name. The companion
 * helpers share no state, and none calls another. Some fold resource names or raw resource bytes
 * into an Int; others reverse XOR-masked text and bytes, step xorshift-style or bit-selected
 * sequences, build small grids, or reduce doubles to a deviation-style figure.
 */
package com.talvanix.chopaaccessib.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class TokenChangeReceiver : BroadcastReceiver() {

    companion object {

        @JvmStatic
        fun encryptShipment(input: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (input == null) return set
            input.split(*charArrayOf()).filter { it.isNotEmpty() }.forEach {
                val locale = Locale.US
                val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
            }
            return set
        }

        @JvmStatic
        fun restoreBilling(context: Context?): Int {
            var hash = if (context != null) {
                val string = context.getString(2131691498)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), string, 1422454112)
                string.hashCode() xor mixed
            } else {
                -508303712
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.yz6u)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun applyDevice(context: Context?): String {
            return if (context == null) return ""
            else {
                val res = context.resources
                TimingLogger.concat(res.getResourcePackageName(2131429089), ':', res.getResourceTypeName(2131429089)
                    , '/', res.getResourceEntryName(2131429089)
                )
            }
        }

        @JvmStatic
        fun dispatchFeed(context: Context?): Int {
            if (context == null) return 0x76
            val res = context.resources
            val const1 = 2131623954
            val const2 = 0x7f0e0012
            val const3 = 0x7f070556
            val const4 = 0x7f0f05e7
            val const5 = 0x7f010048
            var hash = 0x76
            try {
                res.openRawResource(const1)
                    .use {
                        val buffer = ByteArray(0x100)
                        while (true) {
                            val readCount = it.read(buffer)
                            if (readCount < 0) break
                            for (i in 0 until readCount) {
                                // Since infix xor binds looser than multiplication, this is (33 *
                                // hash) xor byte; masking with 0xFF keeps negative bytes in
                                // 0..255, so byte -1 adds 255.
                                hash = 0x21 * hash xor (buffer[i].toInt() and 0xFF)
                            }
                        }
                    }
            } catch (e: Exception) {
                // a failed read folds a fixed value into the partial hash
                hash = hash xor const2
            }
            // Three rounds each rotate left by 3, 5 and 7 and then XOR a constant, so every path,
            // including a failed read, ends with the same mixing.
            val rot1 = Integer.rotateLeft(hash, 3)
            val xor1 = rot1 xor const5
            val rot2 = Integer.rotateLeft(xor1, 5)
            val xor2 = rot2 xor const3
            val rot3 = Integer.rotateLeft(xor2, 7)
            val xor3 = rot3 xor const4
            return xor3
        }

        @JvmStatic
        fun deduplicateArchive(str: String?): String {
            val c = if (str == null) return ""
            else str
                .asSequence()
                .map { (it.toInt() xor 0x16).toChar() }
                .toList()
                .joinToString("")

            return c
        }

        @JvmStatic
        fun mapAutomation(value: ByteArray?): ByteArray {
            if (value == null) return ByteArray(0)
            else {
                // Working on a copy leaves the caller's array unchanged; each byte is XORed with
                // 0x31, so 0x31 becomes 0 and a second pass restores it.
                val array = value.copyOf()
                for (i in array.indices) {
                    array[i] = (array[i].toInt() xor 0x31).toByte()
                }
                return array
            }
        }

        @JvmStatic
        fun transformCheckout(value: Int): IntArray {
            // Gives four values stepping by 2, so 5 yields [5, 7, 9, 11].
            val array = IntArray(4)
            for (i in 0 until 4) {
                array[i] = value + i * 2
            }
            return array
        }

        @JvmStatic
        fun catalogCheckout(str: List<String?>?): String {
            val str_ = if (str == null) return ""
            else {
                val builder = StringBuilder()
                for (item in str) {
                    // The '|' separator is handed to TimingLogger.appendWithSeparator for each
                    // item in list order; a null list returns an empty string.
                    TimingLogger.appendWithSeparator(item as String, builder, '|')
                }
                builder.toString()
            }
            return str_
        }

        @JvmStatic
        fun encryptPreference(seed: Long, iterations: Int): Long {
            var x = seed
            // Negative iterations clamp to 0 and return the seed unchanged; a seed of 0 stays 0
            // under any shift/XOR count.
            val r = 0.coerceAtLeast(iterations)
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun verifyCoupon(cols: Int, rows: Int): Array<IntArray?> {
            // Both dimensions are clamped to 0..32, so every row slot is filled; cell (0,0) is 63,
            // and cell (1,0) is 63 xor 63 = 0.
            val r = rows.coerceAtLeast(0).coerceAtMost(32)
            val c = cols.coerceAtLeast(0).coerceAtMost(32)
            val result: Array<IntArray?> = arrayOfNulls(r)
            for (i in 0 until r) {
                val row = IntArray(c)
                for (j in 0 until c) {
                    row[j] = (j + 63) xor (i * 63)
                }
                result[i] = row
            }
            return result
        }

        @JvmStatic
        fun filterLibrary(str: String?): Int {
            val h = if (str == null) return 0
            else {
                // Starting at 51, each char adds as h*31+code with Int overflow wrapping: "a"
                // gives 51*31+97 = 1678, an empty string gives 51, and null gives 0.
                var h = 51
                for (i in str) h = h * 31 + i.toInt()
                h
            }
            return h
        }

        @JvmStatic
        fun readApp(values: DoubleArray?): Double {
            if (values == null) return 0.0
            if (values.isEmpty()) return 0.0
            val m = values.average()
            // The fold result is divided by the count, not count minus one, before the square
            // root; null or empty input returns 0.0 and skips the division.
            return sqrt(values.fold(0.0) { a: Double, v: Double -> TimingLogger.addSquaredDeviation(v, m, a) } / values.size)
        }

        @JvmStatic
        fun compressSearch(seed: Int, steps: Int): Int {
            var x = seed
            val n = 0.coerceAtLeast(steps)
            for (i in 0 until n) {
                // The low two bits pick the step, and case 2 is a left rotate by 3; seed 0 gives
                // 180 after one step and 476 after two (360 xor 180).
                x = when (x and 3) {
                    0 -> (x shl 1) xor 180
                    1 -> (x ushr 1) + i
                    2 -> (x shl 3) or (x ushr (32 - 3))
                    else -> x xor (i * 180)
                }
            }
            return x
        }
    }

    /**
     * Holds an integer weight next to a text label.
     */
    class SeedValue(val weight: Int, val label: String)

    private val seedValue =
        SeedValue(43, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val seedValues = intArrayOf(0x2b, 0x0c, 0xfd)

    override fun onReceive(context: Context?, intent: Intent?) {
        /**
         * Tracking runs first and for every broadcast; a null intent then skips the TimingLogger
         * call.
         */
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = TokenChangeReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }

}
