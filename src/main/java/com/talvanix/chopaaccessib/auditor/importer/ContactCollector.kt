/*
 * Gathers unrelated helpers plus a small instance that reports a marker and a revision. Most
 * helpers are pure transforms of their arguments, such as byte and char masking, integer mixing
 * rounds, hashing and fixed-size grids, and they mostly map null input to an empty or zero result.
 * The other helpers read Android resources through a Context and return a neutral value when the
 * Context is null. Per-item work is often handed to TimingLogger, and constant strings come from
 * StringDecoder. The companion keeps no fields of its own, so no helper depends on state left by
 * another.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import unnamed.StringDecoder
import unnamed.TimingLogger

class ContactCollector {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 53495L
    private val seedValues = intArrayOf(72, 172, 143)

    /**
     * Joins marker and revision with a colon, so the result always ends in ":53495".
     */
    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun allocatePermission(context: Context?): Map<String, Int> {
            // A linked map keeps the five entries in insertion order; if two decoded keys are
            // equal, the later put overwrites the earlier value.
            val resources = linkedMapOf<String, Int>()
            resources[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953
            resources[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772041
            resources[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167732
            resources[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690987
            resources[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429196
            // The resource step runs only with a Context and a matching key, but the map is
            // returned either way, so a null Context still yields the filled map.
            if (context != null && resources.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val kind = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val id = TimingLogger.getTuple(byteArrayOf(), byteArrayOf(), resources)
                // The `as Number` cast throws ClassCastException if getTuple returns something
                // that is not numeric.
                TimingLogger.applyResource(id as Number, context, resources, kind)
            }
            return resources
        }

        @JvmStatic
        fun allocatePlaylist(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input gives at most 32x32.
            val columns = width.coerceIn(0, 32)
            val rows = height.coerceIn(0, 32)
            val matrix = Array(rows) { IntArray(0) }
            for (row in 0 until rows) {
                val values = IntArray(columns)
                for (col in 0 until columns) {
                    // Infix xor binds looser than * and +, so this is (row*50) xor (col+50); for
                    // row 1 and col 2 that is 50 xor 52 = 6.
                    values[col] = row * 50 xor col + 50
                }
                matrix[row] = values
            }
            return matrix
        }

        @JvmStatic
        fun combineAsset(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Masking a copy leaves the caller's array unchanged, and applying the same mask twice
            // restores the original bytes.
            val result = bytes.copyOf()
            // XOR every byte of the copy with a fixed mask
            for (index in result.indices) {
                // For example, 0x41 xor 0x2e gives 0x6F.
                result[index] = (result[index].toInt() xor 0x2e).toByte()
            }
            return result
        }

        @JvmStatic
        fun connectDelivery(csv: String?): Set<String> {
            // A LinkedHashSet keeps first-seen order, and repeated normalized words collapse into
            // one entry.
            val normalized = linkedSetOf<String>()
            if (csv != null) {
                val parts = csv.split(*charArrayOf())
                var index = 0
                while (index < parts.size) {
                    val word = parts[index]
                    index = index + 1
                    // Empty pieces, such as those between adjacent delimiters, are skipped before
                    // normalizing.
                    if (word.length > 0) {
                        val target = normalized
                        val locale = Locale.US
                        val candidate = TimingLogger.normalizeKey(
                            byteArrayOf(),
                            byteArrayOf(),
                            locale,
                            word,
                            locale
                        )
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), candidate, target, candidate)
                    }
                }
            }
            return normalized
        }

        @JvmStatic
        fun downloadBackup(value: String?): String {
            return if (value == null) {
                ""
            } else {
                val output = StringBuilder(value.length)
                var index = value.length
                while (true) {
                    index = index + -1
                    if (index < 0) {
                        break
                    }
                    val code = value[index].code
                    output.append((code xor 29).toChar())
                }
                output.reverse().toString()
            }
        }

        @JvmStatic
        fun evaluateTimeline(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0 and never reaches the division by size.
            if (samples == null || samples.size == 0) {
                return 0.0
            }
            val average = samples.average()
            var total = 0.0
            for (index in samples.indices) {
                val value = samples[index]
                total = TimingLogger.formatEquals(value, average, total)
            }
            // Returns the square root of the mean of whatever formatEquals accumulated against the
            // average across all samples.
            return Math.sqrt(total / samples.size)
        }

        @JvmStatic
        fun extractDatabase(seed: Int, rounds: Int): Int {
            var current = seed
            var step = 0
            // Negative rounds count as zero, which returns the seed unchanged.
            val limit = rounds.coerceAtLeast(0)
            while (step < limit) {
                // The low two bits pick the step; for seed 4 and one round, 4 and 3 = 0, so the
                // result is (4 shl 1) xor 67 = 75.
                when (current and 3) {
                    0 -> current = current shl 1 xor 67
                    1 -> current = (current ushr 1) + step
                    2 -> current = Integer.rotateLeft(current, 3)
                    else -> current = current xor step * 67
                }
                step = step + 1
            }
            return current
        }

        @JvmStatic
        fun formatShare(seed: Long): Boolean {
            val value = seed xor 32855L
            // The result is true when seed xor 32855 is a multiple of 5; for example, seed 32855
            // gives 0 and returns true.
            return value % 5L == 0L
        }

        @JvmStatic
        fun groupHistory(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            var score = 0
            // Each of the four checks adds one point when shorten returns a positive value for the
            // looked-up resource text.
            if (TimingLogger.shorten(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623951)) > 0) {
                score = score + 1
            }
            if (TimingLogger.shorten(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772037)) > 0) {
                score = score + 1
            }
            if (TimingLogger.shorten(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167293)) > 0) {
                score = score + 1
            }
            val notation = TimingLogger.shorten(byteArrayOf(), byteArrayOf(), context.getString(2131691043))
            if (notation > 0) {
                score = score + 1
            }
            // At least two of the four checks must pass.
            return score >= 2
        }

        @JvmStatic
        fun inspectShortcut(value: String?): String {
            return if (value == null) {
                ""
            } else {
                val output = StringBuilder(value.length)
                var index = value.length
                while (true) {
                    index = index + -1
                    if (index < 0) {
                        break
                    }
                    val code = value[index].code
                    // Same scheme as downloadBackup but with mask 26: the reversed walk plus the
                    // final reverse keeps the original order.
                    output.append((code xor 26).toChar())
                }
                output.reverse().toString()
            }
        }

        @JvmStatic
        fun normalizeDocument(items: List<String?>?): String {
            return when {
                items == null -> ""
                else -> {
                    val builder = StringBuilder()
                    for (item in items) {
                        if (item == null) {
                            // Any null element aborts the whole join with an exception, and the
                            // text built so far is discarded.
                            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        TimingLogger.appendPart(
                            item,
                            builder,
                            '|'
                        )
                    }
                    builder.toString()
                }
            }
        }

        @JvmStatic
        fun refreshCalendar(seed: Int): IntArray {
            val values = IntArray(4)
            var offset = 0
            while (offset < 4) {
                // For example, seed 5 gives [5, 17, 29, 41].
                values[offset] = offset * 12 + seed
                offset = offset + 1
            }
            return values
        }

        @JvmStatic
        fun refreshCertificate(seed: Long, iterations: Int): Long {
            var current = seed
            var loops = 0
            // Negative iterations are treated as zero, so the seed is returned as-is.
            val bound = iterations.coerceAtLeast(0)
            // xorshift rounds
            while (loops < bound) {
                // The shifts 13, 7 and 17 are applied in order on 64 bits; changing the order or
                // the amounts changes every output.
                val left = current xor (current shl 13)
                val middle = left xor (left ushr 7)
                current = middle xor (middle shl 17)
                loops = loops + 1
            }
            return current
        }

        @JvmStatic
        fun serializeDevice(csv: String?): Set<String> {
            val normalized = linkedSetOf<String>()
            if (csv != null) {
                val parts = csv.split(*charArrayOf())
                var index = 0
                while (index < parts.size) {
                    val word = parts[index]
                    index = index + 1
                    if (word.length > 0) {
                        val target = normalized
                        val locale = Locale.US
                        val candidate = TimingLogger.normalizeKey(byteArrayOf(), byteArrayOf(), locale, word, locale)
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), candidate, target, candidate)
                    }
                }
            }
            return normalized
        }

        @JvmStatic
        fun uploadAutomation(prefix: String?, count: Int): Map<String, Int> {
            val output = linkedMapOf<String, Int>()
            val limit = count.coerceAtLeast(0)
            for (index in 0 until limit) {
                // Kotlin renders a null prefix as "null", so a null prefix with count 2 produces
                // keys "null0" and "null1".
                val key = prefix + index
                TimingLogger.putEntry(index, 17, output, key)
            }
            return output
        }

        @JvmStatic
        fun validateSubscription(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val resolved = TypedValue()
            // With resolveRefs set to true, references are followed to the final value; a missing
            // id makes getValue throw Resources.NotFoundException.
            context.resources.getValue(
                2131166980,
                resolved,
                true
            )
            // The data field is masked into the low 32 bits and the type is shifted into the high
            // 32 bits, so the two never overlap before the string hash is mixed in.
            var result = resolved.data.toLong() and 4294967295L
            result = result xor (resolved.type.toLong() shl 32)
            val tag = resolved.string
            if (tag != null) {
                result = result xor tag.toString().hashCode().toLong()
            }
            return result
        }

        @JvmStatic
        fun validateVideo(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Raw resource header: int, int, long, int
            return try {
                // The header needs 20 big-endian bytes; a shorter stream throws EOFException,
                // which the catch turns into the fallback string.
                DataInputStream(context.resources.openRawResource(2131623949)).use {
                    val first = it.readInt()
                    val second = it.readInt()
                    val stamp = it.readLong()
                    val third = it.readInt()
                    // The long is read third but printed last: first=255, second=2, stamp=16,
                    // third=3 gives "ff:2:3:10".
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun verifyTracking(value: String?): Int {
            if (value == null) {
                return 0
            }
            // Hashing starts from 72, so an empty string returns 72 while null returns 0; for "a",
            // 72*31+97 = 2329, and long input wraps on Int overflow.
            var hash = 72
            var index = 0
            while (index < value.length) {
                val code = value[index]
                hash = hash * 31 + code.code
                index = index + 1
            }
            return hash
        }

        @JvmStatic
        fun writeWeb(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val text = context.getString(R.string.xggcby)
            // The loop bound comes from shorten rather than from text.length, so only that many
            // leading chars are hashed.
            val total = TimingLogger.shorten(byteArrayOf(), byteArrayOf(), text)
            var index = 0
            var hash = index
            while (index < total) {
                val ch = text[index]
                index = index + 1
                // Letters and digits are folded case-insensitively, and other chars are xored in;
                // for "A-", 'A' gives 97 and then '-' (45) gives 97 xor 45 = 76.
                hash = if (Character.isLetterOrDigit(ch)) {
                    hash * 31 + Character.toLowerCase(
                        ch
                    ).code
                } else {
                    hash xor ch.code
                }
            }
            return hash
        }
    }
}
