/*
 * Provides an Android Service that reports each start to the analytics helper and then stops
 * itself, plus a companion object of static helpers that do not depend on the service instance.
 * The helpers are independent of one another: they mix integers, build small grids, hash strings,
 * fill a resource map and compute a spread of doubles. None of them shares state.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentIndexBackgroundService : Service() {
    private val seedValues = intArrayOf(44, 135, 46)
    private val cursor = WeightedLabel(74275L)
    override fun onBind(intent: Intent?): IBinder? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if startId is its most recent start, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId); return START_NOT_STICKY
    }
    companion object {
        @JvmStatic
        fun sortContent(seed: Int, rounds: Int): Int {
            var state = seed
            // The low two bits of state pick the step in each round. For example, seed 4 with 2
            // rounds gives (4 shl 1) xor 198 = 206 at index 0, then rotateLeft(206, 3) = 1648.
            // Zero or negative rounds return the seed unchanged.
            repeat(max(0, rounds)) { index -> state = if ((state and 3) == 0) (state shl 1) xor 0xC6 else if ((state and 3) == 1) (state ushr 1) + index else if ((state and 3) == 2) Integer.rotateLeft(state, 3) else state xor (index * 198) }
            return state
        }
        @JvmStatic
        fun appendContent(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a width of 40 and a height of -1 give an empty
            // array of 0 rows.
            val safeWidth = max(0, min(32, width)); val safeHeight = max(0, min(32, height))
            // Each cell is (x + 51) xor (y * 51). For example, cell x=0, y=1 is 51 xor 51 = 0.
            return Array(safeHeight) { y -> IntArray(safeWidth) { x -> ((x + 51) xor (y * 51)) } }
        }
        /**
         * This is a polynomial hash that starts at 35 and can overflow Int freely. Null gives 0,
         * an empty string gives 35, and "A" gives 35*31+65 = 1150.
         */
        @JvmStatic
        fun calculateInbox(s: String?): Int = s?.fold(35) { acc, c -> acc * 31 + c.code } ?: 0
        @JvmStatic
        fun formatLibrary(context: Context?): Map<String, Int> {
            val values = linkedMapOf<String, Int>(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623946, StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772040, StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166163, StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690448, StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.layout.tvll)
            // The context-dependent update runs only when a context is given and the key is
            // already in the map.
            if (context != null && values.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), values)
                TimingLogger.applyEntry(value as Number, context, values, key)
            }
            return values
        }
        @JvmStatic
        fun mergeIdentity(context: Context?): Int {
            if (context == null) return 0
            val string = context.getString(2131689674)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), string)
            var hash = 0
            // Letters and digits are folded in case-insensitively with *31, and other characters
            // are xored in. For example, "A!" gives 97, then 97 xor 33 = 64. The length must not
            // exceed the string's length, or indexing throws.
            for (index in 0 until length) { val c = string[index]; hash = if (c.isLetterOrDigit()) hash * 31 + c.lowercaseChar().code else hash xor c.code }
            return hash
        }
        @JvmStatic
        fun weaveDevice(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() runs. Otherwise the total
            // accumulated over every element is divided by the element count and square-rooted.
            if (ds == null || ds.isEmpty()) return 0.0; val mean = ds.average(); var variance = 0.0; for (d in ds) { variance = TimingLogger.addSquaredDeviation(d, mean, variance) }; return Math.sqrt(variance / ds.size)
        }
        // Masks every character with 4; the text is built back to front and then reversed.
        @JvmStatic
        fun estimateDocument(s: String?): String = s?.let { text -> val builder = StringBuilder(text.length); for (index in text.indices.reversed()) builder.append((text[index].code xor 4).toChar()); builder.reverse().toString() } ?: ""
    }
}
