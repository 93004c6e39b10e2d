/*
 * An activity that shows layout qesd and sets the decor view's content description and tag. It
 * forwards each new intent to PushAutoTrackHelper. Its companion holds pure helpers: a clamped XOR
 * grid, word splitting, a bit-driven step transform, a per-character XOR, a resource name
 * formatter, and a resource-based hash. onCreate calls only validateLibrary from these and
 * discards its result.
 */
package com.talvanix.chopaaccessib.consent.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class NetworkActivity : Activity() {
    private val stateTable = intArrayOf(0x58, 0x1d, 0x1a)
    private val combiner: Combiner = CombinerImpl()

    companion object {
        @JvmStatic
        fun balanceNavigation(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input yields an empty grid. Each cell
            // is (row*68) xor (col+68); row 1, col 0 gives 68 xor 68 = 0.
            val safeRows = rows.coerceIn(0, 32)
            val safeCols = cols.coerceIn(0, 32)
            return Array(safeRows) { row -> IntArray(safeCols) { col -> row * 68 xor (col + 68) } }
        }

        @JvmStatic
        fun scanDashboard(text: String?): Set<String> {
            return text
                ?.split(' ')
                ?.filter { it.isNotEmpty() }
                ?.map { segment -> segment.lowercase(Locale.US) }
                ?.toCollection(LinkedHashSet())
                ?: LinkedHashSet()
        }

        // Applies one of four transforms per step, chosen by the low two bits of the current value
        @JvmStatic
        fun translateAutomation(value: Int, steps: Int): Int {
            var result = value
            // Trace from value 0 with two steps. Step 0 sees low bits 0, giving (0 shl 1) xor 10 =
            // 10. Step 1 sees low bits 2, giving rotateLeft(10, 3) = 80. Zero or negative steps
            // return the value unchanged.
            repeat(max(0, steps)) { index ->
                result = when (result and 0x3) {
                    0 -> result shl 1 xor 0xa
                    1 -> (result ushr 1) + index
                    2 -> Integer.rotateLeft(result, 3)
                    else -> result xor (index * 10)
                }
            }
            return result
        }

        @JvmStatic
        fun copyChannel(text: String?): String {
            if (text == null) return ""
            return buildString(text.length) {
                text.indices.reversed().forEach { index ->
                    append((text[index].code xor 0x4).toChar())
                }
            }.reversed()
        }

        @JvmStatic
        fun validateLibrary(context: Context?): String {
            context ?: return ""
            val resources = context.resources
            // Produces "package:type/entry" for the layout, with type "layout".
            return resources.getResourcePackageName(R.layout.qesd) + ':' +
                resources.getResourceTypeName(R.layout.qesd) + '/' +
                resources.getResourceEntryName(R.layout.qesd)
        }

        @JvmStatic
        fun writeConfig(context: Context?): Int {
            // Without a context only the constant is used, and only the final rotate below is
            // applied to it.
            var hash = if (context != null) {
                val text = context.getString(R.string.iyfr)
                val seeded = TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), text, 1421827447)
                text.hashCode() xor seeded
            } else {
                -508323927
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.dimen.cajpdm)
                // Rotates left by 5, then folds in the length of the dimen entry name.
                hash = Integer.rotateLeft(hash, 5) xor entryName.length
            }
            return Integer.rotateLeft(hash, 3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qesd)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623945
        // This replaces the tag set on the previous line, so only R.anim.mkui remains.
        window.decorView.tag = R.anim.mkui
        // The returned string is discarded.
        validateLibrary(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    interface Combiner

    class CombinerImpl : Combiner

}
