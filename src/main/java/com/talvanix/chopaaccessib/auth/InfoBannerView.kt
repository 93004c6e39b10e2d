/*
 * A custom View that draws one anti-aliased filled circle in a fixed color, centred in its bounds.
 * Its companion holds independent static helpers that share no state. Some helpers hash or
 * transform their arguments, and others read values from resources or pass a shared StringBuilder
 * through a fixed sequence of TimingLogger calls. The combiner field always holds a
 * DefaultCombiner, which implements the empty Combiner interface.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.util.Locale
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.TimingLogger

class InfoBannerView : View {
    private val paint = Paint(1)
    private val stateTable = intArrayOf(64, 22, 100)

    interface Combiner

    private val combiner: Combiner = DefaultCombiner()

    constructor(context: Context) : super(context)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = -16680036
        // The radius is one third of the shorter side, so a 300x150 view gets a radius of 50.
        canvas.drawCircle(width / 2.0f, height / 2.0f, minOf(width, height) / 3.0f, paint)
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)

    companion object InfoBannerCompanion {
        @JvmStatic
        fun applyClipboard(context: Context?): Long {
            return if (context == null) {
                0L
            } else {
                val r = context.resources;
                val tv = TypedValue();
                r.getValue(2131167575, tv, true);
                // Puts the value's type in the high 32 bits and its raw data in the low 32;
                // masking stops a negative data value from sign-extending over the type bits.
                var colorBits = ((tv.type.toLong() shl 32) xor (tv.data.toLong() and 0xffffffffL));
                val seq = tv.string;
                if (seq != null) colorBits = colorBits xor seq.toString().hashCode().toLong();
                colorBits;
            }
        }

        @JvmStatic
        fun decompressWorkspace(s: String?): Int {
            var result = 0;
            // A polynomial hash seeded with 89: null gives 0, "" gives 89, and "ab" gives
            // (89*31+97)*31+98 = 88634.
            if (s != null) { var hash = 89; for (index in s.indices) { hash = hash * 31 + s[index].code }; result = hash; }
            return result;
        }

        @JvmStatic
        fun dispatchMembership(values: DoubleArray?): Double {
            var result = 0.0;
            if (values != null) {
                if (values.isEmpty()) { result = 0.0; } else {
                    // Computes the population standard deviation by dividing by n rather than n-1,
                    // so [1, 3] gives 1.0; null and empty input both give 0.0.
                    val avg = values.average(); var v = 0.0; for (k in values) { val z = k - avg; v += z * z; }; result = sqrt(v / values.size);
                }
            }
            return result;
        }

        @JvmStatic
        fun encodeTheme(value: Int, rounds: Int): Int {
            var result = value;
            for (step in 0 until max(0, rounds)) {
                // The low two bits choose each round's transform; for value 4, round 0 gives (8
                // xor 6) = 14, and round 1 sees low bits 2 and rotates 14 to 112.
                result = when (result and 3) { 0 -> (result shl 1) xor 6; 1 -> step + (result ushr 1); 2 -> result.rotateLeft(3); else -> result xor (step * 6) };
            };
            return result;
        }

        @JvmStatic
        fun enqueueSearch(i: Int): IntArray {
            // For i = 1 this gives [1, 12, 23, 34].
            return IntArray(4) { x -> i + x * 11 };
        }

        @JvmStatic
        fun estimateCheckout(context: Context?): IntArray {
            val a = IntArray(0); a.sort(); return a;
        }

        @JvmStatic
        fun extractConfig(context: Context?): String {
            return if (context == null) {
                ""
            } else {
                val res = context.resources;
                val builder = StringBuilder();
                // All three TimingLogger calls work on one builder in this order, and
                // finishString's return value becomes the result.
                TimingLogger.appendResource(res, 2131623948, builder, '/', 2131623948);
                TimingLogger.appendSeparated(builder, ':', res, 2131166782, '#');
                TimingLogger.finishString(context, 2131690463, builder);
            }
        }

        @JvmStatic
        fun foldCamera(s: String?): String {
            // Xoring each char code with 8 is self-inverse.
            return if (s == null) "" else s.map { n -> (n.code xor 8).toChar() }.joinToString("");
        }

        @JvmStatic
        fun observeMessage(list: List<String>?): String {
            // Every item goes through appendItem into the same builder with '|', keeping list
            // order; a null list gives "".
            return if (list == null) "" else { val builder = StringBuilder(); for (item in list) TimingLogger.appendItem(item, builder, '|'); builder.toString() };
        }

        @JvmStatic
        fun rebuildContent(columns: Int, rowCount: Int): Array<IntArray> {
            var rows : Array<IntArray>;

            // Both dimensions are clamped to the range 0 to 32, so negative input yields an empty
            // array.
            val maxCols = minOf(32, columns).coerceAtLeast(0);
            val maxRows = minOf(32, rowCount).coerceAtLeast(0);
            // Infix xor binds looser than + and *, so each cell is (49 + column) xor (49 * row);
            // row 1, column 0 gives 49 xor 49 = 0.
            rows =  Array(maxRows) { i -> val row = IntArray(maxCols); for (i3 in 0 until maxCols) row[i3] = 49 + i3 xor 49 * i; row }

            return rows;
        }

        @JvmStatic
        fun scheduleWorkspace(s: String?): Set<String> {
            val out = LinkedHashSet<String>();
            if (s != null) {
                // Drops empty parts, lowercases with the US locale, and the LinkedHashSet removes
                // duplicates while keeping first-seen order.
                val parts = s.split(*charArrayOf()); for (p in parts) { if (p.length > 0) { val n = p.lowercase(Locale.US); out.add(n); } }
            }
            return out;
        }
    }

    class DefaultCombiner : Combiner

}
