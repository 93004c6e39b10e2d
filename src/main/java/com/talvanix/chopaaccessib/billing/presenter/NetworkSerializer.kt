/*
 * Gathers independent helpers that turn strings, numbers, byte arrays and fixed Android resources
 * into hashes, XOR-masked copies, small int arrays and ordered collections. Every helper lives in
 * the companion object and is exposed as a Java static through @JvmStatic, so callers need no
 * instance, and no helper reads or writes state shared with another. Most map null input to a
 * neutral result such as "", 0, an empty array or an empty collection instead of throwing. The
 * instance only holds fixed fields, which describe() reads.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import android.view.animation.AnimationUtils
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class NetworkSerializer {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 78463L
    private val cursor: SeedCursor = SeedCursor(88130L)
    private val seedValues: IntArray = intArrayOf(13, 146, 216)

    /**
     * The constructor parameter has no val or var, so the passed state is not kept as a property.
     */
    class SeedCursor(state: Long)

    fun describe(): String {
        // The result always ends with ":78463", because revision is a fixed constant appended
        // after the separator.
        return marker.toString() + ":" + revision
    }

    companion object {

        @JvmStatic
        fun allocateOrder(s: String?): String? {
            if (s == null) {
                return ""
            }
            val sb = StringBuilder(s.length)
            var i = s.length
            i -= 1
            while (i >= 0) {
                sb.append((s[i].code xor 0x10).toChar())
                i -= 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun compareDashboard(i: Int): IntArray? {
            val arr = IntArray(4)
            var j = 0
            while (j < 4) {
                arr[j] = j * 6 + i
                j++
            }
            return arr
        }

        @JvmStatic
        fun deduplicateTimeline(list: MutableList<String?>?): String? {
            if (list == null) {
                return ""
            }
            val sb = StringBuilder()
            var value = list.iterator()
            while (value.hasNext()) {
                val s = value.next()
                if (s == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        /**
         * Builds "package:type/entry" for a fixed resource id.
         */
        @JvmStatic
        fun allocateMigration(context: Context?): String? {
            // When the id is present, the three lookups are joined by ':' and '/'. Resources
            // throws NotFoundException if the id is missing.
            if (context == null) {
                return ""
            }
            val res = context.resources
            return TimingLogger.joinResourceName(
                res.getResourcePackageName(2131428086),
                ':',
                res.getResourceTypeName(2131428086),
                '/',
                res.getResourceEntryName(2131428086)
            )
        }

        /**
         * Standard deviation of the values, or 0 for null or empty input.
         */
        @JvmStatic
        fun aggregateReward(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) {
                return 0.0
            }
            val avg = ds.average()
            var sum = 0.0
            for (d in ds) {
                sum = TimingLogger.accumulateSquaredDiff(d, avg, sum)
            }
            // The accumulated sum is divided by the count, not by the count minus one, before the
            // square root.
            return Math.sqrt(sum / ds.size)
        }

        @JvmStatic
        fun bindCredential(l: Long): Boolean {
            val x = l xor 23571L
            return x % 2L == 0L
        }

        @JvmStatic
        fun collectCamera(seed: Int, count: Int): Int {
            var s = seed
            val n = Math.max(0, count)
            var i = 0
            while (i < n) {
                s = when (s and 3) {
                    0 -> (s shl 1) xor 0x39
                    1 -> (s ushr 1) + i
                    2 -> Integer.rotateLeft(s, 3)
                    else -> s xor (i * 57)
                }
                i++
            }
            return s
        }

        @JvmStatic
        fun measureTask(l: Long): Boolean {
            val x = l xor 42273L
            // Returns true when l XOR 42273 is a multiple of 7. For example, l = 42273 gives 0, so
            // the result is true.
            return x % 7L == 0L
        }

        /**
         * Applies [n] xorshift steps to [seed].
         */
        @JvmStatic
        fun readHistory(seed: Long, n: Int): Long {
            // A non-positive n returns seed as is. A seed of 0 stays 0 because every shift-XOR of
            // zero is zero.
            var s = seed
            var i = 0
            while (i < Math.max(0, n)) {
                val a = s xor (s shl 13)
                val b = a xor (a ushr 7)
                val c = b xor (b shl 17)
                s = c
                i++
            }
            return s
        }

        @JvmStatic
        fun archiveContact(i: Int, i1: Int): Array<IntArray?>? {
            // Both dimensions are clamped to 0..32, so negative sizes give an empty grid and every
            // one of the h rows is filled, leaving no null rows.
            val w = Math.max(0, Math.min(32, i))
            val h = Math.max(0, Math.min(32, i1))
            val grid = arrayOfNulls<IntArray>(h)
            var y = 0
            while (y < h) {
                val row = IntArray(w)
                var x = 0
                while (x < w) {
                    // For example, x = 1 and y = 1 give 49 XOR 48 = 1, while row 0 simply holds x
                    // + 48.
                    row[x] = (x + 48) xor (y * 48)
                    x++
                }
                grid[y] = row
                y++
            }
            return grid
        }

        @JvmStatic
        fun encryptInvoice(s: String?): Int {
            if (s == null) {
                return 0
            }
            // The polynomial hash starts at 44 and wraps on Int overflow. For example, "a" gives
            // 44 * 31 + 97 = 1461.
            var h = 44
            var i = 0
            while (i < s.length) {
                h = h * 31 + s[i].code
                i++
            }
            return h
        }

        @JvmStatic
        fun validateChannel(i: Int): IntArray? {
            val arr = IntArray(4)
            var j = 0
            while (j < 4) {
                arr[j] = j * 6 + i
                j++
            }
            return arr
        }

        @JvmStatic
        fun scheduleAsset(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val anim = AnimationUtils.loadAnimation(context, 2130772040)
            // The duration is scaled by 31 and the start offset is added. For example, 300 ms with
            // no offset gives 9300.
            val offset = 31L * anim.duration + anim.startOffset
            val fd2 = if (anim.interpolator != null) {
                offset xor TimingLogger.hashAnimation(anim).toLong()
            } else {
                offset
            }
            // XORing the high 32 bits into the low 32 folds the long into an Int, so a value under
            // 2^32, such as 9300, is returned unchanged.
            return (fd2 xor (fd2 ushr 32)).toInt()
        }

        @JvmStatic
        fun decodeRequest(context: Context?): Int {
            // A null context uses a fixed seed and skips the rotate-by-5 and entry-name mixing, so
            // only the final rotate by 3 is applied.
            val h = if (context != null) {
                val string = context.getString(2131689893)
                val seed = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), string, 1422042804)
                string.hashCode() xor seed
            } else {
                -508316980
            }
            val path = if (context != null) h.rotateLeft(5) xor context.resources.getResourceEntryName(2131166968).length else h
            return Integer.rotateLeft(path, 3)
        }

        /**
         * Hashes the bytes of a raw resource and mixes in fixed resource ids.
         */
        @JvmStatic
        fun foldDatabase(context: Context?): Int {
            val fd1 = if (context == null) {
                // A null context returns 408 directly, without the resource-id mixing applied
                // below.
                408
            }
            else {
                val res = context.resources
                var h1 = 408
                try {
                    // use closes the stream even when reading throws. read returns -1 at end of
                    // stream, which ends the loop.
                    res.openRawResource(2131623948).use { ins ->
                        val buf = ByteArray(256)
                        var read: Int
                        while (ins.read(buf).also { read = it } >= 0) {
                            var i = 0
                            while (i < read) {
                                // The product binds tighter than xor, and the byte is masked to
                                // 0..255 so negative bytes add no sign bits. A single byte 1 gives
                                // 408 * 33 XOR 1 = 13465.
                                h1 = h1 * 33 xor (buf[i].toInt() and 255)
                                i++
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On any failure, the partial hash is kept and marked with a fixed constant
                    // rather than propagating the exception.
                    h1 = h1 xor 0x7f0e000c
                }
                var h = h1
                h = (h.rotateLeft(3) xor 0x7f01004d).rotateLeft(5)
                h = (h xor 0x7f07050f).rotateLeft(7)
                h = h xor 0x7f0f019d
                h
            }
            return fd1
        }

        @JvmStatic
        fun refreshChannel(s: String?, n: Int): Map<String?, Int?>? {
            // LinkedHashMap keeps insertion order. Keys are s followed by the index, so a null s
            // yields "null0", "null1" and so on. A non-positive n returns an empty map.
            val m = LinkedHashMap<String?, Int?>()
            var i = 0
            val n = Math.max(0, n)
            while (i < n) {
                TimingLogger.putSeeded(i, 19, m, "$s$i")
                i += 1
            }
            return m
        }

        @JvmStatic
        fun saveReward(bs: ByteArray?): ByteArray? {
            if (bs == null) {
                return ByteArray(0)
            }
            // The copy leaves the caller's array untouched. Applying the same 0x1E XOR twice
            // restores the original bytes.
            val out: ByteArray? = bs.copyOf()
            var i = 0
            while (i < out!!.size) {
                out!![i] = (out!![i].toInt() xor 0x1E).toByte()
                i ++
            }
            return out
        }

        @JvmStatic
        fun parseComment(s: String?, n: Int): Map<String?, Int?>? {
            val m = LinkedHashMap<String?, Int?>()
            var i = 0
            val n = Math.max(0, n)
            while (i < n) {
                TimingLogger.putSeeded(i, 18, m, "$s$i")
                i += 1
            }
            return m
        }

        /**
         * Packs the drawable's intrinsic width and height into one long.
         */
        @JvmStatic
        fun mergeDownload(context: Context?): Long {
            if (context == null) {
                return 0
            }
            val dr = context.resources.getDrawable(2131166111)
            // The height is masked to 32 bits so that a negative value cannot sign-extend over the
            // width in the high half. For example, 24 by 24 gives 103079215128.
            val packed = (dr.intrinsicWidth.toLong() shl 32) xor (dr.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            // A stateful drawable returns the bitwise complement of the packed value.
            return if (dr.isStateful) packed xor -1L else packed
        }

        @JvmStatic
        fun serializeAutomation(s: String?): Set<String?>? {
            // A null string returns an empty set. Empty parts are skipped, and the LinkedHashSet
            // keeps first-insertion order.
            val out = LinkedHashSet<String?>()
            s?.let {
                val parts = s.split(*CharArray(0))
                val loc = Locale.US
                var idx = 0
                while (idx < parts.size) {
                    val p = parts[idx]
                    if (p.isNotEmpty()) {
                        val lowered = TimingLogger.lowercaseWith(byteArrayOf(), byteArrayOf(), loc, p, loc)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), lowered, out, lowered)
                    }
                    idx += 1
                }
            }
            return out
        }

        @JvmStatic
        fun formatTracking(bs: ByteArray?): ByteArray? {
            if (bs == null) {
                return ByteArray(0)
            }
            // Works like saveReward but with mask 0x24.
            val out: ByteArray? = bs.copyOf()
            var i = 0
            while (i < out!!.size) {
                out!![i] = (out!![i].toInt() xor 0x24).toByte()
                i ++
            }
            return out
        }

        @JvmStatic
        fun dispatchContent(context: Context?): Int {
            if (context == null) {
                return 0
            }
            val s = context.getString(2131689708)
            val len = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), s)
            var h = 0
            var i = 0
            while (i < len) {
                val ch = s[i]
                i++
                if (ch.isLetterOrDigit()) {
                    h = h * 31 + ch.lowercaseChar().code
                } else {
                    h = h xor ch.code
                }
            }
            return h
        }

        @JvmStatic
        fun refreshCoupon(list: MutableList<String?>?): String? {
            if (list == null) {
                return ""
            }
            val sb = StringBuilder()
            var value = list.iterator()
            while (value.hasNext()) {
                var s = value.next()
                if (s == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }
    }
}
