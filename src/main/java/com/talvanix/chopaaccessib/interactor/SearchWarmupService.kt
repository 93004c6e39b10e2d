/*
 * Runs a started service that reports each start request to the Sensors Data tracking helper and
 * then stops itself, and holds a companion of standalone static helpers. The helpers do not call
 * one another and share no state. Some hash properties of app resources: an animation, strings, a
 * resource id, a drawable and a raw stream. The rest transform plain inputs such as strings,
 * arrays and numbers. Most helpers that accept null return 0, an empty string or an empty
 * collection for it.
 */
package com.talvanix.chopaaccessib.interactor

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale

class SearchWarmupService : Service() {

    companion object WarmupCompanion {
        @JvmStatic
        fun assembleMembership(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val animation = AnimationUtils.loadAnimation(context, R.anim.ohie)
            // Mixes the values as 31*duration+offset in a Long, xors in the interpolator hash when
            // present, then folds the high and low halves into an Int; duration 300, offset 0 and
            // no interpolator gives 9300.
            var hash = animation.duration
            hash = 31 * hash + animation.startOffset
            if (animation.interpolator != null) {
                hash = hash xor animation.interpolator.hashCode().toLong()
            }
            return hash.toInt() xor (hash ushr 32).toInt()
        }

        @JvmStatic
        fun prepareContact(context: Context?): Int {
            var hash = -508222805
            if (context != null) {
                // A non-null context replaces the seed outright, and the final rotate still runs
                // for null, so null yields the seed rotated left by 3 rather than 0.
                hash = context.getString(R.string.upg7).hashCode() xor 1424962229
            }
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(R.string.snpss).length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun syncAsset(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            // Population standard deviation, dividing by n not n-1: [1, 3] has mean 2 and
            // squared-deviation sum 2, so the result is sqrt(2/2) = 1.
            val mean = ds.average()
            var variance = 0.0
            for (d in ds) {
                val diff = d - mean
                variance = variance + diff * diff
            }
            return Math.sqrt(variance / ds.size)
        }

        @JvmStatic
        fun evaluateShipment(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Builds the same package:type/entry layout that Resources.getResourceName returns.
            return buildString {
                append(res.getResourcePackageName(R.id.ow))
                append(':')
                append(res.getResourceTypeName(R.id.ow))
                append('/')
                append(res.getResourceEntryName(R.id.ow))
            }
        }

        @JvmStatic
        fun compareFeed(s: String?): Set<String> {
            // Splits only on single spaces, so repeated spaces yield empty pieces that are then
            // dropped. Locale.US keeps lowercasing the same on every device. "A b a" becomes {a,
            // b} in first-seen order.
            val parts = s?.split(" ")?.filter { it.isNotEmpty() }?.map { it.lowercase(Locale.US) } ?: emptyList()
            val result = LinkedHashSet<String>()
            for (p in parts) result.add(p)
            return result
        }

        @JvmStatic
        fun sortActivity(i0: Int, i1: Int): Int {
            var x = i0
            // Negative round counts clamp to 0 and return i0 unchanged. With i0=0, round 0 takes
            // branch 0 to give 86, whose low bits are 2, so round 1 rotates it to 688.
            val rounds = Math.max(0, i1)
            for (i in 0 until rounds) {
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0x56
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (i * 0x56)
                }
            }
            return x
        }

        @JvmStatic
        fun groupMessage(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched, and applying the function twice
            // restores the input.
            val out = bs.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x29).toByte()
            }
            return out
        }

        @JvmStatic
        fun restoreCheckout(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Every element, including the last, is followed by '|': ["a","b"] gives "a|b|", and
            // an empty list gives "".
            for (s in list) sb.append(s).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun sortCollection(l: Long): Boolean {
            val x = l xor 0x1044DL
            // A zero remainder means a multiple of 9 even when x is negative; l = 0x1044D gives x
            // = 0 and returns true.
            return x % 9L == 0L
        }

        @JvmStatic
        fun enqueueDocument(s: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val n = Math.max(0, count)
            for (i in 0 until n) {
                // A null s becomes the text "null" in each key. Values run 5, 4, 7, 6… for i = 0,
                // 1, 2, 3.
                map[s + i] = i xor 5
            }
            return map
        }

        @JvmStatic
        fun enqueueBilling(s: String?): Int {
            if (s == null) return 0
            var hash = 69
            for (c in s) {
                // Polynomial hash like String.hashCode but seeded with 69, wrapping on Int
                // overflow: "a" gives 31*69+97 = 2236.
                hash = 31 * hash + c.code
            }
            return hash
        }

        @JvmStatic
        fun convertUser(s: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val n = Math.max(0, count)
            for (i in 0 until n) {
                // Same key scheme as enqueueDocument; values run 15, 14, 13… for i = 0, 1, 2.
                map[s + i] = i xor 15
            }
            return map
        }

        @JvmStatic
        fun loadIdentity(cols: Int, rows: Int): Array<IntArray?> {
            // Both sizes clamp to 0..32. Cell (0,0) is 51 and cell x=0 of row 1 is 51 xor 51 = 0.
            val c = Math.max(0, Math.min(32, cols))
            val r = Math.max(0, Math.min(32, rows))
            val out = arrayOfNulls<IntArray>(r)
            for (y in 0 until r) {
                val row = IntArray(c)
                for (x in 0 until c) row[x] = (x + 51) xor (y * 51)
                out[y] = row
            }
            return out
        }

        @JvmStatic
        fun uploadAsset(context: Context?): Long {
            if (context == null) return 0L
            val d = context.resources.getDrawable(R.drawable.gj1m)
            var hash = d.intrinsicWidth.toLong() shl 32
            // Masking keeps a negative height, such as -1 for no intrinsic size, from filling the
            // width's high half with sign bits. A stateful drawable flips every bit.
            hash = hash xor (d.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (d.isStateful) hash = hash xor -1L
            return hash
        }

        @JvmStatic
        fun archiveBackup(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // Identical joining to restoreCheckout.
            for (s in list) sb.append(s).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun connectSecurity(offset: Int): IntArray = IntArray(4) { i -> offset + i * 12 }

        @JvmStatic
        fun extractToken(s: String?): Int {
            if (s == null) return 0
            // Same polynomial hash as enqueueBilling but seeded with 45, so "a" gives 1492.
            var h = 45
            for (c in s) {
                h = 31 * h + c.code
            }
            return h
        }

        @JvmStatic
        fun encryptLink(s: String?): String {
            if (s == null) return ""
            val out = StringBuilder(s.length)
            // Reading backward and then reversing the builder leaves the characters in their
            // original order, each xored with 0x0A, so applying the function twice restores the
            // input.
            var i = s.length - 1
            while (i >= 0) {
                out.append((s[i].code xor 0x0A).toChar())
                i--
            }
            return out.reverse().toString()
        }

        // xorshift steps applied the given number of rounds
        @JvmStatic
        fun decodeInbox(seed: Long, rounds: Int): Long {
            // Uses ushr so right shifts never copy in sign bits; a zero seed stays zero for any
            // round count.
            var x = seed
            repeat(Math.max(0, rounds)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun encodePreview(offset: Int): IntArray = IntArray(4) { i -> offset + i * 2 }

        // Hashes the bytes of a raw resource, then mixes in fixed constants
        @JvmStatic
        fun rebuildClipboard(context: Context?): Int {
            var hash = 0x012A
            if (context != null) {
                val res = context.resources
                hash = try {
                    // Reads 256-byte chunks until read returns -1, mixing each unsigned byte as
                    // hash*33 xor byte; use closes the stream. Because hash is updated in place, a
                    // mid-read failure xors the constant into the partial hash.
                    res.openRawResource(R.raw.paymentmethod).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        run {
                            n = stream.read(buf)
                            ;
                        }
                        while (n >= 0) {
                            for (i in 0 until n) {
                                hash = ((hash shl 5) + hash) xor (buf[i].toInt() and 0xFF)
                            }
                            run {
                                n = stream.read(buf)
                                ;
                            }
                        }
                        hash
                    }
                } catch (_: Exception) {
                    hash xor 0x7F0E0011
                }
                // These rounds run only with a context, so a null context returns 0x012A
                // unchanged.
                hash = hash.rotateLeft(3) xor 0x7F01004D
                hash = hash.rotateLeft(5) xor 0x7F0707B4
                hash = hash.rotateLeft(7) xor 0x7F0F072B
            }
            return hash
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind; the service is only started.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) stops only if no newer start request has arrived, and START_NOT_STICKY
        // keeps the system from recreating the service after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
    private val weights = intArrayOf(81, 103, 176)


    /**
     * The constructor parameter is not declared val, so an instance keeps no field for it.
     */
    class SeededRandom(state: Long)

    /**
     * Each service instance creates its own SeededRandom with the same fixed seed.
     */
    private val cursor = SeededRandom(74207L)

}
