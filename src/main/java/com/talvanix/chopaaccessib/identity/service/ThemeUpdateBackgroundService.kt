/*
 * A started service that reports each start command to the analytics helper and then stops itself,
 * plus companion helpers that never read its fields. The helpers mix an integer over rounds,
 * summarise a raw resource header, hash strings, build a clamped grid, fingerprint a dimension
 * resource and compute a standard deviation.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ThemeUpdateBackgroundService : Service() {

    private val seedValues = intArrayOf(65, 88, 199)

    class Cursor2(state: Long)

    private val cursor = Cursor2(65206L)

    companion object {

        @JvmStatic
    fun encryptApp(value: Int, rounds: Int): Int {
            var h = value
            val steps = max(0, rounds)
            for (r in 0 until steps) {
                // Each round picks a transform from the two low bits. Value 4 with one round takes
                // branch 0 and yields 8 xor 0xD2 = 218, and zero or negative rounds return the
                // value unchanged.
                h = when (h and 3) {
                    0 -> (h shl 1) xor 0xD2
                    1 -> (h ushr 1) + r
                    2 -> Integer.rotateLeft(h, 3)
                    else -> h xor (r * 0xD2)
                }
            }
            return h
        }

        @JvmStatic
    fun formatDocument(context: Context?): String {
            if (context == null) return StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return try {
                // Reads big-endian fields: two ints, a long, then an int. A shorter resource
                // throws EOFException and falls to the catch, and the output puts size before
                // time.
                DataInputStream(context.resources.openRawResource(R.raw.ab_checkout_map)).use { dis ->
                    val fp = dis.readInt()
                    val version = dis.readInt()
                    val time = dis.readLong()
                    val size = dis.readInt()
                    Integer.toHexString(fp) + ":" + version + ":" + size + ":" +
                            java.lang.Long.toHexString(time)
                }
            } catch (e: Exception) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
        }

        @JvmStatic
    fun measureShortcut(s: String?): Int {
            if (s == null) return 0
            var h = 89
            // Same hash shape but seeded with 89: "a" gives 31*89+97 = 2856.
            for (c in s) h = 31 * h + c.code
            return h
        }

        @JvmStatic
    fun readAuth(width: Int, height: Int): Array<IntArray> {
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            return Array(h) { row ->
                IntArray(w) { col ->
                    row * 71 xor col + 71
                }
            }
        }

        @JvmStatic
    fun readQueue(context: Context?): Long {
            if (context == null) return 0L
            val v = TypedValue()
            context.resources.getValue(R.dimen.ab_restock_rail_trim, v, true)
            // Masking keeps the data word unsigned in the low 32 bits, with the value type shifted
            // above it. A string form, if present, is XORed in with its hash sign-extended.
            var h = v.data.toLong() and 0xFFFFFFFFL
            h = h xor (v.type.toLong() shl 32)
            v.string?.let { h = h xor it.toString().hashCode().toLong() }
            return h
        }

        @JvmStatic
        fun validateDashboard(ds: DoubleArray?): Double =
            if (ds == null || ds.isEmpty()) 0.0
            else {
                // Population deviation: the accumulated sum is divided by the count, not count
                // minus one; null or empty input returns 0.0.
                val m = ds.average()
                var s = 0.0
                for (d in ds) s = TimingLogger.addSquaredDeviation(d, m, s)
                sqrt(s / ds.size)
            }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // The service stops only if startId is its latest start, and START_NOT_STICKY keeps the
        // system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
