package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class UploadPreviewActivity : Activity() {

    companion object {

        @JvmStatic
        fun applyTimeline(v: List<String?>?): String {
            if (v == null) return ""
            val builder = StringBuilder()
            for (item in v) {
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun archiveReport(seed: String?, n: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until max(0, n)) {
                TimingLogger.putIndexed(i, 12, map, seed + i)
            }
            return map
        }

        @JvmStatic
        fun balanceDatabase(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Characters are collected back to front, then the builder is reversed.
            for (i in s.indices.reversed()) builder.append((s[i].code xor 0x13).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun balanceWeb(ctx: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgo2ca)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.bngc)
            var value = -740505134
            if (ctx != null) {
                val text = ctx.getString(R.string.bngc)
                value = 0xd3dcc9d2.toInt() xor TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), bundle, text)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun checkOrder(seed: Int, n: Int): Array<IntArray> {
            return Array(max(0, min(32, n))) { r ->
                IntArray(max(0, min(32, seed))) { c -> (r * 40) xor (c + 40) }
            }
        }

        @JvmStatic
        fun enqueueBookmark(cols: Int, rows: Int): Array<IntArray> {
            return Array(max(0, min(32, rows))) { r ->
                IntArray(max(0, min(32, cols))) { c -> (r * 87) xor (c + 87) }
            }
        }

        @JvmStatic
        fun evaluateActivity(csv: String?): Set<String> {
            // Empty pieces are dropped and the rest are lowercased with Locale.US; the
            // LinkedHashSet collapses duplicates and keeps first-seen order, and a null csv gives
            // an empty set.
            return csv?.split(*charArrayOf())?.filter { it.isNotEmpty() }
                ?.mapTo(LinkedHashSet<String>()) { it.lowercase(Locale.US) } ?: LinkedHashSet<String>()
        }

        // Xorshift rounds over a 64-bit state.
        @JvmStatic
        fun foldUser(seed: Long, rounds: Int): Long {
            var x = seed
            // Negative rounds count as zero, and a zero seed stays zero because every shift of 0
            // is 0.
            repeat(max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun formatConsent(value: Int, steps: Int): Int {
            var v = value
            repeat(max(0, steps)) { step ->
                v = when (v and 0x03) {
                    0 -> (v shl 1) xor 0x46
                    1 -> (v ushr 1) + step
                    2 -> v.rotateLeft(3)
                    else -> v xor (step * 70)
                }
            }
            return v
        }

        @JvmStatic
        fun formatContact(byte: Long): Boolean = (byte xor 0x10e15L) % 8L == 0L

        // Hashes the raw resource; on a read failure the partial hash is mixed with a fixed value.
        @JvmStatic
        fun mapPayment(c: Context?): Int {
            var acc = 220
            if (c != null) {
                val resources = c.resources
                try {
                    resources.openRawResource(R.raw.oq).use {
                        val b = ByteArray(256)
                        while (true) {
                            val len = it.read(b)
                            if (len < 0) break
                            // Masking with 0xFF stops byte sign extension, and acc * 33 wraps on
                            // Int overflow.
                            for (i in 0 until len) acc = (b[i].toInt() and 0xFF) xor (acc * 33)
                        }
                    }
                } catch (_: Exception) {
                    // A read failure can come after some bytes were hashed, so acc keeps that
                    // partial state before it is mixed.
                    acc = acc xor 0x7f0e000b
                }
                // Runs after both success and failure; a null context skips it and returns 220
                // unchanged.
                acc = 0x7f0f0154 xor ((acc.rotateLeft(3) xor 0x7f010048).rotateLeft(5) xor 0x7f0704cf).rotateLeft(7)
            }
            return acc
        }

        @JvmStatic
        fun measureInbox(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Characters are collected back to front, then the builder is reversed.
            for (i in s.indices.reversed()) builder.append((s[i].code xor 0x19).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun observeInvoice(s: String?): Int {
            if (s == null) return 0
            // Starting at 32 makes an empty string hash to 32, while null gives 0; "a" gives 32 *
            // 31 + 97 = 1089, and longer strings wrap on overflow.
            var h = 32
            for (ch in s) h = h * 31 + ch.code
            return h
        }

        @JvmStatic
        fun scanTimeline(ctx: Context?): Int {
            // Without a context the constant is only rotated left by 3 at the end.
            var h = if (ctx != null) {
                val value = ctx.getString(2131690981)
                val mixed = TimingLogger.combineHash(byteArrayOf(), byteArrayOf(), value, 1424718941)
                value.hashCode() xor mixed
            } else {
                -508230653
            }
            if (ctx != null) {
                // getResourceEntryName throws Resources.NotFoundException if the id is not
                // present.
                val entryName = ctx.resources.getResourceEntryName(2131166431)
                h = h.rotateLeft(5) xor entryName.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun serializePreference(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            // The same builder passes through the three TimingLogger calls in order, and the
            // result is whatever appendContextString returns.
            val sb = StringBuilder()
            TimingLogger.appendResourceEntry(r, R.raw.oq, sb, '/', R.raw.oq)
            TimingLogger.appendResourceDetail(sb, ':', r, 2131166146, '#')
            return TimingLogger.appendContextString(context, R.string.mvqq, sb)
        }

        @JvmStatic
        fun storeAutomation(bytes: ByteArray?): ByteArray = bytes?.let { b -> ByteArray(b.size) { i -> (b[i].toInt() xor 0x11).toByte() } } ?: ByteArray(0)

        @JvmStatic
        fun storeOffline(base: Int): IntArray {
            val arr = IntArray(4)
            // Base 10 gives 10, 14, 18, 22; sums wrap on Int overflow.
            for (i in 0 until 4) arr[i] = base + i * 4
            return arr
        }

        // Population standard deviation.
        @JvmStatic
        fun updateCatalog(xs: DoubleArray?): Double {
            xs ?: return 0.0
            if (xs.isEmpty()) return 0.0
            val m = xs.average()
            // Divides by the count, not count minus one, so [1.0, 3.0] gives mean 2, squared
            // deviations 2, 2 / 2 = 1, sqrt 1.
            return sqrt(xs.fold(0.0) { a, v -> a + (v - m).pow(2) } / xs.size)
        }

        @JvmStatic
        fun appendClipboard(ctx: Context?): String = describeResource(ctx)

        fun describeResource(context: Context?): String {
            val resources = context?.resources ?: return ""
            // Produces "package:type/entry" for the layout id also passed to setContentView; an
            // unknown id throws Resources.NotFoundException.
            return "${resources.getResourcePackageName(2131428855)}:${resources.getResourceTypeName(2131428855)}/${resources.getResourceEntryName(2131428855)}"
        }
    }

    private val stateTable = intArrayOf(43, 183, 38)
    private val cursor = XorShiftState(91617L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428855)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        // This assignment replaces the previous tag, so the decor view ends up holding 2130772046.
        window.decorView.tag = 2130772046
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The analytics helper gets the intent after the default handling; getIntent() still
        // returns the original unless setIntent is called.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * state is a plain constructor parameter, not a property, so the value given to it is not kept
     * on the instance.
     */
    class XorShiftState(state: Long)
}
