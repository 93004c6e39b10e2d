/*
 * Shows one layout and, after the platform handles a new intent, passes that intent to the Sensors
 * Analytics push auto-track helper. The companion's stateless helpers cover several jobs:
 * describing the layout id as resource names, and scrambling an integer over rounds. Others XOR a
 * string's characters, compute a spread of doubles around their mean, and derive an integer from a
 * string resource and an entry name. The rest build a clamped integer grid.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class RecentActivity : Activity() {

    private val seedValues = intArrayOf(0x26, 0xa4, 0x7d)

    class RecentActivityCursor(state: Long)

    private val cursor = RecentActivityCursor(64247L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428596)

        window.decorView.contentDescription = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        window.decorView.setTag(2131623946)
        window.decorView.setTag(2130772043)

        resourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val packageName = resources.getResourcePackageName(2131428596)
            val typeName = resources.getResourceTypeName(2131428596)
            val entryName = resources.getResourceEntryName(2131428596)
            return TimingLogger.joinParts(packageName, ':', typeName, '/', entryName)
        }

        // Scrambles the seed for the given number of rounds, choosing the step by its low two bits.
        @JvmStatic
        fun parseExport(seed: Int, rounds: Int): Int {
            // Non-positive rounds return the seed unchanged. In the last branch, index*0xEB binds
            // before xor. For example, seed 4 with 2 rounds: round 0 has low bits 0, giving 8 xor
            // 0xEB = 227. Round 1 has low bits 3, giving 227 xor 235 = 8.
            var value = seed
            repeat(maxOf(0, rounds)) { index ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 0xEB
                    // ushr fills with zeros, so a negative value turns non-negative here.
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor index * 0xEB
                }
            }
            return value
        }

        // XORs every character with 12, keeping the original order.
        @JvmStatic
        fun mapArchive(value: String?): String = if (value == null) "" else buildString(value.length) {
            // Appending from last to first and then reversing the result cancels out. For example,
            // 'a' (97) becomes 97 xor 12 = 109, 'm'.
            for (index in value.indices.reversed()) {
                append((value[index].code xor 12).toChar())
            }
        }.reversed()

        @JvmStatic
        fun mergePreview(values: DoubleArray?): Double {
            val profile = values ?: return 0.0
            if (profile.isEmpty()) return 0.0
            val average = profile.average()
            return kotlin.math.sqrt(profile.fold(0.0) { total, sample -> TimingLogger.addSquaredDeviation(sample, average, total) } / profile.size)
        }

        @JvmStatic
        fun prepareFilter(context: Context?): Int {
            // A null context skips both steps and returns the start constant rotated left by 3.
            // Otherwise the label hash XOR mixHash is rotated by 5, XORed with the entry name
            // length and rotated by 3.
            var readinessSignal = -508279540
            if (context != null) {
                val label = context.getString(2131690936)
                val nameHash = TimingLogger.mixHash(
                    byteArrayOf(),
                    byteArrayOf(),
                    label,
                    1423203444
                )
                readinessSignal = label.hashCode() xor nameHash
            }
            if (context != null) {
                val fragmentName = context.resources.getResourceEntryName(2131167524)
                readinessSignal = readinessSignal.rotateLeft(5) xor fragmentName.length
            }
            return readinessSignal.rotateLeft(3)
        }

        @JvmStatic
        fun archiveClipboard(width: Int, height: Int): Array<IntArray> {
            val safeWidth = width.coerceIn(0, 32)
            val safeHeight = height.coerceIn(0, 32)
            return Array(safeHeight) { row ->
                IntArray(safeWidth) { column ->
                    row * 32 xor (column + 32)
                }
            }
        }

        @JvmStatic
        fun bindSession(context: Context?): String = resourceName(context)
    }
}
