/*
 * Draws a filled circle centred in the view, with a radius of one third of the shorter side, and
 * carries static helpers that share no state. Some helpers read resources through a Context and
 * delegate string building and hashing to TimingLogger. The others transform strings, numbers and
 * arrays with fixed arithmetic. On null input they return an empty or fixed fallback.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class AddressRowPanel : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(37, 163, 43)

    class SeedCursor(state: Long)

    private val cursor = SeedCursor(58472L)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -9804264
        // A zero-sized view draws a circle of radius zero.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }

    companion object {
        @JvmStatic
        fun normalizeToken(context: Context?): String {
            // Without a context nothing is read and the result is empty; otherwise two
            // TimingLogger calls fill the builder before TimingLogger.appendStringAndBuild
            // produces the string.
            if (context == null) return ""
            val resources = context.resources
            return StringBuilder().apply {
                TimingLogger.appendResourceName(resources, 2131623949, this, '/', 2131623949)
                TimingLogger.appendResourceValue(this, ':', resources, 2131167852, '#')

            }.let { TimingLogger.appendStringAndBuild(context, 2131691085, it) }
        }

        @JvmStatic
        fun storeToken(text: String?): Set<String> {
            // A linked set keeps first-seen order and drops repeated normalized tokens; empty
            // tokens are skipped, and null text gives an empty set.
            val tokens = linkedSetOf<String>()
            if (text == null) return tokens
            for (token in text.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addNormalizedToken(byteArrayOf(), byteArrayOf(), normalized, tokens, normalized)

                }
            }
            return tokens
        }

        @JvmStatic
        fun groupConfig(text: String?): Int {
            if (text == null) return 0
            var h = 0x24
            var i = 0
            while (i < text.length) {
                // The same wrapping polynomial hash as parseCheckout but seeded with 36: "A" gives
                // 36 * 31 + 65 = 1181.
                h = h * 31 + text[i].code
                i++

            }
            return h
        }

        @JvmStatic
        fun routeNavigation(text: String?): String {
            if (text == null) return ""
            val out = StringBuilder(text.length)
            var i = text.length - 1
            while (i >= 0) {
                // Chars are read from the end and the builder is reversed afterwards, so the
                // output keeps input order with each char xor 0xD; for example 'a' (97) becomes
                // 'l' (108).
                out.append((text[i].code xor 0xD).toChar())
                i--

            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun enqueueLibrary(base: Long, rounds: Int): Long {
            var x = base
            var i = 0
            while (i < maxOf(0, rounds)) {
                // Xorshift rounds with shifts 13, 7 and 17; a zero base stays zero for any round
                // count, and negative rounds return base unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
                i++

            }
            return x
        }

        @JvmStatic
        fun mergeDatabase(base: Int, rounds: Int): Int {
            var value = base
            var i = 0
            while (i < maxOf(0, rounds)) {
                when (value and 3) {
                    // Base 4 with one round takes branch 0 and gives 8 xor 0x5E = 86.
                    0 -> value = (value shl 1) xor 0x5E
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 94)
                }
                i++

            }
            return value
        }

        @JvmStatic
        fun foldCheckout(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so a zero height gives an empty array; row 0,
            // column 0 holds 12, and row 1, column 0 holds 12 xor 12 = 0.
            val w = minOf(32, maxOf(0, width))
            val h = minOf(32, maxOf(0, height))
            val out = Array(h) { IntArray(0) }
            var y = 0
            while (y < h) {
                val row = IntArray(w)
                var x = 0
                while (x < w) {
                    row[x] = (x + 12) xor (y * 12)
                    x++

                }
                out[y] = row
                y++

            }
            return out
        }

        @JvmStatic
        fun enqueueHistory(context: Context?): Bundle {
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167173)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691161)
                // The fallback equals 0xD3F4BF17 as an Int, so with a context the seed is that
                // constant xor the TimingLogger.putLabelHash result; the four resource ids are
                // written even when context is null.
                var seed = -738935017
                if (context != null) {
                    val label = context.getString(2131691161)
                    seed = 0xD3F4BF17.toInt() xor TimingLogger.putLabelHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), seed)
            }
        }

        // Standard deviation of the values, 0.0 for a missing or empty array
        @JvmStatic
        fun translateContent(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            var mean = values.average()
            var sum = 0.0
            for (v in values) {
                sum = TimingLogger.addSquaredDeviation(v, mean, sum)
            }
            // Divides by the count, not by the count minus one.
            return kotlin.math.sqrt(sum / values.size)
        }

        // Checksum over a raw resource, mixed with fixed resource ids
        @JvmStatic
        fun writeIdentity(context: android.content.Context?): Int {
            // A null context returns the bare seed 0x6A, without the final rotations that every
            // other path gets.
            if (context == null) return 0x6A
            val resources = context.resources
            var checksum = 0x6A
            try {
                resources.openRawResource(2131623945).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        for (i in 0 until read) {
                            // Bytes are masked to 0..255 before mixing, and the checksum wraps on
                            // overflow.
                            checksum = checksum * 33 xor (buffer[i].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while opening or reading keeps the bytes already folded in and xors
                // in a constant instead of propagating the exception.
                checksum = checksum xor 0x7F0E0009
            }
            return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) xor 0x7F01004D, 5) xor 0x7F070734, 7) xor 0x7F0F030B
        }
    }
}
