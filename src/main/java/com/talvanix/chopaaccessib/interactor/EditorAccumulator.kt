/*
 * Offers standalone static helpers on a companion object, plus one instance method that joins a
 * marker and a revision. The helpers are integer and long bit-mixing loops, XOR transforms of
 * bytes and strings, small grid builders, string hashes, token sets, a spread measure, and readers
 * that take values from Android resources through a Context. Count-driven helpers clamp their
 * count with max(0, …), so a negative count runs no iterations and returns the seed or input
 * unchanged. Map, set, length and case work is delegated to TimingLogger, and names come from
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class EditorAccumulator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 74770
    private val defaultValues: IntArray = intArrayOf(16, 23, 104)
    
    companion object {
        // Fills an insertion-ordered map by calling TimingLogger.putEntry once per index 0 until
        // limit, with tag plus the index as the key text; a null tag concatenates as "null0",
        // "null1" and so on. A limit of zero or less returns an empty map.
        @JvmStatic
        fun appendStatus(tag: String?, limit: Int): Map<String, Int> {
            val hashMap: LinkedHashMap<String, Int> = LinkedHashMap()
            val n = max(0, limit)

            for (i in 0 until n) {
                TimingLogger.putEntry(i, 19, hashMap, tag + i)
            }

            return hashMap
        }


        // Runs xorshift rounds with shifts 13, 7 and 17 on a Long, so a seed of 0 stays 0.
        // Example: seed 1 with one round gives 8193, then 8257, then 1082269761.
        @JvmStatic
        fun archiveImport(seed: Long, iterations: Int): Long {
            var x = seed
            val n = max(0, iterations)

            // Xorshift steps
            for (i in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }

            return x
        }


        // Each step picks one of four updates from the low two bits of the current state. Example:
        // state 0 gives 0x88 = 136 after one step, and a second step gives 272 xor 136 = 408.
        @JvmStatic
        fun collectContact(initialState: Int, steps: Int): Int {
            var state = initialState
            val n = max(0, steps)

            for (i in 0 until n) {
                when (state and 3) { // Select the step by the two lowest bits
                    0 -> state = (state shl 1) xor 0x88
                    1 -> state = (state ushr 1) + i
                    2 -> state = Integer.rotateLeft(state, 3)
                    else -> state = state xor (i * 136)
                }
            }

            return state
        }


        // XORs a copy of the input with 127, so the caller's array is untouched and applying it
        // twice restores the bytes; a null input gives an empty array.
        @JvmStatic
        fun combinePlaylist(data: ByteArray?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }

            val result: ByteArray = data.copyOf()
            for (i in result.indices) {
                result[i] = result[i].toInt().xor(127).toByte()
            }

            return result
        }


        // Both sides are clamped to 0..32, giving h rows of w cells where cell (y, x) is (y*88)
        // xor (x+88); for example, cell (1, 0) is 88 xor 88 = 0.
        @JvmStatic
        fun compareMigration(width: Int, height: Int): Array<IntArray> {
            val w = max(0, min(32, width)) // Restrict width
            val h = max(0, min(32, height)) // Restrict height

            return Array(h) { y ->
                IntArray(w) { x ->
                    (y * 88) xor (x + 88)
                }
            }
        }


        @JvmStatic
        fun compareStatus(context: Context?): Map<String, Int> {
            val resources: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
            // When two decoded keys are equal, the later put replaces the earlier value, so the
            // map can end with fewer than five entries.
            resources.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            resources.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            resources.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166502)
            resources.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690919)
            resources.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.layout.xgecca)

            if (context != null && resources.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val resourceName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The cast throws if getEntry returns null or a value that is not a Number.
                val resourceID: Number = TimingLogger.getEntry(byteArrayOf(), byteArrayOf(), resources) as Number
                TimingLogger.applyResource(resourceID, context, resources, resourceName)
            }

            return resources
        }


        // Same clamped grid as compareMigration, but with 61 as the factor; cell (0, 0) is 0 xor
        // 61 = 61.
        @JvmStatic
        fun dispatchPreference(width: Int, height: Int): Array<IntArray> {
            val w = max(0, min(32, width)) // Restrict width
            val h = max(0, min(32, height)) // Restrict height

            return Array(h) { y ->
                IntArray(w) { x ->
                    (y * 61) xor (x + 61)
                }
            }
        }


        @JvmStatic
        fun encodeBilling(context: Context?): Int {
            if (context == null) {
                return 0
            }

            val resourceId = 2131690665
            // getString throws Resources.NotFoundException when the id is absent from the app's
            // resources.
            val resourceValue = context.getString(resourceId)
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), resourceValue)

            var hash = 0
            for (index in 0 until length) {
                val char = resourceValue[index]
                // Letters and digits fold in as hash*31 plus the lowercase code, and other
                // characters are XORed in. Example: "a-" gives 97, then 97 xor 45 = 76.
                hash = if (char.isLetterOrDigit()) {
                    hash * 31 + char.lowercaseChar().code
                } else {
                    hash xor char.code
                }
            }
            return hash
        }


        // Ignores the context and always returns an empty array.
        @JvmStatic
        fun encodeInvoice(context: Context?): IntArray {
            return intArrayOf().apply { sort() }
        }


        @JvmStatic
        fun enqueueImport(input: String?): Set<String> {
            val resultSet = LinkedHashSet<String>()

            // Each non-empty piece is case-converted under Locale.US and passed to addChecked;
            // because the target is a LinkedHashSet, repeated pieces are kept once, in first-seen
            // order.
            if (!input.isNullOrEmpty()) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val formatted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), formatted, resultSet, formatted)
                    }
                }
            }

            return resultSet
        }


        @JvmStatic
        fun estimateExport(offset: Int): IntArray {
            // Returns offset, offset+7, offset+14 and offset+21, with Int overflow wrapping;
            // offset 3 gives [3, 10, 17, 24].
            return IntArray(4) { index -> index * 7 + offset }
        }


        @JvmStatic
        fun indexMedia(seed: Long): Boolean {
            var x = seed
            x = x xor 0x5986
            // The constant's low two bits are 10, so the result is true exactly when the seed's
            // low two bits are 10; seed 2 gives true and seed 0 gives false.
            return x % 4 == 0L
        }


        @JvmStatic
        fun inspectImport(context: Context?): Long {
            if (context == null) {
                return 0L
            }

            val value = TypedValue()
            val resourceId = 2131166307
            // With resolveRefs set to true, a reference is followed to its final value; an unknown
            // id throws Resources.NotFoundException.
            context.getResources().getValue(resourceId, value, true)

            // Combine resource type and value into a hash using bitwise operations
            val resourceHashBase = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFFFFFFL)

            // Safely incorporate the string value hash if it exists
            return value.string?.toString()?.hashCode()?.let { resourceHashBase xor it.toLong() } ?: resourceHashBase
        }


        @JvmStatic
        fun parseDatabase(input: String?): Int {
            // A polynomial hash seeded with 93: "A" gives 93*31+65 = 2948, an empty string gives
            // 93 and null gives 0.
            return input?.fold(93) { acc, c -> acc * 31 + c.code } ?: 0
        }


        @JvmStatic
        fun readActivity(input: String?): Set<String> {
            val resultSet = LinkedHashSet<String>()

            // Follows the same split, convert and add steps as enqueueImport, so equal inputs
            // produce equal sets.
            if (!input.isNullOrEmpty()) {
                for (item in input.split(*charArrayOf())) {
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val formatted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), formatted, resultSet, formatted)
                    }
                }
            }

            return resultSet
        }


        @JvmStatic
        fun rebuildPayment(initialState: Int, steps: Int): Int {
            var state = initialState
            val n = max(0, steps) // Ensure n is non-negative
            for (i in 0 until n) {
                // Example: state 1 gives (1 ushr 1)+0 = 0 at step 0, then 0 xor 0x3D = 61 at step
                // 1.
                when (state and 3) { // Select the step by the two lowest bits
                    0 -> state = (state shl 1) xor 0x3D
                    1 -> state = (state ushr 1) + i
                    2 -> state = Integer.rotateLeft(state, 3)
                    else -> state = state xor (i * 61)
                }
            }
            return state
        }


        @JvmStatic
        fun resolveInventory(seed: Long, rounds: Int): Long {
            // Uses the same xorshift rounds as archiveImport, so the same seed and count give the
            // same result.
            var x = seed
            val n = max(0, rounds)
            // Xorshift steps
            for (i in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }


        @JvmStatic
        fun restoreAsset(value: String?): String {
            if (value == null) {
                return ""
            }

            // Walks the string backwards, then reverses, so only the XOR remains
            val builder = StringBuilder(value.length)
            for (i in (value.length - 1) downTo 0) {
                // Example: 'a' (97) xor 2 gives 'c' (99); applying the function again restores the
                // original text.
                builder.append((value[i].code xor 2).toChar())
            }
            return builder.reverse().toString()
        }


        @JvmStatic
        fun restoreContent(list: List<String?>?): String {
            if (list == null) {
                return ""
            }

            val sb = StringBuilder()
            for (item in list) {
                // A null element makes the String cast throw, while an empty list returns an empty
                // string.
                TimingLogger.appendWithSeparator(item as String, sb, '|')
            }

            return sb.toString()
        }


        @JvmStatic
        fun routeCart(value: String?): String {
            if (value == null) {
                return ""
            }

            // Walks the string backwards, then reverses, so only the XOR remains
            val builder = StringBuilder(value.length)
            for (i in (value.length - 1) downTo 0) {
                // Example: 'a' (97) xor 26 gives '{' (123); applying the function twice restores
                // the original text.
                builder.append((value[i].code xor 26).toChar())
            }
            return builder.reverse().toString()
        }


        @JvmStatic
        fun routeShare(data: DoubleArray?): Double {
            // The early return for null or empty input prevents dividing by a size of zero below.
            if (data == null || data.isEmpty()) {
                return 0.0
            }

            val average = data.average()
            val squaredDiffs = data.fold(0.0) { acc, value -> TimingLogger.addSquaredDeviation(value, average, acc) }
            // Folds TimingLogger.addSquaredDeviation over the values with their mean and a running
            // total, then takes the square root of that total divided by the element count.
            return Math.sqrt(squaredDiffs / data.size)
        }


        @JvmStatic
        fun saveSubscription(context: Context?): Boolean {
            if (context == null) {
                return false
            }

            // All four lookups run before counting, so any missing id throws
            // Resources.NotFoundException even when two checks already pass.
            val points = mutableListOf(
                TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2131623953)) > 0,
                TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2130772038)) > 0,
                TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2131166124)) > 0,
                TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.getString(2131690156)) > 0
            ).count { it }

            // True when at least two of the four checked strings have a positive length.
            return (points >= 2)
        }


        @JvmStatic
        fun transformCollection(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            try {
                // use closes the stream on both the return and the exception path; a resource
                // shorter than 20 bytes or a missing id falls through to the decoded fallback.
                DataInputStream(context.getResources().openRawResource(2131623950)).use { dataInput ->
                    val magic = dataInput.readInt()
                    val version = dataInput.readInt()
                    val timestamp = dataInput.readLong()
                    val checksum = dataInput.readInt()

                    // The fields are read big-endian in the order int, int, long, int, but
                    // formatted as magic, version, checksum, timestamp; for example, magic 0x1F
                    // prints as "1f".
                    return "${Integer.toHexString(magic)}:$version:$checksum:${java.lang.Long.toHexString(timestamp)}"
                }
            } catch (e: Exception) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Joins the decoded marker and the revision with a colon, giving the marker followed by
     * ":74770".
     */
    fun describe(): String {
        return marker + ":" + revision
    }
}
