/*
 * A service that does no work: each start command is passed to the analytics push helper and then
 * stopped, and binding is refused. The companion object holds standalone static helpers that share
 * no state and need no call order. Each helper computes its result only from its arguments or, for
 * the ones taking a Context, from the app's resources.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import java.util.Locale
import android.os.IBinder

class VideoPrefetchService : Service()  {

    private val weights = intArrayOf(61, 188, 260)

    private val seedValue = WeightedLabel(weight = 61, label = StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Reports the start to analytics and stops the service right away.
     */
    override fun onStartCommand(originIntent: Intent?, flags: Int, startId: Int): Int {
        // Must run before stopSelf so the start is recorded while the service is still alive.
        PushAutoTrackHelper.onServiceStartCommand(this, originIntent, flags, startId)
        // Passing startId stops the service only if no newer start request has arrived since this
        // one.
        stopSelf(startId)
        // With NOT_STICKY, the system does not recreate the service after a kill.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported.
     */
    override fun onBind(watchingIntent: Intent?): IBinder? {
        return null
    }

    data class WeightedLabel(val weight: Int, val label: String) {
        override fun toString(): String {
            // Renders the weight, then a decoded separator, then the label, closed by ')'.
            return StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')').toString()
        }
    }

    companion object {

        @JvmStatic
        fun filterTelemetry(value: Int): IntArray {
            // Always returns four entries; for example, value 5 gives [5, 15, 25, 35].
            val result = IntArray(4)
            for (i in 0..3) {
                result[i] = i * 10 + value
            }
            return result
        }

        // Polynomial string hash seeded with 39.
        @JvmStatic
        fun evaluatePreference(text: String?): Int {
            if (text == null) return 0
            var hash = 39
            for (ch in text) {
                // Int overflow wraps silently; for example, "a" gives 39*31+97 = 1306.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        // Both dimensions are clamped to 0..32.
        @JvmStatic
        fun reconcileAsset(rows: Int, cols: Int): Array<IntArray> {
            val clampedRows = maxOf(0, minOf(32, rows))
            val clampedCols = maxOf(0, minOf(32, cols))
            // Each cell is (col+86) xor (row*86), so row 1, col 0 gives 86 xor 86 = 0. A negative
            // size gives an empty array.
            return Array(clampedCols) { row ->
                IntArray(clampedRows) { col -> (col + 86) xor (row * 86) }
            }
        }

        // XORs every character with 0x1c, keeping the original order.
        @JvmStatic
        fun rebuildCalendar(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                sb.append((text[i].code xor 28).toChar())
            }
            return sb.reverse().toString()
        }

        // Population standard deviation; 0.0 for null or empty input.
        @JvmStatic
        fun deliverActivity(values: DoubleArray?): Double {
            // Guarding here also avoids dividing by zero below.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSq = 0.0
            // Divides by n, not n-1; for example, [1, 3] has mean 2 and sumSq 2, giving sqrt(1) =
            // 1.0.
            for (x in values) sumSq += (x - mean) * (x - mean)
            return Math.sqrt(sumSq / values.size)
        }

        // Builds "package:type/entry" for a fixed resource id.
        @JvmStatic
        fun encryptCredential(context: Context?): String {
            context ?: return ""
            val res = context.resources
            // The package, type and entry name are looked up separately, then joined with ':' and
            // '/'.
            return res.getResourcePackageName(R.id.action_refresh) + ':' +
                res.getResourceTypeName(R.id.action_refresh) + '/' + res.getResourceEntryName(R.id.action_refresh)
        }

        // Joins the items, each followed by '|'.
        @JvmStatic
        fun compressContent(items: List<String?>?): String {
            items ?: return ""
            val sb = StringBuilder()
            // A non-empty list always ends with a trailing '|'; for example, ["a", "b"] gives
            // "a|b|".
            for (item in items) sb.append(item as String).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun connectCredential(text: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (text == null) return result
            for (token in text.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    // Lowercasing with Locale.US keeps the result independent of the device
                    // locale, and the set merges tokens that differ only in case.
                    result.add(token.lowercase(Locale.US))
                }
            }
            return result
        }

        @JvmStatic
        fun publishMessage(text: String?, n: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A non-positive n yields an empty map. For example, ("k", 3) gives k0→0, k1→19,
            // k2→38.
            for (i in 0 until maxOf(0, n)) {
                map[text + i] = i * 19
            }
            return map
        }

        // Hashes the timing and interpolator of a fixed animation.
        @JvmStatic
        fun groupReport(context: Context?): Int {
            context ?: return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772043)
            // h is a Long because duration is a Long; the return folds its high 32 bits into the
            // low ones.
            var h = anim.duration * 31 + anim.startOffset
            if (anim.interpolator != null) {
                h = h xor anim.interpolator.javaClass.name.hashCode().toLong()
            }
            return (h xor (h ushr 32)).toInt()
        }

        // Mixes the seed over the given number of rounds.
        @JvmStatic
        fun combineImage(seed: Int, rounds: Int): Int {
            var hash = seed
            for (round in 0 until maxOf(0, rounds)) {
                // The low two bits pick the step each round. For example, seed 0 gives 115 after
                // one round, and 115 xor 115 = 0 after two.
                hash = when (hash and 3) {
                    0 -> (hash shl 1) xor 115
                    1 -> (hash ushr 1) + round
                    2 -> hash.rotateLeft(3)
                    else -> hash xor (round * 115)
                }
            }
            return hash
        }

        @JvmStatic
        fun normalizeArchive(context: Context?): Int {
            // A null context falls back to a fixed constant, and the resource-name step below is
            // skipped.
            var hash = if (context != null) {
                val text = context.getString(R.string.app_name)
                text.hashCode() xor 1423473578
            } else {
                -508270826
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.ic_notifications).length
            }
            // The final rotation applies in both branches.
            return hash.rotateLeft(3)
        }
    }
}
