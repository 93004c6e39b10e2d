/*
 * Runs a started service that reports each start command to the push auto-track helper and then
 * stops itself at once without doing any work. It returns START_NOT_STICKY, so the system does not
 * recreate it after it is killed, and it refuses binding. The companion object holds static
 * helpers that share no state, so they can be called in any order. Some helpers hash or xor
 * strings and bytes, some build small arrays or grids from a seed, and some pack facts read from
 * app resources into numbers. Null inputs give an empty or zero result instead of an exception.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CacheCleanupBackgroundService : Service() {

    private val defaultValues = intArrayOf(63, 182, 181)
    /**
     * This is built when the service instance is created, so the decode call runs on every
     * instantiation.
     */
    private val seedValue = SeedState(63, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if startId is the latest start request, so a
        // newer start keeps it alive.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private data class SeedState(val seed: Int, val digest: String)

    companion object {
        @JvmStatic
        fun uploadLocation(context: Context?): String {
            // Passes the package, type and entry names of one resource id to the join helper, with
            // ':' and '/' as separators.
            if (context == null) return ""
            val res = context.resources
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(2131429360), ':',
                res.getResourceTypeName(2131429360), '/',
                res.getResourceEntryName(2131429360)
            )
        }

        // XORs every char with 7 while keeping the original order.
        @JvmStatic
        fun storeActivity(raw: String?): String {
            // A null input becomes an empty list, so the result is "".
            val text = raw?.toList().orEmpty()
            val sb = StringBuilder(text.size)
            for (i in text.indices.reversed()) {
                // For example 'a' (97) xor 7 = 102, which is 'f'; applying this method twice
                // restores the input.
                sb.append((text[i].code xor 7).toChar())
            }
            // The loop appends characters back to front, so this reverse puts them back in input
            // order.
            return sb.reverse().toString()
        }

        @JvmStatic
        fun sortUpload(context: Context?): Int {
            // A null context gives 0; a missing animation resource throws instead.
            val animation = context?.let { AnimationUtils.loadAnimation(it, R.anim.xgj2) }
            return animation?.run {
                val base = duration.toLong() * 31 + startOffset.toLong()
                // The interpolator hash is mixed in only when an interpolator is set.
                val interpolated = base xor (if (interpolator != null) TimingLogger.interpolatorHash(this).toLong() else 0L)
                ((interpolated ushr 32) xor interpolated).toInt()
            } ?: 0
        }

        @JvmStatic
        fun reconcileHistory(segments: String?): Set<String> {
            val parts = segments?.split(*charArrayOf()).orEmpty()
            val result = LinkedHashSet<String>()
            var processed = 0
            while (processed < parts.size) {
                val token = parts[processed]
                // Empty tokens are skipped; the insertion-ordered set keeps whatever the helper
                // adds, in first-seen order.
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
                processed++
            }
            return result
        }

        @JvmStatic
        fun sortReader(seed: Int): IntArray {
            return IntArray(4).apply {
                for (i in 0..3) {
                    // For seed 1 the result is [1, 13, 25, 37].
                    this[i] = i * 12 + seed
                }
            }
        }

        @JvmStatic
        fun extractTimeline(values: String?): Int {
            // Starts at 74: "A" gives 74 * 31 + 65 = 2359, an empty string gives 74 and null gives
            // 0.
            return values?.fold(74) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun combineDelivery(bytes: ByteArray?): ByteArray {
            val original = bytes ?: ByteArray(0)
            // Builds a new array and leaves the input unchanged; a byte of 0x00 becomes 0x65, and
            // xoring again restores it.
            return original.map { (it.toInt() xor 0x65).toByte() }.toByteArray()
        }

        @JvmStatic
        fun reconcileCheckout(seed: Int): IntArray {
            // For seed 0 the result is [0, 8, 16, 24].
            return IntArray(4) { i -> i * 8 + seed }
        }

        @JvmStatic
        fun appendOrder(pieces: List<String>?): String {
            // An empty list also returns "".
            if (pieces == null) return ""
            val builder = StringBuilder()
            for (piece in pieces) {
                TimingLogger.appendWithSeparator(piece, builder, '|')
            }
            return builder.toString()
        }

        // Repeated xorshift steps.
        @JvmStatic
        fun archivePayment(seed: Long, rounds: Int): Long {
            var state = seed
            // A seed of 0 stays 0 for any number of rounds, and a round count of 0 or less returns
            // the seed unchanged.
            val safeRounds = rounds.coerceAtLeast(0)
            var i = 0
            while (i < safeRounds) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                i++
            }
            return state
        }

        @JvmStatic
        fun balanceAsset(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            // Row 1, column 0 gives 73 xor 73 = 0, so the grid has zero cells wherever row * 73
            // equals col + 73.
            val matrix = Array(h) { row -> IntArray(w) { col -> (row * 73) xor (col + 73) } }
            return matrix
        }

        @JvmStatic
        fun registerBookmark(context: Context?): Int {
            // getString never returns null here, so the fallback constant is used only when the
            // context is null.
            var labelHash = context?.getString(2131690936)?.let {
                val key = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), it, 1424690173)
                it.hashCode() xor key
            } ?: -508231581
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xgtuec)
                // Mixes in the length of the drawable's entry name after a 5-bit rotation.
                labelHash = Integer.rotateLeft(labelHash, 5) xor entryName.length
            }
            return Integer.rotateLeft(labelHash, 3)
        }

        @JvmStatic
        fun allocateQueue(seed: Int, rounds: Int): Int {
            var result = seed
            val safeRounds = rounds.coerceAtLeast(0)
            for (i in 0 until safeRounds) {
                // For seed 4 and one round, 4 and 3 = 0, so the result is 8 xor 0xAD = 165.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xAD
                    1 -> (result ushr 1) + i
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (i * 173)
                }
            }
            return result
        }

        @JvmStatic
        fun evaluateOffline(value: Long): Boolean {
            val folded = (value xor 0x6d42L)
            // Kotlin's % keeps the sign of the dividend, but zero stays zero, so negative values
            // are tested correctly; an input of 0x6d42 folds to 0 and returns true.
            return folded % 10L == 0L
        }

        // Population standard deviation; 0.0 for null or empty input.
        @JvmStatic
        fun mapTelemetry(streams: DoubleArray?): Double {
            if (streams == null || streams.isEmpty()) return 0.0
            val avg = streams.average()
            var variance = 0.0
            for (value in streams) {
                variance = TimingLogger.accumulateSquaredDeviation(value, avg, variance)
            }
            // Divides by n, which gives the population standard deviation.
            return kotlin.math.sqrt(variance / streams.size)
        }

        @JvmStatic
        fun combineImport(label: String?, rounds: Int): Map<String, Int> {
            val store = linkedMapOf<String, Int>()
            val safeRounds = rounds.coerceAtLeast(0)
            for (i in 0 until safeRounds) {
                // The keys passed are label + i, so a null label gives "null0", "null1" and so on.
                TimingLogger.putIndexed(i, 11, store, label + i)
            }
            return store
        }

        // Packs the drawable's intrinsic size into one long, inverted for stateful drawables.
        @JvmStatic
        fun decompressImage(context: Context?): Long {
            val sizeKey = context?.resources?.getDrawable(2131166317)?.let { drawable ->
                val width = drawable.intrinsicWidth.toLong()
                val height = drawable.intrinsicHeight.toLong()
                // Masking the height keeps a negative intrinsic height, such as -1 for a drawable
                // with no intrinsic size, out of the upper 32 bits; width 10 and height 20 give
                // (10 shl 32) xor 20.
                val base = (width shl 32) xor (height and 0xFFFFFFFFL)
                if (drawable.isStateful) base.inv() else base
            } ?: 0L
            return sizeKey
        }
    }
}
