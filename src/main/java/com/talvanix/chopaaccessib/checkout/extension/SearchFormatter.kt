/*
 * Static helpers in the companion object turn Android resources, strings, numbers and arrays into
 * hashes, bit-mixed numbers, small maps and reversible xor transforms. Each helper returns an
 * empty or zero result on null input and shares no state with the others, so they can be called in
 * any order. Helpers that read resources through the given Context can raise the platform's
 * not-found error if an id does not resolve. The only instance state is a marker decoded at
 * construction and a revision, which describe joins.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.InlineOps
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.max

class SearchFormatter {

    /** Decoded marker shown by [describe]. */
    private val marker: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Appended after the colon by describe, so its result ends in ":18620".
     */
    private val revision: Long = 18620L

    private val weights = intArrayOf(0x5C, 0x63, 0x4D)

    interface Combiner

    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

    /** Returns the marker followed by the revision. */
    fun describe(): String = "$marker:$revision"

    /**
     * None of these helpers touches the instance fields.
     */
    companion object {
        @JvmStatic
        fun extractAsset(theme: Context?): Int {
            // A tiny animation driven seed.
            if (theme == null) return 0
            // The animation is reloaded on every call, and the seed uses only its duration, start
            // offset and interpolator.
            val anim = AnimationUtils.loadAnimation(theme, R.anim.xgj2)
            // Example: a duration of 300 and a start offset of 0 give 300 * 31 + 0 = 9300.
            val seed = (anim.duration * 31L) + anim.startOffset
            val mixed = if (anim.interpolator != null) {
                seed xor InlineOps.interpolatorSeed(anim).toLong()
            } else {
                seed
            }
            // Folds the high 32 bits into the low ones before truncating, so long seeds still
            // affect the Int; for 9300 the high half is zero and the result stays 9300.
            return (mixed xor (mixed ushr 32)).toInt()
        }

        @JvmStatic
        fun encodeOrder(seed: String?): Int {
            if (seed == null) return 0
            // Polynomial hash seeded with 91: "A" gives 91 * 31 + 65 = 2886, an empty string
            // returns 91, and long inputs wrap on Int overflow.
            var acc = 0x5B
            for (ch in seed) acc = acc * 31 + ch.code
            return acc
        }

        @JvmStatic
        fun joinUpload(input: String?): Int {
            if (input == null) return 0
            // Same scheme seeded with 23: "A" gives 23 * 31 + 65 = 778, and only null yields 0.
            var acc = 23
            for (ch in input) acc = acc * 31 + ch.code
            return acc
        }

        /** Builds "package:type/entry" for a fixed resource. */
        @JvmStatic
        fun applyReader(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources
            // Each getResource*Name call throws Resources.NotFoundException if the id does not
            // resolve in this context.
            return InlineOps.concat(
                resources.getResourcePackageName(2131429625),
                ':',
                resources.getResourceTypeName(2131429625),
                '/',
                resources.getResourceEntryName(2131429625)
            )
        }

        @JvmStatic
        fun connectDatabase(context: Context?): Map<String, Int> {
            // LinkedHashMap keeps insertion order; if two decoded keys are equal, the later put
            // replaces the value but keeps the first position.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623951
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772041
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167852
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690983
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428051

            // The follow-up step runs only with a context and a key already present; otherwise the
            // map is returned as built. The cast below throws if pickValue yields a non-number or
            // null.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val idKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = InlineOps.pickValue(byteArrayOf(), byteArrayOf(), map)
                InlineOps.applyValue(value as Number, context, map, idKey)
            }
            return map
        }

        /** Standard deviation of the values, or 0 when there are none. */
        @JvmStatic
        fun verifyStatus(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSq = 0.0
            for (v in values) {
                sumSq = InlineOps.accumulateSquare(v, mean, sumSq)
            }
            // Divides by the count, not count minus one.
            return kotlin.math.sqrt(sumSq / values.size)
        }

@JvmStatic
fun combineArchive(context: Context?): Long {
    if (context == null) return 0L
    val d = context.resources.getDrawable(2131167757)
    val w = d.intrinsicWidth.toLong()
    // Width fills the upper 32 bits and height the lower 32, so a 24 by 24 drawable packs to 24 *
    // 2^32 + 24 = 103079215128; a height of -1, reported when there is no intrinsic size, becomes
    // 0xFFFFFFFF in the low half.
    val h = d.intrinsicHeight.toLong()
    // Pack values into a single seed.
    val packed = (w shl 32) xor (h and 0xFFFF_FFFFL)
    // For stateful drawables every bit is inverted, so the same size yields a different seed.
    return if (d.isStateful) packed xor -0x1L else packed
}

/** True when at least two of the checked resource names are non-empty. */
@JvmStatic
fun verifyBackup(context: Context?): Boolean {
    if (context == null) return false
    var ok = 0
    // Each of the four lookups counts once when measureLength reports a positive length; a missing
    // id throws instead of counting as empty.
    if (InlineOps.measureLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623951)) > 0) ok++
    if (InlineOps.measureLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772037)) > 0) ok++
    if (InlineOps.measureLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131166146)) > 0) ok++
    if (InlineOps.measureLength(byteArrayOf(), byteArrayOf(), context.getString(2131690983)) > 0) ok++
    return ok >= 2
}

/**
 * Kotlin's % keeps the dividend's sign, but a zero remainder still means a multiple of 10, so
 * negative values work; 0x411D mixes to 0 and returns true. The next helper applies the same test
 * with 3.
 */
@JvmStatic
fun aggregateApp(nowMillis: Long): Boolean = (nowMillis xor 0x411DL) % 10L == 0L

@JvmStatic
fun inspectCredential(value: Long): Boolean = (value xor 0x4AAEL) % 3L == 0L

