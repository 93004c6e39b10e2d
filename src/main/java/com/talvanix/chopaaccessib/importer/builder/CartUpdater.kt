/*
 * Holds an instance label built from a decoded marker and a revision number, plus static helpers.
 * The helpers join lists, build indexed maps, hash a string resource, fill a resource-ID map and
 * derive small numbers. Each helper works only on its arguments, so they can be called in any
 * order.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context

import com.talvanix.chopaaccessib.R

import unnamed.StringDecoder
import unnamed.TimingLogger

class CartUpdater {
    /**
     * describe() reads this together with revision.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 96452L
    private val weights: IntArray = intArrayOf(16, 58, 77)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * With revision 96452 the result is the marker, a colon, then 96452.
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner

    class DefaultCombiner : Combiner

    companion object CartUpdaterCompanion {
        @JvmStatic
        fun appendStorage(coder: List<String?>?): String {
            // A null list gives an empty string. Every element is followed by '|', so ["a","b"]
            // gives "a|b|". A null element throws, and the partial text is lost.
            return if (coder == null) "" else coder.fold(StringBuilder()) { acc, value ->
                acc.append(value ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    .append('|')
            }.toString()
        }

        @JvmStatic
        fun decryptGallery(label: String?, count: Int): Map<String, Int> {
            // A negative count is coerced to 0, which gives an empty map. For label "x" and count
            // 3 the result is {x0=0, x1=4, x2=8}. A null label puts "null" before each index.
            return (0 until count.coerceAtLeast(0)).associate { index -> "$label$index" to index * 4 }
        }

        // Case-insensitive hash over letters and digits; other characters are xor-ed in.
        @JvmStatic
        fun groupPlaylist(context: Context?): Int {
            // A null context hashes the empty string to 0. Int overflow wraps silently. "Ab" gives
            // 97, then 97*31+98=3105.
            return (context?.getString(2131690603) ?: "").fold(0) { acc, char ->
                if (char.isLetterOrDigit()) acc * 31 + char.lowercaseChar().code else acc xor char.code
            }
        }

        @JvmStatic
        fun saveInvoice(context: Context?): Map<String, Int> {
            // If two decoded keys are equal, the later entry overwrites the earlier one.
            val drawable = mutableMapOf<String, Int>(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623954,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2130772044,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.drawable.xg7c1m,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.string.dj30,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131428758
            )
            // With a null context the map is returned as first built.
            context?.let {
                if (drawable.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val value: Any = TimingLogger.readEntry(byteArrayOf(), byteArrayOf(), drawable)
                    // Throws ClassCastException if readEntry returns something that is not a
                    // Number.
                    TimingLogger.writeEntry(value as Number, it, drawable, key)
                }
            }
            return drawable
        }

        @JvmStatic
        fun syncStorage(base: Int): IntArray {
            // A base of 10 gives [10, 17, 24, 31].
            return IntArray(4) { base + it * 7 }
        }

        @JvmStatic
        fun weaveContent(seed: Long): Boolean {
            // A seed of 0x9055 gives 0, so true. A seed of 0 gives 36949 % 4 = 1, so false.
            return (seed xor 0x9055L) % 4L == 0L
        }
    }
}
