/*
 * An Android activity that, when created, shows one layout, sets a content description and tags on
 * its decor view, and looks up that layout's resource names. New intents go to the Sensors Data
 * push helper after the default handling. The companion object holds static helpers: integer
 * mixers over strings and resource names, a byte XOR transform, a fixed-stride offset array, and a
 * map filled by TimingLogger. Most helpers return an empty value or a constant for null input
 * instead of throwing.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.math.max

import unnamed.StringDecoder
import unnamed.TimingLogger

class FilterActivity : Activity() {
    class Cursor2(state: Long)

    private val cursor = Cursor2(65600L)
    private val weights = intArrayOf(0x11, 0x73, 0xCE)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xg8yz6)
        getWindow().getDecorView()
            .contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        getWindow().getDecorView()
            .setTag(Integer.valueOf(2131623946))
        getWindow().getDecorView()
            .setTag(Integer.valueOf(2130772037))
        resourceFullName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceHelper {
        @JvmStatic
        fun aggregateArchive(prefix: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps keys in index order; a negative count is clamped to zero, so the
            // loop never runs and the map comes back empty.
            var result2 = LinkedHashMap<String, Int>()
            var bound = max(0, count)
            for (index in 0 until bound) {
                // Kotlin string concatenation turns a null prefix into "null0", "null1", and so
                // on.
                val key = prefix + index
                TimingLogger.accumulate(index, 16, result2, key)
            }
            return result2
        }

        @JvmStatic
        fun combineSecurity(parts: List<String?>?): String {
            // A null list and an empty list both give "", but a null element inside the list
            // throws.
            if (parts == null) {
                return ""
            }
            var sb = StringBuilder()
            for (next in parts) {
                if (next == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendSegment(next, sb, '|')
            }
            var text = sb.toString()
            return text
        }

        @JvmStatic
        fun compareMembership(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative remainders such as -10 still count
            // as zero here.
            return ((0x1AFDL xor value) % 10L) == 0L
        }

        @JvmStatic
        fun groupDownload(context: Context?): Int {
            var result: Int
            // With a null context the result is just the fixed seed rotated left by 3, because
            // both context branches are skipped.
            if (context != null) {
                val appName = context.getString(R.string.wits89)
                val mixed = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), appName, 1427193609)
                result = appName.hashCode() xor mixed
            } else {
                result = -508150825
            }
            if (context != null) {
                val builder = context.getResources().getResourceEntryName(R.drawable.mr7ylt)
                result = result.rotateLeft(5) xor builder.length
            }
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun readShipment(offset: Int): IntArray {
            var bucket = IntArray(4)
            for (index in 0 until 4) {
                // Offsets step by 12, so offset 5 gives [5, 17, 29, 41]; a large offset wraps on
                // Int overflow.
                bucket[index] = (offset + index * 12)
            }
            return bucket
        }

        @JvmStatic
        fun saveTimeline(trace: String?): Int {
            if (trace == null) {
                return 0
            }
            // This is a polynomial hash seeded with 75: null gives 0, "" gives 75, and "A" gives
            // 75*31+65 = 2390; overflow wraps silently.
            var result = 75
            for (element in trace) {
                result = ((result as Int) * 31 + element.code) as Int
            }
            return result
        }

        @JvmStatic
        fun validateUser(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return byteArrayOf()
            }
            // Copying leaves the caller's array untouched, and applying the same XOR again
            // restores the input.
            var outcome = payload.copyOf()
            for (index in 0 until outcome.size) {
                outcome[index] = (outcome[index].toInt() xor 0x6E).toByte()
            }
            return outcome
        }

        @JvmStatic
        fun weaveMedia(context: Context?): String {
            return resourceFullName(context)
        }

        @JvmStatic
        fun resourceFullName(context: Context?): String {
            if (context == null) {
                return ""
            }
            var res = context.getResources()
            // The package, type and entry names of the layout used in onCreate are passed with ':'
            // and '/' separators.
            return TimingLogger.joinPath(
                res.getResourcePackageName(R.layout.xg8yz6),
                ':',
                res.getResourceTypeName(R.layout.xg8yz6),
                '/',
                res.getResourceEntryName(R.layout.xg8yz6)
            )
        }
    }
}
