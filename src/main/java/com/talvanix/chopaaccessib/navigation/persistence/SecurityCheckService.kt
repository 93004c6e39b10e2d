/*
 * Runs as a started service that reports each start command to PushAutoTrackHelper and then stops
 * itself, and it refuses binding. The companion methods are separate static helpers that never
 * read the service's fields. They hash resource names and raw resource bytes, XOR each character
 * of a string, compute a polynomial string hash and a bit-mixing step sequence, compute a standard
 * deviation, and build a small grid. SeedCursor is a 32-bit xorshift generator whose state moves
 * forward on each call.
 */
package com.talvanix.chopaaccessib.navigation.persistence

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.TimingLogger

class SecurityCheckService : Service() {

    private val stateTable = intArrayOf(0x5B, 0xAA, 0x7F)

    /**
     * The cursor starts from a fixed nonzero state, and each seed() call moves that state forward.
     */
    private val cursor = SeedCursor(0xD6F3L)

    // ---------- Lifecycle ----------
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if no later start has arrived, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    // ---------- Static helpers (wired as static methods) ----------
    companion object {

        @JvmStatic
        fun scheduleWorkspace(ctx: Context?): Int {
            var h: Int
            if (ctx != null) {
                val text = ctx.getString(2131689771)
                val seed = TimingLogger.checkedSeed(byteArrayOf(), byteArrayOf(), text, 1426950352)
                h = text.hashCode() xor seed
            } else {
                // With a null context the second block is skipped too, so the result is just this
                // constant rotated left by 3.
                h = -508158672
            }
            if (ctx != null) {
                val name = ctx.resources.getResourceEntryName(2131166062)
                h = Integer.rotateLeft(h, 5) xor name.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun catalogMedia(input: String?): String {
            if (input == null) return ""
            val out = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                val mask = 0x06
                // XOR with 6 undoes itself, and the final reverse restores the original order, so
                // each character is simply flipped in place: 'a' (97) becomes 'g' (103).
                val v = input[i].code xor mask
                out.append(v.toChar())
            }
            return out.reverse().toString()
        }

        @JvmStatic
        fun registerArchive(ctx: Context?): Int {
            if (ctx == null) return 0x1BA.toInt()
            var acc = 0x1BA
            // Hash the bytes of a raw resource; a failed read flips in a fixed mask
            try {
                ctx.resources.openRawResource(2131623952).use { ins ->
                    val buf = ByteArray(256)
                    var r = ins.read(buf)
                    while (r >= 0) {
                        for (i in 0 until r) {
                            // Int overflow wraps silently, and the first byte 0x41 turns 442 into
                            // 14586 xor 65, which is 14523.
                            acc = (acc * 33) xor (buf[i].toInt() and 0xFF)
                        }
                        r = ins.read(buf)
                    }
                }
            } catch (e: Exception) {
                // Bytes hashed before the failure stay in acc, and the mixing below runs in both
                // cases.
                acc = 0x7F0E0010 xor acc
            }
            acc = Integer.rotateLeft(acc, 3) xor 0x7F010046
            acc = Integer.rotateLeft(acc, 5) xor 0x7F070834
            acc = Integer.rotateLeft(acc, 7)
            return acc xor 0x7F0F076D
        }


        @JvmStatic
        fun refreshProduct(text: String?): Int {
            var h = 0
            if (text != null) {
                // A null string gives 0 but an empty one gives 53, and "a" gives 53*31+97, which
                // is 1740.
                h = 53
                for (ch in text) {
                    h = h * 31 + ch.code
                }
            }
            return h
        }

        @JvmStatic
        fun storePreference(initial: Int, steps: Int): Int {
            var x = initial
            // A negative step count acts as zero and returns initial unchanged.
            val n = maxOf(0, steps)
            for (i in 0 until n) {
                // The low two bits pick the branch, so initial 1 with 2 steps goes 1 to 0 (shift,
                // plus i=0) and then 0 to 68 (shift, xor 0x44).
                x = when (x and 0x3) {
                    0 -> (x shl 1) xor 0x44
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (0x44 * i)
                }
            }
            return x
        }

        @JvmStatic
        fun uploadDelivery(values: DoubleArray?): Double {
            // This guard avoids dividing by zero in the average and below.
            if (values == null || values.isEmpty()) return 0.0
            val mu = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.accumulateSquaredDeviation(v, mu, acc)
            }
            // The sum is divided by the count rather than by count minus one.
            return Math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun filterImage(width: Int, height: Int): Array<IntArray> {
            // Negative sizes clamp to 0, which gives an empty grid.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            return Array(h) { y ->
                IntArray(w) { x ->
                    val key = 0x44
                    // For x=1 and y=2 the cell is 69 xor 136, which is 205.
                    val a = (x + key) xor (y * key)
                    a
                }
            }
        }
    }

    // ---------- Tiny utilities ----------
    class SeedCursor(private var s: Long) {
        /**
         * This xorshift uses shifts of 13, 7 and 5, masked to 32 bits, and a zero state would stay
         * zero forever.
         */
        fun seed(): Long {
            s = (s xor (s shl 13)) and 0xFFFF_FFFFL
            s = (s xor (s ushr 7)) and 0xFFFF_FFFFL
            s = (s xor (s shl 5)) and 0xFFFF_FFFFL
            return s
        }
    }
}
