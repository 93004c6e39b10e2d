/*
 * Holds independent, stateless helpers in the companion object, plus an instance that only reports
 * a fixed marker and revision through describe(). The helpers fall into a few groups: maps and
 * grids filled from an index, character and byte XOR transforms, polynomial string hashes, a
 * standard deviation, integer and long bit mixers, and readers that derive numbers or text from
 * app resources through a Context. No helper calls another or shares state, so they can be called
 * in any order. Empty, null or negative input generally yields an empty or zero result instead of
 * an exception.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class CredentialBalancer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 70952L
    private val stateTable = intArrayOf(73, 19, 201)

    fun describe(): String {
        // The result is the marker, a colon and the revision, so a marker of "m" gives "m:70952".
        return marker + ":" + revision
    }

    companion object {

        @JvmStatic
        fun serializeInbox(s: String?, i: Int): Map<String, Int> {
            // LinkedHashMap keeps entries in insertion order, so they follow the index order 0
            // until i; a non-positive i gives an empty map.
            val result = LinkedHashMap<String, Int>()
            repeat(max(0, i)) { j ->
                TimingLogger.putIndexed(j, 13, result, "$s$j")
            }
            return result
        }

        @JvmStatic
        fun deduplicatePayment(s: String?, i: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(max(0, i)) { j ->
                TimingLogger.putIndexed(j, 17, result, "$s$j")
            }
            return result
        }

        @JvmStatic
        fun filterPlayer(i: Int, i2: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input is capped at 32.
            val rowCount = max(0, min(32, i))
            val colCount = max(0, min(32, i2))
            // The outer array has colCount entries of length rowCount; each empty placeholder is
            // replaced in the loop.
            val result = Array(colCount) { IntArray(0) }
            for (i in 0 until colCount) {
                val row = IntArray(rowCount)
                for (i2 in 0 until rowCount) {
                    // For example, at outer index 1 and inner index 0 the value is 22 xor 22 = 0,
                    // and at inner index 1 it is 22 xor 23 = 1.
                    row[i2] = (i * 22) xor (i2 + 22)
                }
                result[i] = row
            }
            return result
        }

        /**
         * XORs every character with 3, keeping the original order.
         */
        @JvmStatic
        fun saveOffline(s: String?): String {
            if (s == null) return ""
            val result = StringBuilder(s.length)
            // Reading backwards and then reversing at the end keeps the order, so "ab" becomes
            // "ba" because 'a' (97) xor 3 is 98 and 'b' (98) xor 3 is 97; applying it twice
            // returns the input.
            for (i in s.length - 1 downTo 0) {
                result.append((s[i].code xor 0x03).toChar())
            }
            return result.reverse().toString()
        }

        @JvmStatic
        fun translateDownload(s: String?): Set<String> {
            // mutableSetOf keeps insertion order, and a value added twice is stored only once.
            val result = mutableSetOf<String>()
            val candidates = s?.split(*charArrayOf())
            candidates?.forEach { item ->
                if (item.isNotEmpty()) {
                    val lower = TimingLogger.decodeNormalization(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                    TimingLogger.addToNormalized(byteArrayOf(), byteArrayOf(), lower, result, lower)
                }
            }
            return result
        }

        @JvmStatic
        fun uploadPreference(i: Int): IntArray {
            val result = IntArray(4)
            // The four values are spaced by 6, so i = 10 gives [10, 16, 22, 28]; values near
            // Int.MAX_VALUE wrap around.
            repeat(4) { j ->
                result[j] = i + (j * 6)
            }
            return result
        }

        @JvmStatic
        fun resolveTask(list: List<String?>?): String {
            if (list == null) return ""
            val buffer = StringBuilder()
            for (item in list) {
                // The first null element stops the whole join with an exception, and the partly
                // built buffer is discarded.
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendItem(item, buffer, '|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun allocateCollection(list: List<String?>?): String {
            if (list == null) return ""
            val buffer = StringBuilder()
            for (item in list) {
                // This behaves like resolveTask, including the exception on the first null
                // element.
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendItem(item, buffer, '|')
            }
            return buffer.toString()
        }

        @JvmStatic
        fun sortUser(i: Int, i2: Int): Array<IntArray>{
            val rowCount = max(0, min(32, i))
            val colCount = max(0, min(32, i2))
            val result = Array(colCount) { IntArray(0) }
            for (i in 0 until colCount) {
                val row = IntArray(rowCount)
                for (i2 in 0 until rowCount) {
                    // This uses the same layout as filterPlayer with 7 in place of 22, so outer 1
                    // and inner 0 give 7 xor 7 = 0.
                    row[i2] = (i * 7) xor (i2 + 7)
                }
                result[i] = row
            }
            return result
        }

        /**
         * Mixes the value for the given number of rounds; each step depends on its low two bits.
         */
        @JvmStatic
        fun resolveGallery(seed: Int, rounds: Int): Int {
            // When rounds is zero or negative, the seed is returned unchanged.
            var value = seed
            repeat(max(0, rounds)) { i ->
                value = when (value and 3) {
                    // For example, seed 4 with one round takes this branch: 8 xor 154 = 146.
                    0 -> (value shl 1) xor 0x9A
                    // ushr shifts in zeros, so a negative value becomes non-negative here.
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 0x9A)
                }
            }
            return value
        }

        @JvmStatic
        fun registerPlayer(context: Context?): Boolean {
            // Each of the four checks adds one point when the count for that resource name or
            // string is positive, and two points are enough.
            if (context == null) return false
            var score = 0
            // getResourceEntryName throws Resources.NotFoundException for an unknown id, and
            // nothing here catches it.
            if (TimingLogger.countOf(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2131623946)
                ) > 0) score += 1
            if (TimingLogger.countOf(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2130772043)
                ) > 0) score += 1
            if (TimingLogger.countOf(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.drawable.xg7c1m)
                ) > 0) score += 1
            if (TimingLogger.countOf(byteArrayOf(), byteArrayOf(),
                    context.getString(2131691089)
                ) > 0) score += 1
            return score >= 2
        }

        @JvmStatic
        fun mergeSession(l: Long): Boolean {
            // For example, l = 0xF126 becomes 0 after the XOR, so the result is true; Kotlin's %
            // keeps the sign of a negative dividend.
            return (l xor 0xF126L) % 6L == 0L
        }

        @JvmStatic
        fun createImport(seed: ByteArray?): ByteArray{
            if (seed == null) return ByteArray(0)
            // The copy leaves the caller's array untouched, and XOR with 0x1D undoes itself when
            // applied twice.
            val result = seed.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x1D).toByte()
            }
            return result
        }

        @JvmStatic
        fun refreshFilter(s: String?): Int {
            if (s == null) return 0
            var hash = 50
            s.forEach { c ->
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun restoreApp(s: String?): Int {
            if (s == null) return 0
            var hash = 44
            s.forEach { c ->
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun weaveTheme(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division by the size.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var variance = 0.0
            for (d in ds) variance = TimingLogger.accumulateSquare(d, mean, variance)
            // Dividing by the count, not the count minus one, gives a population-style deviation.
            return kotlin.math.sqrt(variance / ds.size)
        }

        /**
         * Packs the drawable's intrinsic width and height into one value, inverted if it is stateful.
         */
        @JvmStatic
        fun loadDocument(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131167852)
            val w = drawable.intrinsicWidth.toLong()
            val h = drawable.intrinsicHeight.toLong()
            // The height is masked so that an intrinsic size of -1 cannot set the upper bits; for
            // a 24 by 24 drawable the result is (24 shl 32) or 24.
            var checksum = (w shl 32) or (h and 0xFFFFFFFFL)
            if (drawable.isStateful) checksum = checksum.inv()
            return checksum
        }

        /**
         * Runs the given number of xorshift rounds.
         */
        @JvmStatic
        fun routeContent(l: Long, rounds: Int): Long {
            // A zero input stays zero through every round.
            var x = l
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun assembleLink(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian, so the resource must start with an int, an
                // int, a long and an int, in that order; use closes the stream.
                DataInputStream(context.resources.openRawResource(2131623952)).use { stream ->
                    val magic = stream.readInt()
                    val major = stream.readInt()
                    val ts = stream.readLong()
                    val count = stream.readInt()
                    // The output order is magic, major, count and then the timestamp, with magic
                    // and timestamp in hex.
                    Integer.toHexString(magic) + ":" + major + ":" + count + ":" + java.lang.Long.toHexString(ts)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun enqueueLink(i: Int): IntArray {
            val result = IntArray(4)
            // The four values are spaced by 5, so i = 10 gives [10, 15, 20, 25].
            repeat(4) { j -> result[j] = i + (j * 5) }
            return result
        }

        @JvmStatic
        fun preparePreference(ds: DoubleArray?): Double {
            // This computes the same deviation as weaveTheme.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var variance = 0.0
            for (d in ds) variance = TimingLogger.accumulateSquare(d, mean, variance)
            return kotlin.math.sqrt(variance / ds.size)
        }

        /**
         * Mixes the value for the given number of rounds; each step depends on its low two bits.
         */
        @JvmStatic
        fun refreshLibrary(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(max(0, rounds)) { i ->
                value = when (value and 3) {
                    // For example, seed 4 with one round gives 8 xor 146 = 154.
                    0 -> (value shl 1) xor 0x92
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 0x92)
                }
            }
            return value
        }

        @JvmStatic
        fun syncFilter(context: Context?): Int {
            if (context == null) return 0
            val value = context.getString(2131689977)
            // The count must not exceed the string's length, because value[i] below indexes the
            // string directly.
            val length = TimingLogger.countOf(byteArrayOf(), byteArrayOf(), value)
            var token = 0
            for (i in 0 until length) {
                val c = value[i]
                if (c.isLetterOrDigit()) {
                    // Letters and digits are folded in lowercase, and other characters are XORed
                    // in, so "A-" gives 97 and then 97 xor 45 = 76.
                    token = token * 31 + c.lowercaseChar().code
                } else {
                    token = token xor c.code
                }
            }
            return token
        }

        @JvmStatic
        fun saveActivity(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772043)
            // For example, a duration of 300 with offset 0 and no interpolator gives 9300.
            var state = anim.duration.toLong() * 31L + anim.startOffset.toLong()
            if (anim.interpolator != null) state = state xor TimingLogger.interpolatorHash(anim).toLong()
            // XOR with the upper 32 bits keeps the effect of large values after truncation to Int.
            return (state xor (state ushr 32)).toInt()
        }

        @JvmStatic
        fun translateStorage(context: Context?): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // All five entries are added whether or not context is null, so a null context still
            // returns the map.
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.raw.oq
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772046
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131165963
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690370
            result[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428514
            if (context != null && result.containsKey(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), result)
                // The cast to Number throws if the looked-up entry is anything else.
                TimingLogger.applyStorageValue(
                    value as Number,
                    context,
                    result,
                    key
                )
            }
            return result
        }
    }
}
