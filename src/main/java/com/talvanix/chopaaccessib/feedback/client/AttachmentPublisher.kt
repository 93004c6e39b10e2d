/*
 * Holds a few fixed instance fields and a companion of stateless static helpers: XOR masking of
 * characters and bytes, integer mixing loops, small statistics, builders for maps and matrices,
 * word-set splitting, and Android resource lookups that read values, names, strings and a raw
 * binary resource through a Context. The helpers share no state and need no call order, since each
 * works only on its own parameters. Many of them turn null input into an empty or zero result, and
 * negative counts or sizes are clamped to zero. Only describe reads the instance fields.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder

class AttachmentPublisher {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 65657L
    private val seedValues: IntArray = intArrayOf(0x0000005E, 0x0000006E, 0x0000008D)

    /**
     * Plain holder that pairs an integer weight with a text label.
     */
    class SeedValue(val weight: Int, val label: String)

    private val seedValue: SeedValue = SeedValue(94, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        // XOR-masks every character with 0x18, keeping the original order
        @JvmStatic
        fun joinCheckout(marker: String?): String {
            if (marker == null) return ""
            val data = StringBuilder(marker.length)
            var idx = marker.length - 1
            while (idx >= 0) {
                data.append((marker[idx].code xor 0x00000018).toChar())
                --idx
            }
            return data.reverse().toString()
        }

        // XOR-masks every character with 0x0B, keeping the original order
        @JvmStatic
        fun restorePlayer(marker: String?): String {
            if (marker == null) return ""
            val data = StringBuilder(marker.length)
            var idx = marker.length - 1
            while (idx >= 0) {
                data.append((marker[idx].code xor 0x0000000B).toChar())
                --idx
            }
            return data.reverse().toString()
        }

        @JvmStatic
        fun updateDatabase(revision: Long): Boolean {
            // Only the low two bits decide the result, because the remainder is zero exactly when
            // the XOR is divisible by 4, whatever its sign. The constant ends in binary 10, so the
            // result is true only when revision and 3 equals 2. For example, 65657 and 3 is 1, so
            // it returns false.
            return (revision xor 0x00013C92L).rem(4L) == 0L
        }

        // Applies the given number of xorshift steps
        @JvmStatic
        fun downloadOffline(marker: Long, seedValue: Int): Long {
            var acc = marker
            // A negative step count runs no steps, so the input comes back unchanged. An input of
            // 0 stays 0 for any number of steps.
            val limit = if (seedValue < 0) 0 else seedValue
            var idx = 0
            while (idx < limit) {
                acc = acc xor (acc shl 13)
                acc = acc xor (acc ushr 7)
                acc = acc xor (acc shl 17)
                ++idx
            }
            return acc
        }

        @JvmStatic
        fun joinVoucher(items: Int): IntArray {
            val buffer = IntArray(4)
            for (slot in 0 until 4) {
                // Slots hold items, items+2, items+4 and items+6, so 5 gives [5, 7, 9, 11]. Large
                // inputs wrap around silently on Int overflow.
                buffer[slot] = items + slot * 2
            }
            return buffer
        }

        @JvmStatic
        fun connectTimeline(marker: String?, seedValue: Int): Map<String, Int> {
            val buffer = mutableMapOf<String, Int>()
            val limit = if (seedValue < 0) 0 else seedValue
            for (idx in 0 until limit) {
                // Keys come from string concatenation, so marker "a" with 3 gives {a0=0, a1=6,
                // a2=12}. A null marker produces keys "null0", "null1" and so on.
                buffer[marker + idx] = idx * 6
            }
            return buffer
        }

        // Population standard deviation of the values
        @JvmStatic
        fun weaveOffline(buffer: DoubleArray?): Double {
            if (buffer == null || buffer.isEmpty()) return 0.0
            val average = buffer.average()
            var sum = 0.0
            for (value in buffer) {
                val delta = value - average
                sum += delta * delta
            }
            // Divides by the count, not count-1. For [2, 4] the mean is 3, the squared deviations
            // sum to 2, and sqrt(2/2) gives 1.0.
            val sdValue = Math.sqrt(sum / buffer.size)
            return sdValue
        }

        // Population standard deviation of the values
        @JvmStatic
        fun scanPreference(buffer: DoubleArray?): Double {
            if (buffer == null || buffer.isEmpty()) return 0.0
            val average = buffer.average()
            var sum = 0.0
            for (value in buffer) {
                val delta = value - average
                sum += delta * delta
            }
            val sdValue = Math.sqrt(sum / buffer.size)
            return sdValue
        }

        @JvmStatic
        fun compareVideo(buffer: List<String?>?): String {
            if (buffer == null) return ""
            val data = StringBuilder()
            for (entry in buffer) {
                // A null entry throws instead of being skipped. Every entry, the last one
                // included, is followed by '|', so ["a","b"] gives "a|b|".
                entry?.let { data.append(it) } ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                data.append('|')
            }
            return data.toString()
        }

        @JvmStatic
        fun refreshDocument(width: Int, height: Int): Array<IntArray> {
            val clampedW = if (width < 0) 0 else if (width > 32) 32 else width
            val clampedH = if (height < 0) 0 else if (height > 32) 32 else height
            val matrix = Array(clampedH) { IntArray(0) }
            for (row in 0 until clampedH) {
                val rowArr = IntArray(clampedW)
                for (col in 0 until clampedW) {
                    // Infix xor binds more loosely than +, so each cell is (col + 0x5B) xor (row *
                    // 0x5B). Row 0, col 0 gives 0x5B, and row 1, col 0 gives 0. Sizes outside
                    // 0..32 are clamped, so a width of 40 builds 32 columns.
                    rowArr[col] = col + 0x0000005B xor (row * 0x0000005B)
                }
                matrix[row] = rowArr
            }
            return matrix
        }

        @JvmStatic
        fun routeLibrary(width: Int, height: Int): Array<IntArray> {
            val clampedW = if (width < 0) 0 else if (width > 32) 32 else width
            val clampedH = if (height < 0) 0 else if (height > 32) 32 else height
            val matrix = Array(clampedH) { IntArray(0) }
            for (row in 0 until clampedH) {
                val rowArr = IntArray(clampedW)
                for (col in 0 until clampedW) {
                    // Same layout as refreshDocument but with 0x54, so row 1, col 0 is also 0.
                    rowArr[col] = col + 0x00000054 xor (row * 0x00000054)
                }
                matrix[row] = rowArr
            }
            return matrix
        }

        @JvmStatic
        fun aggregateTheme(context: Context?): Long {
            if (context == null) return 0L
            val buffer = TypedValue()
            // Passing true resolves resource references, so the TypedValue describes the final
            // value rather than a reference.
            context.getResources().getValue(0x7F070441, buffer, true)
            val hash0 = buffer.data.toLong() and 0x0FFFFFFFFL
            // The data is masked to 32 unsigned bits and the type is placed in the upper 32 bits,
            // so neither field can overwrite the other.
            val hash1 = buffer.type.toLong() shl 32 xor hash0
            // The string hash is an Int widened to Long with its sign, so a negative hash also
            // flips the upper bits that hold the type.
            return buffer.string?.let { hash1 xor it.toString().hashCode().toLong() } ?: hash1
        }

        @JvmStatic
        fun appendOrder(context: Context?): String {
            if (context == null) return ""
            val buffer = context.getResources()
            val data = StringBuilder()
            // Builds "package/type:entry#text". The package and type come from one ID and the
            // entry name from another. Resources throws NotFoundException for an unknown ID
            // instead of returning null.
            data.append(buffer.getResourcePackageName(0x7F0E000D)).append('/')
            data.append(buffer.getResourceTypeName(0x7F0E000D)).append(':')
            data.append(buffer.getResourceEntryName(0x7F07077C)).append('#')
            data.append(context.getString(0x7F0F0599))
            return data.toString()
        }

        @JvmStatic
        fun normalizeQueue(items: ByteArray?): ByteArray {
            if (items == null) return byteArrayOf()
            // Works on a copy, so the caller's array is left unchanged. Applying the method twice
            // restores the original bytes.
            val buffer = items.copyOf()
            for (slot in buffer.indices) {
                buffer[slot] = (buffer[slot].toInt() xor 0x00000061).toByte()
            }
            return buffer
        }

        @JvmStatic
        fun reconcileSearch(marker: String?): Set<String> {
            val buffer = linkedSetOf<String>()
            if (marker == null) return buffer
            val parts: List<String> = marker.split(*charArrayOf())
            for (entry in parts) {
                if (entry.length <= 0) continue
                val locale = Locale.US
                // Words are lowercased with Locale.US, so the result does not depend on the device
                // locale. Empty parts are skipped, and the linked set drops repeats while keeping
                // first-seen order.
                val seed = entry.lowercase(locale)
                if (buffer.add(seed)) continue
            }
            return buffer
        }

        @JvmStatic
        fun extractNavigation(marker: String?): Set<String> {
            val buffer = linkedSetOf<String>()
            if (marker == null) return buffer
            val parts: List<String> = marker.split(*charArrayOf())
            for (entry in parts) {
                if (entry.length <= 0) continue
                val locale = Locale.US
                // Same rules as reconcileSearch: empty parts are skipped, words are lowercased
                // with Locale.US, and repeats are dropped in first-seen order.
                val seed = entry.lowercase(locale)
                if (buffer.add(seed)) continue
            }
            return buffer
        }

        @JvmStatic
        fun downloadApp(seedValue: Int, marker: Int): Int {
            var seed = seedValue
            val limit = if (marker < 0) 0 else marker
            var idx = 0
            while (idx < limit) {
                // The low two bits pick the step: 0 shifts left and XORs with 249, 1 halves and
                // adds idx, 2 rotates left by 3, and 3 XORs with idx*249. For example, seed 4 with
                // one step takes case 0 and gives 249 xor 8 = 241.
                val kind = seed and 3
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            seed = seed xor idx * 249
                        } else {
                            seed = seed shl 3 or (seed ushr (32 - 3))
                        }
                    } else {
                        seed = idx + (seed ushr 1)
                    }
                } else {
                    seed = 249 xor (seed shl 1)
                }
                ++idx
            }
            return seed
        }

        @JvmStatic
        fun downloadFile(seedValue: Int, marker: Int): Int {
            var seed = seedValue
            val limit = if (marker < 0) 0 else marker
            var idx = 0
            while (idx < limit) {
                // Same four-way step as downloadApp but with 149. For example, seed 2 with one
                // step takes the rotate case and gives 16.
                val kind = seed and 3
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            seed = seed xor idx * 149
                        } else {
                            seed = seed shl 3 or (seed ushr (32 - 3))
                        }
                    } else {
                        seed = idx + (seed ushr 1)
                    }
                } else {
                    seed = 149 xor (seed shl 1)
                }
                ++idx
            }
            return seed
        }

        @JvmStatic
        fun catalogInvoice(context: Context?): String {
            return if (context == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else try {
                // DataInputStream reads big-endian values: int, int, long, int, which is 20 bytes.
                // The output puts the last int before the hex long. Any failure, such as a short
                // or missing resource, falls through to the catch branch, and use closes the
                // stream on both paths.
                val payload = DataInputStream(context.getResources().openRawResource(0x7F0E000E)).use { v ->
                    val part0 = v.readInt()
                    val part1 = v.readInt()
                    val part2 = v.readLong()
                    val part3 = v.readInt()
                    val part4 = StringBuilder()
                        .append(Integer.toHexString(part0)).append(':').append(part1).append(':')
                        .append(part3).append(':').append(java.lang.Long.toHexString(part2)).toString()
                    part4
                }
                payload
            } catch (_ex: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun indexAccount(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun deduplicateCamera(context: Context?): Map<String, Int> {
            val config = mutableMapOf<String, Int>()
            config[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0E000D
            config[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F010049
            config[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0704DF
            config[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0F0711
            config[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0x7F0B032C
            if (context == null) return config
            // When the context is present but the lookup key is absent, the map is returned with
            // only the fixed resource IDs.
            config.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || return config
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val resId = config[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!!
            // Overwrites or adds the entry with the length of the looked-up string, replacing a
            // resource ID with a character count.
            config[key] = context.getString(resId).length
            return config
        }

        @JvmStatic
        fun archiveConsent(marker: String?): Int {
            val hash = intArrayOf(0x00000051)
            if (marker == null) return 0
            val length = marker.length
            var idx = 0
            while (idx < length) {
                val ch = marker[idx]
                // This is a 31-multiplier hash that starts from 0x51 rather than 0 and wraps on
                // Int overflow. An empty string returns 81, while null returns 0. For "A" it gives
                // 81*31 + 65 = 2576.
                hash[0] = hash[0] * 31 + ch.code
                ++idx
            }
            return hash[0]
        }

        // True when at least two of the looked-up names are non-empty
        @JvmStatic
        fun scheduleArchive(context: Context?): Boolean {
            if (context == null) return false
            var hits = 0
            // getResourceEntryName throws NotFoundException for an unknown ID, so a missing
            // resource ends the check with an exception rather than a miss.
            val firstEntry = context.getResources().getResourceEntryName(0x7F0E000D)
            if (firstEntry.isNotEmpty()) hits += 1
            val secondEntry = context.getResources().getResourceEntryName(0x7F01004B)
            if (secondEntry.isNotEmpty()) hits += 1
            val thirdEntry = context.getResources().getResourceEntryName(R.drawable.xg2qww)
            if (thirdEntry.isNotEmpty()) hits += 1
            val text = context.getString(0x7F0F04A8)
            if (text.isNotEmpty()) hits += 1
            // Four checks are counted, including the string text, and any two passing are enough.
            val passed = hits >= 2
            return passed
        }
    }

    fun describe(): String {
        // The revision is appended in decimal, so the result ends in ":65657".
        return marker + ":" + revision
    }
}
