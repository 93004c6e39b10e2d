/*
 * Shows one layout screen and hands each new intent to the Sensors Data push auto-track helper,
 * while a companion object holds static helpers that turn a Context, string, list, array or number
 * into a derived value. The helpers share no state with each other or with the activity instance,
 * so they can be called in any order and from anywhere. onCreate calls describeResource and drops
 * its result. Several helpers pass the real work to TimingLogger or StringDecoder, so their output
 * depends on those calls. A null Context gives a fixed fallback result instead of an exception.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ArchiveListActivity : Activity() {
    private val seedValues = intArrayOf(66, 44, 123)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zv46)
        window.decorView.contentDescription = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623945)
        // The one-argument setTag keeps a single tag, so after these two calls the decor view's
        // tag is this second integer.
        window.decorView.setTag(2130772045)
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Called after the platform handling, so the helper sees the intent the activity was
        // re-delivered with.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun describeResource(context: Context?): String {
            // With a context, the layout's package, type and entry names are handed to
            // TimingLogger together with ':' and '/' separators.
            if (context == null) return ""
            val res = context.getResources()
            return TimingLogger.joinResourceName(res.getResourcePackageName(R.layout.zv46), ':',
                res.getResourceTypeName(R.layout.zv46), '/',
                res.getResourceEntryName(R.layout.zv46))
        }

        @JvmStatic
        fun composeDevice(context: Context?): String {
            if (context == null) return ""
            val res = context.getResources()
            val sb = StringBuilder()
            // The same resource id is passed twice, once on each side of the '/' separator.
            TimingLogger.appendResource(res, 2131623949, sb, '/', 2131623949)
            TimingLogger.appendResourceId(sb, ':', res, R.drawable.oqua, '#')
            return TimingLogger.buildResourceName(context, 2131691347, sb)
        }

        @JvmStatic
        fun compressCredential(input: String?): String {
            if (input == null) return ""
            val sb = StringBuilder(input.length)
            // Walks the input from last to first and reverses at the end, so output characters
            // keep input order. For example, "AB" gives 'V','U', which reverses to "UV". XOR with
            // 0x14 undoes itself, so calling this twice returns the input.
            var i = input.length - 1
            while (i >= 0) {
                sb.append((input[i].code xor 0x14).toChar())
                i--
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun compressPayment(payload: ByteArray?): ByteArray {
            if (payload == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left unchanged. Each byte is XORed with
            // 0x0A, so 0x30 becomes 0x3A, and a second call restores the original.
            val out = payload.copyOf()
            var i = 0
            while (i < out.size) {
                out[i] = (out[i].toInt() xor 0x0A).toByte()
                i++
            }
            return out
        }

        @JvmStatic
        fun convertDelivery(context: Context?): Int {
            // A null context returns the bare seed 458 and skips the rotate and XOR chain at the
            // end.
            if (context == null) return 458
            val res = context.getResources()
            var h = 458
            // Hash the bytes of the raw resource; a read failure is folded into the hash instead
            try {
                res.openRawResource(2131623951).use { ins ->
                    val buf = ByteArray(256)
                    while (true) {
                        val n = ins.read(buf)
                        if (n < 0) break
                        for (b in 0 until n) {
                            // Int arithmetic wraps on overflow. Starting from 458, a byte of 1
                            // gives 458*33 = 15114, then 15114 xor 1 = 15115.
                            h = h * 33 xor (buf[b].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // Keeps whatever bytes were hashed before the failure and marks the hash with this
                // constant.
                h = h xor 0x7f0e000f
            }
            // The fixed rotate/XOR chain runs on both the success path and the failure path.
            h = Integer.rotateLeft(h, 3)
            h = h xor 0x7f01004c
            h = Integer.rotateLeft(h, 5)
            h = h xor 0x7f07079c
            h = Integer.rotateLeft(h, 7)
            h = h xor 0x7f0f0295
            return h
        }

        @JvmStatic
        fun deliverContact(context: Context?): Int {
            // With a null context, only the final rotate by 3 is applied to this seed.
            var h = -508179532
            if (context != null) {
                val address = context.getString(2131690307)
                h = TimingLogger.hashString(byteArrayOf(), byteArrayOf(), address, 1426303692)
                h = h xor address.hashCode()
            }
            if (context != null) {
                val resName = context.getResources().getResourceEntryName(2131166125)
                // Only the length of the entry name is mixed in, not its characters.
                // getResourceEntryName throws Resources.NotFoundException if the id is missing.
                h = Integer.rotateLeft(h, 5) xor resName.length
            }
            h = Integer.rotateLeft(h, 3)
            return h
        }

        @JvmStatic
        fun foldDevice(tag: String?): Int {
            var h = 0
            if (tag != null) {
                // A null tag gives 0 and an empty tag gives 88. For example, "a" gives 88*31 + 97
                // = 2825. Overflow wraps.
                h = 88
                var i = 0
                while (i < tag.length) {
                    h = h * 31 + tag[i].code
                    i++
                }
            }
            return h
        }

        @JvmStatic
        fun groupTracking(list: List<String?>?): String {
            if (list == null) return ""
            val joined = StringBuilder()
            for (it in list) {
                // One null element throws, and the text joined so far is discarded.
                if (null == it) {
                    throw NullPointerException(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendItem(it, joined, '|')
            }
            return joined.toString()
        }

        @JvmStatic
        fun indexProduct(seed: Int): IntArray {
            val array = IntArray(4)
            for (j in 0 until 4) {
                // Produces seed, seed+2, seed+4 and seed+6, so 5 gives [5, 7, 9, 11].
                array[j] = seed + j * 2
            }
            return array
        }

        @JvmStatic
        fun registerAuth(context: Context?): Bundle {
            val bundle = Bundle()
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131623951)
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2130772045)
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131167657)
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131690584)
            // With a null context the last entry holds this seed unchanged. Otherwise it holds the
            // seed XORed with the value TimingLogger returns for the filled bundle and the string.
            var h = -736098498
            if (context != null) {
                val native = context.getString(2131690584)
                h = h xor TimingLogger.hashIntoBundle(byteArrayOf(), byteArrayOf(), bundle, native)
            }
            bundle.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), h)
            return bundle
        }

        @JvmStatic
        fun scheduleDownload(id: Long): Boolean = (id xor 0x7777L) % 7L == 0L

        @JvmStatic
        fun scheduleInbox(seed: Long, iters: Int): Long {
            var x = seed
            // Negative iteration counts are treated as zero, so the seed comes back unchanged. A
            // seed of 0 stays 0 for any count.
            val n = max(0, iters)
            for (k in 0 until n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun syncAddress(seed: Int, steps: Int): Int {
            var v = seed
            val n = max(0, steps)
            for (i in 0 until n) {
                // The low two bits of the current value choose the step. For example, seed 4 with
                // one step takes branch 0: (4 shl 1) = 8, and 8 xor 0xF5 = 0xFD = 253.
                v = when (v and 3) {
                    0 -> (v shl 1) xor 0xF5
                    1 -> (v ushr 1) + i
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (i * 245)
                }
            }
            return v
        }

        @JvmStatic
        fun syncPermission(width: Int, height: Int): Array<IntArray> {
            // Both sizes are clamped to the range 0..32, so the result has at most 32 rows of 32
            // cells.
            val w = max(0, min(32, width))
            val h = max(0, min(32, height))
            // For example, cell (x=0, y=0) is 0 xor 73 = 73, and cell (x=0, y=1) is 73 xor 73 = 0.
            return Array(h) { y -> IntArray(w) { x -> (y * 73) xor (x + 73) } }
        }

        @JvmStatic
        fun calculateIdentity(data: DoubleArray?): Double {
            // Null and empty input both return 0.0. This check also avoids dividing by a size of
            // zero.
            if (data == null || data.size == 0) return 0.0
            val mean = data.average()
            var variance = 0.0
            for (x in data) {
                variance = TimingLogger.accumulateVariance(x, mean, variance)
            }
            // Divides by the element count, not by count minus one.
            return sqrt(variance / data.size)
        }

        @JvmStatic
        fun replicateTracking(context: Context?): String = describeResource(context)

        @JvmStatic
        fun transformCheckout(list: List<String?>?): String {
            if (list == null) return ""
            val joined = StringBuilder()
            for (it in list) {
                if (null == it) {
                    // Same behaviour as groupTracking: a null element throws and any partial
                    // output is discarded.
                    throw NullPointerException(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendItem(it, joined, '|')
            }
            return joined.toString()
        }

        @JvmStatic
        fun translateAuth(tag: String?): Int {
            var h = 0
            if (tag != null) {
                // Same arithmetic as foldDevice, so an equal tag always gives an equal result.
                h = 88
                var i = 0
                while (i < tag.length) {
                    h = h * 31 + tag[i].code
                    i++
                }
            }
            return h
        }

        @JvmStatic
        fun createImport(input: String?): Set<String> {
            // LinkedHashSet drops repeated values and keeps first-insertion order.
            val result = LinkedHashSet<String>()
            if (input != null) {
                val tokens = input.split(*charArrayOf())
                for (it in tokens) {
                    // Empty tokens are skipped before they are normalized with Locale.US.
                    if (it.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeToken(byteArrayOf(), byteArrayOf(), locale, it, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun allocateSecurity(key: String?, count: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A count of zero or less gives an empty map. A null key appears in the text form
            // "null", so keys run "null0", "null1" and so on.
            val n = max(0, count)
            for (i in 0 until n) {
                TimingLogger.recordEntry(i, 4, map, "$key$i")
            }
            return map
        }
    }

}
