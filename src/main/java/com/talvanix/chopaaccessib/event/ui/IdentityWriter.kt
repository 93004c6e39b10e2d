package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.Helpers
import unnamed.StringDecoder

class IdentityWriter {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 20625L
    private val seedValues = intArrayOf(24, 108, 134)
    private val combiner: Combiner = DefaultCombiner()

    fun describe(): String = "$marker:$revision"

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {

        @JvmStatic
        fun downloadTelemetry(value: String?): Int {
            if (value == null) return 0
            var hash = 41
            value.forEach { ch ->
                hash = hash * 31 + ch.code
            }
            return hash
        }

        @JvmStatic
        fun formatCheckout(seed: Int): IntArray {
            return IntArray(4) { idx -> seed + idx * 11 }
        }

        @JvmStatic
        fun dispatchOrder(context: Context?): Map<String, Int> {
            val defaults = linkedMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131623948,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.anim.xgj2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131167657,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690079,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131429318
            )
            if (context != null && defaults.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val current = Helpers.lookupValue(byteArrayOf(), byteArrayOf(), defaults)
                Helpers.putResolvedValue(current as Number, context, defaults, key)
            }
            return defaults
        }

        @JvmStatic
        fun combineRequest(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            Helpers.appendResourceNames(resources, R.raw.oq, builder, '/', R.raw.oq)
            Helpers.appendResourceValue(builder, ':', resources, 2131166553, '#')
            return Helpers.appendStringAndBuild(context, 2131690543, builder)
        }

        @JvmStatic
        fun normalizeActivity(seed: Long, iterations: Int): Long {
            var value = seed
            repeat(iterations.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun weaveDatabase(seed: Int, rounds: Int): Int {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) { round ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 16
                    1 -> (value ushr 1) + round
                    2 -> value.rotateLeft(3)
                    else -> value xor (round * 16)
                }
            }
            return value
        }

        @JvmStatic
        fun enqueueUser(seed: Int, iterations: Int): Int {
            var value = seed
            repeat(iterations.coerceAtLeast(0)) { idx ->
                value = when (value and 0x3) {
                    0 -> (value shl 1) xor 27
                    1 -> (value ushr 1) + idx
                    2 -> value.rotateLeft(3)
                    else -> value xor (idx * 27)
                }
            }
            return value
        }

        @JvmStatic
        fun observeExport(value: String?): Set<String> {
            val result = LinkedHashSet<String>()
            (value?.split(*charArrayOf()) ?: emptyList()).forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = Helpers.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    Helpers.addChecked(byteArrayOf(), byteArrayOf(), lowered, result, lowered)
                }
            }
            return result
        }

        @JvmStatic
        fun encryptPreview(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            values.forEach { entry ->
                variance = Helpers.addSquaredDeviation(entry, mean, variance)
            }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun prepareFile(prefix: String?, limit: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(limit.coerceAtLeast(0)) { idx ->
                Helpers.putScaledIndex(idx, 16, result, prefix + idx)
            }
            return result
        }

        @JvmStatic
        fun replicateDashboard(seed: Int): IntArray {
            return IntArray(4) { idx -> seed + idx * 8 }
        }

        @JvmStatic
        fun connectBackup(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                Helpers.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun collectQueue(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            var variance = 0.0
            values.forEach { v -> variance = Helpers.addSquaredDeviation(v, mean, variance) }
            return kotlin.math.sqrt(variance / values.size)
        }

        @JvmStatic
        fun processCache(value: String?): Int {
            if (value == null) return 0
            var hash = 40
            value.forEach { byte ->
                hash = hash * 31 + byte.code
            }
            return hash
        }

        @JvmStatic
        fun deliverComment(cols: Int, rows: Int): Array<IntArray> {
            val safeCols = cols.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { row ->
                IntArray(safeCols) { col ->
                    (row * 31) xor (col + 31)
                }
            }
        }

        @JvmStatic
        fun transformMigration(values: ByteArray?): ByteArray {
            val out = values?.copyOf() ?: byteArrayOf()
            out.indices.forEach { idx ->
                out[idx] = (out[idx].toInt() xor 3).toByte()
            }
            return out
        }

        @JvmStatic
        fun transformOffline(values: List<String?>?): String {
            if (values == null) return ""
            val builder = StringBuilder()
            for (item in values) {
                Helpers.appendWithSeparator(item as String, builder, '|')
            }
            return builder.toString()
        }

        // XORs every character with 0x1B; the characters end up in their original order.
        @JvmStatic
        fun appendDelivery(value: String?): String {
            return value?.foldRight(StringBuilder(value.length)) { ch, acc ->
                acc.append((ch.code xor 0x1B).toChar())
            }?.reverse()?.toString() ?: ""
        }

        @JvmStatic
        fun parseShipment(context: Context?): Boolean {
            return context?.let { ctx ->
                var successCount = 0
                if (Helpers.checkedLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131623948)) > 0) successCount++
                if (Helpers.checkedLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(R.anim.xgj2)) > 0) successCount++
                if (Helpers.checkedLength(byteArrayOf(), byteArrayOf(), ctx.resources.getResourceEntryName(2131167670)) > 0) successCount++
                if (Helpers.checkedLength(byteArrayOf(), byteArrayOf(), ctx.getString(2131689771)) > 0) successCount++
                successCount >= 2
            } ?: false
        }

        @JvmStatic
        fun verifyResponse(value: Long): Boolean {
            return (value xor 0x1305dL) % 6 == 0L
        }

        @JvmStatic
        fun updateExport(context: Context?): Long {
            return context?.let { ctx ->
                val value = TypedValue()
                ctx.resources.getValue(2131167039, value, true)
                val combined = (value.type.toLong() shl 32) xor (value.data.toLong() and 0xffffffffL)
                value.string?.let { combined xor it.toString().hashCode().toLong() } ?: combined
            } ?: 0L
        }

        @JvmStatic
        fun inspectVoucher(cols: Int, rows: Int): Array<IntArray> {
            val safeCols = cols.coerceIn(0, 32)
            val safeRows = rows.coerceIn(0, 32)
            return Array(safeRows) { r ->
                IntArray(safeCols) { c -> (r * 0x5F) xor (c + 0x5F) }
            }
        }

        @JvmStatic
        fun inspectTheme(context: Context?): IntArray {
            val themes = intArrayOf()
            themes.sort()
            return themes
        }

        @JvmStatic
        fun verifyCredential(prefix: String?, count: Int): Map<String, Int> {
            val result = LinkedHashMap<String, Int>()
            repeat(count.coerceAtLeast(0)) { idx ->
                val key = prefix + idx
                Helpers.putScaledIndex(idx, 3, result, key)
            }
            return result
        }

        @JvmStatic
        fun verifyShare(context: Context?): String {
            if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return try {
                DataInputStream(context.resources.openRawResource(2131623946)).use { stream ->
                    val header = stream.readInt()
                    val version = stream.readInt()
                    val stamp = stream.readLong()
                    val flags = stream.readInt()
                    Integer.toHexString(header) + ":" + version + ":" + flags + ":" +
                        java.lang.Long.toHexString(stamp)
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
