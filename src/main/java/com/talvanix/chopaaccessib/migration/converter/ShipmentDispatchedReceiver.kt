/*
 * Defines a broadcast receiver that reports each broadcast to the push-tracking helper and, when
 * an intent is present, logs it through TimingLogger under the receiver's simple class name. Its
 * companion adds unrelated static helpers: a divisibility check on a masked timeout, a
 * prefix-keyed map builder, and a hash built from an animation resource's timing.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class ShipmentDispatchedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A null intent is still reported to the tracker above but is not logged.
        intent?.let {
            val simpleName = ShipmentDispatchedReceiver::class.java.simpleName
            TimingLogger.logEvent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, it)
        }
    }

    interface ShipmentCombiner

    class EmptyShipmentCombiner : ShipmentCombiner
    private val combiner: ShipmentCombiner = EmptyShipmentCombiner()

    private val stateTable: IntArray = intArrayOf(19, 107, 247)

    companion object {
        @JvmStatic
        fun refreshStatus(timeout: Long): Boolean {
            // True when the masked timeout is a multiple of 5; Kotlin's % keeps the sign, so
            // negative multiples also give 0.
            return (timeout xor 0x181eeL) % 5L == 0L
        }

        @JvmStatic
        fun transformBackup(prefix: String?, capacity: Int): Map<String, Int> {
            return mutableMapOf<String, Int>().apply { repeat(capacity.coerceAtLeast(0)) { index -> TimingLogger.putIndexedEntry(index, 17, this, "$prefix$index") } }
        }

        @JvmStatic
        fun decompressProduct(context: Context?): Int {
            // A null context returns 0 without loading the animation.
            if (context == null) {
                return 0
            }
            val animation = AnimationUtils.loadAnimation(context, 2130772045)
            // The duration is weighted by 31 before the start offset is added, so the two values
            // do not simply cancel out.
            val scaled = animation.duration * 31L
            var mixed = animation.startOffset + scaled
            if (animation.interpolator != null) {
                mixed = mixed xor TimingLogger.interpolatorHash(animation).toLong()
            }
            // Folds the 64-bit value into 32 bits by xoring the upper half into the lower half
            // before truncating.
            return ((mixed ushr 32) xor mixed).toInt()
        }
    }

}
