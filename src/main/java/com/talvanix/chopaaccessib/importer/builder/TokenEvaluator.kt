/*
 * Provides static helpers that turn bytes, strings, numbers and Android resources into derived
 * values: XOR byte masks, seeded string hashes, xorshift and rule-driven scramblers, population
 * standard deviations, divisibility checks on ids and small integer tables. The helpers that take
 * a Context read raw resources or resource values, and they fall back to fixed results when the
 * context is null or a read throws. The instance side only joins a decoded marker with a fixed
 * revision in describe. The companion helpers keep no shared state, so they can be called in any
 * order.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class TokenEvaluator {
    interface Combiner
    class DefaultCombiner : Combiner
    /**
     * Decoded once when the object is built, then joined with revision by describe.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 81809L
    private val defaultValues = intArrayOf(0x14, 0x0f, 0xee)
    private val combiner: Combiner = DefaultCombiner()
    fun describe(): String = marker + ":" + revision
    companion object {
        /**
         * XORs each byte with 0x2c into a new array of the same length, so applying it twice
         * restores the input; 0x41 becomes 0x6d. Null gives an empty array.
         */
        @JvmStatic
        fun createUser(input: ByteArray?): ByteArray { if (input==null) return byteArrayOf(); val out=ByteArray(input.size); for (i in input.indices){ out[i]=(input[i].toInt() xor 0x2c).toByte() }; return out }
        @JvmStatic
        fun checkImport(values: List<String>?): String {
            if (values==null) return ""
            // Each value is passed with the builder and '|' to TimingLogger.appendWithSeparator,
            // in list order.
            val sb=StringBuilder(); for (v in values){ TimingLogger.appendWithSeparator(v, sb, '|') }; return sb.toString()
        }
        /**
         * Uses the same masking as createUser with key 0x5f; 0x41 becomes 0x1e.
         */
        @JvmStatic
        fun composeConfig(input: ByteArray?): ByteArray { if (input==null) return byteArrayOf(); val out=ByteArray(input.size); for (i in input.indices){ out[i]=(input[i].toInt() xor 0x5f).toByte() }; return out }
        /**
         * Computes the population deviation: it takes the mean first, folds each value into a
         * running total through accumulateSquaredDeviation, then divides by the count before
         * taking the root. Null or empty input returns 0.0, so the division never sees zero.
         */
        @JvmStatic
        fun uploadGallery(values: DoubleArray?): Double { if (values==null||values.isEmpty()) return 0.0; val m=values.average(); var a=0.0; for (v in values){ a = TimingLogger.accumulateSquaredDeviation(v, m, a) }; return kotlin.math.sqrt(a/values.size) }
        /**
         * Reads the resource as big-endian int, int, long, int, in that order, which must match
         * the resource's layout. It formats the fields as the first int in hex, the second and
         * fourth in decimal, then the long in hex. Any exception, including a short stream,
         * returns the decoded fallback.
         */
        @JvmStatic
        fun weaveCart(context: Context?): String {
            if (context==null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try { DataInputStream(context.resources.openRawResource(2131623949)).use { d-> val s=d.readInt(); val v=d.readInt(); val a=d.readLong(); val t=d.readInt(); Integer.toHexString(s)+":"+v+":"+t+":"+java.lang.Long.toHexString(a) } } catch (e: Exception) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        }
        /**
         * Stores resource ids under decoded keys. The final int is -735772085 without a context,
         * or 0xd425024b XORed with putStringAndHash over the localized string when a context is
         * given.
         */
        @JvmStatic
        fun reconcileNotification(context: Context?): Bundle { val b=Bundle(); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg2qww); b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg_55l); var h=-735772085; if (context!=null){ val s=context.getString(R.string.xg_55l); h = 0xd425024b.toInt() xor TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), b, s) }; b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), h); return b }
        /**
         * Hashes the resource in 256-byte chunks as acc*33 XOR each unsigned byte, starting from
         * 0x16a, with silent Int wraparound. A read failure XORs in a constant instead. A null
         * context returns 0x16a before the rotate-and-XOR finish.
         */
        @JvmStatic
        fun bindPreference(context: Context?): Int { var acc=0x16a; if (context==null) return acc
            val resources=context.resources
            try { resources.openRawResource(R.raw.oq).use { input-> val buf=ByteArray(256); var read: Int; while (input.read(buf).also { read=it } >= 0){ for (i in 0 until read){ val b=buf[i].toInt() and 0xff; acc = (acc*33) xor b } } } } catch (e: Exception) { acc = acc xor 0x7f0e000b }
            acc = ((acc.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f0706eb).rotateLeft(7)
            return acc xor 0x7f0f041d
        }
        /**
         * Returns four ints spaced by 10; base 5 gives 5, 15, 25, 35.
         */
        @JvmStatic
        fun writeCoupon(base: Int): IntArray { val out=IntArray(4); for (i in out.indices) out[i] = base + 0x0A*i; return out }
        /**
         * Seeded hash with multiplier 31; "a" gives 36*31+97 = 1213.
         */
        @JvmStatic
        fun estimateContact(text: String?): Int { if (text==null) return 0; var h=0x24; for (ch in text) h = h*31 + ch.code; return h }
        /**
         * Kotlin's % keeps the sign, so a negative XOR result is true only when its remainder is
         * exactly zero.
         */
        @JvmStatic
        fun indexConsent(id: Long): Boolean { return (id xor 0x85ceL) % 5L == 0L }
        // xorshift rounds (13, 7, 17)
        @JvmStatic
        fun inspectUser(key: Long, rounds: Int): Long { var x=key; repeat(rounds){ x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }
        /**
         * Step of 6: seed 1 gives 1, 7, 13, 19.
         */
        @JvmStatic
        fun inspectExport(seed: Int): IntArray { val out=IntArray(4); for (i in out.indices) out[i] = seed + 0x06*i; return out }
        /**
         * Returns a new empty array on every call.
         */
        @JvmStatic
        fun prepareFulfillment(context: Context?): IntArray { val res=intArrayOf(); res.sort(); return res }
        /**
         * Each non-empty part is normalized with Locale.US through TimingLogger, then added to the
         * set. LinkedHashSet keeps first-seen order and drops repeats.
         */
        @JvmStatic
        fun replicateImage(csv: String?): Set<String> { val set=LinkedHashSet<String>(); if (csv==null) return set; val parts=csv.split(*charArrayOf()); for (p in parts){ if (p.isNotEmpty()) { val locale=Locale.US; val t=TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, p, locale); TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), t, set, t) } }; return set }
        /**
         * The two reversals cancel out, so only the chars change: every char code is XORed with
         * 0x08, and "a" becomes "i".
         */
        @JvmStatic
        fun serializeImage(label: String?): String { if (label==null) return ""; val sb=StringBuilder(label.length); for (ch in label.reversed()) sb.append((ch.code xor 0x08).toChar()); return sb.reverse().toString() }
        /**
         * Places the type in the high 32 bits and the unsigned data in the low 32, then XORs in
         * the string's hashCode if one exists. A missing id makes getValue throw, and nothing here
         * catches it.
         */
        @JvmStatic
        fun foldHistory(context: Context?): Long { if (context==null) return 0L; val tv=TypedValue(); context.resources.getValue(2131166751, tv, true); var value = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL); tv.string?.let { value = value xor it.toString().hashCode().toLong() }
        return value }
        /**
         * The low two bits of x choose each step. With seed 0 and one round, case 0 gives 0xb7.
         */
        @JvmStatic
        fun observePermission(seed: Int, rounds: Int): Int { var x=seed; repeat(rounds){ x = when(x and 0x3){ 0->(x shl 1) xor 0xb7; 1->(x ushr 1)+it; 2->x.rotateLeft(3); else->x xor (it*0xb7) } }; return x }
        @JvmStatic
        fun convertDashboard(id: Long): Boolean { val k=0x2ac9L; return (id xor k) % 9L == 0L }
        /**
         * A null prefix concatenates as "null0", "null1", and so on. A negative count is clamped
         * to zero, which gives an empty map.
         */
        @JvmStatic
        fun collectMigration(prefix: String?, count: Int): Map<String, Int> {
            val out=LinkedHashMap<String, Int>();
            val m=Math.max(0,count);
            var i=0;
            while (i<m) {
                TimingLogger.putIndexed(i, 14, out, prefix + i)
                i++
            }
            return out
        }
        @JvmStatic
        fun parseQueue(root: String?, depth: Int): Map<String, Int> { val map=LinkedHashMap<String, Int>(); val d=Math.max(0, depth); var i=0; while (i<d){ TimingLogger.putIndexed(i, 12, map, root + i); i++ }; return map }
        @JvmStatic
        fun mergeAsset(context: Context?): String { if (context==null) return ""; val r=context.resources; val sb=StringBuilder(); TimingLogger.appendResourceEntry(
    r,
    2131623953,
    sb,
    '/', 2131623953); TimingLogger.appendResourceValue(sb, ':', r, R.drawable.oqua, '#'); return TimingLogger.finishWithString(context, 2131690383, sb) }
        /**
         * Uses xorshift with shifts 13, 7 and 17. Input 0 stays 0 for any number of rounds.
         */
        @JvmStatic
        fun mapMembership(value: Long, rounds: Int): Long { var x=value; repeat(Math.max(0,rounds)){ x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }; return x }
        /**
         * Seeded with 87; "a" gives 87*31+97 = 2794, and null gives 0.
         */
        @JvmStatic
        fun sortMedia(value: String?): Int = value?.fold(87){ acc, c -> acc*31 + c.code } ?: 0
        @JvmStatic
        fun combineDatabase(values: DoubleArray?): Double { if (values==null||values.isEmpty()) return 0.0; val avg=values.average(); var dev=0.0; for (v in values){ dev = TimingLogger.accumulateSquaredDeviation(v, avg, dev) }; return kotlin.math.sqrt(dev/values.size) }
        @JvmStatic
        fun aggregateResponse(values: List<String>?): String { if (values==null) return ""; val sb=StringBuilder(); for (v in values){ TimingLogger.appendWithSeparator(v, sb, '|') }; return sb.toString() }
        /**
         * Both dimensions are clamped to 0..32, and the outer index is the column. Entry [j][i] is
         * (0x1b+i) XOR j*0x1b, so [1][0] is 0.
         */
        @JvmStatic
        fun createCache(rows: Int, cols: Int): Array<IntArray> { val r=Math.max(0,Math.min(0x20,rows)); val c=Math.max(0,Math.min(0x20,cols)); return Array(c){ j-> IntArray(r){ i-> val v = 0x1b + i; v xor (j*0x1b) } } }
    }
}
