/*
 * Draws a filled circle centered in a custom view, and collects unrelated stateless helpers in the
 * companion object. The helpers cover byte and character XOR transforms, splitting and joining
 * strings, integer and long mixing loops, a standard deviation, a small grid builder, and lookups
 * of app resources through a Context. None of the companion helpers reads the view's fields; each
 * works only on its arguments. Most helpers that take a nullable input return an empty or zero
 * result for null.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

/**
 * View that draws a filled circle; the companion holds static helper routines.
 */
public class InfoBannerView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(32, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val weights = intArrayOf(32, 58, 64)

    public constructor(context: Context) : super(context)

    public constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    /**
     * The color is set again on every draw before the circle is painted. The radius is a third of
     * the shorter side, so a 300×150 view gets a radius of 50 centered at (150, 75).
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -6553713
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            minOf(width, height) / 3f,
            paint,
        )
    }

public companion object {

    @JvmStatic
    public fun createPlayer(bytes: ByteArray?): ByteArray {
        // Works on a copy, so the caller's array is left unchanged. XOR is its own inverse, so
        // running the result through again restores the input; for example, 0x00 becomes 0x6E and
        // back.
        if (bytes == null) return ByteArray(0)
        val out = bytes.copyOf()
        for (i in out.indices) {
            out[i] = (out[i].toInt() xor 0x6E).toByte()
        }
        return out
    }

    /** Joins the entries, each followed by '|'. */
    @JvmStatic
    public fun aggregateFulfillment(list: List<String?>?): String {
        if (list == null) return ""
        val sb = StringBuilder()
        // A null entry aborts the whole join with NullPointerException. The separator also follows
        // the last entry, so ["a","b"] gives "a|b|" and an empty list gives "".
        for (s in list) {
            sb.append(s ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .append('|')
        }
        return sb.toString()
    }

    @JvmStatic
    public fun applyAuth(text: String?): Set<String> {
        val out = LinkedHashSet<String>()
        if (text == null) return out
        val parts = text.split(*charArrayOf())
        // Empty pieces are dropped, and tokens are lowercased with Locale.US so the result does
        // not depend on the device locale. The LinkedHashSet removes duplicates and keeps the
        // order in which each token first appears.
        for (p in parts) {
            if (p.isNotEmpty()) {
                val token = p.lowercase(Locale.US)
                out.add(token)
            }
        }
        return out
    }

    /** Population standard deviation; 0 for null or empty input. */
    @JvmStatic
    public fun balanceMessage(values: DoubleArray?): Double {
        if (values == null || values.isEmpty()) return 0.0
        val mean = values.average()
        var acc = 0.0
        // Divides by n, not n−1. For [1, 3] the mean is 2, acc is 2 and the result is sqrt(1) = 1.
        for (v in values) acc += (v - mean) * (v - mean)
        return sqrt(acc / values.size)
    }

    @JvmStatic
    public fun bindPlaylist(value: Long): Boolean {
        val mixed = value xor 0x11FB3L
        // Kotlin's % keeps the sign of the dividend, so a negative mixed value can also give 0. An
        // input equal to 0x11FB3 mixes to 0 and returns true.
        return (mixed % 10L) == 0L
    }

    @JvmStatic
    public fun catalogCertificate(width: Int, height: Int): Array<IntArray?> {
        // Both sizes are clamped to 0..32, so the grid is at most 32×32 and every row is filled.
        // With x=0, y=0 the cell is 38; with x=0, y=1 it is 38 xor 38 = 0.
        val w = width.coerceAtLeast(0).coerceAtMost(32)
        val h = height.coerceAtLeast(0).coerceAtMost(32)
        val out = arrayOfNulls<IntArray>(h)
        for (y in 0 until h) {
            val row = IntArray(w)
            for (x in 0 until w) {
                row[x] = ((x + 38) xor (y * 38))
            }
            out[y] = row
        }
        return out
    }

    @JvmStatic
    public fun checkCache(context: Context?): Int {
        if (context == null) return 0
        val s = context.getString(com.talvanix.chopaaccessib.R.string.xg1b28)
        var h = 0
        for (c in s) {
            // Letters and digits are multiplied into the hash case-insensitively, while any other
            // character is XORed in. The Int arithmetic wraps on overflow.
            if (c.isLetterOrDigit()) h = (h * 31) + c.lowercaseChar().code else h = h xor c.code
        }
        return h
    }

    @JvmStatic
    public fun decodeStorage(seed: Int, count: Int): Int {
        var x = seed
        val n = count.coerceAtLeast(0)
        repeat(n) {
            // The low two bits of the current value choose the step, and it is the round index.
            // Seed 0 with count 2 gives 42 in round 0, then 42 and 3 = 2 rotates it to 336.
            x = when (x and 3) {
                0 -> (x shl 1) xor 0x2A
                1 -> (x ushr 1) + it
                2 -> Integer.rotateLeft(x, 3)
                else -> x xor (it * 42)
            }
        }
        return x
    }

    /** Applies the given number of xorshift rounds. */
    @JvmStatic
    public fun decryptSession(session: Long, rounds: Int): Long {
        var s = session
        // A negative count acts as zero rounds and returns the input. A session of 0 stays 0 for
        // any number of rounds.
        val n = rounds.coerceAtLeast(0)
        repeat(n) {
            s = s xor (s shl 13)
            s = s xor (s ushr 7)
            s = s xor (s shl 17)
        }
        return s
    }

    /** Packs the drawable's intrinsic size into a long, inverted when the drawable is stateful. */
    @JvmStatic
    public fun deliverFeedback(context: Context?): Long {
        if (context == null) return 0L
        val d = context.resources.getDrawable(com.talvanix.chopaaccessib.R.drawable.xgj6up)
        val w = d.intrinsicWidth.toLong()
        val h = d.intrinsicHeight.toLong() and 0xFFFFFFFFL
        // Width goes in the upper 32 bits and masked height in the lower 32, so a 24×24 drawable
        // packs to 0x0000001800000018. XOR with −1 flips every bit.
        return ((w shl 32) xor h) xor (if (d.isStateful) -1L else 0L)
    }

    @JvmStatic
    public fun downloadOffline(text: String?, count: Int): Map<String, Int> {
        val out = LinkedHashMap<String, Int>()
        val n = count.coerceAtLeast(0)
        repeat(n) {
            // A null text concatenates as "null", giving keys such as "null0". For text "a" and
            // count 3 the map is a0=0, a1=17, a2=34.
            out[text + it] = (it * 17)
        }
        return out
    }

    /** True when at least two of the four resource names are non-empty. */
    @JvmStatic
    public fun encodeAddress(context: Context?): Boolean {
        if (context == null) return false
        val res = context.resources
        var n = 0
        // Three checks read resource entry names, and the fourth reads a string resource's text.
        if (res.getResourceEntryName(com.talvanix.chopaaccessib.R.dimen.xg4933).length > 0) n++
        if (res.getResourceEntryName(com.talvanix.chopaaccessib.R.interpolator.xglxh9).length > 0) n++
        if (res.getResourceEntryName(com.talvanix.chopaaccessib.R.drawable.xgile9r).length > 0) n++
        if (
                context
                    .getString(com.talvanix.chopaaccessib.R.string.xg4a6v)
                    .length > 0
        )
            n++
        return n >= 2
    }

    @JvmStatic
    public fun extractBilling(text: String?): String {
        if (text == null) return ""
        val out = StringBuilder(text.length)
        var i = text.length - 1
        // Walking backwards and then reversing again leaves the characters in their original
        // order, each XORed with 0x0D. For example, 'A' (65) becomes 'L' (76).
        while (i >= 0) {
            out.append((text[i].code xor 0x0D).toChar())
            i--
        }
        return out.reverse().toString()
    }

    @JvmStatic
    public fun filterSession(text: String?): Set<String> {
        val out = LinkedHashSet<String>()
        if (text == null) return out
        for (t in text.split(*charArrayOf())) {
            if (t.length > 0) out.add(t.lowercase(Locale.US))
        }
        return out
    }

    @JvmStatic
    public fun joinLink(seed: Int): IntArray {
        val out = IntArray(4)
        // Gives seed, seed+11, seed+22 and seed+33, wrapping on Int overflow.
        for (i in 0 until 4) out[i] = seed + (i * 11)
        return out
    }

    @JvmStatic
    public fun readGallery(context: Context?): Map<String, Int> {
        val ids = LinkedHashMap<String, Int>()
        ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953
        ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772040
        ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xg2qww
        ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xg1mgc
        ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = com.talvanix.chopaaccessib.R.id.xgzzsk
        if (context != null && ids.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Looks up a stored id and records a value derived from it under the key.
            val value = TimingLogger.getEntry(byteArrayOf(), byteArrayOf(), ids)
            TimingLogger.storeResourceValue(value as Number, context, ids, key)
        }
        return ids
    }

    @JvmStatic
    public fun writePlaylist(text: String?): Int {
        if (text == null) return 0
        var h = 72
        // Starts from 72 rather than 0, so "" gives 72 while null gives 0. "a" gives 31·72+97 =
        // 2329.
        text.forEach { h = 31 * h + it.code }
        return h
    }

}

}
