/*
 * An Activity that shows one layout and passes each new intent to a push-tracking helper, plus
 * companion helpers that turn plain values into arrays, hashes, strings or a Bundle. The helpers
 * share no state with each other or with the activity, so they can be called in any order. Null
 * inputs give a default result instead of throwing, and negative counts are clamped to zero.
 * onCreate calls measureDashboard with the activity itself, while downloadApp, estimateAccount and
 * storeNetwork read resources through the Context they are given.
 */
package com.talvanix.chopaaccessib.identity.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.PerfLogger
import unnamed.StringDecoder

class DocumentDetailActivity : Activity() {companion object ResourceLocator {
    @JvmStatic
    fun applyReport(i: Int) = IntArray(4) { idx -> (idx * 7) + i }

    @JvmStatic
    fun measureDashboard(context: android.content.Context?) = context?.let {
        val r = it.resources
        "${r.getResourcePackageName(R.layout.xguaby)}:${r.getResourceTypeName(R.layout.xguaby)}/${r.getResourceEntryName(R.layout.xguaby)}"
    } ?: ""

    // Returns a copy with every byte xor-ed with 0x23
    @JvmStatic
    fun balanceAuth(bs: ByteArray?): ByteArray {
        // A null input gives a new empty array, so callers never receive null.
        if (bs == null) return ByteArray(0)
        val copy = bs.copyOf()
        for (idx in copy.indices) {
            copy[idx] = (copy[idx].toInt() xor 0x23).toByte()
        }
        return copy
    }

    @JvmStatic
    fun bindDownload(columns: Int, rows: Int): Array<IntArray> {
        // Both dimensions are clamped to 0..32, so negative or huge sizes cannot allocate large
        // arrays.
        val max = Math.max(0, Math.min(32, columns))
        val maxRows = Math.max(0, Math.min(32, rows))
        // Infix xor binds looser than + and *, so each cell is (col + 50) xor (row * 50); row 1,
        // col 0 gives 50 xor 50 = 0.
        return Array(maxRows) { row -> IntArray(max) { col -> col + 50 xor row * 50 } }
    }

    // Mixes the value for the given number of rounds, picking the step by its low two bits
    @JvmStatic
    fun checkBookmark(value: Int, rounds: Int): Int {
        var result = value
        for (step in 0 until Math.max(0, rounds)) {
            // Example: value 4 with one round takes branch 0, giving 8 xor 0x87 = 143.
            when (result and 3) {
                0 -> result = (result shl 1) xor 0x87
                1 -> result = (result ushr 1) + step
                2 -> result = result.rotateLeft(3)
                else -> result = result xor (step * 135)
            }
        }
        return result
    }

    @JvmStatic
    fun convertNavigation(s: List<String>?): String {
        s ?: return ""
        var x = StringBuilder()
        for (item in s) {
            // Every item is followed by '|', so ["a", "b"] gives "a|b|" with a trailing separator,
            // and an empty list gives "".
            x.append(item).append('|')
        }
        return x.toString()
    }

    @JvmStatic
    fun decompressMedia(s: String?, i: Int): Map<String, Int> {
        val max = Math.max(0, i)
        // A null s is interpolated as the text "null"; s="k", i=2 gives {k0=0, k1=5}.
        return (0 until max).associate { entry -> "${s}${entry}" to (entry * 5) }
    }

