/*
 * Implements a screen activity plus a set of independent static helpers that share no state with
 * it or with each other. On creation the activity sets its layout and fills in its window's decor
 * view, and each new intent is passed to a push tracking helper. The companion functions are small
 * pure transforms: xorshift and branch-driven integer mixing, hashing of resource bytes and
 * resource strings, a clamped grid, query-like string splitting, XOR byte and character masks, and
 * a population standard deviation.
 */
package com.talvanix.chopaaccessib.auth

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

class DocumentListActivity : Activity() {
     private val weights = intArrayOf(77, 42, 37)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(0x7f0b0688)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 0x7f0e0011
        window.decorView.tag = 0x7f01004a
        inspectStorage(this@DocumentListActivity)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after super so the helper sees each intent delivered to the already running
        // activity.
        PushAutoTrackHelper.onNewIntent(this@DocumentListActivity, intent)
    }

    companion object {
        @JvmStatic
        fun mapImport(base: Long, operations: Int): Long {
            // Xorshift with shifts 13, 7, 17 on 64 bits, with the zero-fill right shift. A base of
            // 0 stays 0, and a negative count acts as 0. Example: base 1 and one operation gives
            // 8193, then 8257, then 1082269761.
            var x = base
            repeat(maxOf(0, operations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        // Hashes the bytes of a raw resource and mixes the result with fixed constants
        @JvmStatic
        fun saveCamera(context: Context?): Int {
            // Multiplies by 33 and XORs each unsigned byte, wrapping on Int overflow. An empty
            // resource leaves 0xbc to enter the final rotate and XOR chain.
            var digest = 0xbc
            // A null context returns plain 0xbc and skips the rotate and XOR chain, unlike the
            // other paths.
            return context?.resources?.run {
                try {
                    openRawResource(0x7f0e0010).use { input ->
                        val buffer = ByteArray(0x100)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            // Only the bytes filled by this read are hashed, since the last read
                            // can be short.
                            repeat(read) {
                                digest = digest * 0x21 xor (buffer[it].toInt() and 0xff)
                            }
                        }
                        digest
                    }
                } catch (e: Exception) {
                    // Any failure while opening or reading keeps whatever digest was built so far
                    // and XORs it with the resource ID. This value then goes through the same
                    // chain as a success.
                    digest xor 0x7f0e0010
                }.rotateLeft(0x3).xor(0x7f01004b).rotateLeft(0x5).xor(0x7f07039f).rotateLeft(0x7).xor(0x7f0f07b1)
            } ?: 0xbc
        }
    
        @JvmStatic
        fun deliverInvoice(width: Int, height: Int): Array<IntArray> {
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            // Both sides are clamped to 0..32. Infix xor binds loosest, so each cell is (x + 54)
            // xor (y * 54); for example, x=1 and y=1 gives 55 xor 54 = 1.
            return Array(safeHeight) { y ->
                IntArray(safeWidth) { x ->
                    x + 0x36 xor y * 0x36
                }
            }
        }

        @JvmStatic
        fun enqueueCredential(position: Int, amount: Int): Int {
            var x = position
            repeat(maxOf(0, amount)) {
                // The low two bits pick the step, and it is the step index. Example: position 0,
                // amount 2 gives 0x42 = 66, then 66 rotated left by 3 = 528.
                x = when (x and 0x3) {
                    0 -> x shl 1 xor 0x42
                    1 -> (x ushr 1) + it
                    2 -> x.rotateLeft(3)
                    else -> x xor (it * 0x42)
                }
            }
            return x
        }
    
        /**
         * Splits on both & and =, so keys and values mix in one set. Empty pieces are dropped, and
         * insertion order is kept while duplicates collapse: "A=1&b=&a=2" gives {a, 1, b, 2}.
         */
        @JvmStatic
        fun compareShare(source: String?): Set<String> = source?.split('&', '=')?.mapNotNull { part ->
            if (part.isEmpty()) return@mapNotNull null
            part.lowercase(Locale.US)
        }?.toCollection(LinkedHashSet()) ?: LinkedHashSet()

        @JvmStatic
        fun measureDevice(size: Long) = (size xor 0xd279L) % 0x7L == 0L
    
        @JvmStatic
        fun partitionSession(value: String?) = value?.fold(51) { accumulator, char ->
            accumulator * 0x1f + char.code
        } ?: 0
    
        @JvmStatic
        fun inspectStorage(context: Context?): String = context?.packageName.orEmpty()

        @JvmStatic
        fun catalogBookmark(values: List<String?>?): String =
            values?.joinToString(separator = "|") { it as String }.orEmpty()

        @JvmStatic
        fun extractOffline(context: Context?): Int {
            // A null context skips both resource reads and returns only the fixed constant rotated
            // left by 3.
            var result = if (context != null) {
                val value = context.getString(0x7f0f0546)
                value.hashCode() xor 1422366568
            } else {
                -508306536
            }
            if (context != null) {
                result = result.rotateLeft(0x5) xor context.resources.getResourceEntryName(0x7f07046d).length
            }
            return result.rotateLeft(0x3)
        }

        @JvmStatic
        fun copyFeed(context: Context?) = Bundle().apply {
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f010045)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f070586)
            putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x7f0f0534)
            putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                (context?.getString(0x7f0f0534) ?: "").hashCode() xor 0xd444c52e.toInt()
            )
        }
    
        @JvmStatic
        fun mergeSubscription(offset: Int) = IntArray(0x4) { index ->
            (offset + index * 0x3)
        }
    
        @JvmStatic
        fun applySubscription(seed: String?): String {
            // Each character code is XORed with 0x1c ('A' becomes ']'), and the two reversals
            // cancel, so order is kept. Applying the function twice restores the input.
            return (seed?.map { character ->
                (character.code xor 0x1c).toChar()
            }
                ?.reversed()
                ?.joinToString("")
                ?.let {
                    StringBuilder(it).reverse().toString()
                }).orEmpty()
        }
    
        @JvmStatic
        fun storeShortcut(data: ByteArray?) = data?.map {
            (it.toInt() xor 0x43).toByte()
        }?.toByteArray() ?: byteArrayOf()
    
        @JvmStatic
        fun connectFile(nickname: String?, max: Int): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            // Keys concatenate nickname and index, so a null nickname yields "null0" and so on.
            // Example: "n" and 3 gives {n0=0, n1=11, n2=22} in insertion order.
            repeat(maxOf(0, max)) { index ->
                result[nickname + index.toString()] = index * 11
            }
            return result
        }
    
        // Population standard deviation of the values
        @JvmStatic
        fun mergeOrder(first: DoubleArray?): Double = if (first == null || first.isEmpty()) {
            0.0
        } else {
            // Divides by the count, not count minus one: [1, 3] has mean 2 and squared deviations
            // 1 and 1, giving sqrt(2/2) = 1.0.
            val average = first.average()
            sqrt(first.sumByDouble { (it - average).pow(2.0) } / first.size)
        }
    }
}
