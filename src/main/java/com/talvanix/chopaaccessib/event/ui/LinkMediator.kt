/*
 * Groups stateless static helpers with a small holder of fixed instance values. The helpers fall
 * into three kinds: context-based routines that read Android resources and fold them into ints,
 * strings or a Bundle; pure transforms over longs, ints, strings and byte arrays, such as xor
 * masks, xorshift rounds and polynomial hashes; and builders that pass their inputs, with a
 * collection to fill, to TimingLogger. No helper reads or writes shared state, so they can be
 * called in any order. Every context-based helper accepts a null context and returns a fixed value
 * or an empty result instead.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * Holds a decoded marker string, a revision number, default ints and a seed holder; all its real
 * work sits in the companion's static helpers.
 */
class LinkMediator {

    private val marker     : String            = StringDecoder.decode(byteArrayOf(0xA0.toByte(), 0x71.toByte(), 0x31.toByte(), 0xCB.toByte(), 0x52.toByte(), 0x96.toByte(), 0xED.toByte(), 0x17.toByte(), 0x38.toByte(), 0xAB.toByte(), 0x29.toByte(), 0x1C.toByte(), 0x45.toByte()), byteArrayOf(0xB6.toByte(), 0x6E.toByte(), 0x96.toByte(), 0x38.toByte(), 0x65.toByte(), 0xC6.toByte(), 0xEF.toByte(), 0x5E.toByte(), 0x59.toByte(), 0xC0.toByte(), 0x6F.toByte(), 0x36.toByte(), 0xE9.toByte()))
    private val revision   : Long              = 62970L
    private val defaultValues: IntArray        = intArrayOf(0x1A, 0x81, 0xFF)

    /**
     * Pairs an int weight with a string label; the single instance is seedValue, built from 0x1A
     * and a decoded label.
     */
    class SeedHolder(val weight: Int, val label: String)

    private val seedValue  : SeedHolder        = SeedHolder(0x1A, StringDecoder.decode(byteArrayOf(0xBB.toByte(), 0x2B.toByte(), 0x86.toByte(), 0x55.toByte(), 0x1E.toByte(), 0xDB.toByte(), 0x9D.toByte(), 0x1A.toByte()), byteArrayOf(0xD8.toByte(), 0x48.toByte(), 0xDF.toByte(), 0x5F.toByte(), 0x5C.toByte(), 0xEC.toByte(), 0x9A.toByte(), 0x6E.toByte())))

    /**
     * Produces the marker, a colon, then the revision in decimal, so the text always ends in
     * ":62970".
     */
    fun describe() = "$marker:$revision"

