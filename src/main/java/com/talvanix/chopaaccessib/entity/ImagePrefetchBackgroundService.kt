/*
 * A started service stops itself as soon as each start command arrives. It also collects unrelated
 * static helpers in its companion object: hashes of strings and resource values, small bit-mixing
 * loops, XOR transforms of bytes and chars, list joining, and simple statistics. The helpers share
 * no state and need no call order. Most take a nullable argument and return a fixed empty or zero
 * result when it is null.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.GestureTuner
import unnamed.StringDecoder

class ImagePrefetchBackgroundService : Service() {

    /**
     * Hands the start to PushAutoTrackHelper, then stops. stopSelf(startId) stops the service only
     * if no newer start has arrived. START_NOT_STICKY keeps the system from recreating it after it
     * is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind; the service is used only through startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private val seedValues = intArrayOf(56, 149, 113)

    private val cursor = XorShiftState(62558L)

    class XorShiftState(initial: Long)

    companion object {
        @JvmStatic
        fun replicateFile(context: Context?): Map<String, Int> {
            val payload = mutableMapOf<String, Int>()
            // Each key comes from StringDecoder. A later put with an equal key overwrites the
            // earlier value, so the map may hold fewer than five entries.
            payload[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623949
            payload[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            payload[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167172
            payload[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689938
            payload[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428648
            // GestureTuner is called only when a context exists and the decoded key is present.
            // The map is returned either way.
            if (context != null && payload.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val selector = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val token = GestureTuner.lookupValue(byteArrayOf(), byteArrayOf(), payload)
                GestureTuner.augmentFeature(token as Number, context, payload, selector)
            }
            return payload
        }

        @JvmStatic
        fun prepareAttachment(values: List<String?>?): String {
            // A null list gives an empty string. A null element throws partway through, and the
            // partly built text is discarded.
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                GestureTuner.appendSegment(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun resolveCoupon(values: List<String?>?): String {
            // Follows exactly the same steps as prepareAttachment.
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                GestureTuner.appendSegment(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun indexApp(context: Context?): Long {
            context ?: return 0L
            val drawable = context.resources.getDrawable(R.drawable.oqua)
            val w = drawable.intrinsicWidth.toLong()
            val h = drawable.intrinsicHeight.toLong()
            // Width goes in the high 32 bits and height in the low 32 bits. For example, w=24 and
            // h=48 give (24 shl 32) xor 48. A stateful drawable flips every bit.
            val hash = (w shl 32) xor (h and 0xFFFF_FFFFL)
            return if (drawable.isStateful) hash xor -1L else hash
        }

        @JvmStatic
        fun applyGallery(handle: Long): Boolean = ((handle xor 0x11B37L) % 6L) == 0L

        @JvmStatic
        fun formatShare(context: Context?): Int {
            context ?: return 0
            val label = context.getString(2131690987)
            // Letters and digits are lowercased and folded in as acc*31+code; other chars are
            // XORed in. For example, "Ab" gives 97, then 97*31+98=3105. Overflow wraps.
            return label.fold(0) { acc, ch -> if (ch.isLetterOrDigit()) (acc * 31) + ch.lowercaseChar().code else acc xor ch.code }
        }

        @JvmStatic
        fun dispatchShare(prefix: String?, limit: Int): Map<String, Int> {
            val payload = LinkedHashMap<String, Int>()
            // A negative limit gives an empty map. A null prefix concatenates as "null", so keys
            // look like "null0".
            for (index in 0 until Math.max(0, limit)) {
                GestureTuner.putEntry(index, 6, payload, prefix + index)
            }
            return payload
        }

        @JvmStatic
        fun publishMigration(context: Context?): Long {
            context ?: return 0L
            val value = TypedValue()
            context.resources.getValue(2131166124, value, true)
            // The value type fills the high 32 bits and data the low 32 bits. The string hash is
            // sign-extended to Long, so a negative hash also flips the high bits.
            var bits = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xFFFF_FFFFL)
            val tag = value.string
            if (tag != null) {
                bits = bits xor tag.toString().hashCode().toLong()
            }
            return bits
        }

        @JvmStatic
        fun prepareResponse(start: Int): IntArray = IntArray(4) { it * 12 + start }

        @JvmStatic
        fun parseWorkspace(start: Int): IntArray = IntArray(4) { it * 12 + start }

        // "a" gives 68*31+97=2205. An empty string gives 68 and null gives 0.
        @JvmStatic
        fun createImport(text: String?): Int = text?.fold(68) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun translateNetwork(text: String?): Int = text?.fold(57) { acc, ch -> acc * 31 + ch.code } ?: 0

        @JvmStatic
        fun evaluateQueue(depth: Int, rounds: Int): Int {
            var value = depth
            for (round in 0 until Math.max(0, rounds)) {
                // The low two bits pick the step each round. depth=4 with rounds=2: 4→(8 xor
                // 38)=46, then 46 has low bits 2, so rotateLeft gives 368.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x26
                    1 -> (value ushr 1) + round
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 38)
                }
            }
            return value
        }

        @JvmStatic
        fun serializeNetwork(text: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (text != null) {
                for (part in text.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val token = GestureTuner.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        GestureTuner.addToken(byteArrayOf(), byteArrayOf(), token, result, token)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun prepareSecurity(context: Context?): String {
            context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The stream is read big-endian as int, int, long, int (20 bytes) and closed by
                // use. A shorter resource throws EOFException, which falls through to the catch.
                DataInputStream(context.resources.openRawResource(R.raw.oq)).use { stream ->
                    val head = stream.readInt()
                    val version = stream.readInt()
                    val stamp = stream.readLong()
                    val tail = stream.readInt()
                    // The head and stamp are printed in hex; the version and tail are printed in
                    // decimal.
                    Integer.toHexString(head) + ":" + version + ":" + tail + ":" + java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun encryptDevice(depth: Int, rounds: Int): Int {
            var value = depth
            for (round in 0 until Math.max(0, rounds)) {
                // Same scheme as evaluateQueue with constants 0x8A and 138. For example, depth=1
                // with rounds=1 gives (1 ushr 1)+0=0.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x8A
                    1 -> (value ushr 1) + round
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (round * 138)
                }
            }
            return value
        }

        @JvmStatic
        fun checkCollection(context: Context?): Boolean {
            context ?: return false
            // Counts how many of four resources resolve to a non-empty name.
            var hits = if (context.resources.getResourceEntryName(2131623951).isNotEmpty()) 1 else 0
            // getResourceEntryName throws Resources.NotFoundException for an unknown id; that is
            // not caught here. The method returns true when at least two checks pass.
            if (context.resources.getResourceEntryName(2130772045).isNotEmpty()) hits++
            if (context.resources.getResourceEntryName(2131167575).isNotEmpty()) hits++
            if (context.getString(2131691498).isNotEmpty()) hits++
            return hits >= 2
        }

        @JvmStatic
        fun createHistory(data: ByteArray?): ByteArray {
            data ?: return ByteArray(0)
            // XOR works on a copy, so the caller's array is unchanged. Applying this method twice
            // returns the original bytes.
            val copy = data.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 0x54).toByte()
            }
            return copy
        }

        @JvmStatic
        fun weaveAutomation(rows: Int, cols: Int): Array<IntArray> {
            val inner = Math.max(0, Math.min(32, rows))
            val outer = Math.max(0, Math.min(32, cols))
            // Both sizes are clamped to 0..32. The outer array is sized by cols and the inner by
            // rows. Cell [0][0] is 0 xor 42=42, and [1][0] is 42 xor 42=0.
            return Array(outer) { r -> IntArray(inner) { c -> (r * 42) xor (c + 42) } }
        }

        @JvmStatic
        fun assembleArchive(checksums: DoubleArray?): Double {
            // Null or empty input gives 0.0. Otherwise the GestureTuner totals are divided by the
            // element count before the square root.
            if (checksums == null || checksums.isEmpty()) return 0.0
            val average = checksums.average()
            var sum = 0.0
            for (item in checksums) {
                sum = GestureTuner.accumulateDeviation(item, average, sum)
            }
            return Math.sqrt(sum / checksums.size)
        }

        @JvmStatic
        fun verifyNavigation(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            var sum = 0.0
            for (item in values) {
                sum = GestureTuner.accumulateDeviation(item, average, sum)
            }
            return Math.sqrt(sum / values.size)
        }

        @JvmStatic
        fun catalogFeed(value: String?): String {
            value ?: return ""
            val builder = StringBuilder(value.length)
            // Chars are appended back to front and then reversed again, so the output keeps the
            // original order with each char XORed with 0x15.
            for (i in value.length - 1 downTo 0) {
                builder.append((value[i].code xor 0x15).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun deliverCatalog(start: Long, rounds: Int): Long {
            var x = start
            for (round in 0 until Math.max(0, rounds)) {
                // Each round is a 13/7/17 xorshift step. A start of 0 stays 0, and rounds≤0
                // returns the start unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }
    }
}
