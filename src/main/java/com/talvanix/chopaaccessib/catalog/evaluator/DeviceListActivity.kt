/*
 * Shows one screen and, in its companion object, offers static helpers that share no state and can
 * be called in any order. Each helper folds its input through hashing, bit rotation, xorshift
 * rounds or per-byte xor into a new value. Only assembleCalendar and routeUser read from a
 * Context, and each uses a fixed value when the context is null.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class DeviceListActivity : Activity() {

    private val defaultValues = intArrayOf(41, 29, 220)
    private val combiner: Combiner = DeviceListActivityCombiner()

    /**
     * Inflates the layout before labelling the decor view, then runs downloadActivity on this
     * activity.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tester_list)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772037
        downloadActivity(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner
    class DeviceListActivityCombiner : Combiner

    companion object {
        /** Hashes the bytes of a raw resource, then mixes in fixed resource ids. */
        @JvmStatic
        fun assembleCalendar(context: Context?): Int {
            // The result is 111 when context is null. Each byte read becomes byte xor (hash * 33),
            // wrapping on overflow: starting from 111, byte 0x41 gives 3663 xor 65 = 3598.
            var hash = 111
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623945).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes mixed before the failure are kept, and the final mix below still runs.
                    hash = hash xor 0x7f0e0009
                }
                hash = 0x7f0f0575 xor
                    (((hash.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f070377).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun createPreview(seed: Int, rounds: Int): Int {
            // The low two bits of the value pick each round's step, and negative rounds give back
            // the seed. With seed 4 and two rounds, branch 0 gives 8 xor 0x9b = 147, then the else
            // branch gives 147 xor 155 = 8.
            var value = seed
            for (round in 0 until maxOf(0, rounds)) {
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x9b
                    1 -> (value ushr 1) + round
                    2 -> value.rotateLeft(3)
                    else -> value xor (round * 155)
                }
            }
            return value
        }

        /** Flips bit 1 of every character. */
        @JvmStatic
        fun dispatchPlayer(text: String?): String {
            // Null gives an empty string. Appending from last to first and reversing at the end
            // keeps the input order, so "a" (97) becomes "c" (99).
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 2).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun encryptAsset(text: String?): Int {
            if (text == null) return 0
            // Null gives 0 and empty gives 17, while "ab" gives (17*31+97)*31+98 = 19442.
            var hash = 17
            for (c in text) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        /** Applies the given number of xorshift rounds. */
        @JvmStatic
        fun formatCalendar(seed: Long, rounds: Int): Long {
            // Seed 0 stays 0. Seed 1 after one round passes through 8193 and 8257 to reach
            // 1082269761.
            var value = seed
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun measureLocation(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any averaging. The sum is threaded through
            // TimingLogger.accumulateDeviation, and the square root of its mean over the count is
            // returned.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.accumulateDeviation(value, average, sum)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun partitionAttachment(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, so negative sizes give an empty array. Rows form the
            // outer array, and row 1, column 2 holds 34 xor 36 = 6.
            val columns = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 34) xor (column + 34) }
            }
        }

        @JvmStatic
        fun routeUser(context: Context?): Int {
            // A null context skips both resource reads and starts from a fixed constant. Either
            // branch ends with a left rotation by 3.
            var hash: Int
            if (context != null) {
                val string = context.getString(2131690176)
                val mixed = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), string, 1426925428)
                hash = string.hashCode() xor mixed
            } else {
                hash = -508159476
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167579)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun scanAttachment(text: String?): Set<String> {
            // Null text gives an empty set. The LinkedHashSet keeps first-insertion order, and
            // empty parts are skipped.
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun syncContent(data: ByteArray?): ByteArray {
            // Null gives an empty array. The xor is applied to a copy, so the caller's array is
            // left as is, and xoring twice restores the input.
            if (data == null) return ByteArray(0)
            val copy = data.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x77).toByte()
            }
            return copy
        }

        @JvmStatic
        fun downloadActivity(context: Context?): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
