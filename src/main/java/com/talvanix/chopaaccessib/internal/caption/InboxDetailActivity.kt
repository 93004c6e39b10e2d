/*
 * Runs an Activity that inflates a fixed layout, sets a content description and tags on the
 * window's decor view, calls partitionArchive, and forwards each new intent to the push analytics
 * helper. The companion object holds standalone static helpers: string and byte-array hashes, XOR
 * transforms, a standard deviation, small integer grids, word-set builders and mixing loops. Each
 * helper depends only on its arguments, plus the Context's resources where one is passed. None of
 * them reads or writes the activity's fields, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.SharedRoutines
import unnamed.StringDecoder

class InboxDetailActivity : Activity() {

    private val stateTable = intArrayOf(0x37, 0x1F, 0xDD)

    class XorShiftState(state: Long)

    private val cursor = XorShiftState(56384L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The layout has to be set first, because the lines after it work on the window's decor
        // view.
        setContentView(2131429493)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A plain setTag stores one value, so the call after this one replaces it, and the view
        // ends up tagged with 2130772044.
        window.decorView.setTag(2131623948)
        window.decorView.setTag(2130772044)

        partitionArchive(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() still returns the intent the activity was
        // started with.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object InboxDetailActivityHelpers {
        // 以預設資源編號與字串雜湊組成 Bundle
        @JvmStatic
        fun composeNetwork(context: Context?): Bundle {
            // Four resource ids are stored under decoded keys. The signal keeps the default
            // -737116968 only when context is null. Otherwise it becomes the fixed constant XORed
            // with the value that mixBundleLabel returns for the Bundle and the string 2131689718.
            val base = Bundle()
            base.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            base.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
            base.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166111)
            base.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131689718)
            var signal = -737116968
            if (context != null) {
                val label = context.getString(2131689718)
                signal = 0xd4107cd8.toInt() xor SharedRoutines.mixBundleLabel(byteArrayOf(), byteArrayOf(), base, label)
            }
            base.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signal)
            return base
        }

        @JvmStatic
        fun processConfig(context: Context?): Int {
            // With a context, the hash is the label's hashCode XOR its seeded hash, then rotated
            // left by 5 and XORed with the length of a resource entry name. Without one, only the
            // final rotate-by-3 is applied to -508153831. For example, a hash of 1 comes out as 8.
            var hash = context?.let { activity ->
                val label = activity.getString(2131689747)
                val seeded = SharedRoutines.seedHash(byteArrayOf(), byteArrayOf(), label, 1427100423)
                label.hashCode() xor seeded
            } ?: -508153831
            hash = context?.let { activity -> Integer.rotateLeft(hash, 5) xor activity.resources.getResourceEntryName(2131166119).length } ?: hash
            return Integer.rotateLeft(hash, 0x3)
        }

        @JvmStatic
        fun validateRequest(context: Context?): String {
            // A null context returns an empty string at once. Otherwise the output is built in
            // call order: entry names, then a delimited entry name, then the string 2131689885.
            if (context == null) return ""
            val resources = context.resources
            val builder = StringBuilder()
            SharedRoutines.appendEntryNames(resources, 2131623945, builder, '/', 2131623945)
            SharedRoutines.appendDelimitedEntryName(builder, ':', resources, 2131167132, '#')
            return SharedRoutines.appendStringAndBuild(context, 2131689885, builder)
        }

        @JvmStatic
        fun partitionArchive(context: Context?): String {
            // Produces "appName:versionName". A null context yields an empty string, not a partial
            // one.
            return buildString {
                context?.let { activity ->
                    append(activity.getString(R.string.app_name))
                    append(":")
                    append(activity.getString(R.string.version_name))
                }
            }.toString()
        }

        // 以 27 為初值、乘 31 累加的字串雜湊
        @JvmStatic
        fun catalogImport(merchantId: String?): Int {
            // Worked example: "ab" gives 27*31+97 = 934, then 934*31+98 = 29052. An empty string
            // returns 27, and longer inputs overflow and wrap silently.
            if (merchantId == null) return 0
            var hash = 27
            merchantId.forEach { char -> hash = hash * 31 + char.code }
            return hash
        }

        @JvmStatic
        fun formatExport(merchantId: String?, count: Int): Map<String, Int> {
            // A LinkedHashMap keeps the keys in index order. A count of zero or less gives an
            // empty map, and a null merchantId makes keys such as "null0".
            val map = LinkedHashMap<String, Int>()
            repeat(maxOf(0, count)) { idx ->
                SharedRoutines.putScaledIndex(idx, 18, map, "${merchantId}${idx}")
            }
            return map
        }

        @JvmStatic
        fun catalogReceipt(keys: List<String>?): String {
            // A null list and an empty list both give "". Keys are appended in list order.
            if (keys == null) return ""
            val builder = StringBuilder()
            for (key in keys) {
                SharedRoutines.appendWithSeparator(key, builder, '|')
            }
            return builder.toString()
        }

        // 以平均值計算離散程度（平方和除以個數後開根號）
        @JvmStatic
        fun checkCalendar(prices: DoubleArray?): Double {
            // Divides by n, not n−1, so this is the population deviation. For example, [1, 3] has
            // mean 2, squared sum 2, 2/2 = 1 and sqrt gives 1.
            if (prices == null || prices.isEmpty()) return 0.0
            val mean = prices.average()
            return sqrt(prices.fold(0.0) { acc, price -> SharedRoutines.accumulateSquaredDeviation(price, mean, acc) } / prices.size)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun allocateStatus(context: Context?): IntArray {
            // The context is never read, and the result is always a fresh zero-length array.
            val array = intArrayOf()
            array.sort()
            return array
        }

        @JvmStatic
        fun copyCatalog(count: Int): IntArray {
            // Gives [count, count+11, count+22, count+33], so count 5 gives [5, 16, 27, 38].
            val array = IntArray(4)
            repeat(4) { array[it] = it * 11 + count }
            return array
        }

        @JvmStatic
        fun appendIdentity(ms: Long): Boolean {
            // The remainder of a negative Long can be negative, but the zero test works for either
            // sign. For example, ms = 0 gives 43383 % 7 = 4, which is false.
            return (ms xor 0xA977L) % 7L == 0L
        }

        @JvmStatic
        fun storeFile(announcement: String?): Set<String> {
            // A null input gives an empty set, and empty parts are skipped. The LinkedHashSet
            // keeps first-seen order and holds each converted word once. A fixed Locale.US is
            // passed rather than the device default.
            val result = LinkedHashSet<String>()
            if (announcement != null) {
                for (part in announcement.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = SharedRoutines.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        SharedRoutines.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun reconcileFile(body: String?): Set<String> {
            // Same steps as storeFile, applied to body.
            val result = LinkedHashSet<String>()
            if (body != null) {
                for (part in body.split(*charArrayOf())) {
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = SharedRoutines.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        SharedRoutines.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
                    }
                }
            }
            return result
        }

        // 逐位元組雜湊原始資源內容，讀取失敗時改以資源編號混合
        @JvmStatic
        fun observeIdentity(context: Context?): Int {
            // Starts at 0x1A4. Each byte is read unsigned and mixed in as (vd*33) xor byte, so
            // 0x41 takes 420 to 13860 xor 65 = 13925. The loop stops only when read returns -1.
            var vd = 0x1A4
            context?.resources?.let { res ->
                try {
                    res.openRawResource(2131623953).use { stream ->
                        val buf = ByteArray(256)
                        var n: Int
                        while (stream.read(buf).also { n = it } >= 0) {
                            for (i in 0 until n) {
                                vd = vd * 33 xor (buf[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (_: Exception) {
                    // Bytes hashed before the failure stay in vd. The rotate and XOR steps below
                    // run on both the success path and the failure path.
                    vd = vd xor 0x7f0e0011
                }
                vd = vd.rotateLeft(3)
                vd = vd xor 0x7f01004d
                vd = vd.rotateLeft(5)
                vd = vd xor 0x7f070976
                vd = vd.rotateLeft(7)
                vd = vd xor 0x7f0f0351
            }
            // When the context or its resources are null, 0x1A4 (420) is returned unchanged.
            return vd
        }

        @JvmStatic
        fun deduplicateMigration(rowCount: Int, colCount: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32. The outer array has cols entries and each inner
            // array has rows entries. Cell [0][0] = 76, and [1][0] = 76 xor 76 = 0.
            val rows = maxOf(0, minOf(32, rowCount))
            val cols = maxOf(0, minOf(32, colCount))
            return Array(cols) { r -> IntArray(rows) { c -> (r * 76) xor (c + 76) } }
        }

        @JvmStatic
        fun registerWorkspace(welcome: String?): String {
            // XOR with 0x10 is its own inverse, so applying it twice restores the input. For
            // example, 'a' (0x61) becomes 'q' (0x71). A null input gives "".
            return buildString { welcome?.forEach { char -> append((char.code xor 0x10).toChar()) } }.toString()
        }

        @JvmStatic
        fun deliverMembership(isRead: String?): String {
            // Uses the same self-inverse scheme with 0x16, so 'a' becomes 'w' (0x77).
            return buildString { isRead?.forEach { char -> append((char.code xor 0x16).toChar()) } }.toString()
        }

        @JvmStatic
        fun rebuildChannel(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // copyOf leaves the caller's array untouched. Byte.hashCode returns the sign-extended
            // byte value, and toByte keeps the low 8 bits, so each byte is simply XORed with 0x1E.
            val result = bytes.copyOf()
            for (i in result.indices) {
                val b = java.lang.Byte.hashCode(result[i])
                result[i] = (b xor 0x1E).toByte()
            }
            return result
        }

        @JvmStatic
        fun weaveCoupon(prices: DoubleArray?): Double {
            if (prices == null || prices.isEmpty()) return 0.0
            val mean = prices.average()
            // Same computation as checkCalendar.
            return sqrt(prices.fold(0.0) { acc, price -> SharedRoutines.accumulateSquaredDeviation(price, mean, acc) } / prices.size)
        }

        @JvmStatic
        fun publishSubscription(rowCount: Int, colCount: Int): Array<IntArray> {
            val rows = maxOf(0, minOf(32, rowCount))
            val cols = maxOf(0, minOf(32, colCount))
            // Same layout as deduplicateMigration with 85 in place of 76, so cell [1][0] is again
            // 0.
            return Array(cols) { r -> IntArray(rows) { c -> (r * 85) xor (c + 85) } }
        }

        @JvmStatic
        fun publishSearch(seed: Int, rounds: Int): Int {
            var v = seed
            // Each round picks a step by the low two bits of v. Seed 0 goes to 0 shl 1 xor 0xB4 =
            // 180, then to 360 xor 180 = 476. Zero or negative rounds return the seed.
            repeat(maxOf(0, rounds)) { round ->
                v = when (v and 0x03) {
                    0 -> (v shl 1) xor 0xB4
                    1 -> (v ushr 1) + round
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (round * 0xB4)
                }
            }
            return v
        }

        @JvmStatic
        fun deliverFeed(seed: Int, rounds: Int): Int {
            var v = seed
            // Same loop as publishSearch with 0xA8, so seed 0 after one round gives 168.
            repeat(maxOf(0, rounds)) { round ->
                v = when (v and 0x03) {
                    0 -> (v shl 1) xor 0xA8
                    1 -> (v ushr 1) + round
                    2 -> Integer.rotateLeft(v, 3)
                    else -> v xor (round * 0xA8)
                }
            }
            return v
        }

        // xorshift 迭代
        @JvmStatic
        fun restoreContent(seed: Long, rounds: Int): Long {
            // Uses 64-bit shifts of 13, 7 (logical) and 17. A seed of 0 stays 0 for any number of
            // rounds. Seed 1 after one round gives 8193, then 8257, then 1082269761.
            var v = seed; repeat(maxOf(0, rounds)) { v = v xor (v shl 13); v = v xor (v ushr 7); v = v xor (v shl 17) }
            return v
        }
    }
}
