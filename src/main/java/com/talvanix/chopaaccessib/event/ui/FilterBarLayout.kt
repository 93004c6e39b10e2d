/*
 * Draws a filled circle in the middle of the view. Its companion holds three helpers that share no
 * state: one splits text into a lowercase set, one formats four numbers read from a raw resource,
 * and one XORs each character of a string.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder

/**
 * 在视图中心绘制一个圆形的自定义视图。
 */
class FilterBarLayout : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(70, 141, 111)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xFF611304.toInt()
        // The radius is a third of the smaller side, so a 300×600 view gets a circle of radius 100
        // centred at (150, 300).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }

    companion object FilterBarCompanion {
        /**
         * Keeps only the non-empty pieces, lowercased with Locale.US so the device locale cannot
         * change the result. Pieces stay in first-seen order and duplicates merge; null input
         * gives an empty set.
         */
        @JvmStatic fun copyEditor(text: String?): Set<String> = text?.split(*charArrayOf())?.mapNotNullTo(LinkedHashSet<String>()) { it.takeIf { it.isNotEmpty() }?.lowercase(Locale.US) } ?: LinkedHashSet()

        @JvmStatic fun processClipboard(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian values, and a missing or too-short resource
                // throws into the catch fallback below.
                DataInputStream(context.resources.openRawResource(R.raw.mu4dvq)).use { d ->
                    // Field order in the raw resource: int, int, long, int
                    val firstInt = d.readInt()
                    val secondInt = d.readInt()
                    val longValue = d.readLong()
                    // The third int is read after the long but printed before it: the first int in
                    // hex, the second and third in decimal, then the long in hex.
                    val thirdInt = d.readInt()
                    "${Integer.toHexString(firstInt)}:$secondInt:$thirdInt:${java.lang.Long.toHexString(longValue)}"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * XOR with 30 undoes itself, so calling this twice gives back the text; 'A' (65) becomes
         * '_' (95), and null gives "".
         */
        @JvmStatic fun readAsset(text: String?): String = text?.map { (it.code xor 30).toChar() }?.joinToString("") ?: ""
    }
}
