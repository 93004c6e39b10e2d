package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.talvanix.chopaaccessib.R

import java.io.DataInputStream
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import unnamed.StringDecoder
import unnamed.TimingLogger

/**
 * A custom view that draws a filled circle centred in its bounds.
 */
class MediaPreviewView : View {

    companion object {
        @JvmStatic
        fun translateProfile(i: Int, i1: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so negative input gives an empty grid and large
            // input stops at 32; for example i = 40, i1 = -3 yields zero rows.
            val columns = max(0, min(32, i))
            val rows = max(0, min(32, i1))
            // Each cell is row * 0x63 xor (column + 0x63), since xor binds looser than arithmetic;
            // row 1, column 0 gives 0x63 xor 0x63 = 0.
            return Array(rows) { i2 -> IntArray(columns) { i3 -> (i2 * 0x63 xor (i3 + 0x63)) } }
        }

        /**
         * Returns four values stepping by ten from i, so i = 5 gives 5, 15, 25, 35.
         */
        @JvmStatic
        fun uploadAsset(i: Int): IntArray =
            IntArray(4) { i1 -> i + i1 * 0xa }

        @JvmStatic
        fun observeLink(s: String?, i: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            // A negative count is treated as zero, leaving the map empty; each key passed on is s
            // followed by the index, and a null s is concatenated as the text "null".
            val count = max(0, i)
            for (i1 in 0 until count) {
                TimingLogger.putIndexed(i1, 5, map, s + i1)
            }
            return map
        }

        @JvmStatic
        fun routeWeb(s: String?): String {
            // Null yields an empty string. Each character has its lowest code bit flipped; the
            // backward walk is undone by the final reverse, so order is kept, e.g. "ab" becomes
            // "`c".
            return if (s == null) {
                ""
            } else {
                val sb = StringBuilder(s.length)
                for (i in s.length - 1 downTo 0) {
                    sb.append((s[i].code xor 1).toChar())
                }
                sb.reverse().toString()
            }
        }

        @JvmStatic
        fun bindClipboard(l: Long): Boolean {
            var l2 = 0x15a62L
            // True only when the xor leaves remainder zero modulo 9; Kotlin's % keeps the
            // dividend's sign, so negative results count only when exactly zero.
            return (l xor l2) % 9 == 0L
        }

        /**
         * Hash seeded with 0x54 and multiplied by 31 per character, wrapping on Int overflow; null
         * gives 0, empty gives 84, and "A" gives 84 * 31 + 65 = 2669.
         */
        @JvmStatic
        fun scheduleImport(s: String?): Int =
            s?.fold(0x54, {i, it -> i * 0x1f + it.code}) ?: 0

        @JvmStatic
        fun loadDatabase(list: List<String?>?): String =
            if (list == null) "" else buildString {
                // A null list returns an empty string; a null element throws NullPointerException
                // and the partly built text is discarded.
                list.forEach { item ->
                    TimingLogger.appendWithSeparator(
                        item ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        this,
                        '|'
                    )
                }
            }

        @JvmStatic
        fun decryptNavigation(s: String?): Set<String> {
            val set = linkedSetOf<String>()
            // Empty parts are skipped, and the LinkedHashSet keeps first-insertion order;
            // Locale.US is passed rather than the default locale.
            s?.split(*charArrayOf())
                ?.forEach { part ->
                    if (part.isNotEmpty()) {
                        val locale = Locale.US
                        val converted = TimingLogger.convertCase(byteArrayOf(), byteArrayOf(), locale, part, locale)
                        TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), converted, set, converted)
                    }
                }
            return set
        }

        @JvmStatic
        fun catalogVoucher(i: Int, i1: Int): Int {
            var i2 = i
            // Runs max(0, i1) rounds, each picking a step by the low two bits of the current
            // value; i = 1, i1 = 2 gives 1 ushr 1 + 0 = 0, then (0 shl 1) xor 0xAA = 170.
            for (i3 in 0 until max(0, i1)) {
                i2 = when (i2 and 3) {
                    0 -> (i2 shl 1) xor 0xAA
                    1 -> (i2 ushr 1) + i3
                    2 -> Integer.rotateLeft(i2, 3)
                    else -> i2 xor (i3 * 0xAA)
                }
            }
            return i2
        }

        @JvmStatic
        fun decodeCertificate(ds: DoubleArray?): Double {
            // Null or empty input returns 0.0 before any division by the size can happen.
            if (ds == null || ds.isEmpty()) {
                return 0.0
            }
            val average = ds.average()
            val s = ds.fold(0.0) { s, it -> TimingLogger.addSquaredDeviation(it, average, s) }
            // The accumulated sum is divided by the element count, not count minus one, before the
            // square root.
            return Math.sqrt((s / ds.size))
        }

        @JvmStatic
        fun foldActivity(context: Context?): Long {
            if (context == null) return 0L
            val typedValue = TypedValue()
            // With resolveRefs true the value is followed to its final form. The type fills the
            // upper 32 bits and the data, masked against sign extension, the lower; type 5 with
            // data -1 gives 0x5FFFFFFFF.
            context.resources.getValue(R.dimen.for_cvs_32x32_over_cvs_22x22, typedValue, true)
            val bits = typedValue.type.toLong().shl(0x20) xor (typedValue.data.toLong() and 0xFFFFFFFFL)
            val string = typedValue.string
            return if (string != null) bits xor string.toString().hashCode().toLong() else bits
        }

        @JvmStatic
        fun transformTask(context: Context?): String =
            if (context == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else try {
                // DataInputStream reads big-endian, so the resource needs at least 20 bytes; a
                // shorter one throws EOFException, caught below, and use closes the stream either
                // way.
                DataInputStream(context.resources.openRawResource(R.raw.for_prj_hapticfeedbackconstants)).use { stream ->
                    // Field order in the resource: int, int, long, int
                    val first = stream.readInt()
                    val second = stream.readInt()
                    val value = stream.readLong()
                    val third = stream.readInt()
                    // The long, read third, is placed last, and only the first int and the long
                    // are hex; 255, 2, 16, 3 gives "ff:2:3:10".
                    Integer.toHexString(first) + ":" + second + ":" + third + ":" + java.lang.Long.toHexString(value)
                }
            } catch (e: Exception) {
                // Any failure, including a missing resource, returns the same value as a null
                // context.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        @JvmStatic
        fun allocateContent(context: Context?): IntArray {
            val intArrayOf = intArrayOf(
                2131623949,
                R.anim.xgj2,
                2131167524,
                2131690251
            )
            // Sorting in place orders the ids by numeric value, not by listing order; each call
            // builds a fresh array.
            intArrayOf.sort()
            return intArrayOf
        }
    }

    /**
     * Created once and reused by every onDraw call, so drawing allocates nothing; anti-aliasing
     * smooths the circle's edge.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val defaultValues = intArrayOf(0x29, 0x9C, 0x9F)

    private val combiner: Combiner = DefaultCombiner()

    /**
     * Creates a new MediaPreviewView.
     * @param context The context.
     */
    constructor(context: Context) : super(context)

    /**
     * Creates a new MediaPreviewView.
     * @param context The context.
     * @param attrs The attribute set containing the parameters specified in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = -11995328
        // The radius is a third of the shorter side, so the circle fits inside the view; 300 by
        // 120 gives centre (150, 60) and radius 40.
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 3f, paint)
    }

    /**
     * Marker interface with no members; DefaultCombiner implements it without adding behaviour.
     */
    interface Combiner

    class DefaultCombiner : Combiner
}
