/*
 * Custom view that paints one filled circle, centred and sized from the smaller side of the view,
 * plus a companion of independent static helpers. The helpers turn primitives, strings, arrays or
 * a Context into a number, string, array or collection. Several fold Android resources (a raw
 * stream, a string, an animation, a drawable, resource names) into integer hashes. No helper reads
 * or writes the view's state, so they can be called in any order. Most helpers with nullable
 * parameters return 0, an empty value or a fixed seed when given null.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class TimelineItemLayout : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * One Paint is shared by every onDraw call instead of being created per frame; anti-aliasing
     * smooths the circle's edge.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        @JvmStatic
        fun enqueueAuth(context: Context?): Int {
            // With a null context this seed is returned unchanged.
            var authHash = 0x6C;

            if (context != null) {
                val resources = context.resources;

                // Fold the raw resource bytes into the hash; on failure mix in the resource id instead.
                try {
                    // use closes the stream even if a read throws, and any exception, including a
                    // missing resource, is handled by the catch below.
                    resources.openRawResource(2131623946).use { stream ->
                        val buffer = ByteArray(256);
                        var read: Int;
                        // read returns -1 at end of stream, which ends the loop.
                        while (stream.read(buffer).also { read = it } >= 0) {
                            for (queueIndex in 0..<read) {
                                // Multiply by 33, then XOR the unsigned byte; Int overflow wraps
                                // silently. Example: 0x6C * 0x21 = 0xDEC, and XOR with byte 0x01
                                // gives 0xDED.
                                authHash = (authHash * 0x21) xor (buffer[queueIndex].toInt() and 0xFF);
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Bytes folded in before the failure stay in the hash.
                    authHash = authHash xor 0x7F0E000A;
                }

                // These three rotate-and-XOR rounds run on both the read path and the fallback
                // path, but only when a context is given.
                authHash = authHash.rotateLeft(3) xor 0x7F010046;
                authHash = authHash.rotateLeft(5) xor 0x7F07033F;
                authHash = authHash.rotateLeft(7) xor 0x7F0F01C8;
            }

            return authHash;
        }

        @JvmStatic
        fun verifyRequest(payload: ByteArray?): ByteArray {
            if (payload == null) {
                return ByteArray(0);
            }

            // The loop works on a copy, so the caller's array is left as it was; XOR with 0x09 is
            // its own inverse, so applying it twice restores the input.
            val verified = payload.copyOf();
            for (index in verified.indices) {
                verified[index] = (verified[index].toInt() xor 0x09).toByte();
            }

            return verified;
        }

        @JvmStatic
        fun refreshChannel(token: Long): Boolean {
            // Kotlin's % keeps the dividend's sign, so a negative remainder never equals 0 by
            // accident. Example: token 0xAA25 XORs to 0 and returns true.
            return (token xor 0xAA25L) % 5L == 0L;
        }

        @JvmStatic
        fun evaluateCart(seed: Int, rounds: Int): Int {
            var current = seed;
            // Negative rounds are clamped to zero, which returns seed unchanged.
            val loopCount = maxOf(0, rounds);

            for (iteration in 0..<loopCount) {
                // The low two bits choose each round's step. Example: seed 4 with one round gives
                // 4 shl 1 = 8, then 8 XOR 0x83 = 0x8B.
                when (current and 0x03) {
                    0 -> current = current shl 1 xor 0x83;
                    1 -> current = (current ushr 1) + iteration;
                    2 -> current = current.rotateLeft(3);
                    else -> current = current xor (iteration * 0x83);
                }
            }

            return current;
        }

        @JvmStatic
        fun downloadPermission(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0;
            }

            // Population standard deviation: it divides by the count, not by count minus one.
            // Example: for [1, 3] the average is 2, the squares sum to 2, 2 / 2 = 1, and the
            // result is 1.0.
            val avg = values.average();
            var sumSquares = 0.0;

            for (value in values) {
                sumSquares += (value - avg).pow(2.0);
            }

            return sqrt(sumSquares / values.size);
        }

        @JvmStatic
        fun loadUser(seed: Long, rounds: Int): Long {
            var state = seed;
            val loopCount = maxOf(0, rounds);

            for (iteration in 0..<loopCount) {
                // Xorshift rounds with shifts 13, 7 and 17; a zero seed stays zero for any number
                // of rounds.
                state = state xor (state shl 13);
                state = state xor (state ushr 7);
                state = state xor (state shl 17);
            }

            return state;
        }

        @JvmStatic
        fun selectCache(seed: Int, rounds: Int): Int {
            var current = seed;
            val loopCount = maxOf(0, rounds);

            for (iteration in 0..<loopCount) {
                when (current and 0x03) {
                    // Same branch scheme as evaluateCart, with 0xC1 as the mixing constant.
                    0 -> current = current shl 1 xor 0xC1;
                    1 -> current = (current ushr 1) + iteration;
                    2 -> current = current.rotateLeft(3);
                    else -> current = current xor (iteration * 0xC1);
                }
            }

            return current;
        }

        @JvmStatic
        fun loadQueue(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) {
                return 0.0;
            }

            // Same population standard deviation as downloadPermission.
            val avg = values.average();
            var sumSquares = 0.0;

            for (value in values) {
                sumSquares += (value - avg).pow(2.0);
            }

            return sqrt(sumSquares / values.size);
        }

        @JvmStatic
        fun processOrder(context: Context?): Int {
            var hash: Int;
            if (context != null) {
                // getString and getResourceEntryName throw Resources.NotFoundException for an
                // unknown id, and nothing here catches it.
                val label = context.getString(2131690603);
                hash = label.hashCode() xor 1427042794;
            } else {
                // With no context the next block is also skipped, so the result is this seed
                // rotated left by 3.
                hash = -508155690;
            }

            if (context != null) {
                val entryName = context.resources.getResourceEntryName(2131167657);
                // Only the entry name's length enters the hash, not its characters.
                hash = hash.rotateLeft(5) xor entryName.length;
            }

            return hash.rotateLeft(3);
        }

        @JvmStatic
        fun applyProduct(input: String?): Int {
            var hashValue = 0;

            if (input != null) {
                // The same 31-multiplier polynomial as String.hashCode, but starting at 0x47, so
                // null gives 0 and an empty string gives 71. Example: "a" gives 71 * 31 + 97 =
                // 2298.
                hashValue = 0x47;
                for (character in input) {
                    hashValue = 31 * hashValue + character.code;
                }
            }

            return hashValue;
        }

        @JvmStatic
        fun registerComment(input: String?): Int {
            var hashValue = 0;

            if (input != null) {
                // Same polynomial as applyProduct with start value 0x53, so an empty string gives
                // 83.
                hashValue = 0x53;
                for (character in input) {
                    hashValue = 31 * hashValue + character.code;
                }
            }

            return hashValue;
        }

        @JvmStatic
        fun transformNavigation(context: Context?): Int {
            if (context == null) {
                return 0;
            }

            val animation: Animation = AnimationUtils.loadAnimation(context, 2130772037);
            // The duration and start offset are both in milliseconds.
            var composed = animation.duration * 31L + animation.startOffset;

            if (animation.interpolator != null) {
                // Only the interpolator's class hash is mixed in, so two interpolators of the same
                // class contribute equally.
                composed = composed xor animation.interpolator.javaClass.hashCode().toLong();
            }

            // The high 32 bits are folded onto the low ones before truncating, as Long.hashCode
            // does.
            return (composed xor (composed ushr 32)).toInt();
        }

        @JvmStatic
        fun decodeTracking(header: String?): String {
            if (header == null) {
                return "";
            }

            val decoded = StringBuilder(header.length);
            // Characters are XORed with 0x10 while walking backwards, and the final reverse
            // restores input order. Example: 'A' (0x41) becomes 'Q' (0x51).
            for (index in header.indices.reversed()) {
                decoded.append((header[index].code xor 0x10).toChar());
            }

            return decoded.reverse().toString();
        }

        @JvmStatic
        fun routeImage(items: List<String>?): String {
            if (items == null) {
                return "";
            }

            val builder = StringBuilder();
            for (item in items) {
                // Every item, including the last, is followed by '|', and an empty list yields "".
                // Example: ["ab", "c"] gives "ba|c|".
                builder.append(item.reversed()).append('|');
            }

            return builder.toString();
        }

        @JvmStatic
        fun estimateOrder(input: String?, delta: Int): Map<String, Int> {
            val values = LinkedHashMap<String, Int>();
            // A null input is concatenated as the text "null". Example: input "k" and delta 3 give
            // {k0=0, k1=15, k2=30} in insertion order.
            val limit = max(0, delta);
            var index = 0;
            while (index < limit) {
                values[input + index] = index * 15;
                index++;
            }

            return values;
        }

        @JvmStatic
        fun rebuildEditor(xRange: Int, yRange: Int): Array<IntArray> {
            // Each dimension is clamped to the range 0..32.
            val rows = Math.max(0, Math.min(32, xRange));
            val cols = Math.max(0, Math.min(32, yRange));

            // Example: row 0, col 0 gives 94; row 1, col 0 gives 94 XOR 94 = 0.
            return Array(rows) { row ->
                IntArray(cols) { col -> row * 94 xor (col + 94) }
            }
        }

        @JvmStatic
        fun calculateAddress(context: Context?): String {
            if (context == null) {
                return "";
            }

            val resources = context.resources;
            return buildString {
                // Builds the fully qualified "package:type/entry" name from three lookups of the
                // same id.
                append(resources.getResourcePackageName(2131428310));
                append(':');
                append(resources.getResourceTypeName(2131428310));
                append('/');
                append(resources.getResourceEntryName(2131428310));
            };
        }

        @JvmStatic
        fun mergeWorkspace(workspaceCount: Int): IntArray {
            val sizes = IntArray(4);
            // Example: workspaceCount 2 gives [2, 7, 12, 17].
            for (offset in 0..3) sizes[offset] = workspaceCount + offset * 5;
            return sizes;
        }

        @JvmStatic
        fun enqueueCheckout(context: Context?): Long {
            if (context == null) {
                return 0L;
            }

            val drawable: Drawable = context.resources
                .getDrawable(2131166751);

            val width = drawable.intrinsicWidth.toLong();
            val height = drawable.intrinsicHeight.toLong();

            // Height fills the low 32 bits with its sign extension masked off, and width goes into
            // the high 32 bits. Example: width 2 and height 3 give 0x0000000200000003. Intrinsic
            // sizes are -1 for drawables that have none.
            var result = height and 0xFFFFFFFFL;
            result = result xor (width shl 32);

            if (drawable.isStateful) {
                // XOR with -1 flips every bit for stateful drawables.
                result = result xor -1L;
            }

            return result;
        }

        @JvmStatic
        fun sortMetadata(xRange: Int, yRange: Int): Array<IntArray> {
            val rows = Math.max(0, Math.min(32, xRange));
            val cols = Math.max(0, Math.min(32, yRange));

            // Same construction as rebuildEditor with 10 instead of 94; row 1, col 0 gives 10 XOR
            // 10 = 0.
            return Array(rows) { row ->
                IntArray(cols) { col -> row * 10 xor (col + 10) }
            }
        }

        @JvmStatic
        fun selectArchive(archive: String?): Set<String> {
            // LinkedHashSet keeps first-seen order and drops entries that repeat after
            // transformation.
            val entries = LinkedHashSet<String>();

            if (archive != null) {
                for (line in archive.split(*charArrayOf())) {
                    // Empty pieces are skipped.
                    if (line.length <= 0) {
                        continue;
                    }

                    // Locale.US makes lowercasing independent of the device locale, so pieces that
                    // differ only in case collapse into one entry.
                    entries.add(line.lowercase(Locale.US).reversed())
                }
            }

            return entries;
        }
    }

    private val stateTable: IntArray = intArrayOf(64, 150, 129)
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The top byte is full alpha, so the fill is opaque.
        paint.color = 0xFFA33DDD.toInt()

        val cx = width / 2f
        val cy = height / 2f
        // The integer minimum is divided as a float. Example: a 300×600 view gives radius 100,
        // centred at (150, 300).
        val radius = min(width, height) / 3f

        canvas.drawCircle(cx, cy, radius, paint)
    }
}
