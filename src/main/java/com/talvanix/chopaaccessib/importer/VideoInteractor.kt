/*
 * Groups unrelated, stateless helpers in a companion object: string and byte transforms, integer
 * mixing loops, polynomial hashes, small array and map builders, and readers of Android resources
 * through a Context. Apart from describe, which joins two instance fields, no method reads a field
 * or shared state, so each one can be called alone and in any order. Several hand the per-item
 * work to TimingLogger or take keys and fallback strings from StringDecoder.decode. A null
 * argument returns an empty or zero result instead of throwing.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import android.util.TypedValue

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.sqrt

import unnamed.StringDecoder
import unnamed.TimingLogger

class VideoInteractor {
    /**
     * Decoded once per instance and read only by describe.
     */
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 61129L
    private val weights: IntArray = intArrayOf(8, 107, 25)
    /**
     * The value is a plain constructor parameter of CursorState and is not stored as a property.
     */
    private val cursor = CursorState(99926L)

    class CursorState(state: Long)

    fun describe(): String {
        // Gives the marker, a colon, then 61129.
        return "$marker:$revision"
    }

    companion object {
        @JvmStatic
        fun transformEditor(title: String?): Set<String> {
            val result = mutableSetOf<String>()
            // Splitting on single spaces yields empty tokens for repeated spaces, and these are
            // skipped; a null title gives an empty set.
            title?.split(' ')?.let {
                for(i in it) {
                    if(i.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, i, locale)
                        // The result is a set, so equal converted words are kept once.
                        TimingLogger.addEntry(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun compareExport(str: String?): String {
            if(str == null) return ""
            val s = StringBuilder(str.length)
            // The loop walks backwards and the final reverse restores the original order, so each
            // character is XORed with 0x0F in place; 'A' (0x41) becomes 'N' (0x4E).
            for(i in (str.length -1) downTo 0) {
                s.append(str[i].code.xor(0x0F).toChar())
            }
            return s.reverse().toString()
        }

        @JvmStatic
        fun processNavigation(state: Int, steps: Int): Int {
            var current = state
            
            // A negative step count is clamped to zero, so the state comes back unchanged.
            val totalSteps = maxOf(0, steps)
            for (s in 0 until totalSteps) {
                // The low two bits select the transformation for this step
                current = when (current and 0x03) {
                    // Example: state 4 with one step has low bits 0, so (4 shl 1) xor 0x64 = 8 xor
                    // 100 = 108.
                    0 -> (current shl 1) xor 0x64
                    1 -> (current ushr 1) + s
                    2 -> current.rotateLeft(3)
                    else -> current xor (s * 100)
                }
            }
            return current
        }
        
        @JvmStatic
        fun encodeCertificate(seed: Int): IntArray {
            // Yields seed, seed+6, seed+12 and seed+18, wrapping on Int overflow.
            return IntArray(4) { 
                (seed + it * 6) 
            }
        }
        
        /**
         * Standard deviation of the given values.
         */
        @JvmStatic
        fun prepareDownload(fileList: DoubleArray?): Double {
            fileList?.let {
                val filesList = 
                    it.takeIf { it.isNotEmpty() } ?: return 0.0
                
                val list = filesList.average()
                
                val list2 = filesList.fold(0.0) { diff, next ->
                    TimingLogger.addSquaredDeviation(next, list, diff)
                }
                // Divides by the count, not count minus one; an empty or null array gives 0.0.
                return sqrt(list2 / filesList.size)
            }
            return 0.0
        }

        /**
         * Applies the xorshift step the given number of times.
         */
        @JvmStatic
        fun verifyPreference(seed: Long, iterations: Int): Long {
            var current = seed
            val iter = maxOf(0, iterations)
            
            var i = 0
            // The post-increment runs the body exactly iter times; a zero seed stays zero.
            while (i++ < iter) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }
        
        @JvmStatic
        fun parseReport(ctx: Context?): String {
            return ctx?.let {
                try {
                    // DataInputStream reads big-endian, so the resource needs at least 20 bytes:
                    // int, int, long, int.
                    DataInputStream(it.resources.openRawResource(2131623953)).use { stream ->
                        val int1 = stream.readInt()
                        val int2 = stream.readInt()
                        val long = stream.readLong()
                        val int3 = stream.readInt()
                        
                        // The output order differs from the read order: the first int in hex, the
                        // second and fourth ints in decimal, then the long in hex.
                        Integer.toHexString(int1) + ":" + int2 + ":" + int3 + ":" + java.lang.Long.toHexString(long)
                    }
                } catch (e: Exception) {
                    // Any failure, including a short resource, gives the decoded fallback instead
                    // of throwing.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        
        @JvmStatic
        fun resolvePlaylist(length: Int): IntArray {
            // Yields length, length+8, length+16 and length+24.
            return IntArray(4) { 
                (length + it * 8) 
            }
        }

        @JvmStatic
        fun syncInventory(amount: Long): Boolean {
            // 0x16520 has its low two bits clear, so this is true exactly when the low two bits of
            // amount are zero, negatives included; 8 gives true, 5 gives false.
            val ins = (amount xor 0x16520) % 4
            return ins == 0.toLong()
        }

        @JvmStatic
        fun replicatePlayer(history: List<String>?): String {
            history?.let {
                val hash = StringBuilder()
                for(i in it) {
                    // Each entry goes to TimingLogger.appendJoined with '|'; a null or empty list
                    // gives "".
                    TimingLogger.appendJoined(i, hash, '|')
                }
                return hash.toString()
            }
            return ""
        }
        
        @JvmStatic
        fun measureDelivery(i: Int, len: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32; len sets the row count and i sets the column count.
            val matrixSize = maxOf(0, minOf(32, i))
            val steps = maxOf(0, minOf(32, len))
            // For example, cell (0,0) is 0 xor 99 = 99 and cell (1,0) is 99 xor 99 = 0.
            val matrix = Array(steps) { a ->
                IntArray(matrixSize) { b ->
                    (a * 99) xor (b + 99)
                }
            }
            return matrix
        }

        @JvmStatic
        fun calculateArchive(transactionHistory: List<String>?): String {
            transactionHistory?.let {
                val hash = StringBuilder()
                for (tx in it) {
                    // Same joining as replicatePlayer.
                    TimingLogger.appendJoined(tx, hash, '|')
                }
                return hash.toString()
            }
            return ""
        }

        @JvmStatic
        fun catalogCheckout(context: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            // If two decoded keys are equal, the later put replaces the earlier value.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.raw.oq
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772044
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131166125
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.string.xg30ll
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428896
            if (context != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value: Any = TimingLogger.lookupValue(byteArrayOf(), byteArrayOf(), map)
                // Without a Context the map comes back with only the five puts; the cast throws if
                // lookupValue does not return a Number.
                TimingLogger.applyResourceEntry(value as Number, context, map, key)
            }
            return map
        }

        @JvmStatic
        fun scheduleDownload(playlist: String?, size: Int): Map<String, Int> {
            val res = mutableMapOf<String, Int>()
            
            val trackCount = maxOf(0, size)
            for(t in 0 until trackCount) {
                // The index suffix keeps keys distinct within one call; playlist "a" with size 2
                // gives keys "a0" and "a1", and a null playlist gives the prefix "null".
                TimingLogger.putEntry(t, 14, res, "$playlist$t")
            }
            return res
        }

        @JvmStatic
        fun decompressProduct(proto: String?, count: Int): Map<String, Int> {
            val stock = mutableMapOf<String, Int>()
            
            for(i in 0 until maxOf(0, count)) {
                TimingLogger.putEntry(i, 11, stock, "$proto$i")
            }
            return stock
        }
        
        @JvmStatic
        fun createGallery(payload: ByteArray?): ByteArray {
            // The input array is left untouched; each byte is XORed with 0x44, so 0x00 becomes
            // 0x44.
            return payload?.clone()?.map { (it.toInt() xor 0x44).toByte() }?.toByteArray() ?: byteArrayOf()
        }

        @JvmStatic
        fun copyLink(context: Context?): Long {
            context?:return 0L
            val v = TypedValue()
            
            // resolveRefs is true, so references are followed to the final value; an unknown id
            // throws NotFoundException.
            context.resources.getValue(R.dimen.player_progress_padding, v, true)
            // The type goes in the high 32 bits, and the mask stops a negative data word from
            // sign-extending over them.
            var checksum = (v.type.toLong() shl 32) xor (v.data.toLong() and 0xFFFFFFFF)
            
            v.string?.let {
                checksum = checksum xor it.toString().hashCode().toLong()
            }
            
            return checksum
        }

        /**
         * True when at least two of the checked resource texts are non-empty.
         */
        @JvmStatic
        fun formatNetwork(context: Context?): Boolean {
            context?:return false
            var pass = 0
            
            // getResourceEntryName throws NotFoundException for an id that is not present.
            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623951)) > 0) pass++
            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2130772042)) > 0) pass++
            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.dimen.cardview_default_radius)) > 0) pass++
            if (TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), context.getString(R.string.pj47md)) > 0) pass++
            
            return pass >= 2
        }

        @JvmStatic
        fun collectAsset(value: String?): Int {
            if (value == null) return 0
            // An empty string gives 55 and null gives 0; "a" gives 55*31+97 = 1802.
            var result = 55
            for(char in value) {
                // The Long product is truncated back to Int, so it wraps like plain Int
                // arithmetic.
                result = (31 * result.toLong() + char.code).toInt()
            }
            return result
        }

        @JvmStatic
        fun reconcileShortcut(context: Context?): Int {
            context?: return 0
            var sum = 0
            val s = context.getString(R.string.xg30ll)
            val length = TimingLogger.measureLength(byteArrayOf(), byteArrayOf(), s)
            
            // The loop indexes s directly, so measureLength must not exceed s.length.
            for (index in 0 until length) {
                val char = s[index]
                if (char.isLetterOrDigit()) {
                    // Letters and digits are lowercased into a base-31 hash, and other characters
                    // are XORed in; "A-" gives 97, then 97 xor 45 = 76.
                    sum = (sum * 31L + char.lowercaseChar().code).toInt()
                } else {
                    sum = sum xor char.code
                }
            }
            return sum
        }
    }
}
