/*
 * A started service that does no work itself: each start is reported to the analytics helper and
 * then that start id is stopped, and binding is refused. Its companion gathers independent static
 * utilities: a standard deviation, XOR masks over bytes and characters, a xorshift generator,
 * string hashes, small table builders, and readers that turn animation, drawable, string and
 * resource metadata into numbers or maps. None of them touches the service instance or shares
 * state with another, and several hand their per-item step to TimingLogger.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class MessageDispatchSchedulerService : Service() {
    private val stateTable = intArrayOf(15, 123, 248)
    private val seedValue = WeightedLabel(15, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    data class WeightedLabel(
        val weight: Int,
        val label: String
    )

    /**
     * Returning null means no client can bind, so only startService reaches this class.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops only if no newer start has arrived, and START_NOT_STICKY keeps
        // the system from recreating the service after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        // Population standard deviation of the samples.
        @JvmStatic
        fun collectOffline(samples: DoubleArray?): Double {
            if (samples == null) return 0.0
            // Null and empty input both return 0, which also avoids dividing by a zero count
            // below.
            if (samples.isEmpty()) return 0.0
            val average = samples.average()
            var acc = 0.0
            for (sample in samples) {
                acc = TimingLogger.accumulateDeviation(sample, average, acc)
            }
            // Divides by the count n, not n-1.
            return sqrt(acc / samples.size)
        }

        @JvmStatic
        fun decodeUser(token: ByteArray?): ByteArray {
            if (token == null) return ByteArray(0)
            // Works on a copy so the caller's array is left unchanged.
            val bytes = token.copyOf()
            for (i in bytes.indices) {
                val source = bytes[i].toInt()
                // XOR with 0x0D is its own inverse, so a second call restores the input; 0x41
                // becomes 0x4C and back.
                bytes[i] = ((source xor 0x0D)).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun aggregateAccount(values: List<String>?): String {
            // A null list returns "", the same as an empty list.
            if (values == null) return ""
            val out = StringBuilder()
            for (value in values) {
                TimingLogger.appendWithSeparator(value, out, '|')
            }
            return out.toString()
        }

        /**
         * True when value XOR 0x159C9 ends in decimal zero; a negative result keeps its sign under
         * %, but only an exact zero matches.
         */
        @JvmStatic
        fun applyNetwork(value: Long): Boolean = (value xor 0x159C9L) % 10L == 0L

        // XOR-masks each character; the characters are collected backwards and then reversed.
        @JvmStatic
        fun createTracking(value: String?): String {
            if (value == null) return ""
            val out = StringBuilder(value.length)
            var index = value.length - 1
            while (index >= 0) {
                val ch = value[index].code
                val mixed = ch xor 0x1F
                out.append(mixed.toChar())
                index -= 1
            }
            // The reverse undoes the backward walk, so each UTF-16 unit keeps its place, masked
            // with 0x1F; "A" (0x41) becomes "^" (0x5E), and masking twice restores the input.
            return out.reverse().toString()
        }

        @JvmStatic
        fun foldDelivery(prefix: String?, upper: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative upper gives an empty map.
            val bound = max(0, upper)
            var loop = 0
            while (loop < bound) {
                // Keys are prefix plus the index in insertion order, and a null prefix yields keys
                // "null0", "null1" and so on.
                TimingLogger.putIndexed(loop, 3, map, prefix + loop)
                loop++
            }
            return map
        }

        @JvmStatic
        fun prepareExport(seed: Int): IntArray {
            val values = IntArray(4)
            var index = 0
            while (index < values.size) {
                // Seed 5 gives [5, 15, 25, 35], and an Int overflow wraps silently.
                values[index] = seed + (index * 10)
                index++
            }
            return values
        }

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun readWeb(seed: Long, rounds: Int): Long {
            var state = seed
            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0 for any
            // number of rounds.
            val total = max(0, rounds)
            var i = 0
            while (i < total) {
                state = state xor (state shl 13)
                // ushr shifts in zeros, so a negative state does not smear its sign bit.
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                i++
            }
            return state
        }

        @JvmStatic
        fun uploadWeb(context: Context?): Int {
            context ?: return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772037)
            val duration = animation.duration
            val start = animation.startOffset
            val interpolator = animation.interpolator
            // Duration 300 with start offset 0 gives 9300.
            var payload = duration * 31L + start
            if (interpolator != null) {
                payload = payload xor TimingLogger.interpolatorCode(animation).toLong()
            }
            // Folds the high 32 bits into the low ones; 9300 has none, so it returns 9300
            // unchanged.
            return (payload xor (payload ushr 32)).toInt()
        }

        @JvmStatic
        fun verifyGallery(context: Context?): Long {
            context ?: return 0L
            val drawable = context.resources.getDrawable(2131166587)
            val width = drawable.intrinsicWidth.toLong()
            val height = drawable.intrinsicHeight.toLong()
            // Both infix calls bind left to right, giving (width masked) shl 32: width takes the
            // high half and height the low half, so 24 by 24 gives (24 shl 32) or 24, and an
            // intrinsic size of -1 becomes 0xFFFFFFFF.
            var mix = (width and 0xFFFF_FFFFL shl 32) xor (height and 0xFFFF_FFFFL)
            if (drawable.isStateful) {
                // XOR with all ones is a bitwise NOT, marking stateful drawables.
                mix = mix xor 0xFFFF_FFFF_FFFF_FFFFUL.toLong()
            }
            return mix
        }

        @JvmStatic
        fun processAsset(input: String?): Set<String> {
            val out = LinkedHashSet<String>()
            // The LinkedHashSet keeps first-seen order and drops repeats; an empty input splits to
            // one empty token, which is skipped, so the set stays empty.
            if (input == null) return out
            val tokens = input.split(*charArrayOf())
            for (token in tokens) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, out, converted)
                }
            }
            return out
        }

        @JvmStatic
        fun mergeHistory(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(2131689859)
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text)
            var hash = 0
            var index = 0
            while (index < length) {
                val ch = text[index]
                index++
                hash = when {
                    // Letters and digits fold case-insensitively with a 31 multiplier, and other
                    // characters are XORed in, so "a-" gives 97, then 97 xor 45 = 76.
                    ch.isLetterOrDigit() -> (hash * 31) + ch.lowercaseChar().code
                    else -> hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun joinHistory(raw: String?): Int {
            if (raw == null) return 0
            // Starts at 85, so "" returns 85 while null returns 0; "a" gives 85*31+97 = 2732, and
            // longer input wraps on Int overflow.
            var acc = 85
            var index = 0
            while (index < raw.length) {
                val ch = raw[index]
                index += 1
                acc = (acc * 31) + ch.code
            }
            return acc
        }

        @JvmStatic
        fun copyCertificate(context: Context?): Map<String, Int> {
            // A linked map keeps insertion order; a repeated key keeps its first position but
            // takes the later id.
            val rows = linkedMapOf<String, Int>()
            rows[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
            rows[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772040
            rows[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167670
            rows[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xgr246
            rows[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428057

            // The lookup and rewrite run only with a non-null context and a present key; otherwise
            // the five-row table returns as built.
            if (context != null && rows.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val id = TimingLogger.getByEncodedKey(byteArrayOf(), byteArrayOf(), rows)
                TimingLogger.putResourceEntry(id as Number, context, rows, key)
            }
            return rows
        }

        @JvmStatic
        fun mergeCatalog(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative value gives an empty array.
            val safeWidth = max(0, min(32, width))
            val safeHeight = max(0, min(32, height))
            val rows = Array(safeHeight) { row ->
                IntArray(safeWidth) { col -> (row * 73) xor (col + 73) }
            }
            return rows
        }
    }
}
