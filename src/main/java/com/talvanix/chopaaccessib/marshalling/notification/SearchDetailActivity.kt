/*
 * An Android activity that shows one layout, labels and tags its window's root view, and hands
 * each new intent to a push tracking helper. When it is created it also calls a companion helper
 * that formats the layout's resource name. The companion's static helpers share no state with each
 * other. They cover character and byte XOR transforms, xorshift-style and branch-based integer
 * mixing, token sets, Bundle building, hashes over app resources, small generated matrices, a
 * string join and a standard deviation.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

import unnamed.StringDecoder

class SearchDetailActivity : Activity() {

    private val stateTable = intArrayOf(0x3f, 0x23, 0x27)

    class XorShiftState(state: Long)

    private val cursor = XorShiftState(87434L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v1_4if7hv)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The tag is assigned twice, so only the second value stays on the view.
        window.decorView.tag = 2131623945
        window.decorView.tag = 2130772045

        // Resolves the layout's package, type and entry names through this activity's resources.
        registerPlaylist(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Forwards the new intent to the tracking helper after the framework call.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {


        @JvmStatic
        fun enqueueAsset(text: String?): String {
            if (text == null) return ""
            // The text is walked backwards and then reversed again, so the order is kept and each
            // character is XORed with 0x0d. For example, 'a' (0x61) becomes 'l' (0x6c). Applying
            // this a second time gives back the input, and null gives "".
            return buildString(text.length) { for (i in text.length - 1 downTo 0) append((text[i].code xor 0x0d).toChar()) }.reversed()
        }

        @JvmStatic
        fun replicateInvoice(seed: Int, steps: Int): Int {
            var v = seed
            // A negative step count runs no steps and returns the seed unchanged. For example,
            // seed 4 with one step has low bits 0, so the result is 8 xor 0xda = 210.
            for (i in 0 until maxOf(0, steps)) {
                // The low two bits of the current value pick the mixing step
                v = when(v and 3) { 0 -> (v shl 1) xor 0xda; 1 -> (v ushr 1) + i; 2 -> v.rotateLeft(3); else -> v xor (i * 0xda) }
            }
            return v
        }

        @JvmStatic
        fun scanSearch(raw: String?): Set<String> {
            // The LinkedHashSet drops repeated tokens and keeps them in the order first seen.
            // Empty tokens are skipped, and each token is lowercased with Locale.US so the result
            // does not depend on the device locale.
            val out = LinkedHashSet<String>()
            if (raw != null) {
                for (token in raw.split(*charArrayOf())) {
                    if (token.length > 0) {
                        out.add(token.lowercase(Locale.US))
                    }
                }
            }
            return out
        }

        @JvmStatic
        fun downloadSearch(raw: String?): Set<String> {
            val out = LinkedHashSet<String>()
            if (raw != null) {
                for (token in raw.split(*charArrayOf())) {
                    if (token.length > 0) {
                        out.add(token.lowercase(Locale.US))
                    }
                }
            }
            return out
        }

        @JvmStatic
        fun catalogRequest(context: Context?): Bundle {
            val result = Bundle()
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623946)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772037)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.oqua)
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xgvpx6)
            // This default is 0xd42904d7 read as an Int, so a null context gives the same checksum
            // as an empty label. A label of length 5 gives 0xd42904d2.
            var checksum = -735509289
            if (context != null) {
                val label = context.getString(R.string.xgvpx6)
                result.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                checksum = 0xd42904d7.toInt() xor label.length
            }
            result.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            return result
        }

        @JvmStatic
        fun updateWorkspace(values: ByteArray?): ByteArray {
            if (values == null) return byteArrayOf()
            // The input is copied first, so the caller's array is never changed. XORing each byte
            // with 0x34 twice restores the original bytes.
            return values.copyOf().apply {
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 0x34).toByte()
                }
            }
        }

        @JvmStatic
        fun allocateFeedback(sales: Context?): IntArray {
            // Always returns a new empty array, and the context is not read.
            return intArrayOf().apply { sort() }
        }

        @JvmStatic
        fun allocateReader(list: List<String?>?): String {
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Each item is followed by '|', so ["a", "b"] gives "a|b|" and an empty list gives
                // "". A null item throws before anything is returned.
                builder.append(item).append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateEvent(seed: Long, steps: Int): Long {
            var v = seed
            for (i in 0 until maxOf(0, steps)) {
                // This is a 64-bit xorshift with shifts 13, 7 and 17. A seed of 0 stays 0 for any
                // number of steps.
                v = v xor (v shl 13); v = v xor (v ushr 7); v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun collectImport(invoice: Long): Boolean {
            // Invoice 0xca7d gives 0 after the XOR, so it returns true. A negative remainder can
            // never equal 0, so negative values after the XOR only pass when they are exact
            // multiples of 10.
            return (invoice xor 0x0000ca7dL) % 10 == 0L
        }

        @JvmStatic
        fun foldIdentity(dimension: Int, iterations: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. Rows come from iterations and columns from
            // dimension. Row 1, column 0 gives 77 xor 77 = 0.
            val size = maxOf(0, minOf(32, dimension)); val cycles = maxOf(0, minOf(32, iterations))
            return Array(cycles) { row -> IntArray(size) { col -> (row * 77) xor (col + 77) } }
        }

        @JvmStatic
        fun registerPlaylist(havenCtx: Context?): String {
            // Returns "package:type/entry" for the layout, or "" without a context.
            return if (havenCtx == null) "" else havenCtx.resources.let { r -> "${r.getResourcePackageName(R.layout.v1_4if7hv)}:${r.getResourceTypeName(R.layout.v1_4if7hv)}/${r.getResourceEntryName(R.layout.v1_4if7hv)}" }
        }

        @JvmStatic
        fun processReceipt(refund: Int): IntArray {
            val subtotal = IntArray(4)
            for (i in 0 until subtotal.size) {
                // Gives refund, refund+9, refund+18 and refund+27, and Int overflow wraps.
                subtotal[i] = (refund + i * 9)
            }
            return subtotal
        }

        @JvmStatic
        fun measureReader(raw: String?): String {
            if (raw == null) return ""
            // Works the same way as enqueueAsset, but XORs each character with 5.
            return buildString(raw.length) { for (i in raw.length - 1 downTo 0) append((raw[i].code xor 5).toChar()) }.reversed()
        }

        @JvmStatic
        fun selectResponse(right: Context?): Int {
            var h = 99
            if (right != null) {
                try {
                    right.resources.openRawResource(R.raw.laagf).use { stream ->
                        val buf = ByteArray(256); var n: Int
                        // read returns -1 at the end of the stream, which stops the loop. Each
                        // byte is folded in as (h * 33) xor byte.
                        while (stream.read(buf).also { n = it } >= 0) { for (i in 0 until n) { h = h * 33 xor (buf[i].toInt() and 0xFF) } }
                    }
                } catch (e: Exception) { h = h xor 0x7f0e000f }
                // This final mixing also runs after a read failure, so only a null context returns
                // 99 unchanged.
                h = (h.rotateLeft(3) xor 0x7f010045).rotateLeft(5) xor 0x7f0703c2; h = h.rotateLeft(7) xor 0x7f0f042f
            }
            return h
        }

        @JvmStatic
        fun translateMessage(dimension: Int, iterations: Int): Array<IntArray> {
            val size = maxOf(0, minOf(32, dimension)); val cycles = maxOf(0, minOf(32, iterations))
            return Array(cycles) { row -> IntArray(size) { col -> (row * 72) xor (col + 72) } }
        }

        @JvmStatic
        fun normalizeAccount(credentials: Context?): Int {
            var result: Int
            if (credentials != null) {
                val label = credentials.getString(R.string.x1qdgi_gm)
                result = label.hashCode() xor 1427907539
            } else {
                result = -508127795
            }
            if (credentials != null) {
                result = result.rotateLeft(5) xor credentials.resources.getResourceEntryName(R.drawable.xhqo).length
            }
            // A null context skips both resource steps and returns -508127795 rotated left by 3.
            return result.rotateLeft(3)
        }

        @JvmStatic
        fun uploadLocation(queue: Context?): String {
            // The package and type come from the raw resource, but the entry name comes from a
            // separate numeric id. The string resource is added after '#'.
            return if (queue == null) "" else queue.resources.let { r -> "${r.getResourcePackageName(R.raw.laagf)}/${r.getResourceTypeName(R.raw.laagf)}:${r.getResourceEntryName(2131167100)}#" + queue.getString(R.string.xu3lle_) }
        }

        @JvmStatic
        fun archiveSecurity(values: ByteArray?): ByteArray {
            if (values == null) return byteArrayOf()
            return values.copyOf().apply {
                for (i in indices) {
                    this[i] = (this[i].toInt() xor 0x52).toByte()
                }
            }
        }

        @JvmStatic
        fun decryptShare(value: String?): Int {
            // Hashes with multiplier 31 starting from 59, so "" gives 59 and "a" gives 59*31+97 =
            // 1926. Null gives 0, and overflow wraps.
            return value?.fold(59) { a, b -> a * 0x0000001f + b.code } ?: 0
        }

        @JvmStatic
        fun encryptReward(seed: Long, steps: Int): Long {
            var v = seed
            for (i in 0 until maxOf(0, steps)) {
                v = v xor (v shl 13); v = v xor (v ushr 7); v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun decryptWorkspace(values: DoubleArray?): Double {
            if (values == null || values.size == 0) return 0.0
            val mean = values.average()
            // Divides by the count, which is the population standard deviation. For [1, 3] the
            // mean is 2, the squared deviations sum to 2, and the result is sqrt(2/2) = 1.
            return sqrt(values.fold(0.0) { a, b -> a + (b - mean).pow(2) } / values.size)
        }

        @JvmStatic
        fun refreshConsent(label: String?, depth: Int): Map<String, Int> {
            val out = mutableMapOf<String, Int>()
            for (i in 0 until maxOf(0, depth)) {
                // A null label is written as "null" by the string template. Label "k" with depth 3
                // gives k0=0, k1=12 and k2=24, in insertion order.
                out["$label$i"] = i * 12
            }
            return out
        }

    }
}
