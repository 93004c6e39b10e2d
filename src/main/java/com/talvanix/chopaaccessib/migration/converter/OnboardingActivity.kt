/*
 * Activity that, on creation, loads its layout, sets a content description and a tag on the decor
 * view, then calls bindNetwork and discards the returned text. onNewIntent passes each new intent
 * to the analytics SDK's push tracking helper after the framework handles it. The companion object
 * holds independent static helpers that share no state: hashes over strings, resources and raw
 * resource bytes, an XOR byte transform, a spread calculation, ordered map and set builders, and
 * an xorshift scramble.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class OnboardingActivity : Activity() {

    private val stateTable = intArrayOf(19, 52, 230)
    private val cursor = StateCursor(53141L)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428435)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623954
        // This assignment replaces the tag set just above, so only this value stays on the decor
        // view.
        window.decorView.tag = 2130772046
        bindNetwork(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class StateCursor(state: Long)

    companion object {
        fun Context?.describeContext(): String {
            // Extension functions can be called on a null receiver, so a null context returns an
            // empty string instead of throwing.
            if (this == null) return ""
            val res = resources
            // Builds "package:type/entry" for the layout passed to setContentView in onCreate.
            return res.getResourcePackageName(2131428435) + ':' + res.getResourceTypeName(2131428435) + '/' + res.getResourceEntryName(2131428435)
        }

        @JvmStatic
        fun evaluateMedia(prefix: String?, count: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().apply {
                // A negative count gives an empty map, and LinkedHashMap keeps entries in index
                // order; a null prefix becomes the text "null" through string concatenation.
                repeat(max(0, count)) { index ->
                    TimingLogger.putEntry(index, 17, this, "" + prefix + index)
                }
            }

        @JvmStatic
        fun translateDevice(bs: ByteArray?): ByteArray {
            if (bs == null) return byteArrayOf()
            return ByteArray(bs.size).also { output ->
                for (index in bs.indices) {
                    // XOR with 65 is its own inverse, so applying translateDevice twice restores
                    // the input.
                    output[index] = (bs[index].toInt() xor 65).toByte()
                }
            }
        }

        @JvmStatic
        fun bindNetwork(context: Context?): String =
            context.describeContext()

        @JvmStatic
        fun assembleDevice(list: List<String>?): String {
            if (list == null) return ""
            return buildString {
                for (item in list) {
                    // Java callers can put nulls in the list; the first null throws, and any text
                    // already appended is discarded.
                    if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    TimingLogger.appendItem(item, this, '|')
                }
            }
        }

        @JvmStatic
        fun downloadWeb(context: Context?): Int {
            var out: Int
            if (context != null) {
                val text = context.getString(2131691347)
                val mixed = TimingLogger.hashTexts(byteArrayOf(), byteArrayOf(), text, 1426892692)
                out = text.hashCode() xor mixed
            } else {
                out = -508160532
            }
            // This step runs only when context is present, but the final rotation by 3 applies in
            // both cases, so a null context returns -508160532 rotated left by 3.
            if (context != null) out = out.rotateLeft(5) xor context.resources.getResourceEntryName(2131167132).length
            return out.rotateLeft(3)
        }

        @JvmStatic
        fun combineAuth(value: Long): Boolean {
            // For example, value 38679 XORs to 0, and 0 % 4 is 0, so the result is true.
            return ((value xor 38679L) % 4L) == 0L
        }

        @JvmStatic
        fun readShortcut(context: Context?): Int {
            // A null context skips all hashing and returns 476 unchanged.
            var out = 476
            if (context != null) {
                val res = context.resources
                // folds the raw resource bytes into the hash
                try {
                    res.openRawResource(2131623949).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val read = stream.read(buf)
                            if (read < 0) break
                            // Multiplies by 33 and XORs each byte masked to 0..255, wrapping on
                            // Int overflow; a first byte of 1 turns 476 into 15708 XOR 1, which is
                            // 15709.
                            repeat(read) { index -> out = out * 33 xor (buf[index].toInt() and 255) }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps the hash built from any bytes already read and
                    // XORs in a constant; the three rotations below still run.
                    out = out xor 0x7f0e000d
                }
                out = out.rotateLeft(3) xor 0x7f010048
                out = out.rotateLeft(5) xor 0x7f0704cf
                out = out.rotateLeft(7) xor 0x7f0f06a3
            }
            return out
        }

        @JvmStatic
        fun scanSession(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0, which avoids dividing by a zero size below.
            if (ds == null || ds.isEmpty()) return 0.0
            val mean = ds.average()
            var sum = 0.0
            ds.forEach { value ->
                sum = TimingLogger.addSquaredDeviation(value, mean, sum)
            }
            // The sum is divided by the element count, not the count minus one, before taking the
            // square root.
            return sqrt(sum / ds.size)
        }

        @JvmStatic
        fun collectInbox(raw: String?): Set<String> {
            // LinkedHashSet keeps the first-seen order and drops repeated lowercased items; a null
            // raw string returns an empty set.
            val out = LinkedHashSet<String>()
            raw?.split(*charArrayOf())?.forEach { item ->
                if (item.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = TimingLogger.lowercaseIn(byteArrayOf(), byteArrayOf(), locale, item, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), lowered, out, lowered)
                }
            }
            return out
        }

        @JvmStatic
        fun restoreCart(s: String?): Int {
            var out = 0
            if (s != null) {
                // Non-null input starts at 62, so an empty string gives 62 and null gives 0; "a"
                // gives 31 * 62 + 97 = 2019.
                out = 62
                var index = 0
                while (index < s.length) {
                    out = 31 * out + s[index].code
                    index++
                }
            }
            return out
        }

        @JvmStatic
        fun routeBookmark(seed: Long, rounds: Int): Long {
            var state = seed
            // Negative rounds clamp to zero and return the seed as is; a zero seed stays zero.
            val iterations = max(0, rounds)
            // xorshift64 steps
            repeat(iterations) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun assembleTheme(offset: Int): IntArray = IntArray(4) { index -> index * 6 + offset }
    }
}
