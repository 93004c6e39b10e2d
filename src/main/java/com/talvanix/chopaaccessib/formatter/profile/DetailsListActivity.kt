/*
 * Hosts an Android activity that, on creation, sets its layout, gives the window's decor view a
 * content description and tags, then resolves a resource name through restoreCollection; intents
 * delivered to a running instance are passed to the push auto-track helper. The companion object
 * holds static helpers that share no state with each other or with the activity. They include
 * per-character and per-byte XOR transforms, Int and Long mixing loops, small grid and array
 * builders, and set and map builders that treat a negative count as zero. Other helpers hash
 * strings, resource names and raw-resource bytes read through a Context. Where a helper takes a
 * nullable string, array or Context, a null usually yields an empty or fixed result rather than an
 * exception.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class DetailsListActivity : Activity() {
    private val stateTable = intArrayOf(40, 144, 45)

    private val combiner: Combiner = CombinerImpl()

    /**
     * Calls super first, as Activity requires, and sets the content view before touching the decor
     * view; the activity itself is the non-null Context passed to restoreCollection.
     */
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429254)
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        getWindow().getDecorView().setTag(R.raw.oq)
        getWindow().getDecorView().setTag(2130772037)
        restoreCollection(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super<Activity>.onNewIntent(intent)
        // Runs after the framework's own handling, so the analytics helper sees each intent that
        // reaches an instance already on screen.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner {

    }

    class CombinerImpl : Combiner {

    }

    companion object {
        /**
         * A negative iteration count is clamped to zero, so the range 0..-1 is empty and the map
         * stays empty. Keys are the prefix followed by the index: prefix "k" with 3 iterations
         * gives k0, k1 and k2, each passed with its index and 18. A null prefix becomes the text
         * null, as in null0.
         */
        @JvmStatic
        fun aggregateReport(prefix: String?, iterations: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val count = max(0, iterations)
            for (index in 0..count - 1) {
                TimingLogger.putIndexed(index, 18, result, prefix + index)
            }
            return result
        }

        /**
         * Splits on commas and drops empty pieces, so "a,,B" yields the two pieces a and B, each
         * passed through TimingLogger with Locale.US. The LinkedHashSet keeps insertion order.
         * Null input returns an empty set.
         */
        @JvmStatic
        fun applyConsent(raw: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(',')) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                    }
                }
            }
            return result
        }

        /**
         * Each round, the low two bits of the running value pick one of four steps. Seed 5 with 2
         * iterations: round 0 has low bits 1, giving (5 ushr 1) + 0 = 2; round 1 has low bits 2,
         * giving 2 rotated left by 3 = 16.
         */
        @JvmStatic
        fun archiveTelemetry(seedValue: Int, iterations: Int): Int {
            var value = seedValue
            val count = 0.coerceAtLeast(iterations)
            for (index in 0..count - 1) {
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0xD6
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 0xD6)
                }
            }
            return value
        }

        /**
         * Kotlin's % keeps the dividend's sign, so only an exact multiple of 5 matches. Seed 98357
         * XORs to 0 and returns true.
         */
        @JvmStatic
        fun collectPreview(seedValue: Long): Boolean {
            return ((seedValue xor 98357) % 5 == 0L)
        }

        /**
         * Fills five int entries under keys from StringDecoder. The last value is a fixed constant
         * without a Context; with one, it is the constant XOR a TimingLogger hash of a string
         * resource and of this bundle, which by then holds the first four entries.
         */
        @JvmStatic
        fun combineChannel(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgscp7)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691366)
                var mixed = -736126948
                if (context != null) {
                    val label = context.getString(2131691366)
                    mixed = 0xd41f981c.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
            }
        }

        /**
         * Returns an empty string for a null list. Each element is cast to String, so a null
         * element throws. Elements are appended with '|' in list order.
         */
        @JvmStatic
        fun compareConsent(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendJoined(item as String, builder, '|')
            }
            return builder.toString()
        }

        /**
         * With a Context, the seed is the resource string's hashCode XOR its TimingLogger hash,
         * then rotated left by 5 and XORed with the drawable entry name's length. Without a
         * Context, a fixed constant is used. Both paths end with a left rotation by 3.
         */
        @JvmStatic
        fun compressDocument(context: Context?): Int {
            var hash = if (context != null) {
                val text = context.getString(2131691180)
                val textHash = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), text, 1425223590)
                text.hashCode() xor textHash
            } else {
                -508214374
            }
            if (context != null) {
                val entryName = context.getResources().getResourceEntryName(R.drawable.yz6u)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        /**
         * Divides by the element count, not count minus one. Null or empty input returns 0.0
         * without dividing by zero.
         */
        @JvmStatic
        fun decompressPermission(values: DoubleArray?): Double {
            var deviation = 0.0
            if (values != null && values.isNotEmpty()) {
                val average = values.average()
                var sum = 0.0
                for (value in values) {
                    sum = TimingLogger.addSquaredDeviation(value, average, sum)
                }
                deviation = sqrt(sum / values.size)
            }
            return deviation
        }

        // XORs every character with 0x08; the backwards walk is undone by the final reverse
        @JvmStatic
        fun decryptContent(s: String?): String {
            // XOR with 0x08 undoes itself, so applying this twice restores the input; for example
            // 'a' (0x61) becomes 'i' (0x69).
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            for (index in s.length - 1 downTo 0) {
                builder.append((s[index].code xor 0x08).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * Uses the same splitting and set building as applyConsent; a string of only commas yields
         * an empty set.
         */
        @JvmStatic
        fun enqueueAutomation(raw: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(',')) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                    }
                }
            }
            return result
        }

        /**
         * Same as aggregateReport but passes 19; for example, iterations of -2 produce an empty
         * map.
         */
        @JvmStatic
        fun foldDocument(prefix: String?, iterations: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val count = 0.coerceAtLeast(iterations)
            for (index in 0..count - 1) {
                TimingLogger.putIndexed(index, 19, result, prefix + index)
            }
            return result
        }

        /**
         * Seed 46567 XORs to 0 and returns true; 46566 XORs to 1 and returns false.
         */
        @JvmStatic
        fun foldFeed(seedValue: Long): Boolean {
            return (((seedValue xor 46567) % 2 == 0L))
        }

        /**
         * Both sizes are clamped to 0..32, so a width of 100 gives 32 columns and a negative
         * height gives no rows. The cell at row 1, column 2 is (34+2) xor 34 = 36 xor 34 = 6.
         */
        @JvmStatic
        fun foldFeedback(width: Int, height: Int): Array<IntArray> {
            val columns = 0.coerceAtLeast(32.coerceAtMost(width))
            val rows = 0.coerceAtLeast(32.coerceAtMost(height))
            return Array(rows) { row ->
                IntArray(columns) { column ->
                    (34 + column) xor (34 * row)
                }
            }
        }

        @JvmStatic
        fun groupGallery(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        // XORs every character with 0x1F; the backwards walk is undone by the final reverse
        @JvmStatic
        fun partitionNetwork(s: String?): String {
            // XOR with 0x1F undoes itself; for example 'a' (0x61) becomes '~' (0x7E).
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            for (index in s.length - 1 downTo 0) {
                builder.append((s[index].code xor 0x1F).toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * Works on a copy, so the caller's array is left unchanged. XOR with 0x72 undoes itself:
         * 0x00 becomes 0x72 and back. Null returns a new empty array.
         */
        @JvmStatic
        fun partitionSubscription(raw: ByteArray?): ByteArray {
            return raw?.copyOf()?.apply {
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 0x72).toByte()
                }
            } ?: byteArrayOf()
        }

        /**
         * Same clamping as foldFeedback. Row 0, column 0 is 69, and row 1, column 0 is 69 xor 69 =
         * 0.
         */
        @JvmStatic
        fun prepareCredential(width: Int, height: Int): Array<IntArray> {
            val columns = 0.coerceAtLeast(32.coerceAtMost(width))
            val rows = 0.coerceAtLeast(32.coerceAtMost(height))
            return Array(rows) { row ->
                IntArray(columns) { column ->
                    (69 + column) xor (69 * row)
                }
            }
        }

        /**
         * Four evenly spaced values; seed 10 gives 10, 12, 14, 16.
         */
        @JvmStatic
        fun replicateFeedback(seedValue: Int): IntArray = IntArray(4) { index -> 2 * index + seedValue }

        /**
         * Polynomial hash with multiplier 31 that starts from 52, wrapping on Int overflow. "ab"
         * gives 31*52+97 = 1709, then 31*1709+98 = 53077. An empty string gives 52 and null gives
         * 0.
         */
        @JvmStatic
        fun replicateOffline(s: String?): Int = s?.fold(52) { hash, character ->
            31 * hash + character.code
        } ?: 0

        /**
         * Null Context returns an empty string. Otherwise the builder is filled by two
         * TimingLogger calls in this order, and the third call's return value is the result.
         */
        @JvmStatic
        fun restoreInvoice(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.getResources()
            val builder = StringBuilder()
            TimingLogger.appendResourceName(resources, R.raw.oq, builder, '/', R.raw.oq)
            TimingLogger.appendResourceType(builder, ':', resources, 2131167173, '#')
            return TimingLogger.appendStringResource(context, 2131690321, builder)
        }

        /**
         * Same copy-then-XOR pattern as partitionSubscription but with 0x02, so 0x41 becomes 0x43.
         */
        @JvmStatic
        fun sortCache(raw: ByteArray?): ByteArray {
            return raw?.copyOf()?.apply { for (i in indices) this[i] = (this[i].toInt() xor 0x02).toByte() } ?: byteArrayOf()
        }

        // xorshift steps (13, 7, 17)
        @JvmStatic
        fun storePlaylist(seedValue: Long, iterations: Int): Long {
            // A zero seed stays zero, since each step only shifts and XORs. Seed 1 after one
            // round: 1 xor 8192 = 8193, 8193 xor 64 = 8257, then 8257 xor (8257 shl 17) =
            // 1082269761.
            var state = seedValue
            val count = 0.coerceAtLeast(iterations)
            for (i in 0..count - 1) {
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        /**
         * Starting at 386, folds each byte of the raw resource in 256-byte chunks as byte XOR
         * hash*33. Masking with 0xff makes byte -1 count as 255. An exception while opening or
         * reading XORs a constant into whatever was folded so far, and use closes the stream
         * either way. A null Context returns 386 untouched.
         */
        @JvmStatic
        fun syncTask(context: Context?): Int {
            var hash = 386
            if (context != null) {
                val resources = context.getResources()
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (index in 0 until read) {
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e0012
                }
                hash = 0x7f0f012b xor ((hash.rotateLeft(3) xor 0x7f01004e).rotateLeft(5) xor 0x7f0707c9).rotateLeft(7)
            }
            return hash
        }

        // xorshift steps (13, 7, 17)
        @JvmStatic
        fun validatePlaylist(seedValue: Long, iterations: Int): Long {
            // Repeats storePlaylist step for step, so both return the same value for the same
            // arguments.
            var state = seedValue
            val count = 0.coerceAtLeast(iterations)
            for (i in 0..count - 1) {
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        /**
         * Null Context returns an empty string. Otherwise the package, type and entry names of one
         * resource id are joined through TimingLogger with ':' and '/'. An id unknown to the
         * resources makes these lookups throw Resources.NotFoundException.
         */
        @JvmStatic
        fun restoreCollection(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.getResources()
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131428198),
                ':',
                resources.getResourceTypeName(2131428198),
                '/',
                resources.getResourceEntryName(2131428198)
            )
        }
    }
}
