/*
 * Shows the diagnostics screen and offers static helpers in its companion object, each working
 * only from its arguments: xorshift rounds, a keyed map, a bit test on a long, a resource-based
 * hash and a per-byte xor. None of them depend on each other or on the activity's fields.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import unnamed.StringDecoder
import unnamed.TimingLogger

class DiagnosticsActivity : Activity() {

    private val seedValues = intArrayOf(51, 101, 69)
    private val cursor = Cursor(76927L)

    /**
     * Inflates the layout, labels the decor view, then calls copyPreference.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diagnostics)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = 2130772042
        copyPreference(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    internal class Cursor(state: Long)

    companion object {
        @JvmStatic
        fun copyPreference(context: Context?): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** Applies the given number of xorshift rounds. */
        @JvmStatic
        fun routeStorage(seed0: Long, rounds: Int): Long {
            // Uses the same 13/7/17 shifts as formatCalendar in DeviceListActivity, so seed 0
            // stays 0.
            var value = seed0
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun partitionAuth(prefix: String?, size: Int): Map<String, Int> {
            // Keys are the prefix followed by the index, so a null prefix gives keys such as
            // "null0". A size of zero or less gives an empty map.
            val map = LinkedHashMap<String, Int>()
            repeat(maxOf(0, size)) { idx ->
                TimingLogger.putScaled(idx, 11, map, prefix + idx)
            }
            return map
        }

        /**
         * Returns true exactly when the low two bits of value are 01, since 0xFF35 ends in binary
         * 01. For example, 1 xor 0xFF35 = 0xFF34, which is divisible by 4.
         */
        @JvmStatic
        fun registerContent(value: Long): Boolean =
            (value xor 0xFF35L) % 4L == 0L

        @JvmStatic
        fun sortApp(context: Context?): Int {
            // Follows the same pattern as routeUser, with its own resource ids and fallback
            // constant.
            var hash: Int
            if (context != null) {
                val string = context.getString(2131690421)
                val mixed = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), string, 1423497727)
                hash = string.hashCode() xor mixed
            } else {
                hash = -508270047
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167606)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun weaveAttachment(x: ByteArray?): ByteArray {
            // Null gives an empty array. The copy is xored with 0x45, so the input stays
            // untouched.
            val base = x ?: return ByteArray(0)
            val res = base.copyOf()
            for (i in res.indices) {
                res[i] = (res[i].toInt() xor 0x45).toByte()
            }
            return res
        }
    }
}
