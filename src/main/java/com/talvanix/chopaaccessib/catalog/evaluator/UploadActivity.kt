/*
 * An Activity that, when created, inflates its layout, sets a description and tag on the window's
 * root view, then runs serializeFeed on itself and drops the resulting string. The companion
 * object holds standalone static helpers: stepped integer arrays, base-31 string hashes, byte and
 * char XOR masks, xorshift and branch-driven integer mixers, resource-derived hashes and strings,
 * and keyed maps and joined strings built through PerfLogger. The helpers share no state. Each
 * result depends only on its arguments and, where one is passed, on the Context's resources.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.PerfLogger
import unnamed.StringDecoder

class UploadActivity : Activity() {
    private val seedValues = intArrayOf(16, 19, 97)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428365)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The second assignment replaces this one, so the root view ends up holding only the later
        // tag.
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772041
        // The returned string is discarded, so this call matters only for its resource lookups,
        // and getResourceName throws Resources.NotFoundException if that ID is missing.
        serializeFeed(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The framework handles the new intent first, then the same intent goes to the analytics
        // push helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun appendQueue(seed: Int): IntArray {
            val values = IntArray(4)
            for (index in 0 until 4) {
                values[index] = index * 2 + seed
            }
            return values
        }

        @JvmStatic
        fun appendShortcut(text: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.length > 0) {
                        val locale = Locale.US
                        val normalized = PerfLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        PerfLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun bindTelemetry(seed: Int): IntArray {
            val values = IntArray(4)
            for (index in 0 until 4) {
                values[index] = index * 6 + seed
            }
            return values
        }

        @JvmStatic
        fun catalogDevice(text: String?): Int {
            var result = 0
            if (text != null) {
                var hash = 87
                for (c in text) {
                    hash = hash * 31 + c.code
                }
                result = hash
            }
            return result
        }

        @JvmStatic
        fun checkImport(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x15).toByte()
            }
            return copy
        }

        @JvmStatic
        fun checkSession(context: Context?): Int {
            var hash = 230
            if (context != null) {
                val resources = context.resources
                // Folds the raw resource bytes into the hash; a fixed mask is applied when it can't be read
                try {
                    resources.openRawResource(2131623950).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            // InputStream.read returns -1 at end of stream, which ends the loop.
                            if (read < 0) {
                                break
                            }
                            for (index in 0 until read) {
                                // Masking with 0xff keeps negative bytes in 0..255 before the XOR,
                                // and hash*33 wraps on overflow.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e000e
                }
                // This final rotate-and-XOR runs both after a successful read and after the
                // fallback mask.
                hash = 0x7f0f05b8 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f01004a, 5) xor 0x7f0706af, 7
                )
            }
            return hash
        }

        @JvmStatic
        fun convertAccount(context: Context?): Int {
            var h: Int
            if (context != null) {
                val real = context.getString(2131690133)
                val mixed = PerfLogger.mixHash(byteArrayOf(), byteArrayOf(), real, 1426475897)
                h = real.hashCode() xor mixed
            } else {
                h = -508173977
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166347)
                h = Integer.rotateLeft(h, 5) xor entryName.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun deduplicateNetwork(seed: Long, rounds: Int): Long {
            var value = seed
            val count = Math.max(0, rounds)
            for (step in 0 until count) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        @JvmStatic
        fun deliverOffline(text: String?): Int {
            var result = 0
            if (text != null) {
                var hash = 65
                for (c in text) {
                    hash = hash * 31 + c.code
                }
                result = hash
            }
            return result
        }

        @JvmStatic
        fun dispatchInvoice(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = Math.max(0, count)
            for (index in 0 until limit) {
                PerfLogger.putProduct(index, 7, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun dispatchTheme(values: DoubleArray?): Double {
            var result = 0.0
            if (values != null) {
                if (!values.isEmpty()) {
                    val average = values.average()
                    var sum = 0.0
                    for (value in values) {
                        sum = PerfLogger.addSquaredDeviation(value, average, sum)
                    }
                    result = Math.sqrt(sum / values.size)
                }
            }
            return result
        }

        @JvmStatic
        fun enqueueMetadata(value: Long): Boolean {
            return (value xor 0xcffeL) % 6L == 0L
        }

        @JvmStatic
        fun groupShortcut(width: Int, height: Int): Array<IntArray> {
            val columns = Math.max(0, Math.min(32, width))
            val rows = Math.max(0, Math.min(32, height))
            return Array(rows) { row ->
                IntArray(columns) { column -> (row * 92) xor (column + 92) }
            }
        }

        @JvmStatic
        fun measureCamera(text: String?): String {
            if (text == null) {
                return ""
            }
            val builder = StringBuilder(text.length)
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 9).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun normalizeMembership(seed: Int, rounds: Int): Int {
            var value = seed
            val count = Math.max(0, rounds)
            for (step in 0 until count) {
                when (value and 3) {
                    0 -> value = (value shl 1) xor 0xe8
                    1 -> value = (value ushr 1) + step
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (step * 232)
                }
            }
            return value
        }

        @JvmStatic
        fun parseCredential(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                PerfLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun publishTimeline(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun rebuildExport(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val builder = StringBuilder()
            PerfLogger.appendResourceName(resources, 2131623945, builder, '/', 2131623945)
            PerfLogger.appendResourceValue(builder, ':', resources, 2131167757, '#')
            return PerfLogger.appendString(context, 2131689893, builder)
        }

        @JvmStatic
        fun resolveResponse(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val limit = Math.max(0, count)
            for (index in 0 until limit) {
                PerfLogger.putProduct(index, 13, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun selectToken(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                PerfLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun translateChannel(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg30hn)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689885)
                var value = -739641380
                if (context != null) {
                    val text = context.getString(2131689885)
                    value = 0xd3e9f7dc.toInt() xor PerfLogger.hashBundleString(byteArrayOf(), byteArrayOf(), this, text)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            }
        }

        @JvmStatic
        fun verifyHistory(seed: Long, rounds: Int): Long {
            var value = seed
            val count = Math.max(0, rounds)
            for (step in 0 until count) {
                val first = value xor (value shl 13)
                val second = first xor (first ushr 7)
                value = second xor (second shl 17)
            }
            return value
        }

        @JvmStatic
        fun weaveContact(value: Long): Boolean {
            return (value xor 0x2783L) % 10L == 0L
        }

        @JvmStatic
        fun writeFilter(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x2f).toByte()
            }
            return copy
        }

        @JvmStatic
        fun serializeFeed(context: Context?): String {
            val v = context?.resources?.let { r ->
                buildString {
                    r.getResourceName(2131623945).let { n -> if (n.isNotEmpty()) append(n).append('/'); append(r.getResourceEntryName(2131623945)) }
                    append(':').append(r.getResourceEntryName(2131167757))
                    append('#').append(r.getString(2131689893))
                }
            } ?: ""
            return v
        }
    }
}
