/*
 * Collects stateless numeric and string transforms along with helpers that read resources through
 * a Context and route values through TimingLogger. The companion functions take all their inputs
 * as arguments, return fresh results and share no state. Negative round counts are clamped to
 * zero, and null input returns a neutral value such as 0, an empty string or an empty collection.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class BackupSynchronizer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 84665L

    private val weights = intArrayOf(51, 191, 60)

    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun bindExport(context: Context?): Map<String, Int> {
            val m = mutableMapOf<String,Int>()
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xgscp7
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690931
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428706
            // The TimingLogger step runs only with a context and only when the checked key is in
            // the map, and the looked-up value is cast to Number, so a null or non-numeric result
            // throws.
            if (context != null && m.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), m)
                TimingLogger.applyResourceValue(value as Number, context, m, key)
            }
            return m
        }

        @JvmStatic
        fun weaveMembership(seed: Long, rounds: Int): Long {
            var value = seed
            val safeRounds = max(0, rounds)
            repeat(safeRounds) { i ->
                var t = value
                // Xorshift step with shifts 13, 7 and 17: seed 1 becomes 1082269761 after one
                // round, while seed 0 stays 0 for any number of rounds.
                t = t xor (t shl 13)
                t = t xor (t ushr 7)
                t = t xor (t shl 17)
                value = t
            }
            return value
        }

        @JvmStatic
        fun decodeAuth(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so a height of -3 gives an empty array, and cell
            // [y][x] holds (x+11) xor (y*11): [1][0] is 0 and [0][1] is 12.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 11) xor (y * 11)
                }
            }
        }

        @JvmStatic
        fun parseProfile(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance = samples.fold(0.0) { acc, v ->
                TimingLogger.accumulateSquaredDeviation(v, mean, acc)
            } / samples.size
            return sqrt(variance)
        }

        @JvmStatic
        fun collectCatalog(input: String?): String {
            if (input == null) return ""
            // XOR each char with 0x11, built back to front and then reversed
            val sb = StringBuilder(input.length)
            // Walking backwards and then reversing keeps the original order, so 'a' (0x61) becomes
            // 'p' (0x70), and a second call restores the input.
            for (i in input.indices.reversed()) {
                sb.append((input[i].code xor 0x11).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun connectContact(seed: Int, rounds: Int): Int {
            var v = seed
            val safeRounds = max(0, rounds)
            repeat(safeRounds) { i ->
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x14
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 0x14)
                }
            }
            return v
        }

        @JvmStatic
        fun downloadPreview(context: Context?): Int {
            if (context == null) return 0
            val s = context.getString(2131690584)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), s)
            var h = 0
            // The bound comes from lengthOf and must not exceed s.length for s[i] to stay in
            // range; for "a-", 'a' gives 97 and '-' then XORs in 45, giving 76.
            for (i in 0 until length) {
                val c = s[i]
                if (c.isLetterOrDigit()) {
                    h = 31 * h + c.lowercaseChar().code
                } else {
                    h = h xor c.code
                }
            }
            return h
        }

        @JvmStatic
        fun processVideo(context: Context?): Boolean {
            if (context == null) return false
            val candidates = listOf(
                context.resources.getResourceEntryName(2131623951),
                context.resources.getResourceEntryName(2130772041),
                context.resources.getResourceEntryName(2131166671),
                context.getString(2131689718)
            )
            // Returns true when at least two of the four candidates have a positive length;
            // getResourceEntryName throws Resources.NotFoundException for an unknown id.
            return candidates.count { TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), it) > 0 } >= 2
        }

        @JvmStatic
        fun weaveAccount(input: String?): Int = input?.fold(0x30) { acc, c -> 31 * acc + c.code } ?: 0

        @JvmStatic
        fun sortDocument(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf()
            // Builds a new array with each byte XORed with 0x48, so 0x48 maps to 0 and a second
            // pass restores the input.
            return ByteArray(input.size) { i -> (input[i].toInt() xor 0x48).toByte() }
        }

        @JvmStatic
        fun appendVideo(input: String?): Set<String> {
            // The linked set keeps lowercased tokens in first-seen order, and empty tokens are
            // skipped.
            val set = linkedSetOf<String>()
            if (input == null) return set
            input.split(*charArrayOf()).forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.toLocaleLowercase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
                }
            }
            return set
        }

        @JvmStatic
        fun downloadReceipt(input: List<String>?): String {
            if (input == null) return ""
            val sb = StringBuilder()
            // Behaves like processImport in BackupActivity, passing elements in order to
            // appendSegment with '|'.
            input.forEach { TimingLogger.appendSegment(it, sb, '|') }
            return sb.toString()
        }

    }
}
