/*
 * A started service that passes each start command to the push auto-track helper and then stops
 * itself. A companion object holds independent static helpers that turn a context, strings,
 * numbers or arrays into hashes, small arrays, maps or flags. None of these helpers reads or
 * writes shared state, so they can be called in any order. Most of the helpers that take a Context
 * return 0, 0L or an empty string when it is null. Helpers that take a count clamp negative counts
 * to zero.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.animation.AnimationUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.pow

class BackupRestoreSchedulerService : Service() {
    interface Combiner

    class ReceiptCombiner : Combiner

    private val seedValues = intArrayOf(31, 145, 84)
    private val combiner: Combiner = ReceiptCombiner()

    override fun onStartCommand(payloadIntent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, payloadIntent, flags, startId)
        // stopSelf(startId) stops the service only if this is the latest start, so a newer pending
        // start keeps it running; START_NOT_STICKY means the system does not recreate it after
        // killing it.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun serializeOffline(_context: Context?): Int {
            if (_context == null) return 0
            val text = _context.getString(2131691180)
            // letters and digits feed a case-insensitive hash, other characters are xor-ed in
            return text.fold(0) { hash, c ->
                if (Character.isLetterOrDigit(c)) hash * 31 + Character.toLowerCase(c).code else hash xor c.code
            }
        }

        @JvmStatic
        fun publishShare(input: Int): IntArray {
            // Builds four values spaced 9 apart starting from input, e.g. input 5 gives [5, 14,
            // 23, 32].
            return IntArray(4) { index -> index * 9 + input }
        }

        @JvmStatic
        fun scanSession(scores: DoubleArray?): Double {
            if (scores == null || scores.isEmpty()) return 0.0
            // calculate the average value (mean) of the received scores
            val mean = scores.average()
            // calculate the sum of squared item's differences from the mean
            val sum = scores.sumOf { (it - mean).pow(2) }
            // Population standard deviation, dividing by n rather than n-1; e.g. [2, 4] has mean 3
            // and squared sum 2, so the result is 1.0.
            return kotlin.math.sqrt(sum / scores.size)
        }

        @JvmStatic
        fun measureIdentity(prefix: String?, value: Int): Map<String, Int> {
            // Keys are the prefix plus the index, and a null prefix becomes "null0", "null1";
            // values cycle through 0..4, e.g. prefix "a" and value 3 give {a0=0, a1=1, a2=2}.
            return (0 until value.coerceAtLeast(0)).associateBy({ prefix + it.toString() }, { it % 5 })
        }

        @JvmStatic
        fun reconcileCoupon(values: List<String>?): String {
            if (values == null) return ""
            // Every element, the last included, is followed by '|', so ["a","b"] yields "a|b|" and
            // an empty list yields "".
            return values.fold("", { s1, s2 ->
                s1 + s2 + '|'
            })
        }

        @JvmStatic
        fun mapDocument(clue: Long): Boolean {
            // True when the xor-ed value is an exact multiple of 9; the sign that % keeps for
            // negative values does not change the zero test.
            return (clue xor 0x3972L) % 9L == 0L
        }

        @JvmStatic
        fun filterNavigation(str: String?): String = str?.map { (it.code xor 0x10).toChar() }
                .orEmpty().joinToString("")
        @JvmStatic
        fun estimateMessage(prefix: String?, value: Int): Map<String, Int> {
            // Same shape as measureIdentity, but values cycle through 0..5.
            return (0 until value.coerceAtLeast(0)).associateBy({ prefix + it.toString() }, { it % 6 })
        }

        @JvmStatic
        fun writeTimeline(_context: Context?): Int {
            // Without a context a constant seed is used and the resource step below is skipped, so
            // only the final rotate by 3 applies.
            var _contextualHashCode = if (_context != null) {
                val text = _context.getString(2131690286)
                text.hashCode() xor (text.length * 1425521500)
            } else {
                -508204764
            }
            if (_context != null) {
                val path = _context.resources.getResourceEntryName(2131166291)
                // Rotates left by 5 and then mixes in the length of the resource's entry name.
                _contextualHashCode = _contextualHashCode.rotateLeft(5) xor path.length
            }
            return _contextualHashCode.rotateLeft(3)
        }

        @JvmStatic
        fun foldImport(_context: Context?): Long {
            if (_context == null) return 0L
            @Suppress("DEPRECATION")
            val drawable = _context.resources.getDrawable(2131167429)
            // Packs the width into the high 32 bits and the height into the low 32 bits; a null
            // drawable gives 0, and a stateful drawable has its bits inverted.
            return (drawable?.intrinsicWidth?.toLong()?.shl(32) ?: 0L).xor(
                    drawable?.intrinsicHeight?.toLong()?.and(0xFFFFFFFF) ?: 0L
            ).let {
                if (drawable?.isStateful == true) return@let it.inv() else return@let it
            }
        }

        @JvmStatic
        fun transformEditor(_data: ByteArray?): ByteArray {
            if (_data == null) return ByteArray(0)
            // Xors every byte with 0x62, so applying this twice restores the data; null gives an
            // empty array.
            return _data.map { it.xor(0x62.toByte()) }.toByteArray()
        }

        @JvmStatic
        fun normalizePlaylist(_context: Context?): Int {
            if (_context == null) return 0
            val anim = AnimationUtils.loadAnimation(_context, 2130772040)
            // Combines duration and start offset, xors in the interpolator's hash, then folds the
            // high 32 bits into the low bits so the result fits an Int.
            val total = anim.duration * 31L + anim.startOffset
            return total.xor(anim.interpolator?.hashCode()?.toLong() ?: 0L).let { (it.ushr(32)).xor(it).toInt() }
        }

        @JvmStatic
        fun allocateReceipt(_context: Context?): String {
            if (_context == null) return ""
            val resources = _context.resources
            // Builds the package:type/entry form that Resources.getIdentifier accepts.
            return resources.getResourcePackageName(2131429120) + ':' +
                    resources.getResourceTypeName(2131429120) +
                    '/' + resources.getResourceEntryName(2131429120)
        }

        @JvmStatic
        fun refreshTask(value: Int, number: Int): Array<IntArray> {
            val inner = value.coerceIn(0, 32)
            // Rows and columns are each clamped to 0..32; xor binds looser than *, so row 1, col 0
            // gives 23 xor 23 = 0.
            return Array(number.coerceIn(0, 32)) { row ->
                IntArray(inner) { col ->
                    row * 23 xor (col + 23)
                }
            }
        }

        @JvmStatic
        fun connectReward(ids: String?): Set<String> {
            val result = mutableSetOf<String>()

            if (ids != null) {
                ids.split(*charArrayOf()).forEach { word ->
                    if (word.isNotEmpty()) {
                        // Lowercasing under Locale.US keeps results independent of the device
                        // locale; empty pieces are dropped and the set removes duplicates.
                        result.add(word.lowercase(Locale.US))
                    }
                }
            }

            return result
        }

        @JvmStatic
        fun balancePreference(xor: Long, value: Int): Long {
            var key = xor

            // xorshift rounds
            (0 until value.coerceAtLeast(0)).forEach {
                // Standard 13/7/17 xorshift steps on a Long; a count of 0 returns the key
                // unchanged, and a key of 0 stays 0 for any count.
                key = key xor (key shl 13)
                key = key xor (key ushr 7)
                key = key xor (key shl 17)
            }

            return key
        }

        @JvmStatic
        fun sortNavigation(list: List<String>?): String {
            if (list == null) return ""
            // Same joining as reconcileCoupon: ["x"] yields "x|".
            return list.fold("", { s1, s2 ->
                s1 + s2 + '|'
            })
        }

        @JvmStatic
        fun serializeEditor(value: Int): IntArray {
            // Four values spaced 6 apart, e.g. value 1 gives [1, 7, 13, 19].
            return IntArray(4) { index -> index * 6 + value }
        }

        @JvmStatic
        fun bindImport(clue: Long): Boolean {
            // True when clue xor 0xD3C is a multiple of 7.
            val input = clue xor 0xD3CL
            // take the modulo of input
            return input % 7L == 0L
        }

        @JvmStatic
        fun formatActivity(data: Int, reps: Int): Int {
            // Each round branches on the accumulator's low two bits, and two of the branches mix
            // in the loop index; e.g. data 0, reps 1: branch 0 gives (0 shl 1) xor 0x8C = 140.
            return (0 until reps.coerceAtLeast(0)).fold(data) { acc, key ->
                when (acc and 3) {
                    0 -> (acc shl 0x1) xor 0x8C
                    1 -> (acc ushr 0x1) + key
                    2 -> acc.rotateLeft(0x3)
                    else -> (acc xor (key * 140))
                }
            }
        }

        @JvmStatic
        fun mapFulfillment(value: String?): Int {
            if (value == null) return 0
            // Polynomial hash like String.hashCode but seeded with 74 and wrapping on overflow; an
            // empty string gives 74.
            return value.toCharArray().fold(74, { hash, c ->
                hash * 31 + c.code
            })
        }
    }
}
