/*
 * A set of independent static helpers in a companion object, which share no state. Most take a
 * nullable string, byte array, list, number or Android Context and return an empty or zero result
 * when it is null. Some reshape text or bytes, some mix integers in loops, and some read app
 * resources by numeric ID. Several pairs differ only in a constant: aggregateDelivery and
 * enqueueSecurity, deliverIdentity and transformMetadata, encodeBackup and uploadConsent,
 * replicateQueue and weaveCheckout. The instance side holds only the fields that describe reads.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ImportDeduplicator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 38024L
    private val defaultValues: IntArray = intArrayOf(31, 99, 223)

    /**
     * Joins marker and revision with a colon, so with revision 38024 the result is marker followed
     * by ":38024".
     */
    fun describe(): String {
        return marker + ":" + revision
    }

    companion object {
        @JvmStatic
        fun aggregateDelivery(s: String?): Set<String> {
            // A LinkedHashSet holds each value once and keeps insertion order, so repeated tokens
            // collapse to the place where they first appeared.
            val set = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.forEach { p ->
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val normNonFrame = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    val normalizedLink = normNonFrame
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalizedLink, set, normalizedLink)
                }
            }
            return set
        }

        @JvmStatic
        fun allocateNetwork(list: List<String?>?): String {
            // A null list gives an empty string. Each element goes to appendWithSeparator with
            // '|', and a null element throws NullPointerException, which discards the partial
            // builder.
            return if (list == null) "" else StringBuilder().also { sb ->
                list.forEach { p0 ->
                    TimingLogger.appendWithSeparator(
                        p0 ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        sb,
                        '|'
                    )
                }
            }.toString()
        }

        @JvmStatic
        fun archiveContact(bs: ByteArray?): ByteArray {
            // XORs each byte with 38, so applying it twice restores the input; for example 65
            // becomes 103. A null array gives an empty array.
            return bs?.map { (it.toInt() xor 38).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun catalogDelivery(s: String?): String {
            // Walks from the last index to the first and appends each char XOR 3, and the final
            // reverse() restores the original order. The net effect is a per-char XOR 3, so "a"
            // (97) becomes "b" (98). A null input gives "".
            return s?.let { StringBuilder(it.length).also { sb ->
                for (idx in it.indices.reversed()) {
                    sb.append((it[idx].code xor 3).toChar())
                }
            }.reverse().toString() } ?: ""
        }

        @JvmStatic
        fun compressTimeline(bs: ByteArray?): ByteArray {
            // Same per-byte XOR as archiveContact but with 10, so it also undoes itself.
            return bs?.map { (it.toInt() xor 10).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun copyAutomation(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to 0 and yields an empty map. Keys are s + j, and a null
            // s concatenates as "null", giving keys like "null0".
            val n = maxOf(0, i)
            var j = 0
            while (j < n) {
                TimingLogger.putEntry(j, 16, map, s + j)
                ++j
            }
            return map
        }

        @JvmStatic
        fun deliverIdentity(i: Int, i1: Int): Array<out IntArray> {
            // Width and height are clamped to 0..32, so the grid never exceeds 32x32. Cell (x, y)
            // is (x+90) XOR (y*90): (0,1) gives 0 and (1,0) gives 91.
            val w = maxOf(0, minOf(32, i))
            val h = maxOf(0, minOf(32, i1))
            return Array(h) { y -> IntArray(w) { x -> (x + 90) xor (y * 90) } }
        }

        @JvmStatic
        fun encodeBackup(i: Int, i1: Int): Int {
            val loops = maxOf(0, i1)
            var value = i
            var idx = 0
            while (idx < loops) {
                // The low two bits of the current value pick each round's step, and the round
                // index feeds cases 1 and 3. For example, i=4 with one loop takes case 0: 8 XOR
                // 100 = 108. Int overflow wraps silently.
                when (value and 3) {
                    0 -> value = (value shl 1) xor 100
                    1 -> value = (value ushr 1) + idx
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (idx * 100)
                }
                idx++
            }
            return value
        }

        @JvmStatic
        fun enqueueSecurity(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            s?.split(*charArrayOf())?.forEach { p ->
                if (p.isNotEmpty()) {
                    val locale = Locale.US
                    val normNonFrame = TimingLogger.lowercase(byteArrayOf(), byteArrayOf(), locale, p, locale)
                    val normalizedLink = normNonFrame
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalizedLink, set, normalizedLink)
                }
            }
            return set
        }

        @JvmStatic
        fun estimateDownload(doubles: DoubleArray?): Double {
            // Returns 0.0 for null or empty input. Otherwise it accumulates from 0.0 around the
            // mean via addSquaredDeviation, divides by the element count rather than count minus
            // one, and takes the square root.
            return if (doubles == null) 0.0 else if (doubles.isEmpty()) 0.0 else doubles.average().let { mean -> doubles.fold(0.0) { acc, x -> TimingLogger.addSquaredDeviation(x, mean, acc) } }.let { s -> s / doubles.size }.let { Math.sqrt(it) }
        }

        @JvmStatic
        fun evaluateClipboard(context: Context?): Long {
            // width in the high 32 bits, height in the low 32 bits; inverted for stateful drawables
            return context?.let { ctx -> ctx.resources.getDrawable(2131166453).let { d ->
                ((d.intrinsicWidth.toLong() shl 32) xor (d.intrinsicHeight.toLong() and 0xffffffffL)) xor if (d.isStateful) -1L else 0L
            } } ?: 0L
        }

        /**
         * Four values starting at i and stepping by 4, so 5 gives [5, 9, 13, 17].
         */
        @JvmStatic
        fun foldLocation(i: Int): IntArray {
            return IntArray(4) { i + it * 4 }
        }

        @JvmStatic
        fun mapContent(context: Context?): Map<String, Int> {
            // Entries are keyed by decoded strings, so if two decoded keys are equal the later put
            // overwrites the earlier value.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166062
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.dj30
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429417
            // The entry is rewritten through putResourceValue only when a context is given and the
            // checked key is already present; otherwise the map is returned as built.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putResourceValue(value as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun observeImage(context: Context?): Int {
            return context?.getString(2131691171)?.let { str ->
                val n = TimingLogger.textLength(byteArrayOf(), byteArrayOf(), str)
                (0 until n).fold(0) { s, idx ->
                    val p = str[idx]
                    // Letters and digits fold in case-insensitively as s*31+code, while any other
                    // char is XORed in. For example "A" gives 97. Int overflow wraps.
                    if (p.isLetterOrDigit()) s * 31 + p.lowercaseChar().code else s xor p.code
                }
            } ?: 0
        }

        @JvmStatic
        fun prepareMetadata(s: String?): String {
            return s?.let { StringBuilder(it.length).also { sb ->
                for (idx in it.indices.reversed()) {
                    // Same construction as catalogDelivery but with XOR 29 per char.
                    sb.append((it[idx].code xor 29).toChar())
                }
            }.reverse().toString() } ?: ""
        }

        @JvmStatic
        fun replicateQueue(l: Long, i: Int): Long {
            val t = maxOf(0, i)
            var x = l
            var idx = 0
            // xorshift steps
            while (idx < t) {
                // Uses shifts of 13 left, 7 unsigned right and 17 left. A zero seed stays zero for
                // any count, and a count of zero or less returns l unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                idx++
            }
            return x
        }

        @JvmStatic
        fun scanImage(context: Context?): Int {
            // Hashes duration*31+startOffset, mixes in interpolatorHash when an interpolator is
            // set, and then XORs the high 32 bits into the low 32 bits before narrowing to Int.
            return context?.let { AnimationUtils.loadAnimation(it, 2130772037).let { anim ->
                (anim.duration * 31L + anim.startOffset).let { h -> if (anim.interpolator != null) h xor TimingLogger.interpolatorHash(anim).toLong() else h }.let { h -> ((h ushr 32) xor h).toInt() }
            } } ?: 0
        }

        @JvmStatic
        fun scheduleReader(context: Context?): String {
            // Passes the package, type and entry names of one resource ID to concatParts, with ':'
            // and '/' as separators.
            return context?.let { it.resources.let { res ->
                TimingLogger.concatParts(res.getResourcePackageName(2131428959), ':', res.getResourceTypeName(2131428959), '/', res.getResourceEntryName(2131428959))
            } } ?: ""
        }

        @JvmStatic
        fun storeImage(context: Context?): Boolean {
            // Counts how many of the four resource names or strings are non-empty, and returns
            // true once at least two are.
            return context?.let { ctx ->
                var count = if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131623945)) > 0) 1 else 0
                if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(R.anim.xgj2)) > 0) count++
                if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131166979)) > 0) count++
                if (TimingLogger.textLength(byteArrayOf(), byteArrayOf(), ctx.getString(2131690679)) > 0) count++
                count >= 2
            } ?: false
        }

        @JvmStatic
        fun syncDashboard(l: Long): Boolean {
            // Kotlin % keeps the dividend's sign, so negative multiples of 9 also give true. For
            // example, l=14859 XORs to 0, which gives true.
            return (l xor 14859L) % 9L == 0L
        }

        @JvmStatic
        fun transformMetadata(i: Int, i1: Int): Array<out IntArray> {
            val w = maxOf(0, minOf(32, i))
            val h = maxOf(0, minOf(32, i1))
            // Same clamped 32x32 grid as deliverIdentity with 6 in place of 90, so (1,0) gives 7.
            return Array(h) { y -> IntArray(w) { x -> (x + 6) xor (y * 6) } }
        }

        @JvmStatic
        fun uploadConsent(i: Int, i1: Int): Int {
            val loops = maxOf(0, i1)
            var value = i
            var idx = 0
            while (idx < loops) {
                when (value and 3) {
                    // Same loop as encodeBackup with 154 as the constant in cases 0 and 3.
                    0 -> value = (value shl 1) xor 154
                    1 -> value = (value ushr 1) + idx
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (idx * 154)
                }
                idx++
            }
            return value
        }

        @JvmStatic
        fun weaveCheckout(l: Long, i: Int): Long {
            val t = maxOf(0, i)
            var x = l
            var idx = 0
            // xorshift steps
            while (idx < t) {
                // Same xorshift rounds as replicateQueue, giving identical output for identical
                // inputs.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                idx++
            }
            return x
        }

        @JvmStatic
        fun writeInbox(s: String?): Int {
            // Starts at 30 and folds t*31+code for each char, so "" gives 30, "a" gives 1027 and
            // null gives 0.
            return s?.fold(30) { t, p -> t * 31 + p.code } ?: 0
        }
    }
}
