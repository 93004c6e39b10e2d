/*
 * An Activity that sets its layout on creation, puts a decoded description and tags on the
 * window's root view, and passes new intents to the analytics push helper. Its companion holds
 * static helpers that share no state: a string hash, a standard deviation, a joined string, an
 * integer scrambler, a resource-based hash, an arithmetic array and a map of numbered keys.
 * onCreate calls only filterStorage and drops its result.
 */
package com.talvanix.chopaaccessib.core.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.max
import kotlin.math.sqrt

class ShipmentListActivity : Activity() {

    companion object {
        @JvmStatic
    fun mapFeed(s: String?): Int {
        // The hash starts at 54 and multiplies by 31 for each char, wrapping on overflow. For
        // example, "a" gives 31*54+97 = 1771. A null string gives 0 and an empty one gives 54.
        return s?.fold(54) { acc, char -> 31 * acc + char.code } ?: 0
    }

        @JvmStatic
    fun filterStorage(context: Context?): String {
        return context?.packageName ?: ""
    }

        @JvmStatic
    fun composeCoupon(ds: DoubleArray?): Double {
        return when {
            // A null or empty array returns 0.0 before the division by size could divide by zero.
            ds == null || ds.isEmpty() -> 0.0
            else -> {
                val mean = ds.average()
                        sqrt(ds.fold(0.0) { acc, d -> TimingLogger.addSquaredDeviation(d, mean, acc) } / ds.size)
            }
        }
    }

        @JvmStatic
    fun indexApp(list: List<String?>?): String {
        if (list == null) return ""
        val builder = StringBuilder()
        for (item in list) {
            // A null element throws instead of being skipped, so no partial string is returned.
            if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            TimingLogger.appendWithSeparator(item, builder, '|')
        }
        return builder.toString()
    }

        @JvmStatic
    fun enqueuePlaylist(seed: Int, count: Int): Int {
        var value = seed
        // A negative count is clamped to zero, which returns the seed unchanged.
        for (step in 0 until max(0, count)) {
            // The low two bits pick the step. For example, seed 4 with count 1 takes branch 0: (4
            // shl 1) xor 79 = 71.
            value = when (value and 3) {
                0 -> (value shl 1) xor 79
                1 -> (value ushr 1) + step
                2 -> value.rotateLeft(3)
                else -> value xor (step * 79)
            }
        }
        return value
    }

        @JvmStatic
        fun routeProfile(context: Context?): Int {
            var hash = -508222066
            // With a null context both blocks are skipped, so the result is the starting constant
            // rotated left by 3.
            context?.let {
                val text = it.getString(2131690176)
                val mixed = TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), text, 1424985138)
                hash = text.hashCode() xor mixed
            }
            context?.let {
                val resName = it.resources.getResourceEntryName(2131167379)
                hash = hash.rotateLeft(5) xor resName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun publishInvoice(i: Int): IntArray {
            // Gives four values spaced by 5; for example, i=2 gives [2, 7, 12, 17].
            return IntArray(4) { idx -> i + idx * 5 }
        }

        @JvmStatic
        fun writeReward(s: String?, i: Int): Map<String, Int> {
            return mutableMapOf<String, Int>().apply {
                // A negative i gives an empty map. Each key is s followed by the index, and a null
                // s appears as "null".
                for (index in 0 until max(0, i)) {
                    TimingLogger.putScaled(index, 18, this, "$s$index")
                }
            }
        }
    }

    private val seedValues = intArrayOf(73, 113, 44)

    private val combiner: Combiner = DefaultCombiner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428700)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        window.decorView.tag = 2130772042
        filterStorage(this)
    }

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent);
		// Forwards the new intent to the analytics SDK's push tracking after the superclass has
		// handled it.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	interface Combiner

    class DefaultCombiner : Combiner

}
