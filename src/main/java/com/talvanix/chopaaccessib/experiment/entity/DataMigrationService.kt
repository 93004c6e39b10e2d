/*
 * A started service that reports each start command to PushAutoTrackHelper and then stops itself,
 * together with a set of stateless static helpers. The helpers are independent of one another and
 * of the service lifecycle: each takes its input, returns a derived value, and shares no state, so
 * they can be called in any order from Kotlin or Java. Null or empty input returns an empty or
 * zero result.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.TimingLogger

class DataMigrationService : Service() {

    interface Combiner

    class DefaultCombiner : Combiner

    private val stateTable = intArrayOf(91, 155, 183)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is reported before stopSelf, so it is recorded even though the service ends at
        // once.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // Passing startId stops the service only if no newer start request has arrived since this
        // one.
        stopSelf(startId)
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun convertPreference(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sum = 0.0
            for (value in values) {
                val diff = value - avg
                sum += diff * diff
            }
            // Population standard deviation: for [1, 3] the mean is 2, the squared deviations sum
            // to 2, and sqrt(2 / 2) = 1.
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun bindCamera(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Joins the three parts as "package:type/entry".
            return res.getResourcePackageName(R.layout.cy2q) + ':' +
                res.getResourceTypeName(R.layout.cy2q) + '/' +
                res.getResourceEntryName(R.layout.cy2q)
        }

        @JvmStatic
        fun foldBookmark(width: Int, height: Int): Array<IntArray> {
            // Each dimension is clamped to 0..32, so a negative size yields an empty grid.
            val safeWidth = max(0, width.coerceAtMost(32))
            val safeHeight = max(0, height.coerceAtMost(32))
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 91) xor (x + 91) }
            }
        }

        @JvmStatic
        fun estimateFulfillment(items: List<String>?): String {
            // A null list gives an empty string, as does an empty list.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun evaluateNotification(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy so the caller's array is left unchanged; XORing the result again
            // with the same mask restores the input.
            val result = bytes.copyOf()
            val mask = 0x40
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor mask).toByte()
            }
            return result
        }

        @JvmStatic
        fun rebuildPayment(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.ceem)
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // Width fills the high 32 bits and height the low 32; masking height keeps a negative
            // value from overwriting the width bits.
            var hash = (width.toLong() shl 32) xor (height.toLong() and 0xffffffffL)
            // Stateful drawables get every bit inverted, so they differ from stateless ones of the
            // same size.
            if (drawable.isStateful) hash = hash xor -1L
            return hash
        }

        @JvmStatic
        fun applyConfig(text: String?): Int {
            if (text == null) return 0
            var result = 25
            for (ch in text) {
                // Overflow wraps silently. For "a" the result is 25 * 31 + 97 = 872; an empty
                // string returns 25.
                result = (result * 31) + ch.code
            }
            return result
        }

        @JvmStatic
        fun storeFeed(text: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            if (text == null) return tokens
            val chunks = text.split(*charArrayOf())
            for (chunk in chunks) {
                // Empty chunks are dropped, and the LinkedHashSet keeps first-seen order while
                // discarding duplicate tokens.
                if (chunk.isEmpty()) continue
                val token = chunk.lowercase(Locale.US)
                tokens.add(token)
            }
            return tokens
        }

        @JvmStatic
        fun evaluateAutomation(text: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = max(0, count)
            for (idx in 0 until limit) {
                // A null text becomes "null" in the key. For ("k", 3) the map is k0=0, k1=13,
                // k2=26 in insertion order.
                map[text + idx] = idx * 13
            }
            return map
        }

        @JvmStatic
        fun enqueueFile(seed: Long, count: Int): Long {
            var value = seed
            // A zero or negative count returns the seed unchanged; a seed of 0 stays 0 for any
            // count.
            val steps = max(0, count)
            // xorshift steps
            for (i in 0 until steps) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun verifyOrder(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, R.anim.abc_fade_out)
            val duration = anim.duration
            val offset = anim.startOffset
            var hash = duration * 31 + offset
            if (anim.interpolator != null) {
                hash = hash xor TimingLogger.interpolatorHash(anim).toLong()
            }
            // Folds the high 32 bits of the Long hash into the low 32 before truncating to Int.
            return (hash xor (hash ushr 32)).toInt()
        }

        @JvmStatic
        fun partitionProduct(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                builder.append((text[i].code xor 0x1E).toChar())
            }
            // The reverse loop and the final reverse cancel out, so the output keeps the input
            // order: 'A' (65) becomes 65 xor 30 = 95.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun saveDelivery(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.account_value)
            var hash = 0
            for (ch in text) {
                hash = if (ch.isLetterOrDigit()) {
                    hash * 31 + ch.lowercaseChar().code
                } else {
                    // For "A-": 'A' gives 97, then '-' (45) gives 97 xor 45 = 76.
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun observeAutomation(value: Long): Boolean {
            // A negative remainder still equals 0 only when the value is divisible by 3, so the
            // sign does not change the answer.
            return ((value xor 0x7E1DL) % 3L) == 0L
        }

        @JvmStatic
        fun groupEditor(value: Int, rounds: Int): Int {
            var current = value
            val limit = max(0, rounds)
            for (i in 0 until limit) {
                // The low two bits choose the step. From 0, round 0 gives 0 xor 0x22 = 34, and
                // round 1 (34 and 3 = 2) rotates that to 272.
                current = when (current and 0x03) {
                    0 -> (current shl 1) xor 0x22
                    1 -> (current ushr 1) + i
                    2 -> current.rotateLeft(3)
                    else -> current xor (i * 34)
                }
            }
            return current
        }
    }
}
