/*
 * Hosts one screen, inflating layout skec and passing each new intent to the Sensors Analytics
 * push helper, while its companion offers static helpers that hold no fields and can be called in
 * any order. The helpers build resource-name strings and bundles, apply self-inverting XOR
 * transforms, mix integers with xorshift and bit rotations, fill small clamped grids, split text
 * into ordered sets and compute a standard deviation. Helpers taking a nullable Context return a
 * fixed fallback when it is null instead of reading resources.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

public class BookmarksPreviewActivity : Activity() {
    private val defaultValues = intArrayOf(13, 132, 210)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the same layout whose full resource name verifyAccount builds.
        setContentView(R.layout.skec)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772042

        // Called with the activity itself, so the null-context branch is not taken here; the
        // returned string is not kept.
        verifyAccount(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the analytics SDK sees the intent that brought the running activity
        // forward.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /** Returns "package:type/entry" of the screen's layout resource. */
        @JvmStatic
        fun verifyAccount(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val layoutId = R.layout.skec
            // For example com.talvanix.chopaaccessib:layout/skec, built from the three Resources
            // lookups on one id.
            return "${resources.getResourcePackageName(layoutId)}:${resources.getResourceTypeName(layoutId)}/${resources.getResourceEntryName(layoutId)}"
        }

        @JvmStatic
        fun updateFulfillment(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The three TimingLogger calls share one builder, so their order sets the order of the
            // pieces in the result.
            TimingLogger.appendResourcePath(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendResourceSuffix(builder, ':', resources, 2131167284, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691099, builder)
        }

        @JvmStatic
        fun foldCredential(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167057)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690383)
            // Fallback used only when context is null; otherwise the value comes from the string
            // resource.
            var hash = -738366314
            if (context != null) {
                val label = context.getString(2131690383)
                // 0xd3fd6c96 is a Long literal, and toInt keeps its low 32 bits as a negative Int
                // before the XOR.
                hash = 0xd3fd6c96.toInt() xor
                    TimingLogger.putStringHashed(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        /** XORs every character with 0x1b, keeping the original order. */
        @JvmStatic
        fun compareCache(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            // Appends back to front and then reverses, so the net order is unchanged; XOR with
            // 0x1b undoes itself, so two calls restore the input, e.g. 'A' (0x41) becomes 'Z'
            // (0x5a).
            for (index in value.length - 1 downTo 0) {
                builder.append((value[index].code xor 0x1b).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun parseShipment(seed: Int): IntArray = IntArray(4) { seed + it * 7 }

        /** Runs the given number of xorshift rounds on the seed. */
        @JvmStatic
        fun validateHistory(seed: Long, rounds: Int): Long {
            var x = seed
            // Negative rounds count as zero and return the seed unchanged; a seed of 0 stays 0 for
            // any round count.
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun assembleShortcut(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so the grid has at most 32 by 32 cells and negative
            // sizes give an empty array.
            val safeWidth = max(0, min(32, width))
            val safeHeight = max(0, min(32, height))
            val rows = Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 7) xor (y * 7) }
            }
            return rows
        }

        @JvmStatic
        fun evaluateEvent(seed: Int, rounds: Int): Int {
            var state = seed
            val steps = max(0, rounds)
            repeat(steps) { step ->
                val mode = state and 3
                state = when (mode) {
                    0 -> (state shl 1) xor 0x8c
                    1 -> (state ushr 1) + step
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (step * 140)
                }
            }
            return state
        }

        @JvmStatic
        fun routeStatus(context: Context?): Int {
            var state: Int
            if (context != null) {
                val text = context.getString(2131690525)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1422429963)
                // Combines the text's own hashCode with the TimingLogger mix of the same text.
                state = text.hashCode() xor mixed
            } else {
                // With a null context the result is this constant rotated left by 3.
                state = -508304491
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xg30hn)
                // The entry name is xg30hn, so its length adds 6 to the mix.
                state = Integer.rotateLeft(state, 5) xor entryName.length
            }
            return Integer.rotateLeft(state, 3)
        }

        /** Returns a copy of the data with every byte XORed with 0x61. */
        @JvmStatic
        fun deduplicateResponse(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy so the caller's array is left unchanged; XOR with 0x61 undoes
            // itself, e.g. 0x41 becomes 0x20 and back.
            val copy = data.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x61).toByte()
            }
            return copy
        }

        @JvmStatic
        fun encodeBookmark(input: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops repeated normalized parts.
            val set = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    // Empty parts are skipped so they never reach the set.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun encodeClipboard(tag: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A limit of zero or less gives an empty map.
            val safe = max(0, limit)
            for (index in 0 until safe) {
                // Keys are tag followed by the index; a null tag becomes the text "null", giving
                // null0, null1 and so on.
                TimingLogger.putIndexed(index, 15, map, tag + index)
            }
            return map
        }

        @JvmStatic
        fun sortImage(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // A single null element throws and discards the partly built text.
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        /** Population standard deviation of the values, 0.0 for null or empty input. */
        @JvmStatic
        fun serializeProduct(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null && values.isNotEmpty()) {
                val average = values.average()
                var sum = 0.0
                for (value in values) {
                    sum = TimingLogger.addSquaredDeviation(value, average, sum)
                }
                // Divides by the count, not count minus one, e.g. [2, 4] averages 3 with squared
                // deviations summing to 2, giving sqrt(2 / 2) = 1.
                result = sqrt(sum / values.size)
            }
            return result
        }

        @JvmStatic
        fun foldVoucher(value: Long): Boolean = (value xor 0xc4f4L) % 8L == 0L

        @JvmStatic
        fun foldTelemetry(input: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        /** Hashes a raw resource and mixes in fixed resource ids; falls back on read errors. */
        @JvmStatic
        fun reconcileStorage(context: Context?): Int {
            // A null context returns 449 unchanged.
            var hash = 449
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream even when a read throws.
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Bytes are read as unsigned 0..255, e.g. hash 449 and byte 0x01
                                // give 14817 xor 1 = 14816; Int overflow wraps.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A read error keeps the partial hash and still goes through the final mix
                    // below.
                    hash = hash xor 0x7f0e0012
                }
                hash = 0x7f0f04a8 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010049, 5) xor 0x7f070526,
                    7
                )
            }
            return hash
        }

        /** Runs the given number of xorshift rounds on the seed. */
        @JvmStatic
        fun writeStatus(seed: Long, rounds: Int): Long {
            var x = seed
            // Same xorshift steps as validateHistory, so both return equal results for equal
            // arguments.
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun assembleReport(width: Int, height: Int): Array<IntArray> {
            val safeWidth = max(0, min(32, width))
            val safeHeight = max(0, min(32, height))
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 49) xor (x + 49) }
            }
        }

        @JvmStatic
        fun calculateComment(value: String?): Int {
            if (value == null) return 0
            // Same 31-multiplier loop as String.hashCode but seeded with 35, so "" gives 35 and
            // "a" gives 35 * 31 + 97 = 1182; overflow wraps.
            var hash = 35
            for (ch in value) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        /** XORs every character with 3, keeping the original order. */
        @JvmStatic
        fun updateBackup(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                // XOR with 3 undoes itself, e.g. 'a' becomes 'b' and back.
                builder.append((value[index].code xor 3).toChar())
            }
            return builder.reverse().toString()
        }
    }
}
