/*
 * Offers two static helpers: one returns a fixed set of resource ids in sorted order, and one
 * turns an input string into an ordered set of normalized parts. Instances also describe
 * themselves as a decoded marker joined to a fixed revision number.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class SubscriptionDeduplicator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 91718L
    private val stateTable = intArrayOf(0x1b, 0xaf, 0x4e)

    companion object {
        @JvmStatic
        fun estimateUser(context: Context): IntArray {
            val ids = intArrayOf(
                R.raw.oq,
                2130772038,
                R.drawable.yz6u,
                2131690732,
                2131428726
            )
            // The sort is ascending and in place, so callers see the ids ordered by value rather
            // than in the order they are listed.
            ids.sort()
            return ids
        }

        // Collects the non-empty parts of the input, normalized with Locale.US, in insertion order.
        @JvmStatic
        fun updateReport(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            // A null input gives an empty set rather than null, so callers can iterate the result
            // directly.
            if (s == null) return result

            for (part in s.split(*charArrayOf())) {
                if (part.isEmpty()) continue

                val key = TimingLogger.normalize(byteArrayOf(), byteArrayOf(), Locale.US, part, Locale.US)
                TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), key, result, key)
            }

            return result
        }
    }

    fun describe(): String {
        // The revision is fixed, so every result ends in ":91718".
        return "${marker}:${revision}"
    }
}
