/*
 * Holds stateless helpers in a companion object, plus a small instance that reports a marker and
 * revision. The helpers read Android resources (typed values, drawables, raw streams, entry names)
 * into packed numbers or maps, fold strings into integer hashes, XOR-mask strings and byte arrays,
 * mix integers over a number of rounds, and build small grids and statistics. Per-element work is
 * handed to TimingLogger and string constants come from StringDecoder. No helper reads or writes
 * shared mutable state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.experimental.xor
import unnamed.StringDecoder
import unnamed.TimingLogger

class MetadataScheduler {

    private val combiner: Combiner = DefaultCombiner()
    interface Combiner

    class DefaultCombiner : Combiner

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 30090L
    private val stateTable = intArrayOf(59, 166, 261)

    /**
     * Joins the decoded marker and the revision number with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun mergeUser(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(2131167132, tv, true)
            // Packs the value's type and data into one long
            var z = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xFFFFFFFFL)
            // The string hash is sign-extended by toLong, so a negative hash flips the upper 32
            // bits (the type half) as well as the data half.
            tv.string?.let { z = z xor it.toString().hashCode().toLong() }
            return z
        }

        @JvmStatic
        fun joinCart(context: Context?): Map<String, Int> {
            // LinkedHashMap keeps the five entries in insertion order for callers that iterate the
            // result.
            val out = LinkedHashMap<String, Int>()
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166895)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691161)
            out.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131428245)
            // The lookup and resource step runs only with a non-null context and when the checked
            // key is present, so otherwise the map is returned exactly as filled.
            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), out)
                TimingLogger.applyResource(value as Number, context, out, key)
            }
            return out
        }

        @JvmStatic
        fun verifyDocument(values: List<String?>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) {
                // A null element aborts the whole join with an exception, so no partial string is
                // returned.
                if (v == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(v, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun serializeClipboard(key: String?): Int {
            if (key == null) return 0
            // Polynomial hash seeded with 90 that wraps silently on overflow; for "a" it gives 31
            // * 90 + 97 = 2887.
            var h = 90
            for (ch in key) {
                h = 31 * h + ch.code
            }
            return h
        }

        @JvmStatic
        fun downloadSearch(prefix: String?, n: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A negative n is treated as zero, giving an empty map; a null prefix is rendered by
            // the template as "null", so keys become "null0", "null1" and so on.
            for (i in 0 until maxOf(0, n)) {
                TimingLogger.putIndexed(i, 11, out, "$prefix$i")
            }
            return out
        }

        /**
         * Returns four values spaced by 3, so base 10 gives [10, 13, 16, 19].
         */
        @JvmStatic
        fun extractNetwork(base: Int): IntArray = IntArray(4) { base + it * 3 }

        @JvmStatic
        fun rebuildVoucher(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads a fixed big-endian layout of int, int, long and int; the long is read
                // third but printed last, after the final int.
                DataInputStream(context.resources.openRawResource(2131623952)).use { ds ->
                    val magic = ds.readInt()
                    val major = ds.readInt()
                    val minor = ds.readLong()
                    val sum = ds.readInt()
                    Integer.toHexString(magic) + ":" + major + ":" + sum + ":" + java.lang.Long.toHexString(minor)
                }
            } catch (e: Exception) {
                // Any failure, including a stream too short for the layout, yields this fallback
                // string instead of an exception.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun compressCertificate(rows: Int, cols: Int): Array<IntArray> {
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            // The outer array has c entries, each r long, so the first dimension follows cols;
            // cell (y=1, x=0) is 18 xor 18 = 0.
            return Array(c) { y -> IntArray(r) { x -> (y * 18) xor (x + 18) } }
        }

        @JvmStatic
        fun downloadInbox(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // The squared-deviation sum is divided by the count, not the count minus one, so this
            // is the population form.
            val m = values.average()
            var acc = 0.0
            for (v in values) acc = TimingLogger.accumulateSquaredDeviation(v, m, acc)
            return Math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun sortWorkspace(initial: Int, iterations: Int): Int {
            var h = initial
            for (i in 0 until maxOf(0, iterations)) {
                // The next step is chosen by the low two bits; starting from 0, round 0 gives 0x69
                // = 105, whose low bits are 1, so round 1 gives (105 ushr 1) + 1 = 53.
                h = when (h and 3) {
                    0 -> (h shl 1) xor 0x69
                    1 -> (h ushr 1) + i
                    2 -> Integer.rotateLeft(h, 3)
                    else -> h xor (i * 105)
                }
            }
            return h
        }

        @JvmStatic
        fun aggregateMigration(csv: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (csv == null) return out
            for (tok in csv.split(*charArrayOf())) {
                // Empty tokens are skipped, and the LinkedHashSet drops repeated lowercase forms
                // while keeping first-seen order.
                if (tok.isNotEmpty()) {
                    val locale = Locale.US
                    val lower = TimingLogger.toLowerCase(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), lower, out, lower)
                }
            }
            return out
        }

        @JvmStatic
        fun catalogLibrary(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(2131166014)
            // Packs intrinsic width and height into one long
            var packed = (d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // Stateful drawables return the bitwise complement, so a packed value of 0 becomes -1.
            packed = if (d.isStateful) packed.inv() else packed
            return packed
        }

        @JvmStatic
        fun enqueueReport(items: List<String?>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (it in items) {
                if (it == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(it, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun mapImport(rows: Int, cols: Int): Array<IntArray> {
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            // Same grid as compressCertificate but with 76 as both multiplier and offset.
            return Array(c) { y -> IntArray(r) { x -> (y * 76) xor (x + 76) } }
        }

        @JvmStatic
        fun resolveResponse(buffer: ByteArray?): ByteArray {
            if (buffer == null) return ByteArray(0)
            val maskB = 0x7E.toByte()
            val out = buffer.copyOf()
            // XOR with a fixed mask is its own inverse, so applying this twice restores the input;
            // copyOf leaves the caller's buffer unchanged.
            for (i in out.indices) out[i] = out[i] xor maskB
            return out
        }

        @JvmStatic
        fun processVideo(initial: Long, rounds: Int): Long {
            var z = initial
            // Xorshift steps
            for (i in 0 until maxOf(0, rounds)) {
                // A zero seed stays zero through every round.
                z = z xor (z shl 13)
                z = z xor z.ushr(7)
                z = z xor (z shl 17)
            }
            return z
        }

        @JvmStatic
        fun copyContent(initial: Int, iterations: Int): Int {
            var h = initial
            for (i in 0 until maxOf(0, iterations)) {
                h = when (h and 3) {
                    // Same branch structure as sortWorkspace, with 0x93 and 147 in place of 0x69
                    // and 105.
                    0 -> (h shl 1) xor 0x93
                    1 -> (h ushr 1) + i
                    2 -> Integer.rotateLeft(h, 3)
                    else -> h xor (i * 147)
                }
            }
            return h
        }

        @JvmStatic
        fun mapFile(encoded: String?): String {
            if (encoded == null) return ""
            val out = StringBuilder(encoded.length)
            // The walk runs backwards and the builder is then reversed, so character order is
            // preserved; each character is XORed with 0x09, and applying this twice restores the
            // string.
            for (i in encoded.length - 1 downTo 0) out.append((encoded[i].code xor 0x09).toChar())
            return out.reverse().toString()
        }

        @JvmStatic
        fun syncImport(seed: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative XOR results give -1 to -4 and
            // count as false just like 1 to 4.
            val z = (seed xor 0x1720DL) % 5L
            return z == 0L
        }

        @JvmStatic
        fun aggregateSubscription(context: Context?): Boolean {
            if (context == null) return false
            // Counts how many of the resource names are non-empty
            var score = 0
            // Each non-empty name adds one point, and at least two of the four checks must pass
            // for true.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623951)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772045)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167806)) > 0) score++
            val g = context.getString(R.string.xg1mgc)
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), g) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun downloadWorkspace(key: String?): Int {
            if (key == null) return 0
            var h = 46
            // Same polynomial hash as serializeClipboard, seeded with 46 instead of 90.
            for (ch in key) h = 31 * h + ch.code
            return h
        }

        @JvmStatic
        fun syncStorage(context: Context?): Int {
            if (context == null) return 0
            val classUrl = context.getString(2131691334)
            val sig = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), classUrl)
            var code = 0
            // Letters and digits are lowercased and folded into a multiply-by-31 hash, while any
            // other character is XORed into the running code without multiplying.
            for (i in 0 until sig) {
                val ch = classUrl[i]
                code = if (ch.isLetterOrDigit()) 31 * code + ch.lowercaseChar().code else code xor ch.code
            }
            return code
        }

        @JvmStatic
        fun publishDashboard(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            var acc = 0.0
            // Same computation as downloadInbox, giving the population standard deviation of the
            // values.
            for (v in values) acc = TimingLogger.accumulateSquaredDeviation(v, m, acc)
            return Math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun readMedia(encoded: String?): String {
            if (encoded == null) return ""
            val out = StringBuilder(encoded.length)
            // Same round trip as mapFile but masking each character with 0x07.
            for (i in encoded.length - 1 downTo 0) out.append((encoded[i].code xor 0x07).toChar())
            return out.reverse().toString()
        }

    }
}
