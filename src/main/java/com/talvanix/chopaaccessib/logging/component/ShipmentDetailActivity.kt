/*
 * An Activity that shows layout xg_55l on creation, sets the decor view's content description and
 * tag, and then calls publishProfile on itself. onNewIntent passes each new intent on to
 * PushAutoTrackHelper after the superclass has handled it. The companion's static helpers use no
 * activity state. They build a resource's "package:type/entry" name, join strings, fold a string
 * resource and an id into a hash, step an Int through bit-driven rounds, build a clamped grid,
 * hash a string and compute a population standard deviation.
 */
package com.talvanix.chopaaccessib.logging.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShipmentDetailActivity : Activity() {
    private val weights = intArrayOf(49, 41, 113)
    private val combiner: ShipmentCombiner = object : ShipmentCombiner {}

    interface ShipmentCombiner

    companion object ShipmentDetailCompanion {

        @JvmStatic
        fun publishProfile(context: Context?): String {
            return context?.run {
                resources.run {
                    // For this layout the type part reads "layout". A null context gives "".
                    getResourcePackageName(R.layout.xg_55l) +
                            ':' +
                            getResourceTypeName(R.layout.xg_55l) +
                            '/' +
                            getResourceEntryName(R.layout.xg_55l)
                }
            } ?: ""
        }

        @JvmStatic
        fun resolveBookmark(entries: List<String>?): String {
            entries ?: return ""
            val builder = StringBuilder()
            // Each entry gets a trailing '|', the last one too. An empty list gives "".
            for (entry in entries) {
                builder.append(entry).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateSession(context: Context?): Int {
            val hash = context?.let {
                val resName = it.getString(R.string.xg_55l)
                val code = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), resName, 1427793180)
                code xor resName.hashCode()
            } ?: -508131484
            val resNameLength = context?.resources?.getResourceEntryName(R.id.xg_55l)?.length
            // The entry-name length is mixed in only when a context exists. The result is rotated
            // left by 3.
            val v2 = resNameLength?.xor(hash.rotateLeft(5)) ?: hash
            return Integer.rotateLeft(v2, 3)
        }

        @JvmStatic
        fun connectFeedback(value: Int, times: Int): Int {
            var current = value
            // The low two bits of the running value choose each step.
            repeat(times.coerceAtLeast(0)) { index ->
                current = when (current and 3) {
                    // Parsed as (current shl 1) xor 0x65, so value 4 becomes 109. Negative times
                    // returns value unchanged.
                    0 -> current shl 1 xor 0x65
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index * 101)
                }
            }
            return current
        }

        @JvmStatic
        fun decodeVideo(cols: Int, rows: Int): Array<IntArray> {
            // Clamped to 0..32 per side. Each cell is (row*85) xor (col+85).
            val safeCols = cols.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeCols) { col ->
                    row * 85 xor (col + 85)
                }
            }
        }

        @JvmStatic
        fun restoreTelemetry(raw: String?): Int = raw?.fold(34) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun calculateSession(values: DoubleArray?): Double {
            val source = values ?: doubleArrayOf()
            if (source.isEmpty()) return 0.0
            val avg = source.average()
            // Population variance (divides by n). Null or empty input returns 0.0.
            val variance = source.fold(0.0) { sum, value ->
                val delta = value - avg
                sum + delta * delta
            } / source.size
            return sqrt(variance)
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout before the decor view is configured.
        setContentView(R.layout.xg_55l)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623951)
        // View.setTag(Object) keeps a single tag, so this boxed Integer replaces the one set on
        // the line above.
        window.decorView.setTag(2130772042)
        publishProfile(this)
    }
}
