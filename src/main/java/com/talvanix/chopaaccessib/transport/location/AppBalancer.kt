/*
 * Gives static helpers that each turn their arguments into a grid, hash, byte or string transform,
 * mixed number, set, map, bundle or text built from Android resources, plus an instance that joins
 * two fields in describe(). Each companion function works only from its own arguments, the
 * context's resources and calls into TimingLogger, and none calls another function here, so they
 * may be called in any order. The companion object holds no fields of its own. Where a function
 * takes a nullable argument, it checks for null first and returns a fixed fallback such as 0, an
 * empty array, "" or a constant.
 */
package com.talvanix.chopaaccessib.transport.location

import android.content.Context
import android.os.Bundle
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt

 /**
  * Only describe() reads instance state; every companion function is reachable without creating an
  * instance.
  */
 class AppBalancer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 47200L

    @Suppress("unused")
    private val defaultValues = intArrayOf(20, 90, 244)

    data class SeedState(val threshold: Int, val label: String)

    @Suppress("unused")
    private val seedValue = SeedState(threshold = 20, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins the two fields with a colon, so the result always ends in ":47200".
     */
    fun describe(): String = "$marker:$revision"
    companion object {
        @JvmStatic
        fun deliverApp(
            count: Int,
            multiplier: Int,
        ): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative count gives empty rows and 100 gives
            // 32. The result has m rows of n cells, each cell being (j*15) xor (i+15); for row 1,
            // column 0 that is 15 xor 15 = 0.
            val n = kotlin.math.max(0, kotlin.math.min(32, count))
            val m = kotlin.math.max(0, kotlin.math.min(32, multiplier))
            return Array(m) { j -> IntArray(n) { i -> (j * 15) xor (i + 15) } }
        }

        @JvmStatic
        fun deliverAuth(text: String?): Int {
            if (text == null) return 0
            // A polynomial hash that multiplies by 31 per char and wraps silently on Int overflow.
            // An empty string returns 39 and "A" (code 65) gives 39*31+65 = 1274.
            var hash = 39
            for (char in text) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun downloadCatalog(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // XOR runs on a copy, so the caller's array is left unchanged. XOR with 0x7A undoes
            // itself, so two passes restore the input.
            val output = input.copyOf()
            for (index in output.indices) {
                output[index] = (output[index].toInt() xor 0x7A).toByte()
            }
            return output
        }

        @JvmStatic
        fun measureSecurity(base: Int): IntArray {
            val items = IntArray(4)
            for (i in items.indices) {
                // Four values stepping by 3 from base; base 10 gives 10, 13, 16, 19.
                items[i] = base + i * 3
            }
            return items
        }

        @JvmStatic
        fun encryptTimeline(text: String?): String {
            if (text == null) return ""
            // Built back to front, then reversed, so the result keeps the input order.
            val builder = StringBuilder(text.length)
            for (index in text.indices.reversed()) {
                // XOR with 0x06 undoes itself, so a second call restores the text; 'a' (97)
                // becomes 'g' (103).
                builder.append((text[index].code xor 0x06).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun normalizeImport(text: String?): String {
            if (text == null) return ""
            // Built back to front, then reversed, so the result keeps the input order.
            val builder = StringBuilder(text.length)
            for (index in text.indices.reversed()) {
                // Same scheme as encryptTimeline but with 0x04; 'a' (97) becomes 'e' (101).
                builder.append((text[index].code xor 0x04).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun compareStatus(seed: Long, rounds: Int): Long {
            var value = seed
            // One xorshift round per iteration with shifts 13, 7, 17. Zero or negative rounds
            // return the seed unchanged, and a seed of 0 stays 0.
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun calculateGallery(seed: Long, rounds: Int): Long {
            // Uses the same steps as compareStatus, so the same seed and rounds give the same
            // result.
            var value = seed
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun aggregateReceipt(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative XOR result passes only when it
            // is an exact multiple of 6. A value of 0x16B92 XORs to 0 and returns true.
            return (value xor 0x16B92L) % 6L == 0L
        }

        @JvmStatic
        fun reconcileLibrary(source: String?): Set<String> {
            val result = mutableSetOf<String>()
            // A null source yields no pieces, and so an empty set.
            val pieces = source?.split(*charArrayOf()).orEmpty()
            for (piece in pieces) {
                // Empty pieces are skipped. Keys that come out equal are stored once because the
                // result is a set.
                val trimmed = piece.takeIf { it.isNotEmpty() }
                if (trimmed != null) {
                    val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, trimmed, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, result, key)
                }
            }
            return result
        }

        @JvmStatic
        fun indexFeed(prefix: String?, count: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Zero or negative count returns an empty map. Keys are the prefix followed by the
            // index, so a null prefix produces "null0", "null1" and so on through the string
            // template.
            repeat(max(0, count)) { index ->
                val key = "${prefix}$index"
                TimingLogger.putScaled(index, 10, result, key)
            }
            return result
        }

        @JvmStatic
        fun aggregateConsent(context: Context?): String {
            // Returns before any resource lookup; the name lookups below throw
            // Resources.NotFoundException if the id is absent.
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131429112),
                ':',
                resources.getResourceTypeName(2131429112),
                '/',
                resources.getResourceEntryName(2131429112),
            )
        }

        @JvmStatic
        fun calculateAsset(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The builder is filled by the two append calls in this order and is then passed with
            // a string resource id to formatString.
            TimingLogger.appendResourcePath(resources, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceSuffix(builder, ':', resources, 2131166071, '#')
            return TimingLogger.formatString(context, 2131689802, builder)
        }

        @JvmStatic
        fun connectCheckout(values: List<String>?): String {
            if (values == null) return ""
            return buildString {
                // Each value goes to TimingLogger together with the builder and '|', in list
                // order; a null list returns "".
                values.forEach { TimingLogger.appendWithSeparator(it, this, '|') }
            }
        }

        @JvmStatic
        fun combineNetwork(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166617)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690603)
            // Without a context, the checksum stays this constant. With one, it is the constant
            // XORed with bundleChecksum of this bundle, which by then holds the four ints put
            // above, so those puts must come first. The checksum itself is put last.
            var checksum = -738965302
            if (context != null) {
                val appName = context.getString(2131690603)
                checksum = -738965302 xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), this, appName)
            }
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
        }

        @JvmStatic
        fun convertComment(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // Same copy-then-XOR as downloadCatalog, with 0x74, so two passes also restore the
            // input.
            val output = input.copyOf()
            for (index in output.indices) {
                output[index] = (output[index].toInt() xor 0x74).toByte()
            }
            return output
        }

        @JvmStatic
        fun createAutomation(context: Context?): Int {
            // With a context, acc is the name string's hashCode XORed with mixString's result,
            // then rotated left 5 and XORed with an entry name's length. Without one, the constant
            // is only rotated left 3 at the end.
            var acc: Int
            if (context != null) {
                val appName = context.getString(2131690383)
                val mixed = TimingLogger.mixString(byteArrayOf(), byteArrayOf(), appName, 1424924750)
                acc = appName.hashCode() xor mixed
            } else {
                acc = -508224014
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131166214)
                acc = acc.rotateLeft(5) xor entry.length
            }
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun evaluateAttachment(values: DoubleArray?): Double {
            // A null or empty array returns 0.0. Otherwise the accumulated sum is divided by the
            // count, not the count minus one, before the square root.
            var result = 0.0
            if (values != null && values.isNotEmpty()) {
                val average = values.average()
                var sum = 0.0
                for (value in values) {
                    sum = TimingLogger.addSquaredDeviation(value, average, sum)
                }
                result = sqrt(sum / values.size)
            }
            return result
        }

        @JvmStatic
        fun publishPermission(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun verifyComment(source: String?): Set<String> {
            val result = mutableSetOf<String>()
            // Same steps as reconcileLibrary; a null source again yields an empty set.
            val pieces = source?.split(*charArrayOf()) ?: emptyList()
            for (piece in pieces) {
                val trimmed = piece.takeIf { it.isNotEmpty() }
                if (trimmed != null) {
                    val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, trimmed, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, result, key)
                }
            }
            return result
        }

        @JvmStatic
        fun dispatchNetwork(rows: Int, cols: Int): Array<IntArray> {
            val m = kotlin.math.max(0, kotlin.math.min(32, rows))
            val n = kotlin.math.max(0, kotlin.math.min(32, cols))
            // Here rows clamps the inner length and cols the number of arrays, so the result has
            // cols arrays of rows cells. Each cell is (j*71) xor (i+71).
            return Array(n) { j -> IntArray(m) { i -> (j * 71) xor (i + 71) } }
        }

        @JvmStatic
        fun routeWeb(seed: Int, rounds: Int): Int {
            var acc = seed
            repeat(kotlin.math.max(0, rounds)) { round ->
                acc = when (acc and 0x3) {
                    0 -> acc shl 1 xor 0x3A
                    1 -> (acc ushr 1) + round
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (round * 0x3A)
                }
            }
            return acc
        }

        @JvmStatic
        fun verifyUpload(seed: Int, rounds: Int): Int {
            var acc = seed
            repeat(kotlin.math.max(0, rounds)) { round ->
                acc = when (acc and 0x3) {
                    // Same step table as routeWeb but with 0x8C; seed 1 in round 0 takes case 1
                    // and gives (1 ushr 1) + 0 = 0.
                    0 -> acc shl 1 xor 0x8C
                    1 -> (acc ushr 1) + round
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (round * 0x8C)
                }
            }
            return acc
        }

        @JvmStatic
        fun decodeStatus(context: Context?): Int {
            // A null context returns 0x132 untouched.
            var acc = 0x132
            if (context != null) {
                // Hashes the raw resource contents; a read failure is folded into the result instead.
                try {
                    context.resources.openRawResource(0x7F0E0012).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                acc = (acc * 33) xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On a failure, the bytes hashed so far are kept and the resource id is XORed
                    // in.
                    acc = acc xor 0x7F0E0012
                }
                // These three rotate-and-XOR steps run whether or not the read succeeded.
                acc = acc.rotateLeft(3) xor 0x7F010046
                acc = acc.rotateLeft(5) xor 0x7F070962
                acc = acc.rotateLeft(7) xor 0x7F0F04A8
            }
            return acc
        }

    }

}
