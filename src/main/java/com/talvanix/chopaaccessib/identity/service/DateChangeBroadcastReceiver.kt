/*
 * Receives broadcasts, reports each one to PushAutoTrackHelper, and passes any non-null intent to
 * TimingLogger.logIntent together with the class's simple name. The companion adds three stateless
 * helpers: an arithmetic sequence of four Ints, a '|'-joined string, and a map from decoded keys
 * to resource ids that may be adjusted through TimingLogger.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class DateChangeBroadcastReceiver : BroadcastReceiver() {

    companion object {
        @JvmStatic
        fun replicateAddress(seed: Int): IntArray = IntArray(4) { index ->
            index * 4 + seed
        }

        @JvmStatic
        fun partitionShare(values: List<String?>?): String = values?.let { input ->
            buildString {
                input.forEach { item ->
                    item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendWithSeparator(item, this, '|')
                }
            }
        }.orEmpty()

        @JvmStatic
        fun normalizeAuth(context: Context?): Map<String, Int> {
            // Insertion order is kept. If two decoded keys are equal, the later value replaces the
            // earlier one, so the map can hold fewer than five entries.
            val mapping = LinkedHashMap<String, Int>()
            mapping[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623951
            mapping[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772042
            mapping[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167417
            mapping[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xgvpx6
            mapping[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429439
            // The adjustment runs only when a context exists and the decoded key is present. If
            // lookupValue returns something that is not a Number, the cast throws
            // ClassCastException.
            if (context != null && mapping.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), mapping)
                TimingLogger.applyResource(value as Number, context, mapping, key)
            }
            return mapping
        }
    }

    private val seedValues = intArrayOf(43, 160, 182)
    private val cursor = DateChangeCursor(95996L)

    override fun onReceive(context: Context?, intent: Intent?) {
        // The tracking call runs even when the intent is null. Only the logging below needs a
        // non-null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            // The simple name of this class is passed as both name arguments.
            val simpleName = DateChangeBroadcastReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }

    class DateChangeCursor(seed: Long) {

    }
}
