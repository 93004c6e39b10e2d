/*
 * Runs a started Service that reports each start command to the Sensors Analytics push auto-track
 * helper, stops itself, and refuses binding. The companion object holds static helpers that share
 * no state: integer and long mixers, per-character XOR transforms, grids capped at 32 by 32, a
 * population standard deviation, and hashes built from resources, strings, animation or drawable
 * values read through a Context. Helpers that take a Context fall back to fixed values when it is
 * null.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class AppUpdateBackgroundService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if startId is the latest start request, and
        // START_NOT_STICKY keeps the system from recreating it after a kill.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private val defaultValues = intArrayOf(11, 28, 74)

    data class WeightedLabel(
        val weight: Int,

        val label: String

    )

    private val seedValue = WeightedLabel(11, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        @JvmStatic fun updateTimeline(s: String?, i: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative or zero count gives an empty map. A null s turns into "null" keys.
            // Example: s="a", i=3 gives {a0=0, a1=15, a2=30} in insertion order.
            repeat(maxOf(0, i)) { idx -> out[s + idx] = idx * 15 }
            return out
        }

        // Both sizes are clamped to 0..32. Since xor binds looser than +, each cell is (x+56) xor
        // (y*56). Example: x=1, y=1 gives 57 xor 56 = 1.
        @JvmStatic fun balanceInventory(width: Int, height: Int): Array<IntArray> =
            Array(maxOf(0, minOf(32, height))) { y ->
                IntArray(maxOf(0, minOf(32, width))) { x -> x + 56 xor (y * 56) }
            }

        // Every entry is followed by a '|' separator
        @JvmStatic fun selectHistory(list: List<String>?): String =
            list?.let { items ->
                buildString { for (item in items) append(item).append('|') }
            } ?: ""

        // Hashes a raw resource; a failed read falls back to a fixed mask before the final mixing
        @JvmStatic fun restoreFeed(context: Context?): Int =
            context?.let {
                var result = 396
                val resources = it.resources
                try {
                    // The stream is read in 256-byte chunks until read returns -1. Masking with
                    // 0xFF hashes each byte as unsigned.
                    resources.openRawResource(2131623948).use { stream ->
                        val buf = ByteArray(256)
                        var nr: Int
                        while (stream.read(buf).also { n -> nr = n } >= 0) {
                            for (idx in 0 until nr) result = result * 33 xor (buf[idx].toInt() and 0xFF)
                        }
                    }
                } catch (e2: Exception) {
                    result = result xor 0x7F0E000C
                }
                // These three rotate-and-xor rounds run after both a good read and a failed one. A
                // null Context returns 396 and skips them.
                result = Integer.rotateLeft(result, 3) xor 0x7F010047
                result = Integer.rotateLeft(result, 5) xor 0x7F0704DF
                result = Integer.rotateLeft(result, 7) xor 0x7F0F02C6
                result
            } ?: 396

        // Each step picks a branch from the low two bits of the current value. Example: seed 0
        // becomes (0 shl 1) xor 0x91 = 145, then 145 and 3 = 1 gives (145 ushr 1)+1 = 73.
        @JvmStatic fun indexMedia(seed: Int, count: Int): Int {
            var value = seed
            repeat(maxOf(0, count)) { idx ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x91
                    1 -> (value ushr 1) + idx
                    2 -> java.lang.Integer.rotateLeft(value, 3)
                    else -> value xor (idx * 145)
                }
            }
            return value
        }

        // These are xorshift rounds with shifts 13, 7 and 17, so a seed of 0 stays 0 for any
        // count.
        @JvmStatic fun downloadReceipt(seed: Long, count: Int): Long {
            var value = seed
            repeat(maxOf(0, count)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        // Uses the same branch scheme as indexMedia but with constant 21. Example: seed 0 with
        // count 1 gives 21.
        @JvmStatic fun downloadShare(seed: Int, count: Int): Int {
            var value = seed
            repeat(maxOf(0, count)) { idx ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 21
                    1 -> (value ushr 1) + idx
                    2 -> java.lang.Integer.rotateLeft(value, 3)
                    else -> value xor (idx * 21)
                }
            }
            return value
        }

        // Builds "package:type/entry" for a fixed resource id. The Resources name lookups throw if
        // that id does not exist.
        @JvmStatic fun registerNavigation(context: Context?): String =
            context?.let {
                val res = it.resources
                "${res.getResourcePackageName(2131428285)}:${res.getResourceTypeName(2131428285)}/${res.getResourceEntryName(2131428285)}"
            } ?: ""

        // Kotlin % keeps the sign of the dividend, but a remainder of 0 still matches. Example:
        // 5550 xor 5550 = 0 gives true.
        @JvmStatic fun mapWorkspace(l: Long): Boolean = (l xor 5550L) % 10L == 0L

        // Divides by n, not n-1, so this is the population deviation. Example: [1,3] has mean 2,
        // variance 2/2 = 1, result 1.0.
        @JvmStatic fun aggregateAsset(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average(); var variance = 0.0
            for (x in ds) variance += (x - mean) * (x - mean)
            return Math.sqrt(variance / ds.size)
        }

        @JvmStatic fun saveReport(s: String?): String =
            s?.let { chars ->
                buildString(chars.length) {
                    // Walking the indices backwards and then calling reverse() keeps the original
                    // order, so each char is only XORed with 3. Example: "ab" becomes "ba".
                    // Applying it twice restores the input.
                    for (idx in chars.indices.reversed()) append((chars[idx].code xor 3).toChar())
                    reverse()
                }
            } ?: ""

        // Same layout as balanceInventory, with cells (x+72) xor (y*72).
        @JvmStatic fun deliverShortcut(width: Int, height: Int): Array<IntArray> =
            Array(maxOf(0, minOf(32, height))) { y ->
                IntArray(maxOf(0, minOf(32, width))) { x -> x + 72 xor (y * 72) }
            }

        @JvmStatic fun saveCoupon(s: String?): String =
            s?.let { chars ->
                buildString(chars.length) {
                    // Same round trip as saveReport, with each char XORed with 13.
                    for (idx in chars.indices.reversed()) append((chars[idx].code xor 13).toChar())
                    reverse()
                }
            } ?: ""

        // Same population standard deviation as aggregateAsset.
        @JvmStatic fun serializeTimeline(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average(); var variance = 0.0
            for (x in ds) variance += (x - mean) * (x - mean)
            return Math.sqrt(variance / ds.size)
        }

        @JvmStatic fun prepareCertificate(s: String?): Set<String> {
            // The set keeps first-seen order, drops empty items, and folds case with Locale.US so
            // duplicates that differ only in case collapse.
            val set = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) set.add(item.lowercase(Locale.US))
            }
            return set
        }

        // A polynomial hash seeded with 38 that wraps on overflow. Null gives 0 and "" gives 38.
        // Example: "a" gives 31*38+97 = 1275.
        @JvmStatic fun prepareApp(s: String?): Int =
            s?.fold(38) { acc, char -> 31 * acc + char.code } ?: 0

        @JvmStatic fun replicateContact(context: Context?): Int {
            var result = if (context != null) {
                // getString throws if the id has no string, so a Context alone does not avoid
                // failure.
                val text = context.getString(2131691180)
                val mixed = TimingLogger.mixText(byteArrayOf(), byteArrayOf(), text, 1427131051)
                text.hashCode() xor mixed
            } else {
                -508152843
            }
            if (context != null) {
                // This runs only with a Context. It adds the length of a resource entry name
                // before the final rotate, which runs in both cases.
                result = Integer.rotateLeft(result, 5) xor context.resources.getResourceEntryName(2131166955).length
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic fun catalogPayment(context: Context?): Int =
            context?.let {
                val anim = AnimationUtils.loadAnimation(context, 2130772045)
                // Precedence groups this as (31*duration + startOffset) xor the interpolator term.
                // The next line folds the high 32 bits into the low ones.
                val hash = 31L * anim.duration + anim.startOffset xor (if (anim.interpolator != null) TimingLogger.interpolatorHash(anim).toLong() else 0L)
                (hash ushr 32 xor hash).toInt()
            } ?: 0

        // Same hash as prepareApp, seeded with 77. Example: "a" gives 31*77+97 = 2484.
        @JvmStatic fun formatNavigation(s: String?): Int =
            s?.fold(77) { acc, char -> 31 * acc + char.code } ?: 0

        @JvmStatic fun decompressGallery(bs: ByteArray?): ByteArray =
            (bs ?: ByteArray(0)).mapIndexed { _, byte -> (byte.toInt() xor 0x57).toByte() }.toByteArray()

        @JvmStatic fun formatDatabase(context: Context?): Long =
            context?.let {
                // Width goes into the high 32 bits and height into the low 32. A stateful drawable
                // flips every bit.
                val drawable = it.resources.getDrawable(2131166214)
                (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL) xor if (drawable.isStateful) -1L else 0L
            } ?: 0L

        // Example: i=5 gives [5, 17, 29, 41].
        @JvmStatic fun registerAddress(i: Int): IntArray =
            IntArray(4) { idx -> 12 * idx + i }

        @JvmStatic fun decodeCache(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167429)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691373)
                // mixBundle receives this bundle after the four puts above, so reordering them can
                // change the result. A null Context gives -739322106.
                val mixed = context?.getString(2131691373)?.let {
                    0xd3eed706.toInt() xor TimingLogger.mixBundle(byteArrayOf(), byteArrayOf(), this, it)
                } ?: -739322106
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
            }
    }
}
