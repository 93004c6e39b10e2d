/*
 * Gathers static helpers that share no state: a square root over values accumulated by
 * TimingLogger, string joining, building a set of lowercased keys, map filling, two iterated
 * bit-mixing loops, a string hash, resource-name lookup, raw-resource hashing, a byte mask and a
 * short arithmetic sequence. The instance side only joins the string from StringDecoder.decode
 * with a fixed revision in describe. The nested Combiner interface and its implementation declare
 * no members.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt

class MetadataRetrier {
    companion object {
        @JvmStatic
        fun connectActivity(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 here, before average() would yield NaN for an empty
            // array.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var acc = 0.0
            for (v in values) {
                acc = TimingLogger.accumulateVariance(v, avg, acc)
            }
            // The accumulated value is divided by the element count, not count minus one.
            return sqrt(acc / values.size)
        }

        @JvmStatic
        fun scanUser(phase: MutableList<String>?): String {
            if (phase == null) return ""
            val sb = StringBuilder()
            var index = 0
            while (index < phase.size) {
                TimingLogger.appendWithSeparator(
                    phase[index],
                    sb,
                    '|',
                )
                index++
            }
            return sb.toString()
        }

        @JvmStatic
        fun allocateQueue(context: Context?): Int {
            // Without a context the start value is a fixed constant; with one, the string's hash
            // is XORed with a seed from mixStringSeed, then rotated left 5 and XORed with the
            // resource entry name's length, and every path ends with a further left rotation by 3.
            var h: Int
            if (context != null) {
                val z = context.getString(2131690732)
                val seed = TimingLogger.mixStringSeed(ByteArray(0), ByteArray(0), z, 1423263243)
                h = z.hashCode() xor seed
            } else {
                h = -508277611
            }
            if (context != null) {
                val name = context.resources.getResourceEntryName(2131167293)
                h = Integer.rotateLeft(h, 5) xor name.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun aggregatePlaylist(detail: String?): Set<String> {
            val registry = mutableSetOf<String>()
            if (detail != null) {
                val parts = detail.split(*charArrayOf())

                var i = 0
                while (i < parts.size) {
                    // Empty parts are skipped, so an empty detail yields an empty set, as does a
                    // null one.
                    if (parts[i].length > 0) {
                        val key = TimingLogger.lowercaseWith(
                            ByteArray(0),
                            ByteArray(0),
                            Locale.US,
                            parts[i],
                            Locale.US,
                        )

                        unnamed.TimingLogger.addToSet(
                            ByteArray(0),
                            ByteArray(0),
                            key,
                            registry,
                            key,
                        )
                    }
                    i++
                }
            }
            return registry
        }

        @JvmStatic
        fun loadShortcut(namespace: String?, limit: Int): MutableMap<String, Int> {
            val target = mutableMapOf<String, Int>()
            var cursor = 0
            // A negative limit clamps to 0 and returns an empty map; each key is namespace +
            // cursor, e.g. "ns3", or "null3" when namespace is null.
            val max = max(0, limit)
            while (cursor < max) {
                TimingLogger.fillEntry(cursor, 19, target, namespace + cursor)
                cursor++
            }
            return target
        }

        @JvmStatic
        fun sortNotification(seed: Long, iterations: Int): Long {
            var state = seed
            val max = max(0, iterations)
            var i = 0
            while (i < max) {
                // Each pass is a 64-bit xorshift step with shifts 13, 7 and 17; ushr keeps the
                // right shift logical, and a seed of 0 stays 0 on every pass.
                val x = state xor (state shl 13)
                val y = x xor (x ushr 7)
                val z = y xor (y shl 17)
                state = z
                i = i + 1
            }
            return state
        }

        @JvmStatic
        fun observeTheme(seed: Int, iterations: Int): Int {
            var state = seed
            var i = 0
            val max = max(0, iterations)
            while (i < max) {
                // The low two bits of state pick the branch on each pass; e.g. state 4 (bits 00)
                // becomes (4 shl 1) xor 0x9A = 8 xor 154 = 146.
                when (state and 0x3) {
                    0 -> state = state shl 1 xor 0x9A
                    1 -> state = (state ushr 1) + i
                    // This branch is a 32-bit left rotation by 3.
                    2 -> state = state shl 3 or (state ushr 29)
                    else -> state = state xor (i * 0x9A)
                }
                i = i + 1
            }
            return state
        }

        @JvmStatic
        fun translateContact(input: String?): Int {
            if (input == null) return 0
            var hash = 43
            var i = 0
            while (i < input.length) {
                // Int arithmetic wraps silently on overflow; e.g. "a" gives 31 * 43 + 97 = 1430,
                // the empty string gives 43 and null gives 0.
                hash = 31 * hash + input[i].code
                i = i + 1
            }
            return hash
        }

        @JvmStatic
        fun restoreUser(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val packageName = res.getResourcePackageName(2131429024)
            val type = res.getResourceTypeName(2131429024)
            val entry = res.getResourceEntryName(2131429024)
            // A null context gives an empty string before any resource lookup.
            return TimingLogger.joinResourceName(packageName, ':', type, '/', entry)
        }

        // Hashes the bytes of a raw resource; a fixed mask is applied if it can't be read.
        @JvmStatic
        fun encodePlaylist(context: Context?): Int {
            var hash = 0xDC
            if (context == null) return hash
            try {
                // Reads 256-byte chunks until read returns -1, hashing only the first read bytes
                // of each chunk; the 0xFF mask keeps each byte in 0 to 255.
                context.resources.openRawResource(2131623951).use { raw ->
                    val buf = ByteArray(256)
                    var read = raw.read(buf)
                    while (read >= 0) {
                        var i = 0
                        while (i < read) {
                            hash = (hash * 33) xor (buf[i].toInt() and 0xFF)
                            i = i + 1
                        }
                        read = raw.read(buf)
                    }
                }
            } catch (ignored: Exception) {
                // Whatever was hashed before the failure is kept and then masked.
                hash = hash xor 0x7F0E000F
            }
            // Three rounds of rotate-left (by 3, 5 and 7) and XOR run on every path except a null
            // context, which returns 0xDC at once.
            hash = (hash shl 3) or (hash ushr 29)
            hash = hash xor 0x7F01004E
            hash = (hash shl 5) or (hash ushr 27)
            hash = hash xor 0x7F0706AF
            hash = (hash shl 7) or (hash ushr 25)
            return hash xor 0x7F0F04EC
        }

        @JvmStatic
        fun estimateInbox(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            val out = input.copyOf()
            for (i in out.indices) {
                // XOR with 0x53 is its own inverse, and the array is copied first, so the caller's
                // array is left unchanged.
                out[i] = (out[i].toInt() xor 0x53).toByte()
            }
            return out
        }

        @JvmStatic
        fun mapSubscription(base: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < out.size) {
                // e.g. base 10 gives [10, 19, 28, 37]; a base near Int.MAX_VALUE wraps to negative
                // values.
                out[i] = base + i * 9
                i = i + 1
            }
            return out
        }

        @JvmStatic
        fun sortPermission(seed: Long): Boolean {
            val x = seed xor 0x1323EL
            // 0x1323E is even, so the result matches seed's own parity, and negative even seeds
            // also give true.
            return x % 2L == 0L
        }
    }

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 4178L
    private val seedValues = intArrayOf(24, 86, 152)

    class CombinerImpl : Combiner

    interface Combiner

    private val combiner: Combiner = CombinerImpl()

    fun describe(): String {
        // The result is the marker string, a colon and the revision, so it always ends in ":4178".
        return "$marker:$revision"
    }
}
