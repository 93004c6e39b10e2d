/*
 * Derives values from strings, byte arrays, numbers and Android resources through stateless static
 * helpers: per-character and per-byte XOR transforms, xorshift-style long scrambling, hash folds,
 * small grids and arithmetic sequences, and a standard deviation. The instance side only holds
 * fixed fields that describe reads back. Companion methods share no state and do not call each
 * other, so they can be called in any order. Several hand the real work to TimingLogger, and the
 * Context-based ones return a fixed fallback when the Context is null.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class TrackingComposer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * 0x1FFE as an unsigned literal converted to Long, so describe prints it as 8190.
     */
    private val revision = 0x1FFEuL.toLong()
    private val weights = intArrayOf(0x13, 0x29, 0x78)
    private val seedValue = LabeledWeight(0x13, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        return "$marker:$revision"
    }

    data class LabeledWeight(@JvmField val weight: Int, @JvmField val label: String)

    companion object {
        @JvmStatic
        fun appendTheme(s: String?): String {
            if (s == null) return ""
            val c = StringBuilder(s.length)
            // Characters are appended last-to-first and then reversed, so the output keeps the
            // input order.
            for (i in s.length - 1 downTo 0) c.append((s[i].code xor 0x0A).toChar())
            return c.reverse().toString()
        }

        @JvmStatic
        fun applyEvent(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val r = bytes.copyOf(bytes.size)
            for (i in r.indices) r[i] = (r[i].toInt() xor 0x2B).toByte()
            return r
        }

        @JvmStatic
        fun balanceComment(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            for (x in 0 until maxOf(0, i)) TimingLogger.putScaledIndex(x, 15, m, "$s$x")
            return m
        }

        @JvmStatic
        fun collectMedia(s: String?): String {
            if (s == null) return ""
            val c = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) c.append((s[i].code xor 0x11).toChar())
            return c.reverse().toString()
        }

        @JvmStatic
        fun compressCache(s: String?): Set<String> {
            val r = LinkedHashSet<String>()
            for (pm in s?.split(*charArrayOf()) ?: return r) if (pm.isNotEmpty()) {
                val locale = Locale.US
                val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, pm, locale)
                TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, r, converted)
            }
            return r
        }

        @JvmStatic
        fun connectDelivery(s: String?): Set<String> {
            val r = LinkedHashSet<String>()
            for (pm in s?.split(*charArrayOf()) ?: return r) if (pm.isNotEmpty()) {
                val locale = Locale.US
                val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, pm, locale)
                TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, r, converted)
            }
            return r
        }

        @JvmStatic
        fun connectNetwork(ctx: Context?): Long {
            if (ctx == null) return 0L
            val t = android.util.TypedValue()
            ctx.resources.getValue(2131166502, t, true)
            var s = (t.type.toLong() shl 32) xor (t.data.toLong() and 0xFFFFFFFFL)
            t.string?.let { s = s xor it.toString().hashCode().toLong() }
            return s
        }

        @JvmStatic
        fun copyRequest(l: Long, i: Int): Long {
            var x = l
            repeat(maxOf(0, i)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }

        @JvmStatic
        fun evaluateStorage(ctx: Context?): Int {
            var h = 217
            if (ctx == null) return h
            // Hash the raw resource bytes; a failed read mixes the resource id into the partial hash
            try {
                ctx.resources.openRawResource(2131623946).use { ins ->
                    val b = ByteArray(256)
                    while (true) {
                        val n = ins.read(b); if (n < 0) break
                        // Each byte, masked to 0..255, is XORed into h*33; Int overflow just
                        // wraps.
                        for (i in 0 until n) h = (b[i].toInt() and 0xFF) xor (h * 33)
                    }
                }
            } catch (_: Exception) {
                h = h xor 0x7F0E000A
            }
            // The same fixed rotate/XOR chain runs after both a full read and a failed one.
            return 0x7F0F0651 xor ((h.rotateLeft(3) xor 0x7F01004D).rotateLeft(5) xor 0x7F07036E).rotateLeft(7)
        }

        @JvmStatic
        fun formatTask(ctx: Context?): Int {
            var h = if (ctx == null) -508128655 else {
                val text = ctx.getString(2131691363)
                text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1427880879)
            }
            // Mixes in the length of the resource's entry name, not its content.
            if (ctx != null) h = h.rotateLeft(5) xor ctx.resources.getResourceEntryName(2131166291).length
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun inspectLibrary(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val m = values.average()
            return sqrt(values.fold(0.0) { a, b -> TimingLogger.addSquaredDeviation(b, m, a) } / values.size)
        }

        @JvmStatic
        fun inspectNetwork(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            for (x in 0 until maxOf(0, i)) TimingLogger.putScaledIndex(x, 5, m, "$s$x")
            return m
        }

        @JvmStatic
        fun inspectQueue(i: Int): IntArray {
            return IntArray(4) { i + it * 4 }
        }

        @JvmStatic
        fun joinLink(ctx: Context?): String {
            if (ctx == null) return ""
            val res = ctx.resources
            val b = StringBuilder()
            TimingLogger.appendResourceName(res, 2131623954, b, '/', 2131623954)
            TimingLogger.appendDelimitedName(b, ':', res, 2131166760, '#')
            return TimingLogger.appendStringAndBuild(ctx, 2131691120, b)
        }

        @JvmStatic
        fun loadMembership(list: List<String>?): String {
            if (list == null) return ""
            val b = StringBuilder()
            for (s in list) {
                TimingLogger.appendWithSeparator(s, b, '|')
            }
            return b.toString()
        }

        @JvmStatic
        fun measureNavigation(value: Int, rounds: Int): Int {
            var h = value
            repeat(maxOf(0, rounds)) { x ->
                h = when (h and 0x03) {
                    0 -> (h shl 1) xor 0xA1
                    1 -> (h ushr 1) + x
                    2 -> h.rotateLeft(3)
                    else -> h xor (x * 0xA1)
                }
            }
            return h
        }

        @JvmStatic
        fun normalizeCalendar(l: Long): Boolean = (l xor 0xF069L) % 4L == 0L

        @JvmStatic
        fun observeBookmark(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            val r = bytes.copyOf(bytes.size)
            for (i in r.indices) r[i] = (r[i].toInt() xor 0x41).toByte()
            return r
        }

        @JvmStatic
        fun parseClipboard(s: String?): Int {
            var h = 61
            for (c in s ?: return 0) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun replicateDocument(l: Long): Boolean = (l xor 0x112DL) % 4L == 0L

        @JvmStatic
        fun routeDevice(l: Long, i: Int): Long {
            var x = l
            repeat(maxOf(0, i)) { x = x xor (x shl 13); x = x xor (x ushr 7); x = x xor (x shl 17) }
            return x
        }

        @JvmStatic
        fun scanStorage(width: Int, height: Int): Array<IntArray?> {
            val cols = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row -> IntArray(cols) { (row * 43) xor (it + 43) } }
        }

        @JvmStatic
        fun selectChannel(i: Int): IntArray {
            return IntArray(4) { i + it * 8 }
        }

        @JvmStatic
        fun updateVideo(ctx: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun uploadShipment(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167586)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691193)
            var code = 0xD3FC06C3.toInt()
            if (context != null) {
                val text = context.getString(2131691193)
                code = 0xD3FC06C3.toInt() xor TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            return bundle
        }

        @JvmStatic
        fun writeFilter(width: Int, height: Int): Array<IntArray?> {
            val cols = maxOf(0, minOf(32, width))
            val rows = maxOf(0, minOf(32, height))
            return Array(rows) { row -> IntArray(cols) { (row * 89) xor (it + 89) } }
        }
    }
}
