/*
 * Independent static helpers that derive strings, numbers and collections from app resources or
 * from their own arguments. No helper calls another, and none reads the instance fields, so they
 * can be called in any order. The resource helpers return a fixed fallback when the context is
 * null. The instance side holds only fixed fields, and describe joins the marker and the revision.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.StringDecoder

class BackupChecker {

    private val marker = StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    private val revision = 77714L
    private val weights = intArrayOf(71, 181, 44)

    class BackupCursor(state: Long)

    private val cursor = BackupCursor(3178)

    fun describe(): String = "$marker:$revision"

    companion object {

        @JvmStatic
        fun selectInvoice(context: Context?): String {
            if (context == null) return ""
            val builder = StringBuilder()
            builder.append(context.resources.getResourceTypeName(R.string.publish_feed))
            builder.append('/')
            builder.append(context.resources.getResourceEntryName(R.string.publish_feed))
            builder.append(':')
            builder.append(context.resources.getResourceName(2131167417))
            builder.append('#')
            builder.append(context.getString(R.string.app_name))
            return builder.toString()
        }

        @JvmStatic
        fun decodeCollection(rawValue: Int, iterations: Int): Int {
            var value = rawValue
            repeat(maxOf(0, iterations)) { index ->
                value = when (value and 3) {
                    0 -> (value shl 1) xor 182
                    1 -> (value ushr 1) + index
                    2 -> value.rotateLeft(3)
                    else -> value xor (index * 182)
                }
            }
            return value
        }

        @JvmStatic
        fun allocateOffline(width: Int, height: Int): Array<IntArray> {
            val safeWidth = maxOf(0, minOf(32, width))
            val safeHeight = maxOf(0, minOf(32, height))
            // The empty placeholder rows are all replaced in the loop, so every returned row has
            // safeWidth entries.
            val matrix = Array(safeHeight) { IntArray(0) }
            for (y in 0 until safeHeight) {
                val row = IntArray(safeWidth)
                for (x in 0 until safeWidth) {
                    row[x] = (y * 88) xor (x + 88)
                }
                matrix[y] = row
            }
            return matrix
        }

        @JvmStatic
        fun convertMembership(input: String?): Int {
            if (input == null) return 0
            var hash = 82
            for (char in input) {
                hash = 31 * hash + char.code
            }
            return hash
        }

        @JvmStatic
        fun transformStatus(input: ByteArray?): ByteArray {
            if (input == null) return ByteArray(0)
            return input.copyOf().also { copy ->
                for (index in copy.indices) {
                    copy[index] = (copy[index].toInt() xor 61).toByte()
                }
            }
        }

        @JvmStatic
        fun writeIdentity(context: Context?): String {
            if (context == null) {
                return StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
            }
            return try {
                DataInputStream(context.resources.openRawResource(R.raw.usage_snapshot)).use { stream ->
                    val magic = stream.readInt()
                    val version = stream.readInt()
                    val checksum = stream.readLong()
                    val entries = stream.readInt()
                    buildString {
                        append(Integer.toHexString(magic))
                        append(':')
                        append(version)
                        append(':')
                        append(entries)
                        append(':')
                        append(java.lang.Long.toHexString(checksum))
                    }
                }
            } catch (_: Exception) {
                StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
            }
        }

        @JvmStatic
        fun publishCoupon(context: Context?): IntArray {
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun evaluateAutomation(seed: Long): Boolean = ((seed xor 0x10741L) % 3L) == 0L

        @JvmStatic
        fun calculateInvoice(seed: Long, iterations: Int): Long {
            var current = seed
            repeat(maxOf(0, iterations)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        @JvmStatic
        fun connectTask(input: String?): Set<String> {
            // The LinkedHashSet keeps first-seen order and drops repeated lowercased chunks.
            val connectTask = LinkedHashSet<String>()
            if (input == null) return connectTask
            input.split(*charArrayOf()).forEach { chunk ->
                if (chunk.isNotEmpty()) {
                    connectTask += chunk.lowercase(Locale.US)
                }
            }
            return connectTask
        }

        @JvmStatic
        fun balanceReceipt(seed: Int): IntArray {
            // Seed 5 gives [5, 11, 17, 23], and sums wrap on overflow.
            return IntArray(4) { seed + (it * 6) }
        }

        @JvmStatic
        fun routeInvoice(prefix: String?, length: Int): Map<String, Int> {
            val routeInvoice = linkedMapOf<String, Int>()
            repeat(maxOf(0, length)) { index ->
                routeInvoice["${prefix}${index}"] = index * 11
            }
            return routeInvoice
        }

        @JvmStatic
        fun uploadTelemetry(values: List<String?>?): String {
            if (values == null) return ""
            return buildString {
                values.forEach { value ->
                    append(value ?: throw NullPointerException(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())))
                    append('|')
                }
            }
        }

        @JvmStatic
        fun verifyAsset(samples: DoubleArray?): Double {
            if (samples == null || samples.isEmpty()) return 0.0
            val average = samples.average()
            var variance = 0.0
            samples.forEach { sample ->
                val delta = (sample - average)
                variance += delta * delta
            }
            return kotlin.math.sqrt(variance / samples.size)
        }

        @JvmStatic
        fun parsePlayer(context: Context?): Long {
            if (context == null) return 0L
            val value = TypedValue()
            context.resources.getValue(R.dimen.core, value, true)
            val packed = (value.data.toLong() and 0xFFFFFFFFL) xor (value.type.toLong() shl 32)
            return packed xor (value.string?.toString()?.hashCode() ?: 0).toLong()
        }
    }
}
