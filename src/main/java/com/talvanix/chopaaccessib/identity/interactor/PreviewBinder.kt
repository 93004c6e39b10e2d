/*
 * Stateless helpers that turn numbers, strings, byte arrays and Android resources into derived
 * values: integer and long mixes, XOR-transformed text and bytes, small arrays and grids, and
 * ordered maps and sets. The class instance only formats two of its own fields. The companion
 * functions neither share state nor call one another, so they can be used in any order. Several
 * pass a running accumulator (a sum, StringBuilder, map, Bundle or set) into InlinedCalls and keep
 * working with it afterwards. Functions that take a Context return a fixed fallback when it is
 * null instead of reading resources.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.InlinedCalls
import unnamed.StringDecoder

class PreviewBinder {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 48058L
    private val defaultValues: IntArray = intArrayOf(0x26, 0x74, 0x55)

    /**
     * Joins marker and revision with a colon, so the revision part reads "48058".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        /**
         * The modulo is zero exactly when the low three bits of the XOR result are zero, which
         * means the low three bits of value are 011: 3 gives 0x12060 and true, while 0 gives
         * 0x12063 and false.
         */
        @JvmStatic
        fun calculateCache(value: Long): Boolean =
            ((value xor 0x12063L) % 8L) == 0L

        /**
         * A polynomial hash with seed 0x36 and multiplier 31 that wraps on Int overflow. Null
         * gives 0, "" gives 54, and "A" gives 54*31+65 = 1739.
         */
        @JvmStatic
        fun appendCamera(text: String?): Int {
            if (text == null) {
                return 0
            }

            var hash = 0x36

            text.forEach { character ->
                hash = (hash * 0x1F) + character.code
            }

            return hash
        }

        /**
         * Four values spaced 9 apart, for example startIndex 2 gives [2, 11, 20, 29].
         */
        @JvmStatic
        fun collectProduct(startIndex: Int): IntArray =
            IntArray(4) { offset -> startIndex + (offset * 9) }

        /** Population standard deviation of the values, 0.0 for null or empty input. */
        @JvmStatic
        fun combineCart(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val average = values.average()
            var sum = 0.0

            // The helper takes the running total and returns the new one, so sum must be
            // reassigned on each pass.
            for (value in values) {
                sum = InlinedCalls.addSquaredDeviation(value, average, sum)
            }

            return Math.sqrt(sum / values.size)
        }

        /**
         * XORs each character code with 0x16 and keeps the length, so 'A' (0x41) becomes 'W'
         * (0x57). Applying it twice gives back the input, and null gives "".
         */
        @JvmStatic
        fun joinArchive(payload: String?): String =
            payload?.let {
                String(
                    CharArray(it.length) { index ->
                        (it[index].code xor 0x16).toChar()
                    }
                )
            }.orEmpty()

        @JvmStatic
        fun normalizeFilter(series: List<String?>?): String {
            if (series == null) {
                return String()
            }

            val digest = StringBuilder()

            // Each item is cast to a non-null String, so a null element ends the call with an
            // exception rather than being skipped.
            series.forEach { item ->
                InlinedCalls.appendSeparated(item as String, digest, '|')
            }

            return digest.toString()
        }

        /**
         * Keys come from a string template, so a null prefix produces keys such as "null0". A
         * level count of zero or less returns an empty map, and insertion order follows the index.
         */
        @JvmStatic
        fun estimateMedia(prefix: String?, levels: Int): Map<String, Int> {
            val staging = linkedMapOf<String, Int>()

            repeat(maxOf(0, levels)) { index ->
                InlinedCalls.putIndexed(index, 18, staging, "$prefix$index")
            }

            return staging
        }

        /**
         * The low two bits of the current state choose the step for each round. For example,
         * source 1 with 2 rounds goes 1 → 0 → 254.
         */
        @JvmStatic
        fun dispatchCoupon(source: Int, rounds: Int): Int {
            var state = source

            repeat(maxOf(0, rounds)) { round ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xFE
                    1 -> (state ushr 1) + round
                    2 -> state.rotateLeft(3)
                    else -> state xor (round * 0xFE)
                }
            }

            return state
        }

        /**
         * Same scheme as dispatchCoupon but with constant 0xE9. Route 2 with 1 step rotates to 16.
         */
        @JvmStatic
        fun estimateTheme(route: Int, steps: Int): Int {
            var cursor = route

            repeat(maxOf(0, steps)) { step ->
                cursor = when (cursor and 3) {
                    0 -> (cursor shl 1) xor 0xE9
                    1 -> (cursor ushr 1) + step
                    2 -> cursor.rotateLeft(3)
                    else -> cursor xor (step * 0xE9)
                }
            }

            return cursor
        }

        /**
         * Both sides are clamped to 0..32. Cell (0,1) is 0 xor 38 = 38, and cell (1,0) is 37 xor
         * 37 = 0.
         */
        @JvmStatic
        fun foldBackup(width: Int, height: Int): Array<IntArray> {
            val columns = maxOf(0, minOf(0x20, width))
            val rows = maxOf(0, minOf(0x20, height))

            return Array(rows) { row ->
                IntArray(columns) { col ->
                    (row * 37) xor (col + 37)
                }
            }
        }

        /**
         * XORs each byte with 0x13, so 0x01 becomes 0x12. Null returns an empty array.
         */
        @JvmStatic
        fun decodeWorkspace(bytes: ByteArray?): ByteArray =
            bytes
                ?.map { byte ->
                    (byte.toInt() xor 0x13).toByte()
                }
                ?.toByteArray()
                ?: byteArrayOf()

        @JvmStatic
        fun filterVoucher(context: Context?): Bundle =
            Bundle().apply {
                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    2131623954
                )

                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    2130772042
                )

                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    2131166520
                )

                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    R.string.xgr246
                )

                // This value stays in place when context is null.
                var code = -736692665

                if (context != null) {
                    val label = context.getString(R.string.xgr246)
                    // Inside apply, this is the Bundle being built, so the helper receives it
                    // before the final putInt.
                    code = 0xD416F647.toInt() xor
                        InlinedCalls.putStringHash(byteArrayOf(), byteArrayOf(), this, label)
                }

                putInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    code
                )
            }

        @JvmStatic
        fun deliverRequest(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val builder = StringBuilder()

            // The two helpers must run in this order because both append to the same builder
            // before it is turned into the result.
            InlinedCalls.appendResourcePrefix(resources, 2131623949, builder, '/', 2131623949)
            InlinedCalls.appendResourceSuffix(builder, ':', resources, 2131166071, '#')

            return InlinedCalls.appendStringResult(context, R.string.mvqq, builder)
        }

        /** Hashes the bytes of a raw resource; a failed read is folded into the hash instead of thrown. */
        @JvmStatic
        fun filterInventory(context: Context?): Int {
            // A null context returns this seed directly and skips the final rotation mix.
            var hash = 0x1DB

            if (context == null) {
                return hash
            }

            val resources = context.resources

            try {
                resources.openRawResource(2131623950).use { stream ->
                    val buffer = ByteArray(256)

                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) {
                            break
                        }

                        for (index in 0 until read) {
                            // Masking with 0xFF makes bytes at or above 0x80 count as 128..255
                            // rather than as negatives. hash*33 wraps on overflow.
                            hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay in hash.
                hash = hash xor 0x7F0E000E
            }

            return 0x7F0F02C6 xor
                ((hash.rotateLeft(3) xor 0x7F01004E).rotateLeft(5) xor 0x7F0709CD)
                    .rotateLeft(7)
        }

        @JvmStatic
        fun restoreArchive(context: Context?): Int {
            var hash: Int

            if (context != null) {
                val text = context.getString(2131689845)
                val mixed = InlinedCalls.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1426447966)
                hash = text.hashCode() xor mixed
            } else {
                hash = -508174878
            }

            // With a null context the constant is only rotated left by 3.
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166453)
                // Only the length of the entry name affects the result, not its characters.
                hash = hash.rotateLeft(5) xor entryName.length
            }

            return hash.rotateLeft(3)
        }

        /**
         * Each round is a shift-XOR step (13, 7, 17). Zero or negative rounds return flags
         * unchanged, and a flags value of 0 always stays 0.
         */
        @JvmStatic
        fun verifyShortcut(flags: Long, rounds: Int): Long {
            var segments = flags

            repeat(maxOf(0, rounds)) {
                val carry = (segments xor (segments shl 13))
                val drift = carry xor (carry ushr 7)

                segments = drift xor (drift shl 17)
            }

            return segments
        }

        @JvmStatic
        fun routeLibrary(payload: String?): Set<String> {
            val result = LinkedHashSet<String>()

            payload?.split(*charArrayOf())?.forEach { chunk ->
                if (chunk.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = InlinedCalls.changeCase(byteArrayOf(), byteArrayOf(), locale, chunk, locale)
                    InlinedCalls.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            }

            return result
        }
    }
}
