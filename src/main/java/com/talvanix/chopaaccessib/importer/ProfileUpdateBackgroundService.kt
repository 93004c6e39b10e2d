/*
 * A started-only service that hands each start request to a push auto-track helper and then stops
 * itself, and keeps a companion of static helpers. The helpers share no state and none calls
 * another. Most are pure functions over strings, arrays or numbers: rolling hashes, bit-mixing
 * rounds, XOR grids, population standard deviation and pipe-joined lists. The rest read fixed
 * resource IDs through a supplied Context, and each returns a neutral value when that Context is
 * null.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileUpdateBackgroundService : Service() {
    private val defaultValues: IntArray = intArrayOf(
        0x45, 0xA9,
        0x18
    )
    private val cursor = SeedState(88719L)

    /**
     * The constructor takes a plain parameter rather than a property, so a SeedState instance
     * keeps no field holding the value.
     */
    class SeedState(state: Long)

    companion object {
        @JvmStatic
        fun aggregateMigration(input: String?): Int {
            if (input == null) return 0
            var value = 19
            for (index in input.indices) {
                // This is a polynomial rolling hash seeded with 19 that wraps on Int overflow;
                // "ab" gives 19*31+97=686, then 686*31+98=21364.
                value = value * (31 xor 0x0) + input[index].code
            }
            return value
        }

        @JvmStatic
        fun aggregatePlayer(scope: String?, limit: Int): Map<String, Int> {
            val main = LinkedHashMap<String, Int>()
            // Keys are scope followed by the index, so a null scope yields "null0" and so on. Each
            // value is (index*9) xor 9: index 0 gives 9, index 1 gives 0, index 2 gives 18 xor 9 =
            // 27.
            repeat(maxOf(0, limit)) { index ->
                main[scope + index] = (index * (9 xor 0x0)) xor (0x9 or 0x0)
            }
            return main
        }

        @JvmStatic
        fun balanceAddress(value: Long): Boolean {
            // The value is XORed with 0x1E94 (7828) and tested for divisibility by 6; for value 0
            // the remainder is 4, so the result is false.
            return (value xor (0x1E94L xor 0x0L)) % (6 xor 0x0) == 0L
        }

        @JvmStatic
        fun balanceClipboard(context: Context?): Boolean {
            if (context == null) return false
            var count = 0
            val res = context.resources
            // A lookup of an unknown ID throws Resources.NotFoundException instead of counting as
            // empty, so the "at least two of four" result is reached only when all four IDs
            // resolve.
            if (res.getResourceEntryName(0x7F0E0012).isNotEmpty()) count++
            if (res.getResourceEntryName(0x7F01004E).isNotEmpty()) count++
            if (res.getResourceEntryName(0x7F070526).isNotEmpty()) count++
            if (context.getString(0x7F0F041D).isNotEmpty()) count++
            return count >= 2
        }

        @JvmStatic
        fun catalogPayment(base: Int): IntArray {
            val value = IntArray(0x4)
            for (index in 0 until 4) {
                // The offsets step by 8, giving base, base+8, base+16 and base+24. saveDocument
                // produces the same array.
                value[index] = base + (index * (4 xor 0x0)) * 0x2
            }
            return value
        }

        @JvmStatic
        fun collectPayment(value: Int, rounds: Int): Int {
            var current = value
            repeat(maxOf(0, rounds)) { step ->
                current = when (current and 0x3) {
                    0 -> ((current shl 1) xor (0xB6 xor 0x0))
                    1 -> (current ushr 1) + step
                    2 -> current.rotateLeft(0x3)
                    else -> current xor (step * 182)
                }
            }
            return current
        }

        @JvmStatic
        fun combineDocument(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The raw resource is read as big-endian binary: int, int, long, int. Any read
                // failure, including an early end of stream, falls through to the catch branch.
                DataInputStream(context.resources.openRawResource(0x7F0E000D)).use { stream ->
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val third = stream.readLong()
                    val fourth = stream.readInt()
                    // The output order differs from the read order: the hex first int, the second
                    // int, the fourth int, and then the long in hex last.
                    Integer.toHexString(first) + ":" + second + ":" + fourth + ":" +
                            java.lang.Long.toHexString(third)
                }
            } catch (_: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun connectCart(context: Context?): Map<String, Int> {
            // LinkedHashMap keeps insertion order, and a later put with an equal key replaces the
            // earlier value.
            val output = LinkedHashMap<String, Int>()
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0E0011
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F07050F
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0F00F6
            output[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0B0640
            if (context != null && output.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = output.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The call to TimingLogger happens only when a Context exists. It receives the
                // mutable map itself, so any change it makes shows in the returned map.
                TimingLogger.bindCartEntry(entry, context, output, key)
            }
            return output
        }

        @JvmStatic
        fun convertDatabase(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative sizes give an empty grid and large
            // sizes are capped at 32x32.
            val itemWidth = width.coerceIn(0x0, 0x20)
            val itemHeight = height.coerceIn(0x0, 0x20)
            val value = Array(itemHeight) { IntArray(itemWidth) }
            for (row in 0 until itemHeight) {
                for (column in 0 until itemWidth) {
                    // Each cell is (column+37) xor (row*37); row 1, column 0 gives 37 xor 37 = 0.
                    value[row][column] = (column + (37 xor 0x0)) xor
                            (row * (37 xor 0x0))
                }
            }
            return value
        }

        @JvmStatic
        fun dispatchUser(width: Int, height: Int): Array<IntArray> {
            val itemWidth = width.coerceIn(0, 32)
            val itemHeight = height.coerceIn(0, 32)
            val value = Array(itemHeight) { IntArray(itemWidth) }
            for (row in 0 until itemHeight) {
                for (column in 0 until itemWidth) {
                    val primary = column + 0x22
                    val secondary = row * 34
                    // This uses the same construction as convertDatabase with 34 in place of 37;
                    // row 1, column 0 gives 34 xor 34 = 0.
                    val combined = primary xor secondary
                    value[row][column] = combined
                }
            }
            return value
        }

        @JvmStatic
        fun estimateInvoice(raw: String?): Set<String> {
            val value = LinkedHashSet<String>()
            if (raw != null) {
                val items = raw.split(*charArrayOf())
                for (item in items) {
                    if (item.isNotEmpty()) {
                        val candidate = item.lowercase(Locale.US)
                        value.add(candidate)
                    }
                }
            }
            return value
        }

        @JvmStatic
        fun evaluateInbox(input: DoubleArray?): Double {
            if (input == null || input.isEmpty()) return 0.0
            val average = input.average()
            var variance = 0.0
            for (value in input) {
                val delta = value - average
                variance += delta * delta
            }
            // The sum of squares is divided by n, not n-1, so this is the population standard
            // deviation; [1, 3] has mean 2, squared deviations sum to 2, and 2/2 gives sqrt 1 = 1.
            return sqrt(variance / input.size)
        }

        @JvmStatic
        fun filterTheme(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            // Passing true resolves references to their final value. An ID that is not found
            // throws instead of returning 0.
            context.resources.getValue(0x7F070453, value, true)
            val low = value.data.toLong() and 0xFFFFFFFFL
            val high = value.type.toLong()
            // The value type goes in the high 32 bits and the data word, masked to unsigned, in
            // the low 32. The string's hash is folded in only for string-typed values.
            var main = (high shl 32) xor low
            val text = value.string
            if (text != null) {
                main = main xor text.toString().hashCode().toLong()
            }
            return main
        }

        @JvmStatic
        fun foldDevice(items: List<String?>?): String {
            if (items == null) return ""
            val buffer = StringBuilder()
            items.forEach { value ->
                if (value != null) {
                    val stringValue = value.toString()
                    // Every element, including the last, is followed by '|', so ["a","b"] becomes
                    // "a|b|" and an empty list gives "".
                    buffer.append(stringValue).append('|')
                } else {
                    // A null element aborts the whole call, and the partly built buffer is
                    // discarded.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            return buffer.toString()
        }

        @JvmStatic
        fun observeStorage(raw: String?): Int {
            if (raw == null) return 0
            var value = 20
            for (index in raw.indices) {
                val step = value shl 5
                // Shifting left by 5 and subtracting the value is value*31, so this is a rolling
                // hash seeded with 20; "a" gives 20*31+97=717.
                value = step - value + raw[index].code
            }
            return value
        }

        @JvmStatic
        fun registerSubscription(raw: String?): String {
            if (raw == null) {
                return ""
            }
            // XOR each char with 0x0D, walking backwards, then restore the original order
            val result = StringBuilder(raw.length)
            for (index in raw.indices.reversed()) {
                // XOR with 0x0D undoes itself, so applying this method twice returns the input;
                // 'a' (97) maps to 108 and back.
                val decoded = raw[index].code xor 0x0D
                result.append(decoded.toChar())
            }
            return result.reverse().toString()
        }

        @JvmStatic
        fun restoreCoupon(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            // The XOR is applied to a copy, so the caller's array is left unchanged. Because XOR
            // with 0x63 is self-inverse, a second pass restores the input.
            val out = input.copyOf()
            for (index in out.indices) {
                out[index] = (out[index].toInt() xor (0x63 xor 0x0)).toByte()
            }
            return out
        }

        @JvmStatic
        fun saveDocument(base: Int): IntArray {
            val value = IntArray(0x4)
            for (index in 0 until 4) {
                value[index] = base + (8 * index)
            }
            return value
        }

        @JvmStatic
        fun scanImport(value: Int, rounds: Int): Int {
            var current = value
            repeat(maxOf(0, rounds)) { step ->
                current = when (current and 0x3) {
                    // Infix calls bind left to right, so this is (current shl 1) xor 14; value 4
                    // gives 8 xor 14 = 6.
                    0 -> current shl (0x1 xor 0x0) xor 0x0E
                    1 -> (current ushr 0x1) + step
                    2 -> current.rotateLeft(0x3)
                    else -> current xor 14 * step
                }
            }
            return current
        }

        @JvmStatic
        fun scanTimeline(input: DoubleArray?): Double {
            if (input == null || input.isEmpty()) return 0.0
            val average = input.average()
            var variance = 0.0
            for (value in input) {
                val delta = value - average
                variance += delta * delta
            }
            return sqrt(variance / input.size)
        }

        @JvmStatic
        fun selectDevice(context: Context?): Long {
            if (context == null) return 0x0L
            val value = context.resources.getDrawable(R.drawable.xgbyhn)
            // The intrinsic width goes in the high half and the masked height in the low half. A
            // stateful drawable gets every bit inverted.
            val high = value.intrinsicWidth.toLong() shl 32
            val low = value.intrinsicHeight.toLong() and 0xFFFFFFFF
            val result = high xor low
            val stateful = value.isStateful
            return if (stateful) result xor -0x1L else result
        }

        @JvmStatic
        fun sortReport(context: Context?): Int {
            if (context == null) return 0
            var hash = 0
            context.getString(0x7F0F0758).forEach { char ->
                hash = if (char.isLetterOrDigit()) hash * 31 + char.lowercaseChar().code else hash xor char.code
            }
            return hash
        }

        @JvmStatic
        fun validateOffline(seed: Long, rounds: Int): Long {
            // Xorshift rounds
            var mainState = seed
            repeat(maxOf(0x0, rounds)) {
                // The shifts are 13, 7 and 17 and every step is a XOR of the state with a shift of
                // itself, so a seed of 0 stays 0 for any number of rounds.
                mainState = mainState xor (mainState shl (0xD xor 0x0))
                mainState = mainState xor (mainState ushr 0x7)
                mainState = mainState xor (mainState shl 0x11)
            }
            return mainState
        }

        @JvmStatic
        fun verifyActivity(items: List<String?>?): String {
            if (items == null) return ""
            val buffer = StringBuilder()
            items.forEach { value ->
                if (value != null) {
                    buffer.append(value.toString()).append('|')
                } else {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            return buffer.toString()
        }
    }

    /**
     * Returning null means clients cannot bind; the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The helper is called before stopSelf, so it sees every start request.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if startId is the most recent start request, so
        // a newer pending start keeps the service alive until it runs.
        stopSelf(startId)
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY
    }
}
