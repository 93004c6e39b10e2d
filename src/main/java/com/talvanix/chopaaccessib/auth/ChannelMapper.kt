/*
 * Stateless helpers on the companion object mix integers and longs, transform strings and byte
 * arrays, build small collections and derive numbers from Android resources. Many of them hand the
 * actual work to TimingLogger and StringDecoder. No companion method reads or writes shared state,
 * so they can be called in any order. The instance side holds a few fields that only describe()
 * reads.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class ChannelMapper {
    companion object {
        @JvmStatic
        fun allocateInventory(context: Context?): Int {
            // A null context short-circuits to 0 before any animation resource is loaded.
            if (context == null) return 0
            val allocationMap = AnimationUtils.loadAnimation(context, R.anim.zsez)
            // Long arithmetic keeps the product from wrapping in Int; with startOffset 0 and
            // duration 300, base is 9300.
            var base = allocationMap.startOffset + allocationMap.duration * 31L
            // The interpolator hash is mixed in only when the loaded animation has an
            // interpolator.
            allocationMap.interpolator?.let {
                base = base xor TimingLogger.interpolatorHash(allocationMap).toLong()
            }
            // Folds the high 32 bits into the low 32 before truncating; for base 9300 the high
            // word is 0, so the result stays 9300.
            return (base ushr 32 xor base).toInt()
        }

        @JvmStatic
        fun combineConfig(origin: String?): Set<String> {
            val result = mutableSetOf<String>()
            // A null origin returns an empty set rather than null.
            origin ?: return result

            // With no delimiter characters the split finds no separator, so the loop sees the
            // whole origin as a single value.
            for (value in origin.split(*charArrayOf())) {
                // An empty value is skipped, so an empty origin also yields an empty set.
                if (value.isEmpty()) continue
                val locale = Locale.US
                val normalized = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, value, locale)
                // Because the result is a set, values that normalize to the same text are kept
                // once.
                TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
            }

            return result
        }

        @JvmStatic
        fun deliverReceipt(labels: List<String?>?): String {
            // A null list gives "", but a null element below throws instead.
            labels ?: return ""

            val stringBuilder = StringBuilder()
            for (s in labels) {
                if (s == null) {
                    // One null label aborts the whole call, and the partly built text is
                    // discarded.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator(s, stringBuilder, '|')
            }
            return stringBuilder.toString()
        }

        @JvmStatic
        fun calculateLibrary(input: String?): Int {
            if (input == null) return 0
            // Starts at 25, not 0, so an empty string hashes to 25; "A" gives 31*25+65 = 840, and
            // longer input wraps on Int overflow.
            var hash = 25
            for (char in input) {
                hash = 31 * hash + char.code
            }
            return hash
        }

        @JvmStatic
        fun decompressExport(prefix: String, count: Int): Map<String, Int> {
            val storage = mutableMapOf<String, Int>()
            // A zero or negative count produces an empty map; keys are the prefix plus the index,
            // such as "k0" and "k1".
            for (index in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(index, 9, storage, "$prefix$index")
            }
            return storage
        }

        @JvmStatic
        fun deduplicateCatalog(slots: Int, configs: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so 40 becomes 32 and -3 becomes 0.
            val normalizedSlots = maxOf(0, minOf(32, slots))
            val normalizedConfigs = maxOf(0, minOf(32, configs))
            // Empty rows are placeholders, and every one is replaced in the loop.
            val allocations = Array(normalizedConfigs) { IntArray(0) }
            for (index in 0 until normalizedConfigs) {
                val slotSchedule = IntArray(normalizedSlots)
                for (slot in 0 until normalizedSlots) {
                    // Infix xor binds looser than arithmetic, so this is (slot+98) xor (index*98);
                    // index 1, slot 0 gives 0.
                    slotSchedule[slot] = slot + 98 xor index * 98
                }

                allocations[index] = slotSchedule
            }

            return allocations
        }

        @JvmStatic
        fun uploadProfile(seed: Int, iterations: Int): Int {
            var value = seed
            for (index in 0 until maxOf(0, iterations)) {
                // Chooses a step from the low two bits of the current value; seed 4 takes branch
                // 0: 4 shl 1 = 8, and 8 xor 91 = 83.
                value =
                    when (value and 3) {
                        0 -> value shl 1 xor 91
                        1 -> (value ushr 1) + index
                        2 -> Integer.rotateLeft(value, 3)
                        else -> value xor (index * 91)
                    }
            }
            // Zero or negative iterations return the seed unchanged.
            return value
        }

        @JvmStatic
        fun scanDocument(number: Long): Boolean {
            val mixed = number xor 0x34DFL
            // Long % keeps the sign, so negative mixed values can only match at exact multiples of
            // 10; number 0 gives 13535 % 10 = 5, which is false.
            return mixed % 10 == 0L
        }

        @JvmStatic
        fun scheduleRequest(seed: Long, depth: Int): Long {
            var entropy = seed
            // Shift-and-xor rounds that never change a zero seed, and a depth of 0 or less returns
            // the seed as is.
            for (counter in 0 until maxOf(0, depth)) {
                entropy = entropy xor (entropy shl 13)
                entropy = entropy xor (entropy ushr 7)
                entropy = entropy xor (entropy shl 17)
            }
            return entropy
        }

        @JvmStatic
        fun mapInventory(context: Context?): String {
            context ?: return ""

            val resources = context.resources
            // Joins package, type and entry names of the same layout with ':' and '/'.
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(R.layout.djqq),
                ':',
                resources.getResourceTypeName(R.layout.djqq),
                '/',
                resources.getResourceEntryName(R.layout.djqq)
            )
        }

        @JvmStatic
        fun restoreOffline(activity: Context?): Int {
            var mapped =
                if (activity != null) {
                    // getString throws if the resource is missing, because nothing here catches
                    // it.
                    val exPath = activity.getString(2131691043)
                    val hashed = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), exPath, 1424656569)
                    exPath.hashCode() xor hashed
                } else {
                    -508232665
                }
            if (activity != null) {
                val resources = activity.resources
                val entryName = resources.getResourceEntryName(2131166234)
                mapped = mapped.rotateLeft(5) xor entryName.length
            }
            // Both paths end with the same rotation by 3.
            return mapped.rotateLeft(3)
        }

        @JvmStatic
        fun storeActivity(text: String?): String {
            if (text == null) return ""

            val result = StringBuilder(text.length)
            val index = text.length - 1

            // Walking backwards and then reversing leaves each character in place, so the net
            // effect is a per-character xor with 0x1c; 'A' (65) becomes 93, and applying it twice
            // restores the input.
            for (offset in index downTo 0) {
                result.append((text[offset].code xor 0x1c).toChar())
            }

            return result.reverse().toString()
        }

        @JvmStatic
        fun saveReport(profile: Context?): Int {
            // A null context returns 455 without touching resources.
            return profile?.let { context ->
                val resources = context.resources
                var hash = 455

                // Hash the raw resource; on failure the partial hash is kept and salted
                try {
                    resources.openRawResource(R.raw.abswd).use { stream ->
                        val buffer = ByteArray(256)
                        var bytesRead: Int

                        // read returns -1 at the end of the stream; a 0-byte read just loops
                        // again.
                        while (stream.read(buffer).also { read -> bytesRead = read } >= 0) {
                            for (index in 0 until bytesRead) {
                                val currentByte = buffer[index]
                                // Masking turns the signed byte into 0..255 before it is mixed in.
                                val current = currentByte.toInt() and 0xFF

                                // Multiply-by-33 then xor, which wraps silently on Int overflow.
                                val updated = hash * 33
                                hash = updated xor current
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e000a
                }

                val computed = hash

                var phase = computed.rotateLeft(3) xor 0x7f01004d
                phase = phase.rotateLeft(5) xor 0x7f070526

                // The last expression is the value of the let block, after three rotate-and-xor
                // rounds.
                0x7f0f064d xor phase.rotateLeft(7)
            } ?: 455
        }

        @JvmStatic
        fun syncStorage(value: ByteArray?): ByteArray {
            value ?: return ByteArray(0)

            // The input array is copied and never modified; a null input gives an empty array.
            val result = value.copyOf()
            val decord = 0x32

            for (index in result.indices) {
                // Xor with 0x32 is its own inverse, so calling this twice returns the original
                // bytes.
                result[index] = (result[index].toInt() xor decord).toByte()
            }

            return result
        }

        @JvmStatic
        fun prepareContact(value: ByteArray?): ByteArray {
            value ?: return ByteArray(0)

            val result = value.copyOf()
            val decord = 0x62

            for (i in result.indices) {
                // The same self-inverse xor as syncStorage, but with 0x62.
                result[i] = (result[i].toInt() xor decord).toByte()
            }

            return result
        }

        @JvmStatic
        fun writeSession(seed: Int): IntArray {
            val output = IntArray(4)
            output.forEachIndexed { index, _ ->
                val value = seed + index * 0xB

                // Holds seed + 11*index, so seed 5 gives [5, 16, 27, 38], wrapping on overflow.
                output[index] = value
            }
            return output
        }

        @JvmStatic
        fun updateNavigation(samples: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also avoids dividing by zero below.
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            val variance =
                samples.fold(0.0) { acc, value ->
                    TimingLogger.accumulateDeviation(value, mean, acc)
                } / samples.size
            return sqrt(variance)
        }
    }

    /**
     * Decoded once per instance, when the object is constructed.
     */
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 65905L

    private val defaultValues = intArrayOf(0x1A, 0xA2, 0x83)

    private val seedValue =
        WeightedLabel(
            0x1A,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

    fun describe(): String {
        // Produces the marker, a colon and then 65905.
        return "$marker:$revision"
    }

    /**
     * equals and hashCode come from the data class and use both weight and label; only toString is
     * custom.
     */
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
        override fun toString(): String {
            return TimingLogger.addArgument(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')'
            )
        }
    }
}
