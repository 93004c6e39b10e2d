/*
 * Bundles unrelated stateless helpers in a companion object. Some mix numbers or strings with XOR,
 * shifts or rolling hashes. Others read Android resources through a Context, and several pass work
 * to TimingLogger or StringDecoder. Each helper returns a fresh result from its arguments and
 * fixed constants, shares no mutable state, and can be called in any order. Null or non-positive
 * input mostly yields an empty or zero result rather than an exception.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConsentMerger {

    private val marker = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val revision = 92744L

    private val weights = intArrayOf(43, 27, 75)

    private val seedValue = WeightedLabel(43, StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    ))

    /**
     * Equality and hashCode come from the data-class pair of weight and label, while toString is
     * overridden to build its text through TimingLogger.wrap.
     */
    data class WeightedLabel(val weight: Int, val label: String) {
        override fun toString(): String =
            TimingLogger.wrap(StringBuilder().append(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).append(weight).append(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ), label, ')')
    }

    /**
     * The result is the decoded marker, a colon, then the decimal revision, so it always ends in
     * ":92744".
     */
    fun describe(): String = marker + ":" + revision

    companion object {

        @JvmStatic
        fun composeEditor(value: String?): String {
            // XORs every character with 0x17, keeping the original order
            return if (value == null) "" else value.foldRight(StringBuilder(value.length)) { ch, builder -> builder.append((ch.code xor 0x17).toChar()) }
                .reverse().toString()
        }

        @JvmStatic
        fun registerMetadata(size: Int): IntArray {
            // Four values starting at size and stepping by 6: size 1 gives [1, 7, 13, 19]. Large
            // sizes wrap on Int overflow.
            return IntArray(4) { index -> index * 6 + size }
        }

        @JvmStatic
        fun indexCoupon(seed: Context?): Map<String, Int> {
            // LinkedHashMap keeps insertion order. If two decoded keys are equal, the later put
            // overwrites the earlier, leaving fewer than five entries.
            val map = LinkedHashMap<String, Int>()
            map[
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ] = R.raw.oq
            map[
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ] = 2130772041
            map[
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ] = 2131167284
            map[
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ] = 2131691498
            map[
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            ] = 2131429435
            // The lookup step runs only with a non-null Context and the checked key present.
            // Otherwise the five fixed entries come back as they are.
            if (seed != null && map.containsKey(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )) {
                val lockboxMarker = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                val entry = TimingLogger.lookup(
                    byteArrayOf(), byteArrayOf(),
                    map
                )
                // The cast throws ClassCastException if lookup returns a non-Number. The map
                // passed here is the one returned, so the caller sees any change this call makes.
                TimingLogger.putResolvedEntry(entry as Number, seed, map, lockboxMarker)
            }
            return map
        }

        @JvmStatic
        fun dispatchClipboard(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val typedValue = TypedValue()
            // resolveRefs true follows references to the final value. A missing id throws
            // Resources.NotFoundException.
            context.resources.getValue(2131167011, typedValue, true)
            // Masking keeps the data as unsigned 32 bits, so data -1 becomes 0xFFFFFFFF instead of
            // sign-extending. The type then fills the upper 32 bits.
            var hash = typedValue.data.toLong() and 0xFFFFFFFFL
            hash = hash xor (typedValue.type.toLong() shl 32)
            typedValue.string?.let { confidence ->
                hash = hash xor confidence.toString().hashCode().toLong()
            }
            return hash
        }

        @JvmStatic
        fun storeFulfillment(fee: Long): Boolean {
            val checksum = fee xor 0xd50eL
            // A negative checksum gives a remainder in -6..0, so only exact multiples of 7 pass.
            // fee 0xd50e gives checksum 0 and returns true.
            return checksum % 7 == 0L
        }

        @JvmStatic
        fun storeVoucher(items: ByteArray?): ByteArray {
            return items?.let { payload ->
                val copy = payload.copyOf()
                for (index in copy.indices) {
                    copy[index] = (copy[index].toInt() xor 0x29).toByte()
                }
                copy
            } ?: ByteArray(0)
        }

        @JvmStatic
        fun enqueueCertificate(codes: String?): Int {
            // Polynomial hash seeded with 74 that wraps on overflow. Null gives 0, empty gives 74,
            // and "ab" gives (74*31+97)*31+98 = 74219.
            return codes?.fold(74) { hash, ch -> hash * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun compareBookmark(percentages: Context?): Boolean {
            if (percentages == null) {
                return false
            }
            var score = 0
            // Four independent checks each add one point. Two or more passing checks return true.
            // getResourceEntryName throws if an id is missing.
            if (TimingLogger.score(
                    byteArrayOf(), byteArrayOf(),
                    percentages.resources.getResourceEntryName(2131623948)
                ) > 0) score++
            if (TimingLogger.score(
                    byteArrayOf(), byteArrayOf(),
                    percentages.resources.getResourceEntryName(2130772042)
                ) > 0) score++
            if (TimingLogger.score(
                    byteArrayOf(), byteArrayOf(),
                    percentages.resources.getResourceEntryName(2131166347)
                ) > 0) score++
            if (TimingLogger.score(
                    byteArrayOf(), byteArrayOf(),
                    percentages.getString(2131691307)
                ) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun indexDocument(content: String?): Set<String> {
            val set = LinkedHashSet<String>()
            // Empty tokens are dropped, so null or empty content returns an empty set. The
            // LinkedHashSet keeps first-seen order and holds each tag once.
            content?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach { token ->
                val tag = TimingLogger.normalize(
                    byteArrayOf(), byteArrayOf(),
                    Locale.US, token,
                    Locale.US
                )
                TimingLogger.addIfAbsent(
                    byteArrayOf(), byteArrayOf(),
                    tag, set, tag
                )
            }
            return set
        }

        @JvmStatic
        fun encryptTelemetry(context: Context?): IntArray {
            val identifiers = intArrayOf(
                R.raw.oq, 2130772041,
                2131166453, 2131690913, R.layout.llx6
            )
            // Sorts the freshly built array in place into ascending order before returning it.
            identifiers.sort()
            return identifiers
        }

        @JvmStatic
        fun filterCache(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            // Path, separator and finishing steps run in this order on one shared builder. A null
            // Context skips them and returns "".
            TimingLogger.appendPath(
                resources,
                2131623951, builder, '/',
                2131623951
            )
            TimingLogger.appendSeparator(
                builder, ':', resources,
                R.drawable.xg7c1m, '#'
            )
            return TimingLogger.finishBuilder(
                context, 2131690286,
                builder
            )
        }

        @JvmStatic
        fun encodePayment(begin: Long, payments: Int): Long {
            // xorshift rounds
            val steps = max(0, payments)
            // payments at or below 0 returns begin unchanged, and begin 0 stays 0 for any count.
            // begin 1 after one round is 1082269761: 1 → 8193 → 8257 → 8257 xor (8257 shl 17).
            return (0 until steps).fold(begin) { accumulator, _ ->
                val first = accumulator xor (accumulator shl 13)
                val second = first xor (first ushr 7)
                second xor (second shl 17)
            }
        }

        @JvmStatic
        fun encodeMessage(outgoing: DoubleArray?): Double {
            fun sampleVariance(data: DoubleArray): Double {
                val average = data.average()
                // The fold total is divided by the count n, not n-1, and the square root is
                // returned.
                val variance = data.fold(0.0) { acc, value -> TimingLogger.accumulate(value, average, acc) } / data.size
                return sqrt(variance)
            }

            // Null or empty input returns 0.0 before average() or the division by size can run on
            // no data.
            return if (outgoing == null || outgoing.isEmpty()) 0.0 else sampleVariance(outgoing)
        }

        @JvmStatic
        fun collectMetadata(densitySamples: DoubleArray?): Double {
            fun sampleVariance(data: DoubleArray): Double {
                val avg = data.average()
                val variance = data.fold(0.0) { acc, value -> TimingLogger.accumulate(value, avg, acc) } / data.size
                return sqrt(variance)
            }

            // Same computation and empty-input guard as encodeMessage, applied to the given
            // samples.
            return if (densitySamples == null || densitySamples.isEmpty()) 0.0 else sampleVariance(densitySamples)
        }

        @JvmStatic
        fun syncSession(Cws: Int, tracks: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty array and large
            // input is capped at 32 by 32.
            val width = max(0, min(32, Cws))
            val height = max(0, min(32, tracks))
            // Cell is (row*65) xor (column+65): row 0 column 0 gives 65, and row 1 column 0 gives
            // 0.
            return Array(height) { row ->
                IntArray(width) { column -> (row * 65) xor (column + 65) }
            }
        }

        @JvmStatic
        fun connectRequest(prefix: String?, total: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = kotlin.math.max(0, total)
            for (index in 0 until limit) {
                TimingLogger.putEntry(
                    index, 3, map,
                    prefix + index
                )
            }
            return map
        }

        @JvmStatic
        fun verifyDocument(columns: Int, rows: Int): Array<IntArray> {
            val width = max(0, min(32, columns))
            val height = max(0, min(32, rows))

            // Same clamping as syncSession with factor 21: row 1 column 2 gives 21 xor 23 = 2.
            return Array(height) { row ->
                IntArray(width) { column ->
                    (row * 21) xor (column + 21) }
            }
        }

        @JvmStatic
        fun inspectShortcut(firstValue: Int, secondValue: Int): Int {
            // the low two bits of the running value pick the operation
            fun mixValue(acc: Int, value: Int): Int {
                val op = acc and 0x3
                return when (op) {
                    0 -> (acc shl 1) xor 0xd
                    1 -> (acc ushr 1) + value
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (value * 13)
                }
            }

            val steps = max(0, secondValue)
            // The loop index is passed as value. firstValue 4 with two steps: 4 takes op 0 to (8
            // xor 13) = 5, then 5 takes op 1 to (5 ushr 1) + 1 = 3.
            return (0 until steps).fold(firstValue, ::mixValue)
        }

        @JvmStatic
        fun observeCheckout(input: Int, do_something: Int): Int {
            fun mix(acc: Int, value: Int): Int {
                val op = acc and 0x3
                return when (op) {
                    0 -> (acc shl 1) xor 0xbe
                    1 -> (acc ushr 1) + value
                    2 -> Integer.rotateLeft(acc, 3)
                    else -> acc xor (value * 190)
                }
            }

            val repeat = max(0, do_something)
            // Same scheme as inspectShortcut with 0xbe and 190: input 2 with two steps goes to
            // rotateLeft 16, then (32 xor 190) = 158.
            return (0 until repeat).fold(input) { acc, value -> mix(acc, value) }
        }

        @JvmStatic
        fun routeInbox(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // DataInputStream reads big-endian, needing 20 bytes for the int, int, long and
                // int. A shorter resource throws EOFException, which the catch turns into the
                // fallback string. use closes the stream either way.
                DataInputStream(
                    context.resources.openRawResource(2131623946)
                ).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val stamp = stream.readLong()
                    val third = stream.readInt()
                    // first and stamp print as hex, with negatives in two's complement ("ffffffff"
                    // for -1). second and third print as signed decimal.
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun scheduleFeed(prices: List<String?>?): String {
            return prices?.fold(StringBuilder()) { builder, price ->
                TimingLogger.appendItem(
                    price as String,
                    builder, '|'
                )
                builder
            }?.toString() ?: ""
        }

        @JvmStatic
        fun evaluateDocument(content: String?): Int {
            // Same rolling hash as enqueueCertificate seeded with 37. Empty gives 37, and "a"
            // gives 37*31+97 = 1244.
            return content?.fold(37) { hash, ch -> hash * 31 + ch.code } ?: 0
        }

        @JvmStatic
        fun measureCalendar(value: String?): String {
            // XORs every character with 0x3, keeping the original order
            return if (value == null) "" else value.foldRight(StringBuilder(value.length)) { ch, builder -> builder.append((ch.code xor 0x3).toChar()) }
                .reverse().toString()
        }
    }
}
