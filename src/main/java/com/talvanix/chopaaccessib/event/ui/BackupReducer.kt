/*
 * Holds stateless helpers that turn resources, strings, numbers and arrays into hashes, bit-mixed
 * integers, grids, maps and formatted strings. The companion functions share no state and can be
 * called in any order. Null input or a negative count gives an empty or seed result, or a count
 * clamped to zero. Several helpers pass their work to StringDecoder and TimingLogger and return
 * what those give back.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class BackupReducer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 53_644L
    private val stateTable = intArrayOf(
        32,
        164,
        115)

    /**
     * The result is the marker text followed by ":53644".
     */
    fun describe(): String {
        return marker + ":" + revision.toString()
    }

    companion object {
        // Hashes the bytes of a raw resource; if it cannot be read, its resource id is mixed in instead
        @JvmStatic
        fun appendSubscription(context: Context?): Int {
            // When the context is null, the seed 218 is returned without the final mixing.
            var seed = 218
            if (context == null) {
                return seed
            }
            val resources = context.resources
            var fallback = false
            try {
                resources.openRawResource(R.raw.lottie_1).use { stream ->
                    val bytes = ByteArray(256)
                    // Reads in 256-byte chunks until read returns -1. Only the first count bytes
                    // of each chunk are used, so stale bytes left from an earlier chunk never
                    // reach the hash.
                    while (true) {
                        val count = stream.read(bytes)
                        if (count < 0) {
                            break
                        }
                        for (index in 0 until count) {
                            // Multiplies by 33, then XORs with the unsigned byte. Masking with 255
                            // keeps negative bytes in 0..255, and Int overflow wraps silently.
                            seed = (seed * 33) xor (bytes[index].toInt() and 255)
                        }
                    }
                }
            } catch (throwable: Exception) {
                // Any Exception while opening or reading sets the flag. The seed keeps whatever
                // bytes were mixed in before the failure.
                fallback = true
            }
            if (fallback) {
                seed = seed xor 0x7F0E0009
            }
            return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(seed, 3) xor 0x7F01004D, 5) xor 0x7F0707ED, 7) xor 0x7F0F0283
        }

        @JvmStatic
        fun archiveReader(text: String?): Int {
            // Null gives 0 and an empty string gives 93. For "a" the result is 93*31+97 = 2980.
            if (text == null) return 0
            var hash = 93
            text.forEach { hash = hash * 31 + it.code }
            return hash
        }

        @JvmStatic
        fun balanceSubscription(namespace: String?, size: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            // A negative size is clamped to 0, which gives an empty map. Keys are the namespace
            // followed by the index, so a null namespace gives "null0", "null1", and so on.
            repeat(maxOf(0, size)) { index -> TimingLogger.putEntry(index, 6, map, namespace + index) }
            return map
        }

        @JvmStatic
        fun bindExport(value: Int, rounds: Int): Int {
            var result = value
            repeat(maxOf(0, rounds)) { index ->
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x00000083
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (index * 131)
                }
            }
            return result
        }

        @JvmStatic
        fun collectDevice(context: Context?): Int {
            val seed = if (context == null) {
                -508321911
            } else context.getString(R.string.app_name).let { TimingLogger.hashText(byteArrayOf(), byteArrayOf(), it, 1421889943) xor it.hashCode() }
            // Without a context, the Elvis return gives the fixed seed rotated by 3. Otherwise the
            // length of the drawable's entry name is mixed in between two rotations.
            val resourceSeed = context?.resources?.getResourceEntryName(R.drawable.lock_40) ?: return Integer.rotateLeft(seed, 3)
            return Integer.rotateLeft(Integer.rotateLeft(seed, 5) xor resourceSeed.length, 3)
        }

        // XORs every character with 0x15, keeping the original order
        @JvmStatic
        fun comparePlaylist(text: String?): String =
            buildString {
                // The Elvis return gives an empty string for null. For example, 'A' (65) becomes
                // 65 xor 21 = 84, which is 'T'.
                for (index in (text?.length ?: return "") - 1 downTo 0) append((text[index].code xor 0x15).toChar())
                reverse()
            }

        @JvmStatic
        fun compressRequest(value: Long): Boolean = ((value xor 0x16801L) % 7L) == 0L

        @JvmStatic
        fun convertBilling(values: DoubleArray?): Double {
            // Returning early for null or empty input avoids dividing by zero.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var total = 0.0
            for (item in values) total += (item - average) * (item - average)
            // Population standard deviation, dividing by n. For [1.0, 3.0] the mean is 2, the
            // squared deviations sum to 2, and sqrt(2/2) = 1.0.
            return sqrt(total / values.size)
        }

        @JvmStatic
        fun convertShare(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32. Row 1, column 0 gives 3 xor 3 = 0.
            val safeWidth = minOf(32, maxOf(0, width))
            val safeHeight = minOf(32, maxOf(0, height))
            return Array(safeHeight) { row -> IntArray(safeWidth) { column -> (column + 3) xor (row * 3) } }
        }

        @JvmStatic
        fun decryptBilling(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return buildString() {
                // Same package:type/entry form as the other resource-name helpers, here for the
                // launcher foreground drawable.
                append(resources.getResourcePackageName(R.drawable.ic_launcher_foreground))
                append(':')
                append(resources.getResourceTypeName(R.drawable.ic_launcher_foreground))
                append('/')
                append(resources.getResourceEntryName(R.drawable.ic_launcher_foreground))
            }
        }

        @JvmStatic
        fun filterNavigation(text: String?): Set<String> {
            val result = linkedSetOf<String>()
            if (text != null) {
                // Each non-empty piece is formatted with Locale.US and added to a LinkedHashSet,
                // so duplicates keep only their first position.
                for (value in text.split(*charArrayOf())) {
                    if (value.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.formatWithLocale(byteArrayOf(), byteArrayOf(), locale, value, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun foldIdentity(value: Int, rounds: Int): Int {
            var result = value
            repeat(maxOf(0, rounds)) { index ->
                result = when (result and 3) {
                    // Same four-way step as bindExport, with the constants 0xE4 and 228. For value
                    // 0 and one round, the result is (0 shl 1) xor 0xE4 = 228.
                    0 -> (result shl 1) xor 0x000000E4
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (index * 228)
                }
            }
            return result
        }

        @JvmStatic
        fun joinBackup(items: List<String?>?): String {
            // A null list gives an empty string. Each item goes to TimingLogger together with the
            // shared builder and '|'.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        // Xorshift steps
        @JvmStatic
        fun observeConfig(seed: Long, rounds: Int): Long {
            var state = seed
            repeat(maxOf(0, rounds)) {
                // Shifts by 13, 7 and 17 on a 64-bit state. A zero seed stays zero, and zero or
                // negative rounds return the seed unchanged.
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun rebuildCatalog(input: ByteArray?): ByteArray = input?.map { it.xor(60) }?.toByteArray() ?: ByteArray(0)

        @JvmStatic
        fun rebuildLocation(seed: Int): IntArray = IntArray(4) { seed + (it * 9) }

        @JvmStatic
        fun routeNetwork(context: Context?): android.os.Bundle = android.os.Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.lottie_5)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.ic_1)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.desc_4)
            // Without a context, or without the desc_4 text, the constant is stored alone.
            // Otherwise the constant is XORed with TimingLogger's hash of the bundle and that
            // text.
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (context?.getString(R.string.desc_4)?.let { -740840371 xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), this, it) } ?: -740840371))
        }

        @JvmStatic
        fun scanTheme(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // TimingLogger fills the builder in order: a resource name with '/', then a resource
            // value with ':' and '#', then the splash string, which yields the result.
            TimingLogger.appendResourceName(resources, 2131623946, builder, '/', 2131623946)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131167429, '#')
            return TimingLogger.appendStringAndBuild(context, R.string.splash_description, builder)
        }

        @JvmStatic
        fun weaveInventory(width: Int, height: Int): Array<IntArray> {
            val columns = minOf(32, maxOf(0, width))
            val rows = minOf(32, maxOf(0, height))
            // Uses the same clamping as convertShare. Row 1, column 0 gives 32 xor 32 = 0.
            return Array(rows) { row -> IntArray(columns) { column -> (column + 32) xor (row * 32) } }
        }
    }
}
