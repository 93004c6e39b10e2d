/*
 * Holds a small cache object whose describe() joins a marker string and a fixed revision number.
 * Its companion has helpers that each work alone: a string splitter that collects transformed
 * parts into an ordered set, a Long mixing loop, and a Bundle builder. The helpers keep no state
 * between calls.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import android.os.Bundle

import java.util.Locale

import unnamed.StringDecoder

class TrackingCache {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 90648L
    private val weights = intArrayOf(88, 148, 75)

    class TrackingCursor(state: Long)

    private val cursor = TrackingCursor(62644L)

    /**
     * The Char and Long are appended as text, so the result is the marker followed by ":90648".
     */
    fun describe(): String = "" + marker + ':' + revision

    companion object {
        @JvmStatic
        fun appendDelivery(s: String?): Set<String> {
            // LinkedHashSet keeps the parts in first-seen order and drops repeats; a null input
            // returns it empty.
            val result = LinkedHashSet<String>()
            if (s == null) return result
            val delimiter = charArrayOf()
            for (part in (s as CharSequence).split(*delimiter, ignoreCase = false, limit = 0)) {
                // Empty parts are skipped, so an empty string yields an empty set.
                if (part.isNotEmpty()) {
                    val formatLocale = Locale.US
                    val capitalized = unnamed.TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), formatLocale, part, formatLocale)
                    unnamed.TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), capitalized, result, capitalized)
                }
            }
            return result
        }

        @JvmStatic
        fun measureCertificate(l: Long, i: Int): Long {
            var value = l
            // xorshift rounds
            repeat(i.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun updateSubscription(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            bundle.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166163)
            bundle.putInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691099)
            // This entry is computed after the four puts above, so hashBundle is given the bundle
            // with those entries already in it; putting it earlier would change its input. A null
            // context stores -734877755 instead.
            bundle.putInt(
                unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (context != null)
                    unnamed.TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), bundle, context.getString(2131691099)) xor 0xD432A7C5.toInt()
                else
                    -734877755
            )
            return bundle
        }
    }
}
