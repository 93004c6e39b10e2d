/*
 * An activity that shows a layout and sets accessibility and tag values on its root view when
 * created, and passes new intents to the Sensors Analytics push helper. Its companion object holds
 * standalone static helpers. Each helper turns a list, string, number, byte array or the context's
 * resources into a derived value on its own, and no call order is needed between them. Several
 * hand their per-item work to TimingLogger, and dispatchInbox simply delegates to resolveInbox.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.sqrt

import unnamed.TimingLogger
import unnamed.StringDecoder

class BookmarkPreviewActivity : Activity() {
    private val stateTable = intArrayOf(46, 109, 190)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428130)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = Integer.valueOf(2131623946)
        window.decorView.tag = Integer.valueOf(2130772044)
        resolveInbox(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The push helper gets the intent only after the framework's own handling in super has
        // run.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun archiveSubscription(list: List<String>?): String {
            // Both a null list and an empty list give an empty string, because the loop has
            // nothing to append.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                TimingLogger.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun validateWeb(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167177)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691468)
            // With a null context the constant is stored as is. Otherwise it is XORed with a mix
            // computed over the bundle built so far and a string resource.
            val value = if (context != null) -739081116 xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), bundle, context.getString(2131691468)) else -739081116
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return bundle
        }

        @JvmStatic
        fun dispatchMessage(context: Context?): Int {
            // Without a context the function returns 166 unchanged, skipping both the resource
            // read and the final scramble.
            var i = 166
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623953).use { inputStream ->
                        val bArr = ByteArray(256)
                        while (true) {
                            val read = inputStream.read(bArr)
                            if (read < 0) break
                            for (i2 in 0 until read) {
                                // Multiply-by-33-then-XOR hash over the raw bytes. The mask keeps
                                // negative bytes in 0..255. For example, 166 with byte 65 gives
                                // 5478 xor 65 = 5415.
                                i = i * 33 xor (bArr[i2].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed open or read keeps whatever bytes were already folded in and mixes
                    // a constant into that partial hash.
                    i = 0x7f0e0011 xor i
                }
                // Three rotate-and-XOR rounds spread the hash bits before the final XOR.
                i = (0x7f0f0575 xor Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(i, 3) xor 0x7f01004c, 5) xor 0x7f070782, 7))
            }
            return i
        }

        fun resolveInbox(context: Context?): String {
            // A null context yields an empty string instead of throwing.
            return context?.packageName ?: ""
        }

        @JvmStatic
        fun dispatchInbox(context: Context?): String {
            return resolveInbox(context)
        }

        @JvmStatic
        fun bindSession(s: String?, i: Int): Map<String, Int> {
            val linkedHashMap = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero, giving an empty map. Keys are the prefix
            // followed by the index, so a null prefix produces "null0", "null1" and so on.
            val max = 0.coerceAtLeast(i)
            for (i2 in 0 until max) {
                TimingLogger.putIndexed(i2, 17, linkedHashMap, "${s}${i2}")
            }
            return linkedHashMap
        }

        @JvmStatic
        fun assembleDatabase(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val average = ds.average()
            var j = 0.0
            for (d in ds) {
                j = TimingLogger.accumulateSquaredDeviation(d, average, j)
            }
            // Divides by the element count, not count minus one, so this is the population form.
            return sqrt(j / ds.size)
        }

        @JvmStatic
        fun decompressDelivery(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // Characters are appended in reverse and the builder is reversed again, so the output
            // keeps the input order. Each character is XORed with 0x1d, so 'A' (0x41) becomes
            // 0x5C, and applying the function twice restores the input.
            for (i in s.length - 1 downTo 0) {
                sb.append((0x1d xor s[i].code).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun serializePreference(i: Int): IntArray {
            val result = IntArray(4)
            // Four values step by 3 from i, so i = 5 gives [5, 8, 11, 14].
            for (i2 in 0 until 4) result[i2] = 3 * i2 + i
            return result
        }

        @JvmStatic
        fun groupImport(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            // Works on a copy so the caller's array is not modified. XOR with 69 is its own
            // inverse.
            val bArr = bs.copyOf()
            for (i in bArr.indices) {
                bArr[i] = (69 xor bArr[i].toInt()).toByte()
            }
            return bArr
        }

        @JvmStatic
        fun mapLink(i: Int, i2: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, giving max2 rows of max columns each.
            val max = 0.coerceAtLeast(i.coerceAtMost(32))
            val max2 = 0.coerceAtLeast(i2.coerceAtMost(32))
            val array = Array(max2) { IntArray(0) }
            for (i3 in 0 until max2) {
                val iArr = IntArray(max)
                for (i4 in 0 until max) {
                    // Infix xor binds looser than + and *, so this is (i4 + 22) xor (22 * i3). For
                    // example, row 1, column 0 gives 22 xor 22 = 0.
                    iArr[i4] = i4 + 22 xor 22 * i3
                }
                array[i3] = iArr
            }
            return array
        }

        @JvmStatic
        fun reconcileMedia(l: Long): Boolean {
            // True only for exact multiples of 6. Negative results of % still count when they are
            // multiples, and l = 0x3917 gives 0, which is true.
            return (l xor 0x3917L) % 6 == 0L
        }

        @JvmStatic
        fun saveUpload(s: String?): Set<String> {
            val linkedHashSet = LinkedHashSet<String>()
            if (s != null) {
                for (analysisResult in s.split(*charArrayOf())) {
                    // Empty pieces are skipped, so repeated separators add nothing to the set.
                    if (!analysisResult.isEmpty()) {
                        val locale = Locale.US
                        val upperCase = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, analysisResult, locale)
                        TimingLogger.order(byteArrayOf(), byteArrayOf(), upperCase, linkedHashSet, upperCase)
                    }
                }
            }
            return linkedHashSet
        }

        @JvmStatic
        fun decompressDatabase(seed: Long, i: Int): Long {
            var j = seed
            val max = 0.coerceAtLeast(i)
            // xorshift step (13, 7, 17)
            for (i2 in 0 until max) {
                // A zero seed stays zero forever, since every shift of zero is zero. A
                // non-positive count returns the seed untouched.
                val j1 = j xor (j shl 13)
                val j2 = j1 xor (j1 ushr 7)
                j = j2 xor (j2 shl 17)
            }
            return j
        }

        @JvmStatic
        fun saveStorage(s: String?): Int {
            if (s == null) return 0
            var i = 38
            for (charAt in s) {
                // Overflow wraps silently. An empty string gives 38, and "a" gives 38 * 31 + 97 =
                // 1275.
                i = i * 31 + charAt.code
            }
            return i
        }

        @JvmStatic
        fun rebuildEvent(i: Int, i2: Int): Int {
            var i3 = i
            val max = 0.coerceAtLeast(i2)
            for (i4 in 0 until max) {
                // The low two bits pick the step for each round. For example, i = 4 with one round
                // takes branch 0: 8 xor 0xac = 164.
                when (i3 and 3) {
                    0 -> i3 = (i3 shl 1) xor 0xac
                    1 -> i3 = (i3 ushr 1) + i4
                    2 -> i3 = Integer.rotateLeft(i3, 3)
                    else -> i3 = i3 xor (i4 * 172)
                }
            }
            return i3
        }

        @JvmStatic
        fun serializeNavigation(context: Context?): Int {
            var hashCode: Int
            if (context != null) {
                val string = context.getString(2131691498)
                val mixed = TimingLogger.hashOf(byteArrayOf(), byteArrayOf(), string, 1422397165)
                hashCode = string.hashCode() xor mixed
            } else {
                // A null context starts from this constant and skips the entry-name step. The
                // final rotate by 3 still applies.
                hashCode = -508305549
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131166453)
                hashCode = Integer.rotateLeft(hashCode, 5) xor entryName.length
            }
            return Integer.rotateLeft(hashCode, 3)
        }
    }
}
