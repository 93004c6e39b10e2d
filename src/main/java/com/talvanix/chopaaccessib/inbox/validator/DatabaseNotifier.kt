package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.CallHelper
import unnamed.StringDecoder
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Database Notifier
 */
class DatabaseNotifier {
    
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    private val revision = 3534L
    

    private val stateTable = intArrayOf(
        
        49,
        181,
        195,
    )

    class SeedState(val weight: Int, val label: String)

    private val seedValue = SeedState(49, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    
    fun describe(): String = "$marker:$revision"
    
    companion object DatabaseNotifierCompanion {
        
        @JvmStatic
        fun weaveFilter(mode: Int, depth: Int): Int {
            var value = mode
            val steps = depth.coerceAtLeast(0)
            repeat(steps) { i ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0x77
                    1 -> (value ushr 1) + i
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (i * 119)
                }
            }
            return value
        }
        
        @JvmStatic
        fun foldToken(value: String?): String {
            if (value == null) return ""
            val out = StringBuilder(value.length)
            var idx = value.length - 1
            while (idx >= 0) {
                out.append((value[idx].code xor 2).toChar())
                idx--
            }
            return out.reverse().toString()
        }
        
        @JvmStatic
        fun composeDocument(value: String?): Int {
            var hash = 0
            if (value != null) {
                hash = 25
                for (c in value) {
                    hash = hash * 31 + c.code
                }
            }
            return hash
        }
        
        @JvmStatic
        fun decodeIdentity(input: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (input != null) {
                for (part in input.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val lowered = CallHelper.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        CallHelper.addToSet(byteArrayOf(), byteArrayOf(), lowered, set, lowered)
                    }
                }
            }
            return set
        }
        
        @JvmStatic
        fun partitionPreference(seed: Long, rounds: Int): Long {
            var state = seed
            val iterations = rounds.coerceAtLeast(0)
            repeat(iterations) {
                state = state xor (state shl 13)
                state = state xor (state ushr 7)
                state = state xor (state shl 17)
            }
            return state
        }
        
        @JvmStatic
        fun evaluateReport(columns: Int, rows: Int): Array<IntArray> {
            val safeColumns = columns.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { r ->
                IntArray(safeColumns) { c ->
                    (r * 98) xor (c + 98)
                }
            }
        }
        
        @JvmStatic
        fun selectUser(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val mean = samples.average()
            var accum = 0.0
            for (value in samples) {
                accum = CallHelper.accumulateDeviation(value, mean, accum)
            }
            return kotlin.math.sqrt(accum / samples.size)
        }
        
        @JvmStatic
        fun uploadCredential(context: Context?): Int {
            if (context == null) return 0
            val pkg = context.getString(R.string.dbn_db_name)
            val length = CallHelper.textLength(byteArrayOf(), byteArrayOf(), pkg)
            var result = 0
            var idx = 0
            while (idx < length) {
                val ch = pkg[idx]
                if (ch.isLetterOrDigit()) {
                    result = result * 31 + ch.lowercaseChar().code
                } else {
                    result = result xor ch.code
                }
                idx++
            }
            return result
        }
        
        @JvmStatic
        fun collectUser(context: Context?): Boolean {
            if (context == null) return false
            var score = if (CallHelper.textLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2131623952)) > 0) 1 else 0
            if (CallHelper.textLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2130772040)) > 0) score++
            if (CallHelper.textLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.drawable.yz6u)) > 0) score++
            if (CallHelper.textLength(byteArrayOf(), byteArrayOf(),
                    context.getString(2131690931)) > 0) score++
            return score >= 2
        }
        
        @JvmStatic
        fun collectCredential(context: Context?): Map<String, Int> {
            val ids = LinkedHashMap<String, Int>()
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623954
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772037
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131167540
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131690133
            ids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428823
            if (context != null && ids.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val entry = CallHelper.readEntry(byteArrayOf(), byteArrayOf(), ids)
                CallHelper.applyEntry(entry as Number, context, ids, key)
            }
            return ids
        }
    }
}
