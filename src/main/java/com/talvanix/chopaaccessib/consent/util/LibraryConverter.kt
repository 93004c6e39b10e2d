/*
 * Holds fixed instance values and exposes describe(), which joins the marker and revision with a
 * colon. Its companion has independent helpers: a map of prefixed keys, a remainder test on a
 * mixed long, a hash of a string resource, and a four-value stepped array.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import unnamed.StringDecoder

class LibraryConverter {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 34287L
    private val stateTable = intArrayOf(0x30, 0x67, 0x5a)
    private val cursor = updater(70097)

    companion object {
        @JvmStatic
        fun sortInventory(prefix: String?, count: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
            // With prefix "k" and count 3 this gives k0=0, k1=17, k2=34. A null prefix is rendered
            // as "null" in the keys.
            repeat(max(0, count)) { index -> result["$prefix$index"] = index * 17 }
            return result
        }

        @JvmStatic
        fun decryptShipment(value: Long): Boolean {
            // An input of 0x14115 mixes to 0 and returns true.
            val mixed = value xor 0x14115L
            return mixed % 10 == 0L
        }

        @JvmStatic
        fun formatApp(context: Context?): Int {
            // Letters and digits are folded in as hash*31 plus the lowercase code, and other
            // characters are XORed in. Overflow wraps silently, and a null context gives 0.
            return context?.getString(R.string.djca)?.fold(0) { hash, char ->
                if (char.isLetterOrDigit()) hash * 31 + char.lowercaseChar().code else hash xor char.code
            } ?: 0
        }

        @JvmStatic
        fun aggregateSecurity(base: Int): IntArray = IntArray(4) { index -> base + index * 10 }
    }

    fun describe(): String = "$marker:$revision"

    class updater(private val seed: Long)
}
