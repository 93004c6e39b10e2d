/*
 * Holds a marker string and a fixed revision number, which describe() joins, together with a
 * companion of stateless static helpers. The helpers read a binary header from a raw resource,
 * probe resource and string entries, and build sets, maps and strings through TimingLogger calls.
 * The rest are pure arithmetic routines: hashes, xor byte and char transforms, a standard
 * deviation, an xorshift loop and a small bit-driven state machine. No companion function reads or
 * writes shared state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ResponseMatcher {

    /**
     * Only describe() reads this, putting it before the revision number.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 10779L

    class CursorState(state: Long)

    private val weights = intArrayOf(40, 22, 71)
    private val cursor = CursorState(11944L)

    companion object {
        // Reads a small binary header from a raw resource and formats it as "hex:int:int:hexLong".
        @JvmStatic
        fun registerOrder(context: Context?): String {
            // A null context returns the fallback at once, without touching resources.
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian values, so the resource must hold at least 20
                // bytes in the order int, int, long, int, or readInt/readLong throws EOFException
                // and the catch returns the fallback.
                val input = DataInputStream(
                    context.resources.openRawResource(R.raw.orders)
                )
                // use closes the stream whether the reads succeed or throw.
                input.use { stream ->
                    val a = stream.readInt()
                    val b = stream.readInt()
                    val c = stream.readLong()
                    // The result puts d before c, so the order of the output fields differs from
                    // the order the bytes are read.
                    val d = stream.readInt()
                    "${Integer.toHexString(a)}:$b:$d:${java.lang.Long.toHexString(c)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun catalogDownload(wrapped: String?): Set<String> {
            val out = mutableSetOf<String>()
            wrapped ?: return out
            // With an empty delimiter array, split finds no match and returns the whole string as
            // its only segment. An empty input therefore yields one empty segment, which is
            // skipped, and the set stays empty.
            for (segment in wrapped.split(*charArrayOf())) {
                if (segment.isNotEmpty()) {
                    val normalized = TimingLogger.normalize(
                        byteArrayOf(), byteArrayOf(),
                        Locale.US,
                        segment,
                        Locale.US
                    )
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun registerMetadata(w: Int, h: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty array. For y=1 and
            // x=2 the cell is 0x36 xor 0x38, which is 14.
            val width = w.coerceIn(0, 32)
            val height = h.coerceIn(0, 32)
            return Array(height) { y ->
                IntArray(width) { x -> (y * 0x36) xor (x + 0x36) }
            }
        }

        @JvmStatic
        fun createBackup(length: Int): IntArray {
            val result = IntArray(4)
            for (k in 0 until 4) {
                // With length 5 the result is [5, 15, 25, 35].
                result[k] = (k * 0x0a) + length
            }
            return result
        }

        @JvmStatic
        fun deliverIdentity(input: List<String>?): String {
            if (input == null) return ""
            val buffer = StringBuilder()
            for (value in input) {
                // A null element throws NullPointerException partway through, and the partly
                // filled buffer is discarded. Each value is handed over with '|' (0x7c) as the
                // separator char.
                TimingLogger.appendWithSeparator(
                    value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    buffer, 0x7c.toChar()
                )
            }
            return buffer.toString()
        }

        @JvmStatic
        fun inspectCatalog(length: Int): IntArray {
            val result = IntArray(4)
            for (l in 0 until 4) {
                // With length 5 the result is [5, 11, 17, 23].
                result[l] = (l * 0x06) + length
            }
            return result
        }

        @JvmStatic
        fun translateCamera(context: Context?): Boolean {
            if (context == null) return false
            var count = 0
            // Counts how many of the four lookups report a positive length and returns true from
            // two upward. getResourceEntryName throws NotFoundException for an unknown id, and
            // nothing here catches it.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.raw.orders)) > 0) count++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772044)) > 0) count++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167732)) > 0) count++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(2131691171)) > 0) count++
            return count >= 2
        }

        @JvmStatic
        fun indexSearch(context: Context?): Int {
            if (context == null) return 0
            val probe = context.getString(2131691043)
            var digest = 0
            var i = 0
            // probe is indexed directly, so n must not exceed probe.length or the loop throws.
            val n = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), probe)
            while (i < n) {
                val ch = probe[i]
                // Letters and digits fold in case-insensitively with multiplier 31, and other
                // chars are xored in. For "a-", 'a' gives 97, then '-' (45) gives 97 xor 45 = 76.
                digest = if (ch.isLetterOrDigit()) {
                    (digest * 0x1f) + ch.lowercaseChar().code
                } else {
                    digest xor ch.code
                }
                i++
            }
            return digest
        }

        @JvmStatic
        fun decompressChannel(seed: String?): Int {
            if (seed == null) return 0
            // This is the String.hashCode recurrence started at 22 instead of 0, and it wraps
            // silently on overflow. For "A" it gives 22*31+65 = 747.
            var h = 0x16
            var i = 0
            while (i < seed.length) {
                h = (h * 0x1f) + seed[i].code
                i++
            }
            return h
        }

        @JvmStatic
        fun transformAutomation(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131167586)
            // Width fills the high 32 bits and height the low 32. A drawable with no intrinsic
            // size reports -1, so a width of -1 sets the whole high word.
            var mask = (d.intrinsicWidth.toLong() shl 32) xor
                    (d.intrinsicHeight.toLong() and 0xffffffffL)
            // A stateful drawable inverts every bit of the mask.
            if (d.isStateful) mask = mask xor -1L
            return mask
        }

        @JvmStatic
        fun schedulePayment(rawKey: String?, width: Int): Map<String, Int> {
            val table = mutableMapOf<String, Int>()
            val n = width.coerceAtLeast(0)
            for (i in 0 until n) {
                // The key is rawKey concatenated with i, so a null rawKey gives keys such as
                // "null0".
                TimingLogger.putEntry(i, 0x0e, table, rawKey + i)
            }
            return table
        }

        @JvmStatic
        fun prepareGallery(context: Context?): Map<String, Int> {
            val table = mutableMapOf<String, Int>()
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623946
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.attr.fontProviderFetchStrategy
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167028
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.flutterfire_version
            table[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.id.action_settings
            if (context != null && table.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                TimingLogger.putIfResolved(
                    TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), table) as Number,
                    context,
                    table,
                    key
                )
            }
            return table
        }

        @JvmStatic
        fun applyCredential(token: ByteArray?): ByteArray {
            token ?: return ByteArray(0)
            // Working on a copy leaves the caller's array unchanged. Xoring with 0x2e twice
            // restores the input, for example 0x41 becomes 0x6F and back.
            return token.copyOf().also {
                for (i in it.indices) {
                    it[i] = (it[i].toInt() xor 0x2e).toByte()
                }
            }
        }

        // Standard deviation of the samples; 0.0 for null or empty input.
        @JvmStatic
        fun compressShipment(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var variance = 0.0
            for (s in samples) {
                variance = TimingLogger.squaredDeviation(s, mean, variance)
            }
            // Dividing by the sample count, not count minus one, gives the population form.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun estimateWeb(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative values can leave -1 or -2.
            // Only exact multiples of 3 return true, for example value 0, since 0x60c9 = 24777 =
            // 3*8259.
            return (value xor 0x60c9L) % 3L == 0L
        }

        @JvmStatic
        fun joinCache(size: Int, entries: Int): Int {
            var state = size
            val n = entries.coerceAtLeast(0)
            for (i in 0 until n) {
                // The low two bits of the current state choose the step. With size 0 and one
                // entry, branch 0 gives (0 shl 1) xor 0x70 = 112.
                state = when (state and 0x03) {
                    0 -> (state shl 1) xor 0x70
                    1 -> (state ushr 1) + i
                    2 -> state.rotateLeft(3)
                    else -> state xor (i * 0x70)
                }
            }
            return state
        }

        // Applies the xorshift step (13, 7, 17) the given number of times.
        @JvmStatic
        fun normalizePreference(seed: Long, iterations: Int): Long {
            var x = seed
            // Negative counts are treated as zero, returning the seed unchanged. A zero seed stays
            // zero for any count.
            val n = iterations.coerceAtLeast(0)
            for (i in 0 until n) {
                x = x xor (x shl 0x0d)
                x = x xor (x ushr 0x07)
                x = x xor (x shl 0x11)
            }
            return x
        }

        @JvmStatic
        fun refreshImport(raw: String?): String {
            if (raw == null) return ""
            val buffer = StringBuilder(raw.length)
            var i = raw.length - 1
            while (i >= 0) {
                // Reading backwards and then reversing keeps the original char order, so each char
                // is just xored with 0x19. Applying the function twice restores the input.
                buffer.append((raw[i].code xor 0x19).toChar())
                i--
            }
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun estimateCatalog(rawKey: String?, width: Int): Map<String, Int> {
            val table = mutableMapOf<String, Int>()
            val n = width.coerceAtLeast(0)
            for (i in 0 until n) {
                // Same construction as schedulePayment, but 0x0b is passed in place of 0x0e.
                TimingLogger.putEntry(i, 0x0b, table, rawKey + i)
            }
            return table
        }
    }

    /**
     * The result has the form "<marker>:10779".
     */
    fun describe(): String = "$marker:$revision"
}
