/*
 * Stateless static helpers over strings, byte arrays, numbers and Android resources, plus a small
 * instance that reports a marker and a revision. Each companion function works only on its
 * arguments, so they share no state and need no call order. Functions that take a nullable Context
 * return a fixed fallback when it is null and otherwise read ids through context.resources. The
 * rest transform their input with fixed XOR masks, shifts and multipliers, and never modify the
 * arrays passed in.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import java.util.Locale
import kotlin.math.sqrt

class WebBinder {

    companion object {
        @JvmStatic
        fun decryptCredential(value: String?): String {
            if (value == null) return ""
            return StringBuilder(value.length).apply {
                for (index in value.lastIndex downTo 0) {
                    append((value[index].code xor 14).toChar())
                }
            }.reverse().toString()
        }

        @JvmStatic
        fun mapActivity(value: Long): Boolean {
            // A value of 0x19CB XORs to 0 and returns true; a negative remainder is still nonzero,
            // so the test holds for any sign.
            return (value xor 0x19CBL) % 6 == 0L
        }

        @JvmStatic
        fun parseFeedback(seed: Int, count: Int): Int {
            var current = seed
            repeat(maxOf(0, count)) { index ->
                current = when (current and 3) {
                    0 -> (current shl 1) xor 0x6D
                    1 -> (current ushr 1) + index
                    2 -> current.rotateLeft(3)
                    else -> current xor (index * 109)
                }
            }
            return current
        }

        @JvmStatic
        fun loadActivity(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            repeat(maxOf(0, count)) { index ->
                result[prefix + index] = index * 15
            }
            return result
        }

        @JvmStatic
        fun scheduleSession(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            repeat(maxOf(0, count)) { index ->
                result[prefix + index] = index * 6
            }
            return result
        }

        @JvmStatic
        fun loadOrder(text: String?): Set<String> {
            val values = linkedSetOf<String>()
            // Empty pieces are dropped, and the linked set keeps one copy of each lowercased piece
            // in first-seen order.
            text?.split(*charArrayOf())?.forEach { candidate ->
                if (candidate.isNotEmpty()) {
                    values.add(candidate.lowercase(Locale.US))
                }
            }
            return values
        }

        @JvmStatic
        fun translateBookmark(raw: ByteArray?): ByteArray {
            if (raw == null) return byteArrayOf()
            // Only the copy is masked, so the caller's array stays unchanged; masking twice with
            // 102 restores the bytes.
            return raw.copyOf().also { array ->
                for (index in array.indices) {
                    array[index] = (array[index].toInt() xor 102).toByte()
                }
            }
        }

        @JvmStatic
        fun assembleContent(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // Every element is followed by '|', so ["a","b"] gives "a|b|" and an empty list
                // gives "".
                builder.append(value as String).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun aggregateSubscription(seed: Long, count: Int): Long {
            var current = seed
            repeat(maxOf(0, count)) {
                // Three xorshift steps on the 64-bit value per round; a seed of 0 stays 0 for any
                // count.
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun decompressContact(percussion: Int, bass: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(32, percussion))
            val columns = maxOf(0, minOf(32, bass))
            // Both sizes are clamped to 0..32; the outer array length comes from bass and each
            // inner array's length from percussion.
            return Array(columns) { row ->
                IntArray(rows) { column -> column + 91 xor (row * 91) }
            }
        }

        @JvmStatic
        fun validateFeed(context: Context?): String {
            // Otherwise the result has the form package/type:entry#text; an id that does not
            // resolve makes Resources throw NotFoundException.
            if (context == null) return ""
            val resources = context.resources
            return buildString {
                append(resources.getResourcePackageName(2131623949))
                append('/')
                append(resources.getResourceTypeName(2131623949))
                append(':')
                append(resources.getResourceEntryName(2131166281))
                append('#')
                append(context.getString(2131690804))
            }
        }

        @JvmStatic
        fun translateProduct(time: Long): Boolean {
            // Same test as mapActivity with a different mask: time 4023 returns true.
            return (time xor 4023L) % 6 == 0L
        }

        @JvmStatic
        fun scanAutomation(offset: Int): IntArray {
            // Four evenly spaced values: offset 5 gives 5, 11, 17, 23.
            return IntArray(4) { index -> offset + index * 6 }
        }

        @JvmStatic
        fun routeCheckout(offset: Int): IntArray {
            // Offset 5 gives 5, 15, 25, 35.
            return IntArray(4) { index -> offset + index * 10 }
        }

        @JvmStatic
        fun uploadAddress(context: Context?): Int {
            var hash = 228
            // A null context returns 228 without the final mixing steps.
            if (context == null) return hash
            val resources = context.resources
            // Hash the raw resource; a failure while reading is folded into the hash.
            try {
                resources.openRawResource(2131623950).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        for (index in 0 until read) {
                            // Each unsigned byte is folded in as byte xor (hash * 33), with Int
                            // overflow wrapping.
                            hash = (buffer[index].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay in the value.
                hash = hash xor 0x7F0E000E
            }
            hash = hash.rotateLeft(3) xor 0x7F01004B
            hash = hash.rotateLeft(5) xor 0x7F070782
            return 0x7F0F012B xor hash.rotateLeft(7)
        }

        @JvmStatic
        fun inspectCheckout(frameTokens: List<String?>?): String {
            if (frameTokens == null) return ""
            val builder = StringBuilder()
            for (token in frameTokens) {
                // Same joining as assembleContent: each token is followed by '|'.
                builder.append(token as String).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun weavePreference(text: String?): Int {
            if (text == null) return 0
            var result = 0x4E
            // Polynomial hash seeded at 78: "A" gives 78 * 31 + 65 = 2483; an empty string returns
            // 78, and long input wraps on overflow.
            text.forEach { character ->
                result = result * 31 + character.code
            }
            return result
        }

        @JvmStatic
        fun balanceFulfillment(endpoints: DoubleArray?): Double {
            if (endpoints == null || endpoints.isEmpty()) return 0.0
            val average = endpoints.average()
            var sum = 0.0
            for (value in endpoints) {
                val diff = value - average
                sum += diff * diff
            }
            // Population standard deviation, dividing by the count: [1, 3] has mean 2, squared
            // deviations summing to 2, and result 1.0.
            return sqrt(sum / endpoints.size)
        }

        @JvmStatic
        fun joinPlaylist(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val fileId = R.layout.zv46
            // Builds package:type/entry for the layout id.
            return "${resources.getResourcePackageName(fileId)}:${resources.getResourceTypeName(fileId)}/${resources.getResourceEntryName(fileId)}"
        }

        @JvmStatic
        fun inspectNotification(context: Context?): Int {
            // Without a context the two resource-based steps are skipped and only the final
            // rotation applies to the fixed constant.
            var hash = if (context != null) {
                context.getString(2131691099).hashCode() xor 1426449764
            } else {
                -508174820
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(2131166163).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun replicateContent(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772044)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166479)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691373)
                // Without a context the checksum stays at this constant.
                var checksum = 0xD4240E99.toInt()
                if (context != null) {
                    // The string read here has the same id as the fourth int stored above.
                    checksum = 0xD4240E99.toInt() xor context.getString(2131691373).hashCode()
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            }
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 89102L
    private val seedValues = intArrayOf(49, 124, 140)
    private val combiner = DecryptorImpl()

    /**
     * Joins the decoded marker and the revision with ':', ending in ":89102".
     */
    fun describe(): String = "$marker:$revision"
}
