/*
 * Collects stateless static helpers that transform bytes, strings and numbers or read values from
 * Android resources through a Context. Each companion method works alone, takes everything it
 * needs as arguments and keeps no state between calls. Most helpers with a nullable input return
 * an empty or zero result for null before doing any work. Some inner steps are handed to
 * StringDecoder and TimingLogger. The instance side only joins a marker with a revision number.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class ActivityScheduler {
    
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val weights = intArrayOf(22, 157, 173)
    private val revision: Long = 47668L
    
    /**
     * The marker and revision are joined with a colon, so a revision of 47668 yields the marker
     * followed by ":47668".
     */
    fun describe(): String = marker + ":" + revision
    
    companion object {
        
        @JvmStatic
        fun measureInventory(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The input is copied first, so the caller's array is never changed; XOR with 0x5B
            // undoes itself, so two calls restore the original bytes.
            val output = input.copyOf()
            for (i in output.indices) {
                output[i] = (output[i].toInt() xor 0x5B).toByte()
            }
            return output
        }

        @JvmStatic
        fun mapTheme(input: String?): Set<String> {
            val result = linkedSetOf<String>()
            if (input == null) return result
            val parts = input.split(*charArrayOf())
            for (part in parts) {
                if (part.isNotEmpty()) {
                    val normalized = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun sortCamera(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // Passing true resolves references, so the TypedValue holds the final value rather
            // than a reference to it.
            context.resources.getValue(2131167100, value, true)
            // Type in the high word, raw data in the low word
            var hash = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)
            value.string?.let {
                hash = hash xor it.toString().hashCode().toLong()
            }
            return hash
        }

        @JvmStatic
        fun processPlaylist(prefix: String?, size: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            // A negative size clamps to zero and gives an empty map; a null prefix appears as
            // "null" in the keys, so prefix null with size 2 gives keys "null0" and "null1".
            val count = Math.max(0, size)
            for (i in 0 until count) {
                TimingLogger.putEntry(i, 12, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun serializeLocation(prefix: String?, size: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            val count = Math.max(0, size)
            for (i in 0 until count) {
                // This matches processPlaylist except that it passes 5 instead of 12 to putEntry.
                TimingLogger.putEntry(i, 5, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun decryptTask(input: String?): Int {
            if (input == null) return 0
            var h = 77
            // This is a polynomial hash seeded with 77 that wraps on overflow, so "a" gives
            // 31*77+97 = 2484.
            for (ch in input) h = 31 * h + ch.code
            return h
        }

        @JvmStatic
        fun routeAutomation(input: String?): Int {
            if (input == null) return 0
            var h = 76
            // Same scheme with seed 76, so "a" gives 31*76+97 = 2453.
            for (ch in input) h = 31 * h + ch.code
            return h
        }

        @JvmStatic
        fun routeInventory(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            // The loop walks backwards and the builder is reversed at the end, so each character
            // ends up in its original place XORed with 0x1B; "A" (65) becomes "Z" (90).
            for (i in input.length - 1 downTo 0) {
                builder.append((input[i].code xor 0x1B).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun composeCart(context: Context?): Int {
            if (context == null) return 0
            val value = context.getString(2131691334)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), value)
            var h = 0
            // Indexing value[i] needs the length from TimingLogger to be no greater than the
            // string's own length.
            for (i in 0 until length) {
                val ch = value[i]
                // Letters and digits fold in lowercase by multiply-add, while other characters are
                // only XORed in; "A-" gives 97, then 97 xor 45 = 76.
                h = if (ch.isLetterOrDigit()) {
                    31 * h + ch.lowercaseChar().code
                } else {
                    h xor ch.code
                }
            }
            return h
        }

        @JvmStatic
        fun rebuildConsent(seed: Int, rounds: Int): Int {
            var value = seed
            val count = Math.max(0, rounds)
            for (i in 0 until count) {
                // The low two bits of the current value choose each round's step; seed 4 with one
                // round takes case 0 and gives (4 shl 1) xor 166 = 174.
                when (value and 3) {
                    0 -> value = value shl 1 xor 0xA6
                    // ushr shifts in zeros, so a negative value turns non-negative before the
                    // round index is added.
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 166)
                }
            }
            return value
        }

        @JvmStatic
        fun scheduleShortcut(context: Context?): Map<String, Int> {
            val map = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623950,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772045,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166587,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131689893,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429061,
            )
            // The map is returned in every case; the lookup and apply only run when a context is
            // present and the key exists.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val target = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                // The cast throws if the looked-up value is not a Number.
                TimingLogger.applyValue(target as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun archivePayment(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Any exception, including a missing resource or a stream shorter than the 20 header
            // bytes, falls back to the decoded string.
            return try {
                // Header layout: int, int, long, int
                DataInputStream(context.resources.openRawResource(2131623949)).use { input ->
                    val firstInt = input.readInt()
                    val secondInt = input.readInt()
                    val longValue = input.readLong()
                    val thirdInt = input.readInt()
                    // The output order differs from the read order, and only the third int is
                    // printed in decimal; firstInt 255 becomes "ff".
                    Integer.toHexString(firstInt) + ":" + secondInt + ":" + thirdInt + ":" + java.lang.Long.toHexString(longValue)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun uploadMigration(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in 0 until out.size) {
                // Seed 3 gives [3, 14, 25, 36].
                out[i] = seed + i * 11
            }
            return out
        }

        @JvmStatic
        fun prepareTheme(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // getResourceEntryName throws when the id is unknown, and that exception is not caught
            // here; at least two of the four checks must pass.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623951)) > 0) score += 1
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772042)) > 0) score += 1
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167177)) > 0) score += 1
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131690804)) > 0) score += 1
            return score >= 2
        }

        @JvmStatic
        fun bindMigration(flags: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but the zero test still holds for negative
            // multiples of 10; flags 0xC90 XOR to 0 and return true.
            return ((flags xor 0xC90L) % 10L) == 0L
        }

        @JvmStatic
        fun mapCertificate(encoded: ByteArray?): ByteArray {
            if (encoded == null) return ByteArray(0)
            val out = encoded.copyOf()
            for (i in out.indices) {
                // XOR with 0x48 undoes itself, and the copy leaves the caller's array untouched.
                out[i] = (out[i].toInt() xor 0x48).toByte()
            }
            return out
        }

        @JvmStatic
        fun selectGallery(parts: List<String>?): String {
            if (parts == null) return ""
            val builder = StringBuilder()
            // Where separators go is decided by appendWithSeparator; selectGallery and
            // encryptUpload build the same string for the same list.
            for (item in parts) TimingLogger.appendWithSeparator(item, builder, '|')
            return builder.toString()
        }

        @JvmStatic
        fun combineMembership(scores: DoubleArray?): Double {
            // The empty check avoids dividing by zero below.
            if (scores == null || scores.isEmpty()) return 0.0
            val mean = scores.average()
            var sum = 0.0
            for (score in scores) {
                sum = TimingLogger.accumulateDeviation(score, mean, sum)
            }
            // The sum is divided by the count n, not n-1.
            return kotlin.math.sqrt(sum / scores.size)
        }

        @JvmStatic
        fun joinBackup(magic: Long): Boolean {
            // Magic 0x8B38 XORs to 0 and returns true.
            return ((magic xor 0x8B38L) % 6L) == 0L
        }

        @JvmStatic
        fun decryptChannel(context: Context?): IntArray {
            val out = intArrayOf()
            out.sort()
            return out
        }

        // Xorshift steps
        @JvmStatic
        fun deduplicateMembership(seed: Long, steps: Int): Long {
            // A zero seed stays zero at every step, and steps of zero or less return the seed
            // unchanged.
            var state = seed
            val count = Math.max(0, steps)
            for (i in 0 until count) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun publishInvoice(seed: Int): IntArray {
            // Seed 3 gives [3, 11, 19, 27].
            return IntArray(4) { seed + it * 8 }
        }

        @JvmStatic
        fun encryptUpload(parts: List<String>?): String {
            if (parts == null) return ""
            val out = StringBuilder()
            for (item in parts) TimingLogger.appendWithSeparator(item, out, '|')
            return out.toString()
        }

        @JvmStatic
        fun balanceCache(width: Int, height: Int): Array<IntArray> {
            // Both sizes clamp to 0..32, so width 40 and height 2 give 2 rows of 32 cells; cell
            // r=1, c=0 is 57 xor 57 = 0.
            val rows = Math.max(0, Math.min(32, height))
            val cols = Math.max(0, Math.min(32, width))
            return Array(rows) { r ->
                IntArray(cols) { c -> (r * 57) xor (c + 57) }
            }
        }
    }
}
