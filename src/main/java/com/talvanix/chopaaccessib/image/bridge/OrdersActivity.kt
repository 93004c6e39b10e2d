/*
 * An Activity whose onCreate shows a layout, sets its decor view's content description and tags,
 * and looks up its layout's resource name, while its companion object holds static helpers that
 * share no state with each other. Most helpers are pure functions of their arguments: integer
 * mixers whose step is picked by the low two bits, 64-bit xorshift rounds, fixed-key xor over
 * bytes or characters, small grid and array builders, and a standard deviation. The rest read
 * strings or a raw resource through the given Context or build sets, maps and strings through
 * TimingLogger calls. A null Context gives an empty or fixed result instead of a resource lookup.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class OrdersActivity : Activity() {
    private val stateTable = intArrayOf(44, 40, 24)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_qa_14)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        // View.setTag(Object) holds a single tag, so this value replaces the one set just above.
        window.decorView.setTag(2130772040)
        refreshInbox(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards each new intent to the analytics SDK's push tracker after the framework call.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun inboxText(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // Gives the form "package:layout/activity_qa_14", because getResourceTypeName on a
            // layout id returns "layout".
            return res.getResourcePackageName(R.layout.activity_qa_14) + ':' + res.getResourceTypeName(R.layout.activity_qa_14) + '/' + res.getResourceEntryName(R.layout.activity_qa_14)
        }


        @JvmStatic
        fun loadFilter(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResource(resources, 2131623946, sb, '/', 2131623946)
            TimingLogger.appendResourceSep(sb, ':', resources, 2131167606, '#')
            // The text that is returned comes from readResource, which receives the builder after
            // the two append calls.
            return TimingLogger.readResource(context, R.string.xg_55l, sb)
        }

        @JvmStatic
        fun partitionPlaylist(seed: Int, depth: Int): Int {
            var dial = seed
            val steps = max(0, depth)
            for (i in 0 until steps) {
                // The low two bits of dial pick the step; for example, seed 4 with depth 1 takes
                // case 0, giving 8 xor 13 = 5, and a second step takes case 1, giving (5 ushr 1) +
                // 1 = 3.
                dial = when (dial and 3) {
                    0 -> (dial shl 1) xor 0x0D
                    1 -> (dial ushr 1) + i
                    2 -> dial.rotateLeft(3)
                    else -> dial xor (i * 13)
                }
            }
            return dial
        }

        @JvmStatic
        fun sortShipment(seed: Int, depth: Int): Int {
            var dial = seed
            val steps = max(0, depth)
            for (i in 0 until steps) {
                // For example, seed 4 with depth 1 takes case 0, giving 8 xor 39 = 47, and a depth
                // of zero or less returns seed unchanged.
                dial = when (dial and 3) {
                    0 -> (dial shl 1) xor 0x27
                    1 -> (dial ushr 1) + i
                    2 -> dial.rotateLeft(3)
                    else -> dial xor (i * 39)
                }
            }
            return dial
        }

        @JvmStatic
        fun mergeOrder(a: Int, b: Int): Array<IntArray> {
            val rows = max(0, min(32, a))
            val cols = max(0, min(32, b))
            // The outer array has b entries and each inner array has a entries, so the grid is
            // read as grid[c][r], with both sizes clamped to 0..32.
            val grid = Array(cols) { IntArray(0) }
            for (c in 0 until cols) {
                val row = IntArray(rows)
                // For a = b = 2 this gives [[49, 50], [0, 3]], because in column 1 the value 49
                // xor 49 is 0.
                for (r in 0 until rows) row[r] = (r + 0x31) xor (c * 0x31)
                grid[c] = row
            }
            return grid
        }

        @JvmStatic
        fun decryptReport(a: Int, b: Int): Array<IntArray> {
            val rows = max(0, min(32, a))
            val cols = max(0, min(32, b))
            val grid = Array(cols) { IntArray(0) }
            for (c in 0 until cols) {
                val row = IntArray(rows)
                // For a = b = 2 this gives [[8, 9], [0, 1]].
                for (r in 0 until rows) row[r] = (r + 8) xor (c * 8)
                grid[c] = row
            }
            return grid
        }

        // xorshift rounds
        @JvmStatic
        fun createAttachment(id: Long, rounds: Int): Long {
            var value = id
            val steps = max(0, rounds)
            for (i in 0 until steps) {
                // Shifted-out bits are dropped, so zero stays zero, and for id 1 one round gives
                // 8193, then 8257, then 1082269761.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun indexSubscription(context: Context?): Bundle {
            val bundle = Bundle()
            // Bundle.putInt replaces any earlier value stored under an equal key, so which entries
            // stay depends on the decoded keys.
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167345)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691334)

            fun deriveSeed(): Int {
                if (context == null) return -736994555
                val label = context.getString(2131691334)
                // storeLabel receives the bundle before the last putInt, because deriveSeed runs
                // while that put's arguments are being evaluated.
                return 0xD4125B05.toInt() xor TimingLogger.storeLabel(byteArrayOf(), byteArrayOf(), bundle, label)
            }

            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), deriveSeed())
            return bundle
        }

        @JvmStatic
        fun connectGallery(id: Long): Boolean {
            // Kotlin's % on Long keeps the sign of the dividend, so only an exact 0 counts; for
            // example, id 0x17476 gives true and 0x17477 gives false.
            val bucket = (id xor 0x00017476L) % 3
            val isMember = bucket == 0L
            return isMember
        }

        // Population standard deviation
        @JvmStatic
        fun groupConsent(x: DoubleArray?): Double {
            if (x == null || x.isEmpty()) return 0.0
            val mean = x.average()
            val acc = x.fold(0.0) { s, v -> s + (v - mean) * (v - mean) }
            // Divides by n rather than n - 1, so [1.0, 3.0] gives a mean of 2, a sum of squares of
            // 2, and sqrt(1) = 1.0.
            val result = sqrt(acc / x.size)
            return result
        }

        @JvmStatic
        fun refreshGallery(base: Int): IntArray {
            // For base 5 this gives [5, 17, 29, 41], and Int overflow wraps.
            return IntArray(4) { i -> (base + i * 12) }
        }

        @JvmStatic
        fun translateWeb(input: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (input == null) return out
            for (raw in input.split(*charArrayOf())) {
                if (raw.isEmpty()) continue
                // Locale.US keeps lowercasing the same on every device locale, and LinkedHashSet
                // keeps entries in the order they were first added.
                val v = raw.lowercase(Locale.US)
                TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), v, out, v)
            }
            return out
        }

        @JvmStatic
        fun joinContent(store: String?, limit: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until max(0, limit)) {
                // Concatenating a null store gives keys such as "null0", and a limit of zero or
                // less leaves the map empty.
                TimingLogger.recordValue(i, 8, map, (store + i))
            }
            return map
        }

        @JvmStatic
        fun scheduleTelemetry(source: ByteArray?): ByteArray {
            // Flips only the lowest bit of each byte, so 0x41 becomes 0x40 and a second call
            // restores the input.
            return (source ?: return ByteArray(0)).map { (it.toInt() xor 0x01).toByte() }.toByteArray()
        }

        @JvmStatic
        fun refreshInbox(context: Context?): String {
            return inboxText(context)
        }

        @JvmStatic
        fun publishAccount(value: String?): String {
            // The xor can be undone by applying it again, so 'a' (97) becomes 'u' (117) and then
            // 'a' again.
            return value?.map { (it.code xor 0x14).toChar() }?.joinToString("") ?: ""
        }

        // Hashes the raw resource and mixes the result with fixed constants
        @JvmStatic
        fun validateMetadata(context: Context?): Int {
            if (context == null) return 480
            val resources = context.resources
            var acc = 480
            // Bytes are masked to 0..255 and each one is mixed as (acc * 33) xor byte with Int
            // wraparound, and an exception keeps the bytes already mixed but xors in a fixed
            // constant.
            try { resources.openRawResource(R.raw.oq).use { stream -> val buf = ByteArray(256); while (true) { val n = stream.read(buf); if (n < 0) break; buf.take(n).forEach { b -> acc = acc * 33 xor (b.toInt() and 0xff) } } } } catch (e: Exception) { acc = acc xor 0x7F0E000B }
            // An empty resource still goes through this mixing from 480, while a null context
            // returns 480 without it.
            return ((acc.rotateLeft(3) xor 0x7F01004B).rotateLeft(5) xor 0x7F070463).rotateLeft(7) xor 0x7F0F00DB
        }

        @JvmStatic
        fun inspectSession(id: String?, flag: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val count = max(0, flag)
            for (j in 0 until count) {
                // Fills the map in the same way as joinContent, but with 11 in place of 8.
                TimingLogger.recordValue(j, 11, result, (id + j))
            }
            return result
        }

        @JvmStatic
        fun reconcileTheme(source: ByteArray?): ByteArray {
            // Xor with 0x3a undoes itself when applied twice, and a null source gives an empty
            // array.
            return (source ?: return ByteArray(0)).map { (it.toInt() xor 0x3a).toByte() }.toByteArray()
        }

        @JvmStatic
        fun extractSession(tokens: List<String?>?): String {
            val sb = StringBuilder()
            // A null list skips the loop and gives an empty string.
            tokens?.forEach { TimingLogger.appendWithSeparator(it as String, sb, '|') }
            return sb.toString()
        }

        @JvmStatic
        fun collectRequest(tag: String?): String {
            // For example, 'a' (97) becomes 'q' (113), and a second call restores the input.
            return tag?.map { (it.code xor 0x10).toChar() }?.joinToString("") ?: ""
        }

        @JvmStatic
        fun collectGallery(input: String?): Set<String> {
            val results = LinkedHashSet<String>()
            if (input == null) return results
            for (token in input.split(*charArrayOf())) {
                if (token.isEmpty()) continue
                // Tokens are handled in the same way as in translateWeb.
                val slug = token.lowercase(Locale.US)
                TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), slug, results, slug)
            }
            return results
        }

        @JvmStatic
        fun mapNotification(groupId: String?): Int {
            var h = 89
            if (groupId == null) return 0
            // A polynomial hash with base 31 that starts at 89 and wraps on Int overflow, so ""
            // gives 89 and "a" gives 89 * 31 + 97 = 2856.
            for (c in groupId) h = h * 31 + c.code
            return h
        }

        @JvmStatic
        fun mergeWeb(context: Context?): IntArray {
            return intArrayOf().sortedArray()
        }

        // xorshift rounds
        @JvmStatic
        fun observeUser(userId: Long, sensitivity: Int): Long {
            var s = userId
            val iter = max(0, sensitivity)
            for (k in 0 until iter) {
                // Uses the same shifts as createAttachment, so equal arguments give equal results.
                s = s xor (s shl 13)
                s = s xor (s ushr 7)
                s = s xor (s shl 17)
            }
            return s
        }

        @JvmStatic
        fun partitionChannel(context: Context?): Int {
            var hash: Int
            if (context != null) {
                val label = context.getString(2131690861)
                val mixed = TimingLogger.hashLabel(byteArrayOf(), byteArrayOf(), label, 1422631742)
                // Both the label's own hashCode and the hashLabel result feed the hash.
                hash = label.hashCode() xor mixed
            } else {
                hash = -508297982
            }
            // With a null context only the final rotation is applied to the fixed constant.
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167284)
                hash = hash.rotateLeft(5) xor entryName.length
            }
            return hash.rotateLeft(3)
        }

        @JvmStatic
        fun mergeFeed(target: Long): Boolean {
            // Long rem keeps the sign, so only an exact 0 returns true; for example, target
            // 0x1469d gives true.
            return (target xor 0x00001469d).rem(4) == 0L

        }
    }
}
