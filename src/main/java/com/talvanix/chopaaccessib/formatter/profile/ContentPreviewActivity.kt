/*
 * Activity that shows the article_detail layout and, in onCreate, sets the decor view's content
 * description and tag before calling evaluateLibrary; onNewIntent forwards each later intent to
 * the push auto-track helper. The companion object holds static helpers that cannot reach activity
 * state: string joining, resource naming, integer mixing, grid building, per-character XOR, string
 * hashing and a standard deviation. Several of them hand per-item work to TimingLogger.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentPreviewActivity : Activity() {
    private val seedValues = intArrayOf(22, 111, 166)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.article_detail)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        // The second assignment replaces the first, so only this value remains as the view's tag.
        window.decorView.tag = 2130772041
        evaluateLibrary(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass call for every intent delivered to an already running
        // instance.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * A null list returns an empty string, and so does an empty list; separator placement
         * depends entirely on TimingLogger.appendSegment, which gets the shared builder and '|'
         * for each item.
         */
        @JvmStatic fun routeFeed(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val sb = StringBuilder()
            for (item in list) {
                // One null element aborts the whole join with NullPointerException, so no partial
                // string is returned.
                if (item == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendSegment(item, sb, '|')
            }
            return sb.toString()
        }

        // Builds "package:type/entry" for the preview layout resource
        @JvmStatic fun evaluateLibrary(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Each lookup throws Resources.NotFoundException if this id does not exist.
            val packageName = resources.getResourcePackageName(2131428566)
            val typeName = resources.getResourceTypeName(2131428566)
            val entryName = resources.getResourceEntryName(2131428566)
            return TimingLogger.joinResource(packageName, ':', typeName, '/', entryName)
        }

        /**
         * Each round picks one of four transforms from the low two bits of the current state, and
         * two branches also use the step index; rounds of zero or less return the seed unchanged.
         * Example: seed 4, one round: 4 and 3 = 0, so (4 shl 1) xor 0x27 = 8 xor 39 = 47.
         */
        @JvmStatic fun evaluateNetwork(seed: Int, rounds: Int): Int {
            var state = seed
            repeat(Math.max(0, rounds)) { step ->
                when (state and 3) {
                    0 -> state = (state shl 1) xor 0x27
                    1 -> state = (state ushr 1) + step
                    2 -> state = Integer.rotateLeft(state, 3)
                    else -> state = state xor (step * 39)
                }
            }
            return state
        }

        /**
         * Both sizes are clamped to 0..32, so negative input gives an empty grid. Each cell is
         * (y*72) xor (x+72); row 1, column 2 gives 72 xor 74 = 2.
         */
        @JvmStatic fun writeCart(w: Int, h: Int): Array<IntArray> {
            val cols = Math.max(0, Math.min(32, w))
            val rows = Math.max(0, Math.min(32, h))
            return Array(rows) { y ->
                IntArray(cols) { x -> (y * 72) xor (x + 72) }
            }
        }

        // XORs every character with 0x1C, walking backwards, then restores the order
        @JvmStatic fun refreshInvoice(input: String?): String {
            if (input == null) {
                return ""
            }
            val buffer = StringBuilder(input.length)
            for (index in (input.length - 1) downTo 0) {
                buffer.append((input[index].code xor 0x1C).toChar())
            }
            // Because the characters are built backwards and reversed, each output character sits
            // at its input position; XOR with 0x1C is its own inverse, so a second call restores
            // the input. Example: 'A' (65) becomes ']' (93).
            return buffer.reverse().toString()
        }

        /**
         * Polynomial hash seeded with 92, with Int overflow wrapping silently; null gives 0, an
         * empty string gives 92, and "a" gives 92*31+97 = 2949.
         */
        @JvmStatic fun bindDocument(source: String?): Int {
            if (source == null) {
                return 0
            }
            var hash = 92
            for (char in source) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        /**
         * Mixes the string resource's hashCode with TimingLogger.combineHash, folds in the length
         * of a resource entry name after a 5-bit rotation, and ends with a 3-bit rotation. With a
         * null context both context steps are skipped and only the constant is rotated.
         */
        @JvmStatic fun partitionFile(context: Context?): Int {
            var value: Int
            if (context != null) {
                val raw = context.getString(R.string.xgr246)
                val seed = TimingLogger.combineHash(byteArrayOf(), byteArrayOf(), raw, 1422426987)
                value = raw.hashCode() xor seed
            } else {
                value = -508304587
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167806)
                value = Integer.rotateLeft(value, 5) xor entryName.length
            }
            return Integer.rotateLeft(value, 3)
        }

        // Standard deviation of the values; 0.0 for null or empty input
        @JvmStatic fun saveWorkspace(values: DoubleArray?): Double {
            if (values == null || values.size == 0) {
                return 0.0
            }
            var avg = values.average()
            var sum = 0.0
            for (v in values) {
                sum = TimingLogger.accumulateSquare(v, avg, sum)
            }
            // The sum is divided by the element count, not the count minus one.
            return Math.sqrt(sum / values.size.toDouble())
        }
    }
}
