/*
 * Logs the action of each broadcast it receives, after first handing the raw context and intent to
 * the analytics helper. The companion object holds independent static helpers that share no state
 * and do not call each other or the receiver's instance fields. Most are pure transforms of
 * strings, arrays or numbers. The rest read app resources through a Context and throw if a
 * resource ID does not resolve.
 */
package com.talvanix.chopaaccessib.entity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.u8b23u6c79u9173u91b4

class PermissionChangeReceiver : BroadcastReceiver() {
    private val seedValues = intArrayOf(0x27, 0x4B, 0xD0)
    private val cursor = XorShiftState(0x3478)

    class XorShiftState(state: Long)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs before the null check, so the helper also sees broadcasts with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            // Android log tags are limited to 23 characters on older API levels, hence the
            // take(23).
            val tag = PermissionChangeReceiver::class.java.simpleName
            Log.d(tag.take(23), u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()) + it.action)
        }
    }

    companion object {
        // Population standard deviation of the given values
        @JvmStatic
        fun extractEvent(values: DoubleArray?): Double {
            // A null or empty input returns 0.0 instead of dividing by a zero size. Example: [2,
            // 4] has average 3, squared deviations 1 + 1 = 2, 2 / 2 = 1, sqrt gives 1.0.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            return sqrt(values.fold(0.0) { sum, element -> sum + (element - average).pow(2) } / values.size)
        }

        @JvmStatic
        fun verifyTracking(value: String?): Int {
            if (value == null) return 0
            // A null input gives 0, while "" gives the seed 67. Overflow wraps silently. Example:
            // "a" gives 67 * 31 + 97 = 2174.
            var hash = 67
            for (ch in value) hash = hash * 31 + ch.code
            return hash
        }

        @JvmStatic
        fun checkReceipt(below: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order and drops parts that are equal after
            // lowercasing. Locale.US keeps the lowercasing the same on every device locale. A null
            // input gives an empty set.
            val result = LinkedHashSet<String>()
            if (below != null) {
                for (part in below.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        result.add(part.lowercase(Locale.US))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun routeNetwork(input: String?): Set<String> {
            // Behaves the same as checkReceipt.
            val result = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        result.add(part.lowercase(Locale.US))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun restoreActivity(context: Context?): Map<String, Int> {
            val keyWords = LinkedHashMap<String, Int>()
            // Keys come from the decoder, so if two keys decode equal, the later put overwrites
            // the earlier value.
            keyWords[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131623953
            keyWords[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2130772038
            keyWords[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131167757
            keyWords[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131691120
            keyWords[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131428576
            // The value under one key is replaced by the length of the resource entry name for the
            // ID stored under another key. An unknown ID makes getResourceEntryName throw
            // Resources.NotFoundException.
            if (context != null && keyWords.containsKey(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))) {
                val action = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
                val resourceId: Number = keyWords[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())]!!
                keyWords[action] = context.resources.getResourceEntryName(resourceId.toInt()).length
            }
            return keyWords
        }

        // True when at least two of the checked resources resolve to non-empty text
        @JvmStatic
        fun convertReceipt(context: Context?): Boolean {
            var matched = false
            if (context != null) {
                // Each lookup throws NotFoundException for an unknown ID rather than adding zero.
                // A null context returns false.
                var count = if (context.resources.getResourceEntryName(2131623949).length > 0) 1 else 0
                if (context.resources.getResourceEntryName(2130772040).length > 0) count++
                if (context.resources.getResourceEntryName(2131166317).length > 0) count++
                if (context.getString(2131689674).length > 0) count++
                if (count >= 2) matched = true
            }
            return matched
        }

        @JvmStatic
        fun verifyAddress(value: String?, n: Int): Map<String, Int> {
            val routes = LinkedHashMap<String, Int>()
            // A negative n yields an empty map, and a null value makes keys like "null0". Example:
            // ("r", 3) gives r0=0, r1=14, r2=28.
            for (index in 0 until n.coerceAtLeast(0)) {
                routes[value + index] = index * 14
            }
            return routes
        }

        @JvmStatic
        fun partitionVideo(from: Int): IntArray = IntArray(4) { it * 8 + from }

        @JvmStatic
        fun sortImage(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty result. x is the
            // row index and y the column index. Example: row 1, column 2 gives 48 xor 50 = 2.
            val columns = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)
            return Array(rows) { x ->
                IntArray(columns) { y -> (x * 48) xor (y + 0b110000) }
            }
        }

        @JvmStatic
        fun connectCatalog(sizeM1: Int, iterations: Int): Int = (0 until iterations.coerceAtLeast(0)).fold(sizeM1) { acc, i ->
            when (acc and 0x3) {
                0 -> (acc shl 1) xor 0x86
                1 -> (acc ushr 1) + i
                2 -> Integer.rotateLeft(acc, 3)
                else -> acc xor (i * 0x86)
            }
        }

        // XORs every character with 0x1D
        @JvmStatic
        fun observeIdentity(text: String?): String {
            if (text == null) return ""
            val buffer = StringBuilder(text.length)
            var i = text.length - 1
            // Characters are appended from last to first, and the reverse() restores the original
            // order. Example: 'A' (0x41) becomes '\' (0x5C). Applying the function twice returns
            // the input.
            while (i >= 0) buffer.append((text[i--].code xor 0x1D).toChar())
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun decompressContent(status: Long): Boolean = (status xor 0x12599L) % 2L == 0L

        @JvmStatic
        fun prepareInbox(content: ByteArray?): ByteArray = (content?.copyOf() ?: byteArrayOf()).apply {
            forEachIndexed { index, _ -> set(index, (get(index).toInt() xor 9).toByte()) }
        }

        @JvmStatic
        fun prepareCamera(texts: List<String?>?): String {
            // A null list returns "". A null element throws and discards the partial result. Every
            // element is followed by '|', so ["a", "b"] gives "a|b|".
            if (texts == null) return ""
            val builder = StringBuilder()
            for (text in texts) {
                if (text == null) {
                    throw NullPointerException(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))
                }
                builder.append(text).append('|')
            }
            return builder.toString()
        }

        // Packs the drawable's intrinsic size into one long, inverted for stateful drawables
        @JvmStatic
        fun downloadProduct(context: Context?): Long {
            if (context == null) return 0L
            // The one-argument getDrawable applies no theme and throws if the ID is unknown.
            val drawable: Drawable = context.resources.getDrawable(2131167379)
            // Width goes in the high 32 bits. Height is masked so that a negative height cannot
            // sign-extend over the width. Example: 2 x 3 gives 0x0000000200000003.
            var packed = (drawable.intrinsicWidth.toLong() shl 0x20) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) {
                packed = packed xor -1L
            }
            return packed
        }

        @JvmStatic
        fun evaluateConsent(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.xg_55l)
            var hash = 0
            for (ch in text) {
                // Letters and digits are lowercased and folded in with *31, while other characters
                // are XORed in. Example: "A-" gives 97, then 97 xor 45 = 76.
                hash = if (ch.isLetterOrDigit()) hash * 31 + ch.lowercaseChar().code else hash xor ch.code
            }
            return hash
        }

        // Applies the given number of xorshift rounds
        @JvmStatic
        fun updateTask(seed: Long, rounds: Int): Long {
            // A seed of 0 stays 0, and negative rounds return the seed unchanged. Example: seed 1
            // after one round gives 1082269761.
            var state = seed
            repeat(rounds.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
    }
}
