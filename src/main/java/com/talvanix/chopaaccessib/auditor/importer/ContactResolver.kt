package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.os.Bundle
import java.util.Locale
import unnamed.TimingLogger
import unnamed.StringDecoder

/**
 * Holds a descriptor built from a decoded marker and a fixed revision, plus static helpers that
 * fold strings, bytes, resources and numbers into hashes, sets, maps and bundles.
 */
class ContactResolver {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 17611

    private val weights: IntArray = intArrayOf(37, 123, 49)

    class Seed(val weight: Int, val label: String)

    private val seedValue = Seed(37, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The revision is appended after a colon, so the result always ends in ":17611".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun loadVideo(feed: String?): Set<String> {
            // Because output is a LinkedHashSet, whatever addTo stores keeps first-insertion order
            // and holds no duplicates; a null feed returns an empty set.
            val output = LinkedHashSet<String>()
            if (feed != null) {
                feed.split(*charArrayOf()).forEach { token ->
                    if (token.isNotEmpty()) {
                        val id = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                        TimingLogger.addTo(byteArrayOf(), byteArrayOf(), id, output, id)
                    }
                }
            }
            return output
        }

        @JvmStatic
        fun refreshFilter(context: Context?): Int {
            // When the context is null this starting value is returned unchanged; all hashing
            // happens only with a context.
            var state = 486
            if (context != null) {
                val resources = context.resources
                // Hash the raw resource; any failure while reading folds a fixed value in instead
                try {
                    resources.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (index in 0 until read) {
                                // Masking with 0xff stops negative bytes from sign-extending, and
                                // state * 33 wraps on Int overflow; for example, state 486 and
                                // byte 0x01 give 16038 xor 1 = 16039.
                                state = (buffer[index].toInt() and 0xff) xor (state * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    state = state xor 0x7f0e000e
                }
                // The rotate-and-xor finish runs whether reading succeeded or failed.
                state = 0x7f0f049b xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(state, 3) xor 0x7f01004d, 5) xor 0x7f070924,
                    7
                )
            }
            return state
        }

        @JvmStatic
        fun applyCatalog(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds are clamped to zero, which returns the seed unchanged; a zero seed
            // also stays zero through every round.
            val iterations = Math.max(0, rounds)
            // xorshift rounds
            repeat(iterations) {
                state = state xor (state shl 13)
                // ushr is a logical shift, so the sign bit does not smear into the upper bits.
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun measureEditor(pairs: List<String>?): String {
            if (pairs == null) {
                // A null list gives an empty string, and so does an empty list, because nothing is
                // appended.
                return ""
            }
            val builder = StringBuilder()
            for (pair in pairs) {
                TimingLogger.appendSeparated(pair, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun compressReader(payload: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative values divisible by 10 also
            // yield true; payload 0x3604 xors to 0 and returns true.
            return ((payload xor 0x3604L) % 10L) == 0L
        }

        @JvmStatic
        fun collectUser(email: String?): Int {
            if (email == null) {
                return 0
            }
            // A polynomial hash with seed 29 and multiplier 31 that wraps on overflow: "a" gives
            // 29 * 31 + 97 = 996, an empty string gives 29, and null gives 0.
            var total = 29
            email.forEach { character ->
                total = total * 31 + character.code
            }
            return total
        }

        @JvmStatic
        fun resolveShortcut(prefix: String?, offset: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative offset yields an empty map; a null prefix makes keys such as
            // "null0" through string concatenation.
            repeat(Math.max(0, offset)) { index ->
                val key = prefix + index
                TimingLogger.putEntry(index, 5, map, key)
            }
            return map
        }

        @JvmStatic
        fun verifyFeed(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166317)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690156)
            // This constant is the digest whenever the context is null.
            var digest = -733297593
            if (context != null) {
                val keyId = context.getString(2131690156)
                // The bundle passed to hashInto already holds the four int entries put above.
                digest = 0xd44ac447.toInt() xor TimingLogger.hashInto(byteArrayOf(), byteArrayOf(), bundle, keyId)
            }
            // The digest entry is added last, after it has been computed from the earlier entries.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), digest)
            return bundle
        }

        @JvmStatic
        fun estimateDevice(context: Context?): Int {
            // A null context skips both the label mix and the rotate-by-5 step, so the result is
            // only this constant rotated left by 3.
            val start = if (context != null) {
                val label = context.getString(2131690133)
                val mixed = TimingLogger.mix(byteArrayOf(), byteArrayOf(), label, 1427880693)
                label.hashCode() xor mixed
            } else {
                -508128661
            }
            val adjusted = if (context != null) {
                // Only the length of the entry name contributes, not its characters.
                val entryName = context.resources.getResourceEntryName(2131167732).length
                Integer.rotateLeft(start, 5) xor entryName
            } else {
                start
            }
            return Integer.rotateLeft(adjusted, 3)
        }

        @JvmStatic
        fun catalogAccount(index: Int): IntArray {
            val tokens = IntArray(4)
            // Slots hold index, index + 7, index + 14 and index + 21; for example, index 2 gives
            // [2, 9, 16, 23], and values wrap near Int.MAX_VALUE.
            repeat(4) { slot ->
                tokens[slot] = index + slot * 7
            }
            return tokens
        }

        @JvmStatic
        fun weaveComment(text: ByteArray?): ByteArray {
            if (text == null) {
                return ByteArray(0)
            }
            // Works on a copy so the caller's array is untouched; applying the same xor twice
            // restores the input, so 0x41 becomes 0x0E and then 0x41 again.
            val result = text.copyOf()
            result.indices.forEach { index ->
                result[index] = (result[index].toInt() xor 0x4F).toByte()
            }
            return result
        }
    }
}
