/*
 * An activity that shows a fixed layout, labels and tags its window's decor view, and passes each
 * new intent to PushAutoTrackHelper, plus a companion of standalone static helpers. The helpers
 * are integer and long mixers, resource lookups that build a name, a code or a Bundle from a
 * Context, and small array, string and statistics transforms. None of them shares state.
 * getQualifiedResourceName is the only one reused, by onCreate and by partitionCart. Every
 * Context-taking helper accepts null and then returns a fixed value or an empty result without
 * touching resources.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressListActivity : Activity() {

    private val combiner: Combiner = DefaultCombiner()
    private val weights = intArrayOf(40, 61, 133)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429439)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The next line sets the tag again, so only the second value stays on the decor view.
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772037
        // The returned name is dropped. The call only performs the three lookups on the layout id
        // passed to setContentView.
        getQualifiedResourceName(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The analytics helper is called after super, so the activity's normal new-intent handling
        // runs first.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Marker interface with no members. DefaultCombiner below implements it without adding
     * behaviour.
     */
    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        // Mixes the value over the given number of rounds, choosing the step by its low two bits.
        @JvmStatic
        fun checkTheme(value: Int, rounds: Int): Int {
            var result = value
            // A negative round count runs zero times and returns value unchanged. Example
            // checkTheme(4, 2): 4 has low bits 0, giving 8 xor 0x96 = 158; 158 has low bits 2, so
            // rotating left by 3 gives 1264.
            for (step in 0 until max(0, rounds)) {
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x96
                    1 -> (result ushr 1) + step
                    2 -> result.rotateLeft(3)
                    else -> result xor (step * 150)
                }
            }
            return result
        }

        // Mixes the value over the given number of rounds, choosing the step by its low two bits.
        @JvmStatic
        fun replicateCheckout(value: Int, rounds: Int): Int {
            var result = value
            // Same scheme as checkTheme, with 0x6b and 107 as constants. Example
            // replicateCheckout(5, 2): low bits 1 give (5 ushr 1) + 0 = 2; low bits 2 then rotate
            // 2 left by 3 to 16.
            for (step in 0 until max(0, rounds)) {
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0x6b
                    1 -> (result ushr 1) + step
                    2 -> result.rotateLeft(3)
                    else -> result xor (step * 107)
                }
            }
            return result
        }

        @JvmStatic
        fun combineShare(context: Context?): Int {

            var code = -508206592
            if (context != null) {
                val entityName = context.getString(2131690983)
                val tag = TimingLogger.computeStringCode(byteArrayOf(), byteArrayOf(), entityName, 1425464832)
                code = tag xor entityName.hashCode()
            }
            if (context != null) {
                val entityName = context.resources.getResourceEntryName(2131166307)
                val length = entityName.length
                // Both null checks test the same context, so either both blocks run or neither
                // does. This block folds the entry name's length into the code from the first
                // block.
                code = code.rotateLeft(5) xor length
            }

            return code.rotateLeft(3)
        }

        // Applies xorshift rounds to the seed.
        @JvmStatic
        fun uploadCart(seed: Long, rounds: Int): Long {
            // Shifts of 13, 7 and 17 act on the full 64-bit value. A zero seed stays zero through
            // every round.
            return (0 until max(0, rounds)).fold(seed) { acc, _ ->
                val a = acc xor (acc shl 13)
                val b = a xor (a ushr 7)

                b xor (b shl 17)
            }
        }

        @JvmStatic
        fun decompressSession(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131623949
            )
            bundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2130772044
            )
            bundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131166671
            )
            bundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2131690603
            )
            var insertion = -738097434
            if (context != null) {
                val entityName = context.getString(2131690603)
                val tag = TimingLogger.bundleStringCode(
                    byteArrayOf(), byteArrayOf(), bundle, entityName
                )
                insertion = tag xor -738097434
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), insertion)

            return bundle
        }

        @JvmStatic
        fun mapOrder(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The builder is filled in order: resource info joined with '/', then a suffix using
            // ':' and '#', then finishWithString produces the result.
            TimingLogger.appendResourceInfo(resources, 2131623952, builder, '/', 2131623952)
            TimingLogger.appendResourceSuffix(builder, ':', resources, 2131167670, '#')
            return TimingLogger.finishWithString(context, 2131689893, builder)
        }

        @JvmStatic
        fun rebuildGallery(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                // One null element throws and discards anything built so far. An empty list yields
                // an empty string.
                if (value == null)
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun dispatchDownload(seed: Long): Boolean = seed.xor(0x43efL).rem(2L) == 0L

        // Standard deviation of the values, 0.0 for null or empty input.
        @JvmStatic
        fun compareOffline(input: DoubleArray?): Double {
            val mean = input?.takeIf { it.isNotEmpty() }?.let { arr ->
                val s = arr.average()
                // The fold total is divided by arr.size rather than size minus one.
                sqrt(arr.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, s, acc) } / arr.size)
            }
            return mean ?: 0.0
        }

        // Standard deviation of the values, 0.0 for null or empty input.
        @JvmStatic
        fun catalogDelivery(input: DoubleArray?): Double {
            val std = input?.takeIf { it.isNotEmpty() }?.let { arr ->
                val m = arr.average()
                sqrt(arr.fold(0.0) { acc, v -> TimingLogger.addSquaredDeviation(v, m, acc) } / arr.size)
            }
            return std ?: 0.0
        }

        @JvmStatic
        fun parseAsset(base: Int): IntArray = IntArray(4) { base + it * 9 }

        @JvmStatic
        fun decompressFeed(offset: Int, length: Int): Array<IntArray> {
            // Both arguments are clamped to 0..32. offset sets each row's length and length sets
            // the row count. Example: row 1, column 0 gives 99 xor 99 = 0.
            val size = max(0, min(32, offset))
            val count = max(0, min(32, length))
            return Array(count) { idx ->
                IntArray(size) { i ->
                    (idx * 99) xor (i + 99)
                }
            }
        }

        @JvmStatic
        fun partitionCart(context: Context?): String {
            return getQualifiedResourceName(context)
        }

        @JvmStatic
        fun deduplicateCoupon(value: ByteArray?): ByteArray {
            if (value == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is untouched. Applying the function twice
            // restores the original bytes.
            val result = value.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x6f).toByte()
            }
            return result
        }

        @JvmStatic
        fun indexCoupon(raw: String?): String {
            if (raw == null) return ""
            return buildString(raw.length) {
                // Appending from the end and then calling reverse() keeps the original order, so
                // each character is simply XORed with 0x1D. Running it twice returns the input.
                for (i in raw.indices.reversed()) {
                    append((raw[i].toInt() xor 0x1D).toChar())
                }
                reverse()
            }
        }

        @JvmStatic
        fun normalizeReward(prefix: String?, depth: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until max(0, depth)) {
                // Keys are the prefix followed by the index, and a null prefix appears as "null"
                // in the template. LinkedHashMap keeps insertion order, and a depth of zero or
                // less returns an empty map.
                TimingLogger.putReward(i, 7, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun syncMedia(rows: Int, cols: Int): Array<IntArray> {
            val r = max(0, min(32, rows))
            val c = max(0, min(32, cols))
            // The outer array has one row per cols and each inner array has rows entries, the
            // reverse of decompressFeed's arrangement. Example: i 1, idx 0 gives 30 xor 30 = 0.
            return Array(c) { i -> IntArray(r) { idx -> (i * 30) xor (idx + 30) } }
        }

        @JvmStatic
        fun downloadTracking(raw: String?): Set<String> {
            val items = LinkedHashSet<String>()
            raw?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val entry = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(
                        byteArrayOf(), byteArrayOf(),
                        entry, items, entry
                    )
                }
            }
            return items
        }

        @JvmStatic
        fun downloadCoupon(text: String?): Int {
            return text?.let { input ->
                var h = 0x52
                for (ch in input) {
                    // Multiplier 31 with start 0x52 (82), wrapping on overflow. Example: "A" gives
                    // 82 * 31 + 65 = 2607. An empty string returns 82 and null returns 0.
                    h = h * 0x1F + ch.code
                }
                h
            } ?: 0
        }

        @JvmStatic
        fun getQualifiedResourceName(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources
            // Package, type and entry name of the layout id from onCreate are joined with ':' and
            // '/'.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131429439), ':',
                resources.getResourceTypeName(2131429439), '/',
                resources.getResourceEntryName(2131429439)
            )
        }

        // Hashes the raw resource's bytes and mixes the result with fixed resource ids.
        @JvmStatic
        fun connectCredential(context: Context?): Int {
            var checksum = 0x8A
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623948)
                        .use { stream ->
                            val buffer = ByteArray(256)
                            var read: Int
                            while (stream.read(buffer).also { read = it } >= 0) {
                                for (i in 0 until read) {
                                    // Multiplication binds tighter than xor, so this is (checksum
                                    // * 33) xor byte, with the byte masked to 0..255. Example:
                                    // starting at 138 with byte 1 gives 4554 xor 1 = 4555.
                                    checksum = checksum * 0x21 xor (buffer[i].toInt() and 0xFF)
                                }
                            }
                        }
                } catch (ignore: Exception) {
                    // Any failure, including a missing resource or a read error, keeps the partial
                    // checksum and marks it with this constant. The final mixing below then runs
                    // either way.
                    checksum = checksum xor 0x7F0E000C
                }
                checksum =
                    0x7F0F00F6 xor ((checksum.rotateLeft(3) xor 0x7F010045).rotateLeft(5) xor 0x7F0709B6).rotateLeft(7)
            }
            // With a null context this is the untouched starting value 0x8A.
            return checksum
        }

    }
}
