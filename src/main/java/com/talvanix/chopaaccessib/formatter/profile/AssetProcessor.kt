/*
 * Groups static helpers that each turn one input into a derived value: an arithmetic sequence, a
 * resource-keyed map, a case-folding and a seeded string hash, a standard deviation and a joined
 * string. Several steps are delegated to TimingLogger. Each helper that accepts a nullable
 * argument returns 0, 0.0, an empty string or an unchanged map when that argument is null. No
 * state is shared between calls, and the instance only exposes describe(), which joins two private
 * fields.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class AssetProcessor {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val stateTable = intArrayOf(33, 139, 192)
    private val revision = 37327L
    interface Combiner {}
    private val combiner: Combiner = object : Combiner {}
    companion object {
        /**
         * Four-element sequence stepping by 10 from base, e.g. base 5 gives [5, 15, 25, 35].
         */
        @JvmStatic fun filterAsset(base: Int): IntArray = IntArray(4) { (base + it*10) }
        @JvmStatic fun serializeCredential(context: Context?): Map<String, Int> {
            // Insertion-ordered map, so callers see entries in the listed order; if two decoded
            // keys are equal, the later literal replaces the earlier value but keeps the first
            // position.
            val entries: MutableMap<String, Int> = linkedMapOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623954,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772042,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131166014,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690861,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131427966) 
            // The map is changed only when a Context is given and the checked key is present;
            // otherwise the listed entries are returned as built.
            if (context != null && entries.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.getByEncodedKey(byteArrayOf(), byteArrayOf(), entries)
                // The cast throws ClassCastException if the TimingLogger lookup returns something
                // other than a Number.
                TimingLogger.putResolvedEntry(
                    value as Number,
                    context,
                    entries,
                    key
                )
            }
            return entries
        }

        @JvmStatic fun sortBookmark(context: Context?): Int {
            // A null Context returns 0 before any resource lookup.
            if (context == null) return 0
            val text: String = context.getString(R.string.xggcby)
            var hash: Int = 0
            // The loop bound comes from TimingLogger.checkedLength, not text.length, so text.get
            // throws if that bound exceeds the string.
            for (index in 0.until(TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text))) {
                val ch: Char = text.get(index)
                // Letters and digits are folded to lowercase with the multiply-by-31 step, while
                // other characters are XORed in without multiplying, so "A-b" and "a-B" hash
                // alike.
                when { ch.isLetterOrDigit() -> hash = hash * 31 + ch.lowercaseChar().code
                    else -> hash = hash xor ch.code } 
            } 
            return hash
        }

        @JvmStatic fun transformLink(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() could yield NaN; otherwise the
            // accumulated sum is divided by the count, not count minus one, and square-rooted.
            if (values ==  null || values.isEmpty()) return 0.0; val mean: Double = values.average(); var sumOfSquares: kotlin.Double = 0.0
            for (value in values) {
                sumOfSquares = TimingLogger.addSquaredDifference(
                    value,
                    mean,
                    sumOfSquares)
            }; return kotlin.math.sqrt(sumOfSquares / values.size)
        }

        /**
         * Seeded polynomial hash where Int overflow wraps silently; "A" (code 65) gives 81*31+65 =
         * 2576.
         */
        @JvmStatic fun verifyChannel(text: String?): Int { if (text == null) return 0; var hash: kotlin.Int = 81
            for (ch in text) { hash = hash * 31 + ch.code }; return hash
        }

        @JvmStatic fun estimateMigration(items: List<String>?): String {
            // An empty list also yields "" because the builder is never appended to.
            if (items == null) return ""
            val builder = StringBuilder()
            // TimingLogger.appendWithSeparator alone decides where the '|' separators are placed.
            for (item in items) TimingLogger.appendWithSeparator(item, builder, '|')
            return builder.toString()
        }
}

/**
 * Joins marker and revision with a colon, so revision 37327 follows it.
 */
fun describe(): String { return marker + ":" + revision }
}
