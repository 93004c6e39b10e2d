/*
 * Shows a billing export preview screen and bundles unrelated stateless helpers in its companion
 * object. onCreate sets the layout and sets a content description and a tag on the window's decor
 * view. It then calls compareNotification, which resolves the name of that same layout id. The
 * companion functions share no state; each computes its result from its arguments, sometimes
 * reading Android resources or passing work to Helpers. They include string hashes, XOR byte and
 * char transforms, integer mixers, a root-mean-square, and resource-derived strings and bundles.
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.Helpers
import unnamed.StringDecoder

/**
 * 账单：导出预览
 */
class ExportPreviewActivity : Activity() {
    private val defaultValues: IntArray = intArrayOf(60, 174, 65)
    private val seedValue: LabeledWeight = LabeledWeight(60, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // compareNotification resolves this same layout id to its package, type and entry name.
        setContentView(2131428451)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623951
        // This assignment replaces the previous tag, so only this value stays on the decor view.
        window.decorView.tag = 2130772042
        // The returned resource name is not kept; the call only reads resources.
        compareNotification(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the Sensors Data push auto-track helper after the platform
        // handles it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /** 带标签的权重值 */
    class LabeledWeight(@JvmField val weight: Int, @JvmField val label: String) {
        /**
         * Two instances are equal only when both weight and label match, which keeps equality
         * consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabeledWeight) return false
            if (weight != other.weight) return false
            if (label != other.label) return false
            return true
        }

        /**
         * Combines the fields as 31 * weight + label hash, so weight 2 with a label hashing to 5
         * gives 67.
         */
        override fun hashCode(): Int {
            var result = weight
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return Helpers.finishLabel(sb, label, ')')
        }
    }

    /*
     * 伴生对象
     */
    companion object {
        /**
         * 生成按行列下标异或填充的二维表（行列数限制在 0..32）。
         */
        @JvmStatic
        fun compareAutomation(rows: Int, cols: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32, so rows 40 with cols -3 gives an empty outer array.
            val cappedRows = Math.max(0, Math.min(32, rows))
            val cappedCols = Math.max(0, Math.min(32, cols))
            // The outer array has cappedCols entries, each holding cappedRows ints, so cells are
            // indexed [col][row]; cell i=1, j=0 is (23) xor (23) = 0.
            return Array<IntArray?>(cappedCols) { i ->
                IntArray(cappedRows) { j -> (i * 23) xor (j + 23) }
            }
        }

        /**
         * 逐字符异或 6，保持原有字符顺序。
         */
        @JvmStatic
        fun assembleLocation(input: String?): String {
            if (input == null) {
                return ""
            }
            val builder = StringBuilder(input.length)
            // Walks the input backwards and reverses the builder at the end, so the output keeps
            // the input order; 'a' (97) becomes 'g' (103), and applying the function twice
            // restores the original.
            var index = input.length - 1
            while (index >= 0) {
                builder.append((input[index].code xor 0x06).toChar())
                index--
            }
            return builder.reverse().toString()
        }

        /**
         * 以均值为基准累加各值，再取均方根。
         */
        @JvmStatic
        fun bindShortcut(customers: DoubleArray?): Double {
            // Null or empty input returns 0.0 before average is taken.
            if (customers == null || customers.isEmpty()) {
                return 0.0
            }
            val avg: Double = customers.average()
            var sum = 0.0
            for (x in customers) sum = Helpers.accumulateSquare(x, avg, sum)
            // Divides the accumulated total by n rather than n - 1.
            return sqrt(sum / customers.size)
        }

        /**
         * 由资源信息拼接出字符串。
         */
        @JvmStatic
        fun composeInvoice(context: Context?): String {
            // Without a context no resources can be read, so an empty string is returned.
            if (context == null) {
                return ""
            }
            val resources = context.getResources()
            val builder = StringBuilder()
            // Appends happen in a fixed order into one builder, and buildString receives that
            // builder last.
            Helpers.appendResourcePath(resources, R.raw.oq, builder, '/', R.raw.oq)
            Helpers.appendSeparated(builder, ':', resources, 2131166587, '#')
            val resolved = Helpers.buildString(context, 2131691043, builder)
            return resolved
        }

        /**
         * 以均值为基准累加各值，再取均方根。
         */
        @JvmStatic
        fun syncHistory(metadata: DoubleArray?): Double {
            // Performs the same computation as bindShortcut on its argument.
            if (metadata == null || metadata.isEmpty()) {
                return 0.0
            }
            val m: Double = metadata.average()
            var variance = 0.0
            for (x in metadata) variance = Helpers.accumulateSquare(x, m, variance)
            return sqrt(variance / metadata.size)
        }

        /**
         * 以 56 为初值的 31 进制字符串哈希。
         */
        @JvmStatic
        fun serializeComment(input: String?): Int {
            if (input == null) {
                return 0
            }
            // The hash starts at 56 and wraps on Int overflow; "A" gives 56 * 31 + 65 = 1801, and
            // an empty string returns 56.
            var h = 56
            var idx = 0
            while (idx < input.length) {
                h = h * 31 + input[idx].code
                idx++
            }
            return h
        }

        /**
         * 拆分标签并规范化，按出现顺序去重。
         */
        @JvmStatic
        fun aggregatePlayer(tags: String?): MutableSet<String?> {
            // LinkedHashSet keeps first-seen order, so the tags come back in input order.
            val output = LinkedHashSet<String?>()
            if (tags == null) {
                return output
            }
            for (tag in tags.split(*charArrayOf())) {
                // Empty pieces from the split are skipped before normalization.
                if (tag.length > 0) {
                    val locale = Locale.US
                    val normalized = Helpers.normalizeTag(byteArrayOf(), byteArrayOf(), locale, tag, locale)
                    Helpers.addUnique(byteArrayOf(), byteArrayOf(), normalized, output, normalized)
                }
            }
            return output
        }

        /**
         * 以 '|' 为分隔拼接各行。
         */
        @JvmStatic
        fun decompressDashboard(lines: MutableList<String?>?): String? {
            if (lines == null) {
                return ""
            }
            val accumulator = StringBuilder()
            // Each element is cast to a non-null String, so the list must contain no null entries.
            for (line in lines) Helpers.appendPiece(line as String, accumulator, '|')
            return accumulator.toString()
        }

        /**
         * 返回布局资源的完整名称（包名:类型/名称）。
         */
        @JvmStatic
        fun compareNotification(event: Context?): String? {
            // A null context yields an empty string; an id unknown to the resources makes the
            // lookups throw Resources.NotFoundException.
            if (event == null) {
                return ""
            }
            val resources = event.getResources()
            return Helpers.joinResourceName(
                resources.getResourcePackageName(2131428451),
                ':',
                resources.getResourceTypeName(2131428451),
                '/',
                resources.getResourceEntryName(2131428451)
            )
        }

        /**
         * 以 tag 加序号为键生成映射。
         */
        @JvmStatic
        fun deliverContent(tag: String?, size: Int): MutableMap<String?, Int?> {
            val pool = LinkedHashMap<String?, Int?>()
            // A negative size is treated as zero, so the map comes back empty.
            val target = Math.max(0, size)
            var index = 0
            while (index < target) {
                // Keys are the tag followed by the index, so a null tag produces keys such as
                // "null0".
                Helpers.putEntry(index, 4, pool, tag + index)
                index++
            }
            return pool
        }

        /**
         * 异或固定值后判断能否被 7 整除。
         */
        @JvmStatic
        fun observeTracking(ticket: Long): Boolean {
            // Passing 0x16921 gives 0 after the XOR, and 0 % 7 is 0, so the result is true; a
            // negative remainder can never equal 0, so those cases return false.
            return ((ticket xor 0x16921L) % 7) == 0L
        }

        /**
         * 以 81 为初值的 31 进制字符串哈希。
         */
        @JvmStatic
        fun updateCart(sku: String?): Int {
            if (sku == null) {
                return 0
            }
            // Uses the same 31-multiplier scheme as serializeComment but starts at 81, so "A"
            // gives 81 * 31 + 65 = 2576.
            var checksum = 81
            var index = 0
            while (index < sku.length) {
                checksum = checksum * 31 + sku[index].code
                index++
            }
            return checksum
        }

        /**
         * 打包若干资源 id 及其校验值。
         */
        @JvmStatic
        fun downloadLibrary(source: Context?): Bundle? {
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623951)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772043)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166502)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689893)
            // This starting value is stored unchanged when source is null.
            var hash = -733299361
            if (source != null) {
                val text = source.getString(2131689893)
                // The hash covers only the four entries added so far, because the final entry is
                // written after this line.
                hash = -733299361 xor Helpers.bundleHash(byteArrayOf(), byteArrayOf(), args, text)
            }
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hash)
            return args
        }

        /**
         * 对原始资源内容做哈希；读取失败时改为异或资源 id。
         */
        @JvmStatic
        fun joinInventory(source: Context?): Int {
            // A null context returns 452 without any mixing.
            var hash = 452
            if (source != null) {
                val res = source.getResources()
                try {
                    // use closes the raw stream whether reading finishes or throws.
                    res.openRawResource(2131623952).use { input ->
                        val buffer = ByteArray(256)
                        var bytesRead: Int
                        // read returns -1 at end of stream, and a zero-byte read just repeats the
                        // loop.
                        while ((input.read(buffer).also { bytesRead = it }) >= 0) {
                            for (idx in 0..<bytesRead) {
                                // Each byte is masked to 0..255 before being XORed with hash * 33.
                                hash = (buffer[idx].toInt() and 0xFF) xor (hash * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A read failure alters the partial hash and still falls through to the
                    // rotation step below.
                    hash = hash xor 0x7f0e0010
                }
                // Three rotate-and-XOR rounds mix the byte hash into the final value.
                hash = 0x7f0f0623 xor Integer.rotateLeft(
                    Integer.rotateLeft(Integer.rotateLeft(hash, 3) xor 0x7f010045, 5) xor 0x7f0703ad,
                    7
                )
            }
            return hash
        }

        /**
         * 按低两位选择变换，迭代混合整数。
         */
        @JvmStatic
        fun inspectMedia(input: Int, iterations: Int): Int {
            var value = input
            val safe = Math.max(0, iterations)
            var i = 0
            while (i < safe) {
                // The low two bits choose the step; for input 4 with one iteration, 4 and 3 is 0,
                // so the result is 8 xor 0x94 = 156.
                when (value and 0x3) {
                    0 -> value = (value shl 1) xor 0x94
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 148)
                }
                i++
            }
            return value
        }

        /**
         * 按低两位选择变换，迭代混合整数。
         */
        @JvmStatic
        fun filterReport(input: Int, iterations: Int): Int {
            var value = input
            val safe = Math.max(0, iterations)
            var i = 0
            while (i < safe) {
                // Uses the same scheme as inspectMedia with 0x82 and 130; for input 1 with two
                // iterations, step 0 gives 0 and step 1 gives 0 xor 130 = 130.
                when (value and 0x3) {
                    0 -> value = (value shl 1) xor 0x82
                    1 -> value = (value ushr 1) + i
                    2 -> value = Integer.rotateLeft(value, 3)
                    else -> value = value xor (i * 130)
                }
                i++
            }
            return value
        }

        /**
         * xorshift 迭代。
         */
        @JvmStatic
        fun readLibrary(seed: Long, iterations: Int): Long {
            var value = seed
            val safe = Math.max(0, iterations)
            var i = 0
            while (i < safe) {
                var current = value
                // A 64-bit xorshift with shifts 13, 7 and 17; seed 0 stays 0 for any iteration
                // count.
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
                value = current
                i++
            }
            return value
        }

        /**
         * 由字符串资源与资源名长度计算哈希。
         */
        @JvmStatic
        fun groupProfile(event: Context?): Int {
            // With a null context both blocks are skipped and the result is this constant rotated
            // left by 3.
            var seed = -508131693
            if (event != null) {
                val name = event.getString(2131691244)
                seed = Helpers.mixHash(byteArrayOf(), byteArrayOf(), name, 1427786701) xor name.hashCode()
            }
            if (event != null) {
                val entry = event.getResources().getResourceEntryName(2131166479)
                // The entry name length is folded in after the seed has been rotated by 5.
                seed = Integer.rotateLeft(seed, 5) xor entry.length
            }
            return Integer.rotateLeft(seed, 3)
        }

        /**
         * 生成从 value 起、步长为 4 的 4 元数组。
         */
        @JvmStatic
        fun foldUpload(value: Int): IntArray? {
            val result = IntArray(4)
            var i = 0
            while (i < 4) {
                // For value 10 this gives [10, 14, 18, 22]; sums wrap on Int overflow.
                result[i] = value + i * 4
                i++
            }
            return result
        }

        /**
         * 返回逐字节异或 0x4a 后的副本。
         */
        @JvmStatic
        fun sortConfig(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return ByteArray(0)
            }
            // Works on a copy, so the caller's array is unchanged; applying the function twice
            // restores the original bytes.
            val result = payload.copyOf()
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor 0x4a).toByte()
            }
            return result
        }
    }
}
