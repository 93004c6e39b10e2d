/*
 * Collects stand-alone static helpers that turn strings, numbers, byte arrays and app resources
 * into hashes, small integer tables, mixed seeds, joined strings and a Bundle. None of the static
 * methods read or write shared state, so they can be called in any order. Several steps go through
 * TimingLogger and StringDecoder, whose results are taken as returned. An instance only carries a
 * marker and a revision, which describe() joins.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConsentBuilder {

    companion object {
        @JvmStatic
        fun groupDatabase(s: String?): Int {
            if (s == null) return 0
            var result = 0x33
            for (c in s) {
                result = result * 31 + c.code
            }
            return result
        }

        @JvmStatic
        fun translateFile(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative sizes give empty arrays and large
            // ones cap at 32.
            val safeRows = Math.max(0, Math.min(32, rows))
            val safeCols = Math.max(0, Math.min(32, columns))
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> c + 96 xor (r * 96) }
            }
        }

        @JvmStatic
        fun composeEvent(start: Int): IntArray {
            // Yields start, start+2, start+4, start+6, e.g. 5 gives 5,7,9,11.
            return IntArray(4) { i ->
                start + i * 2
            }
        }

        @JvmStatic
        fun mergeExport(values: DoubleArray?): Double {
            // Returning early avoids average() on an empty array, which would give NaN.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for (v in values) {
                sum = TimingLogger.addSquaredDeviation(v, mean, sum)
            }
            // Divides by the count, not count minus one.
            return Math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun deduplicateStatus(context: Context?): IntArray {
            // Always returns an empty array; the context is not read.
            return IntArray(0).also { it.sort() }
        }

        @JvmStatic
        fun formatGallery(context: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicate parts.
            val result = LinkedHashSet<String>()
            if (context != null) {
                for (part in context.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        // A fixed locale keeps lowercasing independent of the device locale.
                        val locale = Locale.US
                        val lower = TimingLogger.lowerCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lower, result, lower)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun refreshComment(input: Long): Boolean {
            var result = input xor 0x14209L
            // Kotlin % keeps the dividend's sign, so negative values give -1 or -2 and return
            // false; input 0x14209 gives 0 and true.
            result %= 3L
            return result == 0L
        }

        @JvmStatic
        fun decodeToken(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Copying leaves the caller's array untouched; XOR with 0x1A undoes itself when
            // applied twice.
            val result = bytes.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x1A).toByte()
            }
            return result
        }

        @JvmStatic
        fun collectNotification(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val sb = StringBuilder()
            TimingLogger.appendRawResource(res, R.raw.oq, sb, '/', R.raw.oq)
            TimingLogger.appendResourceString(sb, ':', res, 2131166751, '#')
            return TimingLogger.appendStringAndBuild(context, R.string.term_3622, sb)
        }

        @JvmStatic
        fun foldShipment(elements: List<String?>?): String {
            if (elements == null) return ""
            val sb = StringBuilder()
            for (element in elements) {
                if (element == null) {
                    // One null element aborts the whole join, while a null list returns an empty
                    // string.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(element, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun createAsset(seedParam: Long, iterations: Int): Long {
            var seed = seedParam
            var i = 0
            // Non-positive iterations return the seed unchanged; a zero seed stays zero through
            // every round.
            while (i < Math.max(0, iterations)) {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
                i++
            }
            return seed
        }

        @JvmStatic
        fun calculateMigration(s: String?, attempts: Int): Map<String, Int> {
            val results = mutableMapOf<String, Int>()
            repeat(Math.max(0, attempts)) { i ->
                TimingLogger.putScaled(i, 13, results, s + i)
            }
            return results
        }

        @JvmStatic
        fun validateActivity(base: Int, operations: Int): Int {
            var v = base
            var op = 0
            while (op < Math.max(0, operations)) {
                // The low two bits of the current value pick the step; base 0 gives 29 after one
                // operation and 15 after two.
                v = when (v and 0x3) {
                    0 -> (v shl 1) xor 0x1D
                    1 -> (v ushr 1) + op
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (op * 29)
                }
                op++
            }
            return v
        }

        @JvmStatic
        fun reconcileFilter(context: Context?): Int {
            // Null returns 120, the starting seed without the final rounds below.
            if (context == null) return 120
            val res = context.resources
            var seed = 0x78
            try {
                res.openRawResource(R.raw.seed2).use { raw ->
                    val buffer = ByteArray(256)
                    var r = raw.read(buffer)
                    while (r >= 0) {
                        for (i in 0 until r) {
                            // Masking with 0xFF mixes bytes in as unsigned values 0..255.
                            seed = (seed * 33) xor (buffer[i].toInt() and 0xFF)
                        }
                        r = raw.read(buffer)
                    }
                }
            } catch (e: Exception) {
                // Any failure while opening, reading or closing mixes in a fixed mask
                seed = seed xor 0x7f0e0011
            }
            // These rounds run whether reading succeeded or failed.
            seed = Integer.rotateLeft(seed, 3) xor 0x7f010048
            seed = Integer.rotateLeft(seed, 5) xor 0x7f07073f
            seed = Integer.rotateLeft(seed, 7) xor 0x7f0f00db
            return seed
        }

        @JvmStatic
        fun indexReader(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166071)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.update_pkg_app_description)

            // This equals 0xd3f549cc.toInt(), so a null context gives what a zero hash would give
            // below.
            var xor = -738899508

            if (context != null) {
                val value = context.getString(R.string.update_pkg_app_description)
                xor = 0xd3f549cc.toInt() xor TimingLogger.putStringHash(byteArrayOf(), byteArrayOf(), b, value)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), xor)

            return b
        }

        @JvmStatic
        fun processMetadata(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Walking backwards and then reversing keeps the original order, so each char is only
            // XORed with 7; "a" (97) becomes "f" (102).
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x07).toChar())
                i--
            }
            return sb.reverse().toString()
        }
    }

    private val stateTable = intArrayOf(0x1F, 0x2C, 0x35)

    /**
     * Decoded once per instance, when it is constructed.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 13918L

    fun describe(): String {
        // Produces the marker, a colon and 13918.
        return "$marker:$revision"
    }

}
