/*
 * Holds a marker string and revision number for describe, plus a companion of static helpers that
 * share no state with the instance or with each other. The helpers fall into groups: integer and
 * long mixing loops, XOR transforms of bytes and chars, bounded grid and list builders, token sets
 * and keyed maps, and readers that pull numbers or names out of Android resources through a
 * Context. Null input returns an empty or zero result, and several steps hand their work to
 * TimingLogger and StringDecoder helpers.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class LocationInteractor {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 13972L

    private val seedValues = intArrayOf(38, 0x60, 47)
    private val seedValue = SeedHolder(38, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Joins marker and revision with a colon, so the text always ends in ":13972".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        // Standard deviation of the given values, 0 for null or empty input.
        @JvmStatic
        fun encodeLink(values: DoubleArray?): Double {
            // This early return also keeps average() from yielding NaN and the later division from
            // using a zero count.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val avg = values.average()
            var sum = 0.0
            for (v in values) {
                sum = TimingLogger.addSquaredDeviation(v, avg, sum)
            }
            // Divides by the full count, not the count minus one.
            return Math.sqrt(sum / values.size)
        }

        /**
         * Only a zero remainder counts; for example 0x5270 XORs to 0 and returns true, and
         * negative XOR results give a remainder of zero or less.
         */
        @JvmStatic
        fun uploadAttachment(value: Long): Boolean = (value xor 0x5270L) % 10 == 0L

        @JvmStatic
        fun checkCart(value: Long): Boolean {
            // For example 0x17731 XORs to 0, so it passes.
            return (value xor 0x17731L) % 5 == 0L
        }

        @JvmStatic
        fun measurePreview(list: List<String>?): String {
            // An empty list also gives an empty string, because the loop never runs.
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun scheduleTracking(text: String?): Int {
            if (text == null) return 0
            // Empty text returns the seed 95; "a" gives 95*31+97 = 3042, and longer text wraps on
            // Int overflow.
            var h = 95
            for (c in text) h = h * 31 + c.code
            return h
        }

        // Reads a fixed binary header from a raw resource and formats it as text.
        @JvmStatic
        fun encodeAccount(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian int, int, long, int, which is 20 bytes in that
                // order, and use closes the stream; the text puts third before stamp, with first
                // and stamp in hex and the rest in decimal.
                DataInputStream(context.resources.openRawResource(2131623945)).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val stamp = stream.readLong()
                    val third = stream.readInt()
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (x: Exception) { StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun inspectAttachment(value: Int, times: Int): Int {
            var mix = value
            // Negative times gives zero rounds, so the value comes back unchanged.
            val rounds = times.coerceAtLeast(0)
            for (round in 0 until rounds) {
                // The low two bits pick the step each round; for example value 4 with one round
                // takes branch 0: (4 shl 1) xor 0x7a = 8 xor 122 = 114.
                mix = when (mix and 3) {
                    0 -> (mix shl 1) xor 0x7a
                    1 -> (mix ushr 1) + round
                    2 -> Integer.rotateLeft(mix, 3)
                    else -> mix xor (round * 122)
                }
            }
            return mix
        }

        @JvmStatic
        fun collectToken(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (text == null) return set
            // Empty parts are skipped, and LinkedHashSet keeps first-insertion order and holds
            // each string once.
            for (p in text.split(*charArrayOf())) {
                if (p.isNotEmpty()) {
                    val converted = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), Locale.US, p, Locale.US)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, set, converted)
                }
            }
            return set
        }

        @JvmStatic
        fun groupDatabase(value: Int, times: Int): Int {
            var mix = value
            val rounds = times.coerceAtLeast(0)
            for (round in 0 until rounds) {
                // Same branch scheme with 9 as the constant; value 1 over two rounds goes 1 → (1
                // ushr 1)+0 = 0 → (0 shl 1) xor 9 = 9.
                mix = when (mix and 3) {
                    0 -> (mix shl 1) xor 9
                    1 -> (mix ushr 1) + round
                    2 -> Integer.rotateLeft(mix, 3)
                    else -> mix xor (round * 9)
                }
            }
            return mix
        }

        // Packs the drawable's intrinsic size into one long, inverted when the drawable is stateful.
        @JvmStatic
        fun syncSubscription(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131167586)
            // The height is masked so that a negative value such as -1 cannot sign-extend over the
            // width bits; a 24x24 drawable gives 0x0000001800000018.
            var mix = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xffffffffL)
            // XOR with -1 flips every bit, so stateful and stateless drawables of the same size
            // never collide.
            if (d.isStateful) mix = mix xor -1L
            return mix
        }

        @JvmStatic
        fun extractTheme(text: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative limit yields an empty map; a null text still builds keys, since Kotlin's
            // nullable plus gives "null0", "null1" and so on.
            val n = if (limit < 0) 0 else limit
            for (i in 0 until n) TimingLogger.putScaled(i, 7, map, text + i)
            return map
        }

        @JvmStatic
        fun combineWeb(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // The copy leaves the caller's array untouched; XOR with 76 undoes itself, so two
            // calls restore the input, and byte 0 becomes 76.
            val output = bytes.copyOf()
            var index = 0
            while (index < output.size) {
                val step = index
                output[step] = (output[step].toInt() xor 76).toByte()
                index++
            }
            return output
        }

        @JvmStatic
        fun translateExport(text: String?): String {
            if (text == null) return ""
            val b = StringBuilder(text.length)
            // Chars are appended back to front and the builder is reversed again, so order is kept
            // and only each char changes; 'A' (65) XOR 21 becomes 'T' (84).
            for (i in text.indices.reversed()) b.append((text[i].code xor 21).toChar())
            return b.reverse().toString()
        }

        @JvmStatic
        fun groupReceipt(text: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val n = if (limit < 0) 0 else limit
            for (i in 0 until n) TimingLogger.putScaled(i, 8, map, text + i)
            return map
        }

        @JvmStatic
        fun translateOffline(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val output = bytes.copyOf()
            var index = 0
            while (index < output.size) {
                val step = index
                // Same self-inverse copy as combineWeb with key 56; byte 0x38 becomes 0.
                output[step] = (output[step].toInt() xor 56).toByte()
                index++
            }
            return output
        }

        @JvmStatic
        fun extractChannel(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // Passing true resolves references, so type and data describe the final value and not
            // a reference to it.
            context.resources.getValue(R.drawable.oqua, value, true)
            var mix = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            // hashCode is an Int, so toLong sign-extends it, and a negative hash also flips the
            // high 32 bits.
            if (value.string != null) mix = mix xor value.string.toString().hashCode().toLong()
            return mix
        }

        // xorshift rounds
        @JvmStatic
        fun groupChannel(value: Long, times: Int): Long {
            var mix = value
            val rounds = times.coerceAtLeast(0)
            for (round in 0 until rounds) {
                // Shifts of 13, 7 and 17 per round; an input of 0 stays 0 for any round count, and
                // foldUser below runs the same steps and so gives the same results.
                mix = mix xor (mix shl 13)
                mix = mix xor (mix ushr 7)
                mix = mix xor (mix shl 17)
            }
            return mix
        }

        // True when at least two of the checked resource names are non-empty.
        @JvmStatic
        fun allocateFulfillment(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Each of the four lookups adds at most one point; getResourceEntryName throws for an
            // unknown id, and nothing here catches that.
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623951)) > 0)
                score++
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772046)) > 0)
                score++
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166347)) > 0)
                score++
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.getString(2131691468)) > 0)
                score++
            return score >= 2
        }

        // xorshift rounds
        @JvmStatic
        fun foldUser(value: Long, times: Int): Long {
            var mix = value
            val rounds = times.coerceAtLeast(0)
            for (round in 0 until rounds) {
                mix = mix xor (mix shl 13)
                mix = mix xor (mix ushr 7)
                mix = mix xor (mix shl 17)
            }
            return mix
        }

        @JvmStatic
        fun filterUser(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; rows form the outer array even though columns is
            // the first parameter.
            val safeRows = rows.coerceIn(0, 32)
            val safeColumns = columns.coerceIn(0, 32)
            // Infix xor binds looser than * and +, so this is (i*68) xor (j+68); cell [1][0] is 68
            // xor 68 = 0.
            return Array(safeRows) { i -> IntArray(safeColumns) { j -> i * 68 xor j + 68 } }
        }

        @JvmStatic
        fun downloadFile(columns: Int, rows: Int): Array<IntArray> {
            val safeRows = rows.coerceIn(0, 32)
            val safeColumns = columns.coerceIn(0, 32)
            // Same as filterUser with 10; cell [1][2] is 10 xor 12 = 6.
            return Array(safeRows) { i -> IntArray(safeColumns) { j -> i * 10 xor j + 10 } }
        }

        @JvmStatic
        fun catalogTracking(base: Int): IntArray = IntArray(4) { i -> base + i * 12 }

        @JvmStatic
        fun decryptStatus(context: Context?): Map<String, Int> {
            // LinkedHashMap replaces the value of an equal key but keeps its first position, so
            // the map holds at most five entries.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623951
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772042
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166119
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690106
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429020
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                // The cast throws ClassCastException if the looked-up value is not a Number.
                TimingLogger.applyResourceEntry(entry as Number, context, map, key)
            }
            return map
        }

        // Hash of a string resource: letters and digits are mixed in lowercased, other chars are xored.
        @JvmStatic
        fun allocateBilling(context: Context?): Int {
            if (context == null) return 0
            val raw = context.getString(2131691468)
            var h = 0
            var i = 0
            // The loop bound comes from checkedLength rather than raw.length.
            val n = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), raw)
            while (i < n) {
                val c = raw[i]
                i++
                h = if (c.isLetterOrDigit()) {
                    h * 31 + c.lowercaseChar().code
                } else {
                    h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun normalizeReward(text: String?): String {
            if (text == null) return ""
            val b = StringBuilder(text.length)
            // Same reversal round trip as translateExport with key 26; 'a' (97) becomes '{' (123).
            for (i in text.indices.reversed()) b.append((text[i].code xor 26).toChar())
            return b.reverse().toString()
        }

        @JvmStatic
        fun bindSubscription(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (text == null) return set
            for (p in text.split(*charArrayOf())) {
                if (p.isNotEmpty()) {
                    val converted = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), Locale.US, p, Locale.US)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, set, converted)
                }
            }
            return set
        }

    }
    /**
     * Plain holder of an int and a string with no behaviour of its own.
     */
    internal class SeedHolder(val seed: Int, val readHint: String)
}
