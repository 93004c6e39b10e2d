/*
 * Shows a fixed layout, sets the root view's description and tag, and passes new intents to
 * PushAutoTrackHelper, while a companion exposes @JvmStatic helpers that Java can call without an
 * instance. Helpers taking nullable input fall back on null: 0, 0.0, an empty string, or for
 * compressActivity a rotated constant. onCreate calls getResourceName on itself and drops the
 * result.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class LanguageActivity : Activity() {
    private val weights = intArrayOf(12, 102, 195)
    private val combiner: Combiner = object : Combiner {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428577)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 2130772042
        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner

    companion object {
        @JvmStatic
        fun checkActivity(base: Int): IntArray {
            // Four slots, each index * 10 + base, so base 5 gives [5, 15, 25, 35].
            val registers = IntArray(4)
            for (idx in registers.indices) {
                registers[idx] = idx * 10 + base
            }
            return registers
        }

        // Mixes a string's hash with the length of a drawable's entry name
        @JvmStatic
        fun compressActivity(context: Context?): Int {
            // With no Context, a fixed constant replaces the string hash and the resource step is
            // skipped, so the result is that constant rotated left by 3.
            val begin = if (context != null) {
                val text = context.getString(2131689845)
                val seed = TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), text, 1426983026)
                text.hashCode() xor seed
            } else -508157618

            val end: Int = if (context != null) {
                begin.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.oqua).length
            } else begin
            return end.rotateLeft(3)
        }

        @JvmStatic
        fun mapImage(state: DoubleArray?): Double {
            if (state == null || state.isEmpty()) {
                return 0.0
            }

            val avg = state.average()
            val variance = state.fold(0.0) { acc, v ->
                TimingLogger.accumulateDeviation(v, avg, acc)
            }
            // Divides by the element count, not count minus one, then takes the square root of the
            // accumulated total.
            return kotlin.math.sqrt(variance / state.size)
        }

        @JvmStatic
        fun processArchive(messages: List<String>?) =
            messages?.fold(StringBuilder()) {acc, string ->
                TimingLogger.appendWithSeparator(string, acc, '|')
                // Returning the same builder makes every call append into one buffer; a null list
                // yields an empty string.
                acc
            }?.toString() ?: ""

        @JvmStatic
        fun validateResponse(text: String?): Int {
            if (text == null) return 0
            // Wraps on Int overflow; an empty string stays 69, and "a" gives 69 * 31 + 97 = 2236.
            var result = 69
            for (ch in text) {
                result = result * 31 + ch.code
            }
            return result
        }

        @JvmStatic
        fun getResourceName(context: Context?) =
            context?.resources?.let {
                // Formats package:type/entry for one id; a null Context gives an empty string, and
                // an id the resources lack makes these lookups throw.
                TimingLogger.joinParts(
                    it.getResourcePackageName(2131428577), ':',
                    it.getResourceTypeName(2131428577), '/',
                    it.getResourceEntryName(2131428577)
                )
            } ?: ""

        @JvmStatic
        fun rebuildAuth(context: Context?) = getResourceName(context)
    }
}
