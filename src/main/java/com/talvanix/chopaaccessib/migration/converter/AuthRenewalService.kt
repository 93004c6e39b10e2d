/*
 * A started Service that reports each start command to the analytics push helper and then stops
 * itself for that startId. Binding is refused by returning null. The companion holds separate
 * helpers that share no state.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class AuthRenewalService : Service() {
    private val weights = intArrayOf(66, 28, 220)
    private val seedValue = WeightedLabel(66, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if startId is the latest request, and
        // START_NOT_STICKY keeps the system from recreating it after a kill.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
    }

    companion object {
        @JvmStatic
        fun serializeDocument(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) { cycleIndex ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 210
                    1 -> (value ushr 1) + cycleIndex
                    2 -> value.rotateLeft(3)
                    else -> value xor (cycleIndex * 210)
                }
            }
            return value
        }

        @JvmStatic
        fun loadCredential(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceAtLeast(0).coerceAtMost(32)
            val safeHeight = height.coerceAtLeast(0).coerceAtMost(32)
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    (x + 88) xor (y * 88)
                }
            }
        }

        @JvmStatic
        fun enqueueSubscription(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var variance = 0.0
            for (sample in samples) {
                val diff = sample - mean
                variance += diff * diff
            }
            variance /= samples.size
            return kotlin.math.sqrt(variance)
        }

        @JvmStatic
        fun checkUpload(context: Context?): Int {
            if (context == null) return 0
            val animation: Animation = AnimationUtils.loadAnimation(context, 2130772044)
            var hash = 31L * animation.duration + animation.startOffset
            if (animation.interpolator != null) {
                hash = hash xor TimingLogger.hashInterpolator(animation).toLong()
            }
            return ((hash ushr 32) xor hash).toInt()
        }

    }
}
