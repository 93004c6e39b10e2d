/*
 * A started Android service passes each start command to the PushAutoTrackHelper analytics hook
 * and then stops itself at once, and it refuses binding. Its companion object holds standalone
 * static helpers that hash, transform or generate values from strings, bytes, numbers and app
 * resources. The helpers share no state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt

class TrackingUploadBackgroundService : Service() {
    private val weights = intArrayOf(43, 41, 14)
    private val combiner: Combiner = CombinerImpl()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if this is the latest start, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }


    interface Combiner

    class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun archiveCatalog(index: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so a negative result of the xor can give
            // a negative remainder, which also yields false; for example, index 0x4534 gives 0 and
            // returns true.
            val state = (index xor 0x4534) % 6
            return state == 0L
        }

        @JvmStatic
        fun compareSubscription(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                // Each char code has its lowest bit flipped, so 'a' (0x61) becomes '`' (0x60);
                // walking backwards and then calling reverse() leaves the chars in their input
                // order.
                builder.append((input[i].code xor 1).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun connectMetadata(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(R.drawable.gxgx)
            val width = drawable.intrinsicWidth.toLong()
            val height = drawable.intrinsicHeight.toLong()
            // Width goes into the high 32 bits and height into the low 32, masked so that a
            // negative height cannot fill the high bits; 2x3 gives 0x0000000200000003.
            val fingerprint = (width shl 32) xor (height and 0xFFFFFFFF)
            return if (drawable.isStateful) fingerprint.inv() else fingerprint
        }

        @JvmStatic
        fun decompressReward(label: String?): Int {
            // Polynomial hash seeded with 57 that wraps on Int overflow; an empty label gives 57,
            // and "a" gives 57*31+97 = 1864.
            return label?.fold(57) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun deduplicateReader(prefix: String?, size: Int): Map<String, Int> {
            // A negative size gives an empty map; a null prefix concatenates as "null", giving
            // keys "null0", "null1" and so on, with values i*19.
            val length = size.coerceAtLeast(0)
            return buildMap(length) {
                repeat(length) { i ->
                    put(prefix + i, i * 19)
                }
            }
        }

        @JvmStatic
        fun encodeSearch(context: Context?): Int {
            if (context == null) return 0
            val message = context.getString(R.string.tiqqn)
            // Letters and digits feed a case-insensitive times-31 hash, and any other char is
            // xored into the running value instead.
            return message.fold(0) { acc, ch ->
                if (ch.isLetterOrDigit()) acc * 31 + ch.lowercaseChar().code else acc xor ch.code
            }
        }

        @JvmStatic
        fun indexWeb(input: String?): Set<String> {
            // Empty pieces are dropped and the rest lowercased with Locale.US; the linked set
            // keeps first-seen order and removes duplicates.
            return input?.split(*charArrayOf())
                ?.filter { it.isNotEmpty() }
                ?.map { it.lowercase(Locale.US) }
                ?.toCollection(linkedSetOf()) ?: emptySet()
        }

        @JvmStatic
        fun processSubscription(value: ByteArray?): ByteArray {
            if (value == null) return ByteArray(0)
            // Xoring every byte with 0x70 is its own inverse, so applying it twice restores the
            // input.
            return ByteArray(value.size) { index ->
                (value[index].toInt() xor 0x70).toByte()
            }
        }

        @JvmStatic
        fun publishWorkspace(context: Context?): Int {
            if (context == null) return 0
            val animator = AnimationUtils.loadAnimation(context, R.anim.xgj2)
            var fingerprint = (animator.duration * 31) + animator.startOffset
            fingerprint = if (animator.interpolator != null) fingerprint xor animator.hashCode().toLong() else fingerprint
            // Xoring the high 32 bits into the low ones before truncating keeps the high bits from
            // being lost.
            return ((fingerprint ushr 32) xor fingerprint).toInt()
        }

        @JvmStatic
        fun refreshProfile(value: Int, steps: Int): Int {
            var output = value
            val stateCount = steps.coerceAtLeast(0)
            repeat(stateCount) { step ->
                output = when (output and 0x3) {
                    0 -> (output shl 1) xor 0x70
                    1 -> output.ushr(1) + step
                    2 -> Integer.rotateLeft(output, 0x3)
                    else -> output xor (step * 0x70)
                }
            }
            return output
        }

        // xorshift steps
        @JvmStatic
        fun resolveArchive(seed: Long, steps: Int): Long {
            var state = seed
            repeat(steps.coerceAtLeast(0)) {
                // A seed of 0 stays 0, and zero or negative steps return the seed unchanged.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun syncFeed(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32; since xor binds looser than *, each cell is
            // (row*33) xor (col+33), so row 1, col 0 gives 0.
            val safeColumns = columns.coerceIn(0, 0x20)
            val safeRows = rows.coerceIn(0, 0x20)
            return Array(safeRows) { row ->
                IntArray(safeColumns) { col -> row * 0x21 xor (col + 0x21) }
            }
        }


        @JvmStatic
        fun weaveQueue(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            // Divides by n, giving the population deviation; [1, 3] has mean 2, squared deltas
            // summing to 2, and result sqrt(2/2) = 1.
            return sqrt(data.fold(0.0) { acc, value ->
                val delta = value - mean
                acc + delta * delta
            } / data.size)
        }
    }
}
