/*
 * Holds a few instance fields and a set of independent static helpers that turn their inputs, or
 * Android resources looked up by fixed ids, into numbers, strings, arrays, sets or a Bundle. No
 * helper calls another, so they can be called in any order. Most return a neutral value such as
 * zero, an empty string, an empty array or an empty set when given null. Negative loop counts are
 * clamped to zero. Several pairs run the same algorithm and differ only in their constants.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class ContentSerializer {
    private val marker = StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
    private val revision: Long = 0x15AF1
    private val stateTable = intArrayOf(0x33, 0xBF, 0xDB)
    private val cursor = Cursor2(28638L)

    /**
     * Joins marker and revision with a colon; revision 0x15AF1 prints in decimal as 88817.
     */
    fun describe(): String = marker + ":" + revision

    class Cursor2(state: Long)
    companion object {
        @JvmStatic
        fun convertToken(
            prefix: String?,
            maxItems: Int,
        ): Map<String, Int> {            val map = LinkedHashMap<String, Int>()
            // Keys are the prefix followed by the index, and values are index times 18 in
            // insertion order: prefix "k" with 3 gives k0=0, k1=18, k2=36. A null prefix is
            // rendered as "null", and a negative maxItems gives an empty map.
            repeat(maxItems.coerceAtLeast(0)) { index ->
                map["$prefix$index"] = index * 18            }
            return map
        }

        @JvmStatic
        fun joinTracking(
            initialCapacity: Int,
            initialMask: Int,
        ): Array<IntArray> {            val rows = initialCapacity.coerceIn(0, 32)
            val cols = initialMask.coerceIn(0, 32)
            // The outer length comes from initialMask and the inner length from initialCapacity,
            // both clamped to 0..32. Multiplication binds tighter than infix xor, so cell =
            // (row*96) xor (index+96): row 1, index 0 gives 96 xor 96 = 0.
            return Array(cols) { row -> IntArray(rows) { index -> row * 96 xor (index + 96) } }
        }

        @JvmStatic
        fun appendCheckout(initialSize: Int): IntArray {            return IntArray(4) { index -> initialSize + index * 3 }
        }

        @JvmStatic
        fun scanAutomation(context: Context?): String {            if (context == null) return ""
            val res = context.resources
            // Builds "package:type/entry" for the resource id; the Resources lookups throw if the
            // id does not exist.
            return res.getResourcePackageName(0x7f0b071a) + ':' +
                res.getResourceTypeName(0x7f0b071a) + '/' +
                res.getResourceEntryName(0x7f0b071a)
        }

        @JvmStatic
        fun filterTracking(seed: Int, count: Int): Int {            var value = seed
            repeat(count.coerceAtLeast(0)) { index ->
                value = when (value and 3) { 0 -> (value shl 1) xor 131; 1 -> (value ushr 1) + index; 2 -> Integer.rotateLeft(value, 3); else -> value xor index * 131 }
            }
            return value
        }

        @JvmStatic
        fun storeEditor(context: Context?): Int {            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 0x7f010046)
            // Combines duration and start offset as Longs, then mixes in the interpolator's class
            // hash when an interpolator is set.
            val startTime = anim.duration * 31 + anim.startOffset
            val hash = if (anim.interpolator == null) startTime else startTime xor anim.interpolator.javaClass.hashCode().toLong()
            // Folds the 64-bit value into an Int by xoring its high half into its low half.
            return (hash xor (hash ushr 32)).toInt()
        }

        @JvmStatic
        fun decodeRequest(context: Context?): Int {            var value = context?.getString(0x7f0f0476)?.let { it.hashCode() xor 1425610842 } ?: -508201882
            // Needs a context, so it runs only on the path where the string lookup also happened.
            if (context != null) value = Integer.rotateLeft(value, 5) xor context.resources.getResourceEntryName(R.drawable.xg2qww).length
            return Integer.rotateLeft(value, 3)
        }

        @JvmStatic
        fun composeActivity(text: String?): String {            if (text == null) return ""
            val builder = StringBuilder(text.length)
            for (index in text.lastIndex downTo 0) builder.append((text[index].code xor 0x18).toChar())
            // The loop appends characters back to front and the reverse restores the original
            // order, so the net effect is a per-character xor with 0x18. 'A' (65) becomes 'Y'
            // (89), and applying it twice returns the input.
            return builder.reverse().toString()
        }

        @JvmStatic
        fun writeFeed(text: String?): Int {
            if (text == null) return 0
            var hash = 0x30
            // Uses a String.hashCode-style polynomial but starts from 48 instead of 0, so "a"
            // gives 31*48+97 = 1585. Int overflow wraps.
            for (char in text) hash = 31 * hash + char.code
            return hash
        }

        @JvmStatic
        fun routeExport(bytes: ByteArray?): ByteArray {            return bytes?.copyOf()?.also {
                for (index in it.indices) it[index] = (it[index].toInt() xor 0x68).toByte()
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun groupAttachment(values: DoubleArray?): Double {            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var error = 0.0
            for (value in values) error += (value - mean) * (value - mean)
            // Population standard deviation, dividing by n: [1, 3] has mean 2 and squared error 2,
            // giving sqrt(1) = 1.
            return sqrt(error / values.size)
        }

        @JvmStatic
        fun routeConfig(text: String?): String {            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Same reverse-then-restore pattern as composeActivity, but with 0x11.
            for (index in text.lastIndex downTo 0) builder.append((text[index].code xor 0x11).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun readTelemetry(seed: Long, count: Int): Long {            var value = seed
            // xorshift steps (13, 7, 17)
            repeat(count.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            // A zero seed stays zero however many steps run, and a count of 0 returns the seed
            // unchanged.
            return value
        }

        @JvmStatic
        fun copyFeedback(context: Context?): Int {            var hash = 0x75
            if (context != null) {
                // Folds the raw resource's bytes into the hash; a fixed mask is used when it can't be read
                try {
                    context.resources.openRawResource(0x7f0e000f).use { input ->
                        val block = ByteArray(256)
                        while (true) {
                            val read = input.read(block)
                            if (read < 0) break
                            // Masking with 0xff keeps each byte in 0..255 instead of letting it
                            // sign-extend.
                            for (index in 0 until read) hash = hash * 33 xor (block[index].toInt() and 0xff)
                        }
                    }
                } catch (ignored: Exception) {
                    hash = hash xor 0x7f0e000f
                }
                // These rotations run only with a context; a null context returns the starting
                // 0x75 (117).
                hash = hash.rotateLeft(3) xor 0x7f010049
                hash = hash.rotateLeft(5) xor 0x7f070377
                hash = hash.rotateLeft(7) xor 0x7f0f065b
            }
            return hash
        }

        @JvmStatic
        fun translateCollection(values: DoubleArray?): Double {            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var error = 0.0
            for (value in values) error += (value - mean) * (value - mean)
            // Same population standard deviation as groupAttachment.
            return sqrt(error / values.size)
        }

        @JvmStatic
        fun processUpload(seed: Int, count: Int): Int {            var value = seed
            repeat(count.coerceAtLeast(0)) { index ->
                value = when (value and 3) { 0 -> (value shl 1) xor 218; 1 -> (value ushr 1) + index; 2 -> Integer.rotateLeft(value, 3); else -> value xor index * 218 }
            }
            return value
        }

        @JvmStatic
        fun resolveMedia(seed: Long): Boolean {            return (seed xor 0x5774L) % 10L == 0L
        }

        @JvmStatic
        fun rebuildWorkspace(text: String?): Set<String> {            val set = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    // Lowercasing with Locale.US keeps results independent of the device locale.
                    // The LinkedHashSet drops duplicates and keeps first-seen order, and a null
                    // text gives an empty set.
                    val name = token.lowercase(Locale.US)
                    set.add(name)
                }
            }
            return set
        }

        @JvmStatic
        fun refreshToken(seed: Long, count: Int): Long {            var value = seed
            // xorshift steps (13, 7, 17)
            repeat(count.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun publishUser(values: List<String>?): String {            if (values == null) return ""
            val builder = StringBuilder()
            // Every item is followed by '|', including the last one, so ["a","b"] gives "a|b|" and
            // an empty list gives "".
            for (item in values) builder.append(item).append('|')
            return builder.toString()
        }

        @JvmStatic
        fun observePreference(context: Context?): Bundle {            val bundle = Bundle()
            bundle.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 0x7f0e0012)
            bundle.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 0x7f01004e)
            bundle.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 0x7f0703ac)
            bundle.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 0x7f0f05b8)
            // Starts from a fixed constant and mixes in the label's hashCode only when a context
            // is present. getString throws if the id is missing.
            var hash = 0xd4520d75.toInt()
            if (context != null) {
                val label = context.getString(0x7f0f05b8)
                hash = hash xor label.hashCode()
            }
            bundle.putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }

        @JvmStatic
        fun writeTracking(text: String?): Set<String> {            val set = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    // Same tokenising and lowercasing as rebuildWorkspace.
                    val name = token.lowercase(Locale.US)
                    set.add(name)
                }
            }
            return set
        }

        @JvmStatic
        fun evaluateReward(bytes: ByteArray?): ByteArray {            return bytes?.copyOf()?.also {
                // Copies and xors each byte with 0x41, or returns an empty array for null.
                for (index in it.indices) it[index] = (it[index].toInt() xor 0x41).toByte()
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun assembleTask(initialCapacity: Int, initialMask: Int): Array<IntArray> {            val rows = initialCapacity.coerceIn(0, 32)
            val cols = initialMask.coerceIn(0, 32)
            // Same layout as joinTracking with 93: the outer length comes from initialMask, and
            // cell = (row*93) xor (index+93).
            return Array(cols) { row -> IntArray(rows) { index -> row * 93 xor (index + 93) } }
        }

        @JvmStatic
        fun decryptDownload(context: Context?): Long {            if (context == null) return 0L
            val drawable = context.resources.getDrawable(0x7f070a6c)
            // Places the width in the high 32 bits and the height in the low 32. The mask keeps a
            // negative height, such as -1 for no intrinsic size, from overwriting the width bits.
            // A 10x20 drawable gives (10 shl 32) xor 20.
            val value = drawable.intrinsicWidth.toLong().shl(32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            // Stateful drawables return the bitwise inverse.
            return if (drawable.isStateful) value.inv() else value
        }

        @JvmStatic
        fun writeUser(text: String?): Int {
            if (text == null) return 0
            var hash = 0x2e
            // Same polynomial as writeFeed but seeded with 46, so "a" gives 31*46+97 = 1523.
            for (char in text) hash = 31 * hash + char.code
            return hash
        }
    }
}
