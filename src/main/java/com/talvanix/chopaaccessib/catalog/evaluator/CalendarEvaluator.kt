/*
 * Holds stateless helpers on the companion object that turn strings, byte arrays, numbers and
 * Android resources into derived values, plus a small instance that only keeps fixed fields for
 * describe(). The helpers share no state and need no call order. Per-element work in several of
 * them is handed to TimingLogger, and some keys come from StringDecoder.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.util.Locale

import unnamed.TimingLogger
import unnamed.StringDecoder

class CalendarEvaluator {

    class StateCursor(state: Long)

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 36879L
    private val stateTable: IntArray = intArrayOf(0x3a, 0x80, 0x107)
    private val cursor: StateCursor = StateCursor(79769L)

    /**
     * Joins marker and revision with a colon, so revision 36879 gives "<marker>:36879".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun partitionIdentity(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            var i = text.length - 1
            while (i >= 0) {
                sb.append(((text[i].code) xor 0x03).toChar())
                i--
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun allocateCredential(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            val out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x33).toByte()
            }
            return out
        }

        @JvmStatic
        fun assembleGallery(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) {
                TimingLogger.putEntry(i, 11, map, "$prefix$i")
            }
            return map
        }

        @JvmStatic
        fun groupMedia(csv: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (csv == null) return set
            for (token in csv.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        @JvmStatic
        fun groupCache(seed: Int): IntArray {
            val out = IntArray(4)
            for (i in out.indices) {
                out[i] = seed + i * 7
            }
            return out
        }

        @JvmStatic
        fun partitionStorage(context: Context?): IntArray {
            val out = intArrayOf()
            out.sort()
            return out
        }

        @JvmStatic
        fun sortWorkspace(text: String?): Int {
            if (text == null) return 0
            var h = 0x38
            for (c in text) {
                h = h * 0x1f + c.code
            }
            return h
        }

        @JvmStatic
        fun rebuildQueue(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var acc = 0.0
            for (s in samples) {
                acc = TimingLogger.accumulateDeviation(s, mean, acc)
            }
            return Math.sqrt(acc / samples.size)
        }

        @JvmStatic
        fun processConfig(width: Int, height: Int): Array<IntArray> {
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            val grid = Array(h) { IntArray(0) }
            for (y in 0 until h) {
                val row = IntArray(w)
                for (x in 0 until w) {
                    row[x] = ((x + 0x56) xor (y * 0x56))
                }
                grid[y] = row
            }
            return grid
        }

        @JvmStatic
        fun selectHistory(candidate: Long): Boolean =
            (candidate xor 0x6c6bL) % 3L == 0L

        @JvmStatic
        fun selectProfile(rows: List<String?>?): String {
            if (rows == null) return ""
            val sb = StringBuilder()
            for (row in rows) {
                TimingLogger.appendWithSeparator(
                    row ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    sb,
                    '|'
                )
            }
            return sb.toString()
        }

        @JvmStatic
        fun checkArchive(value: Int, rounds: Int): Int {
            var v = value
            val r = maxOf(0, rounds)
            for (i in 0 until r) {
                v = when (v and 0x03) {
                    0 -> ((v shl 1) xor 0x21)
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 0x21)
                }
            }
            return v
        }

        @JvmStatic
        fun readNotification(context: Context?): Long {
            return when (context) {
                null -> 0L
                else -> {
                    val tv = TypedValue()
                    context.resources.getValue(2131167432, tv, true)
                    var h: Long = (tv.data.toLong() and 0xFFFFFFFFL) xor ((tv.type.toLong()) shl 32)
                    val s = tv.string
                    if (s != null) h = h xor s.toString().hashCode().toLong()
                    h
                }
            }
        }

        @JvmStatic
        fun formatUpload(context: Context?): Bundle {
            // The four entries are put before the checksum, so bundleChecksum sees them. Without a
            // context the fallback constant is stored instead.
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167173)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691366)
            // Fallback checksum when no context is available
            var checksum = -738363160
            if (context != null) {
                val string = context.getString(2131691366)
                checksum = 0xd3fd78e8.toInt() xor TimingLogger.bundleChecksum(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        @JvmStatic
        fun enqueueAutomation(context: Context?): String {
            // A null context gives "". The two resource appends run in this order before
            // finishWithString builds the result.
            if (context == null) return ""
            val resources: Resources = context.resources
            val builder = StringBuilder()
            TimingLogger.appendResource(resources, 2131623948, builder, '/', 2131623948)
            TimingLogger.appendSeparatedResource(builder, ':', resources, 2131167806, '#')
            return TimingLogger.finishWithString(context, R.string.xg2qyl, builder)
        }
    }
}
