/*
 * Holds a started service that does no work of its own, plus a companion of independent static
 * helpers that share no state and need no call order. Each start command is reported to the
 * analytics helper, and then the service stops itself; binding is refused. The helpers mix
 * integers and longs with shifts, rotations and XOR, build small arrays, maps and grids from a
 * seed or prefix, and join strings. Others read resource strings, names or raw bytes and fold them
 * into a hash, a string or a Bundle, often by handing the work to TimingLogger or StringDecoder.
 * Where a helper checks its context or input for null, it returns a fixed fallback instead of
 * throwing.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class OrderSyncService : Service() {

    /**
     * Marker interface with no members; the service holds its DefaultCombiner through this type.
     */
    interface Combiner

    companion object {
        @JvmStatic
        fun weaveCheckout(context: Context?): Int {
            // Starts from the string's own hashCode XORed with the TimingLogger hash, so both must
            // match for the same result.
            var accumulator: Int
            if (context != null) {
                val rawText = context.getString(2131690936)
                val hashedText = TimingLogger.hashText(byteArrayOf(), byteArrayOf(), rawText, 1424120207)
                val stringHash = rawText.hashCode()
                accumulator = stringHash xor hashedText
            } else {
                // A null context skips both resource lookups, so the result depends only on this
                // constant and the final rotation.
                accumulator = -508249967
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167731)
                // rotateLeft moves the high bits back in at the bottom, so no bits are lost before
                // the entry-name length is XORed in.
                accumulator = accumulator.rotateLeft(5) xor entryName.length
            }
            // This runs on both branches; for example, 1.rotateLeft(3) is 8.
            accumulator = accumulator.rotateLeft(3)
            return accumulator
        }

        @JvmStatic
        fun appendMigration(seed: Int): IntArray {
            val size = 4
            // Element i is seed + i * 10, so seed 5 gives [5, 15, 25, 35]; large seeds wrap on Int
            // overflow.
            return IntArray(size) { index ->
                val scaledIndex = index * 10
                val combined = seed + scaledIndex
                combined
            }
        }

        @JvmStatic
        fun decodeToken(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // All three calls write into the same builder, so their order fixes the order of the
            // pieces in the returned text.
            TimingLogger.appendResourcePath(resources, 2131623953, builder, '/', 2131623953)
            TimingLogger.appendResourceSuffix(builder, ':', resources, 2131167852, '#')
            return TimingLogger.appendStringAndBuild(context, 2131691498, builder)
        }

        @JvmStatic
        fun evaluateEditor(values: String?): Set<String> {
            val resultSet = mutableSetOf<String>()
            // Null input gives an empty set that callers can still add to.
            if (values == null) return resultSet
            val collection = values.split(*charArrayOf())
            for (element in collection) {
                if (element.isNotEmpty()) {
                    val localeA = Locale.US
                    val localeB = Locale.US
                    val transformed = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), localeA, element, localeB)
                    // mutableSetOf keeps insertion order, and an equal string added twice is
                    // stored once.
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), transformed, resultSet, transformed)
                }
            }
            return resultSet
        }

        /** Standard deviation of the values; 0.0 for null or empty input. */
        @JvmStatic
        fun scheduleProduct(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var accumulator = 0.0
            for (value in values) {
                accumulator = TimingLogger.accumulateSquare(value, mean, accumulator)
            }
            // Divides by the count, not count minus one, so this is the population form.
            val averaged = accumulator / values.size
            return kotlin.math.sqrt(averaged)
        }

        @JvmStatic
        fun indexBookmark(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A negative or zero count gives an empty map.
            val safeCount = maxOf(0, count)
            for (idx in 0 until safeCount) {
                // A string template turns a null prefix into the text "null", so prefix null with
                // count 2 gives keys "null0" and "null1".
                val key = "$prefix$idx"
                // The only difference from encryptWorkspace is this constant: 11 here, 19 there.
                TimingLogger.putEntry(idx, 11, map, key)
            }
            return map
        }

        @JvmStatic
        fun encryptWorkspace(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val safeCount = maxOf(0, count)
            for (index in 0 until safeCount) {
                val key = "$prefix$index"
                // 3 * 3 + 10 evaluates to 19.
                TimingLogger.putEntry(index, 3 * 3 + 10, map, key)
            }
            return map
        }

        /** XORs every character with 0x0D, keeping the original order. */
        @JvmStatic
        fun scanMetadata(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            // Builds the characters back to front, and the reverse below restores the order. 'A'
            // (65) becomes 'L' (76), and running the result through again gives back the input.
            for (i in value.length - 1 downTo 0) {
                val char = value[i]
                val composite = char.code xor 0x0D
                builder.append(composite.toChar())
            }
            val reversed = builder.reverse()
            return reversed.toString()
        }

        @JvmStatic
        fun dispatchLocation(token: Long): Boolean {
            val mixed = token xor 0x9646
            // Only the low two bits matter, so this is true when the token's low bits are binary
            // 10. Token 2 gives 0x9644, which is true; token 0 gives 0x9646, which is false.
            return mixed % 4L == 0L
        }

        /** Applies the given number of xorshift (13, 7, 17) rounds. */
        @JvmStatic
        fun replicateEvent(seed: Long, cycles: Int): Long {
            var state = seed
            // Negative or zero cycles return the seed unchanged, and seed 0 stays 0 for any count.
            val iterations = maxOf(0, cycles)
            for (step in 0 until iterations) {
                // Seed 1 after one round: 8193, then 8193 ushr 7 = 64 gives 8257, and 8257 shl 17
                // XORed in gives 1082269761.
                val shifted = state shl 13
                val firstMix = state xor shifted
                val logicalShift = firstMix ushr 7
                val secondMix = firstMix xor logicalShift
                val thirdShift = secondMix shl 17
                val thirdMix = secondMix xor thirdShift
                state = thirdMix
            }
            return state
        }

        @JvmStatic
        fun saveNavigation(state: Int, steps: Int): Int {
            val total = maxOf(0, steps)
            var value = state
            for (step in 0 until total) {
                // Each step picks a rule from the current low two bits. From 0 with 3 steps: 0
                // goes to 86 (rule 0), then 688 (rule 2), then 1334 (rule 0).
                value = when (value and 0x03) {
                    0 -> (value shl 1) xor 0x56
                    // ushr fills with zeros, so a negative value turns positive here.
                    1 -> (value ushr 1) + step
                    2 -> value.rotateLeft(3)
                    else -> value xor (step * 0x56)
                }
            }
            return value
        }

        @JvmStatic
        fun createMembership(buffer: ByteArray?): ByteArray {
            if (buffer == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left as it was; applying the XOR with 0x14
            // twice restores the bytes.
            val copy = buffer.copyOf()
            for (index in copy.indices) {
                val current = copy[index]
                val encrypted = current.toInt() xor 0x14
                copy[index] = encrypted.toByte()
            }
            return copy
        }

        @JvmStatic
        fun saveOrder(tag: String?): Int {
            if (tag == null) return 0
            // Multiply-by-31 hash seeded with 43 that wraps on overflow: "a" (97) gives 43 * 31 +
            // 97 = 1430, and an empty tag gives 43.
            var hash = 43
            for (element in tag) {
                val combined = hash * 31
                hash = combined + element.code
            }
            return hash
        }

        @JvmStatic
        fun decompressDownload(context: Context?): Bundle {
            val bundle = Bundle()
            // Each key comes from a StringDecoder.decode call, and each value is a resource ID
            // stored as a plain int.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166194)
            val stringId = 2131689747
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stringId)
            // With a null context, this constant is stored unchanged as the signature.
            var signature = 0xD3E5652A.toInt()
            if (context != null) {
                val text = context.getString(stringId)
                val hashed = TimingLogger.putBundleEntry(byteArrayOf(), byteArrayOf(), bundle, text)
                signature = signature xor hashed
            }
            // Stored last, after the string-dependent mixing, so it reflects the putBundleEntry
            // result.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signature)
            return bundle
        }

        @JvmStatic
        fun refreshTracking(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The same ID is queried three times; an unknown ID makes these calls throw
            // Resources.NotFoundException, which is not caught here.
            val packageName = resources.getResourcePackageName(2131429626)
            val typeName = resources.getResourceTypeName(2131429626)
            val entryName = resources.getResourceEntryName(2131429626)
            return TimingLogger.qualifiedName(packageName, ':', typeName, '/', entryName)
        }

        @JvmStatic
        fun verifyTelemetry(entries: List<String>?): String {
            // Null gives ""; an empty list also gives "" because the loop never runs.
            if (entries == null) return ""
            val builder = StringBuilder()
            for (item in entries) {
                TimingLogger.appendJoined(item, builder, '|')
            }
            return builder.toString()
        }

        /** Hashes the bytes of a raw resource and mixes in fixed constants. */
        @JvmStatic
        fun appendFeed(context: Context?): Int {
            var hash = 248
            // A null context returns 248 without the rotation and XOR steps below.
            if (context == null) return hash
            val resources = context.resources
            try {
                val resourceId = 0x7f0e0010
                // use closes the stream on normal exit and on exceptions.
                resources.openRawResource(resourceId).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        // Only the first read bytes of the buffer hold new data, so the rest of
                        // the buffer is ignored.
                        for (offset in 0 until read) {
                            val byteValue = buffer[offset].toInt() and 0xFF
                            // Masking with 0xFF keeps bytes unsigned. With the start value 248 and
                            // a first byte of 1, this gives 248 * 33 = 8184, then 8185.
                            hash = byteValue xor (hash * 33)
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any failure keeps the bytes folded so far and marks the failure by XORing in the
                // resource ID.
                hash = hash xor 0x7f0e0010
            }
            // These three rotate-and-XOR steps run whether the read succeeded or failed.
            hash = hash.rotateLeft(3)
            hash = hash xor 0x7f01004e
            var rotated = hash.rotateLeft(5)
            rotated = rotated xor 0x7f0704b1
            var finalHash = rotated.rotateLeft(7)
            finalHash = finalHash xor 0x7f0f00f6
            return finalHash
        }

        @JvmStatic
        fun encodePermission(values: List<String>?): String {
            // Same join as verifyTelemetry: null or empty input gives "".
            if (values == null) return ""
            val builder = StringBuilder()
            for (value in values) {
                TimingLogger.appendJoined(value, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun rebuildReader(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so 50 becomes 32 and -1 becomes 0.
            val safeRows = maxOf(0, minOf(32, rows))
            val safeCols = maxOf(0, minOf(32, cols))
            return Array(safeRows) {
                // Cell (r, c) is (r * 27) XOR (c + 27): (0, 0) is 27 and (1, 0) is 0.
                IntArray(safeCols) { i -> (it * 27) xor (i + 27) }
            }
        }

        @JvmStatic
        fun registerMedia(seed: Int): IntArray {
            val dimension = 4
            // Element i is seed + 6 * i, so seed 1 gives [1, 7, 13, 19].
            return IntArray(dimension) { index ->
                index * 2 * 3 + seed
            }
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind to this service.
        return null
    }

    class DefaultCombiner : Combiner

    /**
     * Evaluates to 97, 40 and 49.
     */
    private val mSeedValues = intArrayOf(
        3 * 30 + 7,
        5 * 8,
        7 * 7
    )

    private val combiner: Combiner = DefaultCombiner()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is reported before the stop request, so tracking sees every start.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if no later start request has arrived.
        stopSelf(startId)
        // After the process is killed, the system does not recreate the service to redeliver this
        // start.
        return START_NOT_STICKY
    }
}
