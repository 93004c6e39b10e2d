/*
 * Receives broadcasts, reports each one to PushAutoTrackHelper and, when an intent is present,
 * passes it to TimingLogger.logEvent tagged with the class's simple name. The companion object
 * holds static helpers that share no state with the receiver: a byte-wise XOR transform, a map
 * filler, a Bundle builder of integer values and a seed predicate.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic

import unnamed.TimingLogger
import unnamed.StringDecoder

class DataSyncReceiver : BroadcastReceiver() {

    private val weights = intArrayOf(18, 99, 32)

    override fun onReceive(context: Context?, intent: Intent?) {
        // This runs before the null check, so tracking also sees broadcasts without an intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val tag = DataSyncReceiver::class.java.simpleName
            TimingLogger.logEvent(byteArrayOf(), byteArrayOf(), tag, tag, 23, intent)
        }
    }

    companion object {
        @JvmStatic
        fun translateDocument(data: ByteArray?): ByteArray {
            // Null input yields a new empty array, never null.
            if (data == null) return ByteArray(0)

            // Working on a copy leaves the caller's array unchanged.
            val result = data.copyOf()
            // XOR every byte with a fixed key
            val magnet = 0x7d

            // XOR with the same key is its own inverse, so applying this method twice returns the
            // original bytes.
            result.indices.forEach { i ->
                result[i] = (result[i].toInt() xor magnet).toByte()
            }
            return result
        }

        @JvmStatic
        fun allocateProfile(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A negative count is clamped to zero, leaving the map empty; a null prefix is
            // interpolated as the text "null".
            repeat(maxOf(0, count)) { index ->
                TimingLogger.addEntry(index, 3, map, "$prefix$index")
            }
            return map
        }

        @JvmStatic
        fun registerMedia(context: Context?): Bundle {
            // The literal exceeds Int range and is a Long, so toInt keeps only its low 32 bits.
            val md5Token = 0xd3f80223.toInt()

            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg6u30)
                val titleId = 2131691161

                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), titleId)

                // Fallback value used when no context is available
                var code = -738721245
                if (context != null) {
                    val titleStr = context.getString(titleId)
                    val hash = TimingLogger.computeKey(byteArrayOf(), byteArrayOf(), this, titleStr)
                    code = md5Token xor hash
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
            }
        }

        @JvmStatic
        fun compareProfile(seed: Long): Boolean {
            // Long remainder keeps the dividend's sign, so a negative XOR result gives -8..0; for
            // example seed 0x14b11 XORs to 0 and returns true.
            return ((seed xor 0x14b11L) % 9L) == 0L
        }
    }
}
