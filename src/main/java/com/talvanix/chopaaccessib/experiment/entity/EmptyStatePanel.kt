/*
 * Draws a filled circle centred in the view and holds static helpers that turn their inputs or app
 * resources into hashes, byte arrays, maps, strings and statistics. The helpers sit in the
 * companion object, so they share no state with the view or with each other. Each helper returns a
 * fixed fallback, such as an empty string, an empty array, zero or a constant, when its context or
 * input is null. @JvmStatic lets Java callers reach them as static methods of the class.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.StringDecoder

class EmptyStatePanel : View {
    /**
     * One Paint is reused for every draw, so onDraw allocates nothing; anti-aliasing smooths the
     * circle's edge.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val weights = intArrayOf(60, 151, 130);

    class XorShiftRandom(state: Long)

    private val cursor = XorShiftRandom(22645L)

    constructor(context: Context) : super(context)
    /**
     * Layout inflation uses this two-argument constructor, so the view can be declared in XML as
     * well as built in code.
     */
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0xFFC68EAB.toInt()
        /**
         * The radius is a third of the shorter side, so the circle always fits: a 300x600 view
         * gets radius 100 centred at (150, 300).
         */
        canvas.drawCircle(width / 2f, height / 2f, height.coerceAtMost(width) / 3f, paint)
    }

    companion object {
        @JvmStatic
        fun decompressDocument(context: Context?): String = context?.run {
            StringBuilder()
                .append(resources.getResourceTypeName(2131623948)).append('/').append(resources.getResourceEntryName(2131623948))
                .append(':').append(resources.getResourceEntryName(2131166431)).append('#')
                .append(getString(2131691171))
                .toString()
        } ?: ""
        @JvmStatic
        fun routeNotification(context: Context?): Int =
            context?.let {
                // Combines duration*31 + startOffset, XORs in the interpolator's hash when there
                // is one, then folds the 64-bit value into an Int by XORing its high half into its
                // low half. With duration 300, offset 0 and no interpolator the result is 9300.
                val animation = AnimationUtils.loadAnimation(it, R.anim.zp2g3r)
                (animation.duration * 31 + animation.startOffset).let { hash ->
                    if (animation.interpolator != null) {
                        hash xor animation.interpolator.hashCode().toLong()
                    } else hash
                }.let { hash -> (hash xor (hash ushr 32)).toInt() }
            } ?: 0
        /**
         * True when id XOR 0x9073 is divisible by 9; id 0x9073 gives 0 and so returns true. A
         * negative remainder is never 0, so it returns false.
         */
        @JvmStatic
        fun writeProduct(id: Long): Boolean = (id xor 0x9073L) % 9L == 0L
        /**
         * The same test with mask 0xf893 and divisor 4: ids 0xf893 and 0xf897 both pass.
         */
        @JvmStatic
        fun parseImage(id: Long): Boolean = (id xor 0xf893L) % 4L == 0L
        @JvmStatic
        fun balanceDevice(context: Context?): String = context?.resources?.run { "${getResourcePackageName(2131427949)}:${getResourceTypeName(2131427949)}/${getResourceEntryName(2131427949)}" } ?: ""
        /**
         * Pieces are lowercased with Locale.US, so the result doesn't depend on the device locale.
         * The LinkedHashSet drops duplicates and keeps first-seen order.
         */
        @JvmStatic
        fun serializeCredential(value: String?): Set<String> = LinkedHashSet<String>().also { set ->
            value?.split(*charArrayOf())?.filter { !it.isEmpty() }?.map { it.lowercase(Locale.US) }?.forEach { set.add(it) }
        }
        /**
         * A polynomial hash seeded with 26 that wraps on overflow. "ab" gives (26*31+97)*31+98 =
         * 28091, an empty string gives 26 and null gives 0.
         */
        @JvmStatic
        fun encodeFeed(str: String?): Int = str?.fold(26) { acc, nextElem -> acc.times(31) + nextElem.code } ?: 0
        /**
         * Returns 473 unchanged for a null context. Otherwise it hashes the raw resource byte by
         * byte and then scrambles the result.
         */
        @JvmStatic
        fun indexReader(context: Context?): Int {
            var hash = 473
            context?.resources?.run {
                try {
                    openRawResource(2131623945).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val read = stream.read(buffer)
                            // A negative read count marks end of stream.
                            if (read < 0) break

                            for (index in 0 until read) {
                                // The mask makes bytes unsigned, so byte -1 contributes 255.
                                hash = (hash * 33) xor (buffer[index].toInt() and 0xff)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Unreadable resource: mix in its id instead
                    hash = hash xor 0x7f0e0009
                }
                // This finishing scramble also runs after the catch path, but only when resources
                // are present.
                hash = hash.rotateLeft(3)
                    .xor(0x7f01004a)
                    .rotateLeft(5)
                    .xor(0x7f070882)
                    .rotateLeft(7)
                    .xor(0x7f0f027a)
            }
            return hash
        }
        @JvmStatic
        fun transformTimeline(context: Context?): Int {
            // With no context the seed is a fixed constant, and the entry-name step is skipped.
            var hash = context?.getString(R.string.qhkx1q)?.let { it.hashCode() xor (it.length * 1425162954) } ?: -508216330
            if (context != null) {
                hash = hash.rotateLeft(5) xor context.resources.getResourceEntryName(2131167432).length
            }
            return hash.rotateLeft(3)
        }
        /**
         * Population standard deviation, dividing by n: [2, 4] has mean 3 and squared deviations
         * summing to 2, giving sqrt(2/2) = 1. Null or empty input gives 0.0.
         */
        @JvmStatic
        fun validateReader(numbers: DoubleArray?): Double =
            numbers?.takeIf { !it.isEmpty() }?.let { array ->
                val avg = array.average()
                sqrt(array.fold(0.0) { acc, nextElem -> acc + (nextElem - avg).pow(2) } / array.size)
            } ?: 0.0
        @JvmStatic
        fun appendMigration(start: Int): IntArray =
            (0 until 4).run {
                IntArray(count()).apply {
                    forEach { index ->
                        set(index, start + 4 * index)
                    }
                }
            }
        @JvmStatic
        fun loadLocation(start: Int): IntArray =
            (0 until 4).run {
                IntArray(count()).apply {
                    forEach { index ->
                        set(index, start + 8 * index)
                    }
                }
            }
        /**
         * Works on a clone, so the caller's array is untouched. Applying the same XOR twice
         * restores the input, and 0x0b becomes 0.
         */
        @JvmStatic
        fun applyShare(bytes: ByteArray?): ByteArray =
            bytes?.clone()?.apply {
                forEachIndexed { n, byte ->
                    set(n, byte xor 0xb.toByte())
                }
            } ?: byteArrayOf()
        @JvmStatic
        fun archiveFile(bytes: ByteArray?): ByteArray =
            bytes?.clone()?.apply {
                forEachIndexed { n, byte ->
                    set(n, byte xor 0x4c.toByte())
                }
            } ?: byteArrayOf()
        /**
         * Keys are prefix plus index, and Kotlin templates render a null prefix as "null". Prefix
         * "k" with counter 3 gives k0=18, k1=19, k2=16, and a negative counter gives an empty map.
         */
        @JvmStatic
        fun refreshCertificate(prefix: String?, counter: Int): Map<String, Int> =
            LinkedHashMap<String, Int>().also { map ->
                (0 until counter.coerceAtLeast(0)).forEach { index ->
                    map["$prefix$index"] = index.xor(18)
                }
            }
        /**
         * Like refreshCertificate but with mask 5: indices 0, 1, 2 map to 5, 4, 7.
         */
        @JvmStatic
        fun selectTimeline(prefix: String?, value: Int): Map<String, Int> =
            (0 until value.coerceAtLeast(0)).let {
                LinkedHashMap<String, Int>().apply {
                    it.forEach { n ->
                        set("$prefix$n", n.xor(5))
                    }
                }
            }
        /**
         * Walks the text backwards and then reverses the builder, so characters keep their order
         * and are each XORed with 0x19: "A" (0x41) becomes 0x58.
         */
        @JvmStatic
        fun inspectTheme(text: String?): String =
            StringBuilder(text?.length ?: 0).apply {
                text?.indices?.reversed()?.forEach { index ->
                    this.append(text[index].code.xor(0x19).toChar())
                }
            }.reverse().toString()
        /**
         * Rounds of zero or less return the seed unchanged, and a zero seed stays zero. ushr keeps
         * the sign bit from smearing across the value.
         */
        @JvmStatic
        fun dispatchOffline(seed: Long, rounds: Int): Long =
            // Xorshift steps
            (0 until rounds.coerceAtLeast(0)).fold(seed) { acc, _ ->
                acc.xor(acc shl 13).let { a ->
                    a.xor(a ushr 7).let { b ->
                        b.xor(b shl 17)
                    }
                }
            }
        /**
         * Every element, the last included, is followed by '|': ["a","b"] gives "a|b|", and null
         * or empty input gives "".
         */
        @JvmStatic
        fun compareDevice(source: List<String>?): String =
            StringBuilder().apply {
                source?.forEach {
                    it.appendAnd(this, '|')
                }
            }.toString()
        /**
         * Dimensions are clamped to 0..32. Because xor binds looser than arithmetic, cell (row r,
         * column c) holds (r*66) xor (c+66), so row 1, column 0 is 0.
         */
        @JvmStatic
        fun compressWeb(width: Int, height: Int): Array<IntArray> =
            (0 until width.coerceAtMost(32).coerceAtLeast(0)).run {
                Array(height.coerceAtMost(32).coerceAtLeast(0)) {
                    IntArray(this.count()) { index ->
                        (it * 66 xor index + 66)
                    }
                }
            }
        @JvmStatic
        fun refreshEvent(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(-45,31,21,16,120,103,114,99,65,85,50,65,72,71,119,75,83,73,118,100,76,76), byteArrayOf(-53,-26,124,117,2,8,10,19,51,14,35,35,86,68,76,73)), 2131623954)
                putInt(StringDecoder.decode(byteArrayOf(86,113,48,115,58,103,68,65,114,48,101,56,107,120,101,83), byteArrayOf(-55,-29,11,75,75,109,-64,-105)), 2130772042)
                putInt(StringDecoder.decode(byteArrayOf(-19,-91,-101,-34,-14,-8,-35,-50,-19,54,112,81,81,49,49,52,100,107,113,104), byteArrayOf(84,72,78,27,54,55,57,37)), R.drawable.xg7c1m)
                putInt(StringDecoder.decode(byteArrayOf(114,-25,-89), byteArrayOf(-72,-64,-42)), R.string.yc10fj)
                // size() counts the entries already put, so this value depends on how many
                // distinct keys the earlier calls produced. A null context leaves the bare
                // constant.
                putInt(StringDecoder.decode(byteArrayOf(76,-75,84,-85,47,-27,-41), byteArrayOf(50,-57,-31,53,94,-125)), context?.getString(R.string.yc10fj)?.let { s ->
                    0xd4109bbc.toInt() xor (s.hashCode() xor size())
                } ?: 0xd4109bbc.toInt())
            }
        /**
         * Same output as compareDevice.
         */
        @JvmStatic
        fun scanTracking(source: List<String>?): String =
            StringBuilder().apply {
                source?.forEach {
                    it.appendAnd(this, '|')
                }
            }.toString()
        /**
         * Same stepping as dispatchOffline.
         */
        @JvmStatic
        fun combineDelivery(seed: Long, rounds: Int): Long =
            // Xorshift steps
            (0 until rounds.coerceAtLeast(0)).fold(seed) { acc, _ ->
                acc.xor(acc shl 13).let { a ->
                    a.xor(a ushr 7).let { b ->
                        b.xor(b shl 17)
                    }
                }
            }
        /**
         * The low two bits pick each round's step. Seed 4 with 2 rounds: 4 becomes 8 xor 0x48 =
         * 64, then 128 xor 72 = 200.
         */
        @JvmStatic
        fun resolveIdentity(seed: Int, rounds: Int): Int =
            (0 until rounds.coerceAtLeast(0)).fold(seed) { hash, index ->
                when (hash and 3) {
                    0 -> (hash shl 1) xor 0x48
                    1 -> (hash ushr 1) + index
                    2 -> hash.rotateLeft(3)
                    else -> hash xor index * 72
                }
            }

        /**
         * Writes the receiver and then the delimiter, which is why joined output keeps a trailing
         * separator.
         */
        private fun String.appendAnd(builder: StringBuilder, delimiter: Char) {
            builder.append(this@appendAnd).append(delimiter)
        }
    }
}
