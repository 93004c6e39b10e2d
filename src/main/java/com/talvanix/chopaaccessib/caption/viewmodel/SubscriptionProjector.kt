/*
 * Bundles stateless helpers that mix integers, hash strings and resource data, reshape strings and
 * byte arrays, and compute a spread of doubles. Every companion function takes its input as
 * arguments, keeps no shared state and can be called in any order; the Context-taking ones read
 * resources or animations and return a fallback when the context is null. The instance side holds
 * fixed fields, and describe reports two of them.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class SubscriptionProjector {

    private val combiner: Combiner = CombinerImpl()

    private val seedValues: IntArray = intArrayOf(51, 93, 238)

    private val revision: Long = 92311L

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    interface Combiner

    class CombinerImpl : Combiner

    companion object {
        /** Applies the given number of xorshift rounds to the seed. */
        @JvmStatic
        fun bindStatus(seed: Long, steps: Int): Long {
            // With steps at zero or below the seed comes back unchanged, and a zero seed stays
            // zero for any count; seed 1 with one step gives 8193, then 8257, then 1082269761.
            var projected = seed
            var routeCursor = 1
            while (routeCursor <= steps) {
                projected = projected xor (projected shl 13)
                projected = projected xor (projected ushr 7)
                projected = projected xor (projected shl 17)
                routeCursor++
            }
            return projected
        }

        @JvmStatic
        fun checkTelemetry(items: List<String?>?): String {
            // A null list yields an empty string, while a null element inside the list throws
            // instead of being skipped.
            if (items == null) return ""
            val output = StringBuilder()
            for (item in items) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // Each element goes to TimingLogger.appendSeparated with the shared builder and a
                // '|' character; observeFile below runs the same steps.
                TimingLogger.appendSeparated(item, output, '|')
            }
            return output.toString()
        }

        @JvmStatic
        fun assembleDelivery(prefix: String?, count: Int): Map<String, Int> {
            val aggregated = mutableMapOf<String, Int>()
            // A count at zero or below returns an empty map; otherwise the keys passed on are
            // prefix plus index, such as "a0" and "a1", and a null prefix gives "null0".
            var index = 0
            while (index < count) {
                TimingLogger.putIndexed(index, 12, aggregated, prefix + index)
                index++
            }
            return aggregated
        }

        @JvmStatic
        fun observeFile(items: List<String?>?): String {
            if (items == null) return ""
            val output = StringBuilder()
            for (item in items) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendSeparated(item, output, '|')
            }
            return output.toString()
        }

        @JvmStatic
        fun balanceProfile(context: Context?): Long {
            if (context == null) return 0L
            val digest = context.resources.getDrawable(R.drawable.xg_5sc)
            val width = digest.intrinsicWidth.toLong()
            val height = digest.intrinsicHeight.toLong()
            // Width fills the upper 32 bits and height the lower 32; a 24 by 24 drawable gives
            // 103079215128.
            var defaultHash = (width shl 32) xor (height and 0xFFFFFFFFL)
            if (digest.isStateful) {
                // Stateful drawables get every bit inverted, so the same size yields two distinct
                // values.
                defaultHash = defaultHash xor -1L
            }
            return defaultHash
        }

        @JvmStatic
        fun prepareContact(base: Int): IntArray {
            val output = IntArray(4)
            var slot = 0
            while (slot < 4) {
                // Slots step by 7 from base, so base 5 gives 5, 12, 19, 26; parseLibrary does the
                // same with a step of 6, giving 5, 11, 17, 23.
                output[slot] = slot * 7 + base
                slot++
            }
            return output
        }

        @JvmStatic
        fun downloadTimeline(text: String?): Int {
            if (text == null) return 0
            var defaultHash = 93
            var cursor = 0
            while (cursor < text.length) {
                val pixel = text[cursor]
                // A polynomial string hash seeded with 93 that wraps on overflow; "" returns 93
                // and "A" returns 31*93+65 = 2948.
                defaultHash = (31 * defaultHash) + pixel.code
                cursor++
            }
            return defaultHash
        }

        @JvmStatic
        fun calculateTheme(text: String?): Set<String> {
            val output = mutableSetOf<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    // Empty parts are dropped; each non-empty part is passed to
                    // TimingLogger.normalizeCase with Locale.US, and the result is handed to
                    // TimingLogger.addChecked along with the output set.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                    }
                }
            }
            return output
        }

        @JvmStatic
        fun enqueueExport(value: Long): Boolean {
            val projected = value xor 14819L
            // Kotlin's remainder keeps the sign of the dividend, so only an exact multiple of 5
            // passes; 0 maps to 14819 and fails, while 14819 maps to 0 and passes.
            return (projected % 5L) == 0L
        }

        @JvmStatic
        fun storeBackup(value: Int, rounds: Int): Int {
            var output = value
            var cursor = 0
            while (cursor < rounds) {
                // The low two bits of the running value pick the step for each round; value 4 with
                // one round takes branch 0 and gives 8 xor 224 = 232, and rounds at zero or below
                // return value unchanged.
                when (output and 3) {
                    0 -> output = (output shl 1) xor 0xE0.toInt()
                    1 -> output = (output ushr 1) + cursor
                    2 -> output = Integer.rotateLeft(output, 3)
                    else -> output = output xor (cursor * 224)
                }
                cursor++
            }
            return output
        }

        @JvmStatic
        fun inspectSearch(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left as it was; applying the function
            // twice restores the input, and 0x41 becomes 0x3E.
            val snapshot = bytes.copyOf()
            var idx = 0
            while (idx < snapshot.size) {
                val cipherByte = 0x7F.toByte()
                snapshot[idx] = (snapshot[idx].toInt() xor cipherByte.toInt()).toByte()
                idx++
            }
            return snapshot
        }

        @JvmStatic
        fun deliverExport(value: Int, rounds: Int): Int {
            var output = value
            var cursor = 0
            while (cursor < rounds) {
                // Same four-way round as storeBackup, but with 0x84 and 132 as constants; value 4
                // with one round gives 8 xor 132 = 140.
                when (output and 3) {
                    0 -> output = (output shl 1) xor 0x84.toInt()
                    1 -> output = (output ushr 1) + cursor
                    2 -> output = Integer.rotateLeft(output, 3)
                    else -> output = output xor (cursor * 132)
                }
                cursor++
            }
            return output
        }

        @JvmStatic
        fun serializeProduct(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var variance = 0.0
            for (item in values) {
                val deviation = item - average
                variance += deviation * deviation
            }
            // Population standard deviation, dividing by n; [2, 4] gives a mean of 3, a squared
            // sum of 2 and a result of 1. joinChannel computes the same value.
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun joinChannel(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var variance = 0.0
            for (item in values) {
                val deviation = item - average
                variance += deviation * deviation
            }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun groupContent(context: Context?): Int {
            // Without a context the value starts from a fixed constant and only receives the final
            // rotation.
            var projected = if (context != null) {
                val caption = context.getString(2131690638)
                val mixed = TimingLogger.mixStringSeed(byteArrayOf(), byteArrayOf(), caption, 1423763862)
                caption.hashCode() xor mixed
            } else {
                -508261462
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.xg0wgc)
                // Rotating before folding in the entry-name length makes the result depend on the
                // order of the two steps.
                projected = Integer.rotateLeft(projected, 5) xor entryName.length
            }
            return Integer.rotateLeft(projected, 3)
        }

        @JvmStatic
        fun parseContent(text: String?): Int {
            if (text == null) return 0
            var defaultHash = 40
            var cursor = 0
            while (cursor < text.length) {
                val pixel = text[cursor]
                defaultHash = (31 * defaultHash) + pixel.code
                cursor++
            }
            return defaultHash
        }

        @JvmStatic
        fun normalizeNotification(context: Context?): Int {
            var digest = 237
            if (context != null) {
                val resources = context.resources
                try {
                    // The stream is read in 256-byte chunks until read returns a negative count;
                    // each byte updates digest = byte xor (digest * 33), so a single 0x01 turns
                    // 237 into 7820.
                    resources.openRawResource(2131623946).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val length = stream.read(buffer)
                            if (length < 0) break
                            var offset = 0
                            while (offset < length) {
                                val pixel = buffer[offset].toInt() and 0xFF
                                digest = pixel xor (digest * 33)
                                offset++
                            }
                        }
                    }
                } catch (cause: Exception) {
                    // Fold a fixed marker into the hash when the raw resource cannot be read
                    digest = digest xor 0x7F0E000A
                }
                // The rotate-and-xor chain runs after either a full read or a failure, so a stream
                // that fails partway keeps its partial digest, xors in the marker and is then
                // mixed; a null context returns 237 untouched.
                digest = 0x7F0F06B9 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(digest, 3) xor 0x7F01004C, 5) xor 0x7F07061F,
                    7
                )
            }
            return digest
        }

        @JvmStatic
        fun deduplicateAsset(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val resourceId = 2131429031
            // Each of these lookups throws Resources.NotFoundException for an id the resources do
            // not contain; the result has the form package:type/entry.
            val packageName = resources.getResourcePackageName(resourceId)
            val typeName = resources.getResourceTypeName(resourceId)
            val entryName = resources.getResourceEntryName(resourceId)
            return "$packageName:$typeName/$entryName"
        }

        @JvmStatic
        fun registerAsset(context: Context?): Int {
            if (context == null) return 0
            val binding = AnimationUtils.loadAnimation(context, 2130772043)
            // Duration 300 with offset 0 gives 9300 before any interpolator hash is folded in.
            val digest = binding.duration * 31L + binding.startOffset
            val stitched = if (binding.interpolator != null) {
                digest xor TimingLogger.interpolatorHash(binding).toLong()
            } else {
                digest
            }
            // Xoring the upper 32 bits into the lower ones keeps the high half of the long in the
            // Int result.
            return (stitched xor (stitched ushr 32)).toInt()
        }

        @JvmStatic
        fun deduplicateTelemetry(context: Context?): Bundle {
            val mutations = Bundle()
            mutations.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            mutations.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            mutations.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166671)
            mutations.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689994)
            // Used as the stored value when no context is given.
            var packedTrafficBinding = -740480807
            if (context != null) {
                val summaryLabel = context.getString(2131689994)
                packedTrafficBinding = 0xD3DD28D9.toInt() xor
                    // The mix sees only the four entries already put, because the final entry is
                    // added after it.
                    TimingLogger.mixBundleString(byteArrayOf(), byteArrayOf(), mutations, summaryLabel)
            }
            mutations.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), packedTrafficBinding)
            return mutations
        }

        @JvmStatic
        fun parseLibrary(base: Int): IntArray {
            val output = IntArray(4)
            var slot = 0
            while (slot < 4) {
                output[slot] = slot * 6 + base
                slot++
            }
            return output
        }

        @JvmStatic
        fun connectUpload(width: Int, height: Int): Array<IntArray?> {
            // Both sides are clamped to 0..32, so negative sizes give an empty array, and every
            // row is filled even though the type allows null.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            val output: Array<IntArray?> = Array(safeHeight) { null }
            var rowCursor = 0
            while (rowCursor < safeHeight) {
                val current = IntArray(safeWidth)
                var columnCursor = 0
                while (columnCursor < safeWidth) {
                    // Cell (0,0) holds 0 xor 43 = 43, and cell (1,0) holds 43 xor 43 = 0.
                    current[columnCursor] = (rowCursor * 43) xor (columnCursor + 43)
                    columnCursor++
                }
                output[rowCursor] = current
                rowCursor++
            }
            return output
        }

        @JvmStatic
        fun checkExport(text: String?): String {
            if (text == null) return ""
            val output = StringBuilder(text.length)
            var index = text.length - 1
            while (index >= 0) {
                // Characters are appended back to front and then reversed, so the output keeps the
                // input's order with each code xored by 0x09; 'a' (97) becomes 'h' (104), and
                // applying it twice restores the text.
                output.append((text[index].code xor 0x09).toChar())
                index--
            }
            return output.reverse().toString()
        }
    }

    fun describe(): String {
        // Joins the marker and the revision with a colon, ending in ":92311".
        return "$marker:$revision"
    }
}
