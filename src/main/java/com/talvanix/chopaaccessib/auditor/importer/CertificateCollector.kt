/*
 * Groups stateless static helpers: map and string building, a xorshift, fixed integer steps, byte
 * XOR, a modulus test, a resource-based hash and a resource name. Each instance also carries a
 * marker and revision that describe() joins.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class CertificateCollector {
    companion object {
        
        @JvmStatic
        fun extractFile(prefix: String?, count: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            repeat(count.coerceAtLeast(0)) { idx ->
                val key = "$prefix$idx"
                TimingLogger.putProduct(idx, 3, map, key)
            }
            return map
        }
        
        @JvmStatic
        fun bindInventory(list: List<String>?): String {
            if (list == null) return ""
            val sb = StringBuilder()
            for (item in list) {
                // A null element in a list coming from Java stops the join with an exception
                // instead of being skipped.
                if (item == null) throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                TimingLogger.appendWithSeparator(item, sb, '|')
            }
            return sb.toString()
        }
        
        // Applies the xorshift step count times.
        @JvmStatic
        fun sortClipboard(seed: Long, count: Int): Long {
            // Uses the same three shifts as CalendarListActivity.observePlaylist, so equal inputs
            // give equal outputs.
            var state = seed
            repeat(count.coerceAtLeast(0)) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
        
        @JvmStatic
        fun reconcileAutomation(base: Int): IntArray {
            val arr = IntArray(4)
            for (i in arr.indices) {
                // Example: base 5 gives [5, 15, 25, 35]. Int overflow wraps for bases near
                // Int.MAX_VALUE.
                arr[i] = base + i * 10
            }
            return arr
        }
        
        @JvmStatic
        fun calculateActivity(source: ByteArray?): ByteArray {
            if (source == null) return ByteArray(0)
            val result = source.copyOf()
            for (i in result.indices) {
                // Example: 0x5E becomes 0x00. XORing twice with the same key restores the input.
                result[i] = (result[i].toInt() xor 0x5E).toByte()
            }
            return result
        }
        
        @JvmStatic
        fun estimateAsset(value: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, but a negative remainder is never 0, so only
            // exact multiples of 9 pass. Example: 0x183A2 XORs to 0 and returns true.
            return (value xor 0x183A2L) % 9 == 0L
        }
        
        @JvmStatic
        fun encryptMessage(context: Context?): Int {
            var h = -508273798
            context?.let {
                val label = it.getString(R.string.xg_55l)
                // Same mixing as CalendarListActivity.calculateProduct, but with a different seed,
                // label and entry id.
                h = label.hashCode() xor TimingLogger.seededHash(byteArrayOf(), byteArrayOf(), label, 1423381446)
            }
            context?.let {
                val res = it.resources
                val tag = res.getResourceEntryName(2131167177).length
                h = h.rotateLeft(5) xor tag
            }
            return h.rotateLeft(3)
        }
        
        // Returns "package:type/entry" for the knaa layout.
        @JvmStatic
        fun deliverFile(context: Context?): String {
            if (context == null) return ""
            
            val res = context.resources
            return TimingLogger.joinParts(
                res.getResourcePackageName(R.layout.knaa), ':',
                res.getResourceTypeName(R.layout.knaa), '/',
                res.getResourceEntryName(R.layout.knaa)
            )
        }
    }
    
    private val combiner: Combiner = CombinerImpl()
    
    private val weights = intArrayOf(35, 58, 154)
    
    private val revision: Long = 44536
    
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /**
     * Example: the revision here always renders as "...:44536" after the marker.
     */
    fun describe(): String = "$marker:$revision"
    
    interface Combiner
    
    class CombinerImpl : Combiner
}
