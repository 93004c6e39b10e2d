/*
 * Holds a fixed revision and a marker string obtained once from StringDecoder at construction, and
 * describe() joins the two with a colon. The companion object carries stateless static helpers
 * that cannot reach those instance fields. They cover index-keyed maps, a two-bit-selected mixing
 * loop, xorshift rounds, population standard deviation, xor masks over bytes and characters, token
 * sets, a clamped grid, and hashes built from an animation, a string resource and resource names.
 * Each helper depends only on its arguments and the Context it receives.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class SecurityWriter {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 72234L

    private val defaultValues: IntArray = intArrayOf(32, 140, 177)

    /**
     * The result is the marker, a colon, then 72234.
     */
    fun describe(): String = "${marker}:${revision}"
    companion object {
        @JvmStatic fun verifyVideo(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // Keys are the prefix plus the index, giving "null0" and so on for a null prefix,
                // kept in index order; 10 is passed through to TimingLogger.putIndexEntry.
                TimingLogger.putIndexEntry(index, 10, map, prefix + index)
            }
            return map
        }
        @JvmStatic fun loadCertificate(seed: Int, rounds: Int): Int {
            var value = seed
            // Seed 4 with one round: 4 and 3 is 0, so 8 xor 0xad = 165; zero or negative rounds
            // return the seed.
            for (round in 0 until maxOf(0, rounds)) {
                // The low two bits pick the step applied in this round
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0xad
                    1 -> (value ushr 1) + round
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 173)
                }
            }
            return value
        }
        @JvmStatic fun combineCheckout(context: Context?): Int {
            if (context == null) return 0
            val animation: Animation = AnimationUtils.loadAnimation(context, 2130772046)
            // The value is startOffset + duration*31, with the interpolator hash xored in only
            // when an interpolator is set, and the high half folded into the low half for the Int
            // result.
            val scaled = animation.duration * 31L
            var mixed = animation.startOffset + scaled
            if (animation.interpolator != null) {
                mixed = mixed xor TimingLogger.interpolatorHash(animation).toLong()
            }
            return ((mixed ushr 32) xor mixed).toInt()
        }
        @JvmStatic fun restoreOffline(values: DoubleArray?): Double {
            // The early return means the division by size never sees zero.
            if (values == null || values.isEmpty()) return 0.0
            // Population standard deviation
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.accumulateSquaredDeviation(value, average, sum)
            }
            return Math.sqrt(sum / values.size)
        }
        /**
         * Four values stepping by 12 from the seed: seed 0 gives [0, 12, 24, 36].
         */
        @JvmStatic fun scheduleCertificate(seed: Int): IntArray =
            IntArray(4) { it * 12 + seed }
        @JvmStatic fun uploadDashboard(context: Context?): Int {
            var hash: Int
            // Without a context, only the final rotation by 3 is applied to the constant. With
            // one, the string resource's hashCode is xored with TimingLogger's seeded hash, then
            // rotated left by 5 and xored with the length of a resource entry name before that
            // rotation.
            if (context != null) {
                val string = context.getString(2131691099)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), string, 1426056870)
                hash = string.hashCode() xor seeded
            } else {
                hash = -508187494
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166955)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }
        @JvmStatic fun mergePreview(seed: Long, rounds: Int): Long {
            // xorshift rounds
            var value = seed
            // Each round uses the 13, 7, 17 shift pattern; zero stays zero, and zero or negative
            // rounds return the seed.
            for (round in 0 until maxOf(0, rounds)) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }
        /**
         * Returns true when seed xor 0x1291 is a multiple of 10, for example for seed 0x1291
         * itself.
         */
        @JvmStatic fun encodeSearch(seed: Long): Boolean =
            (seed xor 0x1291L) % 10L == 0L
        @JvmStatic fun compressTask(total: ByteArray?): ByteArray {
            if (total == null) return ByteArray(0)
            // The input array is copied and left unchanged; xor with 0x10 flips one bit per byte,
            // so two calls restore the original.
            val copy = total.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x10).toByte()
            }
            return copy
        }
        @JvmStatic fun scheduleSearch(value: String?): String {
            if (value == null) return ""
            // The reversed traversal and the final reverse cancel out, so order is kept and each
            // character is only xored with 0x16.
            val builder = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                builder.append((value[i].code xor 0x16).toChar())
            }
            return builder.reverse().toString()
        }
        @JvmStatic fun balanceGallery(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Joins the package, type and entry name of one resource id as package:type/entry; an
            // unknown id throws Resources.NotFoundException.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131429599),
                ':',
                resources.getResourceTypeName(2131429599),
                '/',
                resources.getResourceEntryName(2131429599)
            )
        }
        @JvmStatic fun prepareCalendar(elementer: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // A null input gives an empty set; non-empty parts go through TimingLogger with the US
            // locale, and the LinkedHashSet keeps insertion order without duplicates.
            if (elementer != null) {
                for (part in elementer.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }
        @JvmStatic fun restoreLibrary(a: Int, b: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32
            val columns = maxOf(0, minOf(32, a))
            val rows = maxOf(0, minOf(32, b))
            // After clamping, a sets the column count and b the row count; cell [0][0] is 0 xor 35
            // = 35 and cell [1][0] is 35 xor 35 = 0.
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 35) xor (column + 35) }
            }
        }
    }

}
