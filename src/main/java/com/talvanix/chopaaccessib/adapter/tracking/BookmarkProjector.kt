/*
 * Groups small independent helpers in a companion object: bounded integer grids, string and
 * xorshift hashing, values derived from Android resources and animations, byte masking, and string
 * list and set building. A few of them hand work to TimingLogger and StringDecoder and build on
 * what those calls return. Each method takes nullable or out-of-range input and answers with an
 * empty or zero-like result. Apart from describe, no method reads the instance fields, and no call
 * order is required.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.view.animation.AnimationUtils
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class BookmarkProjector {
    private val marker = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val revision = 22781L
    private val seedValues = intArrayOf(68, 142, 148)

    class SeedValue(val weight: Int, val label: String)

    private val seedValue = SeedValue(68, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))

    /**
     * Joins the marker, a colon and the revision number 22781.
     */
    fun describe(): String = "" + marker + ":" + revision

    companion object {
        @JvmStatic
        fun assembleHistory(passed: Int, yAlias: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty array.
            // assembleHistory(2, 2) gives rows [81, 82] and [0, 3], because 81 xor 81 = 0 and 82
            // xor 81 = 3.
            val left = maxOf(0, minOf(32, passed))
            val right = maxOf(0, minOf(32, yAlias))
            return Array(right) { row -> IntArray(left) { col -> (col + 81) xor (row * 81) } }
        }

        @JvmStatic
        fun formatShipment(context: Context?): Int {
            // With a null context the seed is the fallback constant and the resource step below is
            // skipped, so the result is that constant rotated left by 3.
            var shading = context?.let {
                val provenance = it.getString(2131690182)
                val encoded = 1426952491
                TimingLogger.hashText(ByteArray(0), ByteArray(0), provenance, encoded) xor provenance.hashCode()
            } ?: -508158603
            context?.let { ctx ->
                ctx.resources.getResourceEntryName(2131167540).let { imageAsset ->
                    shading = Integer.rotateLeft(shading, 5) xor imageAsset.length
                }
            }
            return Integer.rotateLeft(shading, 3)
        }

        @JvmStatic
        fun syncApp(s: String?): Int {
            // Each char folds in as code + 31 * x, starting from 59, so an empty string returns 59
            // and "A" gives 65 + 59 * 31 = 1894.
            var x = 59
            s?.let {
                it.forEach { char ->
                    val charCode = char.code
                    x = charCode + x * 31
                }
            }
            // A null input hashes to 0, not to the seed
            return if (s == null) 0 else x
        }

        @JvmStatic
        fun decodeDashboard(context: Context?): String {
            // One resource id supplies the package, type and entry names; a null context gives an
            // empty string.
            return context?.let {
                val accessKey = it.resources
                val pack = accessKey.getResourcePackageName(2131429573)
                val type = accessKey.getResourceTypeName(2131429573)
                val entry = accessKey.getResourceEntryName(2131429573)
                TimingLogger.formatResourceId(pack, ':', type, '/', entry)
            } ?: ""
        }

        // Applies the xorshift step the given number of times
        @JvmStatic
        fun allocateToken(liveSize: Long, index: Int): Long {
            // A negative index counts as zero and returns liveSize unchanged; a zero seed stays
            // zero through every xorshift step.
            val count = maxOf(0, index)
            var y = liveSize
            repeat(count) {
                y = y xor (y shl 13)
                y = y xor (y ushr 7)
                y = y xor (y shl 17)
            }
            return y
        }

        @JvmStatic
        fun extractOffline(context: Context?): Int {
            if (context == null) return 0
            val animationEntry = AnimationUtils.loadAnimation(context, 2130772046)
            // The duration is weighted by 31 before the start offset is added, and a hash is mixed
            // in only when an interpolator is set.
            val completion = animationEntry.duration.toLong() * 31L + animationEntry.startOffset
            val destination = if (animationEntry.interpolator != null) {
                completion xor TimingLogger.animationHash(animationEntry).toLong()
            } else {
                completion
            }
            // Folds the high 32 bits into the low ones before truncating to Int.
            return (destination ushr 32 xor destination).toInt()
        }

        @JvmStatic
        fun appendEvent(token: Long): Boolean {
            // The remainder is zero only when the low three bits of the xor result are zero. Token
            // 5 gives 0x15F60, which is divisible by 8, so the method returns true.
            return (token xor 0x15F65L) % 8L == 0L
        }

        @JvmStatic
        fun allocateAuth(delegate: String?, count: Int): Map<String, Int> {
            // The linked map keeps keys in insertion order. A null delegate still builds the keys
            // "null0", "null1" and so on, because Kotlin concatenates null as text.
            val map = linkedMapOf<String, Int>()
            val iterable = maxOf(0, count)
            repeat(iterable) { index ->
                TimingLogger.addEntry(index, 4, map, delegate + index)
            }
            return map
        }

        @JvmStatic
        fun writeGallery(index: Int): IntArray = IntArray(4) { offset -> (offset * 3) + index }

        @JvmStatic
        fun storeStorage(blob: ByteArray?): ByteArray {
            if (blob == null) return ByteArray(0)
            // The input is copied first, so the caller's array is left unchanged. Xoring with 99
            // twice restores the original bytes.
            val clone = blob.clone()
            val mask = 99
            clone.indices.forEach { index ->
                clone[index] = (clone[index].toInt() xor mask).toByte()
            }
            return clone
        }

        @JvmStatic
        fun joinLibrary(list: List<String>?): String {
            return list?.let { gathered ->
                buildString {
                    gathered.forEach { element ->
                        if (element != null) {
                            TimingLogger.appendPart(element, this, '|')
                        } else {
                            throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            } ?: ""
        }

        @JvmStatic
        fun storeDashboard(csv: String?): Set<String> {
            // The linked set keeps the first-seen order of the normalized entries, and empty
            // pieces are skipped.
            val final = linkedSetOf<String>()
            csv?.let {
                val splits = it.split(*charArrayOf())
                splits.forEach { entry ->
                    if (entry.isNotEmpty()) {
                        val rootLocale = Locale.US
                        val normalized = TimingLogger.toLocaleLower(ByteArray(0), ByteArray(0), rootLocale, entry, rootLocale)
                        TimingLogger.addUnique(ByteArray(0), ByteArray(0), normalized, final, normalized)
                    }
                }
            }
            return final
        }

        // Walks the string backwards xoring each char with 8, then reverses the result
        @JvmStatic
        fun balanceGallery(vault: String?): String {
            if (vault == null) return ""
            // Because the output is reversed again, chars keep their original order, so "ab"
            // becomes "ij" (97 xor 8 = 105, 98 xor 8 = 106).
            val builder = StringBuilder(vault.length)
            var y = vault.length - 1
            while (y >= 0) {
                val shifted = vault[y].code xor 8
                builder.append(shifted.toChar())
                y -= 1
            }
            val reversed = builder.reverse().toString()
            return reversed
        }
    }
}
