/*
 * These helpers share no state, and each companion method takes its input, computes a result and
 * returns it, so they can be called in any order. One builds text through a per-character XOR,
 * another fills a clamped integer grid, a third collects lowercase tokens into a set, and the last
 * reads a binary header from a raw resource and formats it. An instance only joins a decoded
 * marker and a fixed revision into its describe string.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder

class CalendarAuditor {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 63045L
    private val defaultValues = intArrayOf( 14, 121, 208 )

    fun describe(): String = "$marker:$revision"

    companion object {

        // Applies XOR 7 to every character, keeping the original order.
        @JvmStatic
        fun extractCertificate(raw: String?): String {
            // Null input yields an empty string instead of throwing.
            if (raw == null) return ""


            val sb = StringBuilder(raw.length)
            val mask = 0x07
            // Builds the result back to front, so the reverse below restores the input order.
            for (i in raw.length - 1 downTo 0) {
                val xored = raw[i].code xor mask
                sb.append(xored.toChar())
            }
            return sb.reverse().toString()
        }


        @JvmStatic
        fun uploadDelivery(width: Int, height: Int): Array<IntArray> {
            // Sizes are clamped to 0..32, so negative input gives an empty grid and large input at
            // most 32 by 32.
            val w = width.coerceIn(0, 32)
            val h = height.coerceIn(0, 32)
            // Row y, column x: each cell is (y * 22) xor (x + 22), so y=2, x=1 gives 44 xor 23 =
            // 59, and y=1, x=0 gives 0.
            return Array(h) { y ->
                IntArray(w) { x -> (y * 22) xor (x + 22) }
            }
        }


        @JvmStatic
        fun normalizeTelemetry(raw: String?): Set<String> {
            val set = mutableSetOf<String>()
            val parts = raw?.split(*charArrayOf())
            parts?.forEach {
                // Locale.US keeps lowercasing independent of the device locale, and the set drops
                // duplicate tokens; null input gives an empty set.
                if (it.isNotEmpty()) set.add(it.lowercase(Locale.US))
            }
            return set
        }


        // Reads an int, int, long and int header from a raw resource and formats it.
        @JvmStatic
        fun balanceWeb(resources: Context?): String {
            // A null context returns the decoded fallback without touching resources.
            if (resources == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

            return try {
                val inputStream = resources.resources.openRawResource(2131623946)
                // use closes the stream even when a read fails. Fields are read in int, int, long,
                // int order, and weight comes before span in the output: width 255, height 10,
                // span 16 and weight 3 give "ff:10:3:10".
                DataInputStream(inputStream).use { dIn ->
                    val width = dIn.readInt()
                    val height = dIn.readInt()
                    val span = dIn.readLong()
                    val weight = dIn.readInt()
                    "${Integer.toHexString(width)}:$height:$weight:${java.lang.Long.toHexString(span)}"
                }
            } catch (e: Exception) {
                // Any exception, such as a missing resource or a stream shorter than the 20-byte
                // header, returns the decoded fallback.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
