/*
 * An Android Service that reports each start command to the analytics SDK's PushAutoTrackHelper,
 * stops itself right away and does not allow binding. Its companion object holds stateless static
 * helpers, callable from Java, that work on strings, bytes, numbers and app resources. Most
 * helpers that take a nullable argument return a fixed fallback for null, such as 0, 0.0 or an
 * empty string, array or set. The resource-based helpers pass their intermediate values to
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InboxRefreshSchedulerService : Service() {

    private val weights = intArrayOf(39, 174, 42)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * The start is reported before stopSelf(startId), which stops the service only if startId is
     * the latest start request; START_NOT_STICKY keeps the system from recreating it after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        /**
         * This is a polynomial hash seeded with 39 and multiplied by 31, and it wraps on Int
         * overflow. Null gives 0, an empty string gives 39, and "A" gives 39*31+65 = 1274.
         */
        @JvmStatic
        fun checkCamera(s: String?): Int {
            return s?.fold(39) { acc, c -> acc * 31 + c.code } ?: 0
        }

        /**
         * XOR with 0x03 flips the two low bits of each byte, so applying it twice restores the
         * input; 0x41 becomes 0x42.
         */
        @JvmStatic
        fun observeStatus(bs: ByteArray?): ByteArray {
            return bs?.let { arr ->
                arr.map { (it xor 0x03.toByte()) }.toByteArray()
            } ?: ByteArray(0)
        }

        /**
         * Null or empty input returns 0.0 before the division by size; otherwise the result is the
         * square root of the accumulated sum over the count.
         */
        @JvmStatic
        fun uploadTimeline(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            var s = 0.0
            for (v in ds) {
                s = TimingLogger.addSquaredDeviation(v, m, s)
            }
            return sqrt(s / ds.size)
        }

        /**
         * For i = 5 this gives [5, 8, 11, 14].
         */
        @JvmStatic
        fun routeBilling(i: Int): IntArray = IntArray(4) { idx ->
            i + idx * 3
        }

        /**
         * A negative i becomes zero and gives an empty map. Keys are s + idx, so a null s gives
         * keys that start with "null".
         */
        @JvmStatic
        fun formatFile(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val n = max(0, i)
            repeat(n) { idx ->
                TimingLogger.putIndexed(idx, 18, m, s + idx)
            }
            return m
        }

        /**
         * This is the same fold as checkCamera but seeded with 70, so "A" gives 70*31+65 = 2235.
         */
        @JvmStatic
        fun routeCredential(s: String?): Int {
            return s?.fold(70) { acc, c -> acc * 31 + c.code } ?: 0
        }

        /**
         * A null list gives an empty string. A null element throws NullPointerException, and the
         * text built so far is discarded.
         */
        @JvmStatic
        fun evaluateTelemetry(list: List<String?>?): String {
            if (list == null) return ""
            var result = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(item, result, '|')
            }
            return result.toString()
        }

        /**
         * For i = 5 this gives [5, 11, 17, 23].
         */
        @JvmStatic
        fun syncResponse(i: Int): IntArray = IntArray(4) { idx ->
            i + idx * 6
        }

        /**
         * The characters are appended back to front and then reversed again, so the original order
         * is kept with each char XOR 0x16; "A" (65) becomes "W" (87).
         */
        @JvmStatic
        fun mapGallery(s: String?): String {
            return s?.let {
                var i = it.length - 1
                var result = StringBuilder(it.length)
                while (i >= 0) {
                    result.append((it[i--].code xor 0x16).toChar())
                }
                result.reverse().toString()
            } ?: ""
        }

        /**
         * Both sizes are clamped to 0..32. The result has i1 rows of i entries each, and entry
         * (row, j) is (row*72) xor (j+72).
         */
        @JvmStatic
        fun uploadUpload(i: Int, i1: Int): Array<IntArray?> {
            val r = max(0, min(32, i))
            val c = max(0, min(32, i1))
            return Array(c) { row ->
                IntArray(r) { j ->
                    (row * 72) xor (j + 72)
                }
            }
        }

        /**
         * Empty tokens are skipped, and each converted token goes through TimingLogger with
         * Locale.US. The LinkedHashSet keeps the order of first insertion.
         */
        @JvmStatic
        fun restoreTask(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.forEach { token ->
                if (token.length > 0) {
                    val locale = Locale.US
                    val enc = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), enc, set, enc)
                }
            }
            return set
        }

        /**
         * Kotlin's % keeps the dividend's sign, so negative values can still give 0; l = 0x1373B
         * gives true.
         */
        @JvmStatic
        fun compressCalendar(l: Long): Boolean {
            return ((l xor 0x1373BL) % 9L) == 0L
        }

        /**
         * One StringBuilder goes through three TimingLogger calls in order, and the last call's
         * result is returned.
         */
        @JvmStatic
        fun mergeLink(context: Context?): String {
            return context?.let { ctx ->
                val resources = ctx.getResources()
                val builder = StringBuilder()
                TimingLogger.appendResourceName(resources, 2131623945, builder, '/', 2131623945)
                TimingLogger.appendResourcePart(builder, ':', resources, R.drawable.xg30hn, '#')
                TimingLogger.finishWithString(ctx, 2131691468, builder)
            } ?: ""
        }

        @JvmStatic
        fun refreshApp(context: Context?): Int {
            return context?.let { ctx ->
                val resources = ctx.getResources()
                var checksum = 209
                try {
                    // use closes the stream even when reading throws.
                    resources.openRawResource(2131623946).use { ins ->
                        val buffer = ByteArray(256)
                        var read: Int
                        while (true) {
                            read = ins.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Masking with 0xFF treats bytes as unsigned. From 209, the byte
                                // 0x01 gives (209*33) xor 1 = 6896.
                                checksum = (buffer[i].toInt() and 0xFF) xor (checksum * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Unreadable resource: fold the resource id into the checksum instead
                    checksum = checksum xor 0x7f0e000a
                }
                // The checksum is mixed by three rotate-and-XOR rounds. If reading fails partway,
                // the bytes already read stay folded into it.
                0x7f0f0154 xor ((checksum.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070406).rotateLeft(7)
            } ?: 209
        }

        /**
         * This computes the same value as uploadTimeline.
         */
        @JvmStatic
        fun observePlaylist(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            var s = 0.0
            for (v in ds) {
                s = TimingLogger.addSquaredDeviation(v, m, s)
            }
            return sqrt(s / ds.size)
        }

        /**
         * The low two bits of the state choose each step's rule. With value 0, step 0 gives 0 xor
         * 0x5D = 93; since 93 and 3 is 1, step 1 gives (93 ushr 1)+1 = 47.
         */
        @JvmStatic
        fun collectUpload(value: Int, count: Int): Int {
            var state = value
            val n = max(0, count)
            repeat(n) { i ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0x5D
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 93)
                }
            }
            return state
        }

        /**
         * The package, type and entry names all come from the same id, and a missing id makes each
         * lookup throw.
         */
        @JvmStatic
        fun validateConfig(context: Context?): String {
            return context?.let { ctx ->
                val resources = ctx.getResources()
                TimingLogger.joinResourceName(
                    resources.getResourcePackageName(2131429205),
                    ':',
                    resources.getResourceTypeName(2131429205),
                    '/',
                    resources.getResourceEntryName(2131429205)
                )
            } ?: ""
        }

        // Applies xorshift rounds to the seed
        @JvmStatic
        fun partitionStatus(l: Long, i: Int): Long {
            // A negative i leaves l unchanged. With l = 1 and i = 1, the steps give 8193, 8257 and
            // 1082269761.
            var seed = l
            val n = max(0, i)
            repeat(n) {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
            }
            return seed
        }

        /**
         * Without a context the final hash stays -738303026. With one, TimingLogger's result is
         * XORed with 0xD3FE63CE truncated to Int.
         */
        @JvmStatic
        fun selectShare(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166671)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691468)
            var hash = -738303026
            if (context != null) {
                val label = context.getString(2131691468)
                hash = 0xD3FE63CE.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        /**
         * This behaves like evaluateTelemetry.
         */
        @JvmStatic
        fun replicateQueue(list: List<String?>?): String {
            if (list == null) return ""
            var result = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(item, result, '|')
            }
            return result.toString()
        }

        /**
         * Without a context only the final rotateLeft(3) applies to -508225689. With one, the
         * entry name's length is folded in after rotateLeft(5).
         */
        @JvmStatic
        fun allocateLibrary(context: Context?): Int {
            var hash = if (context != null) {
                val label = context.getString(2131690345)
                label.hashCode() xor TimingLogger.hashString(byteArrayOf(), byteArrayOf(), label, 1424872825)
            } else {
                -508225689
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166347)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }
    }
}
