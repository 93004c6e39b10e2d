package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import android.view.animation.AnimationUtils

import com.talvanix.chopaaccessib.R

import java.util.Locale

import unnamed.StringDecoder

class PaymentPublisher {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 70225L
    private val stateTable: IntArray = intArrayOf(74, 62, 64)

    private val cursor =
        StateCursor(71142L)

    fun describe(): String = "$marker:$revision"

    class StateCursor(seed: Long)

    companion object {
        /** Returns a copy of [bytes] with every byte XORed with 0x5C. */
        @JvmStatic
        fun indexUser(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            return bytes.copyOf().also { out ->
                for (i in out.indices) out[i] = (out[i].toInt() xor 0x5C).toByte()
            }
        }
        /** Returns a map of generated per-index values keyed by [prefix] followed by the index. */
        @JvmStatic
        fun assemblePlayer(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) {
                result["${prefix}$i"] = 11 * i + 11
            }
            return result
        }

        /** Packs the intrinsic size of a drawable resource into a Long, inverted when the drawable is stateful. */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun calculateProfile(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131167586)
            var bits = (drawable.intrinsicWidth.toLong() shl 32) xor
                (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) bits = bits xor -1L
            return bits
        }

        /** Returns true when [crc] XORed with 0xd7ed leaves no remainder when divided by 2. */
        @JvmStatic
        fun observeBookmark(crc: Long): Boolean =
            (crc xor 0xd7edL) % 2L == 0L

        /** Joins [values] with '|' separators; a null element throws. */
        @JvmStatic
        fun sortContent(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for ((i, v) in values.withIndex()) {
                if ((v as String?) == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                if (i > 0) sb.append('|')
                sb.append(v)
            }
            return sb.toString()
        }

        /** Applies [steps] rounds of a 64-bit xorshift to [seed]. */
        @JvmStatic
        fun scanReward(seed: Long, steps: Int): Long {
            var s = seed
            repeat(maxOf(0, steps)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        /** Builds a grid of [height] rows and [width] columns, each clamped to 0..32. */
        @JvmStatic
        fun deliverRequest(width: Int, height: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            return Array(h) { y -> IntArray(w) { x -> (y * 74) xor (x + 74) } }
        }

        /** Returns [input] with every character XORed with 4. */
        @JvmStatic
        fun prepareShare(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) sb.append((input[i].code xor 0x04).toChar())
            return sb.reverse().toString()
        }

        /** Returns the population standard deviation of [scores], or 0 when there are none. */
        @JvmStatic
        fun inspectRequest(scores: DoubleArray?): Double {
            if (scores == null || scores.isEmpty()) return 0.0
            val avg = scores.average()
            val variance = scores.fold(0.0) { acc, s -> acc + (s - avg) * (s - avg) } / scores.size
            return Math.sqrt(variance)
        }

        /** Hashes [key] with a multiplier of 31, starting from 93. */
        @JvmStatic
        fun restoreCertificate(key: String?): Int {
            if (key == null) return 0
            var h = 93
            for (ch in key) h = h * 31 + ch.code
            return h
        }

        /** Splits [tags] and collects the non-empty parts in lower case. */
        @JvmStatic
        fun translateMigration(tags: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (tags == null) return out
            for (t in tags.split(',')) {
                if (t.isNotEmpty()) {
                    out += t.lowercase(Locale.US).lowercase(Locale.US)
                }
            }
            return out
        }

        /** Returns a map of decoded keys to resource ids. */
        @JvmStatic
        fun deduplicateFeed(context: Context?): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772042
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167293
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691180
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131427996
            if (context != null &&
                m.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val id: Int = m[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
                val label = runCatching {
                    context.getString(id)
                }.getOrNull()
                if (label != null) {
                    m[key] = id xor label.hashCode()
                }
            }
            return m
        }

        /** Returns four values starting at [bpm], stepping by 3. */
        @JvmStatic
        fun syncOffline(bpm: Int): IntArray =
            IntArray(4) { bpm + it * 3 }

        /** Hashes the xg30ll string resource: letters and digits are mixed in lower case, other characters are XORed in. */
        @JvmStatic
        fun transformOffline(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.xg30ll)
            var h = 0
            for (c in text) h = if (c.isLetterOrDigit()) h * 31 + c.lowercaseChar().code
                                else h xor c.code
            return h
        }

        /** Folds the duration, start offset and interpolator of an animation resource into an Int. */
        @JvmStatic
        fun mergeMigration(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils
                .loadAnimation(context, 2130772040)
            val raw = anim.duration * 31L + anim.startOffset
            return (if (anim.interpolator != null) raw xor anim.interpolator.hashCode().toLong() else raw)
                .let { (it ushr 32 xor it).toInt() }
        }
    }
}
