/*
 * Pairs an instance whose describe() joins a decoded marker with a fixed revision and a companion
 * of unrelated static helpers. The helpers hash strings and Context-derived values, format a
 * resource name, join lists and build prefix-keyed maps through TimingLogger, XOR-copy bytes and
 * produce arithmetic sequences. None of the helpers depend on each other or on instance state.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class StorageGateway {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 28149L
    private val weights: IntArray = intArrayOf(7, 115, 161)

    class SeedHolder(val weight: Int, val label: String)

    private val seedValue: SeedHolder = SeedHolder(7, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The result always ends in ":28149".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        /**
         * True when value XOR 48174 is divisible by 5. For example, 48174 gives 0, which is true.
         */
        @JvmStatic
        fun validateShortcut(value: Long): Boolean = (value xor 48174L) % 5L == 0L

        /**
         * Polynomial hash seeded with 80. "a" (code 97) gives 80*31+97 = 2577. An empty string
         * gives 80 and null gives 0. Int overflow wraps silently on long input.
         */
        @JvmStatic
        fun mergeArchive(s: String?): Int {
            if (s == null) return 0
            var hash = 80
            s.forEach { char -> hash = hash * 31 + char.code }
            return hash
        }

        /**
         * Same pattern as ShipmentActivity.sortReader but passes 14 to decorateSorted. A negative
         * count gives an empty map, and a null prefix produces keys like "null0".
         */
        @JvmStatic
        fun scanSearch(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(max(0, count)) { index ->
                TimingLogger.decorateSorted(index, 14, result, "$prefix$index")
            }
            return result
        }

        @JvmStatic
        fun bindVoucher(context: Context?): String {
            // A null Context yields an empty string instead of a resource lookup.
            if (context == null) return ""
            val resources = context.getResources()
            return "${resources.getResourcePackageName(2131429163)}:${resources.getResourceTypeName(2131429163)}/${resources.getResourceEntryName(2131429163)}"
        }

        @JvmStatic
        fun connectHistory(list: List<String>?): String {
            // A null list gives an empty string, and so does an empty list because the builder
            // stays untouched.
            if (list == null) return ""
            return buildString {
                list.forEach { item -> TimingLogger.decorate(item, this, '|') }
            }
        }

        // Returns a copy of the input with every byte XORed with 0x14; null yields an empty array.
        @JvmStatic
        fun convertNotification(data: ByteArray?): ByteArray {
            return (data ?: ByteArray(0)).copyOf().also { copy ->
                for (index in copy.indices) {
                    copy[index] = (copy[index].toInt() xor 20).toByte()
                }
            }
        }

        @JvmStatic
        fun collectConsent(context: Context?): Int {
            // With a Context, the hash starts as the string resource's hashCode XOR the tangle
            // result. Without one, it starts at -508219179.
            var hash = if (context != null) context.getString(2131689802).let { it.hashCode() xor TimingLogger.tangle(byteArrayOf(), byteArrayOf(), it, 1425074635) } else -508219179
            // When the Context is null, the let is skipped and the hash passes through unrotated.
            // Otherwise it is rotated left by 5 and XORed with the length of a resource entry
            // name.
            hash = context?.let { hash.rotateLeft(5) xor it.getResources().getResourceEntryName(2131166071).length } ?: hash
            return hash.rotateLeft(3)
        }

        /**
         * Produces four values spaced by 11. For example, base 5 gives [5, 16, 27, 38].
         */
        @JvmStatic
        fun reconcileImport(base: Int): IntArray = IntArray(4) { index -> base + index * 11 }
    }
}
