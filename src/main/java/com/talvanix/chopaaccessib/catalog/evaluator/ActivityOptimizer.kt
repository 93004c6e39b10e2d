/*
 * Groups stateless helpers on a companion object that turn inputs into byte arrays, strings,
 * numbers, grids or maps. Some work on plain values with XOR masks, xorshift and two-bit branching
 * loops, polynomial string hashes, standard deviation and small grids. Others take an Android
 * Context and read resources, an animation or a drawable, returning a neutral result when the
 * context is null. The instance keeps a marker, a revision and a table, and describe() reads the
 * first two.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class ActivityOptimizer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 64711L

    private val stateTable = intArrayOf(45, 95, 130)

    /**
     * Joins marker and revision with a colon, so a marker m gives "m:64711".
     */
    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun scheduleLocation(payload: ByteArray?): ByteArray {
            // Null gives an empty array rather than null.
            if (payload == null) return ByteArray(0)
            // Masks a copy, so the caller's array stays unchanged; masking twice restores the
            // input, e.g. 0x0F becomes 0x55 and back.
            val result = payload.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x5A).toByte()
            }
            return result
        }

        @JvmStatic
        fun bindTheme(value: String?): String {
            if (value == null) return ""
            // XORing each char code with 0xC maps 'A' (65) to 'M' (77), and applying it again
            // undoes it.
            return value.indices
                .map { index -> (value[index].code xor 0xC).toChar() }
                .joinToString("")
        }

        @JvmStatic
        fun syncVideo(base: Int): IntArray {
            // Four values spaced by 4, e.g. base 10 gives [10, 14, 18, 22].
            return IntArray(4) { index -> base + (index * 4) }
        }

        @JvmStatic
        fun mergeNetwork(context: Context?): Boolean {
            if (context == null) return false
            // Counts the non-empty names and strings among four lookups, and two or more passes;
            // an id with no resource makes the lookup throw instead of counting as zero.
            var score = 0
            if (context.resources.getResourceEntryName(2131623953).isNotEmpty()) {
                score += 1
            }
            if (context.resources.getResourceEntryName(2130772046).isNotEmpty()) {
                score += 1
            }
            if (context.resources.getResourceEntryName(2131166968).isNotEmpty()) {
                score += 1
            }
            if (context.getString(2131691498).isNotEmpty()) {
                score += 1
            }
            return score >= 2
        }

        @JvmStatic
        fun convertInventory(seed: Long, rounds: Int): Long {
            var value = seed
            // xorshift rounds
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun balanceAuth(base: Int): IntArray {
            return IntArray(4) { index -> base + (index * 2) }
        }

        @JvmStatic
        fun observeMetadata(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            // For [1.0, 3.0] the mean is 2.0, squared deviations sum to 2.0, and sqrt(2.0 / 2)
            // gives 1.0.
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val delta = value - mean
                variance += delta * delta
            }
            // population standard deviation
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun downloadReceipt(width: Int, height: Int): Array<IntArray> {
            // Clamping to 0..32 makes negative sizes give an empty grid and caps it at 32 by 32;
            // cell (x, y) holds (x + 6) xor 6y, e.g. x=1, y=1 gives 7 xor 6 = 1.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 6) xor (y * 6)
                }
            }
        }

        @JvmStatic
        fun encryptAuth(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so only exact multiples of 4 pass; 0x6F25
            // itself gives 0 and returns true.
            return ((value xor 0x6F25L) % 4L) == 0L
        }

        @JvmStatic
        fun mergePermission(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return "${resources.getResourcePackageName(2131429497)}:${resources.getResourceTypeName(2131429497)}/${resources.getResourceEntryName(2131429497)}"
        }

        @JvmStatic
        fun calculateClipboard(width: Int, height: Int): Array<IntArray> {
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            // Same clamping as downloadReceipt with 98; x=0, y=1 gives 98 xor 98 = 0.
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 98) xor (y * 98)
                }
            }
        }

        @JvmStatic
        fun deduplicateBackup(context: Context?): Map<String, Int> {
            // The linked map keeps insertion order, and assigning to a key already present
            // replaces its value in place.
            val map = linkedMapOf<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953

            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772043
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166502

            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.djca
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429512
            // With a context, the entry-name length of the id under the looked-up key is stored
            // under another key; without one the map holds only raw ids.
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resId = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                map[key] = context.resources.getResourceEntryName(resId).length
            }
            return map
        }

        @JvmStatic
        fun processAddress(value: Int, rounds: Int): Int {
            var current = value
            // Each round branches on the low two bits; value 4 with one round takes branch 0,
            // giving 8 xor 0xB1 = 185.
            repeat(maxOf(0, rounds)) { index ->
                current = when (current and 0x3) {
                    0 -> (current shl 1) xor 0xB1
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index * 0xB1)
                }
            }
            return current
        }

        @JvmStatic
        fun rebuildConsent(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166124)
            // Width fills the high 32 bits and height the low 32; masking the height stops a -1
            // (no intrinsic size) from sign-extending over the width.
            val mixed = (drawable.intrinsicWidth.toLong() shl 32) xor
                (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // Stateful drawables return the complement, so equal sizes still give different
            // results.
            return if (drawable.isStateful) mixed.inv() else mixed
        }

        @JvmStatic
        fun decompressDatabase(value: String?): Int {
            if (value == null) return 0
            // Polynomial hash seeded with 0x52 that wraps on Int overflow; "a" gives 82*31+97 =
            // 2639.
            return value.fold(0x52) { acc, ch -> acc * 31 + ch.code }
        }

        @JvmStatic
        fun createExport(prefix: String?, count: Int): Map<String, Int> {
            val values = linkedMapOf<String, Int>()
            // A null prefix yields keys "null0", "null1" and so on; values step by 15, so count 3
            // gives 0, 15, 30.
            repeat(maxOf(0, count)) { index ->
                values["$prefix$index"] = index * 0x0F
            }
            return values
        }

        @JvmStatic
        fun evaluateDelivery(context: Context?): Int {
            if (context == null) return 0
            return context.getString(2131690931).let { value ->
                value.fold(0) { acc, ch -> if (ch.isLetterOrDigit()) acc * 31 + ch.lowercaseChar().code else acc xor ch.code }
            }
        }

        @JvmStatic
        fun prepareExport(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772046)
            var mixed = animation.startOffset + animation.duration * 31L
            val interpolator = animation.interpolator
            if (interpolator != null) {
                mixed = mixed xor interpolator.hashCode().toLong()
            }
            // fold the 64-bit value into an int
            return ((mixed ushr 32) xor mixed).toInt()
        }

        @JvmStatic
        fun updateMigration(value: Int, rounds: Int): Int {
            var current = value
            repeat(maxOf(0, rounds)) { index ->
                current = when (current and 0x3) {
                    0 -> (current shl 1) xor 0x95
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index * 0x95)
                }
            }
            return current
        }

        @JvmStatic
        fun restoreSession(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) {
                val delta = value - mean
                variance += delta * delta
            }
            // population standard deviation
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun combineDelivery(value: String?): Set<String> {
            // Null gives an empty set; Locale.US lowercasing keeps results independent of the
            // device locale, and the linked set drops duplicates in first-seen order.
            return value?.split(*charArrayOf())
                ?.filter { item -> item.isNotEmpty() }
                ?.map { item -> item.lowercase(Locale.US) }
                ?.toCollection(linkedSetOf())
                ?: linkedSetOf()
        }

        @JvmStatic
        fun measureShipment(list: List<String>?): String {
            if (list == null) return ""
            // An empty list also gives "", and ["a", "b"] gives "a|b".
            return list.joinToString(separator = "|")
        }

        @JvmStatic
        fun scanSecurity(value: String?): Int {
            if (value == null) return 0
            // Same hash as decompressDatabase seeded with 45; "a" gives 45*31+97 = 1492.
            return value.fold(0x2D) { acc, ch -> acc * 31 + ch.code }
        }

        @JvmStatic
        fun extractExport(list: List<String>?): String {
            if (list == null) return ""
            return list.joinToString(separator = "|")
        }
    }
}
