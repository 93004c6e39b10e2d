/*
 * An activity that inflates one layout, labels and tags its root view, and forwards each new
 * intent to the push auto-track helper after the platform handles it. The companion holds
 * standalone static helpers. They XOR byte arrays and strings, run integer and long mixing loops,
 * build strings from resource names, fill a bundle, and hash strings or a raw resource. The
 * companion has no fields, so the helpers share no state and can be called in any order. Most of
 * them return an empty value or a fixed number when given null input.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class DeviceActivity : Activity() {
    private val stateTable = intArrayOf(95, 25, 84)

    class StateCursor(state: Long)

    /**
     * StateCursor's constructor parameter is not declared val or var, so it is not kept as a
     * property and this instance holds nothing readable.
     */
    private val cursor = StateCursor(66858L)
    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The same resource id is used again in describeResource, so the returned name is this
        // layout's name.
        setContentView(2131428970)
        val rootView = this.window.decorView
        rootView.setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        rootView.tag = 2131623949
        // The tag setter replaces the earlier value, so the decor view keeps only this second tag.
        rootView.tag = 2130772038
        // The returned string is discarded; the call only resolves the layout's resource names.
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Delegates directly, so it returns the same text as describeResource, including "" for a
         * null context.
         */
        @JvmStatic fun verifyIdentity(context: Context?): String {
            return describeResource(context)
        }

        @JvmStatic fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            // The package, type and entry names all come from the single layout id and are passed
            // to joinResource with the ':' and '/' separators.
            return TimingLogger.joinResource(resources.getResourcePackageName(2131428970), ':', resources.getResourceTypeName(2131428970), '/', resources.getResourceEntryName(2131428970))
        }

        @JvmStatic fun connectCollection(i: Int): IntArray {
            val result = IntArray(4)
            // Builds an arithmetic sequence with step 6 starting at i, e.g. i = 1 gives [1, 7, 13,
            // 19].
            for (index in 0 until result.size) result[index] = index * 6 + i
            return result
        }

        @JvmStatic fun normalizeAsset(s: String?, i: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            var index = 0
            while (index < maxOf(0, i)) {
                // Because Kotlin's String?.plus turns null into "null", a null s produces keys
                // such as "null0"; a zero or negative count returns an empty map.
                TimingLogger.putIndexed(index, 15, result, s + index)
                index += 1
            }
            return result
        }

        @JvmStatic fun loadReader(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val result = bs.copyOf()
            var index = 0
            while (index < result.size) {
                // XOR with the same constant reverses itself, so applying loadReader twice
                // restores the input; the caller's array is left untouched because of the copy.
                result[index] = (result[index].toInt() xor 0x76).toByte()
                index += 1
            }
            return result
        }

        @JvmStatic fun saveNavigation(i0: Int, i1: Int): Int {
            var result = i0
            var step = 0
            while (step < maxOf(0, i1)) {
                // The low two bits select each step's operation. For example i0 = 0 and i1 = 2
                // gives 232 after step 0, since 0 shl 1 xor 0xe8 = 232, and 312 after step 1,
                // since 464 xor 232 = 312.
                result = when (result and 3) {
                    0 -> (result shl 1) xor 0xe8
                    1 -> (result ushr 1) + step
                    2 -> result.rotateLeft(3)
                    else -> result xor (step * 232)
                }
                step += 1
            }
            return result
        }

        @JvmStatic fun collectBilling(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167213)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691502)
            // With no context a fixed value is stored; otherwise the value mixes the bundle built
            // so far with a string resource, so it depends on the four entries above.
            val navigation = if (context == null) -732618417 else 0xd455214f.toInt() xor TimingLogger.hashBundle(byteArrayOf(), byteArrayOf(), result, context.getString(2131691502))
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), navigation)
            return result
        }

        @JvmStatic fun updateShipment(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val sb = StringBuilder()
            TimingLogger.appendResource(resources, 2131623951, sb, '/', 2131623951)
            TimingLogger.appendResourceType(sb, ':', resources, 2131167100, '#')
            return TimingLogger.finishBuilder(context, 2131689994, sb)
        }

        @JvmStatic fun dispatchAddress(list: List<String?>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (element in list) {
                // Parts appended before the null element are discarded along with the builder when
                // this throws.
                if (element == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendPart(element, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic fun foldStorage(s: String?): String {
            if (s == null) return ""
            val sb = StringBuilder(s.length)
            // The loop walks backwards and then the builder is reversed, so the result keeps the
            // original order with each char XORed by 0x1d.
            for (index in s.length - 1 downTo 0) sb.append((s[index].code xor 0x1d).toChar())
            return sb.reverse().toString()
        }

        @JvmStatic fun copyTheme(s: String?): Set<String> {
            val result = linkedSetOf<String>()
            if (s == null) return result
            // Empty pieces are skipped; the linked set keeps first-seen order and drops
            // duplicates.
            for (value in s.split(*charArrayOf())) if (value.isNotEmpty()) {
                val locale = Locale.US
                val lowered = TimingLogger.toLocaleCase(byteArrayOf(), byteArrayOf(), locale, value, locale)
                TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
            }
            return result
        }

        @JvmStatic fun refreshDocument(l: Long): Boolean {
            // Only values whose XOR with 0xc24f is a multiple of 10 pass; e.g. l = 0xc24f gives 0
            // and returns true.
            return ((l xor 0xc24fL).rem(10L) == 0L)
        }

        @JvmStatic fun formatFeed(l: Long): Boolean {
            return ((l xor 0xee80L).rem(6L) == 0L)
        }

        @JvmStatic fun inspectCalendar(ds: DoubleArray?): Double {
            if (ds == null || ds.isEmpty()) return 0.0
            val avg = ds.average()
            var sum = 0.0
            for (d in ds) sum = TimingLogger.accumulateSquare(d, avg, sum)
            // The accumulated sum is averaged over the element count before the square root; null
            // or empty input returns 0.0.
            return sqrt(sum / ds.size)
        }

        // xorshift steps
        @JvmStatic fun resolveEvent(seed: Long, i: Int): Long {
            var value = seed
            // A zero or negative count returns the seed unchanged, and a zero seed stays zero at
            // every step.
            repeat(maxOf(0, i)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic fun readAuth(i: Int, i1: Int): Array<IntArray> {
            val rows = minOf(32, maxOf(0, i))
            val columns = minOf(32, maxOf(0, i1))
            // The outer array has `columns` entries, each of length `rows`. Infix xor binds looser
            // than + and *, so each cell is (index + 82) xor (row * 82); row 1, index 0 gives 0.
            return Array(columns) { row ->
                IntArray(rows) { index -> index + 82 xor row * 82 }
            }
        }

        @JvmStatic fun compareOrder(s: String?): Int {
            var result = 50
            // A null string returns 0, while an empty string returns the starting value 50; "ab"
            // gives 50*31+97 = 1647, then 1647*31+98 = 51155.
            if (s == null) return 0
            for (value in s) result = result * 31 + value.code
            return result
        }

        @JvmStatic fun readNetwork(context: Context?): Int {
            var text = if (context == null) -508160403 else context.getString(2131690079).let { value -> value.hashCode() xor TimingLogger.hashString(byteArrayOf(), byteArrayOf(), value, 1426896691) }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(R.drawable.tvqq)
                // Only a non-null context gets this 5-bit rotation mixed with the entry-name
                // length; both paths finish with the 3-bit rotation.
                text = text.rotateLeft(5) xor entryName.length
            }
            return text.rotateLeft(3)
        }

        // Hashes the raw resource; a failure mixes a fixed constant into the hash reached so far.
        @JvmStatic fun mapDevice(context: Context?): Int {
            // A null context returns 325 with no final mixing, unlike an empty resource, which
            // still passes through the rotations below.
            if (context == null) return 325
            val resources = context.resources
            var hash = 325
            try {
                resources.openRawResource(2131623946).use { input ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // Each unsigned byte is XORed with hash*33; Int multiplication wraps on
                        // overflow.
                        for (index in 0 until read) hash = (buffer[index].toInt() and 255) xor hash * 33
                    }
                }
            } catch (error: Exception) {
                hash = hash xor 0x7f0e000a
            }
            return 0x7f0f03b5 xor ((hash.rotateLeft(3) xor 0x7f010047).rotateLeft(5) xor 0x7f0704f5).rotateLeft(7)
        }

        @JvmStatic fun mapImage(bs: ByteArray?): ByteArray {
            if (bs == null) return ByteArray(0)
            val result = bs.copyOf()
            var index = 0
            while (index < result.size) {
                // XOR with 5 undoes itself, so a second call restores the input.
                result[index] = (result[index].toInt() xor 5).toByte()
                index += 1
            }
            return result
        }
    }
}
