/*
 * Shows a screen from one layout, labels and tags its root view, then resolves that layout's
 * resource name. The companion object holds static helpers that share no state with the activity
 * or with each other: integer mixing, string hashing, string joining, map building, hashing a raw
 * resource stream and a standard deviation. onCreate is the only place that calls one of them.
 * None of the helpers reads or writes the activity's fields.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ExportDetailActivity : Activity() {
    private val seedValue: ExportDetailLabel = ExportDetailLabel(11, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val stateTable: IntArray = intArrayOf(11, 148, 145)

    data class ExportDetailLabel(val weight: Int, val label: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ej6)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.setTag(Object) keeps a single tag, so the next call replaces this one and only
        // R.anim.xgj2 stays on the decor view.
        window.decorView.setTag(R.raw.mn)
        window.decorView.setTag(R.anim.xgj2)
        // The returned name is dropped; the call only reads resources.
        resolveLabel(this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The superclass handles the intent first, then the analytics push helper gets it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
    companion object {
        @JvmStatic
        fun resolveLabel(context: Context?): String {
            // A null context gives an empty string instead of throwing.
            if (context == null) return ""
            val res = context.resources
            // Builds the "package:type/entry" form of the layout id, the same shape
            // Resources.getResourceName returns.
            return res.getResourcePackageName(R.layout.ej6) + ':' + res.getResourceTypeName(R.layout.ej6) + '/' + res.getResourceEntryName(R.layout.ej6)
        }

        /**
         * Runs one step per round, chosen by the low two bits of the running value. Example: sign
         * 0 with iptr 2 becomes (0 shl 1) xor 0xFD = 253, then 253 and 3 = 1 gives (253 ushr 1) +
         * 1 = 127.
         */
        @JvmStatic
        fun decompressCertificate(sign: Int, iptr: Int): Int {
            var acc = sign
            // A zero or negative iptr runs no rounds and returns sign unchanged.
            val count = max(0, iptr)
            // the low two bits of the running value pick the next step
            repeat(count) { idx ->
                val op = acc and 3
                acc = when (op) {
                    0 -> (acc shl 1) xor 0xFD
                    // ushr shifts in zero bits, so a negative value turns non-negative here.
                    1 -> (acc ushr 1) + idx
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (0xFD * idx)
                }
            }
            return acc
        }

        /**
         * Only values whose XOR with 0xB3AD is an exact multiple of 3 give true. Kotlin's % keeps
         * the sign, so negative remainders also give false; objekt = 0xB3AD gives x = 0 and true.
         */
        @JvmStatic
        fun evaluateFile(objekt: Long): Boolean {
            val x = objekt xor 0xB3ADL
            return (x % 3L) == 0L
        }

        /**
         * Without a context both steps are skipped and the result is the constant -508190221
         * rotated left by 3. With a context the string hash is mixed with a seeded hash, then with
         * an entry name's length.
         */
        @JvmStatic
        fun groupWorkspace(context: Context?): Int {
            var acc = context?.let {
                val label = it.getString(2131690370)
                val seeded = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), label, 1425972333)
                label.hashCode() xor seeded
            } ?: -508190221
            context?.let {
                val entryName = it.resources.getResourceEntryName(2131167623)
                acc = Integer.rotateLeft(acc, 5) xor entryName.length
            }
            return Integer.rotateLeft(acc, 3)
        }

        @JvmStatic
        fun indexPayment(str: String?): Int {
            // Null gives 0, while an empty string gives the seed 0x47 = 71. "a" gives 71 * 31 + 97
            // = 2298, and longer input wraps on Int overflow.
            var hash = 0
            str?.let {
                hash = 0x47
                for (c in it) {
                    hash = hash * 31 + c.code
                }
            }
            return hash
        }

        @JvmStatic
        fun inspectBookmark(missing: Int): IntArray {
            // Four values spaced by 10, for example 5 gives [5, 15, 25, 35].
            return IntArray(4) { missing + (it * 10) }
        }

        @JvmStatic
        fun refreshExport(messages: List<String?>?): String {
            if (messages == null) return ""
            val sb = StringBuilder()
            for (msg in messages) {
                // A null element throws, and the partly filled builder is discarded.
                val item = msg ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendItem(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun refreshFulfillment(region: String?, desc: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // Keys are region plus index, so a null region gives "null0", "null1" and so on. A
            // zero or negative desc leaves the map empty.
            repeat(max(0, desc)) { idx -> TimingLogger.putEntry(idx, 17, map, region + idx) }
            return map
        }

        @JvmStatic
        fun refreshShare(txPower: Context?): Int {
            // A null context returns this seed untouched.
            var calced = 0x165
            txPower?.let { ctx ->
                try {
                    ctx.resources.openRawResource(2131623946).use { inStream ->
                        val buf = ByteArray(256)
                        var n: Int
                        // read returns -1 at end of stream, and each byte folds in as byte xor
                        // (calced * 33).
                        while (inStream.read(buf).also { n = it } >= 0) {
                            for (i in 0 until n) calced = (buf[i].toInt() and 0xFF) xor (calced * 33)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure to open or read mixes this constant into the partial hash, and
                    // the rotation chain below still runs.
                    calced = calced.xor(0x7F0e000A)
                }
                calced = Integer.rotateLeft(calced, 3)
                    .xor(0x7F01004D)
                    .let { Integer.rotateLeft(it, 5) }
                    .xor(0x7F0707DF)
                    .let { Integer.rotateLeft(it, 7) }
                    .xor(0x7F0f05a7)
            }
            return calced
        }

        @JvmStatic
        fun scheduleShare(incomes: DoubleArray?): Double {
            // Guards against dividing by zero on an empty array.
            if (incomes == null || incomes.isEmpty()) return 0.0
            val avg = incomes.average()
            // The fold total is divided by the count n, not n - 1.
            val variance = incomes.fold(0.0) { acc, value -> TimingLogger.accumulateDeviation(value, avg, acc) } / incomes.size
            return sqrt(variance)
        }

        @JvmStatic
        fun scheduleSubscription(resId: Context?): String? {
            // Declared nullable, but resolveLabel never returns null.
            return resolveLabel(resId)
        }

    }

}
