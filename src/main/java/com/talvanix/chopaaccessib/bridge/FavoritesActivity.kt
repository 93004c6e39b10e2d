/*
 * An activity that, when created, sets its layout, gives its decor view a content description and
 * tag, and looks up the package name; new intents go through the superclass and then to an
 * analytics SDK's push tracking helper. The companion holds standalone helpers: a per-character
 * XOR, splitting a string into an ordered set of normalized parts, and a bounded XOR grid.
 */
package com.talvanix.chopaaccessib.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.BridgeHelpers
import unnamed.StringDecoder

class FavoritesActivity : Activity() {

    private val seedValues = intArrayOf(31, 16, 221)

    private val seedValue = SeedValue(
        31,
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429287)
        window.decorView.contentDescription =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        window.decorView.tag = 2131623952
        // Replaces the tag set on the line above, so only this value stays on the view.
        window.decorView.tag = 2130772042
        validateAttachment(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class SeedValue(val seed: Int, val label: String)

    companion object {

        @JvmStatic
        fun validateAttachment(context: Context?): String =
            context?.packageName ?: ""

        // 逐字符与 0x1e 异或
        @JvmStatic
        fun evaluateProduct(input: String?): String {
            if (input == null) return ""
            val builder = StringBuilder(input.length)
            // Walks backwards and then reverses the builder, so the output keeps the input order;
            // XORing twice restores the input, and "A" (0x41) becomes '_' (0x5F).
            for (i in input.length - 1 downTo 0) {
                builder.append((input[i].code xor 0x1e).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun groupWeb(input: String?): Set<String> {
            // LinkedHashSet keeps first-insertion order and drops repeated parts.
            val result = LinkedHashSet<String>()
            if (input != null) {
                val parts = input.split(*charArrayOf())
                for (part in parts) {
                    // Empty parts are skipped and never reach the helpers.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = BridgeHelpers.convertCase(
                            byteArrayOf(), byteArrayOf(), locale, part, locale
                        )
                        BridgeHelpers.addNormalized(
                            byteArrayOf(), byteArrayOf(), normalized, result, normalized
                        )
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun registerBookmark(depth: Int, width: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative values give empty arrays; there are
            // width rows, each with depth columns, and cell (row 0, col 0) is 44 while (row 1, col
            // 0) is 44 xor 44 = 0.
            val safeDepth = depth.coerceIn(0, 32)
            val safeWidth = width.coerceIn(0, 32)
            return Array(safeWidth) { row ->
                IntArray(safeDepth) { col ->
                    (col + 44) xor (row * 44)
                }
            }
        }

    }
}
