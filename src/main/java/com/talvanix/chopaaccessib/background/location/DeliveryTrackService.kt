/*
 * Stops itself right after each start command. Its companion object holds stateless static helpers
 * that turn strings, numbers, byte arrays and app resources into hashes, mixed values, sets, maps,
 * grids and a standard deviation. The helpers share no state, and none calls another, so they can
 * be called in any order. Helpers that take a Context return 0 or "" when it is null and otherwise
 * read resources by id.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder

class DeliveryTrackService : Service() {

    private val defaultValues = intArrayOf(60, 188, 85)

    private val seedValue = LabeledWeight(60, StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))

    override fun onBind(intent: Intent?): IBinder? {
        return  null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is reported to the analytics helper first, so it is recorded even though the
        // service ends at once.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) only stops the service if startId is the latest start, so a newer
        // pending start keeps it alive until that command runs.
        stopSelf(startId)
        // With START_NOT_STICKY the system does not recreate the service after killing it unless
        // new intents are pending.
        return START_NOT_STICKY
    }

    companion object {

        @JvmStatic
        fun parseProduct(context: Context?): Long {
            if (context == null) return 0
            // Intrinsic width and height are -1 for drawables without an intrinsic size, and such
            // values still feed the hash below.
            val d = context!!.getResources().getDrawable(2131167293)

            // 传统哈希：高32位 异或 低32位
            var mix = (d!!.getIntrinsicWidth().toLong() shl 32) xor (d!!.getIntrinsicHeight().toLong() and 0xFFFFFFFFL)

            // 动态加盐：根据当前状态微调哈希结果
            if (d!!.isStateful) {
                // Xor with -1 flips every bit. For example, width 10 and height 20 give
                // 42949672980, which becomes -42949672981 when the drawable is stateful.
                mix = mix xor -1L // 状态不同，哈希值取反
            }
            return mix
        }

        @JvmStatic
        fun resolveFilter(value: Long): Boolean {
            // For example, 0 becomes 79153, whose remainder by 3 is 1, so the result is false.
            // Negative inputs give negative remainders, so only exact multiples pass.
            val adjusted = value xor 0x13531L
            return adjusted % 3L == 0L
        }

        @JvmStatic
        fun readCart(text: String?): Int {
            if (text == null) return 0
            // The hash starts at 50 and overflow wraps silently. An empty string returns 50, and
            // "a" gives 50*31+97 = 1647.
            var hash: Int = 50
            for (char in text) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        @JvmStatic
        fun calculateLink(seed: Long, count: Int): Long {
            var state = seed
            val safeCount = max(0, count)
            // Classic 64-bit xorshift with shifts 13, 7 and 17. A count of zero or less returns
            // the seed unchanged, and a seed of 0 stays 0.
            for (i in 0 until safeCount) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun evaluateBilling(text: String?): Set<String> {

            val set = mutableSetOf<String>()
            if (text == null) return set
            // No delimiters are given, so split never finds a break and words holds only the whole
            // text. The set is empty for null or "" and otherwise holds one lowercased string.
            val words = text.split(*charArrayOf())
            for (word in words) {
                if (word.isEmpty()) continue
                // Locale.US keeps lowercasing the same on every device, so a Turkish locale does
                // not change how 'I' is lowercased.
                val lowercasedWord = word.lowercase(Locale.US)
                lowercasedWord.let { set.add(it) }
            }
            return set
        }

        @JvmStatic
        fun combineCatalog(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val safeCount = max(0, count)
            for(i in 0 until safeCount) {
                // The prefix goes through a string template, so a null prefix yields "null0",
                // "null1" and so on. Prefix "k" with count 3 gives {k0=0, k1=16, k2=32}.
                val key = "$prefix$i"
                val value = i * 16
                map[key] = value
            }
            return map
        }

        @JvmStatic
        fun registerTheme(text: String?): String {
            if (text == null) return ""

            val sb = StringBuilder(text.length)

            // Each char is xored with 0x1E while walking backwards, and the final reverse restores
            // the input order. 'A' (65) becomes '_' (95), and running the result through again
            // gives the original text back.
            for (i in text.indices.reversed()) {
                sb.append((text[i].code xor 0x1E).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun composeConfig(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)

            // The input is copied first, so the caller's array is never modified. Xoring each byte
            // with 0x43 twice restores the original bytes.
            val buf = bs.copyOf()
            for (j in buf.indices) {
                buf[j] = (buf[j].toInt() xor 0x43).toByte()
            }
            return buf
        }

        @JvmStatic
        fun copyPlaylist(list: List<String>?): String {
            if (list == null) return ""

            // 以 '|' 连接每一项
            val sb = StringBuilder()
            for (item in list) {
                // A '|' follows every item, the last one included, so ["a","b"] gives "a|b|" and
                // an empty list gives "".
                sb.append(item).append('|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun extractSubscription(seed: Int, rounds: Int): Int {
            var value = seed
            val safeRounds = max(0, rounds)
            for (idx in 0 until safeRounds) {
                // The low two bits of the current value pick the operation for each round. Seed 0
                // becomes 171 (0xAB) after one round, and 171 has low bits 3, so the second round
                // xors it with 1*171 and returns 0.
                val op = value and 3
                when (op) {
                    0 -> value = (value shl 1) xor 0xAB
                    1 -> value = (value ushr 1) + idx
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> {
                        value = value xor (idx * 171)
                    }
                }
            }
            return value
        }

        @JvmStatic
        fun deduplicateAccount(context: Context?): String {
            if (context == null) return ""

            val res = context.getResources()
            val pkg = res.getResourcePackageName(R.id.main)
            val type = res.getResourceTypeName(R.id.main)
            val entry = res.getResourceEntryName(R.id.main)
            // Gives "package:type/entry" for R.id.main, whose type name is "id".
            val path = "$pkg:$type/$entry"
            return path
        }

        @JvmStatic
        fun archivePermission(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. rows is the length of each inner array, taken from
            // width, and cols is the number of arrays, taken from height.
            val rows = max(0, min(32, width))
            val cols = max(0, min(32, height))
            val grid = Array<IntArray>(cols) { IntArray(0) }
            for (y in 0 until cols) {
                val row = IntArray(rows)
                for (x in 0 until rows) {
                    // For example, cell (y=0, x=0) is 0 xor 34 = 34 and cell (y=1, x=0) is 34 xor
                    // 34 = 0.
                    row[x] = (y * 34) xor (x + 34)
                }
                grid[y] = row
            }
            return grid
        }

        @JvmStatic
        fun registerDashboard(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in 0 until 4) {
                // Seed 5 gives [5, 13, 21, 29].
                out[i] = seed + i * 8
            }
            return out
        }

        @JvmStatic
        fun syncMedia(context: Context?): Int {
            if (context == null) return 0

            val animation = AnimationUtils.loadAnimation(context, 2130772038)
            // Duration and start offset are combined, and the interpolator's hash is mixed in when
            // one is set. The final fold xors the high 32 bits into the low 32. With duration 300,
            // offset 0 and no interpolator, the result is 9300.
            var mix = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                mix = mix xor animation.interpolator.hashCode().toLong()
            }
            // 高32位 异或 低32位，折叠成 Int
            return ((mix ushr 32) xor mix).toInt()
        }

        @JvmStatic
        fun updateCart(ds: DoubleArray?): Double {
            // Population standard deviation, dividing by n rather than n-1. [2, 4] has mean 3, sum
            // of squares 2, variance 1 and result 1.0.
            if(ds == null || ds.isEmpty()) return  0.0
            // 1. 算平均数 (Mean)
            val mean = ds.average()

            // 2. 算“每个数据跟平均数差了多少”的平方，全部加起来 (Sum of Squares)
            var sumOfSquares = 0.0
            for (value in ds) {
                // 它是怎么运算的？(数据 - 平均数) 的 2次方 (pow(2))
                sumOfSquares += (value - mean).pow(2)
            }

            // 3. 把所有的平方和，除以数据的个数 (Variance)
            val variance = sumOfSquares / ds.size

            // 4. 开根号！把它从“面积状态”解放（Square Root）
            val stdDev = sqrt(variance)

            return stdDev
        }

        @JvmStatic
        fun uploadAsset(context: Context?): Int {
            var h = -508153644
            // Multiplication overflow wraps. With a null context both steps are skipped and only
            // the final rotate is applied to the starting constant.
            if (context != null) h = (h * 31) xor context.getString(2131690603).hashCode()
            if (context != null) h = Integer.rotateLeft(h, 5) xor context.getResources().getResourceEntryName(2131166146).length
            h = Integer.rotateLeft(h, 3)
            return h
        }
    }

    /**
     * A data class, so equals, hashCode and toString come from weight and label.
     */
    data class LabeledWeight(
        val weight: Int,
        val label: String
    )
}
