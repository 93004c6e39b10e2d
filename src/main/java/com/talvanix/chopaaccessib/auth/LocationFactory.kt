/*
 * Holds a few fixed per-instance values and a companion of stateless static helpers that turn
 * numbers, strings, lists and Android resources into flags, maps, joined strings, resource names
 * and integer hashes. Most string and Context helpers return an empty string or zero on null
 * input. Several pass the actual formatting or hashing to TimingLogger.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

class LocationFactory {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 52609L
    private val weights = intArrayOf(59, 134, 49)
    private val combiner: MediaActivity.XorShiftRandom = DefaultCombiner()

    /**
     * Yields the marker, a colon, then the revision, so it always ends in ":52609".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun formatGallery(value: Long): Boolean = (value xor 0x6f1fL) % 10L == 0L

        @JvmStatic
        fun allocateReport(prefix: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero, giving an empty map. A null prefix still
            // concatenates, producing keys like "null0".
            repeat(maxOf(0, count)) { index ->
                TimingLogger.putEntry(index, 13, map, prefix + index)
            }
            return map
        }

        @JvmStatic
        fun processReport(parts: List<String>?): String {
            if (parts == null) {
                // A null list gives an empty string. An empty list also ends up empty because
                // nothing is appended.
                return ""
            }
            return buildString {
                parts.forEach { part ->
                    TimingLogger.appendWithSeparator(part, this, '|')
                }
            }
        }

        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Formats the resource as "package:type/entry"
            return TimingLogger.buildResourceName(
                resources.getResourcePackageName(2131429368),
                ':',
                resources.getResourceTypeName(2131429368),
                '/',
                resources.getResourceEntryName(2131429368)
            )
        }

        @JvmStatic
        fun restoreVoucher(seed: Int): IntArray = IntArray(4) { index -> seed + index * 8 }

        @JvmStatic
        fun rebuildAutomation(value: String?): Int {
            if (value == null) return 0
            // Uses the polynomial hash seeded with 77; for example, "ab" gives 77*31+97=2484, then
            // 2484*31+98=77102. An empty string returns 77.
            var hash = 77
            value.forEach { char -> hash = hash * 31 + char.code }
            return hash
        }

        @JvmStatic
        fun extractMedia(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Uses the same "package:type/entry" build as ResourceDescriber, with a different
            // resource id.
            return TimingLogger.buildResourceName(
                resources.getResourcePackageName(2131428279),
                ':',
                resources.getResourceTypeName(2131428279),
                '/',
                resources.getResourceEntryName(2131428279)
            )
        }

        @JvmStatic
        fun routeUpload(context: Context?): Int {
            // Fixed fallback seed when no context is available
            var accumulator = -508191247
            if (context != null) {
                val label = context.getString(2131690774)
                // The label hash replaces the fallback seed entirely, rather than mixing with it.
                accumulator = TimingLogger.computeHash(byteArrayOf(), byteArrayOf(), label, 1425940527) xor label.hashCode()
            }
            if (context != null) {
                val resourceName = context.resources.getResourceEntryName(2131167213)
                // Runs after the label step, so it rotates the label-derived value before mixing
                // in the entry name's length.
                accumulator = accumulator.rotateLeft(5) xor resourceName.length
            }
            return accumulator.rotateLeft(3)
        }
    }
}
