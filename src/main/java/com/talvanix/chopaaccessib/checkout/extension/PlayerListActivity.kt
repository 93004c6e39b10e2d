/*
 * Hosts a screen that inflates R.layout.xg2qua, sets the decor view's content description and
 * tags, and hands every new intent to PushAutoTrackHelper after the framework call. The companion
 * is a set of independent static helpers: integer mixers and bit-step functions, string and byte
 * transforms, resource-based hashes, a deviation calculation and a Bundle builder. None of them
 * reads activity fields, and only those taking a Context touch resources; each one tolerates a
 * null argument by returning an empty or constant result.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.InlineHelpers
import unnamed.StringDecoder

class PlayerListActivity : Activity() {

    private val seedValues = intArrayOf(59, 139, 176)

    /**
     * Its only use is filling the combiner field; PlayerListMarker declares no members.
     */
    class PlayerListCombinerImpl : PlayerListMarker

    private val combiner: PlayerListMarker = PlayerListCombinerImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xg2qua)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623948)
        // Replaces the tag set on the line above, since View.setTag(Object) keeps a single value.
        window.decorView.setTag(R.anim.xgj2)

        describeResource(this)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object PlayerResourceHelper {

        @JvmStatic
        fun copyPreview(cols: Int, rows: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32; rows form the outer array even though cols is
            // passed first.
            val r = Math.max(0, Math.min(32, rows))
            val c = Math.max(0, Math.min(32, cols))
            // Cell (0,0) is 0 xor 86 = 86 and cell (1,0) is 86 xor 86 = 0.
            return Array(r) { i -> IntArray(c) { j -> (i * 86) xor (j + 86) } }
        }

        @JvmStatic
        fun compressQueue(raw: String?): Set<String> {
            // A null input gives an empty set, and because the result is a set, tokens that
            // normalize to the same text collapse into one entry.
            val out = mutableSetOf<String>()
            if (raw != null) {
                val tokens = raw.split(*CharArray(0))
                for (tok in tokens) {
                    // Empty tokens are skipped before normalization.
                    if (tok.length > 0) {
                        val locale = Locale.US
                        val normalized = InlineHelpers.lowercaseWithLocale(byteArrayOf(), byteArrayOf(), locale, tok, locale)
                        InlineHelpers.addToSet(byteArrayOf(), byteArrayOf(), normalized, out, normalized)
                    }
                }
            }
            return out
        }

        // xorshift steps
        @JvmStatic
        fun convertStatus(seed: Long, rounds: Int): Long {
            // The shifts 13, 7 and 17 act on the full 64 bits, so ushr keeps the sign bit from
            // spreading; a zero seed stays zero, and a negative round count returns the seed
            // unchanged.
            var x = seed
            val r = Math.max(0, rounds)
            for (i in 0 until r) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun enqueueCoupon(p: Long): Boolean {
            // True when p xor 0x14DAF is a multiple of 3; a negative operand gives a negative or
            // zero remainder, and only zero passes, so p = 0x14DAF returns true.
            return ((p xor 0x14DAF) % 3L) == 0L
        }

        @JvmStatic
        fun checkImage(parts: List<String>?): String {
            // A null list gives an empty string; an empty list gives one as well, since nothing is
            // appended.
            if (parts == null) return ""
            val sb = StringBuilder()
            for (p in parts) {
                InlineHelpers.appendWithSeparator(p, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun encryptFeedback(data: ByteArray?): ByteArray {
            if (data == null) {
                return ByteArray(0)
            }
            // Works on a copy so the caller's array is left untouched; applying the method twice
            // restores the input, and 0x00 becomes 0x33.
            var out = data.copyOf()
            for (i in out.indices) {
                out[i] = (out[i].toInt() xor 0x33).toByte()
            }
            return out
        }

        @JvmStatic
        fun encodeWeb(input: String?): String {
            if (input == null) {
                return ""
            }
            val sb = StringBuilder(input.length)
            // Walks the string backwards and then reverses the builder, so the output keeps the
            // input's order; "A" (65) becomes 65 xor 9 = 72, "H", and a second pass restores the
            // input.
            var i = input.length - 1
            while (i >= 0) {
                val c = input[i].toInt()
                sb.append((c xor 9).toChar())
                i = i - 1
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun estimateChannel(context: Context?): Int {
            // A null context skips both resource steps and returns only the constant rotated left
            // by 3.
            var h: Int
            if (context != null) {
                val text = context.getString(2131691085)
                val mixed = InlineHelpers.mixStringHash(byteArrayOf(), byteArrayOf(), text, 1424719189)
                h = text.hashCode() xor mixed
            } else {
                h = -508230645
            }
            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167106)
                // Folds in the length of the entry name, after rotating, so the string hash and
                // the name length land in different bits.
                h = Integer.rotateLeft(h, 5) xor entryName.length
            }
            return Integer.rotateLeft(h, 3)
        }

        @JvmStatic
        fun partitionLibrary(value: Int, steps: Int): Int {
            // Negative step counts act as zero and return value unchanged.
            var s = steps
            if (s < 0) {
                s = 0
            }
            var x = value
            for (i in 0 until s) {
                // The low two bits choose each step's operation; value 4 with one step takes the
                // first branch: 8 xor 14 = 6.
                var m = x and 3
                if (m == 0) {
                    x = x shl 1
                    x = x xor 14
                } else if (m == 1) {
                    x = x ushr 1
                    x = x + i
                } else if (m == 2) {
                    x = Integer.rotateLeft(x, 3)
                } else {
                    x = x xor (i * 14)
                }
            }
            return x
        }

        @JvmStatic
        fun copyMedia(seed: Int): IntArray {
            val out = IntArray(4)
            var i = 0
            while (i < 4) {
                // Fills four slots stepping by 8, so seed 1 gives [1, 9, 17, 25].
                out[i] = seed + i * 8
                i = i + 1
            }
            return out
        }

        @JvmStatic
        fun syncPayment(value: Int, steps: Int): Int {
            // Same steps as partitionLibrary but with 192 in the xor; value 4 with one step gives
            // 8 xor 192 = 200.
            var s = steps
            if (s < 0) {
                s = 0
            }
            var x = value
            for (i in 0 until s) {
                var m = x and 3
                if (m == 0) {
                    x = x shl 1
                    x = x xor 192
                } else if (m == 1) {
                    x = x ushr 1
                    x = x + i
                } else if (m == 2) {
                    x = Integer.rotateLeft(x, 3)
                } else {
                    x = x xor (i * 192)
                }
            }
            return x
        }

        // Hashes the raw resource; a read failure folds the resource id into the hash instead
        @JvmStatic
        fun combineFile(context: Context?): Int {
            // A null context returns 333 untouched, without the final rotations.
            var h = 333
            if (context != null) {
                val res = context.resources

                try {
                    // use closes the stream even when a read throws, before the catch runs.
                    res.openRawResource(2131623953).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val n = stream.read(buf)
                            if (n < 0) break
                            var i = 0
                            while (i < n) {
                                // Masking to 0..255 keeps negative bytes from sign-extending;
                                // Kotlin's infix xor binds looser than *, so each step is (h * 33)
                                // xor b.
                                val b = buf[i].toInt() and 0xFF
                                h = h * 33 xor b
                                i = i + 1
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes already mixed before a failure stay in h, and this constant is xored
                    // on top.
                    h = h xor 0x7f0e0011
                }

                // These three rotate and xor steps run on both the success and the failure path.
                h = Integer.rotateLeft(h, 3) xor 0x7f01004b
                h = Integer.rotateLeft(h, 5) xor 0x7f0707b4
                h = Integer.rotateLeft(h, 7) xor 0x7f0f07b7
            }
            return h
        }

        @JvmStatic
        fun checkMedia(values: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average() is called.
            if (values == null || values.size == 0) return 0.0
            val mean = values.average()
            var acc = 0.0
            for (v in values) {
                val d = InlineHelpers.accumulateDeviation(v, mean, acc)
                acc = d
            }
            // Divides by the count rather than count minus one.
            return Math.sqrt(acc / values.size)
        }

        @JvmStatic
        fun formatAsset(context: Context?): Bundle {
            val b = Bundle()
            // The first four entries hold resource ids; the fifth holds the derived value.
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772041)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166760)
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689747)
            var value = -733569206
            if (context != null) {
                val text = context.getString(2131689747)
                // bundleStringHash sees the bundle with only the first four entries, since the
                // last put comes after it.
                value = -733569206 xor InlineHelpers.bundleStringHash(byteArrayOf(), byteArrayOf(), b, text)
            }
            b.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            return b
        }

        @JvmStatic
        fun indexUser(data: String?): Int {
            if (data == null) return 0
            // A 31-multiplier polynomial hash seeded with 46 that wraps on overflow; "" gives 46
            // and "a" gives 46 * 31 + 97 = 1523.
            var hash = 46
            var i = 0
            while (i < data.length) {
                hash = hash * 31 + data[i].toInt()
                i = i + 1
            }
            return hash
        }

        @JvmStatic
        fun decompressDocument(context: Context?): String {
            return describeResource(context)
        }

        @JvmStatic
        fun  translateReward(p: String?, n: Int): Map<String, Int> {
            // A negative n is clamped to zero and gives an empty map; a null p renders as "null"
            // in each key.
            val rounds = Math.max(0, n)
            val mutableMap = mutableMapOf<String, Int>()
            for (i in 0 until rounds) {
                InlineHelpers.putIndexedEntry(i, 15, mutableMap, "${p}${i}")
            }
            return mutableMap
        }

        // "package:type/entry" name of the content view layout
        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context returns an empty string; an id missing from the resources makes the
            // lookups throw Resources.NotFoundException.
            if (context != null) {
                val resources = context.resources
                return InlineHelpers.concatParts(
                    resources.getResourcePackageName(R.layout.xg2qua),
                    ':',
                    resources.getResourceTypeName(R.layout.xg2qua),
                    '/',
                    resources.getResourceEntryName(R.layout.xg2qua)
                )
            }
            return ""
        }

    }

    interface PlayerListMarker {
    }

}
