/*
 * Companion helpers turn byte arrays, strings, numbers and app resources into checksums,
 * XOR-masked copies, joined strings, small maps and arrays, each handling null input with an empty
 * or fixed result. Several helpers pass their work to TimingLogger or StringDecoder and only
 * arrange the arguments. The activity shows a layout, sets accessibility text and a tag on its
 * root view, and forwards new intents to the Sensors Analytics push tracker. No helper reads or
 * changes state shared with another, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class UploadPreviewActivity : Activity() {

    companion object {
        // Rolling hash over a raw resource; a failed read folds in a fixed mask instead
        @JvmStatic
        fun compareAuth(context: Context?): Int {
            var acc = 0x91
            // With a null context, the mixing below is skipped as well and 0x91 comes back
            // unchanged.
            context?.resources?.let { res ->
                try {
                    res.openRawResource(2131623949).use { stream ->
                        val buf = ByteArray(256)
                        var i: Int
                        // read returns -1 only at end of stream, so a zero-length read just loops
                        // again; use closes the stream even when reading throws.
                        while (stream.read(buf).also { i = it } >= 0) {
                            for (j in 0 until i) {
                                acc = acc * 33 xor (buf[j].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    acc = acc xor 0x7F0E_000D
                }
                acc = Integer.rotateLeft(acc, 3) xor 0x7F01_0045
                acc = Integer.rotateLeft(acc, 5) xor 0x7F07_08FB
                acc = Integer.rotateLeft(acc, 7) xor 0x7F0F_07B1
            }
            return acc
        }

        @JvmStatic
        fun compareBookmark(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            // The input is copied, so the caller's array is left as it was; XOR with 0x11 undoes
            // itself, for example 0x41 becomes 0x50 and back again.
            val result = data.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x11).toByte()
            }
            return result
        }

        @JvmStatic
        fun appendMessage(context: Context?): Int {
            var acc = -508312393
            // A readable string replaces the starting constant entirely rather than mixing into
            // it.
            context?.getString(2131690543)?.let {
                val salt = TimingLogger.stringSalt(byteArrayOf(), byteArrayOf(), it, 1422185001)
                acc = it.hashCode() xor salt
            }
            context?.resources?.let {
                // Resources.getResourceEntryName throws NotFoundException for an unknown id, and
                // nothing here catches it.
                acc = Integer.rotateLeft(acc, 5) xor it.getResourceEntryName(2131166102).length
            }
            acc = Integer.rotateLeft(acc, 3)
            return acc
        }

        @JvmStatic
        fun connectQueue(context: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        @JvmStatic
        fun measureDevice(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166317)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690822)
            // This constant is what gets stored when no context is given.
            var mapKey = -738100733
            if (context != null) {
                val text = context.getString(2131690822)
                // The hash is taken after the four puts above, so it sees a bundle that already
                // holds them.
                mapKey = 0xD401_7A03.toInt() xor TimingLogger.bundleStringHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mapKey)
            return bundle
        }

        @JvmStatic
        fun bindFile(input: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, but a zero remainder means the same for
            // negative and positive values; for example 0x3D3A gives 0 and so true.
            return (input xor 0x3D3A) % 7 == 0L
        }

        @JvmStatic
        fun downloadTheme(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A zero or negative count gives an empty map; a null prefix still makes keys, because
            // Kotlin's String? plus concatenates the text null.
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putIndexed(i, 5, map, prefix + i)
            }
            return map
        }

        @JvmStatic
        fun joinApp(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // Keys are built the same way as in downloadTheme; only the 17 passed to putIndexed
            // differs, and LinkedHashMap keeps keys in index order.
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putIndexed(i, 17, map, prefix + i)
            }
            return map
        }

        /**
         * Offset 10 gives 10, 12, 14, 16; large offsets wrap around in Int arithmetic.
         */
        @JvmStatic
        fun evaluateDownload(offset: Int): IntArray =
            IntArray(4) { i -> offset + i * 2 }

        // XORs every character with 3, keeping the original order
        @JvmStatic
        fun writeAttachment(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (i in value.length - 1 downTo 0) {
                // For example 'a' (0x61) becomes 'b' (0x62); null input gives an empty string.
                builder.append((value[i].code xor 0x03).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun savePlayer(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The builder is filled in order, a resource part first and then a separated one,
            // before finishWithString produces the result.
            TimingLogger.appendResourcePart(resources, 2131623950, builder, '/', 2131623950)
            TimingLogger.appendSeparatedResource(builder, ':', resources, 2131166146, '#')
            return TimingLogger.finishWithString(context, 2131689977, builder)
        }

        @JvmStatic
        fun scanFeed(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                // A null list gives an empty string, and an empty list gives the builder's empty
                // contents.
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun downloadImage(text: String?): Int {
            if (text == null) return 0
            var acc = 0x1C
            // Int overflow wraps silently; "A" gives 28 * 31 + 65 = 933.
            text.forEach { acc = acc * 31 + it.code }
            return acc
        }

        // Population standard deviation
        @JvmStatic
        fun refreshBookmark(values: DoubleArray?): Double {
            val safe = values ?: return 0.0
            if (safe.isEmpty()) return 0.0
            val mean = safe.average()
            var sum = 0.0
            safe.forEach { sum = TimingLogger.addSquaredDeviation(it, mean, sum) }
            // Dividing by the count rather than count minus one keeps it the population form; null
            // and empty arrays both return 0.0.
            return sqrt(sum / safe.size)
        }

        @JvmStatic
        fun storeContent(x: Int, y: Int): Array<IntArray> {
            // Each side is clamped to 0..32, so x = 40 and y = -1 give 32 columns and no rows at
            // all.
            val width = maxOf(0, minOf(32, x))
            val height = maxOf(0, minOf(32, y))
            // Row 0, column 0 holds 0 xor 72 = 72, while row 1, column 0 holds 72 xor 72 = 0.
            return Array(height) { row ->
                IntArray(width) { col -> (row * 72) xor (col + 72) }
            }
        }

        // Xorshift64 steps
        @JvmStatic
        fun createDevice(seed: Long, steps: Int): Long {
            var x = seed
            // Zero or negative steps return the seed unchanged, and a seed of 0 stays 0 however
            // many steps run.
            repeat(maxOf(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun scanIdentity(value: List<String>?): String {
            if (value == null) return ""
            val builder = StringBuilder()
            for (item in value) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun downloadResponse(bytes: ByteArray?): ByteArray {
            // Null becomes an empty array; otherwise a copy is masked with 0x64, which a second
            // call undoes.
            val result = bytes?.copyOf() ?: byteArrayOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x64).toByte()
            }
            return result
        }

        @JvmStatic
        fun processLocation(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val token = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToken(byteArrayOf(), byteArrayOf(), token, set, token)
                }
            }
            return set
        }

        // Xorshift64 steps
        @JvmStatic
        fun copyNetwork(seed: Long, steps: Int): Long {
            var x = seed
            repeat(maxOf(0, steps)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun registerVideo(value: Long): Boolean = (value xor 0x646C) % 4 == 0L

        @JvmStatic
        fun evaluateIdentity(text: String?): Int {
            if (text == null) return 0
            var acc = 0x16
            // Same scheme as downloadImage with a start of 22; "A" gives 22 * 31 + 65 = 747.
            text.forEach { acc = acc * 31 + it.code }
            return acc
        }

        @JvmStatic
        fun dispatchArchive(context: Context?): String {
            return if (context == null) "" else "archive:${context.javaClass.name}"
        }

        @JvmStatic
        fun prepareContent(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(maxOf(0, rounds)) { i ->
                value = when (value and 0x03) {
                    0 -> (value shl 1) xor 0xF6
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 0xF6)
                }
            }
            return value
        }

        @JvmStatic
        fun appendAuth(offset: Int): IntArray =
            IntArray(4) { i -> offset + i * 6 }

    }

    private val defaultValues = intArrayOf(10, 85, 99)
    private val cursor = RandomState(48715L)

    class RandomState(state: Long)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the root view is changed below.
        setContentView(2131428493)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        // This second assignment replaces the first, so the tag ends up holding 2130772040.
        window.decorView.tag = 2130772040
        // The returned string is not used here.
        dispatchArchive(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super runs first, then the tracker receives this activity and the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
