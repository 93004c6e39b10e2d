/*
 * Pairs an activity with a companion of static helpers, each working alone on its inputs. The
 * helpers fold a raw resource or resource names into integer seeds, XOR bytes with a fixed key,
 * hash strings, build stepped arrays, run shift-xor rounds on a Long, compute a root-mean value
 * and join strings through TimingLogger. Apart from weaveFulfillment delegating to
 * describeResource, no helper calls another. onCreate sets layout 2131428886, then passes the same
 * id's names through describeResource. onNewIntent calls the superclass before forwarding to
 * PushAutoTrackHelper.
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

class HelpDetailActivity : Activity() {
    companion object {

        @JvmStatic
        fun groupReward(context: Context?): Int {
            // A null context skips the resource read and yields 104.
            return context?.let { ctx ->
                val resources = ctx.resources
                var seed = 104
                try {
                    // `use` closes the stream even when reading throws, and any exception falls
                    // into the catch. Bytes folded in before the failure stay in seed.
                    resources.openRawResource(2131623950).use { input ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            for (i in 0 until n) {
                                // Masking keeps each byte in 0..255, so byte -1 counts as 255 and
                                // not -1.
                                val v = buf[i].toInt() and 0xFF
                                // Int overflow wraps silently. Example: seed 104 and byte 1 give
                                // 104*33=3432, and 3432 xor 1 = 3433.
                                seed = (seed * 33) xor v
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 读取失败时混入固定值
                    seed = seed xor (0x7F0E000E.toInt())
                }
                // These three rounds run on both the success and failure paths. Their order
                // matters because rotate and xor do not commute.
                seed = seed.rotateLeft(3) xor 0x7F01004C.toInt()
                seed = seed.rotateLeft(5) xor 0x7F0704BA.toInt()
                seed = seed.rotateLeft(7) xor 0x7F0F05B8.toInt()
                seed
            } ?: 104
        }

        @JvmStatic
        fun collectBookmark(context: Context?): Int {
            // This starting value is only returned, after the final rotate, when context is null.
            var seed = -508282543
            context?.let { ctx ->
                val label = ctx.getString(R.string.xgr246)
                // This assignment replaces the starting value outright rather than mixing into it.
                seed = TimingLogger.deriveAlternatingHash(byteArrayOf(), byteArrayOf(), label, 1423110351)
                seed = seed xor label.hashCode()
            }
            context?.let { ctx ->
                val entryName = ctx.resources.getResourceEntryName(2131166895)
                seed = seed.rotateLeft(5) xor entryName.length
            }
            return seed.rotateLeft(3)
        }

        @JvmStatic
        fun serializeOffline(input: ByteArray?): ByteArray {
            if (input == null) {
                return ByteArray(0)
            }
            // Working on a copy leaves the caller's array untouched.
            val result = input.copyOf()
            val key: Int = 0x54
            var i = 0
            while (i < result.size) {
                // XOR with 0x54 undoes itself. Example: 0x41 becomes 0x15, and 0x15 becomes 0x41
                // again.
                result[i] = (result[i].toInt() xor key).toByte()
                i++
            }
            return result
        }

        @JvmStatic
        fun uploadExport(input: String?): Int {
            if (input == null) {
                return 0
            }
            // Uses String.hashCode's multiply-by-31 scheme, starting at 55 instead of 0. An empty
            // string gives 55 and null gives 0. Example: "a" gives 55*31+97 = 1802.
            var hash = 55
            for (ch in input) {
                hash = hash * 31 + ch.toInt()
            }
            return hash
        }

        @JvmStatic
        fun sortToken(seed: Int): IntArray {
            // Example: seed 10 gives [10, 18, 26, 34]. Seeds near Int.MAX_VALUE wrap.
            return IntArray(4) { idx -> seed + idx * 8 }
        }

        @JvmStatic
        fun storeImport(list: List<String?>?): String {
            if (list == null) {
                return ""
            }
            val sb = StringBuilder()
            for (s in list) {
                // A null element throws, so the text built from earlier elements is lost.
                if (s == null) {
                    throw NullPointerException(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
                TimingLogger.appendJoined(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun scanPreference(seed: Long, count: Int): Long {
            var value = seed
            // A negative count is clamped to zero, which returns the seed unchanged.
            val safeCount = maxOf(0, count)
            repeat(safeCount) {
                // Shift-xor rounds of 13, 7 and 17 bits. A seed of 0 stays 0 however many rounds
                // run.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun decodeBookmark(values: DoubleArray?): Double {
            // Returning early on null or empty input avoids dividing by zero.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val average: Double = values.average()
            var sumSq = 0.0
            values.forEach { v ->
                sumSq = TimingLogger.accumulateSquare(v, average, sumSq)
            }
            // Divides by the element count, not count minus one, before taking the square root.
            return kotlin.math.sqrt(sumSq / values.size)
        }

        @JvmStatic
        fun appendOrder(value: Long): Boolean {
            // The result is true exactly when the low three bits of value are 010, including for
            // negatives. Example: 2 xor 0xBAC2 = 0xBAC0, which leaves remainder 0.
            return ((value xor 0xBAC2L) % 8L) == 0L
        }

        @JvmStatic
        fun refreshGallery(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // A negative count gives an empty map. A null prefix is templated as "null", giving
            // keys like "null0".
            val safeCount = maxOf(0, count)
            repeat(safeCount) { idx ->
                TimingLogger.putEntry(idx, 18, map, "$prefix$idx")
            }
            return map
        }

        @JvmStatic
        fun weaveFulfillment(context: Context?): String {
            return describeResource(context)
        }

        @JvmStatic
        fun describeResource(context: Context?): String {
            return context?.let {
                val resources = context.resources
                // All three lookups use the layout id that onCreate passes to setContentView. Each
                // throws Resources.NotFoundException if the id is missing.
                TimingLogger.joinResource(
                    resources.getResourcePackageName(2131428886),
                    ':',
                    resources.getResourceTypeName(2131428886),
                    '/',
                    resources.getResourceEntryName(2131428886)
                )
            } ?: ""
        }
    }

    private val stateTable: IntArray = intArrayOf(64, 67, 152)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428886)
        this.window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.window.decorView.setTag(2131623953)
        // A view holds a single default tag, so this call replaces the one set just above.
        this.window.decorView.setTag(R.anim.xgj2)
        // The returned string is not kept, so the call only performs the three resource-name
        // lookups.
        describeResource(this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
