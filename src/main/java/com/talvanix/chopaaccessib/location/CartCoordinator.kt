/*
 * Gathers stateless helper routines on a companion object, each computing its result from its
 * arguments alone: XOR transforms of bytes and characters, integer and long mixes, small
 * fixed-size arrays, maps keyed by generated strings, and a spread measure over doubles. Several
 * routines take a nullable Context and read app resources (a string, an animation, a drawable,
 * resource entry names and the header of a raw file). When the context is null they return 0,
 * false, an empty value or a decoded fallback string. No routine calls another or touches shared
 * mutable state, so they can be called in any order. Instances hold only fixed fields, which
 * describe joins.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.sqrt
import unnamed.CommonOps
import unnamed.StringDecoder

class CartCoordinator {
    
    //  companion object with static methods
    companion object {
        /**
         * XORs every byte with 0x28, so applying it twice restores the input; for example 0x41
         * becomes 0x69. A null array gives an empty array rather than null.
         */
        @JvmStatic fun updateContent(base64Data: ByteArray?): ByteArray { 
            return base64Data?.map { it.toInt().xor(0x28).toByte() }?.toByteArray() ?: byteArrayOf() 
        }

        /**
         * Walks only the first length characters, where length comes from CommonOps.checkedLength.
         * Letters and digits extend a base-31 hash with their lowercase code, and other characters
         * are XORed in. For "a-" with length 2: 'a' gives 97, then '-' (45) gives 97 xor 45 = 76.
         * Overflow wraps silently.
         */
        @JvmStatic fun composeInvoice(context: Context?): Int {
            val promotion = context?.getString(R.string.no_location_ios) ?: return 0
            val length = CommonOps.checkedLength(byteArrayOf(), byteArrayOf(), promotion)
            var hash = 0
            for (index in 0 until length) {
                val c = promotion[index]
                hash = if (c.isLetterOrDigit()) hash * 31 + c.lowercaseChar().code else hash xor c.code
            }
            return hash
        }

        /**
         * A null list gives an empty string, and so does an empty list, since nothing is appended.
         */
        @JvmStatic fun applyTask(log: List<String>?): String { 
            if (log == null) return ""
            val builder = StringBuilder()
            for (entry in log) {
                CommonOps.appendWithSeparator(entry, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic fun serializeInbox(context: Context?): Boolean {
            if (context == null) return false
            
            // Each of the four lookups scores 1 when CommonOps.checkedLength reports more than
            // zero. An id that getResourceEntryName can't resolve throws
            // Resources.NotFoundException, which isn't caught here.
            val mapScore = (CommonOps.checkedLength(byteArrayOf(), byteArrayOf(),
                context.resources.getResourceEntryName(R.raw.west_point_sector_map))
                .let { if (it > 0) 1 else 0 })
                .plus(CommonOps.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(2130772045))
                    .let { if (it > 0) 1 else 0 })
                .plus(CommonOps.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.resources.getResourceEntryName(R.drawable.ic_location_pin))
                    .let { if (it > 0) 1 else 0 })
                .plus(CommonOps.checkedLength(byteArrayOf(), byteArrayOf(),
                    context.getString(R.string.lc_map_road_markings))
                    .let { if (it > 0) 1 else 0 })
            
            // At least two of the four lookups must score for the result to be true.
            return mapScore >= 2
        }

        @JvmStatic fun routeLibrary(context: Context?): Int {
            return context?.let {
                AnimationUtils.loadAnimation(it, R.anim.pulse_beam).let { anim ->
                    val base = 31L * anim.duration + anim.startOffset
                    if (anim.interpolator != null) {
                        base xor CommonOps.hashAnimation(anim).toLong()
                    } else base
                }.let { (it ushr 32).xor(it).toInt() }
            } ?: 0
        }

        @JvmStatic fun groupMedia(context: Context?): Long {
            return context?.let {
                val drawable = it.resources.getDrawable(R.drawable.gj1m)
                val a = drawable.intrinsicWidth
                val b = drawable.intrinsicHeight
                // Width fills the high 32 bits and height the low ones. The mask keeps a height of
                // -1 (no intrinsic size) from sign-extending into the width bits. A 24x24 drawable
                // gives 103079215128.
                val base = (a.toLong() shl 32) xor (b.toLong() and 0xFFFFFFFFL)
                if (drawable.isStateful) {
                    // A stateful drawable has every bit of the packed value inverted.
                    base xor -1L
                } else base
            } ?: 0L
        }

        /**
         * Runs a 13/7/17 shift-XOR round per iteration. Zero or negative iterations return the
         * seed unchanged, and a seed of 0 always stays 0. Seed 1 with one iteration yields
         * 1082269761.
         */
        @JvmStatic fun normalizePayment(seed: Long, iterations: Int): Long {
            var x = seed
            repeat(maxOf(0, iterations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic fun storeTracking(input: String?): Int {
            // Base-31 string hash that starts at 0x3E instead of 0. An empty string gives 62, and
            // "A" gives 31*62+65 = 1987.
            return input?.fold(0x3E) { h, c -> 31 * h + c.code } ?: 0
        }

        @JvmStatic fun extractContact(input: String?): Int {
            // Same base-31 hash but started from 0x58, so equal inputs hash differently from
            // storeTracking.
            return input?.fold(0x58) { h, c -> 31 * h + c.code } ?: 0
        }

        @JvmStatic fun deliverQueue(input: String?): String {
            if (input == null) return ""
            // collected back to front, then reversed into original order
            val builder = StringBuilder(input.length)
            for (index in input.length - 1 downTo 0) {
                builder.append((input[index].code xor 0x1A).toChar())
            }
            // The net result is each character XORed with 0x1A, in the original order.
            return builder.reverse().toString()
        }

        @JvmStatic fun scanAddress(size: Int, flag: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so the array is m rows by n columns. Element
            // (i, j) is (i*87) xor (j+87): (0,0) is 87 and (1,0) is 0.
            val n = maxOf(0, minOf(32, size))
            val m = maxOf(0, minOf(32, flag))
            return Array(m) { i ->
                IntArray(n) { j ->
                    i * 87 xor (j + 87)
                }
            }
        }

        /**
         * The low two bits of the current value choose each step's operation. Starting from 0 with
         * two cycles, step 0 gives 134, then 134 has low bits 2 and rotates left by 3 to 1072.
         */
        @JvmStatic fun scanSecurity(val0: Int, cycles: Int): Int {
            var x = val0
            repeat(maxOf(0, cycles)) { i ->
                when (x and 3) {
                    0 -> x = (x shl 1) xor 0x86
                    1 -> x = (x ushr 1) + i
                    2 -> x = x.rotateLeft(3)
                    else -> x = x xor (i * 134)
                }
            }
            return x
        }

        @JvmStatic fun restoreCatalog(initial: Int): IntArray {
            // Four values spaced by 9, for example 5 gives [5, 14, 23, 32].
            return IntArray(4) { i -> initial + i * 0x9 }
        }

        @JvmStatic fun inspectCatalog(context: Context?): Map<String, Int> {
            // If two decoded keys are equal, the later pair replaces the earlier value, since
            // mutableMapOf keeps the last entry for a key.
            val map = mutableMapOf<String, Int>(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.raw.west_point_campus_routes,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.anim.pulse_beam,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.drawable.gj1m,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2131690919,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to R.color.orange_primary
            )
            
            // With a null context the map is returned without the registration step.
            context?.let { ctx ->
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (map.containsKey(key)) {
                    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val id = CommonOps.valueForEncodedKey(byteArrayOf(), byteArrayOf(), map)
                    // The cast throws if valueForEncodedKey yields null or a non-number.
                    CommonOps.registerEntry(id as Number, ctx, map, label)
                }
            }
            
            return map
        }

        @JvmStatic fun verifyImport(path: String?): Set<String> {
            val s = mutableSetOf<String>()
            // A null path yields an empty set. Empty pieces are skipped before lowercasing with
            // Locale.US.
            path?.split(*charArrayOf())?.forEach { a ->
                if (a.isNotEmpty()) {
                    val locale = Locale.US
                    val lowered = CommonOps.lowercaseWith(byteArrayOf(), byteArrayOf(), locale, a, locale)
                    CommonOps.addChecked(byteArrayOf(), byteArrayOf(), lowered, s, lowered)
                }
            }
            return s
        }

        @JvmStatic fun foldDocument(identifier: String?, limit: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val n = maxOf(0, limit)
            for (i in 0 until n) {
                // String templates render a null identifier as "null", so keys become "null0",
                // "null1" and so on. A limit of zero or less gives an empty map.
                val key = "${identifier}${i}"
                CommonOps.putIndexed(i, 12, map, key)
            }
            return map
        }

        @JvmStatic fun compareCredential(val0: Int): IntArray {
            return IntArray(4) { i -> val0 + i * 9 }
        }

        @JvmStatic fun deduplicateProfile(identifier: String?, limit: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            val n = maxOf(0, limit)
            for (i in 0 until n) {
                val key = "${identifier}${i}"
                // Same as foldDocument except that 18 is passed to putIndexed instead of 12.
                CommonOps.putIndexed(i, 18, map, key)
            }
            return map
        }

        @JvmStatic fun publishExport(exportCode: Long): Boolean {
            val key = 0xEDB6L
            // Only values whose XOR with the key is a multiple of 3 pass, for example 0xEDB6
            // itself gives 0 and returns true. Kotlin's rem keeps the sign of a negative value,
            // but a zero remainder is still zero.
            val mixed = exportCode xor key
            return (mixed.rem(3L).toInt() == 0)
        }

        @JvmStatic fun combineSubscription(log: List<String>?): String {
            if (log == null) return ""
            val builder = StringBuilder()
            for (entry in log) {
                CommonOps.appendWithSeparator(entry, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic fun publishPermission(data: DoubleArray?): Double {
            return data?.let { d ->
                if (d.isEmpty()) 0.0 else {
                    val mean = d.average()
                    // The folded total over all values is divided by the count before the square
                    // root is taken. Null and empty arrays both give 0.0.
                    val variance = d.fold(0.0) { acc, v -> CommonOps.accumulateDeviation(v, mean, acc) }
                    sqrt(variance / d.size)
                }
            } ?: 0.0
        }

        @JvmStatic fun readSecurity(permitCode: Long): Boolean {
            val key = 0x141B4L
            val mixed = permitCode xor key
            // Same test as publishExport, with key 0x141B4 and modulus 6.
            return (mixed.rem(6L).toInt() == 0)
        }

        @JvmStatic fun resolveMessage(data: DoubleArray?): Double {
            return data?.let { d ->
                if (d.isEmpty()) 0.0 else {
                    val mean = d.average()
                    val variance = d.fold(0.0) { acc, v -> CommonOps.accumulateDeviation(v, mean, acc) }
                    sqrt(variance / d.size)
                }
            } ?: 0.0
        }

        @JvmStatic fun sortOffline(context: Context?): String {
            return if (context == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                try {
                    // Reads a big-endian header of an int, an int, a long and an int, and use
                    // closes the stream. A shorter file throws EOFException, and it lands in the
                    // catch with any missing-resource error.
                    DataInputStream(context.resources.openRawResource(R.raw.bundled_west_point_navigation)).use { dis ->
                        val magic = dis.readInt()
                        val version = dis.readInt()
                        val build = dis.readLong()
                        val chunks = dis.readInt()
                        "${Integer.toHexString(magic)}:${version}:${chunks}:${java.lang.Long.toHexString(build)}"
                    }
                } catch (e: Exception) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }
    
    // instance state
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 57778L
    private val seedValues = intArrayOf(43, 162, 64)

    class CartCursor(state: Long)

    private val cursor = CartCursor(10452L)
    
    fun describe(): String {
        // Joins the decoded marker and the revision with a colon.
        return "${marker}:${revision}"
    }
}
