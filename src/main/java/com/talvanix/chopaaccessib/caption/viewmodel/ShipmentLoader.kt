/*
 * Collects stateless helpers in a companion object: resource lookups that turn a Context into
 * strings, bundles or hashes; integer and long mixing loops; string and byte transforms using
 * single-key XOR; token sets; and a standard deviation. The companion functions keep no state of
 * their own, so they can be called in any order. A null Context or null input short-circuits to an
 * empty result or to the starting seed. On the instance side, describe reads only marker and
 * revision.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShipmentLoader {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 54876L
    private val defaultValues = intArrayOf(55, 30, 54)

    class ShipmentCursor(state: Long)

    private val cursor = ShipmentCursor(58626L)

    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun refreshDocument(context: Context?): String {
            // A null Context yields an empty string instead of throwing.
            if (context == null) {
                return ""
            }
            val r = context.resources
            val id = 2131428313
            // Builds a name of the form package:type/entry from one fixed id; each Resources
            // lookup throws if that id is absent.
            return "${r.getResourcePackageName(id)}:${r.getResourceTypeName(id)}/${r.getResourceEntryName(id)}"
        }

        @JvmStatic
        fun partitionPlayer(value: Long): Boolean {
            val threshold = 0x152eaL
            // XOR with the fixed threshold, then test divisibility by 9. For example, value
            // 0x152ea gives 0, and 0 % 9 is 0, so the result is true; negative results that are
            // multiples of 9 also give 0 under Kotlin's %.
            val normalized = (value) xor (threshold)
            return normalized % 9L == 0L
        }

        @JvmStatic
        fun partitionContent(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid and it never
            // exceeds 32x32. Each cell is (row*85) xor (col+85); for example, row 1, col 0 gives
            // 85 xor 85 = 0.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { col -> (row * 85) xor (col + 85) }
            }
        }

        @JvmStatic
        fun mergeDelivery(input: String?): Int {
            if (input == null) {
                return 0
            }
            val seed = 31
            // This is a polynomial hash like String.hashCode but starting at 95, and Int overflow
            // wraps silently. An empty string returns 95, while "a" returns 95*31+97 = 3042.
            var hash = 95
            for (c in input) {
                hash = hash * seed + c.code
            }
            return hash
        }

        @JvmStatic
        fun serializeNotification(list: List<String?>?): String {
            val sb = StringBuilder()
            // A null list gives an empty string. Each item is followed by '|', so ["a","b"]
            // becomes "a|b|" with a trailing separator. A null element throws, and the partial
            // result is discarded.
            if (list != null) {
                for (item in list) {
                    if (item == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    sb.append(item).append('|')
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun deduplicateStorage(input: String?): String {
            val key = 0x1d
            if (input == null) {
                return ""
            }
            val out = StringBuilder(input.length)
            // The loop walks backwards and the reverse at the end restores the original order.
            // Each char is XORed with 0x1d, so applying the function twice returns the input.
            for (i in input.length - 1 downTo 0) {
                out.append((input[i].code xor key).toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun weaveEditor(input: String?): String {
            val key = 0x1a
            if (input == null) {
                return ""
            }
            val out = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                // Same scheme as deduplicateStorage with key 0x1a; applying it twice returns the
                // input.
                out.append((input[i].code xor key).toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun catalogCart(context: Context?): Bundle {
            val bundle = Bundle()
            // The fixed ids are stored before any Context is checked, so they are present even
            // when context is null.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167200)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690981)
            // Without a Context, hash stays 0, and the final entry then holds just the XOR
            // constant.
            var hash = 0
            if (context != null) {
                val label = context.getString(2131690981)
                hash = TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash xor 0xD4191C66.toInt())
            return bundle
        }

        @JvmStatic
        fun registerWorkspace(seed: Long, steps: Int): Long {
            var state = seed
            // Negative step counts act as zero and return the seed unchanged. Each round is a
            // 13/7/17 xorshift on 64 bits, and a seed of 0 stays 0.
            val n = steps.coerceAtLeast(0)
            // xorshift rounds
            for (i in 0 until n) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun checkApp(context: Context?): String {
            if (context == null) {
                return ""
            }
            val r = context.resources
            val builder = StringBuilder()
            // The same builder passes through three TimingLogger calls in order, and the last call
            // produces the returned string.
            TimingLogger.appendResourcePath(r, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendResourceEntry(builder, ':', r, R.drawable.xg0wgc, '#')
            return TimingLogger.appendStringAndBuild(context, R.string.hano, builder)
        }

        @JvmStatic
        fun compareAddress(input: String?): Set<String> {
            val set = mutableSetOf<String>()
            if (input != null) {
                // With no delimiters, split finds no break points and returns the whole input as
                // one token. The set therefore holds at most one lowercased string, and an empty
                // or null input gives an empty set.
                for (token in input.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val normalized = token.lowercase(Locale.US)
                        set.add(normalized)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun deduplicateOffline(start: Int, loops: Int): Int {
            var state = start
            val n = loops.coerceAtLeast(0)
            for (i in 0 until n) {
                // The low two bits of state choose each round's operation. For example, start 4
                // with one loop: 4 and 3 is 0, so (4 shl 1) xor 0x65 = 8 xor 101 = 109.
                state = when (state and 0x03) {
                    0 -> (state shl 1) xor 0x65
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 101)
                }
            }
            return state
        }

        @JvmStatic
        fun allocateToken(input: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (input != null) {
                // Same behaviour as compareAddress: the whole non-empty input becomes one
                // lowercased element.
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val value = part.lowercase(Locale.US)
                        result.add(value)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun scanProduct(context: Context?): Int {
            // Without a Context, both mixes are skipped and only the final 3-bit rotation is
            // applied to this seed.
            var seed = -508224701
            if (context != null) {
                val text = context.getString(2131690525)
                seed = text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1424903453)
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131166214)
                // Folds in the entry name's length after a 5-bit rotation; getResourceEntryName
                // throws if the id is missing.
                seed = seed.rotateLeft(5) xor name.length
            }
            return seed.rotateLeft(3)
        }

        @JvmStatic
        fun syncCheckout(start: Long, steps: Int): Long {
            var state = start
            // Same xorshift rounds as registerWorkspace, with negative steps treated as zero.
            val n = steps.coerceAtLeast(0)
            for (i in 0 until n) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun createMigration(prefix: String?, count: Int): Map<String, Int> {
            // linkedMapOf keeps insertion order, so keys run prefix0, prefix1 and so on. A null
            // prefix concatenates as the text "null"; for example, null with count 2 gives
            // null0->0 and null1->10.
            val map = linkedMapOf<String, Int>()
            val total = count.coerceAtLeast(0)
            for (i in 0 until total) {
                map[prefix + i] = i * 10
            }
            return map
        }

        @JvmStatic
        fun bindDevice(base: Int): IntArray {
            // Four entries spaced by 8; for example, base 1 gives [1, 9, 17, 25]. Values near
            // Int.MAX_VALUE wrap.
            val array = IntArray(4)
            for (i in 0 until 4) {
                array[i] = base + i * 8
            }
            return array
        }

        @JvmStatic
        fun readCoupon(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            val key = 0x2c.toByte()
            // XORs every byte with 0x2c into a new array, leaving the input untouched; applying it
            // twice restores the original.
            return input.copyOf().mapIndexed { _, b -> (b.toInt() xor key.toInt()).toByte() }.toByteArray()
        }

        @JvmStatic
        fun encodeDocument(context: Context?): Int {
            var hash = 228
            if (context != null) {
                val res = context.resources
                try {
                    // Hashes the raw resource in 256-byte chunks, multiplying by 33 and XORing in
                    // each unsigned byte. Only the first r bytes are used on each pass because the
                    // last chunk may be short.
                    res.openRawResource(2131623951).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val r = stream.read(buffer)
                            if (r < 0) break
                            for (i in 0 until r) {
                                hash = hash * 33 xor (buffer[i].toInt() and 0xff)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // a missing or unreadable resource still yields a distinct value
                    hash = hash xor 0x7f0e000f
                }
                val code = 0x7f010048
                // These rotate and XOR steps run whether or not the read succeeded. Without a
                // Context, the initial 228 is returned as is.
                hash = hash.rotateLeft(3) xor code
                hash = hash.rotateLeft(5) xor 0x7f070538
                hash = hash.rotateLeft(7) xor 0x7f0f064d
            }
            return hash
        }

        @JvmStatic
        fun encryptCollection(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the later division by size.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val avg = values.average()
            var variance = 0.0
            for (v in values) {
                val diff = v - avg
                variance += diff * diff
            }
            // Dividing by n rather than n-1 gives the population standard deviation. For example,
            // [1, 3] has mean 2 and variance (1+1)/2 = 1, so the result is 1.0.
            variance /= values.size
            val std = kotlin.math.sqrt(variance)
            return std
        }

        @JvmStatic
        fun mergeDocument(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            // Works on a copy so the caller's array is unchanged; XOR with 0x4d is its own
            // inverse.
            val copy = input.copyOf()
            val mask = 0x4d.toByte()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor mask.toInt()).toByte()
            }
            return copy
        }
    }
}
