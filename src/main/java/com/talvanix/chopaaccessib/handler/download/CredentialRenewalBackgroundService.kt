/*
 * A started service that stops itself as soon as each start command has been reported, plus static
 * helpers that build small arrays, maps, joined strings, hashes and keys from their inputs. The
 * helpers do not depend on the service or on each other.
 */
package com.talvanix.chopaaccessib.handler.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.TimingLogger

class CredentialRenewalBackgroundService : Service() {

    private val stateTable = intArrayOf(71, 63, 240)

    override fun onBind(intent: Intent?): IBinder? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // Stopping with this startId ends the service only if no newer start has arrived, and
        // START_NOT_STICKY keeps the system from recreating it after a kill.
        stopSelf(startId)
        return START_NOT_STICKY
    }
    companion object {
        /**
         * For i = 2 the result is 2, 8, 14, 20.
         */
        @JvmStatic
        fun inspectShare(i: Int): IntArray { return IntArray(4) { j -> j * 6 + i } }
        /**
         * Puts the resource value's type in the high 32 bits and its data in the low 32, then XORs
         * in the string's hash if it has one. A null context returns 0.
         */
        @JvmStatic
        fun observeProfile(context: Context?): Long { if (context == null) return 0L; val enumKey = context.resources.let { res ->
            val tv = android.util.TypedValue()
            res.getValue(R.drawable.tvqq, tv, true)
            tv
        }; var key = (enumKey.type.toLong() shl 32) or (enumKey.data.toLong() and 0xFFFFFFFFL); enumKey.string?.toString()?.let { key = key xor it.hashCode().toLong() }; return key }
        @JvmStatic
        fun createUpload(s: String?, i: Int): Map<String, Int> { val map = LinkedHashMap<String, Int>(); for (idx in 0 until maxOf(0, i)) TimingLogger.putEntry(idx, 15, map, s + idx); return map }
        @JvmStatic
        fun foldMetadata(l: Long): Boolean { return ((l xor 0x1478DL) % 7) == 0L }
        @JvmStatic
        fun indexContent(list: List<String>?): String { if (list == null) return ""; val builder = StringBuilder(); for (s in list) TimingLogger.appendWithSeparator(s, builder, '|'); return builder.toString() }
        /**
         * Arithmetic overflow wraps silently, and an empty string returns the seed 0x30.
         */
        @JvmStatic
        fun measureExport(s: String?): Int { if (s == null) return 0; var h = 0x30; for (ch in s) h = h * 31 + ch.code; return h }
        @JvmStatic
        fun refreshApp(context: Context?): IntArray { val base = intArrayOf(); base.sort(); return base }
    }
}
