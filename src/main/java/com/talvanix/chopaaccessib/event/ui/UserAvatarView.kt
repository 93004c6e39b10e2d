/*
 * Draws a filled circle centred in the view, sized from its shorter side, using one Paint created
 * with the view. The companion adds static helpers that do not touch the view: an xorshift mixer,
 * a set builder from text, and a Bundle builder. The Bundle builder stores resource ids, then
 * stores a hash that depends on the Bundle as filled so far when a Context is given. With a null
 * Context, a fixed constant is stored as that hash.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class UserAvatarView : View {

    /**
     * Created once and reused in onDraw so no object is allocated on each draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(35, 110, 31)

    class AvatarSeed(val weight: Int, val label: String)

    private val seedValue = AvatarSeed(35, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    companion object {
        // Applies the given number of xorshift steps.
        @JvmStatic
        fun appendPlayer(seed: Long, rounds: Int): Long {
            var value = seed
            // Same three shift steps as the other xorshift helper; rounds below zero leave the
            // seed unchanged.
            repeat(max(0, rounds)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun assembleAutomation(text: String?): Set<String> =
            linkedSetOf<String>().also { set ->
                text.orEmpty().split(*charArrayOf())
                    .filter(String::isNotEmpty)
                    .forEach {
                        val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
            }

        @JvmStatic
        fun routeLink(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.btn_back)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167345)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg2qyl)
            // The hash is taken before the final put, so it covers only the four ids stored above;
            // without a context the constant alone is used.
            val hash = context?.getString(R.string.xg2qyl)
                ?.let { -739738303 xor TimingLogger.bundleHash(byteArrayOf(), byteArrayOf(), bundle, it) }
                ?: -739738303
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return bundle
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The high 0xFF byte makes the colour fully opaque.
        paint.color = 0xFFBFB5C2.toInt()
        // A 90 by 60 view gets a circle centred at (45, 30) with radius 20.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }
}
