/*
 * A service that refuses binding and, on each start command, reports the start to the push
 * auto-track helper and then stops itself. Its companion holds static helpers that share no state
 * and need no call order: integer and long mixing loops, per-character xor transforms, string
 * hashes, population standard deviation and small coordinate grids. It also builds hashes from a
 * raw resource, strings and resource entry names. Helpers taking a nullable argument return a
 * fixed seed or an empty value when it is null.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ReceiptUploadSchedulerService : Service() {
    class DefaultReceiptCombiner : ReceiptCombiner

    interface ReceiptCombiner

    private val combiner: ReceiptCombiner = DefaultReceiptCombiner()
    private val stateTable: IntArray = intArrayOf(61, 131, 210)
    /**
     * Returning null refuses binding, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only if no newer start arrived, so a later start
        // keeps it running.
        this.stopSelf(startId)
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after it is
        // killed.
        return 2
    }

    companion object {
        @JvmStatic
        fun storeTimeline(list: DoubleArray?): Double {
            if (list == null || list.isEmpty()) return 0.0
            val average = list.average()
            // Population deviation divides by n, not n - 1: [1, 3] has mean 2, squared deviations
            // sum to 2, 2 / 2 = 1, sqrt gives 1.0.
            return Math.sqrt(list.sumByDouble { (it - average) * (it - average) } / list.size)
        }

        @JvmStatic
        fun storeHistory(input: Int, iterations: Int): Int {
            var state: Int = input
            // A negative iteration count clamps to zero and returns the input unchanged.
            for (i in 0 until Math.max(0, iterations)) {
                // The low two bits pick the branch each round: input 4 with one iteration takes
                // branch 0, (4 shl 1) = 8, 8 xor 0xE4 = 236.
                state = when (state and 0x3) {
                    0 -> state shl 1 xor 0xE4
                    1 -> (state ushr 1) + i
                    2 -> java.lang.Integer.rotateLeft(state, 3)
                    else -> state xor (i * 228)
                }
            }
            return state
        }

        @JvmStatic
        fun evaluateFile(raw: String?): String {
            raw ?: return ""
            val sb = StringBuilder(raw.length)
            // Chars are read backwards and the builder is reversed at the end, so output order
            // matches input; "A" (65) xor 0x18 gives "Y" (89), and applying it twice restores the
            // input.
            for (i in raw.length - 1 downTo 0) {
                sb.append((raw[i].toInt() xor 0x18).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun uploadNotification(context: Context?): Int {
            // A null context returns this seed without reading anything.
            var signature: Int = 223
            context ?: return signature
            val resources: Resources = context.resources
            // Hash the raw resource; a failed read only flips the hash
            try {
                // use closes the stream even when reading throws.
                resources.openRawResource(2131623954).use { stream ->
                    val buffer: ByteArray = ByteArray(256)
                    while (true) {
                        val read: Int = stream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        for (j in 0 until read) {
                            // The mask turns signed bytes into 0..255; seed 223 followed by byte 1
                            // gives 223 * 33 = 7359, then 7359 xor 1 = 7358, with Int overflow
                            // wrapping.
                            signature = (signature * 33) xor (buffer[j].toInt() and 0xFF)
                        }
                    }
                }
            } catch (t: Exception) {
                // Bytes hashed before the failure stay in the result.
                signature = signature xor 0x7F0E0012
            }
            // Three rotate-and-xor rounds spread the bits of the raw-resource hash over the whole
            // Int.
            val rotated: Int = java.lang.Integer.rotateLeft(signature, 3) xor 0x7F01004B
            val mixed: Int = java.lang.Integer.rotateLeft(rotated, 5) xor 0x7F070599
            return java.lang.Integer.rotateLeft(mixed, 7) xor 0x7F0F0516
        }

        @JvmStatic
        fun writeLink(context: Context?): Int {
            // With a null context only the final rotation by 3 is applied to this seed.
            var hash: Int = -508125712
            if (context != null) {
                val name: String = context.getString(2131690525)
                val hash2: Int =
                    TimingLogger.hashString(byteArrayOf(), byteArrayOf(), name, 1427972112)
                hash = hash2 xor name.hashCode()
            }
            if (context != null) {
                val entry: String = context.resources.getResourceEntryName(2131167011)
                // Only the entry name's length contributes, not its characters.
                hash = java.lang.Integer.rotateLeft(hash, 5) xor entry.length
            }
            return java.lang.Integer.rotateLeft(hash, 3)
        }

        @JvmStatic
        fun formatOrder(seed: Int): IntArray {
            // Four values spaced by 6 from the seed: seed 10 gives [10, 16, 22, 28].
            return IntArray(4, { i -> (i * 6) + seed })
        }

        @JvmStatic
        fun combineMembership(raw: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicates after lowercasing.
            val set: LinkedHashSet<String> = LinkedHashSet<String>()
            if (raw == null) return set
            // With no delimiters given, split returns the whole string as one part, so a non-empty
            // input yields a one-element set.
            for (part: String in raw.split(*charArrayOf())) {
                if (part.length > 0) {
                    // Locale.US keeps lowercasing independent of the device locale.
                    val lower: String = part.lowercase(Locale.US)
                    set.add(lower)
                }
            }
            return set
        }

        @JvmStatic
        fun encodeCart(size: Int, depth: Int): Array<IntArray> {
            // Both dimensions clamp to 0..32; a zero dimension gives an empty array.
            val w: Int = Math.max(0, Math.min(32, size))
            val h: Int = Math.max(0, Math.min(32, depth))
            return Array<IntArray>(h) { y ->
                IntArray(w) { x -> (x + 60) xor (y * 60) }
            }
        }

        @JvmStatic
        fun reconcileTheme(resource: String?): Int {
            var hash: Int = 52
            // Null gives 0 but an empty string gives the seed 52; "a" gives 52 * 31 + 97 = 1709.
            if (resource == null) return 0
            for (i in 0 until resource.length) {
                val c: Char = resource[i]
                hash = (hash * 31) + c.code
            }
            return hash
        }

        @JvmStatic
        fun selectProfile(keys: List<String>?): String {
            // A null or empty list yields an empty string.
            if (keys == null) return ""
            val builder: StringBuilder = StringBuilder()
            for (key: String in keys) {
                TimingLogger.appendItem(key, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun composeEvent(seed: ByteArray?): ByteArray {
            val input: ByteArray = seed ?: return ByteArray(0)
            // Works on a copy so the caller's array is unchanged; each byte is xored with 31, so
            // 32 becomes 63.
            val result: ByteArray = input.copyOf(input.size)
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 31).toByte()
            }
            return result
        }

        @JvmStatic
        fun foldImport(template: Context?): IntArray {
            val values: IntArray = IntArray(0)
            values.sort()
            return values
        }

        @JvmStatic
        fun balanceRequest(flag: Long): Boolean {
            // flag 3 gives 0xD031 xor 3 = 53298, divisible by 3, so true; flag 0 gives 53297 % 3 =
            // 2, so false.
            return ((flag xor 0xD031L) % 3L) == 0L
        }

        @JvmStatic
        fun weaveAccount(context: Context?): String {
            context ?: return ""
            val resources: Resources = context.resources
            val sb: StringBuilder = StringBuilder()
            // The builder is filled by two TimingLogger calls in this order, and finishBuilder's
            // return value is the result.
            TimingLogger.appendResource(resources, 2131623953, sb, '/', 2131623953)
            TimingLogger.appendSeparated(sb, ':', resources, 2131167132, '#')
            return TimingLogger.finishBuilder(context, 2131691244, sb)
        }

        @JvmStatic
        fun writeAttachment(payload: DoubleArray?): Double {
            if (payload == null || payload.isEmpty()) return 0.0
            val average: Double = payload.average()
            val value: Double =
                payload.sumByDouble { (it - average) * (it - average) } / payload.size
            // [2, 4, 4, 4, 5, 5, 7, 9] has mean 5 and squared deviations summing to 32; 32 / 8 = 4
            // gives 2.0.
            return Math.sqrt(value)
        }

        @JvmStatic
        fun encodeNetwork(context: Context?): Bundle {
            val locator: Bundle = Bundle()
            locator.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            locator.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            locator.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166553)
            locator.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.gjua)
            // Stored as is when the context is null.
            var fallback: Int = -738605022
            if (context != null) {
                val label: String = context.getString(R.string.gjua)
                fallback = 0xD3F9C822.toInt() xor
                    // hashLabel gets the bundle after all four ids are stored, before the fallback
                    // entry.
                    TimingLogger.hashLabel(byteArrayOf(), byteArrayOf(), locator, label)
            }
            locator.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fallback)
            return locator
        }

        @JvmStatic
        fun estimateGallery(size: Int, depth: Int): Array<IntArray> {
            val w: Int = Math.max(0, Math.min(32, size))
            val h: Int = Math.max(0, Math.min(32, depth))
            return Array<IntArray>(h) { y ->
                IntArray(w) { x -> (x + 54) xor (y * 54) }
            }
        }

        // Runs the given number of xorshift rounds on the seed
        @JvmStatic
        fun registerSubscription(seed: Long, rounds: Int): Long {
            var state: Long = seed
            for (i in 0 until Math.max(0, rounds)) {
                // Shifts 13, 7, 17 on 64 bits; seed 0 stays 0. Seed 1, one round: 8193, then 8257,
                // then 1082269761.
                val first: Long = state xor (state shl 13)
                val second: Long = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun registerLibrary(prefix: String?, count: Int): Map<String, Int> {
            val result: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
            // Keys are prefix plus index in insertion order; a null prefix gives keys like
            // "null0", and a non-positive count gives an empty map.
            for (i in 0 until Math.max(0, count)) {
                TimingLogger.putScaled(i, 19, result, prefix + i)
            }
            return result
        }

        @JvmStatic
        fun translateOffline(input: Int, iterations: Int): Int {
            var state: Int = input
            for (i in 0 until Math.max(0, iterations)) {
                // Input 3 with two iterations: round 0 xors with 0 and keeps 3, round 1 gives 3
                // xor 211 = 208.
                state = when (state and 0x3) {
                    0 -> state shl 1 xor 0xD3
                    1 -> (state ushr 1) + i
                    2 -> java.lang.Integer.rotateLeft(state, 3)
                    else -> state xor (i * 211)
                }
            }
            return state
        }

        @JvmStatic
        fun writePreference(value: String?): Int {
            var hash: Int = 94
            // Null gives 0 and an empty string gives 94; "a" gives 94 * 31 + 97 = 3011.
            if (value == null) return 0
            for (i in 0 until value.length) {
                val c: Char = value[i]
                hash = (hash * 31) + c.code
            }
            return hash
        }
    }
}
