/*
 * A started Service that returns no binder, reports each start to PushAutoTrackHelper and then
 * stops itself. Its companion holds standalone static helpers that cannot reach instance state, so
 * no call order is needed between them. Most are pure transforms over strings, arrays and numbers:
 * token sets, joins, hashing, XOR masks, shift-based mixing and small grids. The rest read app
 * resources to build strings or numeric markers. Several pass the real work to TimingLogger and
 * StringDecoder, so their results depend on those calls.
 */
package com.talvanix.chopaaccessib.billing.presenter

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

import unnamed.StringDecoder
import unnamed.TimingLogger

class ShortcutUpdateSchedulerService : Service() {

    companion object {

        @JvmStatic
        
        fun allocatePayment(text: String?): Set<String> {
            // LinkedHashSet drops repeated tokens and keeps first-insertion order; null text
            // returns the empty set and empty parts are skipped.
            val tokens = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addUnique(
                        byteArrayOf(),
                        byteArrayOf(),
                        normalized,
                        tokens,
                        normalized,
                    )
                }
            }
            return tokens
        }

        @JvmStatic
        fun mapContent(text: String?, count: Int): Map<String, Int> {
            val output = LinkedHashMap<String, Int>()
            // A negative count clamps to zero and yields an empty map; for text "a" and count 2,
            // putEntry receives "a0" then "a1", and a null text becomes "null0", "null1" through
            // Kotlin's nullable string concatenation.
            val safeCount = Math.max(0, count)
            for (index in 0 until safeCount) {
                TimingLogger.putEntry(
                    index,
                    17,
                    output,
                    text + index,
                )
            }
            return output
        }

        @JvmStatic
        
        fun mergeActivity(list: List<String?>?): String {
            // A null list gives "", but a null element throws before any string is returned, so
            // callers never see a partial join.
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        
        fun evaluateReward(values: DoubleArray?): Double {
            // Returning early on null or empty input also keeps the later division by values.size
            // away from zero.
            if (values == null || values.isEmpty()) {
                return 0.0
            }

            val average = values.average()
            var variance = 0.0
            for (value in values) {
                variance = TimingLogger.accumulateSquaredDiff(value, average, variance)
            }
            // The accumulated total is divided by the element count, not count minus one, before
            // the square root.
            return Math.sqrt(variance / values.size)
        }

        @JvmStatic
        
        fun replicateCart(text: String?): Int {
            if (text == null) {
                return 0
            }
            // Seeded with 89 and multiplied by 31 per char, with silent Int wraparound; "A" (code
            // 65) gives 89*31+65 = 2824, empty text gives 89 and null gives 0.
            var hash = 89
            text.forEach { char -> hash = (hash * 31 + char.code) }
            return hash
        }

        @JvmStatic
        
        fun bindExport(base: Int): IntArray {
            val record = IntArray(4)
            for (index in 0 until 4) {
                // Four entries spaced by 11, so base 5 gives [5, 16, 27, 38]; large bases wrap on
                // overflow.
                record[index] = base + (index * 11)
            }
            return record
        }

        @JvmStatic
        
        fun applyVideo(data: ByteArray?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }

            // Works on a copy so the caller's array is left unchanged; XOR with 0x35 is its own
            // inverse, so applying it twice restores the input, e.g. 0x41 becomes 0x74 and back.
            val payload = data.copyOf()
            for (index in payload.indices) {
                payload[index] =
                    (payload[index].toInt() xor 0x35).toByte()
            }
            return payload
        }

        @JvmStatic
        
        fun checkLibrary(state: Long, rounds: Int): Long {
            var current = state
            val safeRounds = Math.max(0, rounds)
            // Each round is a xorshift step with shifts 13, 7 and 17; a zero state stays zero and
            // non-positive rounds return the state unchanged.
            for (index in 0 until safeRounds) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        
        fun dispatchFilter(value: Int, rounds: Int): Int {
            var current = value
            val safeRounds = Math.max(0, rounds)
            for (index in 0 until safeRounds) {
                current =
                    when (current and 3) {
                        0 -> (current shl 1) xor 175
                        1 -> (current ushr 1) + index
                        2 -> Integer.rotateLeft(current, 3)
                        else -> current xor (index * 175)
                    }
            }
            return current
        }

        @JvmStatic
        
        fun processProduct(width: Int, height: Int): Array<IntArray> {
            // Both sizes clamp to 0..32, so the grid holds at most 32x32 cells; at row 1, col 0
            // the cell is 12 xor 12 = 0.
            val safeWidth = Math.max(0, Math.min(32, width))
            val safeHeight = Math.max(0, Math.min(32, height))
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { col ->
                    (col + 12) xor (row * 12)
                }
            }
        }

        @JvmStatic
        
        fun joinTelemetry(context: Context?): IntArray {
            val profile = intArrayOf()
            profile.sort()
            return profile
        }

        @JvmStatic
        
        fun estimateProfile(text: String?): String {
            if (text == null) {
                return ""
            }

            val builder = StringBuilder(text.length)
            // Walking backwards and then reversing leaves characters in their original order, each
            // XORed with 28, e.g. 'a' (97) becomes '}' (125); applying it twice restores the text.
            for (index in text.length - 1 downTo 0) {
                builder.append((text[index].code xor 28).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        
        fun weaveDatabase(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // One builder flows through the three TimingLogger calls in order, and finishResource
            // produces the returned string.
            val builder = StringBuilder()
            TimingLogger.appendResource(
                resources,
                2131623945,
                builder,
                '/',
                2131623945,
            )
            TimingLogger.appendResourceSep(
                builder,
                ':',
                resources,
                2131166291,
                '#',
            )
            return TimingLogger.finishResource(
                context,
                2131690307,
                builder,
            )
        }

        @JvmStatic
        
        fun foldPayment(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            return try {
                // Reads big-endian fields totalling 20 bytes: int, int, long, int. It formats them
                // as hex id, flags, checksum, hex time, so id 255 prints "ff". use closes the
                // stream, and a short or missing resource falls into the catch.
                DataInputStream(context.resources.openRawResource(R.raw.oq)).use { data ->
                    val id = data.readInt()
                    val flags = data.readInt()
                    val time = data.readLong()
                    val checksum = data.readInt()
                    "${Integer.toHexString(id)}:$flags:$checksum:${java.lang.Long.toHexString(time)}"
                }
            } catch (error: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        
        fun sortOrder(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            context.resources.getValue(R.drawable.xgwwtu, value, true)
            // Type goes in the high 32 bits and data in the low 32; the mask stops negative data
            // sign-extending, so type 3 with data -1 gives 0x00000003FFFFFFFF.
            var marker = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
            // Only string-typed values contribute their hash; other types keep the type/data
            // marker alone.
            if (value.string != null) {
                marker = marker xor value.string.toString().hashCode().toLong()
            }
            return marker
        }

        @JvmStatic
        
        fun allocateCoupon(seed: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so negative results still match only when
            // divisible by 10; seed 0x12190 XORs to 0 and returns true.
            return (seed xor 0x12190L) % 10L == 0L
        }

    }

    private val weights = intArrayOf(0x46, 0x79, 0x46)
    private val seedValue = WeightedLabel(70, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override
    /**
     * Returning null means clients cannot bind; the service is only usable through start requests.
     */
    fun onBind(intent: Intent?): IBinder? = null

    // Stops itself right after being started.
    override
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Tracking runs before stopSelf. stopSelf(startId) stops only if this is the latest start,
        // and START_NOT_STICKY keeps the system from recreating it after a kill.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
