/*
 * An Activity that shows a layout and forwards new intents to a push auto-track helper, with a
 * companion of independent static helpers that read resources, transform strings and byte arrays,
 * hash values and build small collections. The helpers share no state and several hand their work
 * to CommonHelpers and StringDecoder. onCreate sets the layout, decorates the window's decor view
 * and then calls deliverContact on itself without using the result.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.CommonHelpers
import unnamed.StringDecoder

class PlaylistDetailActivity : Activity() {
    private val stateTable = intArrayOf(43, 82, 212)

    companion object {
        @JvmStatic
        fun appendRequest(context: Context?): String {
            // A null context returns an empty string before any resource is read.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            // The resource name goes in first and the suffix is appended after it. The final
            // helper call appends the string resource and returns the finished text.
            CommonHelpers.appendResourceName(resources, 2131623954, builder, '/', 2131623954)
            CommonHelpers.appendResourceSuffix(builder, ':', resources, 2131167606, '#')
            return CommonHelpers.appendStringAndBuild(context, R.string.mvqq, builder)
        }

        @JvmStatic
        fun balanceLink(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623954)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166453)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691472)
            // This default is stored when the context is null. Otherwise the stored value is a
            // constant XORed with the helper's hash of the string resource.
            var value = -733862494
            if (context != null) {
                val string = context.getString(2131691472)
                value = 0xd44225a2.toInt() xor CommonHelpers.putStringHash(byteArrayOf(), byteArrayOf(), bundle, string)
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        // Applies the given number of xorshift steps.
        @JvmStatic
        fun calculateStorage(l: Long, i: Int): Long {
            var value = l
            // A negative count is clamped to zero and returns l unchanged, and an input of 0 stays
            // 0. For example, l=1 and i=1 give l1=8193, l2=8257 and a result of 1082269761.
            repeat(maxOf(0, i)) {
                val l1 = value xor (value shl 13)
                val l2 = l1 xor (l1 ushr 7)
                value = l2 xor (l2 shl 17)
            }
            return value
        }

        // Each byte is XORed with 0x6a, so applying the function twice restores the input. Null
        // input gives an empty array.
        @JvmStatic fun checkQueue(bs: ByteArray?) = bs?.map { (it.toInt() xor 0x6a).toByte() }?.toByteArray() ?: ByteArray(0)
        // The fold starts at 36 and overflow wraps. An empty string gives 36, null gives 0, and
        // "a" gives 36*31+97=1213.
        @JvmStatic fun composeNavigation(s: String?): Int = s?.fold(36) { acc, c -> acc * 31 + c.code } ?: 0

        @JvmStatic
        fun copyToken(s: String?): Set<String> {
            // Each non-empty part is case-converted with Locale.US and added to an
            // insertion-ordered set. Null input returns an empty set.
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = CommonHelpers.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        CommonHelpers.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        // The result is true when the XORed value is divisible by 9. Kotlin's % keeps the sign,
        // but the zero test still holds for negative values.
        @JvmStatic fun createApp(l: Long): Boolean = (l xor 0x4d9cL) % 9L == 0L
        // 0x1087a is even, so the XOR keeps the parity of l, and the result is true exactly when l
        // is even.
        @JvmStatic fun createHistory(l: Long): Boolean = (l xor 0x1087aL) % 2L == 0L

        // The low two bits of the accumulator choose the step on each of i1 rounds. For example,
        // i0=0 and i1=2 give 180 and then 476.
        @JvmStatic fun deduplicateTelemetry(i0: Int, i1: Int) = (0 until maxOf(0, i1)).fold(i0) { acc, it -> when (acc and 3) { 0 -> (acc shl 1) xor 0xb4; 1 -> (acc ushr 1) + it; 2 -> acc.rotateLeft(3); else -> acc xor (it * 180) } }
        // Rows come from i1 and columns from i, each clamped to 0..32. Each cell holds row*72 xor
        // (col+72), so row 1, col 0 holds 0.
        @JvmStatic fun deliverRequest(i: Int, i1: Int) = Array(maxOf(0, minOf(32, i1))) { row -> IntArray(maxOf(0, minOf(32, i))) { col -> (row * 72) xor (col + 72) } }

        @JvmStatic
        fun dispatchMedia(s: String?, i: Int): Map<String, Int> {
            // Keys are s followed by the index, so a null s yields "null0", "null1" and so on.
            // This differs from downloadRequest only in the constant passed.
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, i)) {
                CommonHelpers.putIndexed(index, 3, map, s + index)
            }
            return map
        }

        @JvmStatic
        fun downloadRequest(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            for (index in 0 until maxOf(0, i)) {
                CommonHelpers.putIndexed(index, 13, map, s + index)
            }
            return map
        }

        // Hashes the raw resource; a read failure only changes the seed.
        @JvmStatic
        fun filterTracking(context: Context?): Int {
            // With a null context the seed 488 is returned unmixed.
            var hash = 488
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623954).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Each byte is read as unsigned, and the hash is multiplied by 33
                                // with Int overflow wrapping.
                                hash = (buffer[index].toInt() and 0xff) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    hash = hash xor 0x7f0e0012
                }
                // Final mixing uses alternating rotates and XORs and runs only when a context
                // exists, including after a failed read.
                hash = 0x7f0f00db xor ((((hash.rotateLeft(3) xor 0x7f01004c).rotateLeft(5)) xor 0x7f07073f).rotateLeft(7))
            }
            return hash
        }

        @JvmStatic
        fun formatTimeline(context: Context?): Int {
            var value: Int
            if (context != null) {
                val string = context.getString(R.string.xg46no)
                val mixed = CommonHelpers.mixHash(byteArrayOf(), byteArrayOf(), string, 1426210413)
                value = string.hashCode() xor mixed
            } else {
                // Without a context this constant is only rotated left by 3 at the end.
                value = -508182541
            }
            if (context != null) {
                val idLength = context.resources.getResourceEntryName(2131166502).length
                // The length of the resource entry name is folded in after a 5-bit rotation.
                value = value.rotateLeft(5) xor idLength
            }
            return value.rotateLeft(3)
        }

        @JvmStatic
        fun groupCredential(s: String?): String {
            if (s == null) return ""
            val builder = StringBuilder(s.length)
            // The characters are XORed in reverse order and then reversed back, so the output
            // keeps the original order. For example, "A" becomes "S".
            for (index in s.length - 1 downTo 0) {
                builder.append((s[index].code xor 0x12).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
        fun inspectChannel(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        // Standard deviation of the values.
        @JvmStatic
        fun inspectVideo(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before averaging.
            if (ds == null || ds.isEmpty()) return 0.0
            val avg = ds.average()
            var sum = 0.0
            for (d in ds) {
                sum = CommonHelpers.addSquaredDeviation(d, avg, sum)
            }
            // The sum is divided by the count, not by the count minus one.
            return Math.sqrt(sum / ds.size)
        }

        // This produces i, i+8, i+16 and i+24.
        @JvmStatic fun mapCatalog(i: Int): IntArray = IntArray(4) { it * 8 + i }

        @JvmStatic
        fun partitionChannel(list: List<String?>?): String {
            // Elements must be non-null because each one is cast with as String. A null list
            // returns "".
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                CommonHelpers.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        // XOR with 0x71 undoes itself, and null input gives an empty array.
        @JvmStatic fun resolveHistory(bs: ByteArray?) = bs?.map { (it.toInt() xor 0x71).toByte() }?.toByteArray() ?: ByteArray(0)

        @JvmStatic
        fun sortSession(l: Long, i: Int): Long {
            // These are the same three shift steps as calculateStorage, so equal inputs give equal
            // results.
            var value = l
            repeat(maxOf(0, i)) {
                val l1 = value xor (value shl 13)
                val l2 = l1 xor (l1 ushr 7)
                value = l2 xor (l2 shl 17)
            }
            return value
        }

        // For example, i=1 gives [1, 11, 21, 31].
        @JvmStatic fun updateGallery(i: Int): IntArray = IntArray(4) { it * 10 + i }

        @JvmStatic
        fun writeUpload(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (part in s.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = CommonHelpers.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        CommonHelpers.addToSet(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            }
            return set
        }

        @JvmStatic fun deliverContact(context: Context?): String {
            if (context == null) return ""
            val resources: Resources = context.resources
            // This builds package:type/entry for the same resource id that onCreate uses as its
            // layout.
            return "" + 
                   resources.getResourcePackageName(2131429364) + ':' + 
                   resources.getResourceTypeName(2131429364) + '/' + 
                   resources.getResourceEntryName(2131429364)
        }
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429364)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The next line overwrites this tag, so the decor view keeps 2130772038.
        window.decorView.tag = R.raw.oq
        window.decorView.tag = 2130772038
        // The returned name is discarded.
        deliverContact(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The helper runs after super, so it sees the same intent the Activity received.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
