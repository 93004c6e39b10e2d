/*
 * Gives a settings screen that inflates its layout, tags its root view and hands new intents to an
 * analytics helper. The companion holds standalone static helpers, each working only on its
 * arguments, so they can be called in any order. Two of them read app resources through a Context
 * and fall back to a fixed result when it is null. onCreate calls one of these after the layout is
 * set, while onNewIntent simply forwards the intent.
 */
package com.talvanix.chopaaccessib.event.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder
import unnamed.TimingLogger

class SettingsActivity : Activity() {

    private val weights = intArrayOf(19, 24, 85)

    class SettingsCursor(state: Long)

    private val cursor = SettingsCursor(81222L)

    companion object {
        // Scrambles the value once per round; the two low bits pick the step.
        @JvmStatic
        fun catalogCatalog(value: Int, rounds: Int): Int {
            var result = value
            // A negative round count is clamped to zero, which returns the value unchanged; for
            // example, value 5 with 2 rounds goes 5 (low bits 1) to 2, then 2 (low bits 2) rotates
            // to 16.
            repeat(max(0, rounds)) { index ->
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xB3
                    1 -> (result ushr 1) + index
                    2 -> result.rotateLeft(3)
                    else -> result xor (index * 179)
                }
            }
            return result
        }

        @JvmStatic
        fun copyInventory(context: Context?): Int {
            // With a null context the seed falls back to the constant and skips the resource step,
            // so it still goes through the final rotation.
            var seed = context?.getString(R.string.FatalErrorCrasStr1)
                ?.let { it.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), it, 1422007092) }
                ?: -508318132
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException if this id is not in the
                // app's resources.
                val name = context.resources.getResourceEntryName(2131166955)
                seed = seed.rotateLeft(5) xor name.length
            }
            return seed.rotateLeft(3)
        }

        // XORs every character with 5, keeping the original order.
        @JvmStatic
        fun decodeArchive(text: String?): String =
            if (text == null) "" else buildString(text.length) {
                // For example 'a' (97) becomes 'd' (100); since XOR with 5 undoes itself, running
                // the result through again gives back the input.
                for (index in text.indices.reversed()) {
                    append((text[index].code xor 0x05).toChar())
                }
                reverse()
            }

        // Null text is handled as an empty string, so it yields an empty set; empty pieces are
        // filtered out before each is normalised with Locale.US and passed to the set.
        @JvmStatic
        fun prepareWeb(text: String?): Set<String> =
            linkedSetOf<String>().also { set ->
                text.orEmpty().split(*charArrayOf())
                    .filter(String::isNotEmpty)
                    .forEach {
                        val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), Locale.US, it, Locale.US)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
            }

        @JvmStatic
        fun replicateCamera(columns: Int, rows: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input stops at 32 by 32.
            val width = max(0, min(32, columns))
            val height = max(0, min(32, rows))
            // Each cell mixes its row and column; for example row 1, col 2 gives 67 xor 69 = 6.
            return Array(height) { row -> IntArray(width) { col -> (row * 67) xor (col + 67) } }
        }

        // Applies the given number of xorshift steps.
        @JvmStatic
        fun serializeRequest(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(max(0, rounds)) {
                // A seed of 0 stays 0 for every round; seed 1 after one round gives 8193, then
                // 8257, then 1082269761.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun deduplicatePermission(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // Parts are passed in package ':' type '/' entry order, the same shape as a full
            // Android resource name.
            return TimingLogger.joinParts(
                resources.getResourcePackageName(2131429510), ':',
                resources.getResourceTypeName(2131429510), '/',
                resources.getResourceEntryName(2131429510)
            )
        }
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The layout must be set first so the window's decor view exists before it is tagged
        // below.
        setContentView(2131429510)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623952)
        window.decorView.setTag(2130772046)
        deduplicatePermission(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the superclass so the helper sees the intent once the activity has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
