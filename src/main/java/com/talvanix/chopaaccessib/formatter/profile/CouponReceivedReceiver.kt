/*
 * BroadcastReceiver that reports every broadcast to the push auto-track helper and, when an intent
 * is present, passes it with the class's simple name to TimingLogger.logReceive. The companion
 * object holds stateless helpers: a standard deviation, seeded string hashing, resource naming, a
 * modulo test, splitting into an ordered set, byte and character XOR, grid building, drawable size
 * packing, xorshift and animation hashing, and a branching integer mixer. None of them reads the
 * receiver's fields.
 */
package com.talvanix.chopaaccessib.formatter.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class CouponReceivedReceiver : BroadcastReceiver() {
    private val weights = intArrayOf(70, 165, 214)
    private val seedValue = WeightedLabel(70, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onReceive(context: Context?, intent: Intent?) {
        // Called before the null check, so the helper also sees broadcasts with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val tag = CouponReceivedReceiver::class.java.simpleName
            // The simple name fills both tag arguments.
            TimingLogger.logReceive(byteArrayOf(), byteArrayOf(), tag, tag, 23, intent)
        }
    }

    companion object {
        // Standard deviation of the values; 0.0 for null or empty input
        @JvmStatic fun selectNavigation(values: DoubleArray?): Double {
            if (values == null || values.size == 0) {
                return 0.0
            }
            var avg = values.average()
            var sum = 0.0
            for (v in values) {
                sum = TimingLogger.accumulateSquare(v, avg, sum)
            }
            // Same calculation as ContentPreviewActivity.saveWorkspace, dividing by the element
            // count.
            return Math.sqrt(sum / values.size.toDouble())
        }

        /**
         * Seeded with 73: null returns 0, an empty string returns 73, and "a" gives 73*31+97 =
         * 2360; long inputs wrap around Int.
         */
        @JvmStatic fun collectTask(source: String?): Int {
            if (source == null) {
                return 0
            }
            var hash = 73
            for (char in source) {
                hash = hash * 31 + char.code
            }
            return hash
        }

        // Builds "package:type/entry" for a fixed resource
        @JvmStatic fun readEvent(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val packageName = resources.getResourcePackageName(2131429176)
            val typeName = resources.getResourceTypeName(2131429176)
            val entryName = resources.getResourceEntryName(2131429176)
            return TimingLogger.joinResource(packageName, ':', typeName, '/', entryName)
        }

        /**
         * True only when the XOR result is exactly divisible by 3; Kotlin's % keeps the sign, so
         * negative remainders also give false. Example: seed 0 gives 0xA880 = 43136, remainder 2,
         * so false.
         */
        @JvmStatic fun rebuildFilter(seed: Long): Boolean {
            return (seed xor 0xA880L) % 3L == 0L
        }

        @JvmStatic fun composeShipment(input: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops duplicate lowercased parts; null
            // input returns the empty set.
            val output = LinkedHashSet<String>()
            if (input != null) {
                // With no delimiter characters, split returns the whole input as its only part.
                val parts = input.split(*charArrayOf())
                for (part in parts) {
                    if (part.isNotEmpty()) {
                        val trimmed = TimingLogger.toLowerCase(
                            byteArrayOf(),
                            byteArrayOf(),
                            Locale.US,
                            part,
                            Locale.US
                        )
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), trimmed, output, trimmed)
                    }
                }
            }
            return output
        }

        @JvmStatic fun routeDocument(bytes: ByteArray?): ByteArray {
            if (bytes == null) {
                return ByteArray(0)
            }
            // Works on a copy, leaving the caller's array untouched; XOR with 0x2E is its own
            // inverse. Example: 0x41 becomes 0x6F.
            val output = bytes.copyOf()
            for (i in output.indices) {
                output[i] = (output[i].toInt() xor 0x2E).toByte()
            }
            return output
        }

        /**
         * Sizes are clamped to 0..32. Each cell is (y*89) xor (x+89); row 0, column 0 gives 89,
         * while row 1, column 0 gives 89 xor 89 = 0.
         */
        @JvmStatic fun translateReceipt(w: Int, h: Int): Array<IntArray> {
            val cols = Math.max(0, Math.min(32, w))
            val rows = Math.max(0, Math.min(32, h))
            return Array(rows) { y ->
                IntArray(cols) { x -> (y * 89) xor (x + 89) }
            }
        }

        // Packs intrinsic width (high 32 bits) and height (low 32 bits); inverted when stateful
        @JvmStatic fun createTheme(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val drawable = context.resources.getDrawable(R.drawable.xgo2ww)
            // The height is masked to 32 bits so a negative intrinsic height (-1 when the drawable
            // has none) cannot overwrite the width bits; a 24x24 drawable gives
            // 0x0000001800000018.
            var result = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) {
                // XOR with -1 flips every bit of the packed value.
                result = result xor -1L
            }
            return result
        }

        // Xorshift steps (13, 7, 17) applied the given number of times
        @JvmStatic fun measureMigration(seed: Long, rounds: Int): Long {
            // A zero seed stays zero for any round count, and rounds of zero or less return the
            // seed unchanged; ushr keeps sign bits from spreading on the right shift.
            var state = seed
            repeat(Math.max(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic fun downloadConfig(context: Context?): Int {
            if (context == null) {
                return 0
            }
            // Throws Resources.NotFoundException if this id is not an animation resource.
            val anim = AnimationUtils.loadAnimation(context, 2130772038)
            var value = anim.duration * 31L + anim.startOffset
            if (anim.interpolator != null) {
                value = value xor TimingLogger.hashInterpolator(anim).toLong()
            }
            // Folds the high 32 bits onto the low ones. Example: duration 300, offset 0, no
            // interpolator gives 9300, whose high half is 0, so 9300 is returned.
            return (value xor (value ushr 32)).toInt()
        }

        // XORs every character with 0x0F, walking backwards, then restores the order
        @JvmStatic fun decodeCollection(input: String?): String {
            if (input == null) {
                return ""
            }
            val buffer = StringBuilder(input.length)
            for (index in (input.length - 1) downTo 0) {
                buffer.append((input[index].code xor 0xF).toChar())
            }
            // XOR with 0x0F is its own inverse, so a second call restores the input; 'A' (65)
            // becomes 'N' (78).
            return buffer.reverse().toString()
        }

        /**
         * Same four-way branching as ContentPreviewActivity.evaluateNetwork with different
         * constants. Example: seed 1, two rounds: step 0 takes branch 1, giving 0; step 1 takes
         * branch 0, giving 0 xor 0x47 = 71.
         */
        @JvmStatic fun archiveIdentity(seed: Int, rounds: Int): Int {
            var state = seed
            repeat(Math.max(0, rounds)) { step ->
                when (state and 3) {
                    0 -> state = (state shl 1) xor 0x47
                    1 -> state = (state ushr 1) + step
                    2 -> state = Integer.rotateLeft(state, 3)
                    else -> state = state xor (step * 71)
                }
            }
            return state
        }
    }
}
