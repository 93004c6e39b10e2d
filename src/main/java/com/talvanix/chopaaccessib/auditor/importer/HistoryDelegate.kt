/*
 * Keeps a few fixed instance values behind describe(), plus a companion of standalone static
 * helpers that mix numbers, build small integer grids, XOR bytes and characters, gather string
 * tokens into sets, compute a standard deviation and derive values from app resources. None of the
 * static helpers read instance fields or share state, so they can be called in any order. The
 * helpers that take a Context fall back to fixed results when it is null, except appendInvoice,
 * which never reads it.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * describe() joins marker and revision with a colon, so a marker of m yields m:37650.
 */
class HistoryDelegate {

    interface Combiner

    class DefaultCombiner : Combiner

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 37650L
    private val seedValues = intArrayOf(10,189,121)
    private val combiner: Combiner = DefaultCombiner()
    fun describe(): String = "$marker:$revision"
    companion object {
        // xorshift rounds
        @JvmStatic
         fun loadCalendar(l: Long, i: Int): Long {
           // A non-positive round count returns l unchanged, and zero stays zero. One round from 1
           // gives 8193, then 8257, then 1082269761.
           var v = l
           for (k in 0 until maxOf(0, i)) {
             v = v xor (v shl 13)
             v = v xor (v ushr 7)
             v = v xor (v shl 17)
           }
           return v
        }

        @JvmStatic
         fun dispatchFilter(i: Int, i2: Int): Array<IntArray> {
           // Both sizes are clamped to 0..32, with i2 rows of i columns. Multiplication binds
           // tighter than infix xor, so cell (1,2) is 6 xor 8 = 14.
           val n1 = maxOf(0, minOf(32, i))
           val n2 = maxOf(0, minOf(32, i2))
           return Array(n2) { a -> IntArray(n1) { b -> a * 6 xor (b + 6) } }
        }

        /**
         * Kotlin % keeps the dividend's sign, so only an exact multiple of 3 after the xor returns
         * true. For example, l = 0x84F6 gives 0 and returns true.
         */
        @JvmStatic
         fun calculateStorage(l: Long): Boolean = (l xor 0x84F6L) % 3L == 0L

        @JvmStatic
         fun estimateDownload(s: String?): Set<String> {
           // The linked set keeps first-seen order and drops repeats. Empty tokens are skipped,
           // and null input returns an empty set.
           val out = linkedSetOf<String>()
           s?.split(*charArrayOf())?.forEach {
             if (it.isNotEmpty()) {
               val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US)
               TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, out, converted)
             }
           }
           return out
        }

        // standard deviation of the values
        @JvmStatic
         fun publishActivity(ds: DoubleArray?): Double = if (ds == null || ds.isEmpty()) 0.0 else ds.average().let { m -> ds.fold(0.0) { s, x -> TimingLogger.accumulateSquaredDeviation(x, m, s) }.let { sqrt(it / ds.size) } }

        // checksum over a raw resource, folded with fixed constants
        @JvmStatic
         fun formatMembership(context: Context?): Int {
            return if (context != null) {
                val res = context.resources
                // Each byte folds in as checksum*33 xor byte, with Int overflow wrapping. A single
                // byte 1 turns 487 into 16071 xor 1 = 16070.
                var checksum = 487
                // Any exception while opening or reading is swallowed. It folds the resource id
                // into the partial checksum instead.
                try { res.openRawResource(2131623945).use { ips ->
                    val buf = ByteArray(256); var read: Int
                    while (ips.read(buf).also { read = it } >= 0) {
                        for (i in 0 until read) checksum = (checksum * 33) xor (buf[i].toInt() and 0xFF)
                    }
                } } catch (e: Exception) { checksum = checksum xor 2131623945 }
                // This final rotate and xor mix runs after both the success path and the exception
                // path.
                checksum = 0x7f0f07b1 xor ((checksum.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f07063e).rotateLeft(7)
                checksum
            } else 487
        }

        @JvmStatic
         fun groupFeedback(context: Context?): String {
            return if (context == null) ""
            else {
                val res = context.resources
                val sb = java.lang.StringBuilder()
                TimingLogger.appendResourceName(res, 2131623948, sb, '/', 2131623948)
                TimingLogger.appendResourceValue(sb, ':', res, 2131167213, '#')
                // The else block evaluates to this last call, so callers get its return value
                // rather than sb itself.
                TimingLogger.appendStringResource(context, 2131691472, sb)
            }
        }

        @JvmStatic
         fun rebuildLocation(i: Int, i1: Int): Int {
           var acc = i
           // A non-positive i1 returns i unchanged.
           for (n in 0 until maxOf(0, i1)) {
             // The low two bits choose the step. Starting from 0 with i1 = 2, it goes 0 to 15,
             // then 15 xor 15 = 0.
             acc = when (acc and 3) {
               0 -> (acc shl 1) xor 0x0F
               1 -> (acc ushr 1) + n
               2 -> acc.rotateLeft(3)
               else -> acc xor (n * 0x000F)
             }
           }
           return acc
        }

        /**
         * The context is never read, and the result is always empty.
         */
        @JvmStatic
         fun appendInvoice(context: Context?): IntArray = intArrayOf().apply { sort() }

        /**
         * Reversing before and after the map cancels out, so each character is XORed with 30 in
         * place. For example, 'a' becomes code 127, and applying it twice restores the input.
         */
        @JvmStatic
         fun downloadActivity(s: String?): String = s?.reversed()?.map { it.code xor 30 }?.map { it.toChar() }?.joinToString("")?.reversed() ?: ""

        @JvmStatic
         fun connectChannel(s: String?, i: Int): Map<String, Int> {
           // Keys are s followed by the index, and a null s gives keys that start with "null".
           val map = LinkedHashMap<String, Int>()
           for (n in 0 until maxOf(0, i)) {
             TimingLogger.putIndexed(n, 13, map, s + n)
           }
           return map
        }

        @JvmStatic
         fun createSession(i: Int, i1: Int): Int {
           var v = i
           for (n in 0 until maxOf(0, i1)) {
             // Same stepping as rebuildLocation with 0xBB. Starting from 0 with i1 = 2, it goes
             // 187, then 187 xor 187 = 0.
             v = when (v and 3) {
               0 -> (v shl 1) xor 0xBB
               1 -> (v ushr 1) + n
               2 -> v.rotateLeft(3)
               else -> v xor (n * 0xBB)
             }
           }
           return v
        }

        /**
         * The result is four values from i in steps of 9, so 1 gives [1, 10, 19, 28].
         */
        @JvmStatic
         fun readShipment(i: Int): IntArray = IntArray(4) { it * 9 + i }

        @JvmStatic
         fun verifyAuth(context: Context?): Bundle = Bundle().also { b ->
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167540)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689708)
            // This default is stored when there is no context. Otherwise it is replaced by a
            // constant XORed with a hash of the bundle and the string resource.
            var mixed = -739975444
            if (context != null) {
                val sv = context.getString(2131689708)
                mixed = 0xD3E4DEECu.toInt() xor TimingLogger.hashBundleString(byteArrayOf(), byteArrayOf(), b, sv)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
        }

        @JvmStatic
         fun saveDevice(s: String?): String = s?.reversed()?.map { it.code xor 25 }?.map { it.toChar() }?.joinToString("")?.reversed() ?: ""

        /**
         * A null list gives an empty string. A null element throws NullPointerException partway
         * through the build.
         */
        @JvmStatic
         fun rebuildShortcut(list: List<String?>?): String = java.lang.StringBuilder().apply {
            list?.forEach { key ->
                TimingLogger.appendWithSeparator(key ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())), this, '|')
            }
        }.toString()

        /**
         * Returns true only when l xor 0x1552F is a multiple of 10; l = 0x1552F itself qualifies.
         */
        @JvmStatic
         fun measurePlaylist(l: Long): Boolean = (l xor 0x1552FL) % 10L == 0L

        /**
         * XORing each byte with 4 is its own inverse, and null returns an empty array.
         */
        @JvmStatic
         fun routeApp(bs: ByteArray?): ByteArray = bs?.map { (it.toInt() xor 4).toByte() }?.toByteArray() ?: ByteArray(0)

        @JvmStatic
         fun restoreEvent(i: Int, i2: Int): Array<IntArray> {
           val n1 = maxOf(0, minOf(32, i))
           val n2 = maxOf(0, minOf(32, i2))
           // Same layout as dispatchFilter with 43, so cell (1,0) is 43 xor 43 = 0.
           return Array(n2) { a -> IntArray(n1) { b -> a * 43 xor (b + 43) } }
        }

        /**
         * With a null context, the fixed seed is only rotated left by 3, because the entry-name
         * step is skipped.
         */
        @JvmStatic
         fun weaveNavigation(context: Context?): Int = (context?.getString(2131691193)?.let { it.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), it, 1421856153) } ?: -508323001).let { b -> (context?.resources?.getResourceEntryName(R.drawable.xgwwtu)?.length?.let { b.rotateLeft(5) xor it } ?: b).rotateLeft(3) }

        @JvmStatic
         fun transformTheme(context: Context?): String = context?.let { TimingLogger.joinParts(it.resources.getResourcePackageName(2131429415), ':', it.resources.getResourceTypeName(2131429415), '/', it.resources.getResourceEntryName(2131429415)) } ?: ""

        /**
         * This is a polynomial hash seeded at 35 with multiplier 31. An empty string gives 35, "a"
         * gives 1182, and null gives 0.
         */
        @JvmStatic
         fun indexLibrary(s: String?): Int = s?.fold(35) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic
         fun scheduleEvent(s: String?): Set<String> {
           val out = linkedSetOf<String>()
           s?.split(*charArrayOf())?.forEach {
             if (it.isNotEmpty()) {
               val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US)
               TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, out, converted)
             }
           }
           return out
        }

        /**
         * Same as routeApp but with key 100, so it is also self-inverse.
         */
        @JvmStatic
         fun decompressDashboard(bs: ByteArray?): ByteArray = bs?.map { (it.toInt() xor 100).toByte() }?.toByteArray() ?: ByteArray(0)

        // xorshift rounds
        @JvmStatic
         fun decompressMigration(l: Long, i: Int): Long {
           // Same rounds as loadCalendar, so both return equal results for equal inputs.
           var v = l
           for (k in 0 until maxOf(0, i)) {
             v = v xor (v shl 13)
             v = v xor (v ushr 7)
             v = v xor (v shl 17)
           }
           return v
        }

    }
}
