/*
 * Holds a collection of independent static helpers on the companion object that compute hashes,
 * mixed integers, XOR-masked copies of strings and byte arrays, small lookup grids and string
 * sets, several of them derived from app resources. Each helper depends only on its arguments, and
 * some also call TimingLogger. None of them reads or writes instance state. A null argument makes
 * each helper return a fixed fallback (0, 0L, 0.0, an empty string, set, map or array, or a fixed
 * seed) without throwing.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.io.use
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ConsentProvider {
    /**
     * Computed once per instance at construction by StringDecoder, then only read by describe.
     */
    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf(),
    )
    private val revision = 95615L
    private val stateTable = intArrayOf(17, 146, 124)

    /**
     * Joins the decoded marker and the revision with a colon.
     */
    fun describe(): String = "$marker:$revision"

    companion object ConsentProviderCompanion {
        @JvmStatic
        fun aggregateLink(context: Context?): Int {
            // A null context skips both resource lookups, so only the fixed seed rotated left by 3
            // is returned.
            var acc = if (context != null) {
                val text = context.getString(2131690679)
                text.hashCode() xor TimingLogger.hashText(byteArrayOf(), byteArrayOf(), text, 1423678333)
            } else -508264221
            if (context != null) {
                // Mixes in the length of a resource entry name after a 5-bit rotation, so names of
                // equal length contribute equally.
                acc = acc.rotateLeft(5) xor context.resources.getResourceEntryName(2131166385).length
            }
            return acc.rotateLeft(3)
        }
        @JvmStatic
        fun catalogFilter(text: String?): Set<String> {
            // LinkedHashSet iterates in insertion order, and a null text leaves it empty.
            val result = LinkedHashSet<String>()
            text?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, item, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, result, key)
                }
            }
            return result
        }
        @JvmStatic
        fun collectProfile(offset: Int): IntArray = IntArray(4) { idx -> offset + idx * 8 }
        @JvmStatic
        fun combineFeed(s: String?): String {
            // Walking backwards and then reversing cancels out, so each character is XORed with
            // 0x06 in its original order. For example, 'a' (0x61) becomes 'g' (0x67), and applying
            // the method twice restores the input.
            return if (s == null) "" else buildString(s.length) {
                var idx = s.length - 1
                while (idx >= 0) {
                    append((s[idx].code xor 0x06).toChar())
                    idx -= 1
                }
            }.reversed()
        }
        @JvmStatic
        fun compareIdentity(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative sizes yield an empty grid.
            val cols = minOf(32, width).coerceAtLeast(0)
            val rows = minOf(32, height).coerceAtLeast(0)
            // Rows are indexed by y. At x=1, y=1 the cell is 96 xor 95 = 63.
            return Array(rows) { y -> IntArray(cols) { x -> (x + 95) xor (y * 95) } }
        }
        @JvmStatic
        fun copyEvent(context: Context?): String {
            // Without a context no resource name can be resolved, so an empty string is returned.
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.concat(
                resources.getResourcePackageName(2131429287),
                ':',
                resources.getResourceTypeName(2131429287),
                '/',
                resources.getResourceEntryName(2131429287),
            )
        }
        @JvmStatic
        fun createCamera(bytes: ByteArray?): ByteArray = bytes?.copyOf()?.also {
            for (idx in it.indices) it[idx] = (it[idx].toInt() xor 0x20).toByte()
        } ?: ByteArray(0)
        @JvmStatic
        fun encryptRequest(seed: Long, rounds: Int): Long {
            var value = seed
            // Applies xorshift steps 13, 7 and 17 per round. Seed 1 with one round gives
            // 1082269761. A seed of 0 stays 0, and zero or negative rounds return the seed.
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }
        @JvmStatic
        fun enqueueLibrary(value: Long): Boolean = ((value xor 0x15769L) % 10L) == 0L
        @JvmStatic
        fun estimateEditor(context: Context?): Int {
            // 496 is returned unchanged when there is no context.
            var acc = 496
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            // Multiplies the running hash by 33 and XORs in each unsigned byte, so
                            // the result depends on byte order.
                            for (idx in 0 until read) acc = (buffer[idx].toInt() and 0xFF) xor (acc * 33)
                        }
                    }
                } catch (e: Exception) {
                    // Keeps the partial hash and marks the failed read
                    acc = acc xor 0x7F0E000B
                }
                // Applied after both successful and failed reads, so it also scrambles the failure
                // marker.
                acc = 0x7F0F04B7 xor
                    ((((acc.rotateLeft(3) xor 0x7F01004B).rotateLeft(5)) xor 0x7F070449).rotateLeft(7))
            }
            return acc
        }
        @JvmStatic
        fun groupTheme(context: Context?): Int {
            if (context == null) return 0
            val anim = AnimationUtils.loadAnimation(context, 2130772042)
            // Combines the duration and start offset, then folds the 64-bit value into 32 bits on
            // return.
            var hash = anim.duration * 31L + anim.startOffset
            if (anim.interpolator != null) hash = hash xor TimingLogger.interpolatorHash(anim).toLong()
            return ((hash xor (hash ushr 32)).toInt())
        }
        @JvmStatic
        fun indexCredential(bytes: ByteArray?): ByteArray = bytes?.copyOf()?.also {
            for (idx in it.indices) it[idx] = (it[idx].toInt() xor 0x6A).toByte()
        } ?: ByteArray(0)
        @JvmStatic
        fun inspectStorage(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) { index ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0x60
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 96)
                }
            }
            return value
        }
        @JvmStatic
        fun mergeIdentity(s: String?): String {
            return if (s == null) "" else buildString(s.length) {
                var idx = s.length - 1
                while (idx >= 0) {
                    append((s[idx].code xor 0x18).toChar())
                    idx -= 1
                }
            }.reversed()
        }
        @JvmStatic
        fun partitionQueue(list: List<String>?): String {
            return list?.let { values ->
                buildString {
                    for (item in values) {
                        // Delegates each item, the builder and the '|' separator to TimingLogger.
                        // A null list yields an empty string.
                        TimingLogger.appendWithSeparator(item, this, '|')
                    }
                }
            } ?: ""
        }
        @JvmStatic
        fun registerStatus(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (s != null) {
                for (raw in s.split(*charArrayOf())) {
                    if (raw.isEmpty()) continue
                    val key = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), Locale.US, raw, Locale.US)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, result, key)
                }
            }
            return result
        }
        @JvmStatic
        fun replicateToken(s: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            // The keys are s plus the index, so a null s produces keys such as "null0", and a
            // count of zero or less yields an empty map.
            repeat(count.coerceAtLeast(0)) { index -> TimingLogger.putIndexed(index, 3, result, s + index) }
            return result
        }
        @JvmStatic
        fun routeAuth(s: String?): Int = s?.fold(66) { acc, ch -> acc * 31 + ch.code } ?: 0
        @JvmStatic
        fun storeMedia(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }
        @JvmStatic
        fun updateSecurity(values: DoubleArray?): Double {
            val data = values ?: return 0.0
            if (data.isEmpty()) return 0.0
            val mean = data.average()
            // Divides the accumulated sum by the element count, not by count minus one.
            val variance = data.fold(0.0) { acc, item -> TimingLogger.addSquaredDeviation(item, mean, acc) } / data.size.toDouble()
            return sqrt(variance)
        }
        @JvmStatic
        fun weaveCheckout(context: Context?): Long {
            val drawable = context?.resources?.getDrawable(2131166448) ?: return 0L
            val part1 = drawable.intrinsicWidth.toLong()
            val part2 = drawable.intrinsicHeight.toLong()
            val part3 = if (drawable.isStateful) -1L else 0L
            // Puts the width in the high 32 bits and the masked height in the low 32, so a
            // negative height cannot disturb the width bits. A stateful drawable flips every bit.
            return (part1 shl 32) xor (part2 and 0xFFFFFFFFL) xor part3
        }
    }
}
