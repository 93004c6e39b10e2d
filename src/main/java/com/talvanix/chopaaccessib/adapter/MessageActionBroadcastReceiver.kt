/*
 * Declares a broadcast receiver that first reports each broadcast to PushAutoTrackHelper and then,
 * for a non-null intent only, hands it to TimingLogger.logReceive tagged with the class's simple
 * name. Its companion holds standalone static helpers that share no state: a byte mask, a parity
 * test, a map filler and a hash built from a string resource and a resource entry name.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger
import kotlin.math.max

class MessageActionBroadcastReceiver : BroadcastReceiver() {
    companion object {
        @JvmStatic
        fun preparePlaylist(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val out = input.copyOf()
            for (i in out.indices) {
                // XOR with 0x04 flips only bit 2 of each byte, so applying it twice restores the
                // input; e.g. 0x41 becomes 0x45.
                out[i] = (out[i].toInt() xor 0x04).toByte()
            }
            return out
        }

        @JvmStatic
        fun filterNavigation(value: Long): Boolean {
            val x = value xor 0x67A2L
            // Because 0x67A2 is even, x has the same parity as value, so this returns true exactly
            // for even values, negative ones included.
            return x % 2L == 0L
        }

        @JvmStatic
        fun decompressInbox(label: String?, size: Int): MutableMap<String, Int> {
            val scratch = mutableMapOf<String, Int>()
            var idx = 0
            // A negative size clamps to 0, which leaves the map empty.
            val limit = max(0, size)
            while (idx < limit) {
                TimingLogger.fillEntry(idx, 12, scratch, label + idx)
                idx++
            }
            return scratch
        }

        @JvmStatic
        fun foldFeed(context: Context?): Int {
            var h: Int
            if (context != null) {
                val z = context.getString(2131690651)
                val seed = TimingLogger.mixStringSeed(ByteArray(0), ByteArray(0), z, 1425434080)
                h = z.hashCode() xor seed
            } else {
                h = -508207584
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167575)
                h = Integer.rotateLeft(h, 5) xor name.length
            }
            return Integer.rotateLeft(h, 3)
        }
    }

    private val stateTable = intArrayOf(0x46, 0x2E, 0x53)

    class SeedCursor(state: Long)

    private val cursor = SeedCursor(96967)

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        if (intent != null) {
            val tag = MessageActionBroadcastReceiver::class.java.simpleName

            TimingLogger.logReceive(
                ByteArray(0),
                ByteArray(0),
                tag,
                tag,
                23,
                intent,
            )
        }
    }
}
