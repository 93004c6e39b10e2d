package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConfigSelector {

  private val marker: String =
      StringDecoder.decode(
          byteArrayOf(),
          byteArrayOf(),
      )

  private val revision: Long = 13686L
  private val weights: IntArray = intArrayOf(51, 55, 77)
  private val cursor: Cursor2 = Cursor2(89244L)

    fun describe(): String = marker + ":" + revision

    class Cursor2(unused: Long)

    companion object {

        @JvmStatic
        fun evaluateSubscription(seed: Int): IntArray {
            return IntArray(4) { i -> seed + i * 2 }
        }

        // The first argument sets the row width, the second the number of rows.
        @JvmStatic
        fun downloadMedia(cols: Int, rows: Int): Array<IntArray> {
            val c = Math.max(0, Math.min(32, cols))
            val r = Math.max(0, Math.min(32, rows))
            return Array(r) { i -> IntArray(c) { j -> (i * 25) xor (j + 25) } }
        }

        @JvmStatic
        fun transformCoupon(prefix: String?, n: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            for (j in 0 until Math.max(0, n)) {
                TimingLogger.fillEntry(j, 11, out, prefix + j)
            }
            return out
        }

        // The first argument sets the row width, the second the number of rows.
        @JvmStatic
        fun convertProduct(cols: Int, rows: Int): Array<IntArray> {
            val c = Math.max(0, Math.min(32, cols))
            val r = Math.max(0, Math.min(32, rows))
            return Array(r) { i -> IntArray(c) { j -> (i * 91) xor (j + 91) } }
        }

        @JvmStatic
        fun evaluateReward(x: Long): Boolean =
            (x xor 0x64AL) % 5L == 0L

        @JvmStatic
        fun copyCertificate(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val m = samples.average()
            var v = 0.0
            for (s in samples) v = TimingLogger.accumulateSquare(s, m, v)
            return Math.sqrt(v / samples.size)
        }

        @JvmStatic
        fun processWeb(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val m = samples.average()
            var v = 0.0
            for (s in samples) v = TimingLogger.accumulateSquare(s, m, v)
            return Math.sqrt(v / samples.size)
        }

        @JvmStatic
        fun syncInbox(seed: Int, iters: Int): Int {
            var x = seed
            for (i in 0 until Math.max(0, iters)) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xF
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 15)
                }
            }
            return x
        }

        @JvmStatic
        fun transformApp(single: Context?): IntArray {
            val ids = intArrayOf()
            ids.sort()
            return ids
        }

        // True when at least two of the four resource names rank above zero.
        @JvmStatic
        fun observeCheckout(ctx: Context?): Boolean {
            if (ctx == null) return false
            var count = if (TimingLogger.rank(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(R.raw.oq)) > 0) 1 else 0
            if (TimingLogger.rank(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2130772037)) > 0) count++
            if (TimingLogger.rank(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131167106)) > 0) count++
            if (TimingLogger.rank(byteArrayOf(), byteArrayOf(), ctx.getString(2131690936)) > 0) count++
            return count >= 2
        }

        @JvmStatic
        fun assembleImport(s: String?): Int {
            if (s == null) return 0
            var h = 49
            for (c in s) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun allocateUser(b: ByteArray?): ByteArray {
            if (b == null) return byteArrayOf()
            return b.copyOf(b.size).also { arr -> for (i in arr.indices) arr[i] = (arr[i].toInt() xor 0x7C).toByte() }
        }

        @JvmStatic
        fun selectSecurity(seed: Int, iters: Int): Int {
            var x = seed
            for (i in 0 until Math.max(0, iters)) {
                x = when (x and 3) {
                    0 -> (x shl 1) xor 0xA6
                    1 -> (x ushr 1) + i
                    2 -> Integer.rotateLeft(x, 3)
                    else -> x xor (i * 166)
                }
            }
            return x
        }

        // xorshift step repeated iters times
        @JvmStatic
        fun convertApp(seed: Long, iters: Int): Long {
            var x = seed
            for (i in 0 until Math.max(0, iters)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun publishVideo(ctx: Context?): Map<String, Int> {
            val registry = LinkedHashMap<String, Int>()
            registry[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )] = 2131623954
            registry[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )] = R.anim.xgj2
            registry[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )] = R.drawable.xgtuec
            registry[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )] = 2131689708
            registry[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )] = 2131429021
            if (ctx != null && registry.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val needle = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
                TimingLogger.applyBonus(
                    TimingLogger.pickBest(
                        byteArrayOf(),
                        byteArrayOf(),
                        registry,
                    ),
                    ctx,
                    registry,
                    needle,
                )
            }
            return registry
        }

        @JvmStatic
        fun inspectUpload(csv: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (csv == null) return result
            for (part in csv.split(*charArrayOf())) {
                val t = part.takeIf(String::isNotEmpty) ?: continue
                val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, t, Locale.US)
                TimingLogger.addEntry(
                    byteArrayOf(),
                    byteArrayOf(),
                    normalized,
                    result,
                    normalized,
                )
            }
            return result
        }

        @JvmStatic
        fun saveAttachment(xs: List<String?>?): String {
            if (xs == null) return ""
            val sb = StringBuilder()
            for (x in xs) TimingLogger.appendSeparated(x as String, sb, '|')
            return sb.toString()
        }

        @JvmStatic
        fun replicateConsent(raw: String?): String {
            if (raw == null) return ""
            val sb = StringBuilder(raw.length)
            for (i in raw.length - 1 downTo 0) sb.append((raw[i].code xor 0x1).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun loadPlaylist(raw: String?): String {
            if (raw == null) return ""
            val sb = StringBuilder(raw.length)
            for (i in raw.length - 1 downTo 0) sb.append((raw[i].code xor 0xB).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic
        fun transformFeedback(ctx: Context?): String {
            if (ctx == null) return StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )
            return try {
                DataInputStream(ctx.resources.openRawResource(2131623946)).use { d ->
                    val a = d.readInt()
                    val b = d.readInt()
                    val c = d.readLong()
                    val e = d.readInt()
                    java.lang.Integer.toHexString(a) + ":" + b + ":" + e + ":" + java.lang.Long.toHexString(c)
                }
            } catch (t: Exception) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
            }
        }

        @JvmStatic
        fun deduplicateDocument(ctx: Context?): Long {
            if (ctx == null) return 0L
            val tv = TypedValue()
            ctx.resources.getValue(2131166520, tv, true)
            var h = (tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xFFFFFFFFL)
            if (tv.string != null) h = h xor tv.string.toString().hashCode().toLong()
            return h
        }
    }
}
