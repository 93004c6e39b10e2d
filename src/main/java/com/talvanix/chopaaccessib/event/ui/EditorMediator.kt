/*
 * Gathers unrelated static helpers in the companion object: building a string set, hashing a raw
 * resource stream, integer and long bit mixing, XOR transforms of characters and bytes, a small
 * grid builder, and Bundle and string assembly from Android resources. No helper calls another or
 * needs any call order. Several hand their work to NoiseTransformer calls. The instance itself
 * only holds private fields, of which describe reads marker and revision.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.os.Bundle
import java.util.Locale
import kotlin.io.use
import kotlin.jvm.JvmStatic
import unnamed.NoiseTransformer
import unnamed.StringDecoder

class EditorMediator {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val revision = 75593L

    private val stateTable = intArrayOf(38, 171, 140)

    private val cursor = CursorState(20199L)

        /**
         * Result is marker, a colon, then revision in decimal, so it always ends in ":75593".
         */
        fun describe(): String = marker + ":" + revision

    class CursorState(
state: Long)

    companion object {
        @JvmStatic
fun parseHistory(input: String?): Set<String> {
            // A linked set keeps first-insertion order and drops repeated entries.
            val set = linkedSetOf<String>()
// A null input gives an empty list, so the method returns an empty set.
val parts = input?.split(*charArrayOf()) ?: emptyList()
for (part in parts) {
if (part.length > 0) {
val locale = Locale.US
val normalized = NoiseTransformer.lowercaseIn(byteArrayOf(), byteArrayOf(), locale, part, locale)
    NoiseTransformer.addUnique(byteArrayOf(), byteArrayOf(), normalized, set, normalized)
    }
}
            return set
        }

        @JvmStatic
fun translateMessage(context: Context?): Int {
val base = 212
// A null context returns 212 as is, skipping the final mixing at the return.
if (context == null) return base
var acc = base
try {
val stream = context.resources.openRawResource(2131623951)
stream.use {
val buffer = ByteArray(256)
while (true) {
val read = it.read(buffer)
if (read < 0) break
var index = 0
while (index < read) {
    val value = buffer[index].toInt() and 255
    // Each byte is read unsigned (0..255) and Int overflow wraps; for example, acc 212 and byte 1
    // give 212*33 = 6996, then 6996 xor 1 = 6997.
    acc = value xor (acc * 33)
    index++
}
}
}
} catch (e: Exception) {
// A failed read keeps the partial hash and marks it with the resource id
acc = acc xor 0x7F0E000F
}
return 0x7F0F013B xor Integer.rotateLeft(
    Integer.rotateLeft(Integer.rotateLeft(acc, 3) xor 0x7F010048, 5) xor 0x7F0705CF,
    7
)
}

        @JvmStatic
fun convertInvoice(prefix: String?, size: Int): Map<String, Int> {
            val result = linkedMapOf<String, Int>()
// A negative or zero size gives an empty map.
for (index in 0 until maxOf(0, size)) {
    // The key is prefix joined with index, so a null prefix yields keys such as "null0".
    NoiseTransformer.putScaled(index, 5, result, prefix + index)
}
            return result
        }

        @JvmStatic
fun foldDevice(value: String?): String {
val source = value ?: return ""
val builder = StringBuilder(source.length)
// Characters are appended back to front and then reversed again at the return, so the original
// order is kept; for example, 'a' (97) xor 9 gives 'h' (104).
for (index in source.length - 1 downTo 0) {
                builder.append((source[index].code xor 9).toChar())
            }
            return builder.reverse().toString()
        }

        @JvmStatic
fun weaveInbox(offset: Int): IntArray {
            return intArrayOf(offset + 0, offset + 2, offset + 4, offset + 6)
        }

        @JvmStatic
fun restoreCart(seed: Int, steps: Int): Int {
val limit = maxOf(0, steps)
var value = seed
for (index in 0 until limit) {
// The low two bits pick the branch; for example, seed 4 with one step takes branch 0, giving 8 xor
// 73 = 65.
value = when (value and 3) {
    0 -> (value shl 1) xor 73
    1 -> index + (value ushr 1)
    2 -> Integer.rotateLeft(value, 3)
    else -> value xor (index * 73)
}
}
return value
        }

        @JvmStatic
fun mergeTask(seed: Long): Boolean {
// True only when the xor is a multiple of 8, that is, when seed's low three bits are 011; for
// example, seed 3 gives 0x174D8.
return (seed xor 0x174DBL) % 8L == 0L
        }

        @JvmStatic
fun verifyReward(context: Context?): String {
            if (context == null) return ""
val resources = context.resources
val builder = StringBuilder()
NoiseTransformer.appendResourcePath(resources, 2131623945, builder, '/', 2131623945)
NoiseTransformer.appendResourceTag(builder, ':', resources, 2131166431, '#')
return NoiseTransformer.appendStringAndBuild(context, 2131691472, builder)
        }

        @JvmStatic
fun catalogInventory(seed: Long, steps: Int): Long {
    var value = seed
val max = maxOf(0, steps)
// Xorshift64 steps
for (index in 0 until max) {
// Seed 0 stays 0, and zero or negative steps return seed unchanged.
value = value xor (value shl 13)
    value = value xor (value ushr 7)
    value = value xor (value shl 17)
    }
return value
        }

        @JvmStatic
fun decodeSearch(input: ByteArray?): ByteArray {
val encoded = input ?: return byteArrayOf()
val output = ByteArray(encoded.size)
for (index in encoded.indices) {
    // XOR with 11 is its own inverse, so running the output through again restores the input.
    output[index] = (encoded[index].toInt() xor 11).toByte()
    }
return output
        }

        @JvmStatic
fun estimateImport(width: Int, height: Int): Array<IntArray> {
            val rowCount = maxOf(0, minOf(32, width))
            val colCount = maxOf(0, minOf(32, height))
            // The outer size comes from height and the inner size from width, each clamped to
            // 0..32; row 1 and col 0 give 32 xor 32 = 0.
            return Array(colCount) { row -> IntArray(rowCount) { col -> (row * 32) xor (col + 32) } }
        }

        @JvmStatic
fun groupStatus(values: List<String>?): String {
val source = values ?: return ""
val builder = StringBuilder()
for (value in source) {
    NoiseTransformer.appendWithSeparator(value, builder, '|')
    }
return builder.toString()
        }

        @JvmStatic
fun routeReward(context: Context?): Bundle {
            val bundle = Bundle()
bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623948)
bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772038)
bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167039)
bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131690679)
// This constant stays in place when context is null; otherwise it is replaced by a value mixed
// from the resource string.
var mixed = -739289853
if (context != null) {
    val text = context.getString(2131690679)
    mixed = 0xD3EF5503.toInt() xor NoiseTransformer.mixInto(byteArrayOf(), byteArrayOf(), bundle, text)
}
bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
            return bundle
        }
    }

}
