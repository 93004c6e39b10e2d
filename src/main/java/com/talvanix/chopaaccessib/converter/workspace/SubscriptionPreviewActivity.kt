/*
 * Hosts a screen that inflates a layout, labels and tags its window's root view, and forwards new
 * launch intents to a push-tracking helper. The companion object holds static helpers that work
 * independently of one another and of the activity's fields. Several are pure integer mixers or
 * grid builders that give the same output for the same input. Others read strings, resource names
 * or raw resource bytes through a nullable Context and fall back to a constant or empty result
 * when it is null.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class SubscriptionPreviewActivity : Activity() {
    private val weights = intArrayOf(40, 102, 263)
    private val combiner: Combiner = DefaultCombiner()
    interface Combiner
    class DefaultCombiner : Combiner

    /**
     * Runs the base setup first, then sets the layout before touching the decor view, since the
     * decor view is built when the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428659)
        val contentRoot: View = getWindow().getDecorView()
        contentRoot.setContentDescription(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))
        // View.setTag(Object) keeps a single tag, so the next call replaces this value.
        contentRoot.setTag(2131623953)
        contentRoot.setTag(2130772046)
        writeMigration(this)
    }

    /**
     * The base call does not run setIntent, so getIntent() still returns the intent that first
     * started the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }



    companion object {
        @JvmStatic
        fun readMedia(prefix: String?, repeat: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            val r = maxOf(0, repeat)
            repeat(r) { i -> result[prefix + i] = i * 13 }
            return result
        }

        @JvmStatic
        fun mergeInventory(w: Int, h: Int): Array<IntArray?> {
            val ww = maxOf(0, minOf(w, 32))
            val hh = maxOf(0, minOf(h, 32))
            val grid = arrayOfNulls<IntArray>(hh)
            repeat(hh) { y ->
                val row = IntArray(ww)
                repeat(ww) { x -> row[x] = (y * 26) xor (x + 26) }
                grid[y] = row
            }
            return grid
        }

        @JvmStatic
        fun evaluatePreference(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val bb = StringBuilder()
            (bb.append(res.getString(2131623946))).append('/')
            bb.append(res.getString(2131623946)).append(':')
            bb.append(res.getString(2131167524)).append('#')
            bb.append(res.getString(R.string.mvqq))
            return bb.toString()
        }

        @JvmStatic
        fun restoreStorage(count: Int): IntArray {
            // Returns count, count+3, count+6, count+9.
            return IntArray(4) { i -> i * 3 + count }
        }

        @JvmStatic
        fun enqueueCoupon(context: Context?): Bundle = Bundle().apply {
            putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131623950)
            putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2130772037)
            putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131167379)
            putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), 2131691347)
            var seed = -732465483
            if (context != null) {
                val label = context.getString(2131691347)
                putString(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), label)
                // The fallback seed is kept only when there is no context; otherwise the label's
                // hash is mixed in.
                seed = 0xd45776b5.toInt() xor label.hashCode()
            }
            putInt(StringDecoder.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()), seed)
        }

        @JvmStatic
        fun copyVoucher(seed: Long, len: Int): Long {
            var x = seed
            val n = maxOf(0, len)
            repeat(n) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun filterFilter(w: Int, h: Int): Array<IntArray?> {
            val ww = maxOf(0, minOf(w, 32))
            val hh = maxOf(0, minOf(h, 32))
            val grid = arrayOfNulls<IntArray>(hh)
            repeat(hh) { y ->
                val row = IntArray(ww)
                repeat(ww) { x -> row[x] = (y * 41) xor (x + 41) }
                grid[y] = row
            }
            return grid
        }

        @JvmStatic
        fun publishArchive(text: String?): String {
            if (text == null) return ""
            val sb = StringBuilder(text.length)
            for (i in text.indices.reversed()) {
                sb.append((text[i].code xor 0x14).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun enqueueConsent(seed: Int, rounds: Int): Int {
            var x = seed
            repeat(maxOf(0, rounds)) { i ->
                val mode = x and 3
                when (mode) {
                    0 -> x = (x shl 1) xor 0x95
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 149)
                }
            }
            return x
        }

        @JvmStatic
        fun saveAutomation(context: Context?): Int {
            var h = -508239141
            if (context != null) h = context.getString(2131691281).hashCode() xor 1424455813
            // getResourceEntryName throws if the id is not found; with a null context only the
            // final rotation is applied to the fallback.
            if (context != null) h = Integer.rotateLeft(h, 5) xor context.getResources().getResourceEntryName(2131167156).length
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun saveBackup(x: DoubleArray?): Double {
            if (x == null || x.isEmpty()) return 0.0
            val m = x.average()
            var s = 0.0
            for (v in x) s += (v - m) * (v - m)
            return kotlin.math.sqrt(s / x.size)
        }

        @JvmStatic
        fun rebuildPlaylist(text: String?): Set<String> {
            val set = LinkedHashSet<String>()
            text?.split(' ')?.forEach { atomIn ->
                val atom = atomIn.lowercase(Locale.US)
                if (atom.isNotEmpty()) {
                    set.add(atom)
                }
            }
            return set
        }

        @JvmStatic
        fun processTelemetry(context: Context?): Int {
            var h = 0x145
            if (context != null) {
                val res = context.getResources()
                try {
                    res.openRawResource(2131623954).use { input ->
                        val buf = ByteArray(256)
                        while (true) {
                            val read = input.read(buf)
                            if (read < 0) break
                            // Bytes are masked to 0..255 before mixing, so negative byte values
                            // don't spread sign bits.
                            for (i in 0 until read) h = (h * 33) xor (buf[i].toInt() and 0xff)
                        }
                    }
                } catch (ignored: Exception) {
                    // A failed read keeps the bytes hashed so far and marks the failure with this
                    // XOR.
                    h = h xor 0x7f0e0012
                }
                h = Integer.rotateLeft(h, 3)
                h = h xor 0x7f010047
                h = Integer.rotateLeft(h, 5)
                h = h xor 0x7f070751
                h = Integer.rotateLeft(h, 7)
                h = h xor 0x7f0f01f9
            }
            // A null context returns the start value 0x145 with none of the mixing applied.
            return h
        }

        @JvmStatic
        fun weaveShortcut(seed: Int, rounds: Int): Int {
            var x = seed
            repeat(maxOf(0, rounds)) { i ->
                val mode = x and 3
                when (mode) {
                    0 -> x = (x shl 1) xor 0xD3
                    1 -> x = (x ushr 1) + i
                    2 -> x = Integer.rotateLeft(x, 3)
                    else -> x = x xor (i * 211)
                }
            }
            return x
        }

        @JvmStatic
        fun downloadPreview(value: Long): Boolean = ((value xor 0x7D17L) % 8) == 0L

        @JvmStatic
        fun compressProduct(items: List<String>?): String {
            if (items == null) return ""
            val sb = StringBuilder()
            items.forEach { sb.append(it).append('|') }
            return sb.toString()
        }

        @JvmStatic
        fun weaveSubscription(s: String?): Int {
            var h = 0
            if (s != null) {
                h = 57
                s.forEach { c -> h = h * 31 + c.code }
            }
            return h
        }

        @JvmStatic
        fun convertMetadata(s: ByteArray?): ByteArray {
            if (s == null) return ByteArray(0)
            // Works on a copy so the caller's array is left unchanged; XOR with 0x1E is its own
            // inverse.
            val out = s.copyOf()
            for (i in out.indices) out[i] = (out[i].toInt() xor 0x1E).toByte()
            return out
        }

        @JvmStatic
        fun writeMigration(context: Context?): String = context?.packageName.orEmpty()
    }
}
