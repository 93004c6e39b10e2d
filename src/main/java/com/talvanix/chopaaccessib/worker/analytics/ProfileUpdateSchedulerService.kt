/*
 * Runs a started service that reports each start command to the analytics push helper, then stops
 * itself and asks not to be restarted. Its companion object holds independent static helpers for
 * string and byte XOR masking, small integer grids, rolling hashes, bit-mixing loops and standard
 * deviations. Some of the hashes read a raw resource, a drawable, a string, an animation or
 * resource names through a passed Context. Each helper works only on its arguments and fixed
 * constants, so none calls another or uses the service instance.
 */
package com.talvanix.chopaaccessib.worker.analytics

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.TimingLogger

class ProfileUpdateSchedulerService : Service() {
    private val seedValues = intArrayOf(82, 116, 197)

    companion object {
        @JvmStatic
        fun applyImage(value: String?): String {
            if (value == null) return ""
            val mask = 28
            // XORs every character with 28 while walking backwards, and the final reversed()
            // restores the original order, so 'A' (65) becomes 93; applying it twice returns the
            // input.
            val obfuscated = buildString(value.length) {
                for (i in value.length - 1 downTo 0) {
                    val ch = value[i]
                    val transformed = (ch.code xor mask).toChar()
                    append(transformed)
                }
            }
            return obfuscated.reversed()
        }

        @JvmStatic
        fun archiveLibrary(cols: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input stops at 32x32.
            val safeRows = rows.coerceAtLeast(0).coerceAtMost(32)
            val safeCols = cols.coerceAtLeast(0).coerceAtMost(32)
            val template = Array(safeRows) { IntArray(0) }
            for (i in 0 until safeRows) {
                val current = IntArray(safeCols)
                for (j in 0 until safeCols) {
                    // Cell value is (31+j) xor (31*i), e.g. row 1 column 0 gives 31 xor 31 = 0 and
                    // row 0 column 2 gives 33.
                    current[j] = (31 + j) xor (i * 31)
                }
                template[i] = current
            }
            return template
        }

        @JvmStatic
        fun balanceVideo(source: String?): Set<String> {
            val result = mutableSetOf<String>()
            if (source == null) return result
            // Empty tokens are dropped, and the rest are lowercased with Locale.US so the output
            // does not depend on the device locale; the set removes duplicates.
            source.split(*charArrayOf()).forEach { raw ->
                if (raw.isNotEmpty()) {
                    val normalized = raw.lowercase(Locale.US)
                    result.add(normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun bindPlaylist(value: String?): String {
            if (value == null) return ""
            val mask = 21
            // Same reverse-then-reverse XOR as applyImage but with mask 21, so each character is
            // XORed in place and a second call undoes it.
            val obfuscated = buildString(value.length) {
                for (i in value.length - 1 downTo 0) {
                    val ch = value[i]
                    val transformed = (ch.code xor mask).toChar()
                    append(transformed)
                }
            }
            return obfuscated.reversed()
        }

        @JvmStatic
        fun collectReader(base: Int): IntArray {
            // Returns base, base+11, base+22 and base+33, e.g. base 5 gives 5, 16, 27, 38.
            return IntArray(4) { i -> base + (i * 11) }
        }

        @JvmStatic
        fun combineConfig(input: Int, rounds: Int): Int {
            var value = input
            for (i in 0 until rounds.coerceAtLeast(0)) {
                // Picks a step by the low two bits, e.g. input 4 with one round takes branch 0:
                // (8) xor 0xE3 = 235; zero or negative rounds return the input unchanged.
                value = when (value and 0x03) {
                    0 -> (value shl 1) xor 0xE3
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 0xE3)
                }
            }
            return value
        }

        @JvmStatic
        fun combineContent(context: Context?): Int {
            var hash = 0xE1
            // A null context returns 0xE1 directly, skipping the final rotate rounds below.
            if (context == null) return hash
            // Fold the bytes of the raw resource into the hash; a read failure mixes in the resource id instead
            try {
                context.resources.openRawResource(2131623952).use { stream ->
                    val buffer = ByteArray(256)
                    var read = stream.read(buffer)
                    while (read >= 0) {
                        for (i in 0 until read) {
                            // Masking with 0xFF treats each byte as unsigned 0..255 before it is
                            // folded into the multiply-by-33 hash.
                            hash = (hash * 33) xor (buffer[i].toInt() and 0xFF)
                        }
                        read = stream.read(buffer)
                    }
                }
            } catch (e: Exception) {
                hash = hash xor 0x7f0e0010
            }
            // These three rotate-and-XOR rounds run whether or not the resource read succeeded.
            hash = Integer.rotateLeft(hash, 3) xor 0x7f010045
            hash = Integer.rotateLeft(hash, 5) xor 0x7f070396
            hash = Integer.rotateLeft(hash, 7) xor 0x7f0f0295
            return hash
        }

        @JvmStatic
        fun decryptImage(tokens: String?): Set<String> {
            val result = mutableSetOf<String>()
            tokens?.split(*charArrayOf())?.forEach { raw ->
                if (raw.isNotEmpty()) {
                    val normalized = raw.lowercase(Locale.US)
                    result.add(normalized)
                }
            }
            return result
        }

        @JvmStatic
        fun deduplicateFeedback(scores: DoubleArray?): Double {
            if (scores == null || scores.isEmpty()) return 0.0
            // Computes the population standard deviation (dividing by n), e.g. [2, 4] has mean 3,
            // squared deviations summing to 2, variance 1 and result 1.0.
            val mean = scores.average()
            val variance = scores.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) }
            return sqrt(variance / scores.size)
        }

        @JvmStatic
        fun enqueueConsent(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy so the caller's array is left as it was; XOR with 0x47 is its own
            // inverse.
            val result = data.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x47).toByte()
            }
            return result
        }

