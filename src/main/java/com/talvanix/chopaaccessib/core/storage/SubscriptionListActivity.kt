/*
 * An Activity that sets its layout, puts a decoded description and tags on the window's root view,
 * and passes new intents to the analytics push helper. Its companion holds static helpers with no
 * shared state: a numbered-key map builder, a resource-based hash, a byte XOR transform, a set of
 * locale-converted tokens, a divisibility test, an xorshift-style mixer and an arithmetic array.
 * onCreate calls only partitionProduct and drops its result.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.max

class SubscriptionListActivity : Activity() {

    companion object {
        @JvmStatic
    fun resolveAsset(s: String?, i: Int): Map<String, Int> {
        return mutableMapOf<String, Int>().apply {
            // A negative i gives an empty map. With s "k" and i 2, the keys are "k0" and "k1".
            for (index in 0 until max(0, i)) {
                TimingLogger.putScaled(index, 7, this, "$s$index")
            }
        }
    }

        @JvmStatic
    fun partitionProduct(context: Context?): String {
        return context?.packageName ?: ""
    }

        @JvmStatic
    fun aggregateFilter(context: Context?): Int {
            var hash = -508231452
            // With a null context both blocks are skipped, so the result is the starting constant
            // rotated left by 3.
            context?.let {
                val text = it.getString(2131689747)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1424694172)
                hash = text.hashCode() xor mixed
            }
            context?.let {
                val resName = it.resources.getResourceEntryName(2131167432)
                hash = hash.rotateLeft(5) xor resName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
    fun enqueueEvent(bs: ByteArray?): ByteArray {
        // Works on a copy, so the caller's array is not changed. Applying it twice restores the
        // input, and a null input gives an empty array.
        return bs?.copyOf()?.apply { forEachIndexed { idx, byte -> set(idx, (byte xor 117.toByte())) } } ?: ByteArray(0)
    }

        @JvmStatic
    fun extractFilter(s: String?): Set<String> {
        return mutableSetOf<String>().apply {
                    s?.split(*charArrayOf())?.forEach {
                        // Empty pieces are skipped, and a null s gives an empty set.
                        if (it.isNotEmpty()) {
                            val locale = Locale.US
                            val converted = TimingLogger.localeCase(byteArrayOf(), byteArrayOf(), locale, it, locale)
                            TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, this, converted)
                        }
                    }
        }
    }

        @JvmStatic
    fun estimateChannel(l: Long): Boolean {
        // The remainder can be negative for negative input, but only zero counts. For example, l =
        // 0x10170 XORs to 0 and returns true.
        return (l xor 0x10170L) % 10L == 0L
    }

        @JvmStatic
    fun measureCart(l: Long, i: Int): Long {
        var state = l
        // Each round applies the shifts 13, 7 and 17, and a negative i clamps to no rounds. A zero
        // state stays zero however many rounds run.
        repeat(max(0, i)) {
            state = state xor (state shl 13)
            state = state xor (state ushr 7)
            state = state xor (state shl 17)
        }
        return state
    }

        @JvmStatic
    fun downloadGallery(i: Int): IntArray {
            // Gives four values spaced by 8; for example, i=1 gives [1, 9, 17, 25].
            return IntArray(4) { idx ->
                i + idx * 8
            }
        }
    }

        private val stateTable = intArrayOf(59, 124, 242)

        private val cursor = Cursor2(3874L)

        class Cursor2(state: Long)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429319)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772045
        partitionProduct(this)
    }

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent);
		// Forwards the new intent to the analytics SDK's push tracking after the superclass has
		// handled it.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
