/*
 * Holds a decoded marker and a fixed revision that describe joins into one string, alongside a
 * companion with two stateless helpers. saveActivity looks up three resource entry names and one
 * string, scores each with TimingLogger and counts how many score above zero. syncReceipt breaks a
 * string into non-empty parts, normalizes each under Locale.US and gathers the results into an
 * insertion-ordered set. The companion functions share no state and need no call order.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoProcessor {

    /**
     * Decoded once per instance at construction; describe reads it on each call.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 23950
    private val stateTable: IntArray = intArrayOf(0x5F, 0x80 + 0x16, 0xBA)

    class Seed(val weight: Int, val label: String)

    private val seedValue = Seed(0x5f, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Yields marker followed by ":23950".
     */
    fun describe(): String = marker + ":" + revision

    companion object {

        // True when at least two of the checked resource values score above zero.
        @JvmStatic
        fun saveActivity(context: Context?): Boolean {
            // A null context skips every lookup and reports false.
            if (context == null) return false

            var partial = 0
            context.resources.getResourceEntryName(R.raw.oq).let { entry ->
                if (TimingLogger.score(byteArrayOf(), byteArrayOf(), entry) > 0) {
                    partial++
                }
            }
            context.resources.getResourceEntryName(2130772037).let { entry ->
                if (TimingLogger.score(byteArrayOf(), byteArrayOf(), entry) > 0) {
                    partial++
                }
            }
            context.resources.getResourceEntryName(2131167200).let { entry ->
                if (TimingLogger.score(byteArrayOf(), byteArrayOf(), entry) > 0) {
                    partial++
                }
            }
            context.getString(2131690371+12).let { value ->
                if (TimingLogger.score(byteArrayOf(), byteArrayOf(), value) > 0) {
                    partial++
                }
            }
            // The threshold 999 - 997 evaluates to 2, so with three checks scoring above zero,
            // partial is 3 and the result is true, while one hit gives false.
            return partial >= 999 - 997
        }

        @JvmStatic
        fun syncReceipt(s: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and holds each value once.
            val out = LinkedHashSet<String>()
            // Null input yields an empty, still mutable set.
            if (s == null) return out

            for (part in s.split(*charArrayOf())) {
                // Empty parts are skipped before normalizing.
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val actual = TimingLogger.normalize(
                        byteArrayOf(),
                        byteArrayOf(),
                        locale,
                        part,
                        locale
                    )
                    TimingLogger.addTo(byteArrayOf(), byteArrayOf(), actual, out, actual)
                }
            }
            return out
        }
    }
}
