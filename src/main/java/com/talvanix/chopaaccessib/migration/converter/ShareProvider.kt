/*
 * Gathers unrelated static helpers that turn strings, byte arrays, numbers and Android resources
 * into hashes, bit-mixed values, small grids, maps and sets. Most helpers depend only on their
 * arguments; the Context-taking ones read fixed resource IDs, and several hand their work to
 * TimingLogger or StringDecoder. The helpers share no state and need no call order. An instance
 * carries only fixed fields, which describe joins into a label.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShareProvider {
    companion object {
        @JvmStatic
        fun allocateMigration(ds: DoubleArray?): Double {
            // A null or empty array yields 0.0 rather than NaN from dividing by zero.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            for (v in ds) {
                sum = TimingLogger.accumulateSquaredDeviation(v, mean, sum)
            }
            // Divides by the full count, not count minus one, before taking the square root.
            return Math.sqrt(sum / ds.size)
        }

        @JvmStatic
        fun calculateAttachment(l: Long): Boolean = (l xor 0x9A78L) % 10L == 0L

        @JvmStatic
        fun calculateFeedback(l: Long): Boolean = (l xor 0xD7A8L) % 4L == 0L

        @JvmStatic
        fun checkCatalog(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // A zero or negative count builds an empty map; keys are s followed by the index, and
            // a null s gives keys such as "null0".
            for (idx in 0 until maxOf(0, i)) {
                TimingLogger.putScaled(idx, 7, m, s + idx)
            }
            return m
        }

        @JvmStatic
        fun compareTask(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // Walking backwards and then reversing the builder leaves every xored character in its
            // original position.
            for (i in s.length - 1 downTo 0) {
                builder.append((s[i].code xor 0x1B).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun compareTracking(list: List<String>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun composeDownload(context: Context?): Long {
            if (context == null) return 0
            // The one-argument getDrawable throws Resources.NotFoundException if the ID does not
            // resolve.
            val a = context.resources.getDrawable(0x7f070934)
            // Width goes in the upper 32 bits and height in the lower 32; for example width 2 and
            // height 3 give 0x0000000200000003.
            var r = (a.intrinsicWidth.toLong() shl 32) xor (a.intrinsicHeight.toLong() and 0xffffffffL)
            // A stateful drawable has every bit of the packed value flipped.
            if (a.isStateful) r = r xor -1L
            return r
        }

        @JvmStatic
        fun composePayment(a: Long, b: Int): Long {
            var r = a
            // xorshift steps
            for (i in 0 until maxOf(0, b)) {
                r = r xor (r shl 13)
                r = r xor (r ushr 7)
                r = r xor (r shl 17)
            }
            return r
        }

        @JvmStatic
        fun convertIdentity(context: Context?): Boolean {
            if (context == null) return false
            // counts how many of the four resources resolve to a non-empty name
            var score = 0
            // getResourceEntryName throws Resources.NotFoundException for an ID that does not
            // resolve, so this check and the next two can end the call by throwing.
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(0x7f0e000c)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(0x7f010045)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(0x7f0709f3)) > 0) score++
            if (TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), context.getString(0x7f0f048e)) > 0) score++
            return score >= 2
        }

        @JvmStatic
        fun encryptBilling(i: Int): IntArray {
            val arr = IntArray(4)
            // Fills i, i+8, i+16 and i+24, wrapping on Int overflow.
            for (idx in arr.indices) arr[idx] = (i + idx * 8)
            return arr
        }

        @JvmStatic
        fun encryptDocument(s: String?): String {
            // Xoring with the same value twice restores the text, so a second call undoes the
            // first; null is treated as empty.
            return (s ?: "").map { (it.code xor 0x0A).toChar() }.joinToString("")
        }

        @JvmStatic
        fun extractAutomation(seed: Int, power: Int): Int {
            var x = seed
            for (i in 0 until maxOf(0, power)) {
                // The low two bits of x choose the step; for example seed 0 with power 1 takes
                // branch 0 and returns 0xB1, which is 177.
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0xB1
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 177)
                }
            }
            return x
        }

        @JvmStatic
        fun formatCertificate(cols: Int, rows: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32, so the grid never exceeds 32 by 32.
            val r = maxOf(0, minOf(32, rows))
            val c = maxOf(0, minOf(32, cols))
            val out = arrayOfNulls<IntArray>(r)
            for (i in 0 until r) {
                val row = IntArray(c)
                // For example i = 1 and j = 2 give 99 xor 101 = 6.
                for (j in 0 until c) row[j] = (i * 99) xor (j + 99)
                out[i] = row
            }
            return out
        }

        @JvmStatic
        fun formatEvent(c: Int, r: Int): Array<IntArray?> {
            val rows = maxOf(0, minOf(32, r))
            val cols = maxOf(0, minOf(32, c))
            val out = arrayOfNulls<IntArray>(rows)
            for (i in 0 until rows) {
                val row = IntArray(cols)
                // For example i = 1 and j = 2 give 30 xor 32 = 62.
                for (j in 0 until cols) row[j] = (i * 30) xor (j + 30)
                out[i] = row
            }
            return out
        }

        @JvmStatic
        fun joinCamera(context: Context?): Long {
            if (context == null) return 0
            val tv = TypedValue()
            // Passing true resolves references, so the TypedValue holds the final value rather
            // than the reference.
            context.resources.getValue(0x7f070751, tv, true)
            // The value type fills the upper 32 bits and the raw data the lower 32.
            var r = ((tv.type.toLong() shl 32)) xor (tv.data.toLong() and 0xffffffffL)
            if (tv.string != null) r = r xor tv.string!!.toString().hashCode().toLong()
            return r
        }

        @JvmStatic
        fun measureMetadata(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // DataInputStream reads big-endian, so this consumes 20 bytes; use closes the
                // stream even when a read fails.
                DataInputStream(context.resources.openRawResource(0x7f0e0009)).use { dis ->
                    val a = dis.readInt()
                    val b = dis.readInt()
                    val c = dis.readLong()
                    val d = dis.readInt()
                    // The long is printed last even though it is read third.
                    Integer.toHexString(a) + ":" + b + ":" + d + ":" + java.lang.Long.toHexString(c)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun resolveCertificate(s: String?, i: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            // Same key scheme as checkCatalog, but with 6 passed to putScaled instead of 7.
            for (idx in 0 until maxOf(0, i)) {
                TimingLogger.putScaled(idx, 6, m, s + idx)
            }
            return m
        }

        @JvmStatic
        fun saveArchive(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                // Empty tokens are skipped before conversion; the LinkedHashSet keeps first-seen
                // order and drops duplicates.
                for (token in s.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun saveConfig(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is unchanged, and a second call restores the
            // original bytes.
            val out = bytes.copyOf()
            for (idx in out.indices) {
                out[idx] = (out[idx].toInt() xor 0x72).toByte()
            }
            return out
        }

        @JvmStatic
        fun scanDevice(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Same copy-and-xor scheme as saveConfig, with a different mask.
            val out = bytes.copyOf()
            for (idx in out.indices) {
                out[idx] = (out[idx].toInt() xor 0x09).toByte()
            }
            return out
        }

        @JvmStatic
        fun scheduleLocation(a: Long, b: Int): Long {
            var r = a
            // xorshift steps
            for (i in 0 until maxOf(0, b)) {
                r = r xor (r shl 13)
                r = r xor (r ushr 7)
                r = r xor (r shl 17)
            }
            return r
        }

        @JvmStatic
        fun selectConsent(context: Context?): Map<String, Int> {
            val m = linkedMapOf<String, Int>()
            // Entries keep insertion order; if any decoded keys are equal, a later put overwrites
            // the earlier value.
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7f0e000f
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7f07030b
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xg2qyl
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7f0b0802
            // applyResource runs only for a non-null context and only when the looked-up key is
            // present.
            if (context != null && m.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), m)
                // The cast throws ClassCastException if the looked-up value is not a Number.
                TimingLogger.applyResource(value as Number, context, m, key)
            }
            return m
        }

        @JvmStatic
        fun serializeReceipt(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (token in s.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, token, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun updateUpload(context: Context?): Int {
            if (context == null) return 0
            val name = context.getString(0x7f0f041d)
            val length = TimingLogger.lengthOf(byteArrayOf(), byteArrayOf(), name)
            var h = 0
            for (i in 0 until length) {
                val c = name[i]
                // Letters and digits are folded to lowercase and mixed in by multiplying by 31;
                // any other character is xored in. For example "A-" gives 97, then 97 xor 45 = 76.
                h = if (c.isLetterOrDigit()) h * 31 + c.lowercaseChar().code else h xor c.code
            }
            return h
        }

        @JvmStatic
        fun weaveWeb(s: String?): Int {
            // Null returns 0, while an empty string returns the seed 60.
            if (s == null) return 0
            var h = 60
            // For example "a" gives 60 * 31 + 97 = 1957, and longer input wraps on Int overflow.
            for (c in s) h = h * 31 + c.code
            return h
        }
    }

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 71667L
    private val defaultValues: IntArray = intArrayOf(0x30, 0x6D, 0xD6)
    private val combiner: CombineStrategy = Combiner()

    interface CombineStrategy

    class Combiner : CombineStrategy

    /**
     * Joins the decoded marker and the revision with a colon, for example a marker m gives
     * "m:71667".
     */
    fun describe(): String = marker + ":" + revision
}
