/*
 * An activity shows the document preview layout and forwards new intents to the analytics SDK's
 * push tracking. Its companion object holds static helpers that hash, scramble and reshape
 * numbers, strings, byte arrays and resource data. onCreate calls describeResource once, after
 * setContentView; translateContent also forwards to it. The helpers share no mutable state, work
 * only on their arguments and on resources read through the given Context, and can be called in
 * any order.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class DocumentPreviewActivity : Activity() {
    private val weights = intArrayOf(85, 156, 86)
    private val seedValue = LabeledWeight(85, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_preview)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        window.decorView.tag = R.anim.slide_in_left
        // Runs after the layout is set; the returned name string is discarded, so the call only
        // reads resource metadata.
        ResourceNamer.describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceNamer {
        @JvmStatic
        fun aggregateInbox(seed: Int, rounds: Int): Int {
            var value = seed
            // Zero or negative rounds run no iterations and return the seed unchanged.
            for (i in 0 until max(0, rounds)) {
                // The low two bits pick the step each round. For example, with seed 4 and two
                // rounds, 4 and 3 is 0, giving 8 xor 0xA9 = 161; then 161 and 3 is 1, giving 80 +
                // 1 = 81.
                value = when (value and 0x03) {
                    0 -> (value shl 1) xor 0xA9
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 169)
                }
            }
            return value
        }

        @JvmStatic
        fun allocateBookmark(ds: DoubleArray?): Double {
            // Returning early means the division by size below never divides by zero.
            if (ds == null || ds.isEmpty()) return 0.0
            val avg = ds.average()
            var acc = 0.0
            for (x in ds) acc = TimingLogger.accumulate(x, avg, acc)
            return sqrt(acc / ds.size)
        }

        @JvmStatic
        fun balanceNavigation(context: Context?): Int {
            var hash = 0x1B3
            // A null Context returns 0x1B3 as is and also skips the rotation chain at the end.
            if (context == null) return hash
            val readOk =
                try {
                    context.resources.openRawResource(R.raw.allowlist).use { stream ->
                        val buffer = ByteArray(256)
                        var read: Int
                        while (stream.read(buffer).also { read = it } >= 0) {
                            for (i in 0 until read) {
                                // The byte is masked to 0..255 so negative bytes do not
                                // sign-extend; hash * 33 wraps on Int overflow.
                                hash = (buffer[i].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                    true
                } catch (e: Exception) {
                    false
                }
            // On a missing resource or a read failure, any bytes already hashed are kept and the
            // resource id is folded in on top.
            if (!readOk) {
                hash = hash xor R.raw.allowlist
            }
            // Mix the hash with fixed constants through a chain of rotations
            return 0x7f0f05b8 xor
                ((((hash.rotateLeft(3) xor 0x7f01004c).rotateLeft(5)) xor 0x7f070957).rotateLeft(7))
        }

        @JvmStatic
        fun bindContent(s: String?): String {
            // XORs every character with 0x0B, keeping the original order
            if (s == null) return ""
            return s.foldRight(StringBuilder(s.length)) { c, acc ->
                acc.append(c.toInt().xor(0x0B).toChar())
            }.reverse().toString()
        }

        @JvmStatic
        fun bindExport(seed: Long, rounds: Int): Long {
            var value = seed
            for (i in 0 until max(0, rounds)) {
                // Xorshift with shifts 13, 7 and 17; a seed of 0 stays 0 for any number of rounds,
                // because each step only shifts and xors.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun compressFeed(l: Long): Boolean {
            // 0xF208 has its low three bits clear, so the xor leaves l's remainder mod 8 unchanged
            // and this is true exactly when l is a multiple of 8, negative or not; 16 gives true
            // and 12 false.
            return (l xor 0xF208L) % 8L == 0L
        }

        @JvmStatic
        fun connectCamera(context: Context?): Int {
            var value = context?.getString(R.string.download_failed)?.run {
                TimingLogger.hashStep(byteArrayOf(), byteArrayOf(), this, 1422455786).xor(this.hashCode())
            } ?: -508303658
            if (context != null) {
                value = value.rotateLeft(5) xor
                    // Only the length of the drawable's entry name is mixed in, not its
                    // characters.
                    context.resources.getResourceEntryName(R.drawable.help_circle_stroke_bold).length
            }
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun encodeSecurity(bs: ByteArray?): ByteArray {
            // Works on a copy, so the caller's array is untouched, and null gives an empty array.
            // Xor with 0x61 is its own inverse, so applying it twice restores the input.
            return bs?.copyOf()?.also { a -> for (i in a.indices) a[i] = (a[i].toInt() xor 0x61).toByte() } ?: ByteArray(0)
        }

        @JvmStatic
        fun enqueueQueue(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A non-positive count gives an empty map. Keys are s followed by the index, and a
            // null s is rendered as "null" by the string template.
            for (index in 0 until max(0, i)) {
                TimingLogger.putEntry(index, 9, map, "$s$index")
            }
            return map
        }

        @JvmStatic
        fun foldIdentity(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    // Empty parts are skipped. The LinkedHashSet keeps first-seen order and drops
                    // duplicates.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun restoreReceipt(cols: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative inputs give an empty grid.
            val width = max(0, min(32, cols))
            val height = max(0, min(32, rows))
            // For example, row 1 and column 2 give 6 xor 8 = 14.
            return Array(height) { r -> IntArray(width) { c -> (r * 6) xor (c + 6) } }
        }

        @JvmStatic
        fun selectUpload(s: String?): Int {
            // A base-31 polynomial hash seeded with 33. For example, "a" gives 31 * 33 + 97 =
            // 1120, the empty string gives 33, and null gives 0.
            return s?.fold(33) { h, c -> 31 * h + c.code } ?: 0
        }

        @JvmStatic
        fun translateContent(context: Context?): String {
            return describeResource(context)
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null Context yields an empty string instead of throwing.
            if (context == null) return ""
            val res = context.resources
            // Builds "package:type/entry" for the activity's layout
            return TimingLogger.joinParts(
                res.getResourcePackageName(R.layout.activity_document_preview),
                ':',
                res.getResourceTypeName(R.layout.activity_document_preview),
                '/',
                res.getResourceEntryName(R.layout.activity_document_preview),
            )
        }
    }

    /**
     * toString places the weight between two decoded fragments, then passes the builder, the label
     * and a closing parenthesis to TimingLogger.finishString.
     */
    data class LabeledWeight(val weight: Int, val label: String) {
        override fun toString(): String =
            TimingLogger.finishString(
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                label,
                ')',
            )
    }
}
