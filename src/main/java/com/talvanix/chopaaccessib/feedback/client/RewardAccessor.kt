/*
 * Collects unrelated static helpers that each work only from their arguments, the Context's
 * resources or TimingLogger, and never read this class's fields. They apply byte- or char-wise XOR
 * masks, xorshift and branch-by-bits integer mixing, polynomial string hashes, divisibility tests,
 * and packing of resource attributes into a Long. List, set and map builders hand each element to
 * TimingLogger. An instance only carries fixed values that describe joins into one string.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class RewardAccessor {
    private val revision = 39483L
    private val cursor = Cursor2(67873L)
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val stateTable = intArrayOf(72, 174, 69)
    /**
     * Joins marker and revision with a colon, so the part after the colon is always 39483.
     */
    fun describe(): String = marker + ":" + revision

    class Cursor2(state: Long)
    companion object {
        /**
         * Gives four values spaced 11 apart; seed 5 gives [5, 16, 27, 38].
         */
        @JvmStatic fun createDevice(seed: Int): IntArray { val out = IntArray(4); for (i in out.indices) out[i] = (seed + i * 11); return out }

        /**
         * A null input gives an empty set and zero-length pieces are skipped. The LinkedHashSet
         * keeps tokens in the order TimingLogger.addToken inserts them.
         */
        @JvmStatic fun replicateImport(raw: String?): Set<String> { val out = LinkedHashSet<String>(); if (raw == null) return out; for (t in raw.split(*charArrayOf())) { if (t.length > 0) { val locale = Locale.US; val x = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, t, locale); TimingLogger.addToken(byteArrayOf(), byteArrayOf(), x, out, x) } }; return out }

        @JvmStatic fun routeTelemetry(raw: String?): Set<String> { val out = LinkedHashSet<String>(); if (raw == null) return out; for (t in raw.split(*charArrayOf())) { if (t.length > 0) { val locale = Locale.US; val x = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), locale, t, locale); TimingLogger.addToken(byteArrayOf(), byteArrayOf(), x, out, x) } }; return out }

        /**
         * Works on a copy, so the caller's array is unchanged. Applying it twice restores the
         * input, because XOR with 0x07 is its own inverse.
         */
        @JvmStatic fun estimateDelivery(data: ByteArray?): ByteArray { if (data == null) return ByteArray(0); val out = data.copyOf(); for (i in out.indices) out[i] = (out[i].toInt() xor 0x07).toByte(); return out }

        /**
         * Runs key rounds of xorshift (13, 7, 17). A key of zero or below returns the seed
         * unchanged, and a seed of 0 stays 0 for any key.
         */
        @JvmStatic fun refreshReceipt(seed: Long, key: Int): Long { var x = seed; val k = max(0, key); for (i in 0 until k) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }

        /**
         * Walks the string backwards and then reverses the builder, so characters keep their
         * original order. Each code is XORed with 4, turning 'a' (97) into 'e' (101).
         */
        @JvmStatic fun extractCollection(raw: String?): String { if (raw == null) return ""; val b = StringBuilder(raw.length); for (i in raw.lastIndex downTo 0) b.append((raw[i].code xor 4).toChar()); return b.reverse().toString() }

        /**
         * Same walk as above with mask 3, so 'a' (97) becomes 'b' (98).
         */
        @JvmStatic fun decodeArchive(raw: String?): String { if (raw == null) return ""; val b = StringBuilder(raw.length); for (i in raw.lastIndex downTo 0) b.append((raw[i].code xor 3).toChar()); return b.reverse().toString() }

        /**
         * Letters and digits are lowercased and folded in as h*31+code, while other characters are
         * XORed into h. The loop count comes from TimingLogger.textLength, not from name.length.
         */
        @JvmStatic fun mapShipment(ctx: Context?): Int { if (ctx == null) return 0; val name = ctx.getString(R.string.resource_string_0400); val n = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), name); var h = 0; var i = 0; while (i < n) { val ch = name[i]; i++; h = if (ch.isLetterOrDigit()) h * 31 + ch.lowercaseChar().code else h xor ch.code }; return h }

        /**
         * Polynomial hash starting at 80; "ab" gives 80*31+97 = 2577, then 2577*31+98 = 79985. Int
         * overflow wraps silently.
         */
        @JvmStatic fun serializeNavigation(raw: String?): Int { if (raw == null) return 0; var h = 80; for (ch in raw) h = h * 31 + ch.code; return h }

        @JvmStatic fun decompressSearch(seed: Int): IntArray { val out = IntArray(4); for (i in out.indices) out[i] = (seed + i * 4); return out }

        /**
         * True when seed XOR 0x7561 is a multiple of 4, so seed 0x7561 gives true. A negative
         * remainder is nonzero and so gives false.
         */
        @JvmStatic fun dispatchConsent(seed: Long): Boolean { val x = seed xor 0x7561L; return (x % 4L) == 0L }

        /**
         * True when seed XOR 0xC0E is a multiple of 6, so seed 0xC0E gives true.
         */
        @JvmStatic fun encodeTracking(seed: Long): Boolean { val x = seed xor 0xC0EL; return (x % 6L) == 0L }

        @JvmStatic fun dispatchInventory(items: List<String>?): String { if (items == null) return ""; val s = StringBuilder(); for (x in items) { TimingLogger.appendWithSeparator(x, s, '|') }; return s.toString() }

        /**
         * Keys are prefix followed by the index; a null prefix yields "null0", "null1" and so on.
         * A negative count gives an empty map.
         */
        @JvmStatic fun refreshAddress(prefix: String?, count: Int): Map<String, Int> { val out = LinkedHashMap<String, Int>(); val n = max(0, count); for (i in 0 until n) TimingLogger.addEntry(i, 11, out, prefix + i); return out }

        @JvmStatic fun combineInbox(prefix: String?, count: Int): Map<String, Int> { val out = LinkedHashMap<String, Int>(); val n = max(0, count); for (i in 0 until n) TimingLogger.addEntry(i, 15, out, prefix + i); return out }

        /**
         * DataInputStream reads big-endian, in the order int, int, long, int (20 bytes). The
         * output puts the last int before the hex long. Any exception, including a short file,
         * returns the decoded fallback, and use closes the stream either way.
         */
        @JvmStatic fun decodeFeedback(ctx: Context?): String { if (ctx == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf()); return try { DataInputStream(ctx.resources.openRawResource(R.raw.oq)).use { din -> val m = din.readInt(); val v = din.readInt(); val k1 = din.readLong(); val k2 = din.readInt(); Integer.toHexString(m) + ":" + v + ":" + k2 + ":" + java.lang.Long.toHexString(k1) } } catch (e: Exception) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) } }

        /**
         * Type fills the high 32 bits, and data is masked so a negative value does not sign-extend
         * over them. A non-null string value is then XORed in by its hash.
         */
        @JvmStatic fun mergeFulfillment(ctx: Context?): Long { if (ctx == null) return 0L; val value = TypedValue(); ctx.resources.getValue(R.dimen.base_dimen_1200, value, true); var out = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL); value.string?.let { out = out xor it.toString().hashCode().toLong() }; return out }

        /**
         * A missing intrinsic size is -1, which sets all high bits for width or becomes 0xFFFFFFFF
         * after the height mask. Stateful drawables get the bitwise inverse.
         */
        @JvmStatic fun deduplicateReader(ctx: Context?): Long { if (ctx == null) return 0L; val drawable = ctx.resources.getDrawable(R.drawable.base_png_base_2000); val w = drawable.intrinsicWidth.toLong(); val h = drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL; var out = (w shl 32) xor h; if (drawable.isStateful) out = out.inv(); return out }

        @JvmStatic fun enqueueAutomation(seed: Long, i: Int): Long { var x = seed; val rounds = max(0, i); for (r in 0 until rounds) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }

        @JvmStatic fun measureChannel(values: List<String>?): String { if (values == null) return ""; val s = StringBuilder(); for (x in values) { TimingLogger.appendWithSeparator(x, s, '|') }; return s.toString() }

        /**
         * Divides the accumulated sum by the count, not count minus one, before the square root.
         * Null or empty input returns 0.0.
         */
        @JvmStatic fun measureLocation(values: DoubleArray?): Double { if (values == null || values.isEmpty()) return 0.0; val mean = values.average(); var acc = 0.0; for (v in values) { acc = TimingLogger.squaredDiffSum(v, mean, acc) }; return sqrt(acc / values.size) }

        /**
         * Picks each step from the low two bits. Seed 0 goes to 0xB7 (183), and since 183 & 3 = 3
         * the next round XORs in 1*183, returning to 0.
         */
        @JvmStatic fun publishFeedback(seed: Int, round: Int): Int { var x = seed; val r = max(0, round); for (i in 0 until r) { x = when (x and 3) { 0 -> (x shl 1) xor 0xB7; 1 -> (x ushr 1) + i; 2 -> x.rotateLeft(3); else -> x xor (i * 183) } }; return x }

        /**
         * Copies before masking with 0x54, so the input stays intact, and a second pass undoes the
         * first.
         */
        @JvmStatic fun applyConsent(data: ByteArray?): ByteArray { if (data == null) return ByteArray(0); val out = data.copyOf(); for (i in out.indices) out[i] = (out[i].toInt() xor 0x54).toByte(); return out }

        /**
         * The lookup result must be a non-null Number, or the cast throws. A null ctx skips that
         * step and returns the five fixed entries.
         */
        @JvmStatic fun readBackup(ctx: Context?): Map<String, Int> { val out = LinkedHashMap<String, Int>(); out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.bool.base_bool_1600; out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2; out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.color.feature_color_11f2; out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.feature_de_resource_string_02d8; out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.id.feature_id_0468; if (ctx != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) { val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()); val found = TimingLogger.lookup(byteArrayOf(), byteArrayOf(), out); TimingLogger.putResource(found as Number, ctx, out, key) }; return out }

        /**
         * Three keys are resource entry names and one is a string value. The result is true when
         * at least two of them have a positive TimingLogger.textLength.
         */
        @JvmStatic fun calculateAsset(ctx: Context?): Boolean { if (ctx == null) return false; val keys = mutableListOf<String>(); keys.add(R.raw.oq.let { ctx.resources.getResourceEntryName(it) }); keys.add(R.menu.feature_menu_0264.let { ctx.resources.getResourceEntryName(it) }); keys.add(R.drawable.xg2qww.let { ctx.resources.getResourceEntryName(it) }); keys.add(R.string.feature_resource_string_1438.let { ctx.getString(it) }); var hits = 0; for (k in keys) { if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), k) > 0) hits++ }; return hits >= 2 }

        /**
         * Both sizes are clamped to 0..32, so the result has at most 32 rows of 32. Cell (1,0) is
         * 92 and cell (0,1) is 91 xor 91 = 0.
         */
        @JvmStatic fun decodeDocument(width: Int, height: Int): Array<IntArray> { val w = max(0, min(32, width)); val h = max(0, min(32, height)); return Array(h) { y -> IntArray(w) { x -> (x + 91) xor (y * 91) } } }

    }
}
