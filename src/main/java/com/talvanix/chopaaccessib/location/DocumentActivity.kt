/*
 * An Activity that shows a fixed layout, labels and tags its decor view, and passes new intents to
 * a push tracking helper. Its companion holds separate static helpers for statistics, joining,
 * grids, bundle building, resource hashing and integer mixing. They share no state: each reads
 * only its arguments and resources and returns a new value.
 */
package com.talvanix.chopaaccessib.location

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

class DocumentActivity : Activity() {

    private val seedValues = intArrayOf(68, 114, 127)

    private val seedValue = WeightedLabel(68, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428140)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = 2130772041
        allocateCollection(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this@DocumentActivity, intent)
    }

    companion object {

        @JvmStatic
        fun aggregatePreview(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSq = 0.0
            for (v in values) sumSq += (v - mean) * (v - mean)
            return kotlin.math.sqrt(sumSq / values.size)
        }

        @JvmStatic
        fun calculateFile(tags: List<String>?): String {
            if (tags == null) return ""
            return buildString { tags.forEach { append(it); append('|') } }
        }

        @JvmStatic
        fun appendCart(width: Int, height: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so a negative size gives an empty grid. A cell is
            // (y*16) xor (x+16), for example y=1, x=0 gives 16 xor 16 = 0.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { y ->
                IntArray(w) { x -> (y * 16) xor (x + 16) }
            }
        }

        @JvmStatic
        fun formatToken(context: Context?): Bundle {
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166895)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689885)
            var token = -737833090
            if (context != null) {
                val label = context.getString(2131689885)
                // The bundle is hashed here before the token is added at the end, so the hash
                // covers only the four resource ints.
                token = 0xD4058F7E.toInt() xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), args, label)
            }
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
            return args
        }

        @JvmStatic
        fun allocateCollection(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val id = 2131428140
            return buildString {
                append(res.getResourcePackageName(id))
                append(':')
                append(res.getResourceTypeName(id))
                append('/')
                append(res.getResourceEntryName(id))
            }
        }

        @JvmStatic
        fun deduplicateAuth(context: Context?): Int {
            // A null context returns 428 without the final mixing. A failed read still passes
            // through that mixing.
            if (context == null) return 428
            val res = context.resources
            var hash = 428
            // حساب hash للملف الخام
            try {
                res.openRawResource(2131623951).use { input ->
                    val buffer = ByteArray(256)
                    var read: Int
                    // Reads until read returns -1, so a zero-length read just loops again.
                    while (input.read(buffer).also { read = it } >= 0) {
                        for (i in 0 until read) {
                            // Bytes are taken unsigned and Int overflow wraps. Starting from 428
                            // with byte 0x41: 428*33 = 0x372C, and 0x372C xor 0x41 = 14189.
                            hash = (buffer[i].toInt() and 0xFF) xor (hash * 33)
                        }
                    }
                }
            } catch (e: Exception) {
                hash = hash xor 0x7F0E000F
            }
            return 0x7F0F0699 xor
                    ((((hash.rotateLeft(3) xor 0x7F01004D).rotateLeft(5)) xor 0x7F0707C4).rotateLeft(7))
        }

        @JvmStatic
        fun partitionOffline(context: Context?): Int {
            // With a null context only the final rotation is applied, to the constant.
            var mix = if (context != null) {
                val text = context.getString(R.string.mvqq)
                val textMix = TimingLogger.stringHash(byteArrayOf(), byteArrayOf(), text, 1427732761)
                text.hashCode() xor textMix
            } else {
                -508133433
            }
            if (context != null) {
                mix = mix.rotateLeft(5) xor context.resources.getResourceEntryName(2131166273).length
            }
            return mix.rotateLeft(3)
        }

        @JvmStatic
        fun routeCertificate(seed: Long, steps: Int): Long {
            var x = seed
            for (i in 0 until steps) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun restoreNavigation(tags: String?): Set<String> {
            // A LinkedHashSet, so entries keep the order of their first insertion. Null input
            // returns it empty.
            val out = linkedSetOf<String>()
            if (tags == null) return out
            for (part in tags.split(*charArrayOf())) {
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                }
            }
            return out
        }

        @JvmStatic
        fun loadReward(prefix: String?, count: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply { repeat(count) { put("$prefix$it", it * 11) } }

        @JvmStatic
        fun loadDownload(seed: Int, rounds: Int): Int =
            (0 until rounds).fold(seed) { acc, i ->
                when (acc and 3) {
                    0 -> acc shl 1 xor 0x82
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 0x82)
                }
            }

        @JvmStatic
        fun sortFile(data: ByteArray?): ByteArray =
            data?.map { it.toInt() xor 48 }?.map { it.toByte() }?.toByteArray() ?: byteArrayOf()

        @JvmStatic
        fun serializeGallery(value: String?): Int =
            value?.fold(0x56) { acc, ch -> (acc * 31 + ch.code) and 0xFFFFFFFF.toInt() } ?: 0

        @JvmStatic
        fun collectWorkspace(offset: Int): IntArray =
            IntArray(4) { i -> i * 7 + offset }

        @JvmStatic
        fun measureEditor(mask: Long): Boolean =
            ((mask xor 0x1013DL) % 6L) == 0L
    }
}
