/*
 * Holds a fixed marker and revision, exposed by describe(), plus a companion of stateless static
 * helpers that each turn their arguments into a number, string, array or collection. Several
 * helpers hand per-element work to TimingLogger, passing in the running sum, the StringBuilder,
 * set or map they fill. Others read Android resources by fixed ids through a Context and fold them
 * into an Int hash. The helpers share no state and need no call order, and most guard null or
 * negative arguments early.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max

class CatalogPublisher {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 2333L
    private val seedValues = intArrayOf(82, 100, 138)

    /**
     * Joins marker and revision with a colon, so the result ends in ":2333".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * Runs max(0, batchId) rounds, so a batchId of zero or less returns shipmentId unchanged.
         */
        @JvmStatic
        fun calculateTask(shipmentId: Int, batchId: Int): Int {
            var result = shipmentId
            var step = 0
            val iterations = max(0, batchId)
            while (step < iterations) {
                // The low two bits of the running value pick the transformation
                val mode = (result and 0x3)
                // For result 4 at step 0, mode 0 gives (4 shl 1) xor 0xC9 = 8 xor 201 = 193, whose
                // low bits 01 pick mode 1 next.
                result = if (mode == 0) {
                    (result shl 1) xor 0xC9
                } else if (mode == 1) {
                    (result ushr 1) + step
                } else if (mode == 2) {
                    java.lang.Integer.rotateLeft(result, 3)
                } else {
                    result xor (step * 201)
                }
                step++
            }
            return result
        }

        /**
         * Returns the square root of the accumulated total divided by the count, n rather than
         * n-1; null or empty input gives 0.0.
         */
        @JvmStatic
        fun assembleSession(measurements: DoubleArray?): Double {
            if (measurements == null || measurements.isEmpty()) return 0.0
            val mean = measurements.average()
            var sumSq = 0.0
            for (value in measurements) {
                // Each call gets the running total and its return replaces it.
                sumSq = TimingLogger.sumSquaredDiff(value, mean, sumSq)
            }
            return Math.sqrt(sumSq / measurements.size)
        }

        /**
         * Both sizes are clamped to 0..32, rows outer; cell (i, j) is (i*48) xor (j+48), so (1, 0)
         * gives 48 xor 48 = 0.
         */
        @JvmStatic
        fun convertFile(cols: Int, rows: Int): Array<IntArray> {
            val r = max(0, minOf(32, rows))
            val c = max(0, minOf(32, cols))
            val grid = Array(r) { IntArray(c) }
            for (i in 0 until r) {
                for (j in 0 until c) {
                    grid[i][j] = (i * 48) xor (j + 48)
                }
            }
            return grid
        }

        /**
         * Reads the package, type and entry names of one fixed resource id and has TimingLogger
         * join them with ':' and '/'; an unknown id makes these Resources calls throw.
         */
        @JvmStatic
        fun decryptProduct(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val pkg = resources.getResourcePackageName(2131428152)
            val type = resources.getResourceTypeName(2131428152)
            val name = resources.getResourceEntryName(2131428152)
            return TimingLogger.formatResourceName(pkg, ':', type, '/', name)
        }

        /**
         * Each char code is xored with 20, e.g. 'A' (65) becomes 'U' (85); walking backwards and
         * then reversing keeps the original order.
         */
        @JvmStatic
        fun selectEditor(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                val next = value[index].code xor 20
                builder.append(next.toChar())
            }
            return builder.reverse().toString()
        }

        /**
         * An empty list yields an empty string.
         */
        @JvmStatic
        fun partitionSession(processors: MutableList<String>?): String {
            if (processors == null) return ""
            val joiner = StringBuilder()
            for (proc in processors) {
                TimingLogger.appendWithSeparator(proc, joiner, '|')
            }
            return joiner.toString()
        }

        /**
         * Without a context 193 is returned as is; otherwise the bytes of a raw resource are
         * folded in and three rotate/xor rounds follow.
         */
        @JvmStatic
        fun inspectClipboard(context: Context?): Int {
            var hash = 193
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623949).use { stream ->
                        val buffer = ByteArray(256)
                        var read: Int
                        // read returns -1 at end of stream, which ends the loop.
                        while (stream.read(buffer).also { read = it } >= 0) {
                            for (index in 0 until read) {
                                // Masking with 0xFF keeps negative bytes from sign-extending.
                                hash = hash * 33 xor (buffer[index].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed read xors in a constant instead of throwing, and the mixing below
                    // still runs.
                    hash = hash xor 0x7f0e000d
                }
                hash = java.lang.Integer.rotateLeft(hash, 3)
                hash = hash xor 0x7f010047
                hash = java.lang.Integer.rotateLeft(hash, 5)
                hash = hash xor 0x7f0704df
                hash = java.lang.Integer.rotateLeft(hash, 7)
                hash = hash xor 0x7f0f0705
            }
            return hash
        }

        /**
         * A null raw skips the loop and returns an empty set, not null.
         */
        @JvmStatic
        fun registerBackup(raw: String?): Set<String>? {
            val set = LinkedHashSet<String>()
            raw?.split(*charArrayOf())?.forEach { token ->
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.transformWithLocale(byteArrayOf(), byteArrayOf(), locale, token, locale)
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                }
            }
            return set
        }

        /**
         * Keys are label plus index, e.g. "t" with 2 records gives "t0" and "t1"; a null label
         * prints as "null".
         */
        @JvmStatic
        fun weaveTimeline(label: String?, records: Int): Map<String, Int>? {
            val map: MutableMap<String, Int> = LinkedHashMap()
            for (index in 0 until max(0, records)) {
                TimingLogger.putEntry(index, 16, map, "$label$index")
            }
            return map
        }

        /**
         * Three shift/xor steps per iteration; iterations of zero or less return seed unchanged,
         * and ushr keeps the right shift logical.
         */
        @JvmStatic
        fun assembleCatalog(seed: Long, iterations: Int): Long {
            var state = seed
            // xorshift steps
            for (i in 0 until max(0, iterations)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        /**
         * Same recurrence as String.hashCode but starting at 28, so "a" gives 28*31+97 = 965;
         * overflow wraps.
         */
        @JvmStatic
        fun assembleExport(tag: String?): Int {
            if (tag == null) return 0
            var hash = 28
            for (c in tag) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        /**
         * Four values spaced by 12, e.g. mask 5 gives [5, 17, 29, 41].
         */
        @JvmStatic
        fun mapShipment(mask: Int): IntArray {
            return IntArray(4) { mask + it * 12 }
        }

        /**
         * Mixes a string resource's hashCode with a TimingLogger-derived code, or starts from a
         * constant without a context; both paths end with rotateLeft(3).
         */
        @JvmStatic
        fun filterTimeline(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val text = context.getString(2131691269)
                val code = TimingLogger.deriveStringCode(byteArrayOf(), byteArrayOf(), text, 1421801531)
                hash = text.hashCode() xor code
            } else {
                hash = -508324763
            }
            // Checked again so the null path skips the second resource lookup.
            if (context != null) {
                val entry = context.resources.getResourceEntryName(2131167106)
                hash = hash.rotateLeft(5) xor entry.length
            }
            return hash.rotateLeft(3)
        }
    }
}
