/*
 * An Android activity that inflates its layout on creation and passes each new intent to a push
 * auto-tracking helper, with a companion of static helpers that turn their arguments into grids,
 * mixed numbers, masked text and bytes, maps, sets and strings. The helpers keep no shared state,
 * so they can be called in any order. Those given a Context also read its strings and resources,
 * and several pass keys, maps, sets and builders to TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.LinkedHashSet
import java.util.Locale

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class PrivacyActivity : Activity() {
    private val defaultValues = intArrayOf(91, 157, 204)
    private val combiner: Combiner = DefaultCombiner()

    companion object {
        @JvmStatic
        fun inspectMedia(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so a negative size gives an empty grid. Each cell
            // is (y*8) xor (x+8): for example y=1, x=2 gives 8 xor 10 = 2.
            val safeWidth = width.coerceAtMost(32).coerceAtLeast(0)
            val safeHeight = height.coerceAtMost(32).coerceAtLeast(0)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (y * 8) xor (x + 8) }
            }
        }

        @JvmStatic
        fun aggregateMedia(seed: Long, rounds: Int): Long {
            var value = seed
            // Negative rounds count as zero and return the seed unchanged. A seed of 0 stays 0 for
            // any number of rounds, because every shift of 0 is 0.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun filterDelivery(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Reading backwards and then reversing the builder leaves the characters in their
            // first order. Each character is xored with 0x1c, so 'A' (65) becomes ']' (93), and
            // running the result through again gives back the input.
            for (index in input.length - 1 downTo 0) {
                sb.append((input[index].code xor 0x1c).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun formatCertificate(prefix: String?, size: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            // A null prefix still gives keys such as "null0", because Kotlin's nullable string
            // plus writes the word null.
            repeat(size.coerceAtLeast(0)) { index ->
                TimingLogger.putEntry(index, 5, result, prefix + index)
            }
            return result
        }

        @JvmStatic
        fun updateTracking(value: Long): Boolean {
            // Kotlin's remainder keeps the sign of the dividend, but a zero remainder is zero
            // either way, so negative values are tested the same way. Passing 0xB9DB itself gives
            // true.
            return ((value xor 0xB9DB) % 4L) == 0L
        }

        @JvmStatic
        fun scanNotification(seed: Int): IntArray {
            // Seed 5 gives [5, 14, 23, 32].
            return IntArray(4) { index -> seed + index * 9 }
        }

        @JvmStatic
        fun transformLibrary(input: String?): Int {
            if (input == null) return 0
            // Int overflow wraps without error. An empty string returns 40, and "a" returns
            // 40*31+97 = 1337.
            return input.fold(40) { acc, c -> acc * 31 + c.code }
        }

        @JvmStatic
        fun assembleBackup(source: ByteArray?): ByteArray {
            if (source == null) return byteArrayOf()
            // A new array is built and the source is not changed. Applying the same xor again
            // gives back the original bytes.
            return ByteArray(source.size) { index -> (source[index].toInt() xor 0x2d).toByte() }
        }

        @JvmStatic
        fun scanCamera(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166273)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg_55l)
            // Without a context the bundle gets this default value instead of the mixed one.
            var widget = -737114915
            if (context != null) {
                val fallback = context.getString(R.string.xg_55l)
                widget = 0xd41084dd.toInt() xor
                    TimingLogger.mixBundleHash(byteArrayOf(), byteArrayOf(), bundle, fallback)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), widget)
            return bundle
        }

        @JvmStatic
        fun processSearch(context: Context?): Int {
            var value = if (context != null) {
                val string = context.getString(2131691043)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(), byteArrayOf(), string, 1421775460)
                string.hashCode() xor mixed
            } else {
                -508325604
            }
            // Only the context path gets this extra rotate-and-xor, so the null path's value is
            // just rotated by 3 at the end.
            if (context != null) {
                value = Integer.rotateLeft(value, 5) xor
                    context.resources.getResourceEntryName(2131166968).length
            }
            return Integer.rotateLeft(value, 3)
        }

        @JvmStatic
        fun replicateSession(seed: Int, rounds: Int): Int {
            var state = seed
            repeat(rounds.coerceAtLeast(0)) { index ->
                state = when (state and 3) {
                    0 -> (state shl 1) xor 8
                    1 -> (state ushr 1) + index
                    2 -> Integer.rotateLeft(state, 3)
                    else -> state xor (index * 8)
                }
            }
            return state
        }

        @JvmStatic
        fun prepareAsset(context: Context?): String = ResourceNames.resourcePath(context)

        @JvmStatic
        fun partitionCache(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            // The sum is divided by n, not n-1, which gives the population standard deviation. For
            // [1, 3] the mean is 2, the squared deviations add to 2, 2/2 = 1, and the result is
            // 1.0.
            return sqrt(samples.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) } / samples.size)
        }

        @JvmStatic
        fun selectMessage(prefix: String?, size: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            repeat(size.coerceAtLeast(0)) { index ->
                TimingLogger.putEntry(index, 17, result, prefix + index)
            }
            return result
        }

        @JvmStatic
        fun routeNavigation(context: Context?): Int {
            var value = 212
            if (context != null) {
                val resources = context.resources
                // Mixes the raw resource bytes into the value; a failure to read flips it instead
                try {
                    resources.openRawResource(R.raw.oq).use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // The loop ends when read returns -1. Only the first read bytes of the
                        // buffer are mixed in, so stale data left from an earlier fill is ignored.
                        while (input.read(buffer).also { read = it } >= 0) {
                            repeat(read) { index -> value = (buffer[index].toInt() and 0xff) xor (value * 33) }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as a missing raw resource or an I/O error, replaces the
                    // byte mixing with this xor. The value is still scrambled below.
                    value = value xor 0x7f0e000b
                }
                // This final scramble runs only with a context, so a null context returns 212.
                value = 0x7f0f00ca xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(value, 3) xor 0x7f01004e, 5) xor 0x7f0707ed,
                    7
                )
            }
            return value
        }

        @JvmStatic
        fun encodeAsset(raw: String?): Set<String> {
            // Insertion order is kept and duplicate entries are stored once.
            val result = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(*charArrayOf())) {
                    // Empty pieces are skipped before they are normalized.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun translateFeedback(context: Context?): String {
            // A null context gives an empty string, and no resources are touched.
            if (context == null) return ""
            val res = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResourceName(res, 2131623946, builder, '/', 2131623946)
            TimingLogger.appendResourceType(builder, ':', res, 2131166553, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691089, builder)
        }

        @JvmStatic
        fun convertAutomation(segments: List<String>?): String {
            // Both a null list and an empty list return an empty string.
            if (segments == null) return ""
            val builder = StringBuilder()
            for (segment in segments) {
                TimingLogger.appendWithSeparator(segment, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun refreshCalendar(value: Long): Boolean {
            // This is the same test as updateTracking but with modulus 9, so 0x1423E itself gives
            // true.
            return ((value xor 0x1423EL) % 9L) == 0L
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass must set up the activity before the layout is inflated and the decor view
        // is used.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.color.pca_button_stroke
        window.decorView.tag = R.color.jan_up_filling_color
        ResourceNames.resourcePath(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs after the superclass handling, so the helper receives the same intent the
        // activity was just given.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner

    class DefaultCombiner : Combiner
}