    companion object {
        @JvmStatic
        fun parseLocation(context: Context?): Int {
            var r0: Int
            if (context != null) {
                val logLevel1 = context.getString(2131691363)
                val d1 = TimingLogger.hashOf(byteArrayOf(0xA4.toByte(), 0x6F.toByte(), 0xF4.toByte(), 0x77.toByte(), 0xA0.toByte(), 0xDA.toByte(), 0x0C.toByte(), 0xEF.toByte(), 0xEF.toByte(), 0xBD.toByte(), 0x55.toByte(), 0xFF.toByte()), byteArrayOf(0x82.toByte(), 0x28.toByte(), 0x96.toByte(), 0x20.toByte(), 0xD1.toByte(), 0xD1.toByte(), 0x43.toByte(), 0xA2.toByte(), 0xBB.toByte(), 0xAA.toByte(), 0x10.toByte(), 0xAC.toByte()), logLevel1, 1427667413)
                r0 = logLevel1.hashCode() xor ((d1))
            } else {
                r0 = -508135541
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException if the id is missing
                // from the package, so this call needs that resource to exist.
                val name2 = context.resources.getResourceEntryName(2131167011)
                r0 = r0.rotateLeft(0x5) xor name2.length
            }
            return r0.rotateLeft(0x3)
        }

        @JvmStatic
        fun parseCollection(context: Context?): Bundle {
            // Four int entries go in first, and only then is the bundle passed to mixBundle.
            // Reordering these steps would change what mixBundle sees.
            val bundle2 = Bundle()
            bundle2.putInt(StringDecoder.decode(byteArrayOf(0x8C.toByte(), 0x0B.toByte(), 0x29.toByte(), 0xBB.toByte(), 0x1D.toByte(), 0x5C.toByte(), 0x22.toByte(), 0x98.toByte(), 0xBC.toByte(), 0xB4.toByte(), 0x67.toByte(), 0x99.toByte(), 0xBF.toByte(), 0xD1.toByte()), byteArrayOf(0xA6.toByte(), 0x46.toByte(), 0x7B.toByte(), 0xC2.toByte(), 0x4E.toByte(), 0x30.toByte(), 0x73.toByte(), 0x97.toByte(), 0xED.toByte(), 0xAE.toByte(), 0x15.toByte(), 0x86.toByte(), 0x8C.toByte(), 0xE0.toByte())), 2131623954)
            bundle2.putInt(StringDecoder.decode(byteArrayOf(0xFB.toByte(), 0xD1.toByte(), 0xD7.toByte(), 0xC4.toByte(), 0xA1.toByte(), 0xDE.toByte(), 0xE5.toByte(), 0x8E.toByte(), 0x58.toByte(), 0xAF.toByte(), 0x93.toByte(), 0xE2.toByte(), 0xBB.toByte(), 0xD0.toByte()), byteArrayOf(0x80.toByte(), 0x90.toByte(), 0x9F.toByte(), 0xB1.toByte(), 0xFB.toByte(), 0xFB.toByte(), 0x94.toByte(), 0xCB.toByte(), 0x3F.toByte(), 0xC1.toByte(), 0x6C.toByte(), 0x96.toByte(), 0xA3.toByte(), 0xDA.toByte())), 2130772042)
            bundle2.putInt(StringDecoder.decode(byteArrayOf(0x20.toByte(), 0x7D.toByte(), 0x76.toByte(), 0x7A.toByte(), 0x2F.toByte(), 0x22.toByte(), 0x26.toByte(), 0x2E.toByte(), 0x78.toByte(), 0x7E.toByte(), 0x40.toByte(), 0x6D.toByte(), 0xBF.toByte(), 0x19.toByte()), byteArrayOf(0xB6.toByte(), 0xF5.toByte(), 0xFE.toByte(), 0xCD.toByte(), 0xF7.toByte(), 0x84.toByte(), 0x88.toByte(), 0xA8.toByte(), 0xA0.toByte(), 0xB1.toByte(), 0x00.toByte(), 0x0E.toByte(), 0x80.toByte(), 0x96.toByte())), 2131167132)
            bundle2.putInt(StringDecoder.decode(byteArrayOf(0xF6.toByte(), 0xBF.toByte(), 0xA4.toByte(), 0xAF.toByte(), 0x1F.toByte(), 0xA4.toByte(), 0x7B.toByte(), 0x92.toByte(), 0x3C.toByte(), 0xD5.toByte(), 0x63.toByte(), 0xD3.toByte(), 0xB7.toByte(), 0xEE.toByte()), byteArrayOf(0xA3.toByte(), 0xE0.toByte(), 0xD0.toByte(), 0xC9.toByte(), 0x2A.toByte(), 0xEB.toByte(), 0x7E.toByte(), 0x90.toByte(), 0x6E.toByte(), 0xE5.toByte(), 0x81.toByte(), 0xC5.toByte(), 0xB2.toByte(), 0x99.toByte())), 2131691498)
            val string2 = context?.getString(2131691498)
            // The mix starts from a fixed 32-bit constant; with a null context string2 is null and
            // this constant is stored unchanged under the fifth key.
            var n3 = (0xD43FE211L.toInt())
            if (string2 != null) {
                n3 = n3 xor TimingLogger.mixBundle(byteArrayOf(0xBA.toByte(), 0x07.toByte(), 0x48.toByte(), 0xE9.toByte(), 0x3F.toByte(), 0x0E.toByte(), 0x8F.toByte(), 0x7A.toByte(), 0xDA.toByte(), 0xCA.toByte(), 0x2D.toByte(), 0xC2.toByte()), byteArrayOf(0xBC.toByte(), 0x77.toByte(), 0x14.toByte(), 0x2F.toByte(), 0xA3.toByte(), 0xB7.toByte(), 0x1E.toByte(), 0x13.toByte(), 0x99.toByte(), 0xDF.toByte(), 0xFA.toByte(), 0xA4.toByte(), 0x78.toByte(), 0x6D.toByte()), bundle2, string2)
            }
            bundle2.putInt(StringDecoder.decode(byteArrayOf(0xF6.toByte(), 0xEB.toByte(), 0x9D.toByte(), 0xC4.toByte(), 0x47.toByte(), 0xF0.toByte(), 0x9A.toByte(), 0xF8.toByte(), 0xA8.toByte(), 0xBB.toByte(), 0xDB.toByte(), 0xCC.toByte(), 0x1E.toByte(), 0xCC.toByte()), byteArrayOf(0xD7.toByte(), 0xFF.toByte(), 0xCB.toByte(), 0xBE.toByte(), 0xFE.toByte(), 0xE2.toByte(), 0xBF.toByte(), 0x82.toByte(), 0x95.toByte(), 0x8F.toByte(), 0x64.toByte(), 0x62.toByte(), 0x6A.toByte(), 0xE3.toByte())), n3)
            return bundle2
        }

        @JvmStatic
        fun uploadCoupon(context: Context?): String {
            // A null context yields the empty string. Otherwise appendResource, then
            // appendQualified fill one StringBuilder in sequence, and finishName turns it into the
            // result.
            if (context == null) return ""
            val resources1 = context.resources
            val sb3 = StringBuilder()
            TimingLogger.appendResource(resources1, 2131623949, sb3, '/', 2131623949)
            TimingLogger.appendQualified(sb3, ':', resources1, 2131166119, '#')
            val qualifier4 = TimingLogger.finishName(context, 2131690079, sb3)
            return qualifier4
        }

        @JvmStatic
        fun resolveQueue(context: Context?): String {
            if (context == null) return ""
            val resources5 = context.resources
            // The package, type and entry names of a single id are passed in the order of the
            // package:type/entry form. Each lookup throws Resources.NotFoundException for an
            // unknown id.
            val d5a = resources5.getResourcePackageName(2131428698)
            val d5b = resources5.getResourceTypeName(2131428698)
            val d5c = resources5.getResourceEntryName(2131428698)
            val qualifier5 = TimingLogger.joinResource(d5a, ':', d5b, '/', d5c)
            return qualifier5
        }

        @JvmStatic
        fun uploadReader(context: Context?): IntArray {
            // The context is ignored; a fresh array is built and sorted ascending in place on
            // every call, so callers can mutate the returned array without affecting later calls.
            val cfgKeys = intArrayOf(2131623952, 2130772045, R.drawable.xg7c1m, R.string.gjua, 2131428783)
            cfgKeys.sort()
            return cfgKeys
        }

        @JvmStatic
        fun compareInbox(value: Long): Boolean {
            // 0x1979 is odd, so the xor flips the low bit and the result is true exactly when
            // value is odd. For example, 1 xor 0x1979 = 0x1978, which is even, so the result is
            // true.
            return ((value xor 0x1979L).mod(2L) == 0L)
        }

        @JvmStatic
        fun estimateProduct(data: String?): String {
            // The loop appends in reverse and reverse() undoes that, so the output keeps the input
            // order with each char xored by 1. For example, "a" (0x61) becomes "`" (0x60).
            if (data == null) return ""
            val sb4 = StringBuilder(data.length)
            for (k4 in data.indices.reversed()) sb4.append((data[k4].code xor 0x01).toChar())
            val qualifier4 = sb4.reverse().toString()
            return qualifier4
        }

        @JvmStatic
        fun scanMetadata(value: Long): Boolean {
            // Long.mod returns a non-negative remainder, so negative inputs are handled too. For
            // example, value 0x134B0 xors to 0, giving true, while value 0 gives 78992 mod 5 = 2,
            // giving false.
            return ((value xor 0x134B0L).mod(5L) == 0L)
        }

        @JvmStatic
        fun processToken(prefix: String?, weight: Int): Map<String, Int> {
            val d7 = LinkedHashMap<String, Int>()
            // A weight of zero or below yields an empty map. Each index i is passed to putEntry
            // with 18 and the key "$prefix$i"; a null prefix yields keys like "null0". The
            // LinkedHashMap keeps insertion order.
            val safeLimit7 = max(0, weight)
            if (safeLimit7 > 0) for (i7 in 0 until safeLimit7) TimingLogger.putEntry(i7, 18, d7, "$prefix$i7")
            return d7
        }

        @JvmStatic
        fun partitionContent(value: ByteArray?): ByteArray {
            if (value == null) return byteArrayOf()
            // Works on a copy, so the caller's array is untouched. Xoring with 0x7E twice restores
            // the input; for example, 0x41 becomes 0x3F.
            val copyOf8 = value.copyOf()
            if (copyOf8.isNotEmpty()) for (i8 in copyOf8.indices) copyOf8[i8] = (copyOf8[i8] xor 0x7E.toByte())
            return copyOf8
        }

        @JvmStatic
        fun validateDevice(prefix: String?, weight: Int): Map<String, Int> {
            val d9 = LinkedHashMap<String, Int>()
            // Same shape as processToken but passes 12 instead of 18 to putEntry; a weight of zero
            // or below gives an empty map.
            val safeLimit9 = max(0, weight)
            if (safeLimit9 > 0) for (i9 in 0 until safeLimit9) TimingLogger.putEntry(i9, 12, d9, "$prefix$i9")
            return d9
        }

        // Runs the given number of xorshift steps
        @JvmStatic
        fun replicateInvoice(value: Long, steps: Int): Long {
            // The shift triple is 13, 7, 17 on 64 bits. Non-positive steps return value unchanged,
            // and a value of 0 stays 0 for any step count.
            var xorVal11 = value
            val safeLimit11 = max(0, steps)
            if (safeLimit11 > 0) for (i11 in 0 until safeLimit11) {
                xorVal11 = xorVal11 xor (xorVal11 shl 0x0D); xorVal11 = xorVal11 xor (xorVal11 ushr 0x07); xorVal11 = xorVal11 xor (xorVal11 shl 0x11)
            }
            return xorVal11
        }

        @JvmStatic
        fun deduplicateToken(content: List<String>?): String {
            // A null list gives "". Each element, in list order, is handed with the builder and
            // '|' to appendSeparated, which decides the layout.
            if (content == null) return ""
            val text5 = buildString {
                for (s5 in content) { TimingLogger.appendSeparated(s5, this, '|') }
            }
            return text5
        }

        @JvmStatic
        fun aggregateFile(widthHeightLimit: Int, itemLimit: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Rows come from itemLimit and columns from
            // widthHeightLimit, and the IntArray(0) placeholders are replaced in the loop. Each
            // cell is (i*43) xor (j+43). For example, i=1, j=0 gives 43 xor 43 = 0, and i=0, j=1
            // gives 44.
            val clippedDim0 = max(0, min(32, widthHeightLimit)); val clippedDim1_0 = max(0, min(32, itemLimit)); val result0 = Array(clippedDim1_0) { IntArray(0) }
            for (i0 in 0 until clippedDim1_0) { val row0 = IntArray(clippedDim0); for (j0 in 0 until clippedDim0) row0[j0] = (i0 * 0x2B) xor (j0 + 0x2B); result0[i0] = row0 }
            return result0
        }

        /**
         * Four values spaced by 6 from offset; for example, offset 1 gives [1, 7, 13, 19].
         * Overflow wraps as plain Int arithmetic.
         */
        @JvmStatic
        fun publishAutomation(offset: Int): IntArray = IntArray(4) { idx -> idx * 0x06 + offset }
        @JvmStatic
        fun resolveShare(value: Int, steps: Int): Int {
            // Negative steps count as zero. Tracing value 0 with steps 2: step 0 has low bits 0,
            // giving (0 shl 1) xor 0xE7 = 231. 231 has low bits 3, so step 1 gives 231 xor (1*231)
            // = 0.
            var stageVal9 = value; val safeLimit9 = max(0, steps)
            // The step applied depends on the low two bits of the running value
            if (safeLimit9 > 0) for (i9 in 0 until safeLimit9) stageVal9 = when (stageVal9 and 0x3) { 0 -> (stageVal9 shl 0x1) xor 0xE7; 1 -> (stageVal9 ushr 0x1) + i9; 2 -> stageVal9.rotateLeft(0x3); else -> stageVal9 xor (i9 * 0xE7) }
            return stageVal9
        }
        @JvmStatic
        fun deliverTracking(value: String?): Int {
            // Polynomial hash with seed 36 and multiplier 31, wrapping on overflow. A null input
            // gives 0 and "" gives 36; for example, "A" gives 36*31+65 = 1181.
            if (value == null) return 0; var stageVal2 = 0x24; for (k2 in value.indices) { val ch7 = value[k2]; val acc2 = (stageVal2 * 0x1F) + ch7.code; stageVal2 = acc2 }
            return stageVal2
        }
        @JvmStatic
        fun replicateUser(data: String?): String {
            // As in estimateProduct, the reversed append and reverse() cancel, so order is kept
            // and each char is xored with 0x0A. For example, 'a' (0x61) becomes 'k' (0x6B).
            if (data == null) return ""
            val sb8 = StringBuilder(data.length)
            for (k8 in data.indices.reversed()) sb8.append((data[k8].code xor 0x0A).toChar())
            val qualifier8 = sb8.reverse().toString()
            return qualifier8
        }

        @JvmStatic
        fun copyFile(text: String?): Set<String> {
            val tokens = LinkedHashSet<String>()
            // Splitting on a single space leaves empty pieces between repeated spaces; these are
            // skipped. A null text returns an empty set.
            text?.split(' ')?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val token = TimingLogger.transform(byteArrayOf(0xBF.toByte(), 0xBE.toByte(), 0x12.toByte(), 0x0E.toByte(), 0x7B.toByte(), 0xFA.toByte(), 0x7E.toByte(), 0x4E.toByte(), 0x63.toByte(), 0x7F.toByte(), 0x67.toByte(), 0x9B.toByte(), 0x38.toByte(), 0x15.toByte(), 0x0F.toByte()), byteArrayOf(0xA5.toByte(), 0x91.toByte(), 0x93.toByte(), 0xA5.toByte(), 0xB0.toByte(), 0x85.toByte(), 0xD9.toByte(), 0x25.toByte(), 0x62.toByte(), 0x59.toByte(), 0x6F.toByte(), 0xC9.toByte(), 0x54.toByte(), 0x81.toByte(), 0xE2.toByte()), locale, it, locale)
                    // The set is a LinkedHashSet, so whatever addTo inserts keeps first-insertion
                    // order and repeated tokens appear only once.
                    TimingLogger.addTo(byteArrayOf(0x64.toByte(), 0xB2.toByte(), 0xD9.toByte(), 0xD5.toByte(), 0x77.toByte(), 0x00.toByte(), 0xFA.toByte(), 0x3C.toByte(), 0x1D.toByte(), 0x49.toByte(), 0x7D.toByte(), 0xFC.toByte(), 0x71.toByte(), 0x18.toByte(), 0xF8.toByte()), byteArrayOf(0xEE.toByte(), 0xCD.toByte(), 0xAF.toByte(), 0xA5.toByte(), 0xA6.toByte(), 0xD5.toByte(), 0x98.toByte(), 0x57.toByte(), 0x51.toByte(), 0x18.toByte(), 0x2F.toByte(), 0xB3.toByte(), 0x28.toByte(), 0x9C.toByte(), 0x98.toByte()), token, tokens, token)
                }
            }
            return tokens
        }
        @JvmStatic
        fun connectBackup(offset: Int): IntArray = IntArray(4) { idx -> idx * 0x0A + offset }
        // Runs the given number of xorshift steps
        @JvmStatic
        fun observeShipment(value: Long, steps: Int): Long {
            // Uses the same 13, 7, 17 shifts as replicateInvoice, so both return identical results
            // for identical inputs.
            var xorVal2 = value; val safeLimit2 = max(0, steps)
            if (safeLimit2 > 0) for (i2 in 0 until safeLimit2) { xorVal2 = xorVal2 xor (xorVal2 shl 0x0D); xorVal2 = xorVal2 xor (xorVal2 ushr 0x07); xorVal2 = xorVal2 xor (xorVal2 shl 0x11) }
            return xorVal2
        }
        @JvmStatic
        fun encodeChannel(content: List<String>?): String {
            // A null list gives "". Otherwise the elements are passed in order to appendSeparated
            // with '|', the same way as in deduplicateToken.
            if (content == null) return ""
            val text6 = buildString {
                for (s6 in content) { TimingLogger.appendSeparated(s6, this, '|') }
            }
            return text6
        }
        @JvmStatic
        fun downloadRequest(content: String?): Set<String> {
            val tokens1 = LinkedHashSet<String>()
            // Follows the same flow as copyFile: split on ' ', skip empty pieces, transform with
            // Locale.US, then hand the token to addTo with the insertion-ordered set.
            content?.split(' ')?.forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val token = TimingLogger.transform(byteArrayOf(0x10.toByte(), 0x10.toByte(), 0xBC.toByte(), 0x09.toByte(), 0xCD.toByte(), 0xC7.toByte(), 0x90.toByte(), 0xD0.toByte(), 0x39.toByte(), 0xCE.toByte(), 0x45.toByte(), 0xEE.toByte(), 0x6A.toByte(), 0x5F.toByte(), 0xCD.toByte()), byteArrayOf(0x9D.toByte(), 0xE3.toByte(), 0xED.toByte(), 0xC7.toByte(), 0xB3.toByte(), 0xA4.toByte(), 0xEF.toByte(), 0xF6.toByte(), 0xAF.toByte(), 0xBA.toByte(), 0x7F.toByte(), 0xED.toByte(), 0xD1.toByte(), 0x9A.toByte(), 0xC9.toByte()), locale, it, locale)
                    TimingLogger.addTo(byteArrayOf(0xAE.toByte(), 0x98.toByte(), 0xC2.toByte(), 0xEE.toByte(), 0xF2.toByte(), 0x35.toByte(), 0x3A.toByte(), 0x16.toByte(), 0x71.toByte(), 0xF6.toByte(), 0x86.toByte(), 0xEB.toByte(), 0x6E.toByte(), 0xB9.toByte(), 0x60.toByte()), byteArrayOf(0xBB.toByte(), 0xFA.toByte(), 0xBD.toByte(), 0xB4.toByte(), 0xDE.toByte(), 0x8D.toByte(), 0xB1.toByte(), 0x9E.toByte(), 0x84.toByte(), 0xB4.toByte(), 0x01.toByte(), 0x8D.toByte(), 0x12.toByte(), 0x75.toByte(), 0x85.toByte()), token, tokens1, token)
                }
            }
            return tokens1
        }
        @JvmStatic
        fun bindAutomation(value: ByteArray?): ByteArray {
            if (value == null) return byteArrayOf()
            // Returns a copy with each byte xored by 0x14, leaving the input untouched. For
            // example, 0x41 becomes 0x55, and applying it twice restores the original.
            val copyOf6 = value.copyOf()
            if (copyOf6.isNotEmpty()) for (i6 in copyOf6.indices) copyOf6[i6] = (copyOf6[i6] xor 0x14.toByte())
            return copyOf6
        }
        @JvmStatic
        fun bindSearch(samples: DoubleArray?): Double {
            // A null or empty array returns 0.0 before the division below, which would otherwise
            // divide by zero.
            if (samples == null || samples.isEmpty()) return 0.0
            // The running total is produced by TimingLogger.accumulate from each sample and the
            // mean. The total is then divided by the sample count, not count minus one, and
            // square-rooted.
            val mean4 = samples.average(); val sumOfSquares4 = samples.fold(0.0) { acc, s4 -> TimingLogger.accumulate(s4, mean4, acc) }
            return sqrt(sumOfSquares4 / samples.size)
        }
        @JvmStatic
        fun catalogVoucher(context: Context?): Int {
            // A null context skips both the resource read and the final mix and returns the seed
            // 166 as is.
            var hash3 = 166
            if (context != null) {
                val resources3 = context.resources
                // Hash the raw resource bytes; if it can't be read, its id is mixed in instead
                try {
                    // use closes the stream even when reading throws. An exception part-way
                    // through keeps the partial hash, which the catch block then xors.
                    resources3.openRawResource(2131623954).use { stream3 ->
                        val buffer3 = ByteArray(256)
                        while (true) {
                            val read3 = stream3.read(buffer3)
                            if (read3 < 0) break
                            // Masking with 0xFF keeps bytes 0x80..0xFF positive; without it, sign
                            // extension would flip the high bits of the hash.
                            for (k3 in 0 until read3) hash3 = (buffer3[k3].toInt() and 0xFF) xor (hash3 * 33)
                        }
                    }
                } catch (e: Exception) {
                    hash3 = hash3 xor 0x7F0E0012
                }
                // Every context-based path, including the failure path, goes through this fixed
                // chain of rotations by 3, 5 and 7 interleaved with xors by constants.
                hash3 = 0x7F0F0183 xor (((hash3.rotateLeft(3) xor 0x7F010045).rotateLeft(5)) xor 0x7F07095B).rotateLeft(7)
            }
            return hash3
        }
    }
}
