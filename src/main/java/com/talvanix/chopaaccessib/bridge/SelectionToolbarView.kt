/*
 * Draws a filled circle centred in the view and offers static helpers: a resource-name string
 * builder, a byte XOR transform, a divisibility test and an xorshift mixer. The helpers share no
 * state with the view or with each other, so they can be called in any order without an instance.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

import unnamed.SharedHelpers
import unnamed.StringDecoder

class SelectionToolbarView : View {
    private val selectionSeed = intArrayOf(86, 16, 85)
    private val seedValue = ToolbarLabel(selectionSeed[0], StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -9908249
        // The radius is a third of the shorter side, so the circle fits both dimensions; a 300×120
        // view gives min 120, radius 40, centred at (150, 60).
        val size = min(width, height)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, size / 3f, paint)
    }

    /**
     * Equality compares both weight and label, and hashCode combines the same two fields, so equal
     * instances always hash alike.
     */
    class ToolbarLabel(val weight: Int, val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToolbarLabel) return false

            if (weight != other.weight) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            var result = weight
            // Uses the usual 31 multiplier; weight 2 gives 62 plus the label's hash, and Int
            // overflow wraps silently.
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
        }
    }

    companion object {
        @JvmStatic
        fun assembleClipboard(context: Context?): String {
            // A null context yields an empty string instead of throwing.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            SharedHelpers.appendResource(resources, 2131623952, builder, '/', 2131623952)
            SharedHelpers.appendTypeName(builder, ':', resources, 2131166502, '#')
            // The builder filled by the two preceding appends is passed into formatRes, so those
            // appends must run first.
            return SharedHelpers.formatRes(context, 2131691347, builder)
        }

        @JvmStatic
        fun deliverTheme(bytes: ByteArray?): ByteArray {
            // Null input gives a new empty array; otherwise the work is done on a copy, leaving
            // the caller's array unchanged.
            if (bytes == null) return ByteArray(0)
            val copy = bytes.copyOf()
            // Each byte is XORed with 77, so applying the method twice restores the input: 0x41
            // becomes 0x0C and then 0x41 again.
            copy.forEachIndexed { index, value ->
                copy[index] = (value.toInt() xor 77).toByte()
            }
            return copy
        }

        @JvmStatic
        fun registerCart(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but only a remainder of exactly 0 passes;
            // value 39196 gives 0 and true, while value 0 gives 39196 % 10 = 6 and false.
            return (value xor 39196) % 10 == 0L
        }

        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun validateWeb(seed: Long, depth: Int): Long {
            var state = seed
            // A negative depth counts as zero rounds and returns the seed unchanged; a zero seed
            // stays zero, because every shift and XOR of 0 is 0.
            val diffuse = max(0, depth)
            var round = 0
            while (round < diffuse) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                round++
            }
            return state
        }
    }
}
