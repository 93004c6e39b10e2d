/*
 * An Android Activity that inflates a layout, sets a content description and a tag on the window's
 * decor view, and passes new intents to the Sensors Analytics push helper. Its companion holds
 * static helpers that hash strings, resources and seeds into Ints, build small grids and maps,
 * join strings and compute a standard deviation. The helpers read none of the activity's fields.
 * onCreate calls allocateEvent and discards the package name it returns.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TimingLogger

class DiagnosticsPreviewActivity : Activity() {
    private val stateTable = intArrayOf(14, 62, 130)

    class SeedCursor(state: Long)

    private val cursor = SeedCursor(75673L)

    companion object {
        @JvmStatic
        fun checkCamera(s: String?): Int {
            // A null string yields 0; otherwise this is a base-31 polynomial hash seeded with 23
            // that wraps on overflow, e.g. "ab" gives (23*31+97)*31+98 = 25208.
            if (s == null) return 0
            var h = 23
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun composeCertificate(context: Context?): Int {
            var h = -508264251
            // The two null checks are separate; a null context returns the start constant rotated
            // left by 3.
            if (context != null) {
                val name = context.getString(2131689718)
                val hash = TimingLogger.computeHash(byteArrayOf(), byteArrayOf(), name, 1423677403)
                h = name.hashCode() xor hash
            }
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131166119)
                h = h.rotateLeft(5) xor entry.length
            }
            return h.rotateLeft(3)
        }

        @JvmStatic
        fun compressEvent(width: Int,
                          height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives no rows or cells and 40
            // gives 32.
            val w = maxOf(0, minOf(32, width))
            val h = maxOf(0, minOf(32, height))
            val grid = Array(h) { IntArray(0) }
            for (y in 0 until h) {
                // Each cell is (y*29) xor (x+29), e.g. y=1, x=0 gives 29 xor 29 = 0.
                grid[y] = IntArray(w) { x -> (y * 29) xor (x + 29) }
            }
            return grid
        }

        @JvmStatic
        fun copyEvent(seed: Int,
                      rounds: Int): Int {
            var h = seed
            // Zero or negative rounds return the seed unchanged.
            for (i in 0 until maxOf(0, rounds)) {
                // The low two bits of the current value pick the step each round, e.g. seed 4 with
                // 1 round takes branch 0: (4 shl 1) xor 8 = 0.
                h = when (h and 3) {
                    0 -> (h shl 1) xor 8
                    1 -> (h ushr 1) + i
                    2 -> h.rotateLeft(3)
                    else -> h xor (i * 8)
                }
            }
            return h
        }

        @JvmStatic
        fun downloadTask(prefix: String?,
                         count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            // A count of zero or less gives an empty map; a null prefix yields keys like "null0".
            for (i in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(i, 18, out, prefix + i)
            }
            return out
        }

        // Hashes the raw resource; a fixed mask is mixed in when it can't be read.
        @JvmStatic
        fun evaluateChannel(context: Context?): Int {
            var h = 220
            // A null context returns 220 directly, skipping the final mixing.
            if (context == null) return h
            val resources = context.resources
            try {
                resources.openRawResource(2131623953).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        // Each byte is read unsigned and folded in as byte xor (h*33).
                        for (i in 0 until read) h = (buffer[i].toInt() and 0xFF) xor (h * 33)
                    }
                }
            } catch (t: Exception) {
                // A failed read keeps any partial hash and xors in the resource id.
                h = h xor 2131623953
            }
            // Both the success and failure paths end with the same rotate-and-xor mixing.
            return ((h.rotateLeft(3) xor 2130772042).rotateLeft(5) xor 2131167732).rotateLeft(7) xor 2131690015
        }

        @JvmStatic
        fun loadDatabase(base: Int): IntArray {
            // For example, base 10 gives [10, 14, 18, 22].
            return IntArray(4) { i -> base + (i * 4) }
        }

        @JvmStatic
        fun scheduleImport(list: List<String?>?): String {
            // A null list gives an empty string, but a null element throws and no partial result
            // is returned.
            if (list == null) return ""
            val sb = StringBuilder().apply {
                for (item in list) {
                    if (item == null) throw NullPointerException(StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendItem(item, this, '|')
                }
            }
            return sb.toString()
        }

        // Population standard deviation of the values.
        @JvmStatic
        fun syncFile(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 rather than dividing by zero.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            val acc = ds.fold(0.0) { a, v ->
                TimingLogger.accumulateSquare(v, mean, a)
            }
            return Math.sqrt(acc / ds.size)
        }

        @JvmStatic
        fun allocateEvent(context: Context?): String {
            // A null context yields an empty string.
            return context?.packageName.orEmpty()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428129)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        // Each assignment replaces the tag, so only this second value remains.
        window.decorView.tag = 2130772045
        allocateEvent(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper is called after super, with the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
