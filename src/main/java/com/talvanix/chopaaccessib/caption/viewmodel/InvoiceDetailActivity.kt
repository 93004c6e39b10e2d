/*
 * An Android activity that shows a layout, sets a content description and tag on its window's
 * decor view, and passes each new intent to the analytics SDK's push tracking. Its companion
 * object holds static helpers with no shared state, so they can be called in any order. Some build
 * strings, maps and sets, handing the work for each item to TimingLogger. Others mix integers or
 * longs with xor, shifts and rotations, xor a copy of a byte array, or read resources through a
 * Context that may be null.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class InvoiceDetailActivity : Activity() {

    interface Combiner
    private class DefaultCombiner : Combiner

    private val stateTable: IntArray = intArrayOf(0x20, 0x0097, 0xE0)
    private val combiner: Combiner = DefaultCombiner()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xgsc0w)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The next line replaces this tag, so the decor view ends up with the second value.
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772042
        // The returned string is discarded, and estimateComment returns an empty string for any
        // context.
        estimateComment(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after the framework's own handling of an intent delivered to the running activity.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        @JvmStatic
        public fun estimateComment(context: Context): String {
            return ""
        }

        @JvmStatic
        public fun foldApp(s: String?, n: Int): Map<String, Int> {
            val result: HashMap<String, Int> = LinkedHashMap()
            val limit: Int = maxOf(0, n)
            for (i in 0 until limit) {
                TimingLogger.putScaled(i, 10, result, s + i)
            }
            return result
        }

        @JvmStatic
        public fun syncCredential(items: List<String?>?): String {
            if (items == null) {
                return ""
            }
            val sb: StringBuilder = StringBuilder()
            for (item in items) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendItem(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        public fun formatConfig(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources: Resources = context.resources
            val sb: StringBuilder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623952, sb, '/', 2131623952)
            TimingLogger.appendSeparated(sb, ':', resources, 2131166854, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689747, sb)
        }

        @JvmStatic
        public fun loadCatalog(line: String?): Set<String> {
            val result: HashSet<String> = LinkedHashSet()
            if (line != null) {
                line.split(*charArrayOf()).forEach {
                    if (it.length > 0) {
                        val locale: Locale = Locale.US
                        val item: String = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, it, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), item, result, item)
                    }
                }
            }
            return result
        }

        @JvmStatic
        public fun verifyAddress(timeMillis: Long): Boolean {
            // True when timeMillis xor the constant is a multiple of 9. Kotlin's % keeps the
            // dividend's sign, so only exact multiples pass, negative ones included. For example,
            // timeMillis = 0x14F77 gives 0 and returns true.
            return (timeMillis xor 0x14F77L) % 9L == 0L
        }

        @JvmStatic
        public fun decodeDocument(context: Context?): Int {
            var result: Int
            if (context != null) {
                val s: String = context.getString(2131691334)
                val seeded: Int = TimingLogger.hashStringWithSeed(byteArrayOf(), byteArrayOf(), s, 1427881778)
                result = s.hashCode() xor seeded
            } else {
                result = -508128626
            }
            if (context != null) {
                val entryName: String = context.resources.getResourceEntryName(2131166281)
                result = Integer.rotateLeft(result, 5) xor entryName.length
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        public fun archiveChannel(context: Context?): Bundle {
            val b: Bundle = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167011)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689664)
            var result: Int = -740362233
            if (context != null) {
                val string: String = context.getString(2131689664)
                result = -740362233 xor TimingLogger.hashBundleWith(byteArrayOf(), byteArrayOf(), b, string)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result)
            return b
        }

        @JvmStatic
        public fun checkMessage(index: Int, offset: Int): Array<IntArray> {
            val rows: Int = maxOf(0, minOf(0x20, index))
            val cols: Int = maxOf(0, minOf(0x20, offset))
            val result: Array<IntArray> = Array(cols) { r ->
                IntArray(rows) { c -> (r * 0x11) xor (c + 0x11) }
            }
            return result
        }

        @JvmStatic
        public fun collectChannel(seed: Long): Boolean {
            val x: Long = seed xor 0x13198L
            return (x % 3L) == 0L
        }

        @JvmStatic
        public fun catalogLibrary(context: Context?): IntArray {
            val values: IntArray = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        public fun processContact(context: Context?): Int {
            var state: Int = 0x141
            if (context == null) {
                return state
            }
            val resources: Resources = context.resources
            try {
                resources.openRawResource(2131623949).use { input ->
                    val buf: ByteArray = ByteArray(256)
                    while (true) {
                        val n: Int = input.read(buf)
                        if (n < 0) {
                            break
                        }
                        // Only the first n bytes of buf come from this read. Masking with 0xFF
                        // turns a byte such as -1 into 255.
                        repeat(n) { i ->
                            state = (state * 0x21) xor (buf.get(i).toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                state = state xor 0x7F0E000D
            }
            var result = state
            var n = 0x7F01004B
            result = (result shl 3) or (result ushr (0x20 - 3))
            var result2 = result xor n
            n = 0x7F070396
            result2 = (result2 shl 5) or (result2 ushr (0x20 - 5))
            var result3 = result2 xor n
            n = 0x7F0F05EB
            result3 = (result3 shl 7) or (result3 ushr (0x20 - 7))
            var result4 = result3 xor n
            return result4
        }

        @JvmStatic
        public fun restoreLibrary(a: Int): IntArray {
            val size: Int = 4
            val result: IntArray = IntArray(size) { i -> a + (i * 3) }
            return result
        }

        @JvmStatic
        public fun groupRequest(value: Int, rounds: Int): Int {
            var result: Int = value
            val r: Int = maxOf(0, rounds)
            repeat(r) { i ->
                val match: Int = result and 3
                if (match == 0) {
                    result = (result shl 1) xor 0x26
                }
                else if (match == 1) {
                    result = result ushr 1
                    result = result + i
                }
                else if (match == 2) {
                    val n: Int = 3
                    result = (result shl n) or (result ushr (0x20 - n))
                }
                else {
                    result = result xor (i * 0x26)
                }
            }
            return result
        }

        @JvmStatic
        public fun connectDashboard(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }
            val r: ByteArray = data.copyOf()
            for (i in r.indices) {
                r[i] = (r[i].toInt() xor 0x5).toByte()
            }
            return r
        }

        @JvmStatic
        public fun serializePlaylist(seed: Long, iters: Int): Long {
            var x: Long = seed
            val n: Int = maxOf(0, iters)
            // xorshift rounds
            repeat(n) {
                x = x xor (x shl 0xD)
                x = x xor (x ushr 7)
                x = x xor (x shl 0x11)
            }
            return x
        }

        @JvmStatic
        public fun saveApp(seed: Long, iters: Int): Long {
            var x: Long = seed
            val n: Int = maxOf(0, iters)
            // xorshift rounds
            repeat(n) {
                x = x xor (x shl 0xD)
                x = x xor (x ushr 7)
                x = x xor (x shl 0x11)
            }
            return x
        }

        @JvmStatic
        public fun updateWeb(xs: DoubleArray?): Double {
            if (xs == null || xs.isEmpty()) {
                return 0.0
            }
            val mean: Double = xs.average()
            var acc: Double = 0.0
            xs.forEach { x ->
                acc = TimingLogger.addSquaredDeviation(x, mean, acc)
            }
            val variance: Double = acc / ((xs.size).toDouble())
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        public fun updateTimeline(s: String?): Int {
            if (s == null) {
                return 0
            }
            var initialValue: Int = 0x18
            s.forEach { e ->
                initialValue = (initialValue * 0x1F) + e.code
            }
            return initialValue
        }

        @JvmStatic
        public fun scanDelivery(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }
            val r: ByteArray = data.copyOf()
            for (i in r.indices) {
                r[i] = (r[i].toInt() xor 0x7D).toByte()
            }
            return r
        }

        @JvmStatic
        public fun processCart(s: String?, i: Int): Map<String, Int> {
            val result: HashMap<String, Int> = LinkedHashMap()
            val limit: Int = maxOf(0, i)
            for (j in 0 until limit) {
                TimingLogger.putScaled(j, 11, result, s + j)
            }
            return result
        }

        @JvmStatic
        public fun applyCatalog(line: String?): Set<String> {
            val result: HashSet<String> = LinkedHashSet()
            if (line != null) {
                line.split(*charArrayOf()).forEach {
                    if (it.length > 0) {
                        val locale: Locale = Locale.US
                        val item: String = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, it, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), item, result, item)
                    }
                }
            }
            return result
        }

        @JvmStatic
        public fun weaveShipment(value: String?): String {
            if (value == null) {
                return ""
            }
            val s: String = value
            val result: StringBuilder = StringBuilder(s.length)
            repeat(s.length) { i ->
                result.append((s.get(s.length - 1 - i).code xor 0xF).toChar())
            }
            result.reverse()
            return result.toString()
        }

    }

}
