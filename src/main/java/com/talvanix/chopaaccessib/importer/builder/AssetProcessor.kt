/*
 * Groups a set of independent helpers that turn ints, longs, byte arrays, strings and lists into
 * derived values, plus a few that read Android resources through a Context and fold them into
 * hashes, strings or a Bundle. The companion functions keep no state between calls, so they can be
 * called in any order; each result depends only on its arguments and on the resources it reads.
 * The instance holds fixed values, and describe combines two of them. Several steps hand work to
 * TimingLogger helpers, so their exact output follows from those calls.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class AssetProcessor {

    /**
     * Fixed for the life of the instance and joined with revision in describe.
     */
    private val marker: String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 45103L

    private val defaultValues: IntArray = intArrayOf(46, 182, 131)

    private val seedValue = WeightedLabel(
        46,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun describe(): String = "$marker:$revision"

    data class WeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String
    ) {
        /**
         * Built on one StringBuilder: two decoded pieces wrap the weight, then the label and a
         * closing ')' are added by the helper.
         */
        override fun toString(): String {
            return TimingLogger.appendAndBuild(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')'
            )
        }
    }

    companion object {

        @JvmStatic
        fun aggregateGallery(i: Int): IntArray {

            val result = IntArray(4)

            for (index in 0 until 4) {

                result[index] = i + index * 12
            }

            return result
        }

        @JvmStatic
        fun appendNotification(context: Context?): Int {

            var hash = if (context != null) {

                val text = context.getString(2131690584)

                val mixed = TimingLogger.mixStringHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    text,
                    1425344614
                )

                text.hashCode() xor mixed

            } else {

                -508210470
            }

            if (context != null) {

                val entryName = context.resources.getResourceEntryName(
                    2131166453
                )

                // Rotating before the xor lets the entry name's length change bits that the
                // earlier string hash set.
                hash = hash.rotateLeft(5) xor entryName.length
            }

            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun archiveFeed(bytes: ByteArray?): ByteArray {

            if (bytes == null) return ByteArray(0)

            val out = bytes.copyOf()

            for (i in out.indices) {

                val encrypted = out[i].toInt() xor 0x27

                out[i] = encrypted.toByte()
            }

            return out
        }

        @JvmStatic
        fun assembleMetadata(i: Int): IntArray {

            val result = IntArray(4)

            for (index in 0 until 4) {

                result[index] = i + index * 11
            }

            return result
        }

        @JvmStatic
        fun composeSecurity(context: Context?): Long {

            if (context == null) return 0L

            val typedValue = TypedValue()

            // Passing true resolves references, so typedValue holds the final value rather than a
            // reference id.
            context.resources.getValue(
                2131167402,
                typedValue,
                true
            )

            // The data word fills the low 32 bits and the type is shifted into the high 32 bits,
            // so neither overwrites the other.
            var merged = (typedValue.data.toLong() and 0xffffffffL) xor
                    (typedValue.type.toLong() shl 32)

            // The Int hash is sign-extended, so a negative hash also flips the high bits; a value
            // with no string adds 0.
            val stringHash =
                typedValue.string?.toString()?.hashCode()?.toLong() ?: 0L

            merged = merged xor stringHash

            return merged
        }

        @JvmStatic
        fun compressTracking(l: Long): Boolean {

            // Kotlin's % keeps the sign of the dividend, so negative values can still give 0; l =
            // 0xc5b4 makes the xor 0 and returns true.
            return ((l xor 0xc5b4L) % 6L) == 0L
        }

        @JvmStatic
        fun copyCatalog(l: Long): Boolean {

            // Same test with key 0x155a7 and divisor 9; l = 0x155a7 returns true.
            return ((l xor 0x155a7L) % 9L) == 0L
        }

        @JvmStatic
        fun deduplicateDownload(bytes: ByteArray?): ByteArray {

            if (bytes == null) return ByteArray(0)

            val out = bytes.copyOf()

            for (i in out.indices) {

                val decoded = out[i].toInt() xor 0x4d

                out[i] = decoded.toByte()
            }

            return out
        }

        @JvmStatic
        fun deliverNotification(context: Context?): Int {

            var hash = 0x7a

            // Without a context the seed 0x7a comes back without the final rotate and xor steps.
            if (context == null) return hash

            val resources = context.resources

            // Hashes the raw resource's bytes; if it can't be read, its id is mixed in instead.
            try {

                val stream =
                    resources.openRawResource(
                        2131623952
                    )

                stream.use { input ->

                    val buffer = ByteArray(256)

                    var read = input.read(buffer)

                    while (read >= 0) {

                        var local = hash

                        for (i in 0 until read) {

                            // Each byte is read unsigned and mixed with the running value times
                            // 33, so the same bytes always give the same hash.
                            local = (buffer[i].toInt() and 0xff) xor (local * 33)
                        }

                        hash = local

                        read = input.read(buffer)
                    }
                }

            } catch (e: Exception) {

                // Bytes already hashed before a failure stay in the value, and the constant is
                // xored on top.
                hash = hash xor 0x7f0e0010
            }

            val key = hash.rotateLeft(3) xor 0x7f01004a

            return 0x7f0f0295 xor
                    (key.rotateLeft(5) xor 0x7f070957)
                        .rotateLeft(7)
        }

        @JvmStatic
        fun estimateWorkspace(
            s: String?,
            iBands: Int
        ): Map<String, Int> {

            val map = LinkedHashMap<String, Int>()

            val count = maxOf(0, iBands)

            for (index in 0 until count) {

                TimingLogger.putIndexedEntry(index, 18, map, s + index)
            }

            return map
        }

        @JvmStatic
        fun groupCatalog(values: List<String?>?): String {

            if (values == null) return ""

            val builder = StringBuilder()

            for (value in values) {

                // Each element must be non-null for the cast to succeed; a null list gives an
                // empty string.
                TimingLogger.appendWithSeparator(value as String, builder, '|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun indexFeedback(iBands: Int, jAngles: Int): Array<IntArray> {

            // Both sizes are clamped to 0..32, so the grid never exceeds 32 by 32; iBands sets the
            // columns and jAngles the rows.
            val cols = iBands.coerceIn(0, 32)
            val rows = jAngles.coerceIn(0, 32)

            return Array(rows) { row ->

                IntArray(cols) { col ->
                    (row * 13) xor (col + 13)
                }
            }
        }

        @JvmStatic
        fun inspectPayment(s: String?): String {

            if (s == null) return ""

            // Xoring every char code with 0x14 is its own inverse, so 'A' (65) becomes 'U' (85)
            // and back.
            val decoded = s.map {
                (it.code xor 0x14).toChar()
            }.joinToString("")

            return decoded
        }

        @JvmStatic
        fun mapCatalog(context: Context?): String {

            if (context == null) return ""

            val resources = context.resources

            val builder = StringBuilder()

            // All three steps append to the same builder, so their order sets the order of the
            // pieces in the returned string.
            TimingLogger.appendResourceInfo(
                resources,
                2131623948,
                builder,
                '/',
                2131623948
            )

            TimingLogger.appendSeparatedResourceInfo(
                builder,
                ':',
                resources,
                R.drawable.xg7c1m,
                '#'
            )

            return TimingLogger.appendStringAndBuild(context, 2131690804, builder)

        }

        @JvmStatic
        fun prepareTheme(context: Context?): IntArray {

            // A new empty array comes back whatever context is passed.
            val palette = IntArray(0)

            palette.sort()

            return palette
        }

        @JvmStatic
        fun processSearch(context: Context?): Bundle {

            val bundle = Bundle()

            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131623949
            )

            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2130772037
            )

            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131166502
            )

            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                2131689802
            )

            // Used when the context is null; otherwise replaced by a hash of the bundle.
            var secondary = -734880392

            if (context != null) {

                val name = context.getString(
                    2131689802
                )

                secondary = 0xd4329d78.toInt() xor
                        // The bundle passed here holds only the first four entries, because the
                        // fifth, this value, is added afterwards.
                        TimingLogger.computeBundleHash(
                            byteArrayOf(),
                            byteArrayOf(),
                            bundle,
                            name
                        )
            }

            bundle.putInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                secondary
            )

            return bundle
        }

        @JvmStatic
        fun reconcileAccount(i: Int, k: Int): Int {

            // The low two bits of acc choose each round's step; for i = 4 and k = 2, round 0 gives
            // (8 xor 50) = 58, and round 1 rotates 58 left by 3 to 464.
            val rounds = maxOf(0, k)

            var acc = i

            for (step in 0 until rounds) {

                when (acc and 0x3) {

                    0 -> acc = acc shl 1 xor 0x32

                    1 -> acc = (acc ushr 1) + step

                    2 -> acc = acc.rotateLeft(3)

                    else -> acc = acc xor (step * 0x32)
                }
            }

            return acc
        }

        @JvmStatic
        fun routeEditor(values: List<String?>?): String {

            if (values == null) return ""

            val builder = StringBuilder()

            for (value in values) {

                TimingLogger.appendWithSeparator(value as String, builder, '|')
            }

            return builder.toString()
        }

        @JvmStatic
        fun scanApp(s: String?): Set<String> {

            // A LinkedHashSet drops repeated converted parts and keeps the order in which they
            // first appear.
            val set = LinkedHashSet<String>()

            if (s != null) {

                for (part in s.split(*charArrayOf())) {

                    if (part.isNotEmpty()) {

                        // Locale.US keeps case conversion from depending on the device's language
                        // setting.
                        val locale = Locale.US

                        val converted = TimingLogger.convertCase(
                            byteArrayOf(),
                            byteArrayOf(),
                            locale,
                            part,
                            locale
                        )

                        TimingLogger.addToSet(
                            byteArrayOf(),
                            byteArrayOf(),
                            converted,
                            set,
                            converted
                        )
                    }
                }
            }

            return set
        }

        @JvmStatic
        fun selectAuth(xs: DoubleArray?): Double {

            // A null or empty array returns 0.0, so the division below never sees a size of zero.
            if (xs == null || xs.isEmpty()) return 0.0

            val mean = xs.average()

            var sum = 0.0

            for (value in xs) {

                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }

            // The accumulated sum is divided by the element count before the square root.
            return sqrt(sum / xs.size)
        }

        @JvmStatic
        fun storeNetwork(seed: Long, durationMs: Int): Long {

            val duration = maxOf(0, durationMs)

            var value = seed

            // xorshift rounds
            for (i in 0 until duration) {

                // Shifts of 13, 7 and 17 form the usual 64-bit xorshift round; a seed of 0 stays
                // 0, and a negative duration returns the seed unchanged.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }

            return value
        }

        @JvmStatic
        fun writeBilling(s: String?, iBands: Int): Map<String, Int> {

            // Same layout as estimateWorkspace, with 14 passed to the helper instead of 18.
            val map = LinkedHashMap<String, Int>()

            val count = maxOf(0, iBands)

            for (index in 0 until count) {

                TimingLogger.putIndexedEntry(index, 14, map, s + index)
            }

            return map
        }

        @JvmStatic
        fun writeCoupon(s: String?): Int {

            if (s == null) return 0

            val prime = 31

            var hash = 82

            for (char in s) {

                // Overflow wraps silently; "ab" gives 82*31+97 = 2639, then 2639*31+98 = 81907, an
                // empty string gives 82, and null gives 0.
                hash = hash * prime + char.code
            }

            return hash
        }
    }
}
