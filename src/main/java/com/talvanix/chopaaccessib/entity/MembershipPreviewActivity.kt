/*
 * Shows a layout, sets the decor view's content description and tag, and handles new intents by
 * handing them to PushAutoTrackHelper. The companion object holds static helpers that share no
 * state with each other or with the instance. Each helper is a pure function of its arguments, or
 * of resources read through a Context. These helpers scramble numbers, mask bytes, hash strings
 * and resources, build small grids and join lists.
 */
package com.talvanix.chopaaccessib.entity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class MembershipPreviewActivity : Activity() {

    private val stateTable = intArrayOf(34, 55, 121)
    private val combiner: Combiner = DefaultCombiner()

    public interface Combiner {
    }

    class DefaultCombiner : Combiner {
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428222)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A view holds a single tag object, so the assignment on the next line replaces this one.
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772038
        estimateAttachment(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        var intent2: Intent? = intent
        super.onNewIntent(intent2)
        PushAutoTrackHelper.onNewIntent(this as Activity, intent2)
    }

    companion object {
        // Runs the given number of xorshift rounds.
        @JvmStatic
        fun aggregateDownload(value: Long, seed: Int): Long {
            var checkSum = value
            // max(0, seed) turns a negative seed into zero rounds, which returns value unchanged;
            // zero input stays zero however many rounds run. Example: value 1 with seed 1 gives
            // 8193, then 8257, then 1082269761.
            for (round in 0 until max(0, seed)) {
                checkSum = checkSum xor (checkSum shl 13)
                checkSum = checkSum xor (checkSum ushr 7)
                checkSum = checkSum xor (checkSum shl 17)
            }
            return checkSum
        }

        @JvmStatic
        fun allocateEditor(payload: ByteArray?): ByteArray {
            // A null payload yields a new empty array rather than an exception.
            if (payload == null) {
                return byteArrayOf()
            }
            // Working on a copy leaves the caller's array untouched; XOR with 0x4b undoes itself,
            // so applying this twice restores the input, and a byte equal to 0x4b becomes 0.
            val out = payload.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x4b).toByte()
            }
            return out
        }

        @JvmStatic
        fun appendDocument(prev: Int, round: Int): Int {
            var state = prev
            for (step in 0 until max(0, round)) {
                // The low two bits pick the update for each step. Example: prev 4 with one round
                // has low bits 0, so it becomes (4 shl 1) xor 0xc5 = 205; a negative round runs no
                // steps.
                state = when (state and 3) {
                    0 -> (state shl 1) xor 0xc5
                    1 -> (state ushr 1) + step
                    2 -> state.rotateLeft(3)
                    else -> state xor (step * 197)
                }
            }
            return state
        }

        @JvmStatic
        fun balanceContent(s: String?): Int {
            // A null string gives 0, while an empty string returns the starting value 88; overflow
            // wraps silently. Example: "a" gives 88*31+97 = 2825.
            var s : String = s ?: return 0
            var acc = 88
            for (c in s) {
                acc = acc * 31 + c.code
            }
            return acc
        }

        @JvmStatic
        fun checkTimeline(columns: Int, rows: Int): Array<IntArray> {
            // Both sides are clamped to 0..32, so the grid is never larger than 32x32. Example
            // cell y=1, x=2: 14 xor 16 = 30.
            val width = max(0, min(32, columns))
            val height = max(0, min(32, rows))
            return Array(height) { y ->
                IntArray(width) { x -> (y * 14) xor (x + 14) }
            }
        }

        @JvmStatic
        fun combineStorage(context: Context?): Int {
            var acc: Int
            if (context != null) {
                val s = context.getString(2131689708)
                val mixed = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), s, 1425788658)
                acc = s.hashCode() xor mixed
            } else {
                // Without a context this fixed seed is only rotated left by 3 at the end; with
                // one, getString throws if the resource is missing.
                acc = -508196146
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167177)
                // The entry name's length is folded in after rotating by 5, so the order of these
                // two mixes changes the result.
                acc = acc.rotateLeft(5) xor entryName.length
            }
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun convertShare(values: List<String?>?): String {
            // A null list gives an empty string.
            values ?: return ""
            val out = StringBuilder()
            for (value in values) {
                // The cast to String fails with an exception on a null element.
                TimingLogger.appendWithSeparator(value as String, out, '|')
            }
            return out.toString()
        }

        // Standard deviation of the values.
        @JvmStatic
        fun deduplicateDatabase(values: DoubleArray?): Double {
            values ?: return 0.0
            // An empty array returns 0 before average() and the division by size run.
            if (values.isEmpty()) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.addSquaredDeviation(v, mean, acc)
            }
            // Dividing by the count rather than count minus one gives the population form.
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun downloadLocation(context: Context?): Int {
            // A null context skips everything below and returns 403.
            var acc = 403
            context?.let { ctx ->
                try {
                    // use closes the stream even when reading throws; bytes are consumed 256 at a
                    // time.
                    ctx.resources.openRawResource(2131623946).use { ins ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = ins.read(buf)
                            // read returns a negative count at end of stream, which ends the loop.
                            if (n < 0) break
                            for (k in 0 until n) {
                                acc = (buf[k].toInt() and 0xFF) xor (acc * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as a missing resource, keeps the partial hash and flips it
                    // with a constant instead of propagating.
                    acc = acc xor 0x7f0e000a
                }
                // This final scramble runs for every non-null context, whether the read succeeded
                // or not.
                acc = 0x7f0f0346 xor ((acc.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f0707b4).rotateLeft(7)
            }
            return acc
        }

        @JvmStatic
        fun mergeDelivery(base: Int): IntArray {
            // Example: base 5 gives [5, 15, 25, 35].
            return IntArray(4) { i -> base + i * 10 }
        }

        @JvmStatic
        fun partitionComment(s: String?, seeds: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count yields an empty map; LinkedHashMap keeps keys in index order, and a
            // null s becomes keys such as "null0".
            val count = max(0, seeds)
            for (index in 0 until count) {
                TimingLogger.putScaled(index, 9, map, s + index)
            }
            return map
        }

        @JvmStatic
        fun transformMigration(id: Long): Boolean {
            // Example: id 0x62BA XORs to 0, so the result is true.
            return (id xor 0x62BAL) % 10 == 0L
        }

        @JvmStatic
        fun estimateAttachment(context: Context?): String {
            return context?.packageName ?: ""
        }
    }
}
