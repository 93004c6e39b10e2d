/*
 * Gathers stateless helpers that build strings, bundles, matrices, maps and sets, or fold inputs
 * and Android resources into integer checksums. Each companion function stands alone: none can
 * touch the instance fields, and none needs another to be called first. Several functions branch
 * on a nullable Context, returning a fixed fallback when it is absent and mixing in
 * resource-derived data when it is present. String joining, hashing and per-element accumulation
 * are passed to TimingLogger helpers.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class EditorSynchronizer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 75601L
    private val defaultValues: IntArray = intArrayOf(56, 0x87, 0x56)
    private val combiner: Combiner = DefaultCombiner()

    interface Combiner
    class DefaultCombiner : Combiner

    /**
     * Joins the decoded marker and the fixed revision with a colon, so the result always ends in
     * ":75601".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun assembleLocation(items: List<String>?): String {
            // A null list returns an empty string rather than failing, and an empty list also
            // gives an empty string because the loop never runs.
            if (items == null) return ""
            return buildString {
                for (e in items) {
                    TimingLogger.appendWithSeparator(e, this, '|')
                }
            }
        }

        @JvmStatic
        fun writeShare(context: Context?): Bundle {
            val bundle: Bundle = Bundle()

            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166317)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691352)

            // Stored as-is when no Context is given; with a Context it is replaced by a fixed mask
            // XORed with a hash of the bundle and the label.
            var checksum: Int = -739973877
            if (context != null) {
                val label: String = context.getString(2131691352)
                val bundleHash: Int = TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, label)
                checksum = 0xD3E4E50B.toInt() xor bundleHash
            }

            // Added after the hash is taken, so the hash sees only the four resource entries put
            // above.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)

            return bundle
        }

        @JvmStatic
        fun applySubscription(context: Context?): String {
            val displayCode = context?.let { ctx ->
                val resources = ctx.resources
                val containerPackage = resources.getResourcePackageName(2131427923)
                val categoryScheme = resources.getResourceTypeName(2131427923)
                val rowIndex = containerPackage
                // Builds "package:type/entry"
                TimingLogger.joinParts(rowIndex, ':', categoryScheme, '/', resources.getResourceEntryName(2131427923))
            } ?: ""
            // A null Context gives an empty string instead of a resource name.
            return displayCode
        }

        @JvmStatic
        fun formatMedia(dynamic: Int, contextSource: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty result and a
            // request of 100 gives 32.
            val safe1 = max(0, min(32, dynamic))
            val safe2 = max(0, min(32, contextSource))
            // Rows come from contextSource and columns from dynamic; each cell is (j + 91) xor (i
            // * 91), so cell [1][2] is 93 xor 91 = 6.
            val workMatrix = Array(safe2) { i -> IntArray(safe1) { j -> (j + 7 * 13) xor (i * 7 * 13) } }
            return workMatrix
        }

        @JvmStatic
        fun extractBackup(prefix: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Negative n counts as zero and returns an empty map; keys are prefix plus index, so a
            // null prefix gives keys like "null0", kept in insertion order.
            repeat(max(0, n)) { i ->
                TimingLogger.putScaled(i, 10, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun scanProduct(content: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            if (content != null) {
                for (token in content.split(*charArrayOf())) {
                    // Empty tokens are skipped, and the LinkedHashSet holds each normalized token
                    // once in first-seen order.
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val folded = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), folded, tokens, folded)
                    }
                }
            }
            return tokens
        }

        @JvmStatic
        fun enqueueProfile(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() and the division by values.size are
            // reached.
            return when {
                values == null -> 0.0
                values.isEmpty() -> 0.0
                else -> { val mean = values.average()
                    // Population standard deviation
                    sqrt(values.fold(0.0) { acc, value -> TimingLogger.addSquaredDeviation(value, mean, acc) } / values.size) }
            }
        }

        @JvmStatic
        fun sortStatus(reference: Long, cycles: Int): Long {
            val salt = reference
            var u = salt
            // xorshift steps
            repeat(max(0, cycles)) {
                // Shift amounts are 13, 7 and 17; with cycles at or below zero the reference comes
                // back unchanged, and a zero reference stays zero on every step.
                u = u xor (u shl 0xd); u = u xor (u ushr 7); u = u xor (u shl 0x11)
            }
            return u
        }
        @JvmStatic
        fun bindCatalog(seed: Int, passes: Int): Int {
            var acc = seed

            repeat(max(0, passes)) { i ->
                acc = when (acc and 0x3) {
                    // Infix calls bind left to right, so this is (acc shl 1) xor 0xEE; seed 4
                    // gives 8 xor 238 = 230.
                    0 -> acc shl 1 xor 0xEE
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 0xEE)
                }
            }
            return acc
        }

        @JvmStatic
        fun measurePreference(x: Long) = ((x xor 45509L) % 7L) == 0L

        @JvmStatic
        fun deliverCatalog(context: Context?): Int {
            // Returned unchanged when context is null; otherwise it seeds the per-byte fold.
            var checksum = 195

            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623945).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val readBytes = stream.read(buffer)
                            if (readBytes < 0) break
                            for (idx in 0 until readBytes) {
                                // Each byte is masked to 0..255 and folded as byte xor (checksum *
                                // 33), with Int overflow wrapping; from 195, one zero byte gives
                                // 6435.
                                checksum = (buffer[idx].toInt() and 0xFF) xor (checksum * 0x21)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read flips fixed bits of the partial value instead of
                    // letting the exception escape.
                    checksum = checksum xor 0x7f0e0009
                }
                // Runs after both the normal and the failed read, rotating by 3, 5 and 7 bits with
                // fixed masks between steps.
                checksum = 0x7f0f04ec xor
                        ((checksum.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f0709cd).rotateLeft(7)
            }

            return checksum
        }
        @JvmStatic
        fun reconcileExport(context: Context?): Int {
            // With a Context the label's own hashCode is XORed with the keyed hash; without one a
            // fixed constant is used and the drawable step below is skipped.
            var result: Int = if (context != null) {
                val label = context.getString(2131690061)
                val keyedHash = TimingLogger.hashWithKey(byteArrayOf(), byteArrayOf(), label, 1422811325)
                label.hashCode() xor keyedHash
            } else {
                -508292189
            }
            if (context != null) {
                val resourceEntryName = context.resources.getResourceEntryName(R.drawable.xgscp7)
                result = result.rotateLeft(5) xor resourceEntryName.length
            }
            // The final rotation by 3 applies on both paths.
            return result.rotateLeft(3)
        }
        @JvmStatic
        fun archiveShipment(size: Int): IntArray {

            // Always four values stepping by 10 from size, so size 5 gives [5, 15, 25, 35].
            return IntArray(4) { i ->
                val sum = size + i * (5 shl 1)
                sum
            }
        }
        @JvmStatic
        fun uploadBilling(s: String?): String {
            return when {
                s == null -> ""
                else -> {
                    val builder = StringBuilder(s.length)
                    // Characters are appended back to front and then reversed, so the output keeps
                    // the original order with each code XORed with 13; "a" (97) becomes "l" (108).
                    for (i in s.length - 1 downTo 0) {
                        builder.append((s[i].code xor 13).toChar())
                    }
                    val result = builder.reverse().toString()
                    result
                }
            }
        }

        @JvmStatic
        fun groupResponse(raw: ByteArray?): ByteArray {
            val buffer = raw ?: ByteArray(0)
            // Working on a copy leaves the caller's array untouched; null input gives an empty
            // array.
            val result = buffer.copyOf()

            // XOR with 73 undoes itself, so passing the output back in restores the input; byte 0
            // becomes 73.
            for (idx in result.indices) result[idx] = (result[idx].toInt() xor 73).toByte()
            return result
        }
    }
}
