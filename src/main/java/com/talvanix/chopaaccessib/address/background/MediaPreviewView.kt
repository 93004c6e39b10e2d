/*
 * Draws a filled, fully opaque circle centred in the view, and offers static helpers on a
 * companion object that work without an instance. The helpers reshape inputs into ints, longs,
 * byte copies, strings, grids or token sets by hashing, xor masks, bit packing or xorshift rounds.
 * Two of them read app resources through a Context and return 0 when it is null. The token helper
 * hands each piece of text to TimingLogger.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.TimingLogger

class MediaPreviewView : View {

    /**
     * Created once and reused on each draw, so onDraw allocates no Paint.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val seedValues: IntArray = intArrayOf(0x4E, 0x7F, 0x6F)
    private val combiner: Combiner = CombinerImpl()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xFF9AFD01.toInt()
        val centerX = width / 2f
        val centerY = height / 2f
        // A third of the shorter side: a 300x600 view gets radius 100 at (150, 300).
        val radius = minOf(width, height) / 3f
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    interface Combiner

    class CombinerImpl : Combiner

    companion object {
        @JvmStatic
        fun syncAsset(context: Context?): Int {
            if (context == null) return 0
            val text = context.getString(R.string.recommendation_tagline)
            // The loop reads characters only up to the count that TimingLogger.lengthOf returns,
            // not text.length.
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), text)
            var result = 0
            var index = 0
            // Letters and digits are hashed case-insensitively, other characters are mixed in by xor
            while (index < length) {
                val ch = text[index]
                index++
                if (Character.isLetterOrDigit(ch)) {
                    // Overflow wraps silently. For "a-", 'a' gives 0*31+97 = 97, then '-' (45)
                    // gives 97 xor 45 = 76.
                    result = result * 31 + Character.toLowerCase(ch).code
                } else {
                    result = result xor ch.code
                }
            }
            return result
        }

        @JvmStatic
        fun allocateMedia(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged; applying the mask twice
            // restores the input, and null yields an empty array.
            val copy = bytes.copyOf()
            for (index in copy.indices) {
                copy[index] = (copy[index].toInt() xor 0x59).toByte()
            }
            return copy
        }


        @JvmStatic
        fun formatBackup(context: Context?): Long {
            if (context == null) return 0L
            val drawable: Drawable = context.resources.getDrawable(R.drawable.gj1m)
            // Width in the high half, height in the low half, inverted for stateful drawables
            var result = (drawable.intrinsicWidth.toLong() shl 32) xor
                    (drawable.intrinsicHeight.toLong() and 0xffffffffL)
            if (drawable.isStateful) {
                result = result xor -1L
            }
            return result
        }

        @JvmStatic
        fun inspectWorkspace(width: Int, height: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so negative sizes give an empty grid. Cell (x=1,
            // y=2) is (1+91) xor 182 = 234.
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x -> (x + 0x5B) xor (y * 0x5B) }
            }
        }


        @JvmStatic
        fun filterCredential(input: String?): String =
            input?.map { it.code xor 27 }?.let {
                buildString(it.size) {
                    it.forEachIndexed { index, byte ->
                        append((byte).toChar())
                    }
                }
            }.orEmpty()


        @JvmStatic
        fun weaveLocation(current: Long, steps: Int): Long {
            var value = current
            // xorshift rounds
            (0 until steps.coerceAtLeast(0)).forEach { _ ->
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }


        @JvmStatic
        fun storeCatalog(input: String?): Set<String> {
            // A set, so duplicate results collapse. Null input returns it empty, and what it holds
            // is whatever TimingLogger.record puts into it.
            val tokens = mutableSetOf<String>()
            input?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty() == true) {
                    TimingLogger.transformCamelCase(
                        byteArrayOf(),
                        byteArrayOf(),
                        Locale.US,
                        token,
                        Locale.US
                    ).let { TimingLogger.record(byteArrayOf(), byteArrayOf(), it, tokens, it) }
                }
            }
            return tokens
        }


    }
}
