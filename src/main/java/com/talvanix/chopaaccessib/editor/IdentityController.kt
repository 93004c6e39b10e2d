/*
 * Gathers stateless static helpers that each turn their arguments into arrays, strings, hashes,
 * bundles or statistics, with nothing shared between calls. Some work purely on numbers and text
 * with shifts, rotations, XOR masks and polynomial hashes, while others read resources through a
 * Context. Part of each result is computed by StringDecoder and TimingLogger. The only instance
 * method joins two fixed fields, so the helpers can be called in any order.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class IdentityController {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 82705L
    private val defaultValues = intArrayOf(76, 134, 95)

    /**
     * Joins the decoded marker and the revision with a colon, so the text always ends in ":82705".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun appendCertificate(base: Int): IntArray {
            // Four evenly spaced values with step 5, for example base 10 gives [10, 15, 20, 25].
            return IntArray(4) { base + it * 5 }
        }

        @JvmStatic
        fun assembleInvoice(base: String?): String {
            if (base == null) return ""
            val sb = StringBuilder(base.length)
            for (i in base.indices.reversed()) {
                // Each char code is XORed with 0xA, so 'a' (97) becomes 'k' (107), and applying
                // the method twice restores the input.
                sb.append((base[i].code xor 0xA).toChar())
            }
            // The loop appends from last to first, and reversing here puts the characters back in
            // their input order.
            return sb.reverse().toString()
        }

        @JvmStatic
        fun bindNavigation(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (value in values) {
                if (value == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(value, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun copyTimeline(values: String?): Set<String> {
            // A linked set keeps first-seen order and drops repeated normalized tokens.
            val tokens = linkedSetOf<String>()
            values?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    // The same fixed locale is used on both sides, so the case conversion does not
                    // depend on the device locale.
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)
                }
            }
            return tokens
        }

        @JvmStatic
        fun decodeAsset(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167806)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689708)
            // This default is what gets stored when no Context is given; otherwise it is replaced
            // by a hash over the bundle built so far and a resource string.
            var version = -739200426
            if (context != null) {
                val text = context.getString(2131689708)
                version = 0xD3F0B256.toInt() xor
                    TimingLogger.combineBundleHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), version)
            return bundle
        }

        @JvmStatic
        fun decryptCollection(payload: String?): Int {
            if (payload == null) return 0
            // Polynomial hash seeded with 0x52 that wraps silently on overflow, for example "A"
            // gives 31 * 82 + 65 = 2607.
            var hash = 0x52
            payload.forEach { ch ->
                hash = 31 * hash + ch.code
            }
            return hash
        }

        @JvmStatic
        fun deduplicateReader(seed: Long): Boolean = ((seed xor 0x7CDL) % 10L) == 0L

        @JvmStatic
        fun downloadPlaylist(size: Int, depth: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty result and a
            // large size cannot cause a huge allocation.
            val safeSize = size.coerceIn(0, 32)
            val safeDepth = depth.coerceIn(0, 32)
            return Array(safeDepth) { layer ->
                IntArray(safeSize) { index -> (layer * 41) xor (index + 41) }
            }
        }

        @JvmStatic
        fun enqueueComment(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            // The folded sum is divided by the count, not the count minus one, and then
            // square-rooted. Null or empty input returns 0.0 before the division.
            return sqrt(data.fold(0.0) { acc, value ->
                TimingLogger.accumulateDeviation(value, mean, acc)
            } / data.size)
        }

        @JvmStatic
        fun estimateReader(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResourceName(res, 2131623949, sb, '/', 2131623949)
            TimingLogger.appendResourceEntry(sb, ':', res, 2131166163, '#')
            return TimingLogger.appendStringAndBuild(context, 2131690919, sb)
        }

        /**
         * Hashes the raw resource; a failure while reading it is folded into the result.
         */
        @JvmStatic
        fun joinReceipt(context: Context?): Int {
            // With no Context the start value comes back as is, without the final mixing rounds
            // below.
            if (context == null) return 0xEB
            val res = context.resources
            var acc = 0xEB
            try {
                res.openRawResource(R.raw.oq).use { stream ->
                    val buffer = ByteArray(256)
                    // Reads in 256-byte chunks until read returns -1 at end of stream.
                    var read = stream.read(buffer)
                    while (read >= 0) {
                        for (i in 0 until read) {
                            // Masking with 0xFF treats each byte as unsigned. The multiply binds
                            // tighter than the infix xor, so this is (33 * acc) xor byte.
                            acc = 33 * acc xor (buffer[i].toInt() and 0xFF)
                        }
                        read = stream.read(buffer)
                    }
                }
            } catch (e: Exception) {
                // A failure keeps whatever was hashed before it and marks the result with this XOR
                // instead of throwing.
                acc = acc xor 0x7F0E000B
            }
            // These three rotate-and-XOR rounds run after both a successful read and a failure.
            acc = acc.rotateLeft(3) xor 0x7F01004A
            acc = acc.rotateLeft(5) xor 0x7F070723
            acc = acc.rotateLeft(7) xor 0x7F0F041D
            return acc
        }

        @JvmStatic
        fun measureNotification(input: List<String>?): String {
            if (input == null) return ""
            val sb = StringBuilder()
            for (value in input) {
                if (value == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(value, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun measureReceipt(seed: Int, depth: Int): Int {
            var acc = seed
            for (i in 0 until depth.coerceAtLeast(0)) {
                // The branch depends on the low two bits. With depth 1, seed 0 gives 154, seed 1
                // gives 0 and seed 2 gives 16.
                acc = when (acc and 0x3) {
                    0 -> (acc shl 1) xor 0x9A
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 0x9A)
                }
            }
            return acc
        }

        @JvmStatic
        fun mergeProduct(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val avg = data.average()
            return sqrt(data.fold(0.0) { acc, v ->
                TimingLogger.accumulateDeviation(v, avg, acc)
            } / data.size)
        }

        @JvmStatic
        fun partitionPermission(start: Int): IntArray {
            // Four values with step 9, for example start 0 gives [0, 9, 18, 27].
            return IntArray(4) { start + it * 9 }
        }

        @JvmStatic
        fun prepareMetadata(buffer: ByteArray?): ByteArray {
            if (buffer == null) return byteArrayOf()
            // Works on a copy so the caller's array is left unchanged. XORing with 0x4F again
            // restores the original bytes.
            val result = buffer.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x4F).toByte()
            }
            return result
        }

        @JvmStatic
        fun saveAddress(seed: Int, factor: Int): Int {
            var acc = seed
            for (i in 0 until factor.coerceAtLeast(0)) {
                acc = when (acc and 0x3) {
                    // Same scheme as measureReceipt but with 0xA3, so seed 0 with factor 1 gives
                    // 163.
                    0 -> (acc shl 1) xor 0xA3
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 0xA3)
                }
            }
            return acc
        }

        @JvmStatic
        fun saveReward(context: Context?): IntArray {
            val raw = intArrayOf()
            raw.sort()
            return raw
        }

        @JvmStatic
        fun scanUser(seed: String?): Int {
            if (seed == null) return 0
            // Same polynomial hash as decryptCollection but seeded with 0x22, for example "A"
            // gives 34 * 31 + 65 = 1119.
            var hash = 0x22
            for (ch in seed) {
                hash = 31 * hash + ch.code
            }
            return hash
        }

        @JvmStatic
        fun selectMembership(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(R.drawable.gj1m, value, true)
            // The type goes in the upper 32 bits and the data in the lower 32. The mask stops a
            // negative data value from sign-extending over the type.
            val base = ((value.type.toLong() shl 32) or (value.data.toLong() and 0xFFFFFFFFL))
            // When the resolved value has no string, nothing is XORed in.
            val descriptorHash = value.string?.toString()?.hashCode()?.toLong() ?: 0L
            return base xor descriptorHash
        }

        @JvmStatic
        fun sortBookmark(context: Context?): Int {
            // Without a Context a fixed start value is used and the entry-name step below is
            // skipped, but the final rotation still applies.
            var hash = if (context != null) {
                val text = context.getString(2131690584)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1425076526)
                text.hashCode() xor mixed
            } else {
                -508219118
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(2131166111).length
            }
            hash = hash.rotateLeft(3)
            return hash
        }

        /**
         * Advances the seed by the given number of xorshift steps.
         */
        @JvmStatic
        fun sortIdentity(seed: Long, rounds: Int): Long {
            // Seed 0 stays 0 through every round, and a negative round count performs no steps.
            var state = seed
            repeat(rounds.coerceAtLeast(0)) {
                var x = state
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                state = x
            }
            return state
        }

        @JvmStatic
        fun storeConsent(tag: String?, limit: Int): Map<String, Int> {
            // Insertion order follows the index. A null tag is rendered by the string template as
            // "null", giving keys like "null0".
            val map = LinkedHashMap<String, Int>()
            repeat(limit.coerceAtLeast(0)) {
                TimingLogger.putProduct(it, 17, map, "${tag}${it}")
            }
            return map
        }
    }
}
