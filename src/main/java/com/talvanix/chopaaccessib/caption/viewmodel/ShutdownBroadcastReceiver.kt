/*
 * A broadcast receiver that reports every broadcast to the push auto-track helper and then, only
 * when an intent is present, passes that intent to TimingLogger.logIntent, using the class's
 * simple name for both name arguments. Its companion adds stateless static helpers, one of which
 * returns an XOR-masked copy of a byte array.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic

import unnamed.TimingLogger

class ShutdownBroadcastReceiver : BroadcastReceiver() {

    interface ShutdownCombiner

    open class ShutdownDefaultCombiner : ShutdownCombiner

    private val seedValues = intArrayOf(27, 182, 89)
    private val combiner: ShutdownCombiner = ShutdownDefaultCombiner()

    override fun onReceive(context: Context?, intent: Intent?) {
        // This runs before the null check, so the helper also receives null intents.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            TimingLogger.logIntent(
                byteArrayOf(),
                byteArrayOf(),
                javaClass.simpleName,
                javaClass.simpleName,
                23,
                it
            )
        }
    }

    companion object {
        @JvmStatic
        fun estimateAuth(bs: ByteArray?): ByteArray {
            if (bs == null) return byteArrayOf()
            // Copying first leaves the caller's array unchanged, and because XOR with 92 undoes
            // itself, masking the result again restores the input.
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt().xor(92)).toByte()
            }
            return out
        }

        @JvmStatic
        fun transformMigration(context: Context?): IntArray {
            return intArrayOf().apply { sort() }
        }
    }
}
