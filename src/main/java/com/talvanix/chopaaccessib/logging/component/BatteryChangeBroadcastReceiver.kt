/*
 * A broadcast receiver whose onReceive passes each broadcast to PushAutoTrackHelper and, when the
 * intent is non-null, to InlineHelper.logEventData, without reading any fields of the intent
 * itself. The companion object holds standalone static helpers: string hashes and per-character
 * xor transforms, set and map builders, int and long mixing loops, byte xor copies, small integer
 * grids, a standard deviation, and lookups of app resources through a Context. None of these
 * helpers calls another or touches instance state, so they can be called in any order. The weights
 * and combiner fields are set once in init, and onReceive does not read them.
 */
package com.talvanix.chopaaccessib.logging.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.InlineHelper
import unnamed.StringDecoder

class BatteryChangeBroadcastReceiver : BroadcastReceiver() {

    /**
     * Set once in init to three fixed values.
     */
    private val weights: IntArray

    /**
     * Empty interface, used only as the declared type of the combiner field.
     */
    interface Combiner

    private class WeightCombiner : Combiner

    /**
     * Assigned a WeightCombiner in init.
     */
    private val combiner: Combiner

    companion object {
        /**
         * Non-empty pieces are lowercased with Locale.US so case differences collapse. The linked
         * set keeps first-seen order and drops duplicates. A null traceId gives an empty set.
         */
        @JvmStatic
        fun processMembership(traceId: String?): Set<String> {
            val out = linkedSetOf<String>()
            if (traceId != null) {
                val parts = traceId.split(*charArrayOf())
                for (p in parts) {
                    if (p.isNotEmpty()) {
                        out.add(p.lowercase(Locale.US))
                    }
                }
            }
            return out
        }

        /**
         * Each round picks a step from the low two bits of v. Example: x=5, rounds=2. Round 0 sees
         * bit pattern 1, giving 5 ushr 1 plus 0, which is 2. Round 1 sees pattern 2 and rotates 2
         * left by 3, giving 16. A negative rounds value is treated as zero, so x comes back
         * unchanged.
         */
        @JvmStatic
        fun connectLink(x: Int, rounds: Int): Int {
            var v = x
            val r = max(0, rounds)
            for (i in 0 until r) {
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0xF1
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 241)
                }
            }
            return v
        }

        /**
         * Polynomial hash with multiplier 31, seeded with 68 and left to wrap on overflow.
         * Example: "a" gives 31*68+97 = 2205. Null gives 0.
         */
        @JvmStatic
        fun validateReward(s: String?): Int {
            if (s == null) return 0
            var h = 68
            for (ch in s) {
                h = 31 * h + ch.code
            }
            return h
        }

        /**
         * Walks the string backwards and then reverses the builder, so output order matches input
         * order. Each char is xored with 0x02, so 'a' becomes 'c'. Applying the method twice
         * restores the input.
         */
        @JvmStatic
        fun reconcilePreview(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                val c = input[i].code xor 0x02
                sb.append(c.toChar())
                i--
            }
            return sb.reverse().toString()
        }

        /**
         * getResourceEntryName throws Resources.NotFoundException for an unknown id, so a missing
         * resource ends the call instead of counting as a miss.
         */
        @JvmStatic
        fun rebuildSecurity(context: Context?): Boolean {
            if (context == null) return false

            var hits = 0

            val idAppId = context.resources.getResourceEntryName(R.raw.oq)
            if (idAppId.isNotEmpty()) hits++

            val idUniversalLink = context.resources.getResourceEntryName(2130772038)
            if (idUniversalLink.isNotEmpty()) hits++

            val idAppSecret = context.resources.getResourceEntryName(2131166281)
            if (idAppSecret.isNotEmpty()) hits++

            val label = context.getString(2131690918)
            if (label.isNotEmpty()) hits++

            // true when at least two of the values are non-empty
            return hits >= 2
        }

        /**
         * Same hash as validateReward but seeded with 69, so "a" gives 31*69+97 = 2236.
         */
        @JvmStatic
        fun encodePreview(input: String?): Int {
            if (input == null) return 0
            var h = 69
            for (ch in input) {
                h = 31 * h + ch.code
            }
            return h
        }

        /**
         * The linked map keeps insertion order, and a key produced twice keeps only its last
         * value. The write-back happens only with a non-null context and when the checked key is
         * present. The cast throws if the value read back is not a Number.
         */
        @JvmStatic
        fun selectCalendar(context: Context?): Map<String, Int> {
            val out = linkedMapOf<String, Int>()

            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623954
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167732
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131691081
            out[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428128

            if (context != null && out.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = InlineHelper.readEntry(byteArrayOf(), byteArrayOf(), out)
                InlineHelper.storeEntry(value as Number, context, out, key)
            }

            return out
        }

        /**
         * Every part, including the last, is followed by '|'. Example: ["a","b"] gives "a|b|",
         * while an empty list gives "".
         */
        @JvmStatic
        fun evaluateAddress(parts: List<String>?): String {
            if (parts == null) return ""
            val sb = StringBuilder()
            for (p in parts) {
                sb.append(p).append('|')
            }
            return sb.toString()
        }

        /**
         * Same logic as processMembership: lowercased, deduplicated, first-seen order.
         */
        @JvmStatic
        fun encryptNotification(tags: String?): Set<String> {
            val out = linkedSetOf<String>()
            if (tags != null) {
                val parts = tags.split(*charArrayOf())
                for (p in parts) {
                    if (p.isNotEmpty()) {
                        out.add(p.lowercase(Locale.US))
                    }
                }
            }
            return out
        }

        /**
         * The data field is masked to 32 bits so a negative value does not sign-extend, and the
         * type is shifted into the upper 32 bits. A string value, when present, is folded in by
         * xoring its hashCode.
         */
        @JvmStatic
        fun comparePlayer(context: Context?): Long {
            if (context == null) return 0L
            val tv = TypedValue()
            context.resources.getValue(2131167177, tv, true)

            var h = tv.data.toLong() and 0xffffffffL
            h = h xor (tv.type.toLong() shl 32)

            val variant = tv.string?.toString()
            if (variant != null) h = h xor variant.hashCode().toLong()
            return h
        }

        /**
         * Same reverse-then-reverse walk as reconcilePreview but with xor 0x0f, so 'a' (97)
         * becomes 'n' (110).
         */
        @JvmStatic
        fun comparePreview(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            var i = input.length - 1
            while (i >= 0) {
                val c = (input[i].code xor 0x0f).toChar()
                sb.append(c)
                i--
            }
            return sb.reverse().toString()
        }

        /**
         * Keys are prefix plus index, and a null prefix becomes the text "null". Example: prefix
         * "k", n=3 gives {k0=0, k1=11, k2=22}. A negative n gives an empty map.
         */
        @JvmStatic
        fun measureMetadata(prefix: String?, n: Int): Map<String, Int> {
            val out = linkedMapOf<String, Int>()
            val count = max(0, n)
            for (i in 0 until count) {
                val key = prefix + i
                out[key] = i * 11
            }
            return out
        }

        /**
         * Example: base 10 gives [10, 22, 34, 46].
         */
        @JvmStatic
        fun prepareOrder(base: Int): IntArray {
            val arr = IntArray(4) { i -> base + i * 12 }
            return arr
        }

        /**
         * Reads a big-endian int, int, long and int (20 bytes) in that order; output order differs
         * from read order. Example: digest 255, version 2, nodeId 7, createdAt 16 gives
         * "ff:2:7:10". A short stream or missing resource throws and falls through to the catch.
         */
        @JvmStatic
        fun copyStorage(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(2131623946)).use { d ->
                    val digest32 = d.readInt()
                    val version = d.readInt()
                    val createdAt = d.readLong()
                    val nodeId = d.readInt()
                    buildString {
                        append(Integer.toHexString(digest32))
                        append(':')
                        append(version)
                        append(':')
                        append(nodeId)
                        append(':')
                        append(java.lang.Long.toHexString(createdAt))
                    }
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * Works on a copy, so the caller's array is unchanged. Xoring with 0x5E twice restores the
         * original bytes.
         */
        @JvmStatic
        fun rebuildCatalog(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf()
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x5E).toByte()
            }
            return out
        }

        /**
         * Both sizes are clamped to 0..32. Example: cell (x=0, y=1) is 96 xor 96 = 0.
         */
        @JvmStatic
        fun catalogNotification(w: Int, h: Int): Array<IntArray?> {
            val ww = max(0, min(32, w))
            val hh = max(0, min(32, h))
            val g = arrayOfNulls<IntArray>(hh)
            for (y in 0 until hh) {
                val row = IntArray(ww)
                for (x in 0 until ww) {
                    row[x] = (x + 96) xor (y * 96)
                }
                g[y] = row
            }
            return g
        }

        /**
         * Letters and digits are lowercased and folded in with multiplier 31; any other char is
         * xored in. Example: "A-" gives 97, then 97 xor 45 = 76.
         */
        @JvmStatic
        fun deliverInvoice(context: Context?): Int {
            if (context == null) return 0
            val pkg = context.getString(2131691307)
            var h = 0
            for (ch in pkg) {
                if (ch.isLetterOrDigit()) {
                    h = h * 31 + ch.lowercaseChar().code
                } else {
                    h = h xor ch.code
                }
            }
            return h
        }

        /**
         * Same clamped grid as catalogNotification with 64 in place of 96, so cell (1, 1) is 65
         * xor 64 = 1.
         */
        @JvmStatic
        fun reconcileExport(w: Int, h: Int): Array<IntArray?> {
            val ww = max(0, min(32, w))
            val hh = max(0, min(32, h))
            val g = arrayOfNulls<IntArray>(hh)
            for (y in 0 until hh) {
                val row = IntArray(ww)
                for (x in 0 until ww) {
                    row[x] = (x + 64) xor (y * 64)
                }
                g[y] = row
            }
            return g
        }

        /**
         * Each round is a 64-bit xorshift step with shifts 13, 7 and 17. Seed 0 stays 0. Seed 1
         * with one round gives 8193, then 8257, then 1082269761.
         */
        @JvmStatic
        fun appendDownload(seed: Long, rounds: Int): Long {
            var v = seed
            val r = max(0, rounds)
            repeat(r) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        /**
         * Identical steps to appendDownload, so equal arguments give equal results.
         */
        @JvmStatic
        fun calculateDatabase(seed: Long, rounds: Int): Long {
            var v = seed
            val r = max(0, rounds)
            repeat(r) {
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        /**
         * Same round structure as connectLink with constants 0x72 and 114. Example: x=0, one round
         * gives 0x72 = 114.
         */
        @JvmStatic
        fun decodeContent(x: Int, rounds: Int): Int {
            var v = x
            val r = max(0, rounds)
            for (i in 0 until r) {
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0x72
                    1 -> (v ushr 1) + i
                    2 -> v.rotateLeft(3)
                    else -> v xor (i * 114)
                }
            }
            return v
        }

        /**
         * Returns a new empty array whatever the context.
         */
        @JvmStatic
        fun registerTracking(context: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        /**
         * Kotlin % keeps the sign of the dividend, so negative remainders of -1 to -5 give false.
         * Example: v=0xea8 gives 0, which gives true.
         */
        @JvmStatic
        fun publishFile(v: Long): Boolean {
            val m = (v xor 0xea8L) % 6L
            return m == 0L
        }

        /**
         * Population standard deviation (divides by n, not n-1). Example: [1, 3] has mean 2 and
         * squared-deviation sum 2, so the result is sqrt(2/2) = 1.
         */
        @JvmStatic
        fun uploadAttachment(vec: DoubleArray?): Double {
            if (vec == null || vec.isEmpty()) return 0.0
            val mean = vec.average()
            var acc = 0.0
            for (x in vec) {
                val d = x - mean
                acc += d * d
            }
            return sqrt(acc / vec.size)
        }

        /**
         * Same population standard deviation as uploadAttachment.
         */
        @JvmStatic
        fun aggregateTheme(vec: DoubleArray?): Double {
            if (vec == null || vec.isEmpty()) return 0.0
            val mean = vec.average()
            var acc = 0.0
            for (x in vec) {
                val d = x - mean
                acc += d * d
            }
            return sqrt(acc / vec.size)
        }

        /**
         * Copy-then-xor like rebuildCatalog, with key 0x54.
         */
        @JvmStatic
        fun publishAsset(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf()
            val out = input.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x54).toByte()
            }
            return out
        }
    }

    init {
        combiner = WeightCombiner()
        weights = intArrayOf(51, 15, 227)
    }

    /**
     * The tracking helper runs before the null check, so it also sees broadcasts with a null
     * intent.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        // Passes the class simple name twice plus the fixed value 23 alongside the intent.
        intent?.let { InlineHelper.logEventData(
            byteArrayOf(), byteArrayOf(),
            BatteryChangeBroadcastReceiver::class.java.simpleName, BatteryChangeBroadcastReceiver::class.java.simpleName, 23,
            intent
        ) }
    }
}
