/*
 * A started service that reports each start command to an analytics auto-track helper and then
 * stops itself, and it refuses binding. Its companion object holds static helpers that share no
 * state with each other or with the service instance. The helpers build a Bundle of resource ids
 * and a resource-based string from a Context, apply reversible xor transforms to strings and
 * bytes, run bit-mixing loops, and build a small integer grid.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConfigRefreshSchedulerService : Service() {
    private val weights = intArrayOf(65, 57, 13)

    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(60188L)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is reported before stopSelf(startId), which stops the service only if no newer
        // start request has arrived; START_NOT_STICKY keeps the system from recreating it after
        // being killed.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun readTelemetry(context: Context?): IntArray {
            // Always returns a new empty array, so the sort has nothing to reorder.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun normalizeContact(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166234)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690133)
            // Fallback value used when no context is available
            var hash = -733483180
            if (context != null) {
                val label = context.getString(2131690133)
                // With a null context the stored value stays the fallback constant unchanged.
                hash = -733483180 xor TimingLogger.computeBundleHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun decompressPayment(context: Context?): String {
            // A null context yields an empty string instead of throwing.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceBetween(builder, ':', resources, 2131167731, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691244, builder)
        }

        @JvmStatic
        fun updateReceipt(rawResultCode: String?): String {
            if (rawResultCode == null) return ""
            val sb = StringBuilder(rawResultCode.length)
            // Characters are visited from the end, and the final reverse restores the original
            // order, so each character is simply xored with 17: 'A' (65) becomes 'P' (80), and
            // applying the method twice returns the input.
            for (i in rawResultCode.length - 1 downTo 0) sb.append((rawResultCode[i].code xor 17).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun scanImport(firstUpdate: Long): Boolean {
            return (firstUpdate xor 0x13c9eL) % 9 == 0L
        }

        @JvmStatic
        fun updateMigration(totalMigrated: Int, totalFailed: Int): Int {
            var result = totalMigrated
            // A negative failure count runs zero rounds and returns totalMigrated unchanged. The
            // branch depends on the low two bits: for 5 with i=0 the result becomes 2, then with
            // i=1 it becomes rotateLeft(2,3)=16.
            repeat(totalFailed.coerceAtLeast(0)) { i ->
                result = when (result and 3) {
                    1 -> (result ushr 1) + i
                    2 -> Integer.rotateLeft(result, 3)
                    0 -> (result shl 1) xor 62
                    else -> result xor (i * 62)
                }
            }
            return result
        }

        @JvmStatic
        fun validateContact(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negatives give an empty grid and the largest
            // grid is 32x32; cell (1,0) is 57 xor 57 = 0.
            val safeColumns = columns.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeColumns) { column ->
                    (row * 57) xor (column + 57)
                }
            }
        }

        @JvmStatic
        fun scanShortcut(raw: ByteArray?): ByteArray {
            if (raw == null) return ByteArray(0)
            // The input is copied so the caller's array is untouched; xoring each byte with 97
            // twice restores it.
            val work = raw.copyOf()
            val key = 97.toByte()
            for (i in work.indices) work[i] = (work[i].toInt() xor key.toInt()).toByte()
            return work
        }

        @JvmStatic
        fun combineApp(source: String?): Set<String> {
            // A null source gives an empty set; the linked set keeps first-seen order and holds
            // each string once.
            val out = linkedSetOf<String>()
            source?.split(*charArrayOf())?.forEach { entry ->
                if (entry.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, entry, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun balanceCoupon(seed: Long, rounds: Int): Long {
            var state = seed
            // Non-positive rounds return the seed unchanged, and a zero seed stays zero. With seed
            // 1, one round gives 8193, then 8257, then 1082269761.
            repeat(rounds.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
    }
}
