/*
 * Handles incoming broadcasts: each delivered intent is first reported to the Sensors Analytics
 * push auto-track helper, and then, if it is not null, handed to TimingLogger together with this
 * class's simple name. The companion functions are standalone static helpers that share no state
 * with the receiver or with each other.
 */
package com.talvanix.chopaaccessib.handler.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic

import unnamed.TimingLogger

class IdentityUpdateReceiver : BroadcastReceiver() {
    private val weights = intArrayOf(65, 41, 74)

    interface Combiner
    class DefaultCombiner : Combiner
    private val combiner: Combiner = DefaultCombiner()

    companion object {
        @JvmStatic
        fun indexSearch(prefix: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative limit is clamped to zero and gives an empty map, and LinkedHashMap keeps
            // the keys in index order; for example prefix "k" with limit 3 gives k0→0, k1→13,
            // k2→26, while a null prefix becomes the text "null" in the key.
            for (i in 0 until kotlin.math.max(0, limit)) {
                val key = "$prefix$i"
                map[key] = i * 13
            }
            return map
        }

        @JvmStatic
        fun publishTelemetry(context: Context?): Int {
            var acc: Int
            // With a context, the string resource's hash is mixed with a TimingLogger seed;
            // without one, a fixed constant is used and the resource-name step below is skipped
            // too.
            if (context != null) {
                val text = context.getString(R.string.xg2qyl)
                val seed = TimingLogger.mixSeed(byteArrayOf(), byteArrayOf(), text, 1426091373)
                acc = text.hashCode() xor seed
            } else {
                acc = -508186381
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167039)
                acc = acc.rotateLeft(5) xor entryName.length
            }
            // The final left rotation by 3 is applied on both paths.
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun decryptAutomation(base: Int): IntArray {
            val output = IntArray(4)
            // Each slot steps by 5 from base, e.g. base 10 gives [10, 15, 20, 25].
            for (i in 0 until 4) {
                output[i] = base + i * 5
            }
            return output
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The analytics helper is notified before any null check, so it also sees broadcasts whose
        // intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            val tag = IdentityUpdateReceiver::class.java.simpleName
            // The simple class name is passed as both tag arguments.
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), tag, tag, 23, intent)
        }
    }
}
