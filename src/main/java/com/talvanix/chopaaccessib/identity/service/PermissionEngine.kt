/*
 * Groups unrelated helpers with a small instance that reports a marker and a revision. Each
 * companion function builds a new value from its arguments, or from resources read through a
 * passed Context, and keeps no state between calls, so the calls can run in any order. Most of
 * them return an empty or zero result for null input instead of throwing.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class PermissionEngine {
    private val revision = 25315L
    private val defaultValues = intArrayOf(54, 178, 148)
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The marker and revision are joined with a colon, so the result ends in ":25315".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun partitionCart(source: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops lines that repeat after lowercasing,
            // so "A" and "a" give one entry.
            val output = LinkedHashSet<String>()
            source ?: return output
            source.split(*charArrayOf()).forEach { line ->
                if (line.isNotEmpty()) {
                    // Locale.US keeps the lowercasing the same whatever the device locale is.
                    output += line.lowercase(Locale.US)
                }
            }
            return output
        }

        @JvmStatic
        fun observeClipboard(context: Context?): Int {
            // An empty string folds to 0, the same result as a null context.
            val text = context?.getString(2131690307) ?: return 0
            // Letters and digits are hashed case-insensitively, everything else is xor-ed in
            return text.fold(0) { acc, char ->
                if (char.isLetterOrDigit()) acc * 31 + char.lowercaseChar().code else acc xor char.code
            }
        }

        @JvmStatic
        fun connectNetwork(base: Int): IntArray = IntArray(4) { base + it * 9 }

        @JvmStatic
        fun downloadAsset(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // For example, [1.0, 3.0] has mean 2, squared deviations summing to 2, and 2 / 2 = 1,
            // so the result is 1.0.
            val mean = values.average()
            // Population standard deviation
            return sqrt(values.fold(0.0) { sum, value -> sum + (value - mean) * (value - mean) } / values.size)
        }

        @JvmStatic
        fun refreshActivity(context: Context?): Long {
            context ?: return 0L
            val drawable = context.resources.getDrawable(2131167200)
            // Width in the high 32 bits, height in the low 32 bits
            val seed = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffff_ffffL)
            // A stateful drawable returns the bitwise complement, so two drawables of the same
            // size can give different seeds.
            return if (drawable.isStateful) seed.inv() else seed
        }

        @JvmStatic
        fun encryptFile(context: Context?): Map<String, Int> {
            val feature = LinkedHashMap<String, Int>()
            // Keys that decode equal overwrite earlier values, so the map can hold fewer than five
            // entries.
            feature[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            feature[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            feature[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167011
            feature[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690732
            feature[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429598
            // Without a context, the fixed entries are returned unchanged.
            if (context != null && feature.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val res: Int = feature[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                feature[label] = context.resources.getResourceEntryName(res).length
            }
            return feature
        }

        @JvmStatic
        fun inspectNavigation(routeName: String?): Int {
            // The fold starts at 63 and overflow wraps, so "A" gives 63 * 31 + 65 = 2018 and an
            // empty string gives 63.
            return routeName?.fold(63) { acc, char -> acc * 31 + char.code } ?: 0
        }

        @JvmStatic
        fun processShare(payload: String?): String {
            payload ?: return ""
            // Characters are collected back to front and reversed, so the original order is kept
            return buildString(payload.length) {
                for (index in payload.length - 1 downTo 0) {
                    // Each character is xor-ed with 0x1e, so 'a' (97) becomes 127.
                    append((payload[index].code xor 0x1e).toChar())
                }
                reverse()
            }
        }

        @JvmStatic
        fun encodeOrder(scopes: List<String>?): String =
            scopes?.joinToString("|") ?: ""

        @JvmStatic
        fun combinePermission(left: Int, right: Int): Int {
            var result = left
            // A negative right runs no steps and returns left unchanged; the low two bits choose
            // each step, so left 0 with right 1 gives 0x35.
            repeat(maxOf(0, right)) { index ->
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x35
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor index * 53
                }
            }
            return result
        }

        @JvmStatic
        fun resolveRequest(baseUrl: String?, maxItems: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            repeat(maxOf(0, maxItems)) { index ->
                result[baseUrl + index] = index * 3
            }
            return result
        }

        @JvmStatic
        fun estimateUser(width: Int, height: Int): Array<IntArray> {
            // Clamping caps the grid at 32 by 32, and negative sizes give an empty array.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 53) xor (x + 53) }
            }
        }

        @JvmStatic
        fun enqueueTracking(timestamp: Long): Boolean =
            (timestamp xor 0x144d1L) % 7L == 0L
    }
}
