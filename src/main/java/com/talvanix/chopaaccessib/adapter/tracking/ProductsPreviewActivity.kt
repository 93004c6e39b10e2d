/*
 * Defines an Activity that sets up its window and forwards new intents to a push tracking helper,
 * plus a set of static helpers for callers elsewhere in the program. The helpers are independent
 * pure functions over their arguments: hashes built from resources or strings, XOR byte and
 * character transforms, xorshift loops, set, map and string builders, a small grid and a spread
 * statistic. Several of them hand their actual work to PerfLogger, so their exact output depends
 * on that class. None of them shares state with the Activity instance or with each other, so they
 * can be called in any order.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.PerfLogger
import unnamed.StringDecoder

/**
 * Lays out its window in onCreate and forwards each new intent to a push tracking helper.
 */
class ProductsPreviewActivity : Activity() {

    private val weights = intArrayOf(78, 168, 255)
    private val combiner: Combiner = CombinerImpl()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429227)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772040
        // The token returned here is not kept; the call is made only for whatever
        // PerfLogger.buildToken does with the context.
        writeToken(this)
    }

    companion object {
        @JvmStatic
        fun writeToken(context: Context?): String = PerfLogger.buildToken(context)

        @JvmStatic
        fun measureAddress(context: Context?): Int {
            // A null context returns the seed as is, skipping the three rounds of final mixing
            // below.
            if (context == null) return 326
            var hash = 326
            val resources = context.resources
            // Hash the raw resource; if it cannot be read, mix in a fixed mask instead
            try {
                // use closes the stream even when a read throws, so the catch below never leaves
                // it open.
                resources.openRawResource(2131623945).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        for (i in 0 until read) {
                            // Multiply-by-33 then XOR with the unsigned byte value; Int overflow
                            // wraps silently, so long resources still give a defined result.
                            hash = hash * 33 xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (error: Exception) {
                hash = hash xor 0x7F0E0009
            }
            hash = Integer.rotateLeft(hash, 3) xor 0x7F010046
            hash = Integer.rotateLeft(hash, 5) xor 0x7F0703F2
            hash = Integer.rotateLeft(hash, 7) xor 0x7F0F00DB
            return hash
        }

        @JvmStatic
        fun inspectFeedback(context: Context?): Int {
            // With a context, the string's hashCode is combined with PerfLogger's seeded hash;
            // without one, a fixed constant stands in and the resource-name step below is skipped.
            var hash = context?.let { ctx ->
                val value = ctx.getString(2131689747)
                value.hashCode() xor PerfLogger.seededHash(byteArrayOf(), byteArrayOf(), value, 1426235647)
            } ?: -508181727
            context?.let {
                val entry = it.resources.getResourceEntryName(2131167670)
                // Only the entry name's length is mixed in, so any two entry names of the same
                // length give the same result here.
                hash = Integer.rotateLeft(hash, 5) xor entry.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun observePreview(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167693)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690115)
            // This runs after the four entries above are already in the bundle, so bundleHash sees
            // them; a null context stores the bare constant instead.
            val textHash = context?.let {
                val value = it.getString(2131690115)
                PerfLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, value) xor -737442002
            } ?: -737442002
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), textHash)
            return bundle
        }

        @JvmStatic
        fun rebuildConfig(context: Context?): String {
            // Returns an empty string for a null context; otherwise PerfLogger appends a resource
            // name, then a resource entry, then a string resource, in that order, into one
            // builder.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            PerfLogger.appendResourceName(resources, R.raw.oq, builder, '/', R.raw.oq)
            PerfLogger.appendResourceEntry(builder, ':', resources, 2131167100, '#')
            return PerfLogger.appendStringAndBuild(context, 2131689747, builder)
        }

        @JvmStatic
        fun observeDashboard(base: Long, offset: Int): Long {
            var pivot = base
            val guard = kotlin.math.max(0, offset)
            // One xorshift step per round: shift left 13, right 7 (unsigned), left 17. A negative
            // offset means zero rounds and returns base unchanged, and a base of 0 stays 0.
            repeat(guard) {
                pivot = pivot xor (pivot shl 13)
                pivot = pivot xor (pivot ushr 7)
                pivot = pivot xor (pivot shl 17)
            }
            return pivot
        }

        @JvmStatic
        fun syncAddress(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            // The reverse-order append and the final reverse cancel out, so the result is each
            // character XOR 0x1A in its original order. For example 'a' (0x61) becomes '{' (0x7B),
            // and applying the method twice restores the input.
            for (i in value.length - 1 downTo 0) {
                builder.append((value[i].code xor 0x1A).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun observeAccount(value: String?): Int {
            if (value == null) return 0
            var hash = 92
            // Polynomial hash seeded with 92 that wraps on overflow. For "A": 92 * 31 + 65 = 2917.
            // An empty string returns 92.
            value.forEach { hash = hash * 31 + it.code }
            return hash
        }

        @JvmStatic
        fun scanVoucher(artifact: String?): Set<String> {
            // A linked set keeps first-seen order and drops duplicate normalized items. Empty
            // pieces are skipped, and a null artifact yields an empty set.
            val set = linkedSetOf<String>()
            artifact?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    val normalized =
                        PerfLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                    PerfLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun encryptAutomation(artifact: String?): Set<String> {
            val set = linkedSetOf<String>()
            artifact?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    val normalized =
                        PerfLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                    PerfLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun scheduleDashboard(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so only an exact multiple of 9 after the
            // XOR passes. For example 0x7BD XOR 0x7BD = 0 gives true.
            return (value xor 0x7BDL) % 9 == 0L
        }

        @JvmStatic
        fun copyVoucher(value: Long): Boolean {
            return (value xor 0x3835L) % 9 == 0L
        }

        @JvmStatic
        fun createEditor(secret: ByteArray?): ByteArray {
            // XORs each byte with 0x41, and a null input gives an empty array. For example 0x41
            // becomes 0x00, and applying the method twice returns the original bytes.
            return (secret ?: ByteArray(0)).map { (it.toInt() xor 0x41).toByte() }.toByteArray()
        }

        @JvmStatic
        fun formatInvoice(secret: ByteArray?): ByteArray {
            return (secret ?: ByteArray(0)).map { (it.toInt() xor 0x37).toByte() }.toByteArray()
        }

        @JvmStatic
        fun dispatchBilling(fallbackKeep: List<String>?): String {
            // Null gives an empty string; how the '|' separators are placed between items is up to
            // PerfLogger.appendWithSeparator.
            if (fallbackKeep == null) return ""
            val builder = StringBuilder()
            fallbackKeep.forEach {
                PerfLogger.appendWithSeparator(it, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun deliverGallery(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid. Rows come
            // from height, columns from width.
            val safeW = kotlin.math.max(0, kotlin.math.min(32, width))
            val safeH = kotlin.math.max(0, kotlin.math.min(32, height))
            // For example at y=1, x=0: 71 XOR 71 = 0. At y=0, x=1: 0 XOR 72 = 72.
            return Array(safeH) { y -> IntArray(safeW) { x -> (y * 0x47) xor (x + 0x47) } }
        }

        @JvmStatic
        fun transformClipboard(values: DoubleArray?): Double {
            // An early return avoids dividing by zero on an empty array.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            // The accumulator starts at 0.0 and is threaded through PerfLogger for each value; the
            // result is the square root of the accumulator divided by the count.
            values.forEach { acc = PerfLogger.addSquaredDeviation(it, mean, acc) }
            return kotlin.math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun sortHistory(scope: String?, entries: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val count = kotlin.math.max(0, entries)
            repeat(count) { idx ->
                PerfLogger.putIndexedEntry(idx, 13, map, scope + idx)
            }
            return map
        }

        @JvmStatic
        fun prepareChannel(scope: String?, entries: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val count = kotlin.math.max(0, entries)
            repeat(count) { idx ->
                PerfLogger.putIndexedEntry(idx, 15, map, scope + idx)
            }
            return map
        }

        @JvmStatic
        fun measureOrder(sample: Int, combinerCount: Int): Int {
            var value = sample
            val loops = kotlin.math.max(0, combinerCount)
            repeat(loops) { idx ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0xDD
                    1 -> value.ushr(1) + idx
                    2 -> value.rotateLeft(3)
                    else -> value xor (idx * 0xDD)
                }
            }
            return value
        }

        @JvmStatic
        fun routeTelemetry(base: Int): IntArray {
            // Four values spaced 12 apart: base 5 gives [5, 17, 29, 41]. Overflow wraps.
            val combiner = IntArray(4) { index -> base + (index * 12) }
            return combiner
        }

        @JvmStatic
        fun groupCheckout(target: Long, bins: Int): Long {
            var value = target
            val loops = kotlin.math.max(0, bins)
            // The same xorshift rounds as observeDashboard, counted by bins; a negative count
            // returns target unchanged.
            repeat(loops) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun allocateWeb(context: Context?): IntArray {
            // Always returns an empty array whatever the context is.
            val indices = intArrayOf()
            indices.sort()
            return indices
        }

        @JvmStatic
        fun measureCheckout(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                builder.append((value[i].code xor 0x1A).toChar())
            }
            return builder.reverse().toString()
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The parent call runs first, then the intent, which may be null, is handed to the
        // tracking helper along with this Activity.
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Declares no members; the Activity's combiner field holds the private implementation below.
     */
    interface Combiner

    private class CombinerImpl : Combiner
}
