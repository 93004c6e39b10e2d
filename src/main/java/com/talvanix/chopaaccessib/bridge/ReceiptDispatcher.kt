/*
 * Static helpers that turn numbers, strings, byte arrays and Android resources into derived
 * values. They cover bit-mixing loops, divisibility tests, XOR transforms of bytes and chars, a
 * population standard deviation, and hashes over a raw resource, an animation and resource names.
 * The companion functions share no state with each other or with the instance fields, so each
 * result depends only on the arguments and on whatever a given Context resolves. Most helpers
 * return a fixed default for null input instead of throwing.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.PerfLogger
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class ReceiptDispatcher {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 65761L
    private val seedValues = intArrayOf(17, 40, 205)
    private val combiner: Combiner = CombinerImpl()

    interface Combiner
    class CombinerImpl : Combiner

    /**
     * Joins marker and revision with a colon, so the result always ends in ":65761".
     */
    fun describe(): String {
        return "" + marker + ":" + revision
    }
    companion object {
    /**
     * Builds four values spaced 5 apart, starting at i; for example, i = 2 gives [2, 7, 12, 17].
     */
    @JvmStatic
    fun createMigration(i: Int) = IntArray(4) { index -> i + index * 5 }

    /**
     * A null list gives an empty string; otherwise each element goes to
     * PerfLogger.appendWithSeparator with the shared builder and '|'.
     */
    @JvmStatic
    fun groupNotification(list: List<String>?): String {
        if (list == null) return ""
        val builder = StringBuilder()
        list.forEach { s ->
            PerfLogger.appendWithSeparator(s, builder, '|')
        }
        return builder.toString()
    }

    /**
     * Runs rounds steps, and the low two bits of the current value pick each step; a negative
     * rounds counts as zero and returns i unchanged. For example, i = 4 and rounds = 1: 4 and 3 is
     * 0, so the result is (4 shl 1) xor 0x72 = 8 xor 114 = 122.
     */
    @JvmStatic
    fun mergeLink(i: Int, rounds: Int): Int {
        var value = i
        for (counter in 0 until  maxOf(0, rounds)) {
            value = when (value and 3) {
                0 -> (value shl 1) xor 0x72
                1 -> counter + (value ushr 1)
                2 -> value.rotateLeft(3)
                else -> value xor (counter * 114)
            }
        }

        return value
    }

    /**
     * True when l xor 0xe53d is a multiple of 8; l = 0xe53d gives 0 and so true.
     */
    @JvmStatic
    fun bindAutomation(l: Long): Boolean {
        val mixed: Long = l xor 0xe53dL
        return mixed % 8L == 0L
    }

    /**
     * Starts from 0x69, which is returned as is when there is no Context.
     */
    @JvmStatic
    fun compressCalendar(context: Context?): Int {
        var hash: Int
        hash = 0x69
        if (context != null) {
            val resource: Resources = context.resources
            try {
                // Reads the raw resource in 256-byte chunks until read returns -1, and folds each
                // unsigned byte in as hash * 33 xor byte, with Int overflow wrapping.
                resource.openRawResource(2131623950).use {
                    val chunk = ByteArray(256)
                    while (true) {
                        val size = it.read(chunk)
                        if (size < 0) break
                        repeat(size) { did ->
                            hash = (hash * 33) xor (chunk[did].toInt() and 0xFF)
                        }
                    }
                }
            }
            catch (e: Exception) {
                // If opening or reading fails, the partial hash is kept and XORed with a fixed
                // mask, and the exception is not propagated.
                hash = hash xor 0x7f0e000e
            }
            // This final rotate-and-XOR scramble runs after both the success path and the failure
            // path.
            hash = 0x7f0f06ad xor ((hash.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070377).rotateLeft(7)
        }
        return hash
    }

    /**
     * Applies i rounds of the 13/7/17 shift-xor step to 64 bits. Zero stays zero, and i <= 0
     * returns l.
     */
    @JvmStatic
    fun assemblePayment(l: Long, i: Int): Long {
        var value = l
        // xorshift steps
        for (index in 0 until maxOf(0, i)) {
            value = value xor (value shl 13)
            value = value xor (value ushr 7)
            value = value xor (value shl 17)
        }
        return value
    }

    /**
     * A polynomial hash seeded with 61. Null gives 0, empty gives 61, and "a" gives 61*31+97 =
     * 1988.
     */
    @JvmStatic
    fun balanceSecurity(s: String?): Int {
        val string = s ?: return 0
        var accumulator = 61
        for (register in string) accumulator = accumulator * 31 + register.code
        return accumulator
    }

    /**
     * Null or empty input gives 0.0.
     */
    @JvmStatic
    fun rebuildTracking(ds: DoubleArray?): Double {
        if (ds == null || ds.isEmpty()) return 0.0
        val mean = ds.average()
        // standard deviation
        val integrate = ds.fold(0.0) { acc, d -> acc + (d - mean) * (d - mean) }
        // Dividing by n gives the population deviation; for example, [1, 3] has mean 2 and squared
        // sum 2, so the result is sqrt(1) = 1.0.
        return sqrt(integrate / ds.size)
    }

    /**
     * Combines the animation's start offset with 31 times its duration, XORs in
     * PerfLogger.animationHash only when an interpolator is set, and then folds the high 32 bits
     * into the low 32.
     */
    @JvmStatic
    fun uploadChannel(context: Context?): Int {
        if (context == null) return 0
        val loadAnimation = AnimationUtils.loadAnimation(context, 2130772041)
        var hash = (loadAnimation.startOffset + (loadAnimation.duration * 31L))
        if (loadAnimation.interpolator != null) {
            hash = hash xor PerfLogger.animationHash(loadAnimation).toLong()
        }
        return ((hash ushr 32) xor hash).toInt()
    }

    /**
     * Works on a copy, so the caller's array is not changed. XOR with 0x39 undoes itself, so
     * applying it twice restores the input.
     */
    @JvmStatic
    fun verifyToken(bs: ByteArray?): ByteArray {
        if (bs == null) return ByteArray(0)
        val mutable = bs.copyOf()
        for (index in mutable.indices) {
            mutable[index] = (mutable[index].toInt() xor 0x39).toByte()
        }
        return mutable
    }

    @JvmStatic
    fun calculateMetadata(s: String?): String {
        if (s == null) return ""
        val builder = StringBuilder(s.length)
        // Chars are appended from the end and the final reverse puts them back in order, so each
        // char ends up XORed with 0x14 in place; "A" (65) becomes "U" (85).
        for(i in s.lastIndex downTo 0) {
            builder.append((s[i].code xor 0x14).toChar())
        }
        return builder.reverse().toString()
    }

    /**
     * Both sizes are clamped to 0..32. Because + binds tighter than xor, each cell is (inner + 51)
     * xor (outer * 51); outer 1 with inner 0 gives 51 xor 51 = 0.
     */
    @JvmStatic
    fun routeAttachment(i: Int, j: Int): Array<IntArray> {
        val level = i.coerceIn(0, 32)
        val rows = j.coerceIn(0, 32)
        return Array(rows) { outer ->
            IntArray(level) { inner -> inner + 51 xor (outer * 51) }
        }
    }

    /**
     * Stores four fixed integers under keys from StringDecoder. A fifth entry holds a constant
     * when there is no Context; otherwise it holds a constant XORed with PerfLogger.bundleHash
     * over the bundle and the string for id 2131689885.
     */
    @JvmStatic
    fun partitionImage(context: Context?): Bundle {
        val bundle = Bundle()
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167757)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689885)
        var value = -734524280
        if (context != null) {
            val string = context.getString(2131689885)
            value = 0xd4380c88.toInt() xor PerfLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, string)
        }
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        return bundle
    }

    /**
     * The set keeps insertion order, so duplicates collapse and the first-seen order stays. Null
     * input returns the set empty.
     */
    @JvmStatic
    fun encodeCoupon(s: String?): Set<String> {
        val collect = linkedSetOf<String>()
        if (s == null) return collect
        for (chunk in s.split(*charArrayOf())) {
            // Empty pieces are skipped; the rest are case-converted with Locale.US and added
            // through PerfLogger.
            if (chunk.length > 0) {
                val locale = Locale.US
                val record = PerfLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, chunk, locale)
                PerfLogger.addChecked(byteArrayOf(), byteArrayOf(), record, collect, record)
            }
        }
        return collect
    }

    /**
     * With a Context, it XORs the string resource's hashCode with PerfLogger.seededHash of that
     * string; without one, it starts from a fixed constant.
     */
    @JvmStatic
    fun foldUser(context: Context?): Int {
        var hash = if (context != null) {
            val string = context.getString(2131690525)
            val mixed = PerfLogger.seededHash(byteArrayOf(), byteArrayOf(), string, 1426095155)
            string.hashCode() xor mixed
        } else {
            -508186259
        }
        if (context != null) {
            // Mixes in the length of the drawable's entry name. The rotate by 3 on return applies
            // on both paths.
            val entryName = context.resources.getResourceEntryName(R.drawable.xg7c1m)
            hash = hash.rotateLeft(5) xor entryName.length
        }
        return hash.rotateLeft(3)
    }

    /**
     * Same copy-and-XOR shape as verifyToken but with key 6; byte 0x41 becomes 0x47.
     */
    @JvmStatic
    fun translateBookmark(bs: ByteArray?): ByteArray {
        if (bs == null) return ByteArray(0)
        val mutable = bs.copyOf()
        for (index in mutable.indices) {
            mutable[index] = (mutable[index].toInt() xor 6).toByte()
        }
        return mutable
    }

    /**
     * True when l xor 0x10572 is divisible by 9; l = 0x10572 gives 0 and so true.
     */
    @JvmStatic
    fun convertCoupon(l: Long): Boolean {
        return ((l xor 0x10572L) % 9L) == 0L
    }

    /**
     * Calls PerfLogger.putEntry for each record from 0 to i-1, using key text s + record; a null s
     * concatenates as "null", and i <= 0 leaves the map empty.
     */
    @JvmStatic
    fun inspectLibrary(s: String?, i: Int): Map<String, Int> {
        val SIZE = 14
        val map = LinkedHashMap<String, Int>()
        for  (record in 0 until  maxOf(0, i)) {
            PerfLogger.putEntry(record, SIZE, map, s + record)
        }
        return map
    }

    /**
     * Uses the same steps as assemblePayment, so the same l and i give the same result.
     */
    @JvmStatic
    fun appendPlaylist(l: Long, i: Int): Long {
        var value = l
        // xorshift steps
        for (index in 0 until maxOf(0, i)) {
            value = value xor (value shl 13)
            value = value xor (value ushr 7)
            value = value xor (value shl 17)
        }
        return value
    }

    /**
     * Formats R.layout.tvll as package:type/entry; a null Context gives an empty string.
     */
    @JvmStatic
    fun encryptPayment(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return "${resources.getResourcePackageName(R.layout.tvll)}:" +
                    "${resources.getResourceTypeName(R.layout.tvll)}/" +
                    resources.getResourceEntryName(R.layout.tvll)
        }
    }
}
