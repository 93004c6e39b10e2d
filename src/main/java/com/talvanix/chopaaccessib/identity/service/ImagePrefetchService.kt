/*
 * A started service that records each start command with the analytics push helper and then stops
 * itself, so it does no lasting work and cannot be bound. Its companion object holds static
 * helpers that share no state with each other or with the service. Each helper derives a number,
 * array, map, string or Bundle from its arguments, and some also read strings and raw data from
 * the app's resources when given a Context.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ImagePrefetchService : Service() {

    private val weights = intArrayOf(33, 102, 223)

    companion object {
        @JvmStatic
        fun assembleInventory(resource: Int): IntArray {
            // Gives four values spaced 9 apart from the argument; for example, resource 5 yields
            // 5, 14, 23, 32.
            return IntArray(4) { tally ->
                tally * 9 + resource
            }
        }

        @JvmStatic
        fun registerAuth(fields: List<String>?): String {
            // An empty list also yields an empty string, since the loop never runs.
            if (fields == null) {
                return ""
            }
            val builder = StringBuilder()
            for (field in fields) {
                TimingLogger.appendWithSeparator(field, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun compressToken(value: String?): Int {
            if (value == null) {
                return 0
            }
            // Uses a polynomial hash seeded with 65 and multiplied by 31, and overflow wraps
            // silently; for example, "A" (code 65) gives 65*31+65 = 2080.
            var hash = 65
            for (c in value) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun encryptUpload(context: Context?): Int {
            // Without a Context the seed 151 is returned unmixed.
            var hash = 151
            if (context != null) {
                val resources = context.resources
                // Folds the raw resource bytes into the hash; a fixed mask is mixed in when it can't be read
                try {
                    resources.openRawResource(2131623952).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (i in 0 until read) {
                                // Masks each byte to 0..255 before xoring it with the hash times
                                // 33, so negative bytes don't sign-extend.
                                hash = (buffer[i].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e0010
                }
                // The three rotate-and-xor rounds run whether the stream was read or the fallback
                // mask was applied.
                hash = 0x7f0f065b xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f01004d, 5) xor 0x7f0704df,
                    7
                )
            }
            return hash
        }

        @JvmStatic
        fun assembleDownload(scores: DoubleArray?): Double {
            scores ?: return 0.0

            // Returning early for an empty array avoids dividing by a zero size below.
            if (scores.isEmpty()) return 0.0

            val mean = scores.average()
            var tally = 0.0
            for (elem in scores)
                tally = TimingLogger.accumulateSquare(elem, mean, tally)
            // Divides by the element count, not count minus one, before taking the root.
            return sqrt(tally / scores.size)
        }

        @JvmStatic
        fun observeShortcut(category: String?, size: Int): MutableMap<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative size acts as zero, giving an empty map. LinkedHashMap keeps keys in index
            // order, and a null category concatenates as "null", so keys become "null0", "null1"
            // and so on.
            for (index in 0 until maxOf(0, size)) {
                TimingLogger.putIndexed(index, 10, map, category + index)
            }
            return map
        }

        @JvmStatic
        fun extractDashboard(base: Int, count: Int): Int {
            var data = base
            for (combo in 0 until maxOf(0, count)) {
                // The low two bits choose each step's transform. For example, base 0 with count 2
                // gives (0 shl 1) xor 0xA1 = 161, then because 161 has low bits 1, (161 ushr 1) +
                // 1 = 81.
                data = when (data and 0x03) {
                    0 -> data shl 1 xor 0xA1
                    1 -> (data ushr 1) + combo
                    2 -> Integer.rotateLeft(data, 3)
                    else -> data xor combo * 0xA1
                }
            }
            return data
        }

        @JvmStatic
        fun updateCart(cartId: Long): Boolean {
            // Holds exactly when the xor result is a multiple of 9; for example, cartId 0x4E89
            // xors to 0 and returns true.
            return (cartId xor 0x4E89L) % 9 == 0L
        }

        @JvmStatic
        fun decodeDocument(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.tvqq)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690822)
            // This fixed value is stored when no Context is given.
            var checksum = -737057784
            if (context != null) {
                val label = context.getString(2131690822)
                checksum = 0xd4116408.toInt() xor TimingLogger.hashIntoBundle(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun aggregateSecurity(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val label = context.getString(2131690525)
                val mixed = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), label, 1427461604)
                hash = label.hashCode() xor mixed
            } else {
                // Without a Context this constant is used, and only the final rotation by 3 is
                // applied to it.
                hash = -508142180
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167579)
                // Mixes in only the length of the resource entry name, not its characters.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }
    }

    /**
     * Returning null refuses all bind requests.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // Stops the service only if startId is the most recent start, and START_NOT_STICKY keeps
        // the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
