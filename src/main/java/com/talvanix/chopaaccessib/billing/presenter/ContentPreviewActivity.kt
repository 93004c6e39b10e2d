/*
 * An Activity that shows a fixed layout and passes new intents to the Sensors Analytics push
 * tracker, with a companion of static helpers that do not use the Activity's state. The helpers
 * are pure functions over their arguments, apart from reading app resources through a Context and
 * calling TimingLogger or StringDecoder. They fold input into integer hashes, xorshift sequences,
 * per-character or per-byte XOR transforms, grids, sets and strings. Null or negative input is
 * clamped or turned into an empty result before any work starts.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentPreviewActivity : Activity() {

    interface Combiner

    private class CombinerImpl : Combiner {
    }

    companion object {
        private const val HASH_MULTIPLIER = 31
        private const val HASH_SEED = 41

        @JvmStatic
        fun aggregateCertificate(node: String?, index: Int): Map<String, Int> {
            // A negative count is clamped to zero, so the map is empty; each key is node plus the
            // index, so node "a" gives "a0", "a1" and so on, and a null node gives "null0".
            val limit = index.coerceAtLeast(0)
            val result = LinkedHashMap<String, Int>()
            for (i in 0 until limit) {
                TimingLogger.putIndexEntry(i, 9, result, node + i)
            }
            return result
        }

        @JvmStatic
        fun applyMetadata(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the grid holds at most 32 by 32 cells; cell (1,
            // 2) is (68) xor (70) = 2.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { col -> (row * 68) xor (col + 68) }
            }
        }

        @JvmStatic
        fun checkConfig(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // Each element is cast to a non-null String before appending, so a null element
                // throws at the cast.
                TimingLogger.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun checkInventory(context: Context?): Int {
            // A null context starts from a fixed constant and also skips the entry-name mixing
            // below, so only the final rotation is applied to it.
            var hash = if (context != null) {
                val text = context.getString(2131689708)
                val mixed = TimingLogger.stringHash(byteArrayOf(), byteArrayOf(), text, 1425168658)
                text.hashCode() xor mixed
            } else {
                -508216146
            }
            // Mixes in the length of the resource entry name by rotating first and then XORing, so
            // the order of these steps changes the result.
            context?.resources?.getResourceEntryName(2131167757)?.length?.let { hash = hash.rotateLeft(5) xor it }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun compressFilter(seed: Int, iterations: Int): Int {
            var value = seed
            // Each step picks its rule from the low two bits of the current value; seed 5 gives 2
            // after one step (5 ushr 1 plus 0), then 16 after a second step (2 rotated left by 3).
            repeat(iterations.coerceAtLeast(0)) { idx ->
                value = when (value and 3) {
                    1 -> (value ushr 1) + idx
                    2 -> value.rotateLeft(3)
                    0 -> (value shl 1) xor 0x95
                    else -> value xor (idx * 149)
                }
            }
            return value
        }

        @JvmStatic
        fun copyVideo(input: ByteArray?): ByteArray =
            input?.let { it.map { byte -> (byte.toInt() xor 6).toByte() }.toByteArray() } ?: ByteArray(0)

        @JvmStatic
        fun createDownload(payload: String?): String {
            if (payload == null) return ""
            val builder = StringBuilder(payload.length)
            // Characters are XORed with 0x1c from the end backwards, so 'A' (65) becomes ']' (93).
            for (index in payload.indices.reversed()) {
                builder.append((payload[index].code xor 0x1c).toChar())
            }
            // Built back to front, then reversed into the original order
            return builder.reverse().toString()
        }

        @JvmStatic
        fun decodeSearch(input: DoubleArray?): Double {
            if (input == null || input.isEmpty()) return 0.0
            val mean = input.average()
            // Sums squared deviations and divides by the count, which gives the population
            // standard deviation: [1, 3] has mean 2, sum 2 and result 1.0.
            val variance = input.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) }
            return sqrt(variance / input.size)
        }

        @JvmStatic
        fun indexVideo(root: Int): IntArray = IntArray(4) { slot -> root + slot * 8 }

        @JvmStatic
        fun normalizeNavigation(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The same builder goes through three TimingLogger calls in order, and the last call
            // turns it into the returned string.
            TimingLogger.appendResourceNames(resources, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendResourceSegment(builder, ':', resources, 2131166317, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689708, builder)
        }

        @JvmStatic
        fun normalizeSecurity(input: String?): Set<String> {
            val result = linkedSetOf<String>()
            // Empty pieces are skipped; every piece is case-converted with Locale.US before going
            // into an insertion-ordered set, so later duplicates keep their first position.
            input?.split(*charArrayOf()).orEmpty().forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            }
            return result
        }

        @JvmStatic
        fun parseProduct(input: String?): Set<String> {
            val result = linkedSetOf<String>()
            // Same steps as normalizeSecurity: pieces are converted with Locale.US and kept in
            // first-seen order.
            input?.split(*charArrayOf()).orEmpty().forEach {
                if (it.isNotEmpty()) {
                    val locale = Locale.US
                    val converted = TimingLogger.changeCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                }
            }
            return result
        }

        @JvmStatic
        fun rebuildLink(seed: Long, rounds: Int): Long {
            var value = seed
            // A 64-bit xorshift round with shifts 13, 7 and 17; seed 0 stays 0 for any number of
            // rounds, and negative rounds return the seed unchanged.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun rebuildTask(input: String?): Int {
            if (input == null) return 0
            var hash = HASH_SEED
            // A polynomial hash over character codes that starts at 41: "a" gives 41 * 31 + 97 =
            // 1368, and it wraps on overflow like any Int.
            input.forEach { hash = hash * HASH_MULTIPLIER + it.code }
            return hash
        }

        @JvmStatic
        fun registerBilling(input: ByteArray?): ByteArray {
            // Each byte is XORed with 92; a null array gives an empty array.
            return input?.map { (it.toInt() xor 92).toByte() }?.toByteArray() ?: ByteArray(0)
        }

        @JvmStatic
        fun replicateVoucher(value: Long): Boolean = (value xor 67994) % 5 == 0L

        @JvmStatic
        fun scheduleMembership(start: Long, iterations: Int): Long {
            var value = start
            // Same xorshift round as rebuildLink, with the same zero and negative-count behaviour.
            repeat(iterations.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun serializeCamera(payload: String?): String {
            if (payload == null) return ""
            val builder = StringBuilder(payload.length)
            // Same back-to-front XOR as createDownload but with 21; the final reverse puts the
            // characters back in input order.
            for (index in payload.indices.reversed()) {
                builder.append((payload[index].code xor 21).toChar())
            }
            // Built back to front, then reversed into the original order
            return builder.reverse().toString()
        }

        @JvmStatic
        fun storeApp(context: Context?): Int {
            var signature = 174
            // Without a context the starting value 174 is returned as is, without the final
            // mixing.
            val resources = context?.resources ?: return signature
            try {
                resources.openRawResource(2131623946).use { stream ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // read returns -1 at end of stream, which ends the loop; a zero-length read
                    // adds no bytes.
                    while (stream.read(buffer).also { length -> read = length } >= 0) {
                        for (index in 0 until read) {
                            signature = signature * 33 xor (buffer[index].toInt() and 255)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed read folds the resource id into the hash instead
                signature = signature xor 0x7f0e000a
            }
            // The rotations and XORs apply to every path, including the failed-read path, but not
            // to the null-context path.
            return 0x7f0f05e7 xor ((signature.rotateLeft(3) xor 0x7f01004d).rotateLeft(5) xor 0x7f070957).rotateLeft(7)
        }

        @JvmStatic
        fun transformMigration(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167540)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691161)
            // The hash is taken over the bundle holding only the first four entries, before the
            // state entry is put, so moving the put would change the stored value.
            var state = -737351046
            if (context != null) {
                val text = context.getString(2131691161)
                state = state xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
            return bundle
        }

        @JvmStatic
        fun appendStatus(context: Context?): String {
            // Gives "package:type/entry" for the resource id; Resources throws if the id does not
            // exist.
            val resources = context?.resources ?: return ""
            val name = buildString {
                append(resources.getResourcePackageName(2131429125))
                append(':')
                append(resources.getResourceTypeName(2131429125))
                append('/')
                append(resources.getResourceEntryName(2131429125))
            }
            return name
        }

    }

    private val seedValues = intArrayOf(89, 134, 112)
    private val combiner: Combiner = CombinerImpl()
    
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(2131429125)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772046
        // The returned name is not kept; the call runs only for its resource lookups.
        appendStatus(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after the superclass so the tracker sees the intent that the Activity has already
        // received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
