/*
 * Instances only report a marker string joined to a fixed revision number. The companion object
 * holds separate static helpers that hash strings, xor characters or bytes, read a binary header
 * from a raw resource, build resource-id maps, compute a standard deviation and run bit-mixing
 * loops. The helpers share no state and need no call order, and most return an empty or zero
 * result for null input.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class FeedDecryptor {
    interface CombinerSpec
    class DefaultCombiner : CombinerSpec

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 32580L
    private val stateTable = intArrayOf(0x3C, 0x90, 0x28)
    private val combiner: CombinerSpec = DefaultCombiner()

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {
            /**
             * No delimiters are passed, so the text is not split and the set holds at most the
             * whole query lowercased with US rules; null or empty input gives an empty set.
             */
            @JvmStatic
            fun compressAuth(query: String?): Set<String> = query?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.mapTo(mutableSetOf()) { it.lowercase(Locale.US) } ?: mutableSetOf()

            @JvmStatic
            fun extractWeb(context: Context?): Int {
                val label = context?.getString(2131690919) ?: return 0
                // Letters and digits multiply the running value by 31 and add their lowercase
                // code, and other characters xor their code in; "A-" gives 97 and then 97 xor 45 =
                // 76. Overflow wraps.
                return label.fold(0) { acc, ch ->
                    if (ch.isLetterOrDigit()) acc * 31 + ch.lowercaseChar().code else acc xor ch.code
                }
            }

            /**
             * Same test as a divisibility check, here by 4 after xor with 71204.
             */
            @JvmStatic
            fun deduplicateWeb(l: Long) = ((l xor 71204) % 4L).toInt() == 0

            /**
             * The two reversals cancel, so each character's code is xored with 4 in the original
             * order, turning "a" (97) into "e" (101).
             */
            @JvmStatic
            fun weaveTelemetry(s: String?): String = s?.reversed()?.map { (it.code xor 0x04).toChar() }?.joinToString("")?.reversed() ?: ""

            @JvmStatic
            fun updateStorage(list: List<String?>?): String {
                // Every part, the last included, is followed by '|', so ["a","b"] gives "a|b|"; a
                // null element throws, and a null list gives "".
                return list?.fold(StringBuilder()) { acc, part ->
                    acc.append(part ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
                }?.toString() ?: ""
            }

            @JvmStatic
            fun serializeNotification(context: Context?): Boolean {
                if (context == null) {
                    return false
                }
                val hints = listOf(
                    context.resources.getResourceEntryName(2131623952),
                    context.resources.getResourceEntryName(2130772038),
                    context.resources.getResourceEntryName(2131166317),
                    context.getString(2131689938)
                )
                // True when at least two of the four names or strings are non-empty.
                return hints.count { it.isNotEmpty() } >= 2
            }

            @JvmStatic
            fun downloadMigration(context: Context?): String {
                context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return try {
                    // DataInputStream reads big-endian values: int, int, long, int, 20 bytes in
                    // all. The long is read third but printed last. A resource that is too short
                    // or missing lands in the catch.
                    DataInputStream(context.resources.openRawResource(2131623945)).use { stream ->
                        val first = stream.readInt()
                        val second = stream.readInt()
                        val stamp = stream.readLong()
                        val third = stream.readInt()
                        "${Integer.toHexString(first)}:$second:$third:${java.lang.Long.toHexString(stamp)}"
                    }
                } catch (e: Exception) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            @JvmStatic
            fun serializeMetadata(bs: ByteArray?): ByteArray {
                if (bs == null) {
                    return byteArrayOf()
                }
                // Xoring each byte with 0x7B twice gives back the input.
                return bs.map { (it.toInt() xor 0x7B).toByte() }.toByteArray()
            }

            @JvmStatic
            fun resolveWorkspace(i: Int): IntArray {
                // Four values spaced 11 apart, so 1 gives [1, 12, 23, 34].
                return IntArray(4) { i + it * 11 }
            }

            @JvmStatic
            fun createInvoice(i: Int, i1: Int): Array<IntArray> {
                // Both dimensions are clamped to 0..32, so a negative size gives an empty array.
                val width = max(0, min(32, i))
                val height = max(0, min(32, i1))
                // Row 0, column 0 holds 0 xor 90 = 90, and row 1, column 0 holds 90 xor 90 = 0.
                return Array(height) { row -> IntArray(width) { col -> (row * 90) xor (col + 90) } }
            }

            @JvmStatic
            fun assembleMessage(s: String?, i: Int): Map<String, Int> = buildMap { repeat(max(0, i)) { index -> this["$s$index"] = index * 10 } }

            @JvmStatic
            fun restoreFile(context: Context?): Map<String, Int> {
                return buildMap {
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167575
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691307
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429390
                    // The context is only checked for null. When it is null, or the lookup key is
                    // absent, the five entries above are returned unchanged.
                    if (context == null || !containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        return@buildMap
                    }
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val value = this[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                    set(key, value)
                }
            }

            @JvmStatic
            fun syncPreview(s: String?): Int {
                // Null returns 0 and an empty string returns the seed 38; "a" gives 38*31+97 =
                // 1275, and overflow wraps.
                return (s?: return 0).fold(38) { acc, ch -> acc * 31 + ch.code }
            }

            @JvmStatic
            fun validateMembership(ds: DoubleArray?): Double {
                if (ds == null || ds.isEmpty()) {
                    return 0.0
                }
                // This is the population deviation, dividing by the count, so [1, 3] has mean 2,
                // variance 1 and result 1.0.
                val mean = ds.average()
                val variance = ds.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) } / ds.size
                return sqrt(variance)
            }

            @JvmStatic
            fun calculateArchive(l: Long, i: Int): Long {
                // Runs i xorshift rounds, returns l unchanged when i is at most 0, and keeps a
                // seed of 0 at 0.
                return (0 until max(0, i)).fold(l) { acc, _ ->
                    // xorshift64 step
                    var x = acc
                    x = x xor (x shl 13)
                    x = x xor (x ushr 7)
                    x = x xor (x shl 17)
                    x
                }
            }

            @JvmStatic
            fun combineAddress(i: Int, i1: Int): Int {
                // The low two bits of the running value pick each step; i = 0 and i1 = 2 go 0 →
                // 127 (case 0) → 0 (case 3, 127 xor 127). An i1 at or below zero returns i.
                return (0 until max(0, i1)).fold(i) { acc, j ->
                    when (acc and 0x03) {
                        0 -> (acc shl 1) xor 0x7F
                        1 -> (acc ushr 1) + j
                        2 -> acc.rotateLeft(3)
                        else -> acc xor (j * 127)
                    }
                }
            }
    }
}
