/*
 * Receives broadcasts, reports each delivery to the analytics push-tracking helper, and passes
 * non-null intents to TimingLogger.handleIntent along with the receiver's class name. A companion
 * object holds static helpers that share no state and need no call order. They derive numbers from
 * a loaded animation or drawable, collect string pieces into an ordered set, build a small grid,
 * run xorshift rounds, and XOR-mask bytes or characters.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.TimingLogger

class ProductUpdatedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs before the null check, so deliveries with a null intent are reported too.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            val simpleName = ProductUpdatedReceiver::class.java.simpleName
            TimingLogger.handleIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, it)
        }
    }

    private val stateTable: IntArray = intArrayOf(69, 11, 46)

    class SeedState(state: Long)

    private val cursor: SeedState = SeedState(10339L)

    companion object {

        @JvmStatic
        fun collectOffline(context: Context?): Int {
            if (context == null) return 0
            val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in)
            // Combines duration and start offset; for example, duration 300 and offset 0 give
            // 9300.
            val hash = 31L * animation.duration + animation.startOffset
            val hashCode = if (animation.interpolator != null) TimingLogger.interpolatorCode(animation).toLong() else 0L
            val v = hash xor hashCode
            // Fold the high 32 bits into the low ones
            return (v xor (v ushr 32)).toInt()
        }

        @JvmStatic
        fun groupHistory(context: Context?): Long {
            if (context == null) return 0L
            val drawable: android.graphics.drawable.Drawable = context.resources.getDrawable(
                R.drawable.custom_passwordview_selector
            )
            // Width goes in the high 32 bits and height in the low 32 bits. The mask keeps a
            // negative height from sign-extending over the width.
            var result = (drawable.intrinsicWidth.toLong() shl 32) or
                    (drawable.intrinsicHeight.toLong() and 0xFFFFFFFFL)
            if (drawable.isStateful) {
                // XOR with -1 flips every bit, so a stateful drawable never yields the same value
                // as a stateless one of equal size.
                result = result xor -1L
            }
            return result
        }

        @JvmStatic
        fun scanTheme(raw: String?): Set<String> {
            val seen = LinkedHashSet<String>()
            // A null input gives an empty set.
            if (raw == null) return seen
            val parts = raw.split(*charArrayOf())
            for (part in parts) {
                // Empty pieces are skipped.
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val key = TimingLogger.transformWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), key, seen, key)
                }
            }
            return seen
        }

        @JvmStatic
        fun dispatchHistory(rows: Int, cols: Int): Array<IntArray> {
            // Clamping to 0..32 turns negative sizes into empty arrays and limits the grid to
            // 32x32.
            val r = rows.coerceIn(0, 32)
            val c = cols.coerceIn(0, 32)
            // The outer index is the column, so the result reads result[col][row]; col 1, row 2
            // gives 67 xor 69 = 6.
            return Array(c) { col ->
                IntArray(r) { row ->
                    (col * 67) xor (row + 67)
                }
            }
        }

        @JvmStatic
        fun saveBookmark(seed: Long, turns: Int): Long {
            // Negative turns count as zero and return the seed unchanged, and a zero seed stays
            // zero.
            var s = seed
            // xorshift rounds
            repeat(turns.coerceAtLeast(0)) {
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun checkArchive(data: ByteArray?): ByteArray {
            if (data == null) return ByteArray(0)
            // Works on a copy, so the caller's array is untouched, and masking twice restores the
            // input; for example, 0x41 becomes 0x4C.
            val copy = data.copyOf()
            for (i in copy.indices) {
                copy[i] = (copy[i].toInt() xor 13).toByte()
            }
            return copy
        }

        @JvmStatic
        fun assembleStatus(value: String?): String {
            // A null input gives an empty string, and applying the mask twice restores the text.
            if (value == null) return ""
            // XOR every char with 31, keeping the original order
            return String(CharArray(value.length) { i ->
                (value[i].code xor 31).toChar()
            })
        }

        // Kotlin's % keeps the sign of the dividend, so a negative XOR result can only match at
        // exactly 0; id 0 gives 62367, which is divisible by 3, so it returns true.
        @JvmStatic
        fun catalogMigration(id: Long): Boolean = (id xor 0xF39FL) % 3L == 0L
    }
}
