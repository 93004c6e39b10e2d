/*
 * Holds a few fixed fields set at construction, plus a companion of independent static helpers
 * that build Bundles, sets, maps and strings from resource ids, hash or scramble ints and bytes,
 * and compute a standard deviation. None of the companion helpers reads the instance fields or any
 * other shared state, so they can be called in any order. Several steps go through PerfLogger and
 * StringDecoder, and their results depend on those calls.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlin.math.sqrt
import unnamed.PerfLogger
import unnamed.StringDecoder

/**
 * All instance state is fixed in init, and describe is the only member that reads any of it.
 */
class InboxIndexer {
    private val marker: String
    private val revision: Long
    private val defaultValues: IntArray
    private val combiner: Combiner

    init {
        marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        revision = 56693L
        defaultValues = intArrayOf(60, 82, 261)
        combiner = DefaultCombiner()
    }

    /**
     * Joins marker and revision with a colon, so the text always ends in ":56693".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun collectContent(context: Context?): Bundle {
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131165963)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690015)
            }
            // Cluster keeps this default when context is null; otherwise it becomes 0xd3ccdb21
            // XORed with PerfLogger.bundleStringHash over the bundle and the looked-up text.
            var cluster = -741549279
            if (context != null) {
                val text = context.getString(2131690015)
                cluster = 0xd3ccdb21.toInt() xor PerfLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            // Cluster is stored last, so the hash above sees only the four fixed entries.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cluster)
            return bundle
        }

        @JvmStatic
        fun uploadFilter(name: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and drops repeated normalized parts.
            val set = LinkedHashSet<String>()
            if (name != null) {
                // An empty delimiter array matches no character, so a non-empty name comes back as
                // its single part, and an empty name adds nothing.
                for (part in name.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = PerfLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        PerfLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }

        /* Builds a name from two resource ids and a string resource. */
        @JvmStatic
        fun resolveOrder(context: android.content.Context?): String {
            // A null context yields an empty string without touching resources.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // Both PerfLogger calls fill the same builder in order, and appendStringAndBuild then
            // adds the string resource and produces the result.
            PerfLogger.appendResourcePath(resources, 2131623945, builder, '/', 2131623945)
            PerfLogger.appendResourceEntry(builder, ':', resources, 2131166751, '#')
            return PerfLogger.appendStringAndBuild(context, 2131691468, builder)
        }

        @JvmStatic
        fun publishPlayer(context: android.content.Context?): IntArray {
            // Context is ignored, and every call returns a new zero-length array.
            val findings = IntArray(0)
            findings.sort()
            return findings
        }

        @JvmStatic
        fun writeSecurity(result: ByteArray?): ByteArray {
            if (result == null) return ByteArray(0)
            // The input is copied, so the caller's array is left unchanged.
            val envelope = result.copyOf()
            for (i in envelope.indices) {
                // XOR with 0x28 undoes itself, so applying this twice restores the original bytes,
                // for example 0x41 to 0x69 and back.
                envelope[i] = (envelope[i].toInt() xor 0x28).toByte()
            }
            return envelope
        }

        /* Hashes a raw resource and mixes the result with fixed constants. */
        @JvmStatic
        fun syncOrder(context: android.content.Context?): Int {
            // 496 is returned as is when context is null.
            var digest = 496
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623953).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Each unsigned byte is XORed into digest times 33, and overflow
                                // wraps; starting from 496, a byte 0x01 gives 16368 xor 1 = 16369.
                                digest = (buffer[index].toInt() and 0xff) xor (digest * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If the resource cannot be read, the partial digest is XORed with a constant,
                    // and the final mixing below still runs.
                    digest = digest xor 0x7f0e0011
                }
                digest = 0x7f0f0516 xor
                    (((digest.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f0704b1).rotateLeft(7))
            }
            return digest
        }

        @JvmStatic
        fun balanceWorkspace(memory: Int): IntArray = IntArray(4) { index -> index * 7 + memory }

        @JvmStatic
        fun formatDocument(seed: Int, folds: Int): Int {
            var value = seed
            val rounds = folds.coerceAtLeast(0)
            repeat(rounds) { iteration ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0x16
                    1 -> (value ushr 1) + iteration
                    2 -> value.rotateLeft(3)
                    else -> value xor (iteration * 0x16)
                }
            }
            return value
        }

        @JvmStatic
        fun parsePlaylist(rows: Int, cols: Int): Array<IntArray> {
            // Rows caps the inner length and cols the outer count, so rows 2 and cols 3 give three
            // arrays of two, with entry [1][0] = 0x37 xor 0x37 = 0.
            val capped = rows.coerceIn(0, 32)
            val width = cols.coerceIn(0, 32)
            return Array(width) { row ->
                IntArray(capped) { column -> (row * 0x37) xor (column + 0x37) }
            }
        }

        /* Xorshift rounds. */
        @JvmStatic
        fun registerSubscription(input: Long, cycles: Int): Long {
            var state = input
            // Negative or zero cycles return input unchanged, and an input of 0 stays 0 for any
            // number of rounds.
            val rounds = cycles.coerceAtLeast(0)
            repeat(rounds) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        /* Standard deviation of the values, 0.0 for null or empty input. */
        @JvmStatic
        fun foldFile(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var total = 0.0
            for (value in values) {
                total = PerfLogger.addSquaredDeviation(value, average, total)
            }
            // Dividing by size rather than size minus one gives the population form.
            return sqrt(total / values.size)
        }

        @JvmStatic
        fun decompressCheckout(value: Long): Boolean = ((value xor 0x16C73L) % 3L == 0L)

        @JvmStatic
        fun combineNetwork(key: String?): String {
            if (key == null) return ""
            return StringBuilder(key.length)
                .apply {
                    // The backward loop and the later reverse cancel out, so characters keep their
                    // order and each is XORed with 0x0E, for example 'A' to 'O'.
                    for (index in key.length - 1 downTo 0) {
                        val raw = key[index].code
                        val transformed = (raw xor 0x0E).toChar()
                        append(transformed)
                    }
                }
                .reverse()
                .toString()
        }

        @JvmStatic
        fun decompressAttachment(results: List<String>?): String {
            if (results == null) return ""
            val builder = StringBuilder()
            // An empty list gives an empty string.
            for (item in results) {
                PerfLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun uploadStorage(buffer: String?, volumes: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val shards = volumes.coerceAtLeast(0)
            // Keys come from buffer + chunk, so buffer "a" with volumes 2 gives keys "a0" and
            // "a1", and a null buffer concatenates as "null".
            repeat(shards) { chunk -> PerfLogger.putIndexedEntry(chunk, 6, map, buffer + chunk) }
            return map
        }
    }

    /**
     * It adds no members to Combiner and is the only implementation used for the combiner field.
     */
    class DefaultCombiner : Combiner

    interface Combiner
}
