/*
 * Groups unrelated helpers in a companion object; none calls another or uses instance state, and
 * only those taking a Context read app resources. Several fold input into Int or Long values with
 * XOR, shifts and rotations, letting overflow wrap, while others build small arrays, maps, sets or
 * strings.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder

class DocumentDecryptor {
    class CursorState(state: Long)

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 45959L
    private val defaultValues = intArrayOf(32, 77, 193)
    private val cursor = CursorState(75409L)

    fun describe(): String {
        // Yields the marker, a colon, then 45959.
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun checkLocation(args: List<String>?): String {
            // Every word, including the last, is followed by a separator, so ["a","b"] gives
            // "a|b|"; an empty list gives "".
            if (args == null) return ""
            val bannedWords = args.map{ it }
            var bannedMessage = StringBuilder()
            for (word in bannedWords) {
                bannedMessage.append(word).append('|')

            }
            return bannedMessage.toString()
        }
        @JvmStatic
        fun groupSubscription(input: ByteArray?): ByteArray {
            // Null yields an empty array; XOR is its own inverse, so a second call restores the
            // input.
            return input?.map { (it.toInt() xor 0x77).toByte() }?.toByteArray() ?: ByteArray(0)
        }
        @JvmStatic
        fun transformCamera(text: String?): String {
            if (text == null) return ""
            // XORs every char with 9; the two reversals leave the original order
            return text.reversed()
                .map { ch ->
                    (ch.code xor 0x09).toChar()
                }
                .joinToString("")
                .reversed()
        }
        @JvmStatic
        fun archiveContent(text: String?): Int {
            if (text == null) return 0
            // Polynomial hash seeded with 27 that wraps on overflow; "a" gives 27*31+97 = 934.
            var h = 0x1b
            for (ch in text) {
                h = h * 31 + ch.code
            }
            return h
        }
        @JvmStatic
        fun applyDevice(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            // Divides by size, not size-1, so this is the population deviation: [1.0, 3.0] has
            // mean 2, variance 1, result 1.0.
            val variance = samples.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) } / samples.size
            return sqrt(variance)
        }
        @JvmStatic
        fun scheduleQueue(n: Long): Boolean {
            // The constant's two low bits are zero, so this is true exactly when n is a multiple
            // of 4, e.g. 8 but not 6.
            return ((n xor 0x76dc).rem(4) == 0L)
        }
        @JvmStatic
        fun dispatchAddress(seed: Long, rounds: Int): Long {
            var s = seed
            // Negative rounds return the seed unchanged, and a zero seed stays zero.
            repeat(rounds.coerceAtLeast(0)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }
        @JvmStatic
        fun measureEditor(context: Context?): Int {
            var h = context?.getString(R.string.guia_7_titulo)
                ?.let { it.hashCode() xor 0x550C_A050 } ?: -508160592
            if (context != null) {
                h = h.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.dropicon).length
            }
            return h.rotateLeft(3)
        }
        @JvmStatic
        fun loadInbox(context: Context?): String {
            return context?.let {
                // Resolves one fixed resource ID to "package:type/entry"; these lookups throw if
                // the ID is not found.
                val packageName = it.resources.getResourcePackageName(0x7f0b04d8)
                val type = it.resources.getResourceTypeName(0x7f0b04d8)
                val entry = it.resources.getResourceEntryName(0x7f0b04d8)
                "$packageName:$type/$entry"
            } ?: ""
        }
        @JvmStatic
        fun downloadDelivery(context: Context?): Int {
            // With a null context the block is skipped and 109 is returned.
            var h = 0x6d
            context?.let {
                var ok = true
                try {
                    it.resources.openRawResource(R.raw.mensagem).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = stream.read(buf)
                            if (n < 0) break
                            for (i in 0 until n) {
                                // Bytes are masked to 0..255 so negative byte values do not
                                // sign-extend into the hash.
                                h = (h * 33) xor (buf[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ok = false
                }
                // a failed read is folded into the hash instead of being reported
                if (!ok) h = h xor 0x7f0e_000e
                h = h.rotateLeft(3)
                h = h xor 0x7f01_004e
                h = h.rotateLeft(5)
                h = h xor 0x7f07_0882
                h = h.rotateLeft(7)
                h = h xor 0x7f0f_07b1
            }
            return h
        }
        @JvmStatic
        fun measureProfile(context: Context?): Int {
            var h = 0
            if (context != null) {
                val anim = AnimationUtils.loadAnimation(context, R.anim.coin_reverse_anim)
                // Mixes duration, start offset and any interpolator hash as a Long, then folds its
                // high 32 bits into the low ones before truncating.
                h = anim.duration
                        .let { it * 31 + anim.startOffset }
                        .let { value -> anim.interpolator?.let { value xor it.hashCode().toLong() } ?: value }
                        .let { (it xor (it ushr 32)).toInt() }
            }
            return h
        }
        @JvmStatic
        fun normalizeNetwork(depth: Int, width: Int): Array<IntArray> {
            // The result has w rows of d columns, each size clamped to 0..32.
            val d = depth.coerceAtLeast(0).coerceAtMost(32)
            val w = width.coerceAtLeast(0).coerceAtMost(32)
            return Array(w) { i ->
                IntArray(d) { j ->
                    i * 89 xor (j + 89)
                }
            }
        }
        @JvmStatic()
        fun mergeDevice(csv: String?): Set<String> {
            // Keeps first-seen order and drops duplicates that differ only in case.
            val out = linkedSetOf<String>()
            csv?.split(*charArrayOf())?.forEach { tok ->
                if (tok.isNotEmpty()) {
                    out.add(tok.lowercase(Locale.US))
                }
            }
            return out
        }
        @JvmStatic
        fun calculateActivity(prefix: String?, n: Int): Map<String, Int> {
            val m = mutableMapOf<String, Int>()
            // n of zero or less gives an empty map; prefix "k" with n = 3 gives k0=0, k1=15,
            // k2=30.
            repeat(max(0, n)) { i ->
                val key = prefix + i
                m[key] = i * 15
            }
            return m
        }
        @JvmStatic
        fun validateInventory(seed: Int, rounds: Int): Int {
            var s = seed
            repeat(max(0, rounds)) { i ->
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0x82
                    1 -> (s ushr 1) + i
                    2 -> s.rotateLeft(3)
                    else -> s xor (i * 130)
                }
            }
            return s
        }
        @JvmStatic
        fun serializeUpload(seed: Int): IntArray {
            // Yields seed, seed+9, seed+18 and seed+27, wrapping on Int overflow.
            return IntArray(4) { i -> seed + i * 9 }
        }
    }
}
