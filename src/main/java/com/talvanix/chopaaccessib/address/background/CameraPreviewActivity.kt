/*
 * Activity that inflates its layout on creation, sets a content description and tag on the
 * window's decor view, and forwards new intents to the Sensors Analytics push tracking helper. Its
 * companion object holds independent static helpers that share no state and need no call order:
 * numeric mixers and loops, per-character and per-byte XOR transforms, resource-name builders, and
 * map, set and bundle builders. Many of them delegate to TimingLogger or take keys from
 * StringDecoder. Helpers that take a Context return a fixed default when it is null instead of
 * throwing.
 */
package com.talvanix.chopaaccessib.address.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic

import unnamed.StringDecoder
import unnamed.TimingLogger

class CameraPreviewActivity : Activity() {
    /** A weight paired with a label. */
    class SeedEntry(val weight: Int, val label: String)

    private val weights = intArrayOf(0x44, 0x83, 0xfd)
    /**
     * Pairs the first of the weights above with a label produced by StringDecoder.
     */
    private val seedValue = SeedEntry(0x44, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fcwmn6)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623953)
        /**
         * View.setTag(Object) holds a single value, so this replaces the tag set just above.
         */
        window.decorView.setTag(2130772037)
        describe(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the framework call so the tracking helper sees the intent the activity has
        // already received.
        PushAutoTrackHelper.onNewIntent(this, intent)

    }
    companion object {

        /**
         * Null context returns an empty string; otherwise the three name parts of one fixed
         * resource id go to joinResourceName with ':' and '/' separators, and a missing id makes
         * the Resources lookups throw.
         */
        fun describe(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.joinResourceName(resources.getResourcePackageName(2131429223), ':', resources.getResourceTypeName(2131429223), '/', resources.getResourceEntryName(2131429223))
        }

        @JvmStatic
        fun measureEditor(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            for (value in values) variance = TimingLogger.addSquaredDeviation(value, mean, variance)
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun preparePlayer(source: String?): String {
            if (source == null) return ""
            val builder = StringBuilder(source.length)
            // Walks the text backwards and reverses the result, so the original order is kept
            for (index in source.indices.reversed()) {
                builder.append((source[index].code xor 14).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun resolveQueue(context: Context?): Int {
            var result: Int
            if (context != null) {
                val text = context.getString(R.string.cx)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1427673148)
                result = text.hashCode() xor mixed
            } else {
                result = -508135356
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166385)
                result = Integer.rotateLeft(result, 5) xor entryName.length
            }
            result = Integer.rotateLeft(result, 3)
            return result
        }

        @JvmStatic
        fun writeToken(context: Context?): Bundle {
            var code = 0xd434f201.toInt()
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166385)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.kedqa)
                context?.getString(R.string.kedqa)?.let { text ->
                    code = 0xd434f201.toInt() xor TimingLogger.hashIntoBundle(byteArrayOf(), byteArrayOf(), this, text)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            }
            return bundle
        }

        @JvmStatic
        fun syncChannel(prefix: String?, size: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, size)) {
                TimingLogger.putScaled(index, 4, result, prefix + index)
            }
            return result
        }

        @JvmStatic
        fun registerGallery(values: ByteArray?): ByteArray {
            if (values == null) return ByteArray(0)
            val copy = values.copyOf(values.size)
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x60).toByte()
            }
            return copy
        }

        @JvmStatic
        fun readVoucher(base: Int): IntArray {
            val size = 4
            return (0 until size).map { it * 5 + base }.toIntArray()
        }

        @JvmStatic
        fun syncContact(context: Context?): String {
            val res = context?.resources ?: return ""
            val builder = StringBuilder()
            TimingLogger.appendResourcePackage(res, 2131623954, builder, '/', 2131623954)
            TimingLogger.appendResourceEntry(builder, ':', res, R.drawable.xgscp7, '#')
            return TimingLogger.appendStringAndBuild(context, 2131689885, builder)
        }

        @JvmStatic
        fun weaveFilter(context: Context?): String {
            return describe(context)
        }

        @JvmStatic
        fun formatToken(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                if (value == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun groupCoupon(response: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (response != null) {
                for (part in response.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun publishReport(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(maxOf(0, rounds)) { iteration: Int ->
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0x80
                    1 -> value = (value ushr 1) + iteration
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (iteration * 0x80)
                }
            }
            return value
        }

        @JvmStatic
        fun weaveReport(width: Int, height: Int): Array<IntArray> {
            val safeWidth = minOf(32, maxOf(0, width))
            val safeHeight = minOf(32, maxOf(0, height))
            return Array(safeHeight) { y -> IntArray(safeWidth) { x -> (x + 0x5e) xor (y * 0x5e) } }
        }

    @JvmStatic
    fun saveComment(value: Long) = (value xor 0x2458L) % 4L == 0L

    @JvmStatic
    fun restoreToken(value: Long) = (value xor 0x142c0L) % 7L == 0L

    @JvmStatic
    fun restoreProduct(label: String?): Int {
        val initial = 0x42
        return label?.fold(initial) { score, char -> score * 0x1f + char.code } ?: 0
    }

    @JvmStatic
    fun saveMessage(prefix: String?, size: Int): Map<String, Int> {
        val result = LinkedHashMap<String, Int>()
        for (index in 0 until maxOf(0, size)) {
            TimingLogger.putScaled(index, 12, result, prefix + index)
        }
        return result
    }

        @JvmStatic
        fun compressApp(context: Context?): Int {
            var base = 0x69
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623953).use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // Stops only when read returns -1; a zero-length read simply loops again.
                        while (input.read(buffer).also { read = it } >= 0) {
                            for (index in 0 until read) {
                                val unsigned = buffer[index].toInt() and 0xff
                                base = (base * 33) xor unsigned
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a missing resource, keeps the partially mixed value
                    // and XORs in a constant rather than propagating.
                    base = base xor 0x7f0e0011
                }
                base = Integer.rotateLeft(base, 3)
                base = base xor 0x7f01004d
                base = Integer.rotateLeft(base, 5)
                base = base xor 0x7f07077c
                base = Integer.rotateLeft(base, 7)
                base = base xor 0x7f0f0516
            }
            return base
        }

        @JvmStatic
        fun decompressMetadata(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(maxOf(0, rounds)) {
                value = value xor (value shl 0xd)
                value = value xor (value ushr 0x7)
                value = value xor (value shl 0x11)
            }
            return value
        }

    }
}
