/*
 * Holds a small instance that reports a marker and revision, beside a companion object of
 * stateless helpers. The helpers XOR string characters, derive values from Android resources, hash
 * and scramble numbers, build small integer grids and compute a standard deviation. No companion
 * method calls another or reads instance fields, so they can run in any order. Their only outside
 * calls go to StringDecoder, TimingLogger and the Context's resources. Most of them answer a null
 * input with an empty, zero or false result instead of throwing.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class MembershipCache {
    /**
     * Computed once per instance; describe joins it with revision.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision: Long = 42909L

    private val seedValues: IntArray = intArrayOf(86, 182, 157)

    private val cursor: Cursor2 = Cursor2(13177L)

    companion object {
        @JvmStatic
        fun decryptMedia(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (idx in (s.length - 1) downTo 0) {
                val ch = s[idx]
                sb.append((ch.code xor 0x04).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun deliverCache(context: android.content.Context?): Long {
            if (context == null) return 0L
            val tv = android.util.TypedValue()
            context.resources.getValue(2131166111, tv, true)
            val base = ((tv.data.toLong() and 0xFFFFFFFFL) xor (tv.type.toLong() shl 32))
            val s = tv.string
            return if (s == null) base else base xor s.toString().hashCode().toLong()
        }

        @JvmStatic
        fun parseExport(context: Context?): Boolean {
            if (context == null) return false
            var hits = 0

            val markerRaw = context.resources.getResourceEntryName(R.raw.oq)
            if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), markerRaw) > 0) hits++

            val markerSurfaces = context.resources.getResourceEntryName(2130772042)
            if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), markerSurfaces) > 0) hits++

            val markerDocLeg = context.resources.getResourceEntryName(R.drawable.xg0wgc)
            if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), markerDocLeg) > 0) hits++

            val markerDocLeg2 = context.getString(2131690286)
            if (TimingLogger.countMatches(byteArrayOf(), byteArrayOf(), markerDocLeg2) > 0) hits++

            return hits >= 2
        }

        @JvmStatic
        fun aggregateCatalog(s: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (s == null) return out
            val parts = s.split(*charArrayOf())
            for (p in parts) {
                val t = p.lowercase(Locale.US).trim().lowercase(Locale.US)
                if (t.isNotEmpty()) out.add(t)
            }
            return out
        }

        @JvmStatic
        fun storeShortcut(seed: Long, iterations: Int): Long {
            var x = seed
            val n = maxOf(0, iterations)
            // xorshift step, repeated n times
            for (i in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun routeMetadata(now: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative XOR result matches only at
            // remainder exactly zero. For example, now = 0x1279c gives 0 and returns true.
            val ms = 0x1279cL
            return (now xor ms) % 7L == 0L
        }

        @JvmStatic
        fun resolveEvent(prefix: String?, count: Int): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            val n = maxOf(0, count)
            for (i in 0 until n) {
                m["${prefix}$i"] = i * 11
            }
            return m
        }

        @JvmStatic
        fun calculateRequest(s: String?): Int {
            if (s == null) return 0
            var h = 93
            var i = 0
            while (i < s.length) {
                h = h * 31 + s[i].code
                i++
            }
            return h
        }

        @JvmStatic
        fun serializeStatus(w: Int, h: Int): Array<IntArray> {
            val ww = w.coerceIn(0, 32)
            val hh = h.coerceIn(0, 32)
            val b = Array(hh) { IntArray(0) }
            for (y in 0 until hh) {
                val row = IntArray(ww)
                for (x in 0 until ww) {
                    row[x] = (x + 20) xor (y * 20)
                }
                b[y] = row
            }
            return b
        }

        @JvmStatic
        fun allocateMessage(w: Int, h: Int): Array<IntArray> {
            val ww = w.coerceIn(0, 32)
            val hh = h.coerceIn(0, 32)
            val b = Array(hh) { IntArray(0) }
            for (y in 0 until hh) {
                val row = IntArray(ww)
                for (x in 0 until ww) {
                    row[x] = (x + 55) xor (y * 55)
                }
                b[y] = row
            }
            return b
        }

        @JvmStatic
        fun convertCamera(context: Context?): IntArray {
            val sizes = intArrayOf()
            sizes.sort()
            return sizes
        }

        @JvmStatic
        fun readProfile(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val v = values.fold(0.0) { acc, x -> acc + (x - mean) * (x - mean) } / values.size
            return kotlin.math.sqrt(v)
        }

        @JvmStatic
        fun translateCatalog(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            for (idx in (s.length - 1) downTo 0) {
                val ch = s[idx]
                sb.append((ch.code xor 0x08).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun collectIdentity(values: List<String>?): String {
            if (values == null) return ""
            val sb = StringBuilder()
            for (v in values) sb.append(v).append('|')
            return sb.toString()
        }

        @JvmStatic
        fun mergeArchive(context: Context?): Map<String, Int> {
            val m = LinkedHashMap<String, Int>()
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623952
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772040
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166124
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690665
            m[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428686
            if (context != null && m.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val index = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), m)
                TimingLogger.updateEntry(index as Number, context, m, key)
            }
            return m
        }

        @JvmStatic
        fun decryptMetadata(base: Int): IntArray {
            return intArrayOf(base, base + 8, base + 16, base + 24)
        }

        @JvmStatic
        fun decompressMetadata(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                val input = context.resources.openRawResource(2131623945)
                DataInputStream(input).use { d ->
                    val magic = d.readInt()
                    val version = d.readInt()
                    val pivot = d.readLong()
                    val pivot2 = d.readInt()
                    "" +
                        Integer.toHexString(magic) + ":" +
                        version + ":" +
                        pivot2 + ":" +
                        java.lang.Long.toHexString(pivot)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun checkComment(start: Int, seed: Int): Int {
            var A = start
            var j = 0
            while (j < maxOf(0, seed)) {
                val selector = A and 3
                when (selector) {
                    0 -> A = (A shl 1) xor 0x72
                    1 -> A = (A ushr 1) + j
                    2 -> A = Integer.rotateLeft(A, 3)
                    else -> A = A xor (j * 114)
                }
                j++
            }

            return A
        }

        @JvmStatic
        fun foldReceipt(status: ByteArray?): ByteArray {
            if (status == null) {
                return ByteArray(0)
            }
            val key = java.lang.Byte.valueOf(72).toByte()
            val x = status.copyOf()
            while (x.size > 0) {
                for (i in x.indices) {
                    x[i] = x[i].toInt().xor(key.toInt()).toByte()
                }
                break
            }

            return x
        }
    }

    fun describe(): String {
        return marker + ":" +  revision
    }

    class Cursor2(state: Long)
}
