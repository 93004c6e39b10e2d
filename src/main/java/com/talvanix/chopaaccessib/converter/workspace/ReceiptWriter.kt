/*
 * Collects stateless static helpers that each transform their argument on their own: byte arrays
 * are XOR-masked, integers and longs are mixed over a number of rounds, strings are hashed or
 * re-encoded, and Android resources are read into packed numbers, strings or a Bundle. No helper
 * calls another, so call order does not matter. Several helpers loop over their input and pass
 * each item, together with the accumulator they own (a StringBuilder, map, set or running total),
 * to TimingLogger, then return that accumulator. The instance side only joins its marker and
 * revision with a colon.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReceiptWriter {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 51731L
    private val defaultValues: IntArray = intArrayOf(0x37, 0x91, 0x21)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String {
        return "$marker:$revision"
    }

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        @JvmStatic
        fun allocateReceipt(s: String?): Int {
            // Null gives 0; otherwise a polynomial hash seeded with 0x3b, so "A" gives 59*31+65 =
            // 1894, and long strings overflow Int silently.
            return if (s == null) 0 else s.fold(0x3b) { acc, c -> acc * 31 + c.code }
        }

        @JvmStatic
        fun assembleCollection(bs: ByteArray?): ByteArray {
            // Null gives an empty array; every byte is XORed with 0x10, so applying this twice
            // restores the input.
            return if (bs == null) ByteArray(0) else bs.map { it xor 0x10.toByte() }.toByteArray()
        }

        @JvmStatic
        fun bindShortcut(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid; cell [y][x]
            // holds (x+24) xor (y*24), e.g. [1][0] = 24 xor 24 = 0.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { y ->
                IntArray(w) { x ->
                    (x + 24) xor (y * 24)
                }
            }
        }

        @JvmStatic
        fun checkMessage(i: Int, rounds: Int): Int = run {
            var value = i
            // Negative rounds count as zero and return i unchanged; each round picks its branch
            // from the low two bits of the current value, e.g. i=1 with one round gives (1 ushr 1)
            // + 0 = 0.
            repeat(rounds.coerceAtLeast(0)) { j ->
                value = when (value and 3) {
                    0 -> ((value shl 1) xor (0x5a.toInt()))
                    1 -> (value ushr 1) + j
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (j * 90)
                }
            }
            value
        }

        @JvmStatic
        fun compareReport(s: String?): String {
            if (s == null) return ""
            val out = StringBuilder(s.length)
            // Walking backwards and then reversing leaves the characters in input order, each
            // XORed with 0x1e.
            for (idx in s.length - 1 downTo 0) {
                out.append((s[idx].code xor 0x1e).toChar())
            }
            return out.reverse().toString()
        }

        /**
         * True when l xor 0x4481 is a multiple of 3; remainder 0 has no sign, so negative inputs
         * are judged the same way, e.g. l=0 gives 17537 % 3 = 2, false.
         */
        @JvmStatic
        fun compressSecurity(l: Long): Boolean = ((l xor 0x4481L) % 3L) == 0L

        @JvmStatic
        fun enqueueDownload(context: Context?): Long {
            if (context == null) return 0L
            val out = TypedValue()
            // resolveRefs is true, so references are followed to the final value before packing.
            context.resources.getValue(2131166502, out, true)
            // Pack the value type into the high word and the raw data into the low word.
            val packed = (out.type.toLong() shl 32) xor (out.data.toLong() and 0xFFFFFFFFL)
            val string = out.string
            // The Int hash is sign-extended, so a negative hash also flips bits in the type word.
            return if (string != null) packed xor string.toString().hashCode().toLong() else packed
        }

        @JvmStatic
        fun enqueueLocation(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            // Items are joined with '|'; a null item throws NullPointerException and the partly
            // built string is discarded.
            for (item in list) {
                TimingLogger.appendWithSeparator(
                    item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    builder,
                    '|'
                )
            }
            return builder.toString()
        }

        @JvmStatic
        fun inspectLibrary(context: Context?): IntArray {
            val base = intArrayOf()
            base.sort()
            return base
        }

        @JvmStatic
        fun processInventory(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceEntry(resources, 2131623946, builder, '/', 2131623946)
            TimingLogger.appendResourceValue(builder, ':', resources, 2131166504, '#')
            return TimingLogger.finishWithString(context, R.string.xg_55l, builder)
        }

        /**
         * Same masking as assembleCollection but with 0x77.
         */
        @JvmStatic
        fun readNetwork(bs: ByteArray?): ByteArray = bs?.map { it xor 0x77.toByte() }?.toByteArray() ?: ByteArray(0)

        /**
         * Four values stepping by 6, e.g. i=10 gives [10, 16, 22, 28].
         */
        @JvmStatic
        fun readUpload(i: Int): IntArray = IntArray(4) { index -> i + (index * 6) }

        @JvmStatic
        fun refreshMessage(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166955)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg2qyl)

            // This default equals 0xd3f6ade0 as an Int, the same result the XOR below gives when
            // the hash is zero.
            var value = -738808352
            if (context != null) {
                val string = context.getString(R.string.xg2qyl)
                value = 0xd3f6ade0.toInt() xor TimingLogger.hashBundleEntry(byteArrayOf(), byteArrayOf(), bundle, string)
            }

            // Put last, so the hash above saw only the four resource entries.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun routeVideo(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Zero or negative i gives an empty map; keys are s followed by j, so a null s yields
            // keys starting with "null".
            for (j in 0 until i.coerceAtLeast(0)) {
                TimingLogger.putScaled(j, 7, map, s + j)
            }
            return map
        }

        // Xorshift rounds over the seed.
        @JvmStatic
        fun serializeVideo(l: Long, i: Int): Long = run {
            var seed = l
            // Negative counts return l unchanged, and a seed of 0 stays 0 for every count.
            repeat(i.coerceAtLeast(0)) {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
            }
            seed
        }

        @JvmStatic
        fun syncPayment(s: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and holds each key once.
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (raw in s.split(*charArrayOf())) {
                    if (raw.isNotEmpty()) {
                        val locale = Locale.US
                        val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, raw, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), key, set, key)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun writeExport(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before the division by size.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var total = 0.0
            for (item in ds) {
                total = TimingLogger.addSquaredDeviation(item, mean, total)
            }
            // Divides the accumulated total by the count, not count minus one, before taking the
            // square root.
            return sqrt(total / ds.size)
        }
    }
}
