/*
 * A custom View that draws one filled circle at its centre, plus companion helpers for normalising
 * split text, masking characters and naming a layout resource. The single Paint is created once
 * and its colour is set again on each draw.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.TimingLogger
import java.util.Locale

class SectionHeaderLayout : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    private val defaultValues = intArrayOf(15, 17, 233)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xFF696E2C.toInt()
        // The radius is a third of the shorter side, so a 300x120 view gets a circle at (150, 60)
        // with radius 40.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint)
    }
    companion object {
    @JvmStatic
    fun mapDatabase(origins: String?): Set<String> {
        val result = linkedSetOf<String>()
        if (origins != null) {
            for (part in origins.split(*charArrayOf())) {
                // Empty parts are skipped, and because result is a LinkedHashSet the output keeps
                // insertion order.
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.lowerCaseLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
        }
        return result
    }
    // XORs every character with 0x1B, keeping the original order.
    @JvmStatic
    fun copyUpload(value: String?): String {
        if (value == null) return ""
        val builder = StringBuilder(value.length)
        // Walking backwards and then reversing the builder restores forward order. Because XOR
        // with 0x1b is its own inverse, applying the method twice returns the input.
        for (index in value.length - 1 downTo 0) {
            builder.append((value[index].code xor 0x1b).toChar())
        }
        return builder.reverse().toString()
    }
    @JvmStatic
    fun replicateMigration(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        return TimingLogger.concat(res.getResourcePackageName(2131427874), ':', res.getResourceTypeName(2131427874), '/', res.getResourceEntryName(2131427874))
    }
    }
}
