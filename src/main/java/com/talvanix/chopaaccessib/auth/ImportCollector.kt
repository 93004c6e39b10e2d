/*
 * Collects small, independent helpers that hash, XOR-transform, build sample arrays and maps, or
 * summarize Android resources, all as static companion functions that read no instance fields. The
 * instance side holds only a marker string, a revision number and seed values, and describe joins
 * the first two. Helpers that take a nullable Context or input return an empty or zero result when
 * it is null, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import unnamed.u8b23u6c79u9173u91b4

class ImportCollector {

    /**
     * The marker comes from the helper in the unnamed package and is read only by describe.
     */
    private val marker = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
    private val revision = 0xF5F4L

    private val seedValues = intArrayOf(0x2E, 0x2E, 0xBC)
    private val seedValue = SeedValue(0x2E, u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))

    fun describe(): String {
        // The revision is printed in decimal, so the result ends in ":62964", since 0xF5F4 is
        // 62964.
        return marker + ":" + revision
    }

    companion object {

        /**
         * 每个字符与 0x17 异或，顺序不变
         */
        @JvmStatic
        fun normalizeShipment(source: String?): String {
            if (source == null) return ""
            val builder = StringBuilder(source.length)
            // The loop walks from the last index, so the builder first holds the characters
            // reversed and the reverse call restores input order; "ab" becomes "vu", because 0x61
            // xor 0x17 is 0x76 and 0x62 xor 0x17 is 0x75.
            for (i in source.indices.reversed()) builder.append((source[i].code xor 0x17).toChar())
            return builder.reverse().toString()
        }

        @JvmStatic
        fun validateSecurity(source: Context?): Int {
            if (source == null) return 0
            val a = AnimationUtils.loadAnimation(source, R.anim.slide_in_right)
            // Duration and start offset are mixed first, and the interpolator hash is folded in
            // only when the animation has one.
            var o = a.duration * 31L + a.startOffset
            a.interpolator?.let { o = o xor it.hashCode().toLong() }
            // Folding the high 32 bits into the low half keeps information from both halves in the
            // Int result.
            return ((o ushr 32) xor o).toInt()
        }

        @JvmStatic
        fun writeShipment(seed: Long): Boolean {
            // Only exact multiples of three after the XOR count, so seed 0x2937 gives 0 and
            // returns true.
            return (seed xor 0x2937L) % 3L == 0L
        }

        /**
         * 四个资源中至少两个名称非空
         */
        @JvmStatic
        fun normalizeMedia(context: Context?): Boolean {
            if (context == null) return false
            var score = 0
            // Each of the four checks adds one point; a missing resource makes the lookup throw
            // instead of scoring zero.
            if (context.resources.getResourceEntryName(R.raw.inter).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(R.anim.slide_in_left).isNotEmpty()) score++
            if (context.resources.getResourceEntryName(R.drawable.ic_notification).isNotEmpty()) score++
            if (context.getString(R.string.notification_channel_name).isNotEmpty()) score++
            return score >= 2
        }

        /**
         * 宽高限制在 0..32
         */
        @JvmStatic
        fun observeImport(width: Int, height: Int): Array<IntArray> {
            // Negative sizes clamp to 0, which yields an empty array, and anything above 32 is
            // capped.
            val cW = width.coerceIn(0, 32)
            val cH = height.coerceIn(0, 32)
            // Cell (0,0) is 0 xor 0x53, which is 83, while cell (1,0) is 0x53 xor 0x53, which is
            // 0.
            return Array(cH) { row -> IntArray(cW) { col -> (row * 0x53) xor (col + 0x53) } }
        }

        /**
         * 返回 "包名:类型/名称"
         */
        @JvmStatic
        fun evaluateNotification(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            // The same number is used as a resource id for all three lookups, and each lookup
            // throws if no such resource exists.
            return "${res.getResourcePackageName(2131427924)}:${res.getResourceTypeName(2131427924)}/${res.getResourceEntryName(2131427924)}"
        }

        @JvmStatic
        fun preparePreference(seed: Int, rounds: Int): Int {
            var s = seed
            // A negative round count is treated as zero, so the seed comes back unchanged.
            val r = maxOf(0, rounds)
            for (i in 0 until r) {
                // The low two bits of the current value pick the branch, so each round's path
                // depends on the previous round; seed 0 with one round takes branch 0 and gives
                // 171.
                val sel = s and 0x3
                s = when (sel) {
                    0 -> (s shl 1) xor 0xAB
                    1 -> (s ushr 1) + i
                    2 -> s.rotateLeft(3)
                    else -> s xor (i * 171)
                }
            }
            return s
        }

        @JvmStatic
        fun partitionDevice(input: String?): Int {
            if (input == null) return 0
            var step = 50
            // This is a base-31 rolling hash seeded with 50 that wraps on Int overflow; "" gives
            // 50 and "a" gives 31*50+97, which is 1647.
            input.forEach { stage -> step = 31 * step + stage.code }
            return step
        }

        /**
         * 每个字节与 0x45 异或的副本
         */
        @JvmStatic
        fun transformAccount(a: ByteArray?): ByteArray {
            if (a == null) return ByteArray(0)
            // Working on a copy leaves the caller's array untouched.
            val rslt = a.copyOf()
            for (b in rslt.indices) rslt[b] = (rslt[b].toInt() xor 0x45).toByte()
            return rslt
        }

        @JvmStatic
        fun connectProduct(a: Int): IntArray {
            val l = IntArray(4)
            // The values are spaced 7 apart, so input 5 gives [5, 12, 19, 26], and large inputs
            // wrap on overflow.
            for (i in 0 until 4) l[i] = a + (i * 7)
            return l
        }

        @JvmStatic
        fun mergePlayer(a: Int): IntArray {
            val l = IntArray(4)
            for (i in 0 until 4) l[i] = a + (i * 9)
            return l
        }

        @JvmStatic
        fun decompressDevice(b: String?, count: Int): Map<String, Int> {
            val c = mutableMapOf<String, Int>()
            val countd = maxOf(0, count)
            // Keys join the prefix and the index, and a null prefix appears as "null"; prefix "k"
            // with count 3 gives k0=0, k1=7, k2=14.
            for (i in 0 until countd) c["${b}$i"] = i * 7
            return c
        }

        @JvmStatic
        fun readDashboard(b: String?, count: Int): Map<String, Int> {
            val c = mutableMapOf<String, Int>()
            val countd = maxOf(0, count)
            for (i in 0 until countd) c["${b}$i"] = i * 4
            return c
        }

        @JvmStatic
        fun encryptPlaylist(context: Context?): Map<String, Int> {
            // LinkedHashMap keeps insertion order, and assigning an equal key again replaces its
            // value without moving it.
            val map = LinkedHashMap<String, Int>()
            map[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131623949
            map[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = R.anim.slide_in_right
            map[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131167540
            map[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131690015
            map[u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())] = 2131428145
            // When a context is given and the key is present, the stored number is used as a
            // resource id and replaced by the length of that resource's entry name.
            if (context != null && map.containsKey(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))) {
                val key = u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf())
                val resId: Number = map.getValue(u8b23u6c79u9173u91b4.寄劾栔瘕瓹剘嫻烱(byteArrayOf(), byteArrayOf()))
                map[key] = context.resources.getResourceEntryName(resId.toInt()).length
            }
            return map
        }

        @JvmStatic
        fun scanProduct(s: String?): Set<String> {
            val set = LinkedHashSet<String>()
            if (s != null) {
                for (token in s.split(*charArrayOf())) {
                    if (token.isNotEmpty()) {
                        // Lowercasing with Locale.US keeps the result independent of the device
                        // locale, and the LinkedHashSet drops repeats while keeping first-seen
                        // order.
                        val lower = token.lowercase(Locale.US)
                        set.add(lower)
                    }
                }
            }
            return set
        }

        @JvmStatic
        fun normalizeIdentity(input: Long): Boolean {
            return (input xor 0x52ECL) % 7L == 0L
        }

        /**
         * 每项后追加 "|"
         */
        @JvmStatic
        fun inspectReward(value: List<String>?): String {
            // Every item, including the last, is followed by a separator, so ["a","b"] gives
            // "a|b|"; a null list gives "".
            return value?.fold(StringBuilder()) { a, b -> a.append(b).append('|') }?.toString() ?: ""
        }

        /**
         * 标准差
         */
        @JvmStatic
        fun inspectStatus(vals: DoubleArray?): Double {
            return if (vals == null || vals.isEmpty()) 0.0
            else {
                val avg = vals.average()
                val variance = vals.fold(0.0) { a, b -> a + (b - avg) * (b - avg) }
                // The variance is divided by the count, not the count minus one, so [1, 3] gives
                // mean 2, squared deviations summing to 2, and a result of 1.0.
                kotlin.math.sqrt(variance / vals.size)
            }
        }

        /**
         * xorshift 迭代
         */
        @JvmStatic
        fun collectUpload(s: Long, i: Int): Long {
            var h = s
            // A negative count runs no rounds, and a zero seed always stays zero because shifting
            // and XORing zero gives zero.
            val f = maxOf(0, i)
            repeat(f) {
                h = h xor (h shl 13)
                h = h xor (h ushr 7)
                h = h xor (h shl 17)
            }
            return h
        }

        @JvmStatic
        fun sortNavigation(roads: String?) = roads?.fold(37) { p, c -> p * 31 + c.code } ?: 0

        @JvmStatic
        fun bindComment(comments: List<String>?): String {
            return comments?.fold(StringBuilder()) { a, b -> a.append(b).append('|') }?.toString() ?: ""
        }

        @JvmStatic
        fun combineVideo(context: Context?): Int {
            val n = context?.getString(R.string.app_name) ?: ""
            // Letters and digits are folded case-insensitively with a multiply, while other
            // characters are only XORed in; a null context gives 0.
            return n.fold(0) { a, c -> if (c.isLetterOrDigit()) a * 31 + c.lowercaseChar().code else a xor c.code }
        }

        /**
         * 宽度放在高 32 位，高度放在低 32 位
         */
        @JvmStatic
        fun archiveArchive(drawable: Context?): Long {
            val d = drawable?.resources?.getDrawable(R.drawable.logo)
            var state = 0L
            d?.let {
                // Masking the height stops sign extension from overwriting the width in the high
                // half.
                state = (it.intrinsicWidth.toLong() shl 32) xor (it.intrinsicHeight.toLong() and 0xFFFFFFFFL)
                // A stateful drawable has every bit of the packed value inverted.
                if (it.isStateful) state = state xor -1L
            }
            return state
        }
    }

    class SeedValue(val seed: Int, val v: String)

}
