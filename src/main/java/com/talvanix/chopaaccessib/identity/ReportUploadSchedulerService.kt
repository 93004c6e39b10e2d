/*
 * A service that does no work of its own. Each start is reported to the push auto-track helper,
 * and then the service stops itself; it does not ask to be restarted and refuses binding. Its
 * companion holds static helpers with no shared state: token-set building, an XOR string
 * transform, xorshift mixing and a resource-name scoring check.
 */
package com.talvanix.chopaaccessib.identity

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger
import java.util.Locale

class ReportUploadSchedulerService : Service() {
    companion object {
        /**
         * Empty tokens are skipped, and the linked set keeps the order in which values were first
         * added.
         */
        @JvmStatic fun formatLibrary(input: String?): Set<String> { val out=linkedSetOf<String>(); input ?: return out; for (tok in input.split(*charArrayOf())) { if (tok.isNotEmpty()) { val locale=Locale.US; val norm=TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, tok, locale); TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), norm, out, norm) } }; return out }
        /**
         * Order is preserved and each char is XORed with 0x0C, so calling it twice returns the
         * input.
         */
        @JvmStatic fun restoreConfig(s: String?): String { s ?: return ""; val sb=StringBuilder(s.length); for (ch in s.toCharArray().reversed()) sb.append((ch.code xor 0x0C).toChar()); return sb.reverse().toString() }
        /**
         * These are xorshift steps with shifts 13, 7 and 17 on 64 bits. A zero seed stays zero,
         * and steps <= 0 returns the seed.
         */
        @JvmStatic fun aggregateCatalog(seed: Long, steps: Int): Long { var v=seed; for (i in 0 until steps) { v = v xor (v shl 13); v = v xor (v ushr 7); v = v xor (v shl 17) }; return v }
        // True when at least two of the four resource names score above zero
        @JvmStatic fun foldReport(ctx: Context?): Boolean { ctx ?: return false; var score=0; if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(0x7f0e0011)) > 0) score++; if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(0x7f01004d)) > 0) score++; if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(0x7f070834)) > 0) score++; if (TimingLogger.matchScore(byteArrayOf(), byteArrayOf(), ctx.getString(0x7f0f0295)) > 0) score++; return score >= 2 }
    }
    private val weights = intArrayOf(11, 99, 229)
    /**
     * stopSelf(startId) stops only if no later start has arrived. START_NOT_STICKY keeps the
     * system from recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int { PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId); stopSelf(startId); return START_NOT_STICKY }
    override fun onBind(intent: Intent?): IBinder? = null
}
