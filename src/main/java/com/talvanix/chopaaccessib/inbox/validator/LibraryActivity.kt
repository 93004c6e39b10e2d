/*
 * Sets the content view when created, assigns a content description and a tag to the window's
 * decor view, and passes new intents to PushAutoTrackHelper. The companion object holds standalone
 * helpers: an xorshift mixer, a byte XOR transform, a remainder check and a Context class-name
 * lookup. onCreate calls only convertConfig.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder

class LibraryActivity : Activity() {
    private val weights = intArrayOf(11, 0x78, 0xFE)
    private val combiner: Combiner = DefaultCombiner()

    interface Combiner

    class DefaultCombiner : Combiner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429383)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The second assignment replaces the first, so the tag ends up as 2130772037.
        window.decorView.tag = 2131623951
        window.decorView.tag = 2130772037
        convertConfig(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This lets the tracking helper see intents delivered to an instance that is already
        // running.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun refreshNavigation(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds clamp to zero. The 13, 7, 17 shift step matches
            // InventoryDecoder.balanceTracking, so equal arguments give equal results.
            val n = max(0, rounds)
            for (i in 0 until n) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun restoreSession(value: ByteArray?): ByteArray {
            if (value == null) return byteArrayOf()
            // The XOR with 0x30 works on a copy, so applying it twice restores the input.
            val out = value.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x30).toByte()
            }
            return out
        }

        @JvmStatic
        fun copyOffline(value: Long): Boolean {
            // The remainder takes the dividend's sign, so any multiple of 9 after the XOR returns
            // true. For example, 0x14223 XORs to 0, giving true.
            val adjusted = value xor 0x14223L
            return adjusted % 9L == 0L
        }

        /**
         * A null Context gives "app". Otherwise the result is the runtime simple class name, so
         * LibraryActivity when called from onCreate.
         */
        @JvmStatic
        fun convertConfig(activity: Context?): String {
            // Get the class name of the activity passed to this method
            return if (activity == null) "app"
            else activity.javaClass.simpleName
        }
    }
}
