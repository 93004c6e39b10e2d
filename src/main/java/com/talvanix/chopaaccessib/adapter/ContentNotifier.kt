/*
 * Keeps a fixed marker and revision that describe() joins into a text tag. It also offers static
 * helpers that need no instance. One mixes a context's resource values into an int fingerprint,
 * one XOR-masks each character of a string, and one collects normalized pieces of a string into an
 * ordered set. The helpers share no state and can be called in any order, and each returns a fixed
 * fallback for null input.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class ContentNotifier {

    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Printed in decimal by describe(), so 0x9687 shows as 38535.
     */
    private val revision: Long = 0x9687L

    private val weights: IntArray = intArrayOf(0x1A, 0xA1, 0x5F)

    /**
     * Joins marker and revision with a colon and reads no other member.
     */
    fun describe(): String {
        return "$marker:${revision}"
    }

    companion object {
        @JvmStatic
        fun mergeNetwork(context: Context?): Int {
            // This seed is used only when context is null, and then the result is just the seed
            // rotated left by 3.
            var state = -508324830

            context?.let { ctx ->
                val text = ctx.getString(2131690133)
                // Replaces the seed outright instead of mixing into it, so with a context the seed
                // has no effect on the result.
                state = text.hashCode() xor TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), text, 1421799454)
            }

            context?.let { ctx ->
                val resName = ctx.resources.getResourceEntryName(R.drawable.avww)

                // Rotates before the XOR, so the entry name's length lands in the low bits of a
                // shifted state.
                state = state.rotateLeft(5) xor resName.length
            }

            state = state.rotateLeft(3)

            return state
        }

        @JvmStatic
        fun reconcileCertificate(input: String?): String {
            if (input == null) return ""

            val length = input.length
            val chars = CharArray(length)

            // XOR every character with 0xd, keeping the original order
            for (i in length - 1 downTo 0) {
                // XOR with a fixed key is its own inverse, so passing the result through again
                // restores the input; for example 'A' (0x41) becomes 'L' (0x4C).
                chars[i] = (input[i].code xor 0xd).toChar()
            }

            return String(chars)
        }

        @JvmStatic
        fun convertStorage(raw: String?): Set<String> {
            // LinkedHashSet keeps first-seen order, and a null raw returns it empty.
            val set = LinkedHashSet<String>()
            if (raw != null) {
                for (part in raw.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = TimingLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addElement(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
                    }
                }
            }
            return set
        }
    }
}
