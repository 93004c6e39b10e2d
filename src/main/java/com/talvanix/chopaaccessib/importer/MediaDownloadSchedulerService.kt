/*
 * A started Service that reports each start command to the analytics helper, then stops itself and
 * asks not to be restarted; it refuses binding. Its companion holds standalone static helpers that
 * share no state: some read resources through a Context, the rest do arithmetic or string work on
 * their arguments alone. The nested value class pairs a weight with a label and compares by both.
 */
package com.talvanix.chopaaccessib.importer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.TypedValue
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.DataInputStream
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import unnamed.PerfLogger
import unnamed.StringDecoder

class MediaDownloadSchedulerService : Service() {
    private val defaultValues = intArrayOf(9, 142, 262)
    private val seedValue = ScheduleWeightedLabel(9, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start is recorded before stopSelf, so it is reported even though the service does no
        // further work.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // stopSelf(startId) only stops the service if startId is the latest start, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /**
     * Returning null refuses every bind, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * 聚合资源值的类型、数据与字符串哈希。
         */
        @JvmStatic
        fun aggregatePlayer(context: Context?): Long {
            if (context == null) {
                return 0L
            }
            val value = TypedValue()
            // With resolveRefs true, references are followed to the final value before data and
            // type are read.
            context.resources.getValue(R.dimen.eplus_widget_post_prmt_margin_top, value, true)
            // The mask keeps data as unsigned 32 bits, so data -1 becomes 0xFFFFFFFF rather than
            // sign-extending into the type bits.
            var hash = value.data.toLong() and 0xFFFFFFFFL
            hash = hash xor (value.type.toLong() shl 32)
            // The string hash is widened with sign extension, so a negative hash also flips the
            // high 32 bits that hold the type.
            val stringHash = value.string?.toString()?.hashCode()?.toLong() ?: 0L
            hash = hash xor stringHash
            return hash
        }

        /**
         * 拆分字符串并收集非空片段。
         */
        @JvmStatic
        fun archiveEditor(removeTag: String?): Set<String> {
            val keys = LinkedHashSet<String>()
            if (removeTag != null) {
                for (part in removeTag.split(* charArrayOf())) {
                    // Empty fragments are skipped, and the LinkedHashSet keeps first-seen order
                    // and ignores repeats.
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val normalized = PerfLogger.normalizeCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        PerfLogger.addChecked(byteArrayOf(), byteArrayOf(), normalized, keys, normalized)
                    }
                }
            }
            return keys
        }

        /**
         * 对每个字符异或 8。
         */
        @JvmStatic
        fun combineArchive(value: String?): String {
            if (value == null) return ""
            val builder = StringBuilder(value.length)
            // The loop walks backwards and the builder is reversed afterwards, so the output keeps
            // the input order; 'a' (97) becomes 'i' (105), and applying the function twice
            // restores the input.
            var index = value.length - 1
            while (index >= 0) {
                builder.append((value[index].code xor 0x08).toChar())
                index -= 1
            }
            return builder.reverse().toString()
        }

        /**
         * 计算序列的标准差。
         */
        @JvmStatic
        fun createCredential(values: DoubleArray?): Double {
            // A null or empty array returns 0.0 instead of dividing by zero.
            if (values == null || values.isEmpty()) return 0.0
            val mean = values.average()
            val variance = values.fold(0.0) { acc, value ->
                acc + (value - mean) * (value - mean)
            }
            // Dividing by the count, not count minus one, gives the population deviation: [1, 3]
            // has mean 2 and variance 2 / 2 = 1, so the result is 1.0.
            return kotlin.math.sqrt(variance / values.size)
        }

        /**
         * 按轮次进行位运算混合。
         */
        @JvmStatic
        fun decompressTelemetry(seed: Int, rounds: Int): Int {
            var value = seed
            // A negative rounds count acts as zero and returns the seed unchanged.
            val cycle = maxOf(0, rounds)
            for (step in 0 until cycle) {
                // The low two bits of the current value choose each round's operation; seed 0 with
                // one round takes mode 0 and gives (0 shl 1) xor 0xB7 = 183.
                val mode = value and 0x03
                value = when (mode) {
                    0 -> (value shl 1) xor 0xB7
                    1 -> (value ushr 1) + step
                    2 -> value.rotateLeft(3)
                    else -> value xor (step * 183)
                }
            }
            return value
        }

