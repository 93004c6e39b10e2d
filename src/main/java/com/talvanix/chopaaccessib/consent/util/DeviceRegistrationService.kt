/*
 * A started service that does no work: each start command is passed to the analytics helper, and
 * then the service stops itself. Binding is refused. The companion object holds static helpers
 * that do not read or change any service state. Some do arithmetic on ints, longs or doubles, some
 * build strings or maps, and some read app resources through a Context, returning a fallback when
 * the Context is null or reading fails.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.SharedHelpers
import unnamed.StringDecoder

class DeviceRegistrationService : Service() {
    private val defaultValues = intArrayOf(12, 29, 258)
    private val combiner: Combiner = object : Combiner {}

    interface Combiner

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The analytics hook runs before stopSelf, so it receives the intent of every start.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only when startId is the latest start it received,
        // so a newer pending start keeps it alive.
        stopSelf(startId)
        // START_NOT_STICKY tells the system not to recreate the service after it has been killed.
        return START_NOT_STICKY
    }

    /**
     * Returning null gives binding clients no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Population standard deviation of the values, or 0.0 for null or empty input. */
        @JvmStatic
        fun aggregateTimeline(ds: DoubleArray?): Double {
            var result = 0.0
            // Null and empty input both skip the loop and the division by ds.size, so the result
            // stays 0.0.
            if (ds != null && ds.isNotEmpty()) {
                val mean = ds.average()
                var sum = 0.0
                for (v in ds) {
                    sum = SharedHelpers.accumulateSquaredDiff(v, mean, sum)
                }
                result = sqrt(sum / ds.size)
            }
            return result
        }

        @JvmStatic
        fun createToken(s: String?): Int {
            var token = 0
            if (s != null) {
                // Int arithmetic wraps on overflow without error. Null gives 0, empty gives 63,
                // and "A" (code 65) gives 63*31+65 = 2018.
                var hash = 63
                for (ch in s) {
                    hash = hash * 31 + ch.code
                }
                token = hash
            }
            return token
        }

        @JvmStatic
        fun decodeStorage(l: Long): Boolean {
            // Kotlin's % keeps the sign of the left operand, but a zero remainder is still
            // detected for negative values. For example, l = 0x16dd9 XORs to 0 and returns true.
            return (l xor 0x16dd9L) % 9L == 0L
        }

        /** Reads a small binary header from a raw resource and formats it as colon-separated fields. */
        @JvmStatic
        fun deliverGallery(c: Context?): String {
            if (c == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // DataInputStream reads big-endian, so it needs at least 20 bytes: int, int, long,
                // int. A shorter resource throws EOFException, which is caught below. The use
                // block closes the stream on both paths.
                DataInputStream(c.resources.openRawResource(2131623952)).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val stamp = stream.readLong()
                    val third = stream.readInt()
                    // The output order differs from the read order, because stamp is placed last.
                    // For example, first=255, second=2, third=3, stamp=16 gives "ff:2:3:10".
                    // Negative values print in two's-complement hex.
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" +
                            java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun dispatchTelemetry(capacity: Int): IntArray {
            // Element x is 4x+capacity, so capacity 10 gives [10, 14, 18, 22].
            return IntArray(4) { x -> x * 4 + capacity }
        }

        @JvmStatic
        fun enqueueSession(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (s in list) {
                // The helper decides where the '|' separators go between elements.
                SharedHelpers.appendWithSeparator(s, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun indexImage(w: Int, h: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32
            val width = max(0, min(32, w))
            val height = max(0, min(32, h))
            // Rows follow height and columns follow width. Cell (y=1, x=0) is 69 xor 69 = 0.
            // Negative sizes give an empty array.
            return Array(height) { y ->
                IntArray(width) { x -> (y * 69) xor (x + 69) }
            }
        }

        @JvmStatic
        fun inspectClipboard(state: Int, steps: Int): Int {
            var s = state
            // A negative step count runs no iterations, so state is returned unchanged.
            val clipboardLimit = max(0, steps)
            for (k in 0 until clipboardLimit) {
                // The low two bits select the transformation for this step
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0x2d
                    1 -> (s ushr 1) + k
                    2 -> Integer.rotateLeft(s, 3)
                    else -> s xor (k * 45)
                }
            }
            return s
        }

        @JvmStatic
        fun joinBookmark(ctx: Context?): Map<String, Int> {
            // If two decoded keys are equal, the later put replaces the value but keeps the first
            // entry's position.
            val map = LinkedHashMap<String, Int>()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167432
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690774
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428809

            // The cast at the next call throws an exception if the lookup returns something that
            // is not a Number.
            if (ctx != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = SharedHelpers.lookupEncoded(byteArrayOf(), byteArrayOf(), map)
                SharedHelpers.applyResource(value as Number, ctx, map, key)
            }

            return map
        }

        /** XORs every character with 0x0A, keeping the original order. */
        @JvmStatic
        fun normalizeCart(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            // The loop walks backwards, and the reverse at the end restores the original order.
            for (i in s.length - 1 downTo 0) {
                builder.append((s[i].code xor 0xa).toChar())
            }
            return builder.reverse().toString()
        }

        /** True when at least two of the checked resource names or strings match. */
        @JvmStatic
        fun routeEditor(c: Context?): Boolean {
            var result = false
            if (c != null) {
                // getResourceEntryName throws for an unknown id. Nothing here catches it, so it
                // reaches the caller.
                var points = if (SharedHelpers.countEncoded(
                        byteArrayOf(), byteArrayOf(),
                        c.resources.getResourceEntryName(2131623952)
                    ) > 0
                ) 1 else 0
                if (SharedHelpers.countEncoded(
                        byteArrayOf(), byteArrayOf(),
                        c.resources.getResourceEntryName(2130772040)
                    ) > 0
                ) {
                    points++
                }
                if (SharedHelpers.countEncoded(
                        byteArrayOf(), byteArrayOf(),
                        c.resources.getResourceEntryName(2131167028)
                    ) > 0
                ) {
                    points++
                }
                if (SharedHelpers.countEncoded(
                        byteArrayOf(), byteArrayOf(),
                        c.getString(2131689674)
                    ) > 0
                ) {
                    points++
                }
                if (points >= 2) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun scanLibrary(s: String?, inc: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val count = max(0, inc)
            for (i in 0 until count) {
                // A null s turns into "null0", "null1" and so on. Whether each index adds an entry
                // is up to the helper.
                SharedHelpers.putIndexed(i, 15, map, s + i)
            }
            return map
        }
    }
}
