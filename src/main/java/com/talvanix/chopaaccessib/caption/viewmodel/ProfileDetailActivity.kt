/*
 * Hosts an Activity that sets its layout, tags its root view and passes new intents to the Sensors
 * Data push helper. It also has a companion of static helpers that keep no shared state. The only
 * calls between them are onCreate and reconcileDevice, which both go through getResourceName. Most
 * helpers fold strings, resource bytes or integers into Int hashes or small collections, and null
 * input mostly yields a fixed fallback.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class ProfileDetailActivity : Activity() {
    private val combiner = CombinerImpl()
    private val seedValues: IntArray = intArrayOf(0x40, 22, 0xDD)


    /**
     * Sets the layout and tags the root view, then calls getResourceName with this activity but
     * does not use the returned name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428407)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        window.decorView.tag = 2130772041

        getResourceName(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs after the superclass, so the push helper sees each new intent once the activity has
        // taken it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }


    public interface Combiner {
                    }

class CombinerImpl : ProfileDetailActivity.Combiner {
                    }

    companion object {

        @JvmStatic
        fun collectInventory(context: Context?): Int {
            var hash = if (context != null) {
                val varName = context.getString(R.string.bngc)
                varName.hashCode() xor TimingLogger.mixHash(byteArrayOf(), byteArrayOf(), varName, 1423144885)
            } else {
                -508281429
            }
            if (context != null) {
                val resEntry = context.resources.getResourceEntryName(2131167657)
                hash = hash.rotateLeft(5) xor resEntry.length
            }
            return hash.rotateLeft(3)
        }
        @JvmStatic
        fun filterCheckout(context: Context?): Int {
            if (context == null) return 0x1D8
            val resources = context.resources
            var hash = 0x1D8
            try {
                resources.openRawResource(2131623954).use { stream ->
                    val buf = ByteArray(256)
                    var n: Int
                    // read returns -1 only at end of stream, so a zero-length read loops again
                    // instead of stopping.
                    while (stream.read(buf).also { n = it } >= 0) {
                        for (j in 0 until n) {
                            val b = buf[j].toInt()
                            // Masking keeps bytes above 127 positive, so 0x80 adds 128 rather than
                            // -128.
                            val i = b and 0xFF
                            hash = (hash * 33) xor i
                        }
                    }
                }
            } catch (t: Exception) {
                hash = hash xor 0x7f0e0012
            }
            hash =  hash.rotateLeft(3) xor 0x7f010047
            val packageName = hash.rotateLeft(5) xor 0x7f0707a9
            hash = packageName.rotateLeft(7) xor 0x7f0f01d2
            return hash
        }
        @JvmStatic
        fun getResourceName(context:Context?):String{
            if(context == null) return ""
            val resources = context.resources
            return StringBuilder().apply {
                append(resources.getResourcePackageName(2131428407)).append(':')
                append(resources.getResourceTypeName(2131428407)).append('/')
                append(resources.getResourceEntryName(2131428407))
            }.toString()
        }
        @JvmStatic
        fun bindVideo(assetName: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (assetName == null) return out
            val parts = assetName.split(*charArrayOf())
            for (p in parts) {
                if (p.length <= 0) continue
                val token = p.lowercase(Locale.US)
                out.add(token)
            }
            return out
        }
        @JvmStatic
        fun serializeTelemetry(seed: Long): Boolean {
            // Long % keeps the sign of its left side, so n runs from -9 to 9 and only a multiple
            // of 10 gives true; seed 0x165B8 XORs to 0.
            val n = (seed xor 0x165B8L) % 10
            return n == 0L
        }
        @JvmStatic
        fun reconcileDevice(context: Context?): String {
            return getResourceName(context)
        }
        @JvmStatic
        fun copyLibrary(seed: Int, steps: Int): Int {
            var acc = seed
            val s = max(0, steps)
            var i = 0
            while (i < s) {
                val mode = acc and 0x03
                acc = when (mode) {
                    0 -> (acc shl 1) xor 0x49
                    1 -> (acc ushr 1) + i
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (i * 73)
                }
                i++
            }
            return acc
        }
        @JvmStatic
        fun prepareDownload(assetName: String?): Int {
            if (assetName == null) return 0
            // Base-31 polynomial hash seeded with 47 that wraps on overflow; "a" gives 47*31+97 =
            // 1554.
            var hash = 47
            for (char in assetName) {
                val code = char.code
                hash = (hash * 31) + code
            }
            return hash
        }
        @JvmStatic
        fun decryptSession(input: List<String?>?): String {
            if (input == null) return ""
            val sb = StringBuilder()
            // Each element gets a trailing '|', so ["a","b"] gives "a|b|" and an empty list gives
            // "".
            for (s in input) {
                if (s == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                sb.append(s)
                sb.append('|')
            }
            return sb.toString()
        }
        @JvmStatic
        fun connectBookmark(n: Int, m: Int): Array<IntArray> {
            val maxDim = 32
            // Both sizes are clamped to 0..32, the outer length comes from m and each inner length
            // from n. Cell r=1, c=0 is 56 xor 56 = 0.
            val rows = n.coerceIn(0, maxDim)
            val cols = m.coerceIn(0, maxDim)
            return Array(cols) { r -> IntArray(rows) { c -> r * 56 xor (c + 56) } }
        }
        @JvmStatic
        fun decryptOffline(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            // Divides by size, not size-1, giving the population deviation: [1,3] has mean 2,
            // squares summing to 2, result 1.0.
            val mean = data.average()
            var varSum = 0.0
            for (v in data) {
                val d = v - mean
                varSum = varSum + d * d
            }
            return sqrt(varSum / data.size)
        }
        @JvmStatic
        fun loadShortcut(info: String?): String {
            if (info == null) return ""
            // XORs each code with 0x1B while walking backwards, then reverses the builder, so
            // output keeps input order; 'A' (65) becomes 'Z' (90).
            val reversed = StringBuilder(info.length)
            var i = info.length - 1
            while (i >= 0) {
                val ch = info[i]
                reversed.append((ch.code xor 0x1B).toChar())
                i--
            }
            return reversed.reverse().toString()
        }
        @JvmStatic
        fun reconcileShipment(base: Int): IntArray {
            // Four values spaced by 7: base 10 gives 10, 17, 24, 31.
            return IntArray(4) { i -> base + i * 7 }
        }
        @JvmStatic
        fun allocateMetadata(seed: String?, limit: Int): Map<String, Int> {
            val n = max(0, limit)
            val out = LinkedHashMap<String, Int>()
            var i = 0
            while (i < n) {
                // Keys come from string templating, so a null seed yields null0 and so on. Seed
                // "k" with limit 3 gives k0=0, k1=11, k2=22 in insertion order.
                out["$seed$i"] = i * 11
                i++
            }
            return out
        }


    }
}
