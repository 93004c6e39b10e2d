/*
 * Groups static helpers under a class whose instance only reports a marker string and a fixed
 * revision. Resource helpers read a value, with references resolved, and a raw binary resource.
 * Their null-context and failure paths return 0 or a fallback string instead of throwing. The
 * other helpers are pure functions of their arguments: byte and char XOR masks, integer and long
 * mixing loops, grid and array builders, and string splitting.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.util.TypedValue
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class OrderBalancer {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 43082L

    private val stateTable = intArrayOf(89, 43, 171)

    /**
     * Joins the marker and revision with a colon, so the result always ends in ":43082".
     */
    fun describe(): String = marker + ":" + revision

    companion object {
        @JvmStatic
        fun applyCheckout(context: Context?): Long {
            var h = 0L
            if (context != null) {
                val tv = TypedValue()
                context.resources.getValue(2131166014, tv, true)
                // The type goes into the upper 32 bits; the mask stops a negative data value from
                // sign-extending over it. For example, type 0x10 with data -1 gives 0x10FFFFFFFF.
                h = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL)
                tv.string?.let { h = h xor it.toString().hashCode().toLong() }
            }
            return h
        }

        @JvmStatic
        fun calculatePayment(context: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort()
            return arr
        }

        @JvmStatic
        fun foldComment(context: Context?): String {
            // A null context returns the same fallback string as a failed read.
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val id = 2131623945
            return try {
                // Reads big-endian an int, an int, a long and an int, 20 bytes in total. Because
                // of `use` the stream is closed even on failure, and a shorter stream throws
                // EOFException into the catch. The long is read third but printed last: a=255,
                // b=2, c=16, d=7 gives "ff:2:7:10".
                DataInputStream(context.resources.openRawResource(id)).use { inp ->
                    val a = inp.readInt()
                    val b = inp.readInt()
                    val c = inp.readLong()
                    val d = inp.readInt()
                    Integer.toHexString(a) + ":" + b + ":" + d + ":" + java.lang.Long.toHexString(c)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun formatDownload(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            // An empty list gives an empty string; each element is passed to appendWithSeparator
            // with '|'.
            for (s in list) TimingLogger.appendWithSeparator(s, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun formatIdentity(bs: ByteArray?): ByteArray {
            if (bs == null) return byteArrayOf()
            // Writes into a new array and leaves the input untouched; XOR with 0x1d is its own
            // inverse, so 0x00 becomes 0x1d and back.
            return ByteArray(bs.size) { i ->
                (bs[i].toInt() xor 0x1d).toByte()
            }
        }

        @JvmStatic
        fun observeEditor(seed: Int, count: Int): Int {
            var x = seed
            val n = maxOf(0, count)
            for (i in 0 until n) {
                // Same scheme as the mixing loop in OnboardingPreviewActivity, but with 0xEC: seed
                // 0 gives 236 after one step and 308 after two.
                x = when (x and 0x3) {
                    0 -> (x shl 1) xor 0xEC
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (0xEC * i)
                }
            }
            return x
        }

        @JvmStatic
        fun replicateFeed(i: Int, i1: Int): Array<IntArray> {
            // 0x8 shl 2 is 32, so both sizes are clamped to 0..32, and the first argument sets the
            // columns.
            val r = i.coerceAtLeast(0).coerceAtMost(0x8 shl 2)
            val c = i1.coerceAtLeast(0).coerceAtMost(0x8 shl 2)
            val grid = Array(c) { row -> IntArray(r) { col -> row * 73 xor (col + 73) } }
            return grid
        }

        @JvmStatic
        fun resolveSecurity(s: String?): String {
            val arr = s?.toCharArray() ?: CharArray(0)
            val builder = StringBuilder(arr.size)
            var i = arr.size - 1
            while (i >= 0) {
                // The masks are 0x15; the char order is preserved, so 'A' (0x41) becomes 'T'
                // (0x54).
                builder.append((arr[i].code xor (0x14 + 1)).toChar())
                i--
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun restorePlayer(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        // Repeated xorshift steps.
        @JvmStatic
        fun syncMetadata(seed: Long, count: Int): Long {
            var state = seed
            var i = 0
            while (i < count.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
                i++
            }
            return state
        }

        @JvmStatic
        fun transformImport(i: Int): IntArray {
            // Always four elements spaced by 10: i = 5 gives [5, 15, 25, 35].
            val size = 4
            return IntArray(size) { index -> index * 10 + i }
        }

        @JvmStatic
        fun transformOffline(l: Long): Boolean {
            // l = 0 gives 15072 % 9 = 6 and returns false, while l = 0x3AE0 gives 0 and returns
            // true; negative remainders are never 0, so they return false.
            return (l xor 0x3AE0L) % 9L == 0L
        }

        @JvmStatic
        fun writeAsset(s: String?, i: Int): Map<String, Int> {
            val m = mutableMapOf<String, Int>()
            var k = 0
            // A count of zero or less returns an empty map; with a null s the keys begin with
            // "null", because of Kotlin's nullable string plus.
            while (k < i.coerceAtLeast(0)) {
                TimingLogger.putEntry(k, 7, m, s + k)
                k++
            }
            return m
        }
    }
}
