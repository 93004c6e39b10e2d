/*
 * Defines an activity that, on creation, loads its layout, sets a content description and a tag on
 * the window's root view, and then builds a resource string through SecurityEvaluator and discards
 * it. Its companion holds standalone static helpers: string joining and per-character xor, a
 * population standard deviation, map and grid builders, and integer mixers that fold text, raw
 * resource bytes or a seed into one Int. None of these helpers touch the activity's fields.
 * Redelivered intents are passed on to the push-tracking helper.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import kotlin.math.sqrt

class ShareActivity : Activity() {
    class ShareActivityCursor(val weight: Int, val label: String)

    private val seedValue: ShareActivityCursor = ShareActivityCursor(84, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val weights: IntArray = intArrayOf(84, 65, 131)

    companion object {
        @JvmStatic
        fun collectAsset(values: List<String>?): String {
            // A null list gives an empty string; each element is handed to TimingLogger together
            // with the builder being filled and '|' as the separator.
            return values?.let { buildString { it.forEach { value -> TimingLogger.appendWithSeparator(value, this, '|') } } } ?: ""
        }

        @JvmStatic
        fun extractPayment(context: Context?): String {
            return SecurityEvaluator.reconcileBilling(context)
        }

        @JvmStatic
        fun transformPlayer(context: Context?): Int {
            // Without a context the start value is a fixed constant; otherwise the string's
            // hashCode is xored with a keyed hash from TimingLogger.
            var current = if (context != null) {
                val text = context.getString(2131690251)
                val keyed = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), text, 1424067600)
                text.hashCode() xor keyed
            } else {
                -508251664
            }
            if (context != null) {
                // Mixes in the length of the drawable's entry name, so renaming that resource
                // changes the result.
                current = current.rotateLeft(5) xor context.resources.getResourceEntryName(R.drawable.xgtuec).length
            }
            return current.rotateLeft(3)
        }

        @JvmStatic
        fun mergeMetadata(value: String?): String {
            return value?.map { it.code xor 0xf }?.let { StringBuilder(it.size).run { for (index in it.size - 1 downTo 0) append(it[index].toChar()); reverse() }.toString() } ?: ""
        }

        @JvmStatic
        fun sortCache(values: DoubleArray?): Double {
            // Null or empty input gives 0.0; the summed deviations are divided by the count, not
            // the count minus one. For example, [1.0, 3.0] has mean 2.0, and if each step adds the
            // squared difference, the result is sqrt(2 / 2) = 1.0.
            return values?.takeIf { it.isNotEmpty() }?.let { array -> array.average().let { average -> array.fold(0.0) { score, value -> TimingLogger.accumulateDeviation(value, average, score) }.let { variance -> sqrt(variance / array.size) } } } ?: 0.0
        }

        @JvmStatic
        fun decompressCatalog(prefix: String?, capacity: Int): Map<String, Int> {
            // A negative capacity gives an empty map; keys are the prefix followed by the index,
            // and a null prefix is written as the text "null".
            return mutableMapOf<String, Int>().apply { repeat(capacity.coerceAtLeast(0)) { index -> TimingLogger.putIndexedEntry(index, 15, this, "$prefix$index") } }
        }

        @JvmStatic
        fun readSecurity(context: Context?): Int {
            var hash = 403
            // A null context skips all mixing and returns 403 unchanged.
            if (context != null) {
                val resources = context.resources
                try {
                    // use closes the stream even when reading throws; any exception, including a
                    // missing resource, falls through to the catch below.
                    resources.openRawResource(2131623951).use { stream ->
                        val input = ByteArray(256)
                        while (true) {
                            val read = stream.read(input)
                            if (read < 0) break
                            for (offset in 0 until read) {
                                // Only the first read bytes of each chunk are hashed, because the
                                // buffer still holds bytes from earlier reads. Here xor binds
                                // looser than *, so the step is (hash * 33) xor byte, and overflow
                                // wraps.
                                hash = hash * 33 xor input[offset].toInt().and(0xff)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // mix in the resource id when the raw resource can't be read
                    hash = hash xor 0x7f0e000f
                }
                // Runs whether or not reading failed, so a failed read still yields a scrambled
                // value.
                hash = 0x7f0f00ec xor ((hash.rotateLeft(3) xor 0x7f01004b).rotateLeft(5) xor 0x7f0703ad).rotateLeft(7)
            }
            return hash
        }

        @JvmStatic
        fun evaluateTheme(capacity: Int, burst: Int): Array<IntArray> {
            // Builds the same clamped grid as SecurityEvaluator.appendFile but with 17; for
            // example outer 1 and inner 0 give 17 xor 17 = 0.
            return Array(burst.coerceIn(0, 32)) { outer ->
                IntArray(capacity.coerceIn(0, 32)) { inner ->
                    (outer * 17) xor (inner + 17)
                }
            }
        }

        @JvmStatic
        fun parseTask(seed: Int): IntArray {
            // Returns four values spaced by 8; for example seed 5 gives [5, 13, 21, 29], and
            // overflow wraps.
            return IntArray(4) { index -> seed + (index * 8) }
        }

        @JvmStatic
        fun createVideo(seed: Int, limit: Int): Int {
            // Runs limit rounds, and a negative limit means none. Branch 2 is a left rotation by
            // three bits. For example, seed 1 with limit 1 takes branch 1 and gives (1 ushr 1) + 0
            // = 0.
            var state = seed
            repeat(limit.coerceAtLeast(0)) { index ->
                // the branch is picked by the low two bits of the current state
                state = when ((state and 3)) {
                    0 -> (state shl 1) xor 0xb0
                    1 -> (state ushr 1) + index
                    2 -> (state shl 3) or (state ushr 29)
                    else -> state xor (index * 176)
                }
            }
            return state
        }

        @JvmStatic
        fun saveDatabase(value: String?): Int {
            // Null gives 0; otherwise this is a 31-multiplier string hash starting at 25, so "a"
            // gives 25 * 31 + 97 = 872.
            var state = 0
            if (value != null) {
                state = 25
                value.forEach { current -> state = state * 31 + current.code }
            }
            return state
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131429264)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623948
        // Overwrites the tag set on the line above, so only this value stays on the view.
        window.decorView.tag = 2130772045
        // The returned string is discarded; the call is made only for its side effects on the
        // shared buffer helpers.
        extractPayment(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

}
