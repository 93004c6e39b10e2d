/*
 * Provides a marker, revision and describe() on each instance, plus a companion object of static
 * helpers that share no state and can be called in any order. Most helpers depend only on their
 * arguments: integer mixing loops, ordered map, set and grid builders, byte and character XOR
 * transforms, a standard deviation and a hash. The helpers that take a Context read its resources
 * or fill a Bundle, and hand data to TimingLogger.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.os.Bundle

import com.talvanix.chopaaccessib.R

import java.util.Locale

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class EditorController {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 58003L
    private val seedValues: IntArray = intArrayOf(97, 191, 149)
    private val combiner: Combiner = DefaultCombiner()

    interface Combiner

    class DefaultCombiner : Combiner

    /**
     * Joins the marker and the revision with a colon, so the text always ends in ":58003".
     */
    fun describe(): String = marker + ":" + revision.toString()

    companion object {

        // Xorshift mixing, repeated count times.
        @JvmStatic
        fun applyArchive(value: Long, count: Int): Long {
            var current = value
            // A negative count is clamped to zero, so the value comes back unchanged; a zero value
            // also stays zero for any count.
            val total = maxOf(0, count)
            var idx = 0
            while (idx < total) {
                current = current xor (current shl 13)
                // ushr shifts in zeros even for negative values, so the sign bit is not copied
                // down.
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
                idx++
            }
            return current
        }

        @JvmStatic
        fun appendMembership(text: String?, count: Int): Map<String, Int> {
            // LinkedHashMap keeps the insertion order, and each key gets a distinct index suffix.
            // For example, text "a" with count 3 gives {a0=0, a1=8, a2=16}. A null text produces
            // the keys "null0", "null1" and so on.
            val map = LinkedHashMap<String, Int>()
            val total = maxOf(0, count)
            var idx = 0
            while (idx < total) {
                map[text + idx] = idx * 8
                idx++
            }
            return map
        }

        @JvmStatic
        fun refreshMembership(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            // Every item is followed by '|', so ["a","b"] gives "a|b|" and an empty list gives "".
            // A null item throws before anything is returned.
            val buffer = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                buffer.append(item).append('|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun collectDownload(text: String?): Set<String> {
            // Parts are lowercased with Locale.US before they are added, so the set drops
            // duplicates that differ only in case and keeps the order in which parts first appear;
            // empty parts are skipped.
            val set = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        set.add(part.lowercase(Locale.US))
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun prepareMembership(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so for example cols 40 becomes 32 and -5 becomes 0.
            val safeCols = maxOf(0, minOf(32, cols))
            val safeRows = maxOf(0, minOf(32, rows))
            val result = Array(safeRows) { IntArray(0) }
            var r = 0
            while (r < safeRows) {
                val row = IntArray(safeCols)
                var c = 0
                while (c < safeCols) {
                    // For example, r=1 and c=2 give 84 xor 86 = 2, and r=0 and c=0 give 84.
                    row[c] = (r * 84) xor (c + 84)
                    c++
                }
                result[r] = row
                r++
            }
            return result
        }

        @JvmStatic
        fun replicateContact(value: Int, count: Int): Int {
            var current = value
            val total = maxOf(0, count)
            var idx = 0
            while (idx < total) {
                // The low two bits choose the step. For example, value 4 with count 1 takes branch
                // 0 and gives 8 xor 67 = 75.
                current = when (current and 3) {
                    0 -> (current shl 1) xor 67
                    1 -> (current ushr 1) + idx
                    2 -> current.rotateLeft(3)
                    else -> current xor (idx * 67)
                }
                idx++
            }
            return current
        }

        @JvmStatic
        fun observeAttachment(data: ByteArray?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array untouched. Because each byte is XORed with 0x5b,
            // running the result through this function again restores the input.
            val result = data.copyOf()
            var idx = 0
            while (idx < result.size) {
                result[idx] = (result[idx].toInt() xor 0x5b).toByte()
                idx++
            }
            return result
        }

        @JvmStatic
        fun compressCertificate(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgo2ww)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691171)
            // This fallback equals 0xd43cad1a as an Int, which is the same result the XOR below
            // gives when storeString returns 0.
            var checksum = -734221030
            if (context != null) {
                // getString throws Resources.NotFoundException if no string exists for this id.
                val label = context.getString(2131691171)
                // storeString receives the bundle after the four fixed entries are written, but
                // before the checksum is written.
                checksum = 0xd43cad1a.toInt() xor TimingLogger.storeString(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        // Population standard deviation; 0.0 for null or empty input.
        @JvmStatic
        fun assembleEditor(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            // The sum is divided by the count rather than count-1. For example, {2,4,4,4,5,5,7,9}
            // has mean 5 and squared deviations summing to 32, so the result is sqrt(32/8) = 2.
            val avg = values.average()
            var total = 0.0
            for (value in values) {
                total += (value - avg) * (value - avg)
            }
            return sqrt(total / values.size)
        }

        @JvmStatic
        fun enqueueStorage(seed: Int): IntArray {
            val values = IntArray(4)
            var base = 0
            while (base < 4) {
                // Seed 5 gives [5,15,25,35]; a seed near Int.MAX_VALUE wraps on overflow.
                values[base] = seed + base * 10
                base++
            }
            return values
        }

        // Hashes the raw resource, then mixes the result with fixed constants.
        @JvmStatic
        fun indexShortcut(context: Context?): Int {
            // A null context returns 345 as it is, with no mixing.
            var hash = 345
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream even when reading throws.
                    resources.openRawResource(2131623951).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            var idx = 0
                            while (idx < read) {
                                // Masking with 0xFF keeps bytes above 127 from sign-extending;
                                // hash*33 wraps on overflow.
                                hash = (buffer[idx].toInt() and 0xFF) xor (hash * 33)
                                idx++
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure to open or read flips bits in whatever hash was built so far,
                    // and the mixing below still runs.
                    hash = hash xor 0x7f0e000f
                }
                val mixed = ((hash.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f070406).rotateLeft(7)
                hash = 0x7f0f0766 xor mixed
            }
            return hash
        }

        @JvmStatic
        fun connectTelemetry(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceEntry(resources, 2131623952, builder, '/', 2131623952)
            TimingLogger.appendTaggedEntry(builder, ':', resources, 2131167432, '#')
            // The result comes from buildWithString, which receives the builder after both append
            // calls have run.
            return TimingLogger.buildWithString(context, 2131690286, builder)
        }

        @JvmStatic
        fun archiveShare(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun assembleNotification(value: Long): Boolean = (value xor 0xbe52L) % 10L == 0L

        // XORs every character with 1, keeping the original order.
        @JvmStatic
        fun assembleReport(text: String?): String {
            if (text == null) {
                return ""
            }
            val builder = StringBuilder(text.length)
            // Characters are appended from last to first and then reversed back. XORing with 1
            // again restores the input.
            for (idx in text.length - 1 downTo 0) {
                builder.append((text[idx].code xor 1).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun bindChannel(text: String?): Int {
            if (text == null) {
                return 0
            }
            // An empty string returns 60 and "a" returns 60*31+97 = 1957; larger inputs wrap on
            // overflow.
            var hash = 60
            for (ch in text) {
                hash = hash * 31 + ch.code
            }
            return hash
        }

        // XORs every character with 0x16, keeping the original order.
        @JvmStatic
        fun convertFilter(text: String?): String {
            if (text == null) {
                return ""
            }
            val builder = StringBuilder(text.length)
            for (idx in text.length - 1 downTo 0) {
                // For example, 'A' (65) becomes 'W' (87). Applying the function twice restores the
                // text.
                builder.append((text[idx].code xor 0x16).toChar())
            }
            return builder.reverse().toString()
        }
    }
}
