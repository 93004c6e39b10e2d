/*
 * Stateless helpers on the companion object, each working on its own: xorshift and branch-based
 * bit mixers, per-character and per-byte XOR transforms, token splitting into ordered sets, small
 * numeric generators, and readers that pull values, names or a binary header out of Android
 * resources by numeric id. No method here calls another; the shared work goes to TimingLogger and
 * StringDecoder. Most methods that take a Context return early with a default when it is null. The
 * instance side holds only constant fields, and only marker and revision are read, by describe.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CartBridge {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 78536L
    private val seedValues: IntArray = intArrayOf(7, 34, 91)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Joins marker and revision with a colon; with revision 78536 the result ends in ":78536".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner
    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun allocateTracking(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(2131167540, tv, true)
            // Puts the value type in the high 32 bits and the raw data in the low 32; the mask
            // stops a negative data int from sign-extending and setting every high bit over the
            // type.
            var result = ((tv.type.toLong() shl 32)) xor ((tv.data.toLong() and 0xFFFFFFFFL))
            // Only string-typed values fold in a hash, which sign-extends to Long; for other
            // values the xor with 0 leaves the packed result as it was.
            result = result xor (tv.string?.toString()?.hashCode()?.toLong() ?: 0L)
            return result
        }

        @JvmStatic
        fun bindHistory(text: String?): Set<String> {
            // A linked set keeps first-insertion order and drops duplicates.
            val out = linkedSetOf<String>()
            if (text == null) return out
            // With no delimiter characters, split finds no break and yields the whole text as one
            // token; the empty-string check skips empty text.
            text.split(*charArrayOf()).forEach { token ->
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        // Applies the xorshift step the given number of times.
        @JvmStatic
        fun combineDevice(x0: Long, steps: Int): Long {
            // Negative steps clamp to zero, so x0 comes back unchanged; a zero seed stays zero for
            // any step count.
            var s = x0
            val n = maxOf(0, steps)
            var i = 0
            while (i < n) {
                s = s xor (s shl 13)
                // ushr keeps this right shift logical, so a negative state does not smear its sign
                // bit; x0 = 1 and one step gives 1082269761.
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
                i += 1
            }
            return s
        }

        @JvmStatic
        fun compressDelivery(text: String?): Set<String> {
            val out = linkedSetOf<String>()
            if (text == null) return out
            // Same splitting and set building as bindHistory.
            text.split(*charArrayOf()).forEach { token ->
                if (token.isNotEmpty()) {
                    val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), Locale.US, token, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun connectPreference(context: Context?): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            // A later put with an equal key replaces the earlier entry, so the map ends with at
            // most four entries.
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167345
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689977
            // With a null context the four entries come back without the TimingLogger step.
            if (context != null) {
                if (out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val dominantKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The cast throws ClassCastException if pickValue returns a non-number, and
                    // nothing here catches it.
                    val baseline = TimingLogger.pickValue(byteArrayOf(), byteArrayOf(), out) as Number
                    TimingLogger.resolvePreference(baseline, context, out, dominantKey)
                }
            }
            return out
        }

        @JvmStatic
        fun decodeAccount(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian: a 4-byte magic, a 4-byte version, an 8-byte
                // count and 4-byte flags, 20 bytes in all; a shorter stream throws EOFException,
                // which ends up in the catch below.
                val input = context.resources.openRawResource(2131623953)
                DataInputStream(input).use { dis ->
                    val magic = dis.readInt()
                    val version = dis.readInt()
                    val entryCount = dis.readLong()
                    val flags = dis.readInt()

                    // Hex output is lowercase with no leading zeros; magic 0x1A2B3C4D, version 3,
                    // flags 0 and count 255 give "1a2b3c4d:3:0:ff".
                    val header = "${Integer.toHexString(magic)}:$version:$flags"
                    val meta = "$header:${java.lang.Long.toHexString(entryCount)}"
                    meta
                }
            } catch (e: Exception) {
                // Any failure, including a missing resource or a short read, returns this
                // fallback.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun decompressReceipt(x0: Long, steps: Int): Long {
            var s = x0
            val n = maxOf(0, steps)
            var i = 0
            while (i < n) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
                i += 1
            }
            return s
        }

        @JvmStatic
        fun enqueueClipboard(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            // Walking backward and then reversing leaves the original order, so each character is
            // just XORed with 5, e.g. 'a' becomes 'd'; running the result through again restores
            // the input.
            for (i in text.length - 1 downTo 0) {
                val ch = (text[i].code xor 5).toChar()
                sb.append(ch)
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun evaluateTheme(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, 2131623952, builder, '/', 2131623952)
            TimingLogger.appendResourceDetail(builder, ':', resources, 2131167806, '#')
            return TimingLogger.finishThemeString(context, 2131691468, builder)
        }

        @JvmStatic
        fun extractPayment(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Each of the four lookups adds one point when it has at least one match;
            // getResourceEntryName throws Resources.NotFoundException for an unknown id, and that
            // is not caught here.
            if (TimingLogger.countMatches(
                    byteArrayOf(),
                    byteArrayOf(),
                    context.resources.getResourceEntryName(2131623952)
                ) > 0
            ) score += 1
            if (TimingLogger.countMatches(
                    byteArrayOf(),
                    byteArrayOf(),
                    context.resources.getResourceEntryName(2130772045)
                ) > 0
            ) score += 1
            if (TimingLogger.countMatches(
                    byteArrayOf(),
                    byteArrayOf(),
                    context.resources.getResourceEntryName(2131167200)
                ) > 0
            ) score += 1
            if (TimingLogger.countMatches(
                    byteArrayOf(),
                    byteArrayOf(),
                    context.getString(2131691373)
                ) > 0
            ) score += 1
            return score >= 2
        }

        @JvmStatic
        fun filterChannel(seed: Int): IntArray {
            // Seed 10 gives [10, 17, 24, 31]; Int arithmetic wraps near the range limits.
            return IntArray(4) { i -> seed + (i * 7) }
        }

        @JvmStatic
        fun formatArchive(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left as it was; XOR with 0x27 undoes
            // itself when applied twice.
            val out = bytes.copyOf()
            var i = 0
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 0x27).toByte()
                i += 1
            }
            return out
        }

        @JvmStatic
        fun mergeMedia(width: Int, height: Int): Array<IntArray> {
            // Clamps both sides to 0..32, so a negative size gives an empty grid.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            // Infix xor binds looser than + and *, so this is (x + 51) xor (y * 51); x = 1, y = 0
            // gives 52.
            return Array(h) { y -> IntArray(w) { x -> x + 51 xor y * 51 } }
        }

        // Standard deviation of the values.
        @JvmStatic
        fun parseTelemetry(values: DoubleArray?): Double {
            // Returning early for null or empty input avoids dividing by zero below.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.accumulateSquaredDeviation(value, average, sum)
            }
            // Divides by the count, not the count minus one.
            return kotlin.math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun partitionInvoice(parts: List<String>?): String {
            // An empty list also yields "", since the loop never runs.
            if (parts == null) return ""
            val joined = StringBuilder()
            for (item in parts) {
                TimingLogger.appendWithSeparator(item, joined, '|')
            }
            return joined.toString()
        }

        @JvmStatic
        fun refreshCamera(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.length - 1 downTo 0) {
                val ch = (text[i].code xor 0x19).toChar()
                sb.append(ch)
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun restoreFeed(text: String?): Int {
            if (text == null) return 0
            var hash = 27
            for (ch in text) {
                // Overflow wraps silently; "ab" gives 27*31+97 = 934, then 934*31+98 = 29052, and
                // "" gives 27.
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun routeAsset(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val out = bytes.copyOf()
            var i = 0
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 0x2F).toByte()
                i += 1
            }
            return out
        }

        @JvmStatic
        fun scheduleStatus(seed: Long): Boolean {
            // Long % keeps the sign of the dividend, so a negative xor result passes only when it
            // is an exact multiple of 8; seed 0xD8C2 gives 0 and true.
            return (seed xor 0xD8C2L) % 8L == 0L
        }

        @JvmStatic
        fun selectStatus(base: String?, rows: Int): Map<String, Int> {
            val m = linkedMapOf<String, Int>()
            val r = maxOf(0, rows)
            for (i in 0 until r) {
                // The template writes a null base as "null", giving keys such as "null0".
                val key = "$base$i"
                TimingLogger.putIndexed(i, 9, m, key)
            }
            return m
        }

        @JvmStatic
        fun sortPlaylist(seed: Long): Boolean {
            // Seed 0xEC4B xors to 0 and returns true.
            return (seed xor 0xEC4BL) % 9L == 0L
        }

        @JvmStatic
        fun storeTask(x0: Int, rounds: Int): Int {
            var s = x0
            val n = maxOf(0, rounds)
            for (i in 0 until n) {
                // The low two bits pick the branch each round; x0 = 0 becomes 44 after one round
                // and 88 xor 44 = 116 after two, and negative rounds return x0.
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0x2C
                    1 -> (s ushr 1) + i
                    2 -> Integer.rotateLeft(s, 3)
                    else -> s xor (i * 44)
                }
            }
            return s
        }

        @JvmStatic
        fun transformCart(context: Context?): IntArray {
            // The context is not used; the four ids are returned in ascending order, so where
            // R.drawable.tvqq lands depends on its generated value.
            return intArrayOf(
                2131623950,
                2130772041,
                R.drawable.tvqq,
                2131691352
            ).sorted().toIntArray()
        }
    }
}
