/*
 * Shows a screen built from a fixed layout id, sets a content description and tags on the decor
 * view, and passes new intents to the analytics push helper. Its companion object holds static,
 * stateless helpers: reversible XOR transforms of strings and bytes, a xorshift mixer for longs,
 * resource-seeded and string-seeded hashes, a small generated grid, and builders for ordered maps
 * and sets. Helpers that fold items into a result delegate each item to TimingLogger, so their
 * exact contents depend on it.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class CartActivity : Activity() {
    class CursorState(state: Long)

    private val cursor: CursorState = CursorState(94478L)

    private val defaultValues: IntArray = intArrayOf(32, 168, 255)

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131429011)
        window.getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.getDecorView().setTag(2131623946)
        /**
         * setTag(Object) keeps one tag, so this value replaces the one set just above.
         */
        window.getDecorView().setTag(R.anim.xgj2)
        describe(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return res.getResourcePackageName(2131429011) + ':' + res.getResourceTypeName(2131429011) + '/' + res.getResourceEntryName(2131429011)
        }

        @JvmStatic
        fun appendUser(l: Long): Boolean {
            // XORs with 83389 and tests divisibility by 9: l = 83389 gives 0, so the result is
            // true.
            return (l xor 83389L) % 9L == 0L
        }

        @JvmStatic
        fun bindAsset(s: String?): String {
            val value = s
            if (value == null) {
                return ""
            } else {
                val rounds = value.length
                val contents = StringBuilder(rounds)
                for (index in rounds - 1 downTo 0) {
                    // Each char is XORed with 23, and the double reversal keeps the original
                    // order, so calling the function twice returns the input string.
                    contents.append((value.toCharArray()[index].code xor 23).toChar())
                }
                return contents.reverse().toString()
            }
        }

        @JvmStatic
        fun bindRequest(bs: ByteArray?): ByteArray {
            val contents2: ByteArray
            if (bs == null) {
                contents2 = ByteArray(0)
            } else {
                val contents = bs!!
                contents2 = contents!!.copyOf()
                for (index in 0 until contents!!.size) {
                    contents2[index] = (contents[index].toInt() xor 15).toByte()
                }
            }
            return contents2
        }

        @JvmStatic
        fun compressUser(context: Context?): Int {
            val value = context
            val rounds: Int
            if (value != null) {
                val text = value.getString(2131690251)
                // With a null context, the fixed constant skips both resource steps and is only
                // rotated left by 3 at the end.
                val compare3 = TimingLogger.keyedHash(byteArrayOf(), byteArrayOf(), text, 1425498312)
                rounds = text.hashCode() xor compare3
            } else {
                rounds = -508205512
            }
            val rounds3: Int
            if (value != null) {
                val segment = value.resources.getResourceEntryName(2131166194)
                rounds3 = rounds.rotateLeft(5) xor segment.length
            } else {
                rounds3 = rounds
            }
            return rounds3.rotateLeft(3)
        }

        @JvmStatic
        fun copyMetadata(context: Context?): Int {
            val value = context
            var result: Int = 411
            if (value != null) {
                // hash the raw resource bytes; a read failure only perturbs the seed
                try {
                    // The raw resource is hashed in chunks of up to 256 bytes, and each byte
                    // updates result as result * 33 xor the unsigned byte; a failed read XORs in a
                    // constant but keeps the hash built so far.
                    value.resources.openRawResource(R.raw.oq).use { stream ->
                        val buffer: ByteArray = ByteArray(256)
                        while (true) {
                            val rounds = stream.read(buffer)
                            if (rounds < 0) {
                                break
                            }
                            for (index in 0 until rounds) {
                                result = result * 33 xor (buffer[index].toInt() and 255)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    result = result xor 0x7f0e000b
                }
                // Rotate-and-XOR rounds mix the hash; a null context instead returns the seed 411
                // without them.
                val rounds2 = result.rotateLeft(3)
                val compare = rounds2 xor 0x7f010049
                val rounds3 = compare.rotateLeft(5)
                val compare2 = rounds3 xor 0x7f07093b
                return compare2.rotateLeft(7) xor 0x7f0f0763
            }
            return result
        }

        @JvmStatic
        fun joinShortcut(s: String?): Set<String> {
            val xs = s
            // LinkedHashSet keeps the first-insertion order and drops repeated normalized values.
            val result: LinkedHashSet<String> = LinkedHashSet()
            if (xs != null) {
                for (item in xs.split(*charArrayOf())) {
                    // Empty pieces are skipped; each remaining piece is normalized under Locale.US
                    // before it is added.
                    if (item.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, item, locale)
                        TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun storeMetadata(i: Int, count: Int): Array<IntArray> {
            val value = i
            val rounds = count
            val columns = kotlin.math.max(0, kotlin.math.min(32, value))
            // Rows come from count and columns from i, both clamped to 0..32; cell [0][0] is 0 xor
            // 17 = 17, and cell [1][0] is 17 xor 17 = 0.
            return Array<IntArray>(kotlin.math.max(0, kotlin.math.min(32, rounds))) { row -> IntArray(columns) { column -> row * 17 xor column + 17 } }
        }

        @JvmStatic
        fun transformCache(l: Long, count: Int): Long {
            var value = l
            val rounds = max(0, count)
            // xorshift64 rounds
            for (index in 0 until rounds) {
                // Each round XORs the value with itself shifted left 13, then right 7 without
                // sign, then left 17; a zero input stays 0 for any count, and a count of zero or
                // less returns l.
                value = (value shl 13).xor(value)
                value = ((value ushr 7).and(-1L)).xor(value)
                value = ((value shl 17).and(-1L)).xor(value)
            }
            return value
        }

        @JvmStatic
        fun uploadLink(s: String?, i: Int): Map<String, Int> {
            val map: LinkedHashMap<String, Int> = LinkedHashMap()
            var j = 0
            val k = max(0, i)
            while (j < k) {
                // Iterates max(0, i) times, keying on s plus the index (a null s is written as
                // "null"), and the map keeps insertion order.
                TimingLogger.record(j, 9, map, s + j)
                j++
            }
            return map
        }

        @JvmStatic
        fun formatVideo(context: Context?): String {
            return describe(context)
        }
    }
}
