/*
 * A broadcast receiver whose onReceive hands each broadcast to the Sensors Data push auto-track
 * helper and then logs any non-null intent through TimingLogger. The companion object holds
 * @JvmStatic helpers that onReceive never calls: integer and string hashes, reversible byte and
 * character XOR transforms, bit-mixing loops, collection builders and lookups against the app's
 * resources. Each helper reads only its arguments and, when given a Context, that Context's
 * resources, so no call order is needed between them.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.TimingLogger
import unnamed.StringDecoder
import kotlin.math.sqrt

class DeviceIdleReceiver : BroadcastReceiver() {
    companion object {
        @JvmStatic
        fun aggregateEvent(level: Int, stage: Int): Array<IntArray> {
            // Rows come from stage and columns from level, each clamped to 0..32. Cell (row 1, col
            // 0) is (0+86) xor 86 = 0, and cell (0, 0) is 86.
            return Array(stage.coerceIn(0, 32)) {
                (0 until level.coerceIn(0, 32))
                    .map { i -> (i + 86) xor (it * 86)
                    }.toIntArray()
            }
        }

        @JvmStatic
        fun appendComment(entry: DoubleArray?): Double {
            // Both null and empty input return 0.0, which also avoids dividing by a zero size
            // below.
            if (entry == null || entry.isEmpty()) return 0.0
            val size = entry.average()
            // The fold total from TimingLogger.squaredDeviationSum, seeded with the mean, is
            // divided by the element count before taking its square root.
            val variance = entry.fold(0.0) { sum, element ->
                TimingLogger.squaredDeviationSum(element, size, sum)
            } / entry.size
            return sqrt(variance)
        }

        @JvmStatic
        fun appendShare(input: String?, amount: Int): Map<String, Int> {
            return mutableMapOf<String, Int>().apply {
                // A negative amount runs no iterations and returns an empty map. A null input
                // still yields keys such as "null0", because Kotlin's String?.plus renders null as
                // "null".
                for (i in 0 until amount.coerceAtLeast(0)) {
                    TimingLogger.putIndexed(i, 14, this, input + i.toString())
                }
            }
        }

        @JvmStatic
        fun balanceCollection(spend: String?): String {
            if (spend == null) return ""
            val builder = StringBuilder(spend.length)
            // Walks the string backwards, then reverses the result back into the original order
            for (index in spend.length - 1 downTo 0) {
                // XOR with 0x1d is its own inverse, so running a result through this method again
                // restores the input. For example, 'A' (0x41) becomes 0x5C.
                builder.append((spend[index].code xor 0x1d).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun collectAuth(authorize: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a zero test is unaffected. An input
            // of 0x1217a XORs to 0 and returns true.
            return (authorize xor 0x1217aL) % 5L == 0L
        }

        @JvmStatic
        fun compressTracking(path: String?): Set<String> {
            val combineFiles = mutableSetOf<String>()
            // A null path returns an empty set. Empty pieces are skipped, so they never reach
            // addEntry.
            path?.split(*CharArray(0))?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), lowered, combineFiles, lowered)
                }
            }
            return combineFiles
        }

        @JvmStatic
        fun decompressUser(sync: Int, snapshot: Int): Int {
            var restore = sync
            // A negative snapshot count runs no iterations and returns sync unchanged. Starting
            // from sync = 0, one step takes branch 0 and gives (0 shl 1) xor 0xCC = 204.
            repeat(snapshot.coerceAtLeast(0)) {
                restore = when (restore and 3) {
                    0 -> (restore shl 1) xor 0xCC
                    1 -> (restore ushr 1) + it
                    2 -> restore.rotateLeft(3)
                    else -> restore xor (it * 204)
                }
            }
            return restore
        }

        @JvmStatic
        fun deduplicateContact(purge: Long, drop: Int): Long {
            var cleanup = purge
            // Each round is an xorshift with shifts 13, 7 and 17. Because the right shift is ushr,
            // the sign bit is not smeared. A drop of 0 or less returns purge unchanged.
            repeat(drop.coerceAtLeast(0)) {
                cleanup = cleanup xor (cleanup shl 13)
                cleanup = cleanup xor (cleanup ushr 7)
                cleanup = cleanup xor (cleanup shl 17)
            }
            return cleanup
        }

        @JvmStatic
        fun extractSearch(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val resId = 2131428971
            // TimingLogger receives the package, type and entry names interleaved with ':' and
            // '/'. An id that does not exist makes the getResource*Name calls throw
            // Resources.NotFoundException.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(resId), ':',
                resources.getResourceTypeName(resId), '/',
                resources.getResourceEntryName(resId)
            )
        }

        @JvmStatic
        fun formatInbox(arguments: List<String>?): String {
            // A null list returns "", and an empty list also yields "" because the builder stays
            // empty.
            return arguments?.fold(StringBuilder()) {
                entry, element ->
                TimingLogger.appendSeparated(element, entry, '|')
                entry
            }
                ?.toString() ?: ""
        }

        @JvmStatic
        fun inspectLibrary(projection: Context?): Int {
            var position: Int
            if (projection != null) {
                val text = projection.getString(2131691269)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1422994039)
                position = text.hashCode() xor mixed
            } else {
                position = -508286295
            }
            // This second step runs only with a Context, so a null Context returns the seed
            // rotated left by 3.
            if (projection != null) {
                val entryName = projection.resources.getResourceEntryName(2131167402)
                position = position.rotateLeft(5) xor entryName.length
            }
            return position.rotateLeft(3)
        }

        @JvmStatic
        fun replicateMembership(benefit: Int): IntArray {
            // The result always has four entries spaced 12 apart, so benefit 5 gives [5, 17, 29,
            // 41]. Int overflow wraps silently.
            return (0 until 4).map { benefit + (it * 12) }.toIntArray()
        }

        @JvmStatic
        fun scheduleEditor(conflict: Context?): Int {
            var report = 97
            if (conflict != null) {
                val resources = conflict.resources
                try {
                    // use closes the stream even when a read throws. Any exception folds a
                    // constant into report instead of propagating.
                    resources.openRawResource(2131623952).use {
                        val candidate = ByteArray(256)
                        do {
                            val logger = it.read(candidate)
                            if (logger < 0) break
                            // Multiplication binds tighter than infix xor, and "and 255" treats
                            // the byte as unsigned. Starting from 97, a first byte of 1 gives 3201
                            // xor 1 = 3200.
                            repeat(logger) { roster -> report = report * 33 xor (candidate[roster].toInt() and 255) }
                        } while (true)
                    }
                } catch (exception: Exception) {
                    report = report xor 0x7f0e0010
                }
                report = 0x7f0f020a xor
                    (((report.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f0706af).rotateLeft(7))
            }
            return report
        }

        @JvmStatic
        fun serializeTheme(target: String?): Int {
            // This is a base-31 polynomial hash seeded with 51, so "ab" gives 51*31+97 = 1678,
            // then 1678*31+98 = 52116. Null returns 0 and an empty string returns 51.
            return target?.fold(51) { acc, element ->
                acc * 31 + element.code
            } ?: 0
        }

        @JvmStatic
        fun translateArchive(path: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167540)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690307)
                var hash = -739402657
                if (path != null) {
                    val label = path.getString(2131690307)
                    // TimingLogger.hashIntoBundle receives the Bundle under construction together
                    // with the label. Without a Context the seed is stored unchanged.
                    hash = -739402657 xor TimingLogger.hashIntoBundle(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            }
        }

        @JvmStatic
        fun writeDownload(export: ByteArray?): ByteArray {
            // XOR with 97 undoes itself, so a byte of 97 maps to 0 and back again. A null array
            // gives an empty array.
            return export?.map {
                (it.toInt() xor 97).toByte()
            }?.toByteArray() ?: byteArrayOf()
        }

    }

    interface Combiner

    class CombinerImpl : Combiner

    private val weights = intArrayOf(61, 15, 224)
    private val combiner: Combiner = CombinerImpl()
    override fun onReceive(context: Context?, intent: Intent?) {
        // The tracking helper runs before the null check, so it also sees null contexts and
        // intents.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = DeviceIdleReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }
}