        /**
         * 计算字符串哈希。
         */
        @JvmStatic
        fun deliverReward(input: String?): Int {
            if (input == null) return 0
            var value = 0x13
            for (ch in input) {
                // Int overflow wraps silently; an empty string gives 19, and "a" gives 19 * 31 +
                // 97 = 686.
                value = value * 31 + ch.code
            }
            return value
        }

        /**
         * 生成以前缀加序号为键的表。
         */
        @JvmStatic
        fun estimatePreview(prefix: String?, repeat: Int): Map<String, Int> {
            val summary = LinkedHashMap<String, Int>()
            // A negative repeat count yields an empty map.
            val limit = maxOf(0, repeat)
            for (index in 0 until limit) {
                // A null prefix is concatenated as "null", giving keys such as "null0".
                PerfLogger.putEntry(index, 13, summary, prefix + index)
            }
            return summary
        }

        /**
         * 生成四元素数组。
         */
        @JvmStatic
        fun filterCache(input: Int): IntArray {
            val result = IntArray(4)
            for (idx in result.indices) {
                // Input 5 gives [5, 7, 9, 11].
                result[idx] = idx * 2 + input
            }
            return result
        }

        /**
         * 至少两个资源名非空时返回 true。
         */
        @JvmStatic
        fun publishCatalog(context: Context?): Boolean {
            if (context == null) return false
            var credit = 0
            // Each of the four checks adds one credit; an unknown id makes getResourceEntryName
            // throw instead of scoring zero.
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(2131623953)) > 0) credit++
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.anim.design_bottom_sheet_slide_in)) > 0) credit++
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.resources.getResourceEntryName(R.dimen.design_navigation_elevation)) > 0) credit++
            if (PerfLogger.checkedLength(byteArrayOf(), byteArrayOf(), context.getString(R.string.offline_size)) > 0) credit++
            return credit >= 2
        }

        /**
         * 以 '|' 连接各项。
         */
        @JvmStatic
        fun replicateFulfillment(parts: List<String>?): String {
            if (parts == null) return ""
            val builder = StringBuilder()
            parts.forEach { part ->
                builder.append(part)
                // A separator follows every item, including the last, so ["a", "b"] gives "a|b|"
                // and an empty list gives an empty string.
                builder.append('|')
            }
            return builder.toString()
        }

        /**
         * 读取原始资源的头部字段并格式化。
         */
        @JvmStatic
        fun saveContent(context: Context?): String {
            if (context == null) {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return try {
                // The stream is read big-endian as int, int, long, int (20 bytes), and use closes
                // it; the output order differs from the read order, with checksum placed before
                // the stamp.
                DataInputStream(context.resources.openRawResource(R.raw.eplus_rccode)).use { stream ->
                    val magic = stream.readInt()
                    val version = stream.readInt()
                    val stamp = stream.readLong()
                    val checksum = stream.readInt()
                    "${Integer.toHexString(magic)}:$version:$checksum:${java.lang.Long.toHexString(stamp)}"
                }
            } catch (error: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        /**
         * 限制宽高后生成矩阵。
         */
        @JvmStatic
        fun writeGallery(rows: Int, cols: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32.
            val limitRows = maxOf(0, minOf(32, rows))
            val limitCols = maxOf(0, minOf(32, cols))
            // The outer array is indexed by column, so rows 2 and cols 1 give [[36, 37]].
            return Array(limitCols) { column ->
                IntArray(limitRows) { row ->
                    (row + 36) xor (column * 36)
                }
            }
        }
    }

    /**
     * Equality needs both weight and label to match, and hashCode computes 31 * weight + label
     * hash, so weight 1 with label "a" hashes to 31 + 97 = 128.
     */
    class ScheduleWeightedLabel(
        @JvmField val weight: Int,
        @JvmField val label: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ScheduleWeightedLabel) {
                return false
            }
            if (weight != other.weight) {
                return false
            }
            if (label != other.label) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val result = weight.hashCode() * 31
            return label.hashCode() + result
        }

        override fun toString(): String {
            return StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label).append(')')
                .toString()
        }
    }
}
