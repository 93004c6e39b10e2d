/*
 * Holds a small class whose only behaviour is describe, which joins two fixed fields, plus a
 * companion of independent static helpers. The helpers fall into a few groups: hashes built from
 * Android resources, strings and animation timing; byte and character XOR transforms; '|' joiners;
 * fixed-step integer sequences; and map, set and grid builders. Several of them delegate to
 * TimingLogger and StringDecoder, and most treat a null argument by returning an empty or zero
 * result. The companion keeps no fields, so the helpers need no particular call order.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger
import java.util.Locale

class UploadDeduplicator {

    /**
     * Decoded once per instance, when the object is constructed.
     */
    private val marker = StringDecoder.decode(ByteArray(0), ByteArray(0))
    private val revision = 54963L
    private val weights: IntArray = intArrayOf(0x0E, 0xA7, 0xCC)
    private val combiner: Combiner = DefaultCombiner()

    /**
     * Builds the marker text, a colon, then the revision in decimal, so the result always ends in
     * ":54963".
     */
    fun describe(): String = "$marker:$revision"

    interface Combiner

    class DefaultCombiner : Combiner

    companion object {
        /**
         * Puts four fixed int entries in a new Bundle, then a fifth entry with a hash. With a
         * context, the hash is a constant XORed with TimingLogger.putAndHash over the bundle and a
         * resource string. Without one, it is a fixed value.
         */
        @JvmStatic
        fun scanCalendar(context: Context?): Bundle {
                    val bundle = Bundle()
                    bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131623950)
                    bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2130772043)
                    bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131166502)
                    bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), 2131691363)
                    val hash = if (context != null) {
                        val text = context.getString(2131691363)
                        0xD450A271.toInt() xor TimingLogger.putAndHash(ByteArray(0), ByteArray(0), bundle, text)
                    } else {
                        -0x2BAF5D8F
                    }
                    bundle.putInt(StringDecoder.decode(ByteArray(0), ByteArray(0)), hash)
                    return bundle
        }

        /**
         * Returns 0xE0 unchanged for a null context. Otherwise it folds the raw resource into the
         * hash and then scrambles it with three rotate-and-XOR rounds and a final XOR.
         */
        @JvmStatic
        fun scheduleArchive(context: Context?): Int {
                    var hash = 0xE0
                    if (context != null) {
                        val resources = context.resources
                        // Folds the raw resource's bytes into the hash; an unreadable resource adds a fixed mask instead.
                        hash = try {
                            resources.openRawResource(2131623950).use { stream ->
                                val buffer = ByteArray(0x100)
                                while (true) {
                                    val read = stream.read(buffer)
                                    if (read < 0) break
                                    var index = 0
                                    while (index < read) {
                                        // The 0xFF mask reads each byte as 0 to 255, so byte -1
                                        // adds 255. Starting from 0xE0 with byte 0x01 gives
                                        // 0xE0*33 = 0x1CE0, then XOR 1 = 0x1CE1. Int overflow
                                        // simply wraps.
                                        hash = hash * 0x21 xor (0xFF and buffer[index].toInt())
                                        index++
                                    }
                                }
                            }
                            hash
                        } catch (e: Exception) {
                            // The lambda updates hash directly, so bytes folded before a read
                            // failure stay in the value that gets masked here.
                            hash xor 0x7F0E000E
                        }
                        hash = ((hash.rotateLeft(3) xor 0x7F010047).rotateLeft(5) xor 0x7F0707B4).rotateLeft(7)
                        hash = hash xor 0x7F0F0476
                    }
                    return hash
        }

        /**
         * With a context, the seeded hash of a resource string is XORed with that string's
         * hashCode, then rotated left 5 and XORed with the length of the drawable's entry name.
         * Both branches end with a left rotation by 3.
         */
        @JvmStatic
        fun decompressCalendar(context: Context?): Int {
                    var hash = if (context != null) {
                        val text = context.getString(2131690905)
                        val seeded = TimingLogger.seededHash(ByteArray(0), ByteArray(0), text, 1424305711)
                        seeded xor text.hashCode()
                    } else {
                        -0x1E4B300F
                    }
                    if (context != null) {
                        val resources = context.resources
                        val entryName = resources.getResourceEntryName(R.drawable.xgwwtu)
                        hash = (hash.rotateLeft(0x05) xor entryName.length)
                    }
                    return hash.rotateLeft(0x03)
        }

        /**
         * A null context gives "". Otherwise two TimingLogger calls fill sb in order, and the
         * result comes from formatting a string resource with it.
         */
        @JvmStatic
        fun deduplicatePlayer(context: Context?): String {
                    if (context == null) {
                        return ""
                    }
                    val resources = context.resources
                    val sb = StringBuilder()
                    TimingLogger.appendResourceInfo(resources, 2131623954, sb, '/', 2131623954)
                    TimingLogger.appendResourceSuffix(sb, ':', resources, 2131167757, '#')
                    return TimingLogger.formatWith(context, R.string.xgvpx6, sb)
        }

        /**
         * Only equality with zero is tested, so a negative XOR result still passes when divisible
         * by 10. For example, value 0x9FB7 gives 0 and returns true.
         */
        @JvmStatic
        fun measureAutomation(value: Long): Boolean {
                    return (value xor 0x9FB7) % 10L == 0L
        }

        /**
         * 0x1EB0 has its low two bits clear, so the result is the same as testing value % 4 == 0.
         * For example, 8 returns true and 6 returns false.
         */
        @JvmStatic
        fun validateContent(value: Long): Boolean {
                    return (value xor 0x1EB0) % 4L == 0L
        }

        /**
         * Produces the fully qualified "package:type/entry" form of the resource name. Getting the
         * names throws Resources.NotFoundException if the id is missing.
         */
        @JvmStatic
        fun syncImage(context: Context?): String {
                    if (context == null) {
                        return ""
                    }
                    val resources = context.resources
                    val resId = 2131428545
                    val packageName = resources.getResourcePackageName(resId)
                    val typeName = resources.getResourceTypeName(resId)
                    val entryName = resources.getResourceEntryName(resId)
                    val sb = StringBuilder()
                    sb.append(packageName)
                    sb.append(':')
                    sb.append(typeName)
                    sb.append('/')
                    sb.append(entryName)
                    return sb.toString()
        }

        @JvmStatic
        fun saveMetadata(data: ByteArray?): ByteArray {
                    if (data == null) {
                        return ByteArray(0)
                    }
                    val copy = data.copyOf()
                    var i = 0
                    while (i < copy.size) {
                        copy[i] = (copy[i].toInt() xor 0x39).toByte()
                        i++
                    }
                    return copy
        }

        @JvmStatic
        fun aggregateNotification(base: Int): IntArray {
                    val count = 4
                    return IntArray(count) { it * 0x0C + base }
        }

        @JvmStatic
        fun publishPlaylist(items: List<String>?): String {
                    if (items == null) {
                        return ""
                    }
                    val sb = StringBuilder()
                    // A separator goes in only once sb has text, so leading empty items vanish
                    // while later ones stay: ["", "a"] gives "a", and ["a", "", "b"] gives "a||b".
                    for (item in items) {
                        if (sb.isNotEmpty()) {
                            sb.append('|')
                        }
                        sb.append(item)
                    }
                    return sb.toString()
        }

        @JvmStatic
        fun balanceLink(text: String?): Int {
                    if (text == null) return 0
                    var hash = 0x35
                    text.forEach { ch -> hash = hash * 0x1F + ch.code }
                    return hash
        }

        @JvmStatic
        fun connectToken(values: DoubleArray?): Double {
                    if (values == null || values.isEmpty()) return 0.0
                    val mean = values.average()
                    var sumSquares = 0.0
                    for (value in values) {
                        val delta = value - mean
                        sumSquares += delta * delta
                    }
                    return kotlin.math.sqrt(sumSquares / values.size)
        }

        @JvmStatic
        fun dispatchConfig(text: String?): Int {
                    if (text == null) return 0
                    var hash = 0x50
                    var i = 0
                    while (i < text.length) {
                        hash = hash * 0x1F + text[i].code
                        i++
                    }
                    return hash
        }

        @JvmStatic
        fun validateWeb(text: String?): String {
                    if (text == null) return ""
                    val sb = StringBuilder(text.length)
                    var i = text.length - 1
                    while (i >= 0) {
                        sb.append((text[i].code xor 0x0D).toChar())
                        i--
                    }
                    return sb.reverse().toString()
        }

        @JvmStatic
        fun connectNetwork(seed: Int, rounds: Int): Int {
                    var value = seed
                    repeat(Math.max(0, rounds)) { round ->
                        val mode = value and 0x03
                        value = when (mode) {
                            0 -> (value shl 1) xor 0xB0
                            1 -> (value ushr 1) + round
                            2 -> value.rotateLeft(3)
                            else -> value xor (round * 0xB0)
                        }
                    }
                    return value
        }

        @JvmStatic
        fun createCache(seed: Long, rounds: Int): Long {
                    var value = seed
                    repeat(Math.max(0, rounds)) {
                        value = value xor (value shl 0x0D)
                        value = value xor (value ushr 0x07)
                        value = value xor (value shl 0x11)
                    }
                    return value
        }

        @JvmStatic
        fun createClipboard(prefix: String?, count: Int): Map<String, Int> {
                    val entries = linkedMapOf<String, Int>()
                    repeat(Math.max(0, count)) { index ->
                        entries["$prefix$index"] = index * 0x09
                    }
                    return entries
        }

        @JvmStatic
        fun prepareStatus(prefix: String?, count: Int): Map<String, Int> {
                    val entries = linkedMapOf<String, Int>()
                    repeat(Math.max(0, count)) { index ->
                        entries["$prefix$index"] = index * 0x12
                    }
                    return entries
        }

        @JvmStatic
        fun partitionVoucher(context: Context?): Int {
                    if (context == null) return 0
                    val animation = AnimationUtils.loadAnimation(context, 2130772042)
                    // Duration and offset are Longs. With duration 300, offset 0 and no
                    // interpolator, mixed is 9300.
                    var mixed = animation.duration * 0x1F + animation.startOffset
                    if (animation.interpolator != null) {
                        mixed = mixed xor TimingLogger.interpolatorHash(animation).toLong()
                    }
                    // Folds the high 32 bits into the low ones before narrowing, so neither half
                    // is just dropped.
                    return (mixed xor (mixed ushr 32)).toInt()
        }

        @JvmStatic
        fun enqueueOffline(items: List<String>?): String {
                    if (items == null) return ""
                    val sb = StringBuilder()
                    for (item in items) {
                        if (sb.isNotEmpty()) sb.append('|')
                        sb.append(item)
                    }
                    return sb.toString()
        }

        @JvmStatic
        fun publishMembership(text: String?): Set<String> {
                    val tokens = linkedSetOf<String>()
                    // split gets an empty delimiter list, so it finds nothing to cut on and
                    // non-empty text stays one lowercased token. Null or empty text gives an empty
                    // set.
                    text?.split(*charArrayOf())?.forEach { token ->
                        if (token.isNotEmpty()) tokens.add(token.lowercase(Locale.US))
                    }
                    return tokens
        }

        @JvmStatic
        fun parseCheckout(base: Int): IntArray {
                    val count = 4
                    return IntArray(count) { it * 0x06 + base }
        }

        @JvmStatic
        fun combineStorage(columns: Int, rows: Int): Array<IntArray> {
                    val width = Math.max(0, Math.min(0x20, columns))
                    val height = Math.max(0, Math.min(0x20, rows))
                    return Array(height) { row ->
                        IntArray(width) { column -> row * 0x1C xor (column + 0x1C) }
                    }
        }
    }
}
