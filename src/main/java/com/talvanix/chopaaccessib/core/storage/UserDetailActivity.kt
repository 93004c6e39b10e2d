/*
 * An Activity that sets its layout, decorates its root view and passes each new intent to
 * PushAutoTrackHelper, paired with a companion of standalone static helpers. The helpers cover
 * bit-mixing loops, evenly spaced int arrays, hashes over resources and strings, prefix-keyed
 * maps, a standard deviation, an XOR byte mask and xorshift rounds. They keep no shared state, so
 * they can be called in any order. Of them, onCreate calls only partitionCredential.
 */
package com.talvanix.chopaaccessib.core.storage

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

class UserDetailActivity : Activity() {


    private val seedValues = intArrayOf(0x16, 0x0000009a, 0x000000ce)

    private val seedValue = WeightedLabel(22, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {

        @JvmStatic
        fun aggregateBilling(seed: Int, count: Int): Int {
            var s = seed
            for (i in 0 until max(0, count)) {
                s = when (s and 0x3) {
                    0 -> ((s shl 1) xor 0x0000002b)
                    1 -> (s ushr 1) + i
                    2 -> s.rotateLeft(3)
                    else -> s xor (i * 0x0000002b)
                }
            }
            return s
        }

        @JvmStatic
        fun uploadWorkspace(base: Int) = intArrayOf(
            base,
            base + 0x00000004,
            base + 0x00000008,
            base + 0x0000000c
        )

        @JvmStatic
        fun measureReceipt(base: Int) = intArrayOf(
            base,
            base + 0x00000003,
            base + 0x00000006,
            base + 0x00000009
        )

        @JvmStatic
        fun copyAutomation(ctx: Context?): Int {
            var hash = 0x0000010a
            if (ctx == null) return hash
            val res = ctx.resources
            try {
                // use closes the stream even when reading throws.
                res.openRawResource(R.raw.dj39).use { stream ->
                    val buffer = ByteArray(0x00000100)
                    while (true) {
                        val bytesRead = stream.read(buffer)
                        if (bytesRead < 0) break
                        for (i in 0..<bytesRead) {
                            // Masking with 0xff makes a byte of -1 add 255, not -1.
                            hash = hash * 33 xor (buffer[i].toInt().and(0xff))
                        }
                    }
                }
            } catch (e: Exception) {
                // Resource could not be read: mix its id into the hash instead
                hash = hash xor 0x7f0e000a
            }
            // This rotate-and-xor chain runs whether the read succeeded or failed.
            return hash.rotateLeft(3).xor(0x7f010045).rotateLeft(5)
                .xor(0x7f070751).rotateLeft(7).xor(0x7f0f05a6)
        }

        @JvmStatic
        fun verifyMembership(prefix: String?, level: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            for (i in 0..<max(0, level)) map["${prefix}$i"] = i * 0x00000011
            return map
        }

        @JvmStatic
        fun sortStatus(prefix: String?, level: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            for (i in 0..<max(0, level)) map["${prefix}$i"] = i * 0x00000005
            return map
        }

        @JvmStatic
        fun translateExport(prefix: String?): Set<String> {
            val set = mutableSetOf<String>()
            // Locale.US keeps upper-casing the same on every device. The set drops duplicate
            // pieces, and a null prefix returns an empty set.
            prefix?.split(*charArrayOf())?.forEach {
                if (it.isNotEmpty()) set.add("${
                    it.uppercase(
                        Locale.US
                    )
                }")
            }
            return set
        }

        @JvmStatic
        fun decodeShipment(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val avg = data.average()
            var sum = 0.0
            for (v in data) sum += (v - avg) * (v - avg)
            return sqrt(sum / data.size)
        }

        @JvmStatic
        fun combinePayment(x: Int, y: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, with y rows of x columns.
            val matrix = Array(max(0, min(32, y))) { IntArray(max(0, min(32, x))) }
            for (row in matrix.indices)
                // If y is 0 there are no rows, so matrix[0] is never reached. Row 1, column 0
                // gives 84 xor 84 = 0.
                for (col in matrix[0].indices) matrix[row][col] = (row * 84) xor (col + 84)
            return matrix
        }

        @JvmStatic
        fun joinAddress(data: Context?): IntArray {
            val arr = intArrayOf()
            arr.sort();return arr
        }

        @JvmStatic
        fun copyNotification(data: String?): Int = data?.fold(0x40) { acc, c -> acc * 31 + c.code }
            ?: 0

        @JvmStatic
        fun loadCache(context: Context?): Bundle {
            val b = Bundle()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0e000f)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f010048)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0706eb)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0f0711)
            // With a context, status is the string's hashCode xor 0xd4381b90. Without one, status
            // is that constant.
            val status = context?.let {
                val text = it.getString(0x7f0f0711)
                b.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                text.hashCode() xor 0xd438_1b90.toInt()
            } ?: 0xd438_1b90.toInt()
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
            return b
        }

        @JvmStatic
        fun routeStorage(context: Context?): Int {
            val s1r =
                context?.let { it.getString(R.string.dj30).hashCode() xor 1427463619 }
                    ?: -508142115
            return (context?.let {
                s1r.rotateLeft(5) xor it.resources.getResourceEntryName(0x7f070871).length
            } ?: s1r)
                .rotateLeft(3)
        }

        @JvmStatic
        fun indexTracking(data: List<String>?): String =
            buildString { data?.forEach { append(it).append("|") } }

        // Kotlin's % keeps the sign of the dividend, but a zero remainder is tested either way.
        // level 0xecc5 gives 0, which is true.
        @JvmStatic
        fun compressLocation(level: Long): Boolean = (level xor 0x0000ecc5) % 7L == 0L

        @JvmStatic
        fun weaveStorage(data: String?): Int = data?.fold(0x60) { acc, c -> acc * 31 + c.code }
            ?: 0

        @JvmStatic
        fun compressSearch(data: List<String>?): String =
            buildString { data?.forEach { append(it).append("|") } }

        @JvmStatic
        fun applyUpload(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val avg = data.average()
            var sum = 0.0
            for (v in data) sum += (v - avg) * (v - avg)
            return sqrt(sum / data.size)
        }

        @JvmStatic
        fun copyShare(ctx: Context?): String {
            // Builds "type/entry:entry#text". A missing resource id throws
            // Resources.NotFoundException.
            if (ctx == null) return ""
            val res = ctx.resources
            return buildString {
                append(res.getResourceTypeName(0x7f0e0012))
                append('/')
                append(res.getResourceEntryName(0x7f0e0012))
                append(':')
                append(res.getResourceEntryName(0x7f0709b6))
                append('#')
                append(ctx.getString(0x7f0f014a))
            }
        }

        @JvmStatic
        fun decodeEditor(s: Int, l: Int): Int {
            var h = s
            for (i in 0..<max(0, l)) {
                h =
                    when (h and 0x3) {
                        0x00000000 -> ((h shl 1) xor 0x00000010)
                        0x00000001 -> (h ushr 1) + i
                        0x00000002 -> h.rotateLeft(3)
                        else -> h xor (i * 0x00000010)
                    }
            }
            return h
        }

        @JvmStatic
        fun copyGallery(data: ByteArray?): ByteArray {
            if (data == null) return byteArrayOf()
            val r = data.copyOf()
            for (i in r.indices) r[i] = (r[i].toInt() xor 0x7b).toByte()
            return r
        }

        @JvmStatic
        fun partitionCredential(context: Context?): String {
            return context?.packageName.orEmpty()

        }

        // xorshift steps
        @JvmStatic
        fun archiveBookmark(s: Long, l: Int): Long {
            // Uses 64-bit shifts of 13, 7 and 17. A seed of 0 stays 0 for any number of rounds.
            var h = s
            for (ignored in 0..<max(0, l)) {
                h = h xor (h shl 13);h = h xor (h ushr 7);h = h xor (h shl 17)
            }
            return h
        }
    }


    /**
     * As a data class it gets equals, hashCode and copy over weight and label.
     */
    data class WeightedLabel(val weight: Int, val label: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427888)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * The next line overwrites this tag, so only the second value stays on the view.
         */
        window.decorView.tag = 2131623952
        window.decorView.tag = 2130772038
        /**
         * The returned package name is not used.
         */
        partitionCredential(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val intent1 = intent
        // Called after super, with the same intent that onNewIntent received.
        PushAutoTrackHelper.onNewIntent(this, intent1)
    }
}
