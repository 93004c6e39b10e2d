/*
 * Shows the product item layout, sets a content description and tags on the window's root view,
 * and calls scanInbox on creation; new intents are also passed to the analytics push helper. The
 * companion object holds static helpers that keep no shared state and can be called in any order.
 * They include seeded integer hashes over a raw resource, a resource string or an input string,
 * char and int mixing steps, a standard-deviation style reduction, and builders for grids, sets
 * and joined strings.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.InlineOps
import unnamed.StringDecoder
import java.util.LinkedHashSet
import java.util.Locale

class InventoryDetailActivity : Activity() {

    private val seedValues = intArrayOf(25, 152, 155)

    private val combiner: InventoryDetailCombiner = InventoryDetailCombinerImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_product)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623953
        // Each assignment replaces the previous tag, so only this value stays on the view.
        window.decorView.tag = 2130772041

        scanInbox(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        @JvmStatic
        fun combinePermission(text: String?): String {
            if (text == null) return ""

            val stringBuilder = StringBuilder(text.length)

            // Chars are appended back to front and then reversed, so each char keeps its place and
            // is only xored with 0xf; "a" (0x61) becomes "n" (0x6e), and a second pass restores
            // the text.
            for (i in text.length - 1 downTo 0) {
                val c = text[i]
                val code = c.code
                val xored = code xor 0xf
                val xoredChar = xored.toChar()
                stringBuilder.append(xoredChar)
            }

            return stringBuilder.reverse().toString()
        }

        @JvmStatic
        fun enqueueGallery(context: Context?): Int {
            var acc: Int
            if (context != null) {
                val result = context.getString(2131689691)
                val seed = InlineOps.stringSeed(byteArrayOf(), byteArrayOf(), result, 1426301894)
                acc = result.hashCode() xor seed
            } else {
                // With no context this fixed seed is used, and the entry-name step below is
                // skipped.
                acc = -508179590
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException if the drawable id is
                // missing.
                val entryName = context.resources.getResourceEntryName(R.drawable.xgscp7)
                acc = acc.rotateLeft(5) xor entryName.length
            }
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun formatBookmark(misc: String?): Int {
            // Null returns 0, while an empty string returns the seed 94.
            if (misc == null) return 0
            var result = 94
            for (char in misc) {
                // Overflow wraps silently; "a" gives 94 * 31 + 97 = 3011.
                result = result * 31 + char.code
            }
            return result
        }

        @JvmStatic
        fun mergeCertificate(l: Int, y: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so negative sizes give empty arrays and large
            // ones cap at 32.
            return Array(y.coerceIn(0, 32)) { u ->
                IntArray(l.coerceIn(0, 32)) { v -> (57 + v) xor (u * 57) }
            }
        }

        @JvmStatic
        fun partitionNetwork(context: Context?): Int {
            // With a null context the seed 373 is returned unchanged.
            var acc = 373
            if (context != null) {
                val resources = context.resources
                // Rolling hash over the raw resource; a failed read mixes in the resource id instead
                try {
                    resources.openRawResource(2131623951).use { stream ->
                        val buf = ByteArray(256)
                        while (true) {
                            val nb = stream.read(buf)
                            if (nb < 0) break
                            for (i in 0 until nb) {
                                // The multiply by 33 wraps on Int overflow.
                                acc = (buf[i].toInt() and 0xFF) xor (acc * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before the failure are kept, and the id constant is mixed in on
                    // top.
                    acc = acc xor 0x7f0e000f
                }
                // The final rotate-and-xor chain runs only when a context was given.
                acc = acc.rotateLeft(3)
                    .let { it xor 0x7f010047 }
                    .rotateLeft(5)
                    .let { it xor 0x7f070987 }
                    .rotateLeft(7)
                    .let { it xor 0x7f0f025f }
            }
            return acc
        }

        @JvmStatic
        fun partitionOffline(m: List<String>?): String {
            // A null list returns an empty string.
            if (m == null) return ""
            val builder = StringBuilder()
            for (item in m) {
                InlineOps.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun processSecurity(g: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (g != null) {
                // No delimiters are given, so each non-empty input becomes a single part.
                val wordList = g.split(*charArrayOf())

                for (word in wordList) {
                    // Empty parts are skipped, so an empty input gives an empty set.
                    if (word.length > 0) {
                        val locale = Locale.US
                        val converted = InlineOps.convertCase(byteArrayOf(), byteArrayOf(), locale, word, locale)
                        InlineOps.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun sortWeb(value: Int, rounds: Int): Int {
            var acc = value
            // The low two bits pick the mixing step for each round
            for (step in 0 until Math.max(0, rounds)) {
                // For example, value 0 with 2 rounds hits case 0 and gives 246; then 246 has low
                // bits 2, so it rotates to 1968.
                acc = when (acc and 3) {
                    0 -> (acc shl 1) xor 0xf6
                    // ushr shifts in zeros, so a negative value turns non-negative here before
                    // step is added.
                    1 -> (acc ushr 1) + step
                    2 -> acc.rotateLeft(3)
                    else -> acc xor (step * 246)
                }
            }
            return acc
        }

        @JvmStatic
        fun transformChannel(values: DoubleArray?): Double {
            // Null or empty input returns 0.0, which also avoids dividing by zero below.
            if (values == null || values.isEmpty()) return 0.0
            val avg = values.average()
            var sumSq = 0.0
            for (elem in values) {
                sumSq = InlineOps.accumulateDeviation(elem, avg, sumSq)
            }
            // The sum is divided by the element count n, not n - 1, before the square root.
            return Math.sqrt(sumSq / values.size)
        }

        @JvmStatic
        fun transformFeed(base: Int): IntArray {
            val arr = IntArray(4)
            // Values step by 3 from base, so base 1 gives [1, 4, 7, 10].
            for (x in 0 until 4) arr[x] = x * 3 + base
            return arr
        }

        @JvmStatic
        fun scanInbox(context: Context?): String {
            // Without a context the id constant is returned as its decimal string, and otherwise
            // the resource string is read.
            val id = if (context == null) {
                val rawId = 2131689690
                rawId.toString()
            } else {
                context.getString(2131689691)
            }

            return id
        }
    }

    interface InventoryDetailCombiner {
    }

    class InventoryDetailCombinerImpl : InventoryDetailCombiner {
    }
}
