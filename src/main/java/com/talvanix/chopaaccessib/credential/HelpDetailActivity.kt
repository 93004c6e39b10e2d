/*
 * Shows a fixed layout, sets a content description and tags on the window's root view, and calls
 * extractCache on creation; new intents are also passed to the analytics push helper. The
 * companion object holds static helpers that share no state and can be called in any order. Two of
 * them fold a raw resource or a resource string into a seeded integer hash, and the rest apply xor
 * and xorshift steps or build small arrays, sets, maps and strings from their inputs.
 */
package com.talvanix.chopaaccessib.credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.InlineOps
import unnamed.StringDecoder
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class HelpDetailActivity : Activity() {

    private val weights = intArrayOf(26, 166, 179)

    private val combiner: HelpDetailCombiner = HelpDetailCombinerImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.talvanix.chopaaccessib.R.layout.layout2)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623949
        // Each assignment replaces the previous tag, so only this value stays on the view.
        window.decorView.tag = 2130772037

        extractCache(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {

        @JvmStatic
        fun appendAuth(value: Long): Boolean {
            // The constant's low two bits are zero, so the xor leaves divisibility by 4 unchanged
            // and the result is true exactly when value is a multiple of 4; for example 8 gives
            // 0x69d8, remainder 0, so true.
            return (value xor 0x69d0L) % 4L == 0L
        }

        @JvmStatic
        fun applyExport(data: ByteArray?): ByteArray {
            // A null input gives an empty array rather than null.
            if (data == null) return ByteArray(0)
            // The loop works on a copy, so the caller's array keeps its bytes.
            val copy = data.copyOf()
            for (i in copy.indices) {
                // Xor with the same key is its own inverse, so running the result through again
                // restores the input; byte 0x67 becomes 0.
                copy[i] = (copy[i].toInt() xor 0x67).toByte()
            }
            return copy
        }

        @JvmStatic
        fun decompressDelivery(base: Int): IntArray {
            val buf = IntArray(4)
            // Values step by 10 from base, so base 5 gives [5, 15, 25, 35].
            for (i in 0 until 4) buf[i] = i * 10 + base
            return buf
        }

        @JvmStatic
        fun decompressLibrary(context: Context?): Int {
            // With a null context no hashing or mixing happens and the seed 190 is returned
            // unchanged.
            var acc1 = 190
            if (context != null) {
                val resolver = context.resources
                // Rolling hash over the raw resource; a failed read mixes in the resource id instead
                try {
                    resolver.openRawResource(2131623952).use { input ->
                        val buf = ByteArray(256)
                        while (true) {
                            val bytes = input.read(buf)
                            if (bytes < 0) break
                            for (idx in 0 until bytes) {
                                // The multiply by 33 wraps on Int overflow, which is expected for
                                // this rolling hash.
                                acc1 = (buf[idx].toInt() and 0xFF) xor (acc1 * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Bytes hashed before the failure stay in the accumulator, and the id constant
                    // is folded in on top.
                    acc1 = acc1 xor 0x7F0E0010
                }
                // This final rotate-and-xor mix runs only when a context was given.
                acc1 = 0x7F0F027A xor (((acc1.rotateLeft(3) xor 0x7F010048).rotateLeft(5) xor 0x7F070962).rotateLeft(7))
            }
            return acc1
        }

        @JvmStatic
        fun processWeb(context: Context?): Int {
            var acc: Int
            if (context != null) {
                val label = context.getString(2131689674)
                val seed = InlineOps.stringSeed(byteArrayOf(), byteArrayOf(), label, 1427400193)
                acc = label.hashCode() xor seed
            } else {
                // With no context the fixed seed stands in for the string hash, and the entry-name
                // step below is skipped.
                acc = -508144161
            }
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException if the id is missing,
                // and nothing here catches it.
                val entryName = context.resources.getResourceEntryName(2131167806)
                acc = acc.rotateLeft(5) xor entryName.length
            }
            return acc.rotateLeft(3)
        }

        @JvmStatic
        fun resolveMigration(s: String?): Set<String> {
            // A LinkedHashSet keeps parts in first-insertion order.
            val result = LinkedHashSet<String>()
            if (s != null) {
                // With no delimiter characters the whole string comes back as a single part.
                val parts = s.split(*charArrayOf())

                for (part in parts) {
                    // Empty parts are skipped, so an empty string yields an empty set.
                    if (part.length > 0) {
                        val locale = Locale.US
                        val converted = InlineOps.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        InlineOps.addChecked(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun routeImport(seed: Long, rounds: Int): Long {
            // A zero seed stays zero, and rounds of zero or below return the seed unchanged.
            var state = seed
            // xorshift steps
            for (step in 0 until Math.max(0, rounds)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                // One round from seed 1 gives 8193, then 8257, then 1082269761.
                state = state xor (state shl 17)
            }
            return state
        }

        @JvmStatic
        fun scheduleResponse(prefix: String?, count: Int): Map<String, Int> {
            val entries = LinkedHashMap<String, Int>()
            // A negative count is clamped to zero and gives an empty map.
            for (idx in 0 until Math.max(0, count)) {
                // Keys are prefix plus index, so a null prefix produces keys such as "null0".
                InlineOps.putEntry(idx, 4, entries, prefix + idx)
            }
            return entries
        }

        @JvmStatic
        fun validateEditor(list: List<String>?): String {
            // A null list returns an empty string, not null.
            if (list == null) return ""
            val builder = StringBuilder()
            for (item in list) {
                InlineOps.appendWithSeparator(item, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun extractCache(ctx: Context?): String {
            val result = run unnamed@{
                if (ctx == null) {
                    val raw = 0x7f0e0010
                    val obfuscated = ((((raw xor (raw shl 7)) shl 3) xor raw) shr 5) xor raw
                    // shr is an arithmetic shift, so the sign can survive; the mask clears it so
                    // the returned digits are never negative.
                    val unobfuscated = obfuscated and 0x7fffffff
                    return@unnamed unobfuscated.toString()
                }
                return@unnamed ctx.getString(2131689674)
            }
            return result
        }
    }

    interface HelpDetailCombiner {
    }

    class HelpDetailCombinerImpl : HelpDetailCombiner {
    }
}
