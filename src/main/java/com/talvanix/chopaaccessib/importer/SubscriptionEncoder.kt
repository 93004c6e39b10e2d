/*
 * Holds a small instance object whose describe() joins a decoded marker with a fixed revision,
 * plus a companion of independent helpers exposed to Java through @JvmStatic. The helpers fall
 * into a few groups: builders that pass a StringBuilder, map or Bundle through AppLanguageManager
 * calls together with Android resources; integer and long mixers built from shifts, xors and
 * rotations; fixed-step index arrays and xor grids; standard-deviation style reductions; and
 * per-char or per-byte xor transforms. No helper reads fields of this class or calls another
 * helper, so they can be called in any order. Most return an empty or zero result for null input.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.AppLanguageManager
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class SubscriptionEncoder {
    private val marker: String = StringDecoder.decode8L(byteArrayOf(), byteArrayOf())
    private val revision: Long = 18_500L
    private val stateTable: IntArray = intArrayOf(0x41, 0x75, 0xb3)
    private val cursor: Cursor2 = Cursor2(59_186L)
    /**
     * Joins marker and revision with a colon, so the text always ends in ":18500".
     */
    fun describe(): String = "$marker:$revision"
    companion object {
        /**
         * Returns "" for a null context; otherwise the same builder goes through appendSegments,
         * then appendSeparated, and finishBuilder produces the returned string.
         */
        @JvmStatic
        fun createFulfillment(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            AppLanguageManager.appendSegments(resources, 2131623950, builder, '/', 2131623950)
            AppLanguageManager.appendSeparated(builder, ':', resources, 2131166431, '#')
            return AppLanguageManager.finishBuilder(context, R.string.font_default, builder)
        }
        /**
         * Builds four values spaced by 5 starting at i, e.g. i = 2 gives [2, 7, 12, 17]; large i
         * wraps on Int overflow.
         */
        @JvmStatic
        fun connectAsset(i: Int): IntArray {
            val result = IntArray(4)
            for (index in 0 until 4) {
                result[index] = index * 5 + i
            }
            return result
        }
        /**
         * Hands each item, the shared builder and '|' to appendWithSeparator in list order; an
         * empty list returns "" since the loop never runs.
         */
        @JvmStatic
        fun decryptEditor(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                AppLanguageManager.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }
        /**
         * A negative or zero round count returns seed unchanged.
         */
        @JvmStatic
        fun balanceAttachment(seed: Int, rounds: Int): Int {
            var acc = seed
            val total = maxOf(0, rounds)
            for (i in 0 until total) {
                // The low two bits of the running value pick the step each round; in the last
                // branch infix xor binds looser than *, so it is acc xor (i * 187) and leaves acc
                // unchanged in round 0. Example: seed 4, one round, step 0 gives 8 xor 187 = 179.
                val step = acc and 3
                acc =
                    when (step) {
                        0 -> (acc shl 1) xor 187
                        1 -> (acc ushr 1) + i
                        2 -> java.lang.Integer.rotateLeft(acc, 3)
                        else -> acc xor i * 187
                    }
            }
            return acc
        }
        /**
         * Walking backwards and then reversing leaves characters in their input order, each XORed
         * with 0xd, e.g. 'a' (97) becomes 'l' (108); applying it twice restores the input.
         */
        @JvmStatic
        fun dispatchComment(value: String?): String {
            if (value == null) return ""
            val sb = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                val flipped = value[i].code xor 0xd
                sb.append(flipped.toChar())
            }
            return sb.reverse().toString()
        }
        /**
         * Kotlin % keeps the dividend's sign, so negative XOR results give remainders -4 to -1 and
         * only exact multiples of 5 return true, e.g. value 0x60a5 gives 0 and true.
         */
        @JvmStatic
        fun observeShipment(value: Long): Boolean {
            val normalized = (value xor 0x60a5) % 5L
            return normalized == 0L
        }
        /**
         * Same pattern as connectAsset with step 6, e.g. i = 1 gives [1, 7, 13, 19].
         */
        @JvmStatic
        fun dispatchBackup(i: Int): IntArray {
            val result = IntArray(4)
            for (index in 0 until 4) {
                result[index] = index * 6 + i
            }
            return result
        }
        @JvmStatic
        fun enqueueCalendar(context: Context?): Long {
            return context?.let {
                val typedValue = android.util.TypedValue()
                val res = it.resources
                // resolveRefs = true follows resource references to the final value before its
                // type and data are read.
                res.getValue(2131166968, typedValue, true)
                // type in the high word, data as unsigned in the low word
                var key = (typedValue.type.toLong() shl 32) xor (typedValue.data.toLong() and 0xffffffffL)
                val name = typedValue.string
                // Only values carrying a string also fold that text's hash into the key; a null
                // context returns 0L.
                if (name != null) {
                    key = key xor name.toString().hashCode().toLong()
                }
                key
            } ?: 0L
        }
        /**
         * Returns identifier unchanged for rounds of zero or less, and zero stays zero for any
         * count because every step only XORs shifted copies of itself.
         */
        @JvmStatic
        fun observeComment(identifier: Long, rounds: Int): Long {
            var result = identifier
            val total = maxOf(0, rounds)
            // xorshift steps
            for (i in 0 until total) {
                result = result xor (result shl 13)
                result = result xor (result ushr 7)
                result = result xor (result shl 17)
            }
            return result
        }
        /**
         * Returns an empty array for any context, including null.
         */
        @JvmStatic
        fun weaveReward(context: Context?): IntArray {
            val result = intArrayOf()
            result.sort()
            return result
        }
        /**
         * Keys are prefix followed by the index, so a null prefix yields "null0", "null1"; the
         * LinkedHashMap keeps insertion order and each call passes 4 to putIndexed.
         */
        @JvmStatic
        fun archiveActivity(prefix: String?, callIndex: Int): Map<String, Int> {
            val bound = maxOf(0, callIndex)
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until bound) {
                AppLanguageManager.putIndexed(i, 4, map, prefix + i)
            }
            return map
        }
        /**
         * Both sizes are clamped to 0..32; the outer array has one row per value unit and each row
         * has key entries, with grid[y][x] = (y * 26) xor (x + 26), so grid[1][0] is 0 and
         * grid[0][1] is 27.
         */
        @JvmStatic
        fun registerLink(key: Int, value: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(32, key))
            val cols = maxOf(0, minOf(32, value))
            val grid = Array(cols) { IntArray(0) }
            for (y in 0 until cols) {
                val row = IntArray(rows)
                for (x in 0 until rows) {
                    row[x] = (y * 26) xor (x + 26)
                }
                grid[y] = row
            }
            return grid
        }
        /**
         * Same layout as registerLink with 32, so grid[1][0] is 32 xor 32 = 0 and grid[0][1] is
         * 33.
         */
        @JvmStatic
        fun uploadReceipt(key: Int, value: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(32, key))
            val cols = maxOf(0, minOf(32, value))
            val grid = Array(cols) { IntArray(0) }
            for (y in 0 until cols) {
                val row = IntArray(rows)
                for (x in 0 until rows) {
                    row[x] = (y * 32) xor (x + 32)
                }
                grid[y] = row
            }
            return grid
        }
        /**
         * Same round structure as balanceAttachment with 165, e.g. seed 4 and one round gives 8
         * xor 165 = 173.
         */
        @JvmStatic
        fun normalizeMembership(seed: Int, rounds: Int): Int {
            var acc = seed
            val total = maxOf(0, rounds)
            for (i in 0 until total) {
                val step = acc and 3
                acc =
                    when (step) {
                        0 -> (acc shl 1) xor 165
                        1 -> (acc ushr 1) + i
                        2 -> java.lang.Integer.rotateLeft(acc, 3)
                        else -> acc xor i * 165
                    }
            }
            return acc
        }
        @JvmStatic
        fun reconcileCredential(context: Context?): Int {
            var acc = -508_203_588
            context?.getString(R.string.mdtp_time_picker_header_text)?.let {
                acc = it.hashCode() xor AppLanguageManager.mixKey(byteArrayOf(), byteArrayOf(), it, 1_425_557_956)
            }
            context?.resources?.getResourceEntryName(2131167579)?.let {
                acc = java.lang.Integer.rotateLeft(acc, 5) xor it.length
            }
            return java.lang.Integer.rotateLeft(acc, 3)
        }
        @JvmStatic
        fun measurePlayer(features: DoubleArray?): Double {
            return if (features == null || features.isEmpty()) {
                0.0
            } else {
                val mean = features.average()
                val variance =
                    features.fold(0.0) { acc, value ->
                        AppLanguageManager.accumulateDeviation(value, mean, acc)
                    }
                sqrt(variance / features.size)
            }
        }
        /**
         * Same as archiveActivity but passes 16 to putIndexed.
         */
        @JvmStatic
        fun assembleDownload(prefix: String?, callIndex: Int): Map<String, Int> {
            val bound = maxOf(0, callIndex)
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until bound) {
                AppLanguageManager.putIndexed(i, 16, map, prefix + i)
            }
            return map
        }
        @JvmStatic
        fun assembleDatabase(context: Context?): Int {
            var acc = 0x1d8
            if (context != null) {
                val res = context.resources
                // hash the raw resource bytes; a read failure flips in a fixed value instead
                try {
                    res.openRawResource(2131623945).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (i in 0 until read) {
                                // Masking to 0..255 keeps negative bytes from sign-extending; each
                                // byte gives (33 * acc) xor byte, e.g. 472 then byte 1 gives 15576
                                // xor 1 = 15577.
                                val computed = buffer[i].toInt() and 0xFF
                                acc = 33 * acc xor computed
                            }
                        }
                    }
                } catch (e: Exception) {
                    acc = acc xor 0x7f0e0009
                }
                // This final mixing runs after both a full read and a caught failure, so both
                // paths return a rotated, XORed value.
                acc =
                    0x7f0f0623 xor java.lang.Integer.rotateLeft(
                        java.lang.Integer.rotateLeft(java.lang.Integer.rotateLeft(acc, 3) xor 0x7f010048, 5) xor 0x7f070a3e,
                        7,
                    )
            }
            return acc
        }
        @JvmStatic
        fun validatePreference(key: String?): Int {
            var acc = 0
            if (key != null) {
                acc = 'E'.code
                for (element in key) {
                    acc = acc * 31 + element.code
                }
            }
            return acc
        }
        /**
         * Identical to decryptEditor: items go to appendWithSeparator with '|' in list order.
         */
        @JvmStatic
        fun evaluateEditor(values: List<String>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                AppLanguageManager.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }
        @JvmStatic
        fun weaveAddress(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            return data.map { (it.toInt() xor 0x3f).toByte() }.toByteArray()
        }
        @JvmStatic
        fun loadContact(message: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (message != null) {
                for (part in message.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = AppLanguageManager.lowercaseWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        AppLanguageManager.addToSet(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
                    }
                }
            }
            return set
        }
        @JvmStatic
        fun compressImport(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode8L(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode8L(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode8L(byteArrayOf(), byteArrayOf()), 2131166014)
            bundle.putInt(StringDecoder.decode8L(byteArrayOf(), byteArrayOf()), R.string.shared_prefs_media_biometric)
            // This local shadows the parameter and holds the resource string; a null parameter
            // leaves it null and selects the plain constant.
            val context = context?.getString(R.string.shared_prefs_media_biometric)
            bundle
                .putInt(StringDecoder.decode8L(byteArrayOf(), byteArrayOf()), if (
                    context == null
                ) {
                    -735_060_370
                } else {
                    -735_060_370 xor AppLanguageManager.mixBundle(byteArrayOf(), byteArrayOf(), bundle, context)
                })
            return bundle
        }
        @JvmStatic
        fun checkConfig(data: DoubleArray?): Double {
            return if (data == null || data.isEmpty()) {
                0.0
            } else {
                val mean = data.average()
                val variance =
                    data.fold(0.0) { acc, value ->
                        AppLanguageManager.accumulateDeviation(value, mean, acc)
                    }
                sqrt(variance / data.size)
            }
        }
        @JvmStatic
        fun compareInvoice(value: String?): Int {
            var acc = 0
            if (value != null) {
                acc = 'P'.code
                for (element in value) {
                    acc = acc * 31 + element.code
                }
            }
            return acc
        }
    }
    class Cursor2(state: Long)
}
