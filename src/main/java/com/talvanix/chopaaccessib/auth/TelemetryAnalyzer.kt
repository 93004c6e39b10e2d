/*
 * Gathers stateless helpers that turn resources, strings, numbers and byte arrays into hashes,
 * derived values or small collections. The context-taking helpers read resource values, raw
 * streams or strings and fold them into a number, string or Bundle, returning a fixed default when
 * the context is null. Several helpers hand their per-element step to TimingLogger and take keys
 * or messages from StringDecoder. The instance side only holds a marker and revision that
 * describe() joins.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class TelemetryAnalyzer {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val weights: IntArray = intArrayOf(0x30, 69, 48)

    private val revision: Long = 22430L

    /**
     * With a marker "m" this gives "m:22430".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        /**
         * Combines the type, data and string of a resource value into one long.
         */
@JvmStatic
fun resolveDevice(context: Context?): Long {
    if (context == null) return 0L
    val tv = TypedValue()
    // Passing true resolves references, so tv holds the final value rather than a reference entry.
    context.resources.getValue(2131166479, tv, true)
    // Type fills the high 32 bits and data the low 32; the 0xffffffffL mask stops a negative data
    // value from sign-extending over the type bits, e.g. type 3, data 5 gives 0x0000000300000005.
    val k = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL)
    // The Int hash is sign-extended, so a negative hash also flips the type bits; values without a
    // string keep k as is.
    return if (tv.string != null) k xor tv.string.toString().hashCode().toLong() else k
}


@JvmStatic
fun copyWeb(context: Context?): String {
    if (context == null) return ""
    val r = context.resources
    // sb is filled by the two TimingLogger appends and then handed with R.string.dj30 to
    // withStringResource, whose result is returned.
    val sb = java.lang.StringBuilder()
    TimingLogger.appendResourcePair(r, 2131623950, sb, '/', 2131623950)
    TimingLogger.appendResourceBetween(sb, ':', r, 2131166347, '#')
    return TimingLogger.withStringResource(context, R.string.dj30, sb)
}


        /**
         * Hashes the bytes of a raw resource; a fixed mask is applied when it cannot be read.
         */
@JvmStatic
fun rebuildStatus(context: Context?): Int {
    // A null context returns this seed of 131 without the final mixing rounds.
    var s = 131
    if (context == null) return s
    val r = context.resources
    try {
        r.openRawResource(2131623945).use { inp ->
            val b = ByteArray(256)
            var n: Int
            // read returns -1 at end of stream, and only the first n bytes of the buffer are fresh
            // on each pass.
            while (inp.read(b).also { n = it } >= 0) {
                var i = 0
                while (i < n) {
                    // Each byte is taken as unsigned 0..255; multiply by 33 then XOR, with Int
                    // overflow wrapping.
                    s = s * 33 xor (b[i].toInt() and 0xFF)
                    i++
                }
            }
        }
    } catch (e: Exception) {
        // Bytes hashed before a read failure still count, since the partial hash is XORed rather
        // than reset.
        s = s xor 0x7f0e0009
    }
    // Both the read and failure paths pass through these three rotate rounds and the closing XOR.
    s = Integer.rotateLeft(s, 3) xor 0x7f010048
    s = Integer.rotateLeft(s, 5) xor 0x7f0708c8
    s = Integer.rotateLeft(s, 7)
    return 0x7f0f0766 xor s
}


        /**
         * Population standard deviation of the values.
         */
@JvmStatic
fun loadClipboard(values: DoubleArray?): Double {
    // Null or empty input gives 0.0 instead of dividing by zero.
    if (values == null || values.isEmpty()) return 0.0
    val m = values.average()
    var s = 0.0
    for (v in values) {
        s = TimingLogger.addSquaredDeviation(v, m, s)
    }
    // The accumulated sum is divided by the count, not count minus one.
    return kotlin.math.sqrt(s / values.size)
}


@JvmStatic
fun processCheckout(data: ByteArray?): ByteArray {
    if (data == null) return byteArrayOf()
    // The copy leaves the caller's array untouched; flipping bit 3 twice restores the input, e.g.
    // 0x41 becomes 0x49 and back.
    val out = data.copyOf()
    var i = 0
    while (i < out.size) {
        out[i] = (out[i].toInt() xor 0x08).toByte()
        i++
    }
    return out
}


@JvmStatic
fun registerImport(value: String?): Int {
    // Null gives 0 and empty gives 77; "A" gives 31*77+65 = 2452.
    var hash = if (value == null) 0 else 77
    var i = 0
    while (value != null && i < value.length) {
        hash = 31 * hash + value[i].code
        i++
    }
    return hash
}


@JvmStatic
fun applyAttachment(value: String?): String {
    if (value == null) return ""
    val sb = java.lang.StringBuilder(value.length)
    // Walking backwards then reversing the builder yields the original order, each char XOR 11,
    // e.g. 'a' (97) becomes 'j' (106); applying it twice restores the text.
    var i = value.length - 1
    while (i >= 0) {
        val c = value[i]
        sb.append((c.code xor 11).toChar())
        i--
    }
    return sb.reverse().toString()
}


