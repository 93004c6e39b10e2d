/*
 * Receives a broadcast, passes it to PushAutoTrackHelper, and logs any non-null intent via
 * TimingLogger under the class name. The companion offers unrelated pure helpers: a standard
 * deviation, a Bundle of resource ids plus a checksum, a stepped int sequence, a string hash, a
 * '|' join and a string built from resources.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger
import unnamed.StringDecoder

class PackageAddedBroadcastReceiver : BroadcastReceiver() {

    private val stateTable = intArrayOf(63, 174, 205)

    private val cursor = Combiner(69914L)

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val TAG = PackageAddedBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), TAG, TAG, 23, intent)
        }
    }

    companion object {
        // Standard deviation of the values; 0.0 for null or empty input.
        @JvmStatic fun collectImport(values: DoubleArray?): Double { if (values == null || values.isEmpty()) return 0.0; val mean = values.average(); var acc = 0.0; for (v in values) acc = TimingLogger.addSquaredDeviation(v, mean, acc); return Math.sqrt(acc / values.size) }

        /**
         * Builds a new Bundle on each call. The checksum entry is computed after the four id
         * entries are already in b, and a null context gets the fixed value instead.
         */
        @JvmStatic fun copyTracking(context: Context?): Bundle { val b = Bundle(); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167432); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690176); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (context == null) -740480046 else TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), b, context.getString(2131690176)) xor 0xD3DD2BD2.toInt()); return b }

        /**
         * Steps by 5, so a start of 10 gives [10, 15, 20, 25]. Large starts wrap on Int overflow.
         */
        @JvmStatic fun joinUpload(start: Int): IntArray = IntArray(4) { i -> start + i * 5 }

        /**
         * Uses a polynomial hash seeded with 71 and multiplied by 31 per character, wrapping on
         * overflow. For example "a" gives 71*31+97 = 2298, the empty string gives 71 and null
         * gives 0.
         */
        @JvmStatic fun measureSearch(s: String?): Int { if (s == null) return 0; var h = 71; var i = 0; while (i < s.length) { h = h * 31 + s[i].code; i++ }; return h }

        @JvmStatic fun parseAutomation(list: List<String>?): String { if (list == null) return ""; val sb = StringBuilder(); for (e in list) TimingLogger.appendWithSeparator(e, sb, '|'); return sb.toString() }

        /**
         * A null context returns "". Otherwise the name part and the entry part are appended to sb
         * in that order before the final string is added.
         */
        @JvmStatic fun translatePreview(context: Context?): String { if (context == null) return ""; val res = context.resources; val sb = StringBuilder(); TimingLogger.appendResourceName(res, 2131623953, sb, '/', 2131623953); TimingLogger.appendResourceEntry(sb, ':', res, 2131166062, '#'); return TimingLogger.appendStringAndBuild(context, 2131690421, sb) }
    }

    /**
     * Equality and hashing come from seed alone, as for any data class.
     */
    data class Combiner(val seed: Long)
}
