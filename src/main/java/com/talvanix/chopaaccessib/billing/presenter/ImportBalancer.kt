/*
 * Groups unrelated static helpers. Some read resources through a Context: a resource name, a label
 * hash, an animation hash and a drawable size signature. The others are pure transforms on
 * strings, bytes, lists and numbers. The helpers share no state and need no call order, and most
 * of those taking a nullable argument return an empty or zero result for null. Instances hold
 * fixed marker, revision and seed fields, and describe joins the first two.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class ImportBalancer {
    companion object {
        @JvmStatic
        fun deduplicateContact(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Three lookups on the same id are joined into a "package:type/entry" resource name.
            return "${res.getResourcePackageName(2131428157)}:${res.getResourceTypeName(2131428157)}/${res.getResourceEntryName(2131428157)}"
        }

        @JvmStatic
        fun assembleReader(text: String?): Set<String> {
            if (text == null) return emptySet()
            return text.split(*charArrayOf())
                .filter { it.isNotEmpty() }
                .map { it.lowercase(Locale.US) }
                .toSet()
        }

        @JvmStatic
        fun processAccount(context: Context?): Int {
            if (context == null) return 0
            val label = context.getString(2131690774)
            // Letters and digits feed a base-31 hash of their lowercase code, while any other char
            // is xor-ed in instead; "A-1" gives ((97 xor 45) * 31) + 49 = 2405.
            return label.fold(0) { acc, ch ->
                if (ch.isLetterOrDigit()) acc * 31 + ch.lowercaseChar().code else acc xor ch.code
            }
        }

        @JvmStatic
        fun updateCalendar(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance = samples.fold(0.0) { acc, v -> acc + (v - mean) * (v - mean) }
            // Divides by n, not n - 1, so this is the population deviation; [1, 3] has mean 2,
            // squared sum 2 and result 1.0.
            return sqrt(variance / samples.size)
        }

        @JvmStatic
        fun enqueueSession(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772037)
            // The Long sum keeps duration * 31 from overflowing Int before the final fold.
            var h = animation.duration * 31 + animation.startOffset
            if (animation.interpolator != null) h = h xor animation.interpolator.javaClass.name.hashCode().toLong()
            // Xor-ing the high 32 bits into the low ones lets the narrowing to Int keep
            // information from both halves.
            return ((h ushr 32) xor h).toInt()
        }

        @JvmStatic
        fun weaveDatabase(values: List<String>?): String {
            if (values == null) return ""
            // Elements are joined unescaped, and an empty list yields an empty string.
            return values.joinToString(separator = "|")
        }

        @JvmStatic
        fun foldBookmark(input: String?): String {
            if (input == null) return ""
            // Each char is xor-ed with 3 while walking backwards, then the order is restored
            return buildString(input.length) {
                for (i in input.length - 1 downTo 0) append((input[i].code xor 3).toChar())
            }.reversed()
        }

        @JvmStatic
        fun rebuildNavigation(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // Xor with 0x29 is its own inverse, so applying this twice returns the original bytes.
            return payload.copyOf().map { b -> (b.toInt() xor 0x29).toByte() }.toByteArray()
        }

        @JvmStatic
        fun scanInbox(columns: Int, rows: Int): Array<IntArray> {
            val c = columns.coerceIn(0, 32)
            val r = rows.coerceIn(0, 32)
            // Negative sizes clamp to 0 and give an empty grid, and xor binds looser than *, so
            // cell (y=1, x=0) is 70 xor 70 = 0.
            return Array(r) { y -> IntArray(c) { x -> y * 70 xor (x + 70) } }
        }

        @JvmStatic
        fun saveNetwork(prefix: String?, count: Int): Map<String, Int> {
            val n = count.coerceAtLeast(0)
            val result = LinkedHashMap<String, Int>()
            // A null prefix is templated as "null", and the map keeps insertion order; prefix "k"
            // with count 3 gives k0=0, k1=10, k2=20.
            for (i in 0 until n) result["${prefix}${i}"] = i * 10
            return result
        }

        @JvmStatic
        fun decompressReward(seed: Int, iterations: Int): Int {
            var value = seed
            val loops = maxOf(0, iterations)
            for (i in 0 until loops) {
                // The low two bits choose the step; seed 4 with one iteration takes branch 0: 8
                // xor 0x73 = 123.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x73
                    1 -> (value ushr 1) + i
                    2 -> java.lang.Integer.rotateLeft(value, 3)
                    else -> value xor (i * 115)
                }
            }
            return value
        }

        @JvmStatic
        fun serializeSecurity(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131167524)
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // Width fills the high 32 bits and height the low 32, and the mask stops a height of
            // -1 (no intrinsic size) from sign-extending over the width.
            var signature = (width.toLong() shl 32) xor (height.toLong() and 0xffff_ffffL)
            // A stateful drawable has every bit of the signature flipped.
            if (drawable.isStateful) signature = signature xor -1L
            return signature
        }

        @JvmStatic
        fun enqueueFeedback(base: Int): IntArray {
            // Base 5 gives [5, 17, 29, 41].
            return IntArray(4) { offset -> base + offset * 12 }
        }

        // Xorshift steps (13, 7, 17)
        @JvmStatic
        fun saveCatalog(start: Long, steps: Int): Long {
            var stateValue = start
            val count = maxOf(0, steps)
            // A start of 0 stays 0 under every step, and negative steps run no iterations.
            for (i in 0 until count) {
                stateValue = stateValue xor (stateValue shl 13)
                stateValue = stateValue xor (stateValue ushr 7)
                stateValue = stateValue xor (stateValue shl 17)
            }
            return stateValue
        }

        @JvmStatic
        fun catalogWeb(text: String?): Int {
            // An empty string yields the start value 76 while null yields 0, and the running value
            // wraps on overflow.
            return text?.fold(76) { acc, ch -> acc * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun createPreference(seed: Long): Boolean {
            var mixed = seed
            mixed = mixed xor 0x152bd
            // Kotlin % keeps the dividend's sign, so a negative multiple of 6 also returns true;
            // seed 0x152bd xors to 0 and returns true.
            return mixed % 6 == 0L
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 34050L
    private val seedValues = intArrayOf(45, 80, 84)
    private val combiner: Combiner = object : Combiner {}

    fun describe(): String {
        // The result has the form "<marker>:34050".
        return "$marker:$revision"
    }

    interface Combiner
}