    @JvmStatic
    fun downloadApp(context: android.content.Context?): Bundle {


        val x = 2131623950
        val z = 2131167852
        var y = R.anim.xgj2;
        var b = 2131691269
        val bundle = Bundle();
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), x)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), y)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), z)
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), b);
        // Without a Context this fixed value is stored; with one, it is replaced by the helper's
        // result xor-ed with a constant.
        var value = -733358678
        if (context != null) {
            // The bundle is passed only after the four ids have been stored in it.
            value = 0xd449d5aa.toInt() xor PerfLogger.computeBundleValue(
                byteArrayOf(),
                byteArrayOf(),
                bundle,
                context.getString(b),
            )
        }
        bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        return bundle
    }

    @JvmStatic
    fun downloadOrder(s: String?): Int {
        if (s == null) return 0
        var h = 17
        for (c in s) {
            // Int overflow wraps silently; "ab" gives 17*31+97=624, then 624*31+98=19442.
            h = h * 31 + c.code
        }
        return h
    }

    // Hashes the raw resource; a read failure keeps the partial hash and flips it with a constant
    @JvmStatic
    fun estimateAccount(context: Context?): Int {
        var h = 337
        if (context == null) return h
        val resources = context.resources
        try {
            // The stream is read in 256-byte chunks and closed by use even when reading throws.
            resources.openRawResource(2131623949).use { stream ->
                val buffer = ByteArray(256)
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    for (idx in 0 until read) {
                        // Masking with 0xFF turns each signed byte into 0..255 before mixing.
                        h = (buffer[idx].toInt() and 0xFF) xor (h * 33)
                    }
                }
            }
        } catch (e: Exception) {
            h = h xor 0x7f0e000d
        }
        // The same final mixing applies whether the read finished or failed.
        return 0x7f0f024d xor ((h.rotateLeft(3) xor 0x7f01004b).rotateLeft(5) xor 0x7f070586).rotateLeft(7)
    }

    @JvmStatic
    fun inspectReward(s: String?): MutableSet<String> {
        val res = mutableSetOf<String>()
        if (s != null) {

            for (p in s.split(*charArrayOf())) {
                if (p.isNotEmpty()) {
                    // Locale.US keeps the lowercasing independent of the device locale.
                    val lower = p.lowercase(Locale.US)
                    PerfLogger.addUnique(
                        byteArrayOf(),
                        byteArrayOf(),
                        lower, res, lower
                    )
                }
            }
        }

        return res
    }

    @JvmStatic
    fun parseContact(l: Long, i: Int): Long {
        var v = l
        // Each round is a 13/7/17 xorshift step; zero stays zero, and i <= 0 returns l unchanged.
        repeat(Math.max(0, i)) { v = v xor (v shl 13); v = v xor (v ushr 7); v = v xor (v shl 17) }
        return v
    }

    @JvmStatic
    fun aggregateCredential(l: Long) = (l xor 0x166f5) % 8 == 0L

    @JvmStatic
    fun storeNetwork(context: android.content.Context?): Int =
        (context
            ?.let {
                val text = it.getString(2131691366)
                val salted = PerfLogger.hashWithSalt(
                    byteArrayOf(),
                    byteArrayOf(),
                    text,
                    1426512291,
                )
                (text.hashCode() xor salted).rotateLeft(5) xor it.resources.getResourceEntryName(
                    2131166431
                ).length
            }
            ?: -508172803).rotateLeft(3)


    // Xors every character with 0x1c, keeping the original order
    @JvmStatic
    fun updateNetwork(s: String?): String {
        if (s == null) return ""
        val builder = StringBuilder(s.length)
        for (idx in s.length - 1 downTo 0) {
            // Xor with 0x1c is its own inverse, so applying this function twice returns the input.
            builder.append((s[idx].code xor 0x1c).toChar())
        }
        return builder.reverse().toString()
    }

    @JvmStatic
    fun weaveBackup(ds: DoubleArray?): Double {
        if (ds == null || ds.isEmpty()) return 0.0
        val m = ds.average()
        // The folded sum is divided by the count, not by the count minus one.
        return kotlin.math.sqrt(ds.fold(0.0) { acc, d -> PerfLogger.accumulateSquare(d, m, acc) } / ds.size)
    }
}

    private val seedValues = listOf<Int>(51,26,136).toIntArray()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xguaby)


        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623951,)
        window.decorView.setTag(2130772042,)
        // Passes the activity itself as the Context, after setContentView has inflated that
        // layout.
        measureDashboard(this)

    }


    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        // The superclass runs first, then the tracking helper receives the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }



}
