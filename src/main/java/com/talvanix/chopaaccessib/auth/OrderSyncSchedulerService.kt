/*
 * An Android service that does no work of its own: each start command is reported to the Sensors
 * Analytics push tracking helper, and then the service stops itself. Binding is not supported. The
 * companion object holds static helpers that share no state with each other or with the service.
 * They cover byte XOR transforms, integer mixing, hashing, a standard deviation, map and array
 * builders, and readers of app resources that pass through SharedHelpers and StringDecoder. Many
 * of them answer a null argument with an empty, zero or false result instead of throwing.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.SharedHelpers
import unnamed.StringDecoder

class OrderSyncSchedulerService : Service() {

    private val stateTable = intArrayOf(33, 116, 107)

    companion object {
        @JvmStatic
        fun compressChannel(bs: ByteArray?): ByteArray {
            if (bs == null) return byteArrayOf()
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x4A).toByte()
            }
            return out
        }

        @JvmStatic
        fun syncEditor(bs: ByteArray?): ByteArray {
            if (bs == null) return byteArrayOf()
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x7C).toByte()
            }
            return out
        }

        @JvmStatic
        fun extractComment(l: Long): Boolean = ((l xor 0x5FB8L) % 6) == 0L

        @JvmStatic
        fun processMigration(i: Int, i1: Int): Array<IntArray> {
            val u = maxOf(0, min(32, i))
            val v = maxOf(0, min(32, i1))
            return Array(v) { IntArray(u) { k -> ((k + 23) xor (it * 23)) } }
        }

        @JvmStatic
        fun storeExport(ds: DoubleArray?): Double {
            // Divides by the element count, so this is the population standard deviation. Example:
            // [1.0, 3.0] has mean 2, variance (1+1)/2 = 1, and result 1.0.
            if (ds == null || ds.isEmpty()) return 0.0
            val m = ds.average()
            val variance = ds.fold(0.0) { acc, x ->
                acc + (x - m) * (x - m)
            } / ds.size
            return sqrt(variance)
        }

        @JvmStatic
        fun partitionAttachment(l: Long): Boolean = ((l xor 0x38A5L) % 2) == 0L

        @JvmStatic
        fun decompressIdentity(s: String?): Int {
            if (s == null) return 0
            var hash = 0x22
            for (c in s) {
                hash = 31 * hash + c.code
            }
            return hash
        }

        @JvmStatic
        fun parseDatabase(i: Int, i1: Int): Int {
            var x = i
            val n = maxOf(0, i1)
            for (j in 0 until n) {
                // The low two bits of the current x pick each round's step. Infix calls bind left
                // to right, so case 0 is (x shl 1) xor 0xE4, and case 2 rotates the 32-bit value
                // left by 3. Example: x = 4 with one round gives 8 xor 228 = 236.
                when (x and 0x03) {
                    0 -> x = x shl 1 xor 0xE4
                    1 -> x = (x ushr 1) + j
                    2 -> x = (x shl 3) or (x ushr 29)
                    else -> x = x xor (j * 0xE4)
                }
            }
            return x
        }

        @JvmStatic
        fun rebuildNetwork(s: String?, i: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            for (j in 0 until maxOf(0, i)) {
                // The string template turns a null s into the text "null". Example: s = "k" and i
                // = 2 give {k0=0, k1=17} in insertion order.
                map["$s$j"] = j * 17
            }
            return map
        }

        @JvmStatic
        fun syncCertificate(l: Long, i: Int): Long {
            var x = l
            for (j in 0 until maxOf(0, i)) {
                // One xorshift round on 64 bits with shifts 13, 7 and 17. A count of zero or less
                // returns l unchanged.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun checkUser(l: Long, i: Int): Long {
            var x = l
            for (j in 0 until maxOf(0, i)) {
                // Runs the same three xorshift steps as syncCertificate.
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun enqueueStorage(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // A single builder is passed through the three SharedHelpers calls in this order, and
            // the result is whatever the last call returns.
            val sb = StringBuilder()
            SharedHelpers.appendResourceParts(res, 2131623954, sb, '/', 2131623954)
            SharedHelpers.appendResourceBetween(sb, ':', res, 2131167806, '#')
            return SharedHelpers.appendStringAndBuild(context, 2131690115, sb)
        }

        @JvmStatic
        fun enqueueTelemetry(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) {
                if (item != null) {
                    // Every item, including the last, is followed by '|'. Example: ["a","b"] gives
                    // "a|b|", and an empty list gives "".
                    sb.append(item).append('|')
                } else {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun syncPreview(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // The fields are read as int, int, long, int, but the output puts rev before the
                // hex of the long. Any failure, such as a short stream or a missing resource,
                // returns the decoded fallback, and use closes the stream on both paths.
                val dis = DataInputStream(context.resources.openRawResource(2131623954))
                dis.use {
                    val magic = it.readInt()
                    val major = it.readInt()
                    val minor = it.readLong()
                    val rev = it.readInt()
                    Integer.toHexString(magic) + ":" + major + ":" + rev + ":" + java.lang.Long.toHexString(minor)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun normalizeGallery(i: Int): IntArray {
            // Returns i, i+4, i+8, i+12.
            return IntArray(4) { idx -> idx * 4 + i }
        }

        @JvmStatic
        fun balanceCheckout(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(2131166163, tv, true)
            // The mask keeps data in the low 32 bits without sign extension, and type fills the
            // high 32 bits. Example: data = -1 and type = 0 give 0xFFFFFFFF.
            var result = (tv.data.toLong() and 0xFFFFFFFFL) xor (tv.type.toLong() shl 32)
            // The hashCode is sign-extended to Long before the XOR, so a negative hash flips the
            // high bits too.
            tv.string?.let { result = result xor it.toString().hashCode().toLong() }
            return result
        }

        @JvmStatic
        fun scanFile(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Only an index above 0 counts, so a match at position 0 does not raise the score. At
            // least two of the four checks must pass.
            if (SharedHelpers.indexOfDecoded(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623948)) > 0) score++
            if (SharedHelpers.indexOfDecoded(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772037)) > 0) score++
            if (SharedHelpers.indexOfDecoded(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131167107)) > 0) score++
            if (SharedHelpers.indexOfDecoded(byteArrayOf(), byteArrayOf(), context.getString(2131691472)) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun createMessage(i: Int): IntArray {
            // Returns i, i+5, i+10, i+15.
            return IntArray(4) { idx -> idx * 5 + i }
        }

        @JvmStatic
        fun reconcilePermission(s: String?, i: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            for (j in 0 until maxOf(0, i)) {
                // Works like rebuildNetwork, but each value is j*9.
                map["$s$j"] = j * 9
            }
            return map
        }

        @JvmStatic
        fun sortCoupon(s: String?): Set<String> {
            val set = mutableSetOf<String>()
            if (s == null) return set
            val parts = s.split(*charArrayOf())
            for (part in parts) {
                if (part.isNotEmpty()) {
                    // Parts are lowercased with Locale.US so the result does not change with the
                    // device locale. Empty parts are dropped, and duplicates collapse in the set.
                    set.add(part.lowercase(Locale.US))
                }
            }
            return set
        }

        @JvmStatic
        fun deduplicateTheme(context: Context?): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            // Keys that decode to the same string overwrite one another, so only the last id stays
            // under that key.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623953
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772043
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167579
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690614
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429440
            context?.let {
                if (map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val id = SharedHelpers.getByDecodedKey(byteArrayOf(), byteArrayOf(), map)
                    // The cast throws if the lookup returns anything other than a Number. With a
                    // null context the map is returned without this step.
                    SharedHelpers.putResolvedValue(id as Number, it, map, key)
                }
            }
            return map
        }

        @JvmStatic
        fun copyShortcut(context: Context?): IntArray {
            // Always returns a new empty array, and the context is never read.
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        @JvmStatic
        fun applyDocument(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (i in s.length - 1 downTo 0) {
                // Reading backwards and then reversing the builder keeps the original order, so
                // each char is simply XORed with 7. Example: 'a' (97) becomes 'f' (102).
                sb.append((s[i].code xor 0x07).toChar())
            }
            return sb.reverse().toString()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null refuses every bind request.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops the service only when startId belongs to the latest start
        // request. START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