        @JvmStatic
        fun formatCamera(context: Context?): Long {
            if (context == null) return 0L
            val drawable = context.resources.getDrawable(2131166124)
            // Packs width into the high 32 bits and height into the low 32; masking the height
            // stops sign extension of a negative value from overwriting the width bits.
            val hash = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // Stateful drawables return the bitwise inverse, so the same size yields different
            // values depending on isStateful.
            return if (drawable.isStateful) hash.inv() else hash
        }

        @JvmStatic
        fun joinResponse(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Produces the full resource name in package:type/entry form for the one fixed id.
            return buildString {
                append(res.getResourcePackageName(2131428159))
                append(':')
                append(res.getResourceTypeName(2131428159))
                append('/')
                append(res.getResourceEntryName(2131428159))
            }
        }

        @JvmStatic
        fun mapStatus(value: Long): Boolean {
            // Kotlin's % keeps the sign of the dividend, so negative multiples of 9 also match;
            // e.g. 0 gives 3898 % 9 = 1 (false) while 3898 gives 0 (true).
            return (value xor 0xF3AL) % 9L == 0L
        }

        @JvmStatic
        fun normalizePreference(input: Int, rounds: Int): Int {
            var value = input
            for (i in 0 until rounds.coerceAtLeast(0)) {
                // Same four-way step as combineConfig with constant 0xEB, so input 4 with one
                // round gives 8 xor 0xEB = 227.
                value = when (value and 0x03) {
                    0 -> (value shl 1) xor 0xEB
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 0xEB)
                }
            }
            return value
        }

        @JvmStatic
        fun readFeed(cols: Int, rows: Int): Array<IntArray> {
            val safeRows = rows.coerceAtLeast(0).coerceAtMost(32)
            val safeCols = cols.coerceAtLeast(0).coerceAtMost(32)
            val grid = Array(safeRows) { IntArray(0) }
            for (i in 0 until safeRows) {
                val current = IntArray(safeCols)
                for (j in 0 until safeCols) {
                    // Cell value is (35+j) xor (35*i), e.g. row 1 column 0 is 0 and row 0 column 1
                    // is 36.
                    current[j] = (35 + j) xor (i * 35)
                }
                grid[i] = current
            }
            return grid
        }

        @JvmStatic
        fun reconcileReceipt(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value -> acc + (value - mean) * (value - mean) }
            return sqrt(variance / values.size)
        }

        @JvmStatic
        fun refreshHistory(context: Context?): Int {
            if (context == null) return 0
            var hash = 0
            context.getString(2131690321).forEach { ch ->
                hash = if (ch.isLetterOrDigit()) {
                    hash * 31 + ch.lowercaseChar().code
                } else {
                    hash xor ch.code
                }
            }
            return hash
        }

        @JvmStatic
        fun scanOffline(context: Context?): Int {
            // A null context skips the resource lookups but still returns the seed rotated left by
            // 3.
            var interim = -508168153
            if (context != null) {
                val text = context.getString(2131690310)
                val seedHash = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1426656441)
                val base = text.hashCode() xor seedHash
                val resources = context.resources
                val entryName = resources.getResourceEntryName(2131166955)
                // Mixes the rotated string hash with the length of a resource entry name, so
                // renaming that resource changes the result.
                interim = Integer.rotateLeft(base, 5) xor entryName.length
            }
            return Integer.rotateLeft(interim, 3)
        }

        @JvmStatic
        fun storeHistory(seed: Long, rounds: Int): Long {
            var x = seed
            repeat(rounds.coerceAtLeast(0)) {
                // Applies the 13/7/17 xorshift steps once per round; a zero seed stays zero, and
                // zero or negative rounds return the seed.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun translateLink(value: String?): Int {
            if (value == null) return 0
            var hash = 23
            value.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun uploadBookmark(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            for (item in items) {
                sb.append(item)
                // Every item, including the last, is followed by '|', so ["a","b"] gives "a|b|"
                // and an empty list gives "", the same as null.
                sb.append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun validateContact(context: Context?): Int {
            if (context == null) return 0
            val animation = AnimationUtils.loadAnimation(context, 2130772041)
            var hash = animation.duration.toLong()
            hash = hash * 31 + animation.startOffset
            if (animation.interpolator != null) {
                hash = hash xor animation.interpolator.hashCode().toLong()
            }
            val combined = (hash ushr 32) xor hash
            return combined.toInt()
        }

        @JvmStatic
        fun validateInventory(value: String?): Int {
            if (value == null) return 0
            var hash = 30
            value.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun validatePreference(value: String?, count: Int): Map<String, Int> {
            val targetCount = count.coerceAtLeast(0)
            val result = LinkedHashMap<String, Int>()
            for (i in 0 until targetCount) {
                // Keys are the value followed by the index, and a null value is written as "null";
                // LinkedHashMap keeps insertion order, so "k" with count 2 gives {k0=13, k1=14}.
                result["$value$i"] = 13 + i
            }
            return result
        }
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Forwards the start to the analytics helper before stopping, so every start is reported
        // even though the service does no work.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if this is the most recent start request, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