@JvmStatic
fun transformTracking(series: String?): Set<String> {
    // A LinkedHashSet keeps insertion order and collapses repeats.
    val out = linkedSetOf<String>()
    series?.split(*charArrayOf())?.forEach { raw ->
        if (raw.isNotEmpty()) {
            val locale = Locale.US
            val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, raw, locale)
            TimingLogger.addNormalized(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
        }
    }
    return out
}


@JvmStatic
fun prepareFeedback(value: String?): Int {
    // Null gives 0 and empty gives 60; "A" gives 60*31+65 = 1925.
    var h = 0
    if (value != null) {
        var i = 0
        h = 60
        while (i < value.length) { h = h * 31 + value[i].code; i++ }
    }
    return h
}


        /**
         * Population standard deviation of the values.
         */
@JvmStatic
fun allocateEditor(data: DoubleArray?): Double {
    if (data == null || data.isEmpty()) return 0.0
    val m = data.average()
    var s = 0.0
    for (v in data) {
        s = TimingLogger.addSquaredDeviation(v, m, s)
    }
    return kotlin.math.sqrt(s / data.size)
}


@JvmStatic
fun checkSubscription(value: Int): IntArray {
    // Four values spaced by 6, e.g. 10 gives [10, 16, 22, 28]; overflow wraps.
    val out = IntArray(4)
    var i = 0
    while (i < out.size) {
        out[i] = value + 6 * i
        i++
    }
    return out
}


@JvmStatic
fun allocateCredential(value: Int, rounds: Int): Int {
    var x = value
    // Negative rounds count as zero, returning value unchanged.
    val n = maxOf(0, rounds)
    var r = 0
    while (r < n) {
        x =
            when (x and 0b11) {
                0 -> (x shl 1) xor 0x82
                1 -> (x ushr 1) + r
                2 -> Integer.rotateLeft(x, 3)
                else -> x xor (r * 0x82)
            }
        r++
    }
    return x
}


@JvmStatic
fun storeFilter(value: Int, rounds: Int): Int {
    var x = value
    val n = maxOf(0, rounds)
    var r = 0
    while (r < n) {
        x =
            when (x and 0b11) {
                // With value 4 and one round: 8 xor 0x44 = 76.
                0 -> (x shl 1) xor 0x44
                1 -> (x ushr 1) + r
                2 -> Integer.rotateLeft(x, 3)
                else -> x xor (r * 0x44)
            }
        r++
    }
    return x
}


@JvmStatic
fun reconcileSecurity(i: Int, i1: Int): Array<IntArray> {
    // Both sizes are clamped to 0..32.
    val rows = maxOf(0, minOf(32, i))
    val cols = maxOf(0, minOf(32, i1))
    // The outer array has cols entries of length rows, so (2, 3) gives three arrays of two; row 1,
    // col 0 gives 65 xor 65 = 0.
    return Array(cols) { row -> IntArray(rows) { col -> row * 0x41 xor (col + 0x41) } }
}


        /**
         * Applies the xorshift step the given number of times.
         */
@JvmStatic
fun prepareInbox(seed: Long, rounds: Int): Long {
    var x = seed
    val n = maxOf(0, rounds)
    var s = x
    var r = 0
    while (r < n) {
        // Shifts of 13, 7 and 17 on 64 bits; a seed of 0 stays 0 for any number of rounds.
        var tmp = s xor (s shl 13)
        tmp = tmp xor (tmp ushr 7)
        tmp = tmp xor (tmp shl 17)
        s = tmp
        r++
    }
    return s
}


@JvmStatic
fun validateChannel(value: Long): Boolean = ((((value) xor (83795L)) % (6L)) == (0L))


@JvmStatic
fun resolveExport(prefix: String?, count: Int): Map<String, Int> {
    val out = linkedMapOf<String, Int>()
    var k = 0
    // count of zero or less gives an empty map; a null prefix shows as "null" in the key.
    while (k < maxOf(0, count)) { TimingLogger.putScaledIndex(k, 13, out, "${prefix}${k}"); k++ }
    return out
}


@JvmStatic
fun downloadAttachment(context: Context?): Bundle {
    val out = Bundle()
    out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
    out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
    out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.gj1m)
    out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xgvpx6)
    var code = -733243056
    if (context != null) {
        val label = context.getString(R.string.xgvpx6)
        // This runs after the four puts, so it receives the bundle with those entries in place;
        // without a context the default code is stored.
        code = -733243056 xor TimingLogger.hashBundleLabel(byteArrayOf(), byteArrayOf(), out, label)
    }
    out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
    return out
}


@JvmStatic
fun decodePreview(context: Context?): IntArray = IntArray(0).apply { this.sort() }


@JvmStatic
fun decryptFeed(parts: List<String?>?): String =
    if (parts == null) ""
    else buildString { parts.forEach { if (it == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())); TimingLogger.appendWithSeparator(it, this, '|') } }


@JvmStatic
fun translateBackup(parts: List<String?>?): String =
    if (parts == null) ""
    else buildString { parts.forEach { if (it == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())); TimingLogger.appendWithSeparator(it, this, '|') } }


    }
}
