/*
 * Shows one layout in an Activity and carries a companion set of standalone static helpers that
 * share no state with the activity or with each other. The helpers compute integer and string
 * hashes, run xorshift and bit-mixing loops, mask bytes with XOR, compute a standard deviation,
 * build keyed maps, and join strings or resource names through TimingLogger. Those taking a
 * Context read resources or strings by fixed id and fall back to a fixed value or an empty result
 * when the context is null. onCreate inflates the layout and then calls connectDashboard with the
 * same layout id.
 */
package com.talvanix.chopaaccessib.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class PaymentListActivity : Activity() {
    private val defaultValues = intArrayOf(
        32,
        67,
        246
    )

    companion object {
        @JvmStatic
        fun convertIdentity(base: Int): IntArray {
            // Fills index*10+base for four slots, so base 5 gives [5, 15, 25, 35].
            val values = IntArray(4)
            for (index in 0 until 4) values[index] =
                index * 10 + base
            return values
        }

        @JvmStatic
        fun dispatchProfile(base: Int): IntArray {
            // Same shape with a step of 2, so base 5 gives [5, 7, 9, 11].
            val values = IntArray(4)
            for (index in 0 until 4) values[index] =
                index * 2 + base
            return values
        }

        @JvmStatic
        fun routeStorage(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166617)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690732)
            // This constant is stored when context is null; otherwise it is replaced by a value
            // mixed from the bundle and the resource string.
            var checksum = -741072682
            if (context != null) {
                val string = context.getString(2131690732)
                checksum = 0xd3d420d6.toInt() xor
                        TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            // The checksum is put after the four ids, so bundleHash sees only those four entries.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun processCalendar(text: String?): Int {
            if (text == null) return 0
            // Polynomial hash with seed 66 and multiplier 31, overflowing silently; "ab" gives
            // 66*31+97=2143, then 2143*31+98=66531. Null returns 0.
            var hash = 66
            for (char in text) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun allocateFeedback(text: String?): Int {
            if (text == null) return 0
            // Same polynomial as processCalendar but seeded with 44, so the same text hashes
            // differently in the two.
            var hash = 44
            for (char in text) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun uploadUpload(items: List<String?>?): String {
            // A null list gives an empty string, but a null element throws NullPointerException
            // instead of being skipped.
            if (items == null) return ""
            val builder =
                StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(
                    item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    builder, '|'
                )
            }
            return builder.toString()
        }

        @JvmStatic
        fun compareVideo(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder =
                StringBuilder()
            // The output depends on the order of these three builder calls, since each appends to
            // the same builder before appendStringAndBuild produces the string.
            TimingLogger.appendResourceName(
                resources,
                2131623952,
                builder,
                '/',
                2131623952
            )
            TimingLogger.appendResourceEntry(
                builder, ':',
                resources, 2131167284, '#'
            )
            return TimingLogger.appendStringAndBuild(
                context,
                2131691281, builder
            )
        }

        @JvmStatic
        fun transformProduct(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() runs. The deviations are
            // accumulated through addSquaredDeviation, then divided by the count, not count minus
            // one, before the square root.
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun transformSubscription(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative count yields an empty map. The LinkedHashMap keeps keys in index
            // order, and a null prefix concatenates as the text null, so keys become null0, null1
            // and so on.
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putProduct(index, 19, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun translateNotification(context: Context?): Int {
            // With a null context the seed 413 is returned unchanged.
            var hash = 413
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(
                        2131623946
                    ).use { stream ->
                        val buffer = ByteArray(256)
                        // Reads in 256-byte chunks until read returns -1, folding each unsigned
                        // byte into the hash as byte xor hash*33.
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read is not rethrown. It folds a constant into whatever
                    // hash had been reached.
                    hash = hash xor 0x7f0e000a
                }
                // Three rounds of rotate-then-XOR spread the bits after reading and run for both
                // the success and the failure path.
                hash = 0x7f0f00c0 xor Integer.rotateLeft(
                    Integer.rotateLeft(
                        Integer.rotateLeft(hash, 3) xor 0x7f010046,
                        5
                    ) xor 0x7f0707c4,
                    7
                )
            }
            return hash
        }

        // Applies the xorshift step `rounds` times.
        @JvmStatic
        fun prepareArchive(seed: Long, rounds: Int): Long {
            // A zero seed stays zero through every round, and a non-positive rounds count returns
            // the seed unchanged.
            var state = seed
            for (round in 0 until maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun deliverPlayer(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is not modified. XOR with 0x33 undoes itself,
            // so applying this twice restores the input.
            val copy = bytes.copyOf(bytes.size)
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x33).toByte()
            }
            return copy
        }

        @JvmStatic
        fun enqueueCredential(text: String?): Set<String> {
            val set =
                LinkedHashSet<String>()
            // Empty parts are skipped. The set is handed to addChecked, and the LinkedHashSet
            // keeps insertion order.
            text?.split(*charArrayOf())?.forEach { part ->
                if (part.length > 0) {
                    // Locale.US is passed so case normalization does not depend on the device's
                    // default locale.
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun enqueueEditor(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (value in values) {
                sum = TimingLogger.addSquaredDeviation(value, average, sum)
            }
            return sqrt(sum / values.size)
        }

        @JvmStatic
        fun sortFilter(context: Context?): IntArray {
            // The context is ignored and the result is always an empty array.
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun formatReport(value: Int, rounds: Int): Int {
            var result = value
            for (round in 0 until maxOf(0, rounds)) {
                // Each round branches on the low two bits of the current value. For value 4 with 2
                // rounds, round 0 takes case 0, giving 8 xor 0x36 = 62, and round 1 takes case 2,
                // rotating 62 left by 3 to give 496.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x36
                    1 -> (result ushr 1) + round
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (round * 54)
                }
            }
            return result
        }

        // XORs every char with 6, keeping the original order.
        @JvmStatic
        fun storeMedia(text: String?): String {
            if (text == null) return ""
            val builder = StringBuilder(text.length)
            // Appending from the end and reversing at the end gives the same order as a forward
            // loop.
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 6).toChar())
            }
            return builder.reverse().toString()
        }

        // Applies the xorshift step `rounds` times.
        @JvmStatic
        fun inspectDashboard(seed: Long, rounds: Int): Long {
            var state = seed
            for (round in 0 until maxOf(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun readLink(value: Long): Boolean =
            (value xor 0xcdd1L) % 2L == 0L

        @JvmStatic
        fun allocateNavigation(prefix: String?, count: Int): Map<String, Int>
        {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, count)) {
                // Identical to transformSubscription except that 14 is passed to putProduct
                // instead of 19.
                TimingLogger.putProduct(index, 14, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun indexProduct(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Same copy-and-mask scheme as deliverPlayer, using 0x21. It also undoes itself.
            val copy = bytes.copyOf(bytes.size)
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x21).toByte()
            }
            return copy
        }

        @JvmStatic
        fun deduplicateCredential(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative sizes give an empty grid and
            // larger ones stop at 32. Cell (1, 0) is 59 xor 59 = 0.
            val columnCount = maxOf(0, minOf(32, columns))
            val rowCount = maxOf(0, minOf(32, rows))
            return Array(rowCount) { row ->
                IntArray(columnCount) { column -> (row * 59) xor (column + 59) }
            }
        }

        @JvmStatic
        fun storeGallery(value: Long): Boolean =
            (value xor 0x12650L) % 4L == 0L

        @JvmStatic
        fun aggregateDatabase(items: List<String?>?): String {
            // Behaves like uploadUpload: a null list gives an empty string and a null element
            // throws.
            if (items == null) return ""
            val builder = StringBuilder()
            for (item in items) {
                TimingLogger.appendWithSeparator(
                    item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    builder, '|'
                )
            }
            return builder.toString()
        }

        @JvmStatic
        fun routeMembership(context: Context?): Int {
            // Without a context the hash is the constant set below, rotated left by 3 on return.
            // Both resource lookups run only when a context exists.
            var hash: Int
            if (context != null) {
                val string = context.getString(2131689802)
                val mixed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), string, 1424511334)
                hash = string.hashCode() xor mixed
            } else {
                hash = -508237350
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException if the id is missing,
                // and this method does not catch it.
                val entryName = context.resources.getResourceEntryName(2131166598)
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        // Builds "package:type/entry" for the layout resource.
        @JvmStatic
        fun connectDashboard(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Each of the three lookups throws Resources.NotFoundException for an unknown id. A
            // null context returns an empty string before any lookup.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131429573),
                ':',
                resources.getResourceTypeName(2131429573),
                '/',
                resources.getResourceEntryName(2131429573)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id here is the same one connectDashboard looks up at the end of onCreate.
        setContentView(2131429573)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623946
        // View.setTag keeps only the last value, so the decor view ends up tagged with this second
        // id.
        window.decorView.tag = 2130772042
        connectDashboard(this)
    }

    /**
     * The superclass runs first, then PushAutoTrackHelper receives the activity and the new
     * intent.
     */
    override fun onNewIntent(intent: Intent) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent) }
}
