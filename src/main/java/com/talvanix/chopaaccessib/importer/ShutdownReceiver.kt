/*
 * A broadcast receiver that reports each broadcast to the analytics helper and, when an intent is
 * present, logs it through TimingLogger under the class's simple name. Its companion object adds
 * two stateless helpers: one folds an animation's timing into an int, the other hashes a string.
 */
package com.talvanix.chopaaccessib.importer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class ShutdownReceiver : BroadcastReceiver() {
    private val cursor = Cursor2(8546L)
    private val seedValues = intArrayOf(19, 159, 211)

    class Cursor2(initialSeed: Long)

    override fun onReceive(ctx: Context?, ins: Intent?) {
        // Runs even when the context or intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, ctx, ins)
        ins?.let {
            val simpleName = ShutdownReceiver::class.java.simpleName
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    companion object ShutdownCompanion {

        // Folds the animation's timing values into one int.
        @JvmStatic
        fun copyActivity(externalContext: Context?): Int {
            return externalContext?.let { ctx ->
                AnimationUtils.loadAnimation(ctx, 2130772040).run {
                    // The duration is multiplied by 31 as a Long.
                    val selector = (duration.toLong() * 0x1FL).toLong()
                    val rotary = startOffset.toLong()
                    var combined = selector + rotary
                    interpolator?.let {
                        combined = combined xor TimingLogger.interpolatorHash(this).toLong()
                    }
                    (combined ushr 32).toInt().toLong().xor(combined).toInt()
                }
            } ?: 0
        }

        @JvmStatic
        fun filterSearch(value: String?): Int {
            // Null gives 0 while an empty string gives the starting value 0x52 (82); long strings
            // wrap on Int overflow.
            if (value == null) return 0
            var hash = 0x52
            for (c in value) {
                hash = 31 * hash + c.code
            }
            return hash
        }

    }


}