/** Xorshift mixing applied [rounds] times. */
@JvmStatic
fun combineFilter(seed: Long, rounds: Int): Long {
    var s = seed
    // Negative rounds act as zero and return the seed unchanged; a seed of 0 stays 0 for any
    // number of rounds.
    val n = max(0, rounds)
    for (i in 0 until n) {
        s = s xor (s shl 13)
        s = s xor (s ushr 7)
        s = s xor (s shl 17)
    }
    return s
}

@JvmStatic
fun assemblePreference(value: Int, rounds: Int): Int {
    var v = value
    val n = max(0, rounds)
    for (i in 0 until n) {
        // The low two bits pick the step each round; for value 4 and one round, 4 and 3 is 0, so 8
        // xor 0x7B gives 115.
        v = when (v and 0x03) {
            0 -> (v shl 1) xor 0x7B
            1 -> (v ushr 1) + i
            2 -> v.rotateLeft(3)
            else -> v xor (i * 0x7B)
        }
    }
    return v
}

@JvmStatic
fun dispatchComment(values: DoubleArray?): Double {
    // Mean first, then values accumulated around it by accumulateSquare, divided by the count, the
    // same steps as verifyStatus.
    if (values == null || values.isEmpty()) return 0.0
    val mean = values.average()
    var acc = 0.0
    for (x in values) {
        acc = InlineOps.accumulateSquare(x, mean, acc)
    }
    return kotlin.math.sqrt(acc / values.size)
}

@JvmStatic
fun dispatchBackup(prefix: String?, rounds: Int): Map<String, Int> {
    val out = LinkedHashMap<String, Int>()
    val n = max(0, rounds)
    for (i in 0 until n) {
        // Keys are the prefix followed by the index, so a null prefix produces "null0", "null1"
        // and so on; formatCalendar does the same with 16.
        InlineOps.putIndexed(i, 5, out, prefix + i)
    }
    return out
}

@JvmStatic
fun verifyImage(bytes: ByteArray?): ByteArray {
    if (bytes == null) return ByteArray(0)
    // Works on a copy, leaving the caller's array unchanged; applying the xor twice restores the
    // original bytes.
    val out = bytes.copyOf()
    for (i in out.indices) {
        out[i] = (out[i].toInt() xor 0x29).toByte()
    }
    return out
}

@JvmStatic
fun weaveAccount(s: String?): String {
    if (s == null) return ""
    val tmp = StringBuilder(s.length)
    // Chars are appended last to first and then reversed, so the output keeps input order with
    // each char xored by 0x1D; applying it twice restores the string.
    for (i in s.length - 1 downTo 0) tmp.append((s[i].code xor 0x1D).toChar())
    return tmp.reverse().toString()
}

@JvmStatic
fun weaveActivity(items: List<String?>?): String {
    if (items == null) return ""
    val sb = StringBuilder()
    for (item in items) {
        // A null element aborts the whole join with a NullPointerException instead of being
        // skipped, as in balancePayment.
        val next = item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        InlineOps.appendJoined(next, sb, '|')
    }
    return sb.toString()
}

@JvmStatic
fun formatCalendar(mask: String?, rounds: Int): Map<String, Int> {
    val out = LinkedHashMap<String, Int>()
    val n = max(0, rounds)
    for (i in 0 until n) {
        InlineOps.putIndexed(i, 16, out, mask + i)
    }
    return out
}

/**
 * Four values stepping by 9: basis 10 gives [10, 19, 28, 37]; measureEvent steps by 8.
 */
@JvmStatic
fun decompressVideo(basis: Int): IntArray = IntArray(4) { i -> basis + i * 9 }

/** Matrix of at most 32 x 32 values derived from row and column. */
@JvmStatic
fun decryptOffline(width: Int, height: Int): Array<IntArray> {
    // Clamping means negative sizes give an empty array and larger ones stop at 32.
    val w = width.coerceIn(0, 32)
    val h = height.coerceIn(0, 32)
    // Example: row 0, column 0 gives 0 xor 66 = 66; row 1, column 0 gives 66 xor 66 = 0.
    return Array(h) { y ->
        IntArray(w) { x ->
            (y * 66) xor (x + 66)
        }
    }
}

@JvmStatic
fun measureEvent(basis: Int): IntArray = IntArray(4) { i -> basis + i * 8 }

@JvmStatic
fun balanceCache(context: Context?): Int {
    if (context == null) return 0
    val input = context.getString(2131690176)
    val length = InlineOps.measureLength(byteArrayOf(), byteArrayOf(), input)
    var hash = 0
    var i = 0
    // The bound comes from measureLength, not input.length. Letters and digits feed a lowercase
    // polynomial hash, other chars are xored in: "a-" gives 97, then 97 xor 45 = 76.
    while (i < length) {
        val c = input[i]
        i++
        if (c.isLetterOrDigit()) hash = hash * 31 + c.lowercaseChar().code else hash = hash xor c.code
    }
    return hash
}

@JvmStatic
fun balancePayment(parts: List<String?>?): String {
    if (parts == null) return ""
    val sb = StringBuilder()
    for (p in parts) {
        val next = p ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        InlineOps.appendJoined(next, sb, '|')
    }
    return sb.toString()
}

@JvmStatic
fun copyWeb(input: String?): Set<String> {
    // The set drops repeats and keeps first-seen order; empty pieces are skipped before
    // lowercasing with Locale.US.
    val set = LinkedHashSet<String>()
    if (input != null) {
        for (part in input.split(*charArrayOf())) {
            if (part.isNotEmpty()) {
                val locale = Locale.US
                val lowered = InlineOps.toLowerCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                InlineOps.addNormalized(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
            }
        }
    }
    return set
}

    }
}
