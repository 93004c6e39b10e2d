/*
 * Shows one screen: onCreate sets a layout, an accessibility description and a tag on the window's
 * decor view, and onNewIntent hands new intents to the analytics SDK's push auto-track helper. The
 * companion holds static helpers that keep no state of their own: a seeded xorshift mixer, a hash
 * built from a context string and a resource entry name, a one-byte XOR mask, an indexed map
 * builder and a formatter for the layout's resource name.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.experimental.xor

import unnamed.TimingLogger
import unnamed.StringDecoder

class ProductsActivity : Activity() {
    class Cursor2(state: Long)
    private val defaultValues = intArrayOf(61, 76, 37)
    private val cursor = Cursor2(69157L)

    companion object ProductsCompanion {
        @JvmStatic
        fun composeSession(l: Long): Boolean {
            // rem keeps the sign of the dividend, so a negative XOR result gives 0, -1 or -2 and
            // only 0 passes; l = 0x12360 XORs to 0 and returns true.
            return l.xor(0x12360L).rem(3L) == 0L
        }

        @JvmStatic
        fun formatClipboard(session: Long, depth: Int): Long {
            var state = session
            // xorshift rounds
            for (i in 0 until maxOf(0, depth)) {
                state = state xor (state shl 13)
                // ushr shifts in zeros, so the sign bit does not spread into the upper bits the
                // way shr would.
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun reconcilePlayer(ctx: Context?): Int {
            // A null context falls back to the fixed constant; otherwise the string's hash is
            // folded in, and below the entry name's length is mixed in after a 5-bit rotate.
            var hash = ctx?.getString(2131690732)?.let { TimingLogger.feistelPass(byteArrayOf(), byteArrayOf(), it, 1423588805) xor it.hashCode() } ?: -508267109
            ctx?.resources?.getResourceEntryName(2131167107)?.let {
                hash = Integer.rotateLeft(hash, 5) xor it.length
            }
            return Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun updateShipment(input: ByteArray?): ByteArray {
            // Each byte is XORed with 110, so applying it twice gives back the input; null gives
            // an empty array.
            return input?.let { raw -> ByteArray(raw.size) { i -> raw[i] xor (110 and 0xFF).toByte() } } ?: ByteArray(0)
        }

        @JvmStatic
        fun weaveNavigation(seed: String?, iterations: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until maxOf(0, iterations)) {
                // seed + i on a nullable String gives "null0", "null1" and so on when seed is
                // null; LinkedHashMap keeps insertion order.
                TimingLogger.putScaled(i, 6, map, seed + i)
            }
            return map
        }

        @JvmStatic
        fun applyFulfillment(ctx: Context?): String {
            return describeResource(ctx)
        }

        // "package:type/entry" of this screen's layout
        @JvmStatic
        fun describeResource(ctx: Context?): String {
            // A null context returns "" before any resources are read.
            ctx ?: return ""
            val resources = ctx.resources
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131429103),
                ':',
                resources.getResourceTypeName(2131429103),
                '/',
                resources.getResourceEntryName(2131429103)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same layout id that describeResource formats.
        setContentView(2131429103)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        window.decorView.tag = R.anim.xgj2
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
