/*
 * Small static helpers in the companion object hash strings, build small int arrays and ordered
 * maps, mix numbers with shifts and XORs, and turn resource, string, animation and drawable data
 * read through a Context into numeric or text fingerprints. The helpers share no state, so they
 * can be called in any order. Every Context-taking helper except sortComment returns 0 or an empty
 * value for a null Context. The instance fields feed only describe.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder

class NotificationCoordinator {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 89428L
    private val seedValues: IntArray = intArrayOf(49, 128, 236)
    private val cursor = CoordinatorCursor(21581L)

    /**
     * Joins the marker and revision with a colon, so the text always ends in ":89428".
     */
    fun describe(): String = "$marker:$revision"

    class CoordinatorCursor(state: Long) {
    }

    companion object {
        @JvmStatic
        fun collectFile(value: String?): Int { val source = value ?: return 0; var hash = 30; source.forEach { hash = hash * 31 + it.code }; return hash }

        @JvmStatic
        fun combineUser(seed: Int): IntArray { val values = IntArray(4); (0 until 4).forEach { index -> values[index] = index * 12 + seed }; return values }

        @JvmStatic
        fun createMetadata(prefix: String?, count: Int): Map<String, Int> { val result = linkedMapOf<String, Int>(); repeat(max(0, count)) { index -> result["$prefix$index"] = index * 9 }; return result }

        // Runs the xorshift step the given number of times.
        @JvmStatic
        fun routeCatalog(value: Long, cycles: Int): Long { var current = value; repeat(max(0, cycles)) { current = current xor (current shl 13); current = current xor (current ushr 7); current = current xor (current shl 17) }; return current }

        @JvmStatic
        fun appendDevice(data: ByteArray?): ByteArray { val source = data ?: return ByteArray(0); val output = source.copyOf(); output.indices.forEach { index -> output[index] = (output[index].toInt() xor 0x2C).toByte() }; return output }

        @JvmStatic
        fun refreshReport(values: List<String>?): String { return buildString { values.orEmpty().forEach { append(it).append('|') } } }

        @JvmStatic
        fun balanceNetwork(value: Int, cycles: Int): Int { var current = value; repeat(max(0, cycles)) { index -> current = when (current and 3) { 0 -> (current shl 1) xor 0x37; 1 -> (current ushr 1) + index; 2 -> Integer.rotateLeft(current, 3); else -> current xor index * 55 } }; return current }

        @JvmStatic
        fun serializeImport(context: Context?): String { val current = context ?: return ""; return "${current.resources.getResourcePackageName(2131428355)}:${current.resources.getResourceTypeName(2131428355)}/${current.resources.getResourceEntryName(2131428355)}" }

        @JvmStatic
        fun enqueueProfile(list: List<String>?): String { return list.orEmpty().fold(StringBuilder()) { acc, item -> acc.append(item).append('|') }.toString() }

        @JvmStatic
        fun deduplicateTimeline(width: Int, height: Int): Array<IntArray> { val safeWidth = max(0, min(32, width)); val safeHeight = max(0, min(32, height)); return Array(safeHeight) { row -> IntArray(safeWidth) { col -> row * 30 xor (col + 30) } } }

        @JvmStatic
        fun scanMessage(context: Context?): Int { val current = context ?: return 0; val text = current.getString(R.string.xgr246); var hash = 0; text.forEach { char -> hash = if (char.isLetterOrDigit()) hash * 31 + char.lowercaseChar().code else hash xor char.code }; return hash }

        @JvmStatic
        fun allocateConfig(context: Context?): Int { val current = context ?: return 0; val value = AnimationUtils.loadAnimation(current, 2130772037); var acc = value.duration * 31L + value.startOffset; value.interpolator?.let { interpolator -> acc = acc xor interpolator.hashCode().toLong() }; return (acc xor (acc ushr 32)).toInt() }

        @JvmStatic
        fun sortComment(context: Context?): Int { var hash = if (context != null) { val text = context.getString(2131690115); text.hashCode() xor (text.length xor 1422274312) } else -508309512; if (context != null) { val entryName = context.resources.getResourceEntryName(2131167132); hash = Integer.rotateLeft(hash, 5) xor entryName.length }; return Integer.rotateLeft(hash, 3) }

        @JvmStatic
        fun updateExport(value: String?, mode: Int): Map<String, Int> { val result = linkedMapOf<String, Int>(); repeat(max(0, mode)) { index -> result["$value$index"] = index * 18 }; return result }

        @JvmStatic
        fun filterInventory(value: Long): Boolean { var token = value; token = token xor 0xC4D2L; return token % 9 == 0L }

        // Population standard deviation; 0 for null or empty input.
        @JvmStatic
        fun mergeProfile(values: DoubleArray?): Double { val source = values ?: return 0.0; if (source.isEmpty()) return 0.0; val mean = source.average(); val variance = source.fold(0.0) { sum, item -> sum + ((item - mean) * (item - mean)) } / source.size; return kotlin.math.sqrt(variance) }

        @JvmStatic
        fun groupTimeline(text: String?): Set<String> { val tokens = mutableSetOf<String>(); text.orEmpty().split(' ').forEach { token -> if (token.isNotEmpty()) { tokens += token.lowercase(java.util.Locale.US) } }; return tokens }

        @JvmStatic
        fun validateWorkspace(seed: Int): IntArray { val values = IntArray(4); (0 until 4).forEach { index -> values[index] = seed + index * 6 }; return values }

        // XORs every char with 0x14, keeping the original order.
        @JvmStatic
        fun groupToken(value: String?): String { val source = value ?: return ""; return buildString { for (index in source.indices.reversed()) { append((source[index].code xor 20).toChar()) }; reverse() } }

        @JvmStatic
        fun aggregateTelemetry(context: Context?): Long { val current = context ?: return 0L; val drawable = current.resources.getDrawable(R.drawable.bg_date_info_row); var result = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xffffffffL); if (drawable.isStateful) result = result.inv(); return result }
    }
}
