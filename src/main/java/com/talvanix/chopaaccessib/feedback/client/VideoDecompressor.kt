/*
 * Holds a decoded marker, a fixed revision and a cursor built from a fixed sum, and describe()
 * joins the marker and revision. The companion holds stateless static helpers that work on their
 * arguments and app resources. They join, split and lowercase strings, build spaced int arrays and
 * ordered maps, compute a population standard deviation, and run bit-mixing and xorshift loops.
 * They also xor-mask bytes, format a resource name, and hash a raw resource.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context

import com.talvanix.chopaaccessib.R

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import java.util.Locale

import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoDecompressor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 26496L
    private val stateTable = intArrayOf(97, 66, 61)

    class CursorState(state: Long)

    /**
     * The cursor state is 11998 + 45968 = 57966.
     */
    private val cursor = CursorState(11998L + 45968L)

    /**
     * Produces the marker, a colon, then 26496.
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun bindEvent(values: List<String>?): String {
            if (values == null) {
                return ""
            }

            return buildString { for (value in values) TimingLogger.appendSeparated(value, this, '|') }
        }

        @JvmStatic
        fun connectInbox(context: Context?): Int {
            var encrypte = context?.let {
                val value = it.getString(R.string.zwnweo)
                value.hashCode() xor TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), value, 1423054737)
            } ?: -508284337
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167731)
                encrypte = encrypte.rotateLeft(5) xor name.length
            }
            return encrypte.rotateLeft(3)
        }

        /**
         * Empty pieces are dropped and the rest are lowercased under Locale.US. The linked set
         * removes duplicates while keeping first-seen order, and null input yields an empty set.
         */
        @JvmStatic
        fun deliverInbox(value: String?): Set<String> =
            value?.split(*charArrayOf())
                ?.mapNotNull { entry ->
                    entry.takeIf { it.isNotEmpty() }?.lowercase(Locale.US)
                }
                ?.toCollection(linkedSetOf())
                ?: linkedSetOf()

        @JvmStatic
        fun reconcileEvent(value: Int): IntArray {
            // Returns value, value+11, value+22, value+33.
            return IntArray(4) { index -> value + (11 * index) }
        }

        @JvmStatic
        fun evaluateOrder(label: String?, count: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply {
                // A negative count gives an empty map; a null label yields keys like "null0".
                for (index in 0 until count.coerceAtLeast(0)) {
                    TimingLogger.addEntry(index, 10, this, label + index)
                }
            }

        @JvmStatic
        fun publishTimeline(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val mean = values.average()
            // Summed squared deviations divided by n give the population variance.
            val variance = values.fold(0.0) { acc, value ->
                val deviation = value - mean
                acc + (deviation * deviation)
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun prepareCollection(value: Int, steps: Int): Int {
            var current = value
            // Example: value 1 with two steps goes 1 -> (1 ushr 1)+0 = 0 -> (0 shl 1) xor 127 =
            // 127.
            repeat(steps.coerceAtLeast(0)) { step ->
                current = when (current and 3) {
                    0 -> (current shl 1) xor 127
                    1 -> (current ushr 1) + step
                    2 -> current.rotateLeft(3)
                    else -> current xor (127 * step)
                }
            }

            return current
        }

        /**
         * Polynomial hash seeded with 73, wrapping on overflow; null gives 0 and "" gives 73.
         */
        @JvmStatic
        fun allocateBookmark(value: String?): Int =
            value?.fold(73) { acc, char -> 31 * acc + char.code } ?: 0

        @JvmStatic
        fun mergeInventory(input: ByteArray?): ByteArray {
            if (input == null) {
                return byteArrayOf()
            }

            // The copy leaves the caller's array unchanged; applying the xor with 109 twice
            // restores the original bytes.
            val coded = input.copyOf()
            for (index in coded.indices) {
                coded[index] = (coded[index].toInt() xor 109).toByte()
            }
            return coded
        }

        /**
         * Example: value 0x7e8 xors to 0, and 0 % 6 is 0, so it returns true.
         */
        @JvmStatic
        fun mapGallery(value: Long): Boolean = (value xor 0x7e8L) % 6L == 0L

        @JvmStatic
        fun reconcileSession(seed: Long, steps: Int): Long {
            var current = seed
            // xorshift steps
            repeat(steps.coerceAtLeast(0)) {
                // A seed of 0 stays 0 for any step count, since every shift of 0 is 0.
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }

            return current
        }

        @JvmStatic
        fun routeProduct(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            // Builds "package:type/entry" for one resource id; Resources throws NotFoundException
            // if that id is absent.
            return buildString {
                append(resources.getResourcePackageName(2131429351))
                append(':')
                append(resources.getResourceTypeName(2131429351))
                append('/')
                append(resources.getResourceEntryName(2131429351))
            }
        }

        @JvmStatic
        fun scheduleLink(context: Context?): Int {
            // A null context returns 381 without the final mixing rounds.
            if (context == null) {
                return 381
            }

            var output = 381
            // Hashes the raw resource; if it can't be read, the partial hash is mixed with a constant instead.
            try {
                context.resources.openRawResource(2131623946).use { input ->
                    val buffer = ByteArray(256)
                    var bytesRead: Int
                    // Stops at -1, and only bytesRead bytes of the buffer count on each pass.
                    while (input.read(buffer).also { bytesRead = it } >= 0) {
                        var offset = 0
                        while (offset < bytesRead) {
                            output = (output * 33) xor (buffer[offset].toInt() and 0xFF)
                            offset += 1
                        }
                    }
                }
            } catch (e: Exception) {
                // The partial hash already built is kept and xored with this constant.
                output = output xor 0x7f0e000a
            }
            return output
                .rotateLeft(3)
                .let { it xor 0x7f01004d }
                .rotateLeft(5)
                .let { it xor 0x7f0703ac }
                .rotateLeft(7)
                .let { it xor 0x7f0f00da }
        }
    }
}
