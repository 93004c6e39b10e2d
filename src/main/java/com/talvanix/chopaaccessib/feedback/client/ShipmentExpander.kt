/*
 * Groups stateless static helpers that turn their inputs into small derived values: clamped
 * integer grids, per-character and per-byte xor transforms, rolling and xorshift hashes, tokenised
 * sets, and hashes built from Android string, raw and entry-name resources. The companion
 * functions share no state and can be called in any order; only describe uses the instance fields.
 * A null top-level argument gives an empty or fixed result rather than an exception.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShipmentExpander {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 66912L
    private val defaultValues = intArrayOf(18, 55, 230)
    private val seedValue = SeedValue(18, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    data class SeedValue(
        @JvmField val weight: Int,
        @JvmField val label: String
    )

    /**
     * Joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun decodePayment(colCount: Int, rowCount: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a count of 40 gives 32 and a negative count
            // gives an empty dimension.
            return maxOf(0, minOf(32, colCount)).let { cols ->
                val rows = maxOf(0, minOf(32, rowCount))
                // Each cell is (row*82) xor (col+82); for example row 1, col 0 gives 82 xor 82 =
                // 0, and row 0, col 1 gives 0 xor 83 = 83.
                Array(rows) { row ->
                    IntArray(cols) { col ->
                        (row * 82) xor (col + 82)
                    }
                }
            }
        }

        @JvmStatic
        fun rebuildReport(items: List<String?>?): String {
            if (items == null) {
                return ""
            }
            val builder = StringBuilder()
            // Each element is cast to String before being appended with a '|' separator, so a null
            // element throws rather than being skipped.
            items.forEach { item ->
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun weaveDevice(text: String?): Int {
            if (text == null) {
                return 0
            }
            // Polynomial hash seeded with 55: "A" (code 65) gives 55*31+65 = 1770; long text wraps
            // around Int overflow.
            var result = 55
            text.forEach { ch ->
                result = result * 31 + ch.code
            }
            return result
        }

        @JvmStatic
        fun createFulfillment(metaInfLocation: String?): Set<String> {
            val entries = LinkedHashSet<String>()
            metaInfLocation?.let { location ->
                val parts = location.split(*charArrayOf())
                parts.forEach { part ->
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val key = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, entries, key)
                    }
                }
            }
            return entries
        }

        @JvmStatic
        fun formatCamera(values: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is left unchanged; each byte is xor-ed with
            // 0x42, e.g. 0x01 becomes 0x43, and a second pass restores the input.
            return values?.copyOf()?.let { copy ->
                copy.indices.forEach { index ->
                    copy[index] = copy[index].toInt().xor(0x42).toByte()
                }
                copy
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun decompressProduct(base: Int): IntArray {
            // Four evenly spaced values: base 5 gives [5, 17, 29, 41].
            return IntArray(4) { index ->
                index * 12 + base
            }
        }

        @JvmStatic
        fun compressEvent(baseInfo: String?): String {
            if (baseInfo == null) {
                return ""
            }
            // Walks the text backwards, flipping the lowest bit of each char, then restores the order
            val builder = StringBuilder(baseInfo.length)
            for (index in baseInfo.length - 1 downTo 0) {
                builder.append((baseInfo[index].code xor 1).toChar())
            }
            // The net effect is each character xor 1 in the original order, so "ab" becomes "`c".
            return builder.reverse().toString()
        }

        @JvmStatic
        fun translateDelivery(register: Long): Boolean {
            // The xor result is divisible by 8 only when its low three bits are zero; 0x6A57 ends
            // in binary 111, so this is true exactly when register's low three bits are 111, e.g.
            // 7 xor 0x6A57 = 0x6A50.
            return (register xor 0x6A57L) % 8L == 0L
        }

        @JvmStatic
        fun checkCart(seed: Long, rounds: Int): Long {
            var value = seed
            // xorshift rounds
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun prepareProduct(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A count of zero or less gives an empty map; a null prefix is concatenated as "null",
            // so keys read "null0", "null1" and so on.
            repeat(maxOf(0, count)) { index ->
                TimingLogger.putIndexed(index, 13, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun bindFilter(context: Context?): Int {
            var result: Int
            // Both context checks test the same condition, so either both mixing steps run or the
            // constant below is just rotated left by 3.
            if (context != null) {
                val text = context.getString(2131690463)
                val mixed = TimingLogger.hashStringWithSeed(byteArrayOf(), byteArrayOf(), text, 1423231344)
                result = text.hashCode() xor mixed
            } else {
                result = -508278640
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166671)
                result = Integer.rotateLeft(result, 5) xor entryName.length
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun evaluateReceipt(context: Context?): Int {
            var result = 366
            if (context != null) {
                val resources = context.resources
                try {
                    // Reads the raw resource 256 bytes at a time, folding each byte as an unsigned
                    // value into result*33, so the hash depends on every byte in order.
                    resources.openRawResource(2131623948).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (index in 0 until read) {
                                result = (buffer[index].toInt() and 0xff) xor (result * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable resource only perturbs the hash
                    result = result xor 0x7f0e000c
                }
                // The final rotate-and-xor mixing runs whenever a context is given, including
                // after a failed read, which then still holds the bytes hashed before the failure.
                result = 0x7f0f02c6 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(result, 3) xor 0x7f01004c, 5) xor 0x7f07095b,
                    7
                )
            }
            return result
        }

        @JvmStatic
        fun aggregateReport(context: Context?): Bundle {
            val bundle = Bundle()
            // The four resource ids are stored first because hashBundleString receives the bundle,
            // so the final value is computed from the bundle as it is at that point.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166214)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690345)
            var value = -733088353
            // Without a context the last entry is the fixed constant; otherwise it is the
            // bundle-and-string hash xor-ed with 0xd44df59f.
            if (context != null) {
                val text: String = context.getString(2131690345)
                value = 0xd44df59f.toInt() xor
                        TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }
    }
}
