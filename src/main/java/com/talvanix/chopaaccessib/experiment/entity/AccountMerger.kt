/*
 * Groups stateless helpers in a companion object: string hashing and joining, a population
 * standard deviation, a bounded XOR grid, a bit-mixing state machine, per-character XOR, and
 * lookups that read raw and named app resources through a Context. No helper calls another and the
 * companion holds no fields, so they can be called in any order. The instance side only formats
 * two private fields in describe.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder

class AccountMerger {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 0x84fL
    private val defaultValues = intArrayOf(0x3f, 0x33, 0xf0)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue = SeedHolder(0x3f, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        // Joins the decoded marker and revision with ':'; the revision prints in decimal as 2127.
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun indexTimeline(text: String?): Int {
            // Polynomial rolling hash seeded at 0x5a: each step multiplies by 31 and adds the char
            // code, overflowing silently in Int. For "a" the result is 90*31+97 = 2887; null gives
            // 0 and empty gives 0x5a.
            return text?.fold(0x5a) { acc, c ->
                acc * 0x1f + c.code
            } ?: 0
        }

        @JvmStatic
        fun registerApp(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val average = values.average()
            // Population variance, dividing by size rather than size-1: for [1.0, 3.0] the mean is
            // 2.0, the squared deltas sum to 2.0, the variance is 1.0, and 1.0 is returned.
            val variance = values.fold(0.0) { sum, value ->
                val delta = value - average
                sum + delta * delta
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun decryptChannel(columns: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative inputs give an empty array and
            // large ones are capped; cell (1,2) holds 15 xor 17 = 30.
            val safeRows = (rows.coerceIn(0x0, 0x20))
            val safeCols = (columns.coerceIn(0x0, 0x20))
            return Array(safeRows) { row -> IntArray(safeCols) { col -> (row * 0xf) xor (col + 0xf) } }
        }

        @JvmStatic
        fun prepareDashboard(seed: Int, pulses: Int): Int {
            var value = seed
            // Zero or negative pulses skip the loop and return the seed unchanged.
            val steps = max(0x0, pulses)
            for (i in 0x0 until steps) {
                // The low two bits of the current value pick each step's transform; seed 4 with
                // one pulse takes branch 0 and gives 8 xor 0x53 = 91.
                value = when (value and 0x3) {
                    0x0 -> (value shl 1) xor 0x53
                    0x1 -> (value ushr 0x1) + i
                    0x2 -> Integer.rotateLeft(value, 0x3)
                    else -> value xor (i * 0x53)
                }
            }
            return value
        }

        @JvmStatic
        fun reconcileInbox(messages: List<String?>?): String {
            messages ?: return ""
            val builder = StringBuilder()
            for (message in messages) {
                val text = message as String
                // A '|' is added only once the builder already holds text, so the result never
                // starts with one; ["a","b"] gives "a|b".
                if (builder.isNotEmpty()) builder.append('|')
                builder.append(text)
            }
            return builder.toString()
        }

        @JvmStatic
        fun routeQueue(payload: String?): String {
            payload ?: return ""
            val builder = StringBuilder(payload.length)
            // Characters are appended back to front, so the builder is reversed afterwards.
            for (index in payload.length - 1 downTo 0) {
                // XOR with 0x1c is its own inverse, so running routeQueue twice returns the input;
                // 'A' (65) becomes ']' (93).
                builder.append((payload[index].code xor 0x1c).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun encryptContent(context: Context?): String {
            context ?: return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                // Reads big-endian values in fixed order: int, int, long, int. The output lists
                // the first int in hex, the second and fourth in decimal, then the long in hex.
                // Any exception, including a resource shorter than 20 bytes, yields the decoded
                // fallback.
                DataInputStream(context.resources.openRawResource(2131623953)).use { dis ->
                    val firstValue = dis.readInt()
                    val secondValue = dis.readInt()
                    val longValue = dis.readLong()
                    val thirdValue = dis.readInt()
                    "${Integer.toHexString(firstValue)}:$secondValue:$thirdValue:${java.lang.Long.toHexString(longValue)}"
                }
            } catch (ex: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun calculatePreview(context: Context?): Boolean {
            context ?: return false
            val signals = listOf(
                context.resources.getResourceEntryName(2131623946),
                context.resources.getResourceEntryName(2130772042),
                context.resources.getResourceEntryName(R.drawable.xg30hn),
                context.getString(2131690251)
            )
            // True when at least two of the four names are non-empty; a lookup that throws
            // propagates instead of counting as empty.
            return signals.count { it.isNotEmpty() } >= 0x2
        }

        @JvmStatic
        fun calculateShortcut(base: Int): IntArray {
            // Four values stepping by 12 from base: base 5 gives [5, 17, 29, 41].
            return IntArray(0x4) { base + it * 0xc }
        }

        @JvmStatic
        fun resolveVideo(slots: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicates after Locale.US
            // lowercasing, so "A" and "a" collapse to one entry.
            val result = LinkedHashSet<String>()
            if (slots != null) {
                for (part in slots.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val normalized = part.lowercase(Locale.US)
                        result.add(normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun convertInventory(context: Context?): Map<String, Int> {
            // Insertion-ordered map from decoded keys to resource ids; a key equal to an earlier
            // one overwrites that entry.
            val catalog = LinkedHashMap<String, Int>()
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623950
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.anim.xgj2
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167429
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690774
            catalog[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131429378
            if (context != null && catalog.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val target = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resourceId = catalog.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // With a Context and the looked-up key present, the target key ends up holding a
                // resource entry name's length instead of an id.
                catalog[target] = context.resources.getResourceEntryName(resourceId).length
            }
            return catalog
        }
    }
}
