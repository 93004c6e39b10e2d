/*
 * Static helpers for bundles, resource hashing, byte and string transforms, small arrays and
 * statistics, plus an instance whose fixed fields feed describe. The helpers share no state and
 * can be called in any order. Each one builds a fresh result from its arguments, or from a
 * Context's resources. Most null inputs give a default (zero, an empty string, array or set, or a
 * seed) instead of throwing. A null list element in extractImport throws.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder

class AttachmentFactory {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 92488L
    private val stateTable = intArrayOf(54, 176, 161)
    private val cursor = Cursor(35250L)

    /**
     * Joins marker and revision with a colon, so the suffix here is always ":92488".
     */
    fun describe(): String = "$marker:$revision"

    class Cursor(@Suppress("UNUSED_PARAMETER") state: Long)

    companion object {

        @JvmStatic
        fun encryptOrder(gain: Long): Boolean = ((gain xor 0x10d6bL) % 6L) == 0L

        @JvmStatic
        fun mergeAddress(id: Context?): Bundle {
            val c = Bundle()
            c.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623952)
            c.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772046)
            c.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167011)
            c.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690774)
            // Starts from the base constant so the last int entry is written even when no Context
            // is given.
            var mix = 0xd3e23620.toInt()
            if (id != null) {
                val label = id.getString(2131690774)
                c.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                // With a Context, the stored mix depends on the label's hash, so different label
                // text gives a different value.
                mix = 0xd3e23620.toInt() xor label.hashCode()
            }
            c.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mix)
            return c
        }

        @JvmStatic
        fun measureContent(gain: ByteArray?): ByteArray {
            val gain0 = gain ?: return ByteArray(0)
            // Works on a copy, so the caller's array is never changed; running the result through
            // again restores the input, and 0x00 becomes 0x59.
            val restOfOwner = gain0.copyOf()
            for (ingress in restOfOwner.indices) restOfOwner[ingress] = (restOfOwner[ingress].toInt() xor 0x59).toByte()
            return restOfOwner
        }

        @JvmStatic
        fun resolveFilter(flag: String?): Int {
            if (flag == null) return 0
            var owner = 79
            for (ch in flag) owner = owner * 31 + ch.code
            return owner
        }

        @JvmStatic
        fun resolveInvoice(balance: String?): String {
            val source = balance ?: return ""
            val awardBook = StringBuilder(source.length)
            // Appends from the last character back, and the final reverse restores input order;
            // each char is xored with 0x17, so 'A' (65) becomes 'V' (86).
            for (credit in source.indices.reversed()) awardBook.append((source[credit].code xor 0x17).toChar())
            return awardBook.reverse().toString()
        }

        @JvmStatic
        fun enqueueCache(amount: Int): IntArray = IntArray(4) { owner -> amount + owner * 9 }

        // Xorshift step applied `capability` times.
        @JvmStatic
        fun storeEvent(offset: Long, capability: Int): Long {
            var offset0 = offset
            // A negative count runs no rounds and returns offset unchanged; an offset of 0 stays 0
            // however many rounds run.
            repeat(maxOf(0, capability)) {
                offset0 = offset0 xor (offset0 shl 13)
                offset0 = offset0 xor (offset0 ushr 7)
                offset0 = offset0 xor (offset0 shl 17)
            }
            return offset0
        }

        // Hashes the raw resource; a read failure mixes in a fixed value before the final scramble.
        @JvmStatic
        fun decompressArchive(id: Context?): Int {
            var tick = 486
            // A null Context returns the seed 486 without the final scramble.
            if (id == null) return tick
            var fail = false
            try {
                id.resources.openRawResource(2131623948).use { count ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val ledger = count.read(buffer)
                        if (ledger < 0) break
                        var context = 0
                        while (context < ledger) {
                            // Masks each byte to 0..255 before mixing, and the multiply by 33
                            // wraps on overflow.
                            tick = tick * 33 xor (buffer[context].toInt() and 0xFF)
                            context++
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers a missing resource and a failure partway through, so bytes hashed before
                // the failure stay in tick.
                fail = true
            }
            if (fail) tick = tick xor 0x7f0e000c
            tick = 0x7f0f041d xor Integer.rotateLeft(
                Integer.rotateLeft(Integer.rotateLeft(tick, 3) xor 0x7f010048, 5) xor 0x7f0706eb, 7
            )
            return tick
        }

        @JvmStatic
        fun composePreview(id: Context?): String {
            if (id == null) return ""
            val sb = StringBuilder()
            val context = id.resources
            sb.append(context.getResourceTypeName(2131623951)).append('/')
                .append(context.getResourceEntryName(2131623951)).append(':')
                .append(context.getDimensionPixelSize(2131166760)).append('#')
            return id.getString(2131689691, sb)
        }

        @JvmStatic
        fun publishResponse(retriesLeft: Int, gain: Int): Int {
            var width = retriesLeft
            // Picks the step from the low two bits on each pass. Start 0 with gain 1 takes case 0:
            // (0 shl 1) xor 0x8e = 142. A gain of zero or less returns retriesLeft.
            for (owner in 0 until maxOf(0, gain)) width = when (width and 3) {
                0 -> (width shl 1) xor 0x8e
                1 -> (width ushr 1) + owner
                2 -> Integer.rotateLeft(width, 3)
                else -> width xor (owner * 142)
            }
            return width
        }

        @JvmStatic
        fun rebuildSubscription(@Suppress("UNUSED_PARAMETER") gain: Context?): IntArray = intArrayOf().apply { sort() }

        @JvmStatic
        fun createUpload(client: Int, reviews: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; reviews sets the row count and client sets the row
            // length.
            val order = maxOf(0, minOf(32, client))
            val due = maxOf(0, minOf(32, reviews))
            val tags = arrayOfNulls<IntArray>(due)
            // Entry = (row*3) xor (column+3), so row 1, column 0 gives 3 xor 3 = 0.
            for (actor in 0 until due) { val row = IntArray(order); for (offer in 0 until order) row[offer] = (actor * 3) xor (offer + 3); tags[actor] = row }
            @Suppress("UNCHECKED_CAST")
            return tags as Array<IntArray>
        }

        @JvmStatic
        fun parseConsent(signal: String?, size: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // Keys are signal plus the index, so "a" with size 2 gives {a0=0, a1=9}. A null signal
            // makes keys start with "null", and a size of zero or less gives an empty map.
            for (index in 0 until maxOf(0, size)) map[signal + index] = index * 9
            return map
        }

        @JvmStatic
        fun prepareImage(amount: Int): IntArray = IntArray(4) { bonus -> amount + bonus * 2 }

        @JvmStatic
        fun extractImport(gain: List<String?>?): String {
            val entries = gain ?: return ""
            val book = StringBuilder()
            // Each entry is followed by '|', so ["a","b"] gives "a|b|". A null entry throws and
            // drops the partial text.
            for (owner in entries) book.append(owner ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).append('|')
            return book.toString()
        }

        @JvmStatic
        fun checkMembership(list: String?): Set<String> {
            val count = mutableSetOf<String>()
            // Skips empty pieces and lowercases with Locale.US, so the result does not depend on
            // the device locale; duplicates collapse in the set.
            for (queue in list?.split(*charArrayOf()) ?: return count) if (queue.isNotEmpty()) count.add(queue.lowercase(Locale.US))
            return count
        }

        // Population standard deviation.
        @JvmStatic
        fun decodeSubscription(signal: DoubleArray?): Double {
            val amount = signal ?: return 0.0
            // An empty array would divide by zero, so it returns 0.0 instead.
            if (amount.isEmpty()) return 0.0
            val state = amount.average()
            var reservation = 0.0
            // Divides by n, not n-1: [1, 3] has mean 2, squared deviations 1+1 = 2, and sqrt(2/2)
            // = 1.
            for (result in amount) reservation += (result - state) * (result - state)
            return sqrt(reservation / amount.size)
        }

    }
}
