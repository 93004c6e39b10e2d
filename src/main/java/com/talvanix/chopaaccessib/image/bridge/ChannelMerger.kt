/*
 * Provides static helpers, in a companion object with no fields, that derive values from a
 * Context's resources, strings and counts. None of them depends on another's result. bindVoucher
 * streams a raw resource through a multiply-xor hash, and scheduleAsset mixes a string resource
 * with an entry name; each has a fixed fallback for a null context. The instance holds a marker,
 * revision, table and a Cursor2 built from a fixed state, and describe reports the marker and
 * revision.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class ChannelMerger {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 78078L
    private val stateTable = intArrayOf(24, 18, 180)
    private val cursor = Cursor2(38003L)

    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun bindVoucher(context: Context?): Int {
            var h = 171
            // A null context returns the seed 171 unchanged and skips the rotations below.
            if (context == null) return h
            val res = context.resources
            // Hashes the raw resource bytes; a failed read folds the resource id in instead
            try {
                res.openRawResource(2131623954).use { input ->
                    val buf = ByteArray(256)
                    var n: Int
                    while (input.read(buf).also { n = it } >= 0) {
                        for (i in 0 until n) {
                            // Multiplies by 33 before the xor, so from 171 a byte of 1 gives 5643
                            // xor 1 = 5642.
                            h = h * 33 xor (buf[i].toInt() and 255)
                        }
                    }
                }
            } catch (e: Exception) {
                // Bytes read before the failure stay folded into h.
                h = h xor 0x7f0e0012
            }
            // These rotations and xors run whether the read succeeded or failed.
            h = Integer.rotateLeft(h, 3)
            h = h xor 0x7f01004c
            h = Integer.rotateLeft(h, 5)
            h = h xor 0x7f0707ff
            h = Integer.rotateLeft(h, 7)
            h = h xor 0x7f0f020a
            return h
        }

        @JvmStatic
        fun compressClipboard(items: List<String?>?): String =
            if (items == null) "" else buildString {
                for (item in items) {
                    // A null list gives an empty string, while a null element throws after earlier
                    // items were appended.
                    if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendWithSeparator(item, this, '|')
                }
            }

        /**
         * Base 5 gives [5, 8, 11, 14].
         */
        @JvmStatic
        fun connectCamera(base: Int): IntArray =
            IntArray(4) { index -> base + index * 3 }

        @JvmStatic
        fun downloadUpload(value: String?, repeats: Int): Map<String?, Int?> {
            val result = LinkedHashMap<String?, Int?>()
            val n = repeats.coerceAtLeast(0)
            // Negative repeats give an empty map, and a null value produces keys "null0", "null1"
            // and so on.
            for (i in 0 until n) TimingLogger.putIndexed(i, 9, result, value + i)
            return result
        }

        @JvmStatic
        fun saveStatus(value: String?): Int {
            if (value == null) return 0
            // Uses the 31-multiplier loop seeded with 51, so "a" gives 31*51+97 = 1678 and null
            // gives 0.
            var h = 51
            for (ch in value) h = 31 * h + ch.code
            return h
        }

        @JvmStatic
        fun scheduleAsset(context: Context?): Int {
            var acc = if (context == null) -508131602 else {
                val text = context.getString(2131690525)
                text.hashCode() xor TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), text, 1427789522)
            }
            // The rotation and entry-name length apply only with a context, while the final rotate
            // by 3 runs in both cases.
            if (context != null) acc = Integer.rotateLeft(acc, 5) xor context.resources.getResourceEntryName(2131166553).length
            return Integer.rotateLeft(acc, 3)
        }
    }

    class Cursor2(state: Long)
}
