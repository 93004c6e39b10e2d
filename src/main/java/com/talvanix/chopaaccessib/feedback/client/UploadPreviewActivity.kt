/*
 * Shows a layout-backed screen: on creation it inflates the layout, sets the root view's content
 * description and tag, and calls decryptEditor, and new intents are passed to the push analytics
 * helper. The companion holds static helpers that share no state. Each builds its result only from
 * its arguments and, where a Context is given, from app resources. They hash strings and raw
 * resource bytes, build small integer grids and arrays, fill ordered maps through TimingLogger,
 * run a bit-mixing state machine and compute a population standard deviation.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class UploadPreviewActivity : Activity() {
    private val stateTable = intArrayOf(55, 33, 177)
    /**
     * The index expression is always 0 (3 % 3), so the weight is stateTable[0], which is 55.
     */
    private val seedValue = WeightedLabel(stateTable[stateTable.size % stateTable.size], StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_preview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        // Each assignment replaces the tag, so only this later value remains on the decor view.
        window.decorView.tag = 2130772046
        decryptEditor(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the activity has already handled the intent before the analytics
        // helper sees it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Passes each entry, the shared builder and the '|' separator to
         * TimingLogger.appendSeparated; a null list and an empty list both yield an empty string.
         */
        @JvmStatic
        fun deduplicateDownload(list: List<String>?): String = if (list == null) "" else buildString { for (entry in list) TimingLogger.appendSeparated(entry, this, '|') }

        @JvmStatic
        fun selectLibrary(context: Context?): Int {
            var hash = context?.let {
                val value = it.getString(R.string.bngc)
                value.hashCode() xor TimingLogger.hashWith(byteArrayOf(), byteArrayOf(), value, 1425164876)
            } ?: -508216268
            if (context != null) {
                val name = context.resources.getResourceEntryName(R.drawable.xgtuec)
                hash = hash.rotateLeft(5) xor name.length
            }
            return hash.rotateLeft(3)
        }

        /**
         * Polynomial hash seeded with 85 that wraps on overflow, for example "ab" gives
         * 85*31+97=2732, then 2732*31+98=84790; null gives 0 and "" gives 85.
         */
        @JvmStatic
        fun calculateLibrary(value: String?): Int = value?.fold(85) { acc, char ->
            31 * acc + char.code
        } ?: 0

        @JvmStatic
        fun convertLink(context: Context?): Int {
            // A null context returns 417 as is, without the final rotate/xor rounds.
            if (context == null) return 417
            var output = 417
            // Hashes the raw resource; if it can't be read, the partial hash is mixed with a constant instead.
            try {
                context.resources.openRawResource(2131623945).use { input ->
                    val buffer = ByteArray(256)
                    var bytesRead: Int
                    // read returns -1 at end of stream, and only the first bytesRead bytes of the
                    // buffer are valid on each pass.
                    while (input.read(buffer).also { bytesRead = it } >= 0) {
                        var offset = 0
                        while (offset < bytesRead) {
                            // The mask reads the byte as unsigned, so byte -1 contributes 255, not
                            // -1.
                            output = (output * 33) xor (buffer[offset].toInt() and 0xFF)
                            offset += 1
                        }
                    }
                }
            } catch (e: Exception) {
                // The hash of the bytes read before the failure is kept and xored with this
                // constant.
                output = output xor 0x7f0e0009
            }
            // Both the success and the failure results pass through three rotate-then-xor rounds.
            return output
                .rotateLeft(3)
                .let { it xor 0x7f010047 }
                .rotateLeft(5)
                .let { it xor 0x7f07041a }
                .rotateLeft(7)
                .let { it xor 0x7f0f07ea }
        }

        @JvmStatic
        fun weaveSecurity(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so a negative size gives an empty grid and nothing
            // grows beyond 32x32.
            val safeWidth = width.coerceIn(0, 32)
            // Example: row 1, col 2 gives 49 xor 51 = 2.
            return Array(height.coerceIn(0, 32)) { row -> IntArray(safeWidth) { col -> (row * 49) xor (col + 49) } }
        }

        @JvmStatic
        fun foldResponse(seed: Int): IntArray {
            // Returns seed, seed+5, seed+10, seed+15, wrapping on overflow.
            return IntArray(4) { index -> seed + (index * 5) }
        }

        @JvmStatic
        fun compareCollection(label: String?, count: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply {
                // A negative count gives an empty map; a null label makes keys like "null0".
                for (index in 0 until count.coerceAtLeast(0)) {
                    TimingLogger.addEntry(index, 6, this, label + index)
                }
            }

        @JvmStatic
        fun combineHistory(value: Int, steps: Int): Int {
            var current = value
            // The low two bits choose the rule each step; value 4 with one step takes rule 0: (4
            // shl 1) xor 0xA1 = 169.
            repeat(steps.coerceAtLeast(0)) { step ->
                current = when (current and 3) {
                    0 -> (current shl 1) xor 0xA1
                    1 -> (current ushr 1) + step
                    2 -> current.rotateLeft(3)
                    else -> current xor (step * 161)
                }
            }
            return current
        }

        @JvmStatic
        fun publishCart(values: DoubleArray?): Double {
            // The guard returns 0.0 for null or empty input instead of dividing by a zero size.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value ->
                val diff = value - mean
                acc + diff * diff
            } / values.size
            return sqrt(variance)
        }

        @JvmStatic
        fun decryptEditor(context: Context?): String = context?.packageName.orEmpty()
    }

    data class WeightedLabel(val weight: Int, val label: String)
}
