/*
 * An Activity that, when created, loads a layout by numeric id, sets a description and tag on its
 * window's decor view, and then resolves a "package:type/entry" name for that same id through
 * decryptAsset, discarding the result. Its companion holds stateless static helpers. Some derive
 * bundles, hashes or strings from a Context's resources, with help from TimingLogger. The rest are
 * pure functions over their arguments: hashing, xorshift mixing, single-byte XOR masking, joining,
 * tokenizing, standard deviation and map or array building. No helper reads or writes instance
 * state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.background.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.sqrt

class LegalActivity : Activity() {
    private val weights = intArrayOf(49, 37, 153)

    interface Combiner

    /**
     * Each instance holds its own DefaultCombiner, which adds no behaviour beyond the empty
     * Combiner interface.
     */
    private val combiner: Combiner = DefaultCombiner()

    companion object {
        // Stores four fixed ints, then a checksum that keeps its default when context is null.
        // Otherwise the checksum is a constant XORed with what TimingLogger derives from the
        // partly filled bundle and the string with the id already held in the fourth entry.
        @JvmStatic
        fun allocateImage(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xg7c1m)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690133)
            var checksum = -736848784
            if (context != null) {
                val label = context.getString(2131690133)
                checksum = 0xd4149470.toInt() xor
                    TimingLogger.mixBundleString(byteArrayOf(), byteArrayOf(), bundle, label)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return bundle
        }

        // Hashes a raw resource byte by byte as hash = unsignedByte xor (hash * 33), starting at
        // 110. For example, a first byte 0x41 gives 65 xor 3630 = 3695. Arithmetic wraps on
        // overflow. A null context returns 110 untouched.
        @JvmStatic
        fun appendCredential(context: Context?): Int {
            var hash = 110
            if (context != null) {
                val res = context.resources
                try {
                    res.openRawResource(2131623949).use { input ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            for (i in 0 until n) {
                                hash = (buf[i].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                } catch (_: Exception) {
                    // An exception while opening or reading folds a constant into whatever partial
                    // hash was reached, instead of failing.
                    hash = hash xor 0x7f0e000d
                }
                hash = 0x7f0f01d2 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f01004c, 5) xor 0x7f070783,
                    7
                )
            }
            return hash
        }

        // With a null context only the fixed seed rotated left by 3 is returned. Otherwise the
        // string's hashCode is XORed with TimingLogger's mix, rotated left by 5, XORed with a
        // resource entry name's length, then rotated left by 3.
        @JvmStatic
        fun archiveShortcut(context: Context?): Int {
            var result: Int
            if (context != null) {
                val rawS = context.getString(R.string.xg46no)
                val mixed = TimingLogger.mixStringSeed(byteArrayOf(), byteArrayOf(), rawS, 1426508323)
                result = rawS.hashCode() xor mixed
            } else {
                result = -508172931
            }
            if (context != null) {
                result = Integer.rotateLeft(result, 5) xor
                    context.resources.getResourceEntryName(2131167213).length
            }

            return Integer.rotateLeft(result, 3)
        }

        // Four values stepping by 7, e.g. seed 10 gives [10, 17, 24, 31].
        @JvmStatic
        fun partitionEvent(seed: Int): IntArray {
            val result = IntArray(4)
            for (i in 0..3) {
                result[i] = seed + (i * 7)
            }
            return result
        }

        // Polynomial hash with multiplier 31 but starting at 32, so null gives 0 and "" gives 32.
        // For "a" the result is 97 + 31*32 = 1089.
        @JvmStatic
        fun transformBackup(s: String?): Int {
            var hash = 0
            if (s != null) {
                hash = 32
                for (element in s) {
                    hash = element.code + 31 * hash
                }
            }
            return hash
        }

        // Flips the low two bits of each char. Building backwards then reversing keeps the
        // original order, so "ab" becomes "ba" ('a'^3='b', 'b'^3='a').
        @JvmStatic
        fun verifyWorkspace(str: String?): String {
            if (str == null) return ""
            val rev = StringBuilder(str.length)
            for (i in str.length - 1 downTo 0) rev.append((str[i].code xor 3).toChar())
            return rev.reverse().toString()
        }

        // Population standard deviation, dividing by n rather than n-1. For example, [2, 4] has
        // mean 3 and squared sum 2, giving sqrt(1) = 1.
        @JvmStatic
        fun refreshWorkspace(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sumSq = 0.0
            for (v in values) {
                val d = v - mean
                sumSq += d * d
            }
            return sqrt(sumSq / values.size)
        }

        // Keys are str followed by the index; a null str yields "null0", "null1" and so on. ("x",
        // 3) gives {x0=0, x1=5, x2=10}, and a value of zero or less gives an empty map.
        @JvmStatic
        fun evaluateVoucher(str: String?, value: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until value) {
                map[str + i] = i * 5
            }
            return map
        }

        @JvmStatic
        fun transformTheme(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val sb = StringBuilder()
            // Both TimingLogger calls append to the same builder, so their order fixes the layout
            // of the text passed to finishWithString.
            TimingLogger.appendResourcePath(resources, 2131623952, sb, '/', 2131623952)
            TimingLogger.appendResourceEntry(sb, ':', resources, 2131167575, '#')
            return TimingLogger.finishWithString(context, 2131691089, sb)
        }

        // A 64-bit xorshift with shifts 13, 7 and 17. A zero state stays zero, and negative
        // iterations return x unchanged.
        @JvmStatic
        fun resolveNetwork(x: Long, iterations: Int): Long {
            var state = x
            // xorshift steps
            for (i in 0 until maxOf(0, iterations)) {
                val shifted1 = state xor (state shl 13)
                val shifted2 = shifted1 xor (shifted1 ushr 7)
                state = shifted2 xor (shifted2 shl 17)
            }
            return state
        }

        @JvmStatic
        fun decryptAsset(context: Context?): String {
            return resourceName(context)
        }

        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // This is the same id passed to setContentView in onCreate.
            val id = 2131428834
            val pkg = resources.getResourcePackageName(id)
            val type = resources.getResourceTypeName(id)
            val entry = resources.getResourceEntryName(id)
            return "$pkg:$type/$entry"
        }

        // True when n XOR the constant is a multiple of 6, e.g. n = 0x835a gives 0 and so true.
        @JvmStatic
        fun groupDatabase(n: Long): Boolean {
            return (n xor 0x835aL) % 6L == 0L
        }

        // Runs the same steps as resolveNetwork and gives the same result for the same inputs.
        @JvmStatic
        fun bindTimeline(x: Long, iterations: Int): Long {
            var state = x
            // xorshift steps
            for (i in 0 until maxOf(0, iterations)) {
                val shifted1 = state xor (state shl 13)
                val shifted2 = shifted1 xor (shifted1 ushr 7)
                state = shifted2 xor (shifted2 shl 17)
            }
            return state
        }

        // Every element is followed by '|', the last one included, so ["a","b"] gives "a|b|" and
        // an empty list gives "".
        @JvmStatic
        fun partitionAttachment(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                sb.append(s).append('|')
            }
            return sb.toString()
        }

        // XORs a copy with 0x13, leaving src untouched. Applying it twice restores the input.
        @JvmStatic
        fun assembleTracking(src: ByteArray?): ByteArray {
            if (src == null) return ByteArray(0)
            val copy = src.copyOf()
            var i = 0
            val key = 0x13.toByte()
            while (i < copy.size) {
                copy[i] = (copy[i].toInt() xor key.toInt()).toByte()
                i++
            }
            return copy
        }

        @JvmStatic
        fun replicateNotification(n: Long): Boolean {
            return (n xor 0x70e6L) % 10L == 0L
        }

        @JvmStatic
        fun mergeMessage(seed: Int): IntArray {
            val result = IntArray(4)
            for (i in 0..3) {
                result[i] = seed + (i * 3)
            }
            return result
        }

        @JvmStatic
        fun selectVoucher(str: String?, value: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (i in 0 until value) {
                map[str + i] = i * 19
            }
            return map
        }

        // Same as assembleTracking but with key 1, which flips only the lowest bit of each byte.
        @JvmStatic
        fun collectTask(src: ByteArray?): ByteArray {
            if (src == null) return ByteArray(0)
            val copy = src.copyOf()
            var i = 0
            val key = 1.toByte()
            while (i < copy.size) {
                copy[i] = (copy[i].toInt() xor key.toInt()).toByte()
                i++
            }
            return copy
        }

        // Keeps non-empty parts lowercased with Locale.US. The LinkedHashSet drops duplicates and
        // keeps first-seen order.
        @JvmStatic
        fun partitionEditor(str: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (str != null) {
                for (p in str.split(*charArrayOf())) {
                    if (p.isNotEmpty()) out.add(p.lowercase(Locale.US))
                }
            }
            return out
        }

        @JvmStatic
        fun refreshTask(str: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (str != null) {
                for (p in str.split(*charArrayOf())) {
                    if (p.isNotEmpty()) out.add(p.lowercase(Locale.US))
                }
            }
            return out
        }

        // Each step picks a branch from the current low two bits. For example, s=4 with one
        // iteration takes branch 0: (4 shl 1) xor 0xE0 = 232.
        @JvmStatic
        fun indexTask(s: Int, iterations: Int): Int {
            var x = s
            for (i in 0 until maxOf(0, iterations)) {
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0xE0
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 0xE0)
                }
            }
            return x
        }

        @JvmStatic
        fun decodeTimeline(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (s in list) {
                sb.append(s).append('|')
            }
            return sb.toString()
        }

        // The context is ignored; a new empty array comes back, so the sort changes nothing.
        @JvmStatic
        fun measureDownload(context: Context?): IntArray {
            val result = intArrayOf()
            result.sort()
            return result
        }

        // Both dimensions are clamped to 0..32; y gives the row count and x the column count. Cell
        // (i, j) is (i*45) xor (j+45), so (0,0)=45 and (1,0)=0.
        @JvmStatic
        fun decryptMessage(x: Int, y: Int): Array<IntArray> {
            val size = Math.max(0, minOf(32, x))
            val times = Math.max(0, minOf(32, y))
            val result = Array(times) { i ->
                IntArray(size) { j ->
                    (i * 45) xor (j + 45)
                }
            }
            return result
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(2131428834)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The second assignment replaces this one, so only the later tag remains on the decor
        // view.
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772041

        decryptAsset(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the analytics helper receives the same new intent the activity just
        // handled.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class DefaultCombiner : Combiner
}
