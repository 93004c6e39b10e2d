/*
 * A small class with a fixed revision number and a decoded marker, which describe joins as
 * "marker:revision". Its companion object holds static helpers that read none of the instance
 * fields. Some hash strings or seeds, one XORs bytes, one computes a standard deviation, and
 * others read an animation, a drawable or a resource name from a Context. A null Context or null
 * input makes each helper return an empty or zero value.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import android.view.animation.AnimationUtils
import unnamed.OutlinedCalls
import unnamed.StringDecoder

class QueueMapper {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 90459L
    private val defaultValues = intArrayOf(49, 173, 22)
    private val seedValue = WeightedLabel(49, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    data class WeightedLabel(
        val weight: Int,
        val label: String,
    )

    fun describe(): String {
        return "$marker:$revision"
    }

    companion object {

    @JvmStatic
    fun catalogAutomation(values: List<String>?): String {
        val list = values ?: return ""
        return buildString {
            // Each item is followed by '|', including the last, so an empty list gives "".
            list.forEach { append(it).append('|') }
        }
    }

    @JvmStatic
    fun indexMembership(text: String?): Int {
        val chars = text ?: return 0
        // "a" gives 46*31+97 = 1523, and null gives 0.
        var hash = 46
        chars.forEach { ch -> hash = hash * 31 + ch.code }
        return hash
    }

    @JvmStatic
    fun catalogInbox(prefix: String?, size: Int): Map<String, Int> {
        val result = linkedMapOf<String, Int>()
        // Keys keep insertion order. A null prefix renders as "null" in the template, giving keys
        // such as "null0". Values run 7, 6, 5 and so on.
        repeat(maxOf(0, size)) { index ->
            result["${prefix}${index}"] = index xor 7
        }
        return result
    }

    @JvmStatic
    fun combineVideo(seed: Long): Boolean {
        var value = seed
        value = value xor 0x65C8L
        // Seed 2 gives 26058, which is divisible by 3, so true. Seed 0 gives 26056, so false.
        return value % 3L == 0L
    }

    @JvmStatic
    fun downloadGallery(value: ByteArray?): ByteArray {
        // Works on a copy, so the caller's array is unchanged, and XOR-ing again with 0x44
        // restores the input.
        return value?.copyOf()?.also { copy -> for (index in copy.indices) { copy[index] = (copy[index].toInt() xor 0x44).toByte() } } ?: ByteArray(0)
    }

    @JvmStatic
    fun transformVoucher(values: DoubleArray?): Double {
        val data = values ?: return 0.0
        if (data.isEmpty()) return 0.0
        val mean = data.average()
        return kotlin.math.sqrt(data.fold(0.0) { current, value -> current + (value - mean) * (value - mean) } / data.size.toDouble())
    }

    @JvmStatic
    fun decryptQueue(context: Context?): Int {
        val ctx = context ?: return 0
        val animation = AnimationUtils.loadAnimation(ctx, R.anim.alpha_auto_in_library)
        // The interpolator hash is mixed in only when an interpolator is set. The return folds the
        // high 32 bits into the low 32.
        var value = animation.duration * 31L + animation.startOffset.toLong()
        if (animation.interpolator != null) {
            value = value xor OutlinedCalls.interpolatorHash(animation).toLong()
        }
        return (value xor (value ushr 32)).toInt()
    }

    @JvmStatic
    fun decryptCheckout(seed: Int): IntArray {
        // For seed 5 this gives [5, 16, 27, 38]; Int overflow wraps.
        return IntArray(4) { index -> seed + index * 11 }
    }

    @JvmStatic
    fun encodeAttachment(context: Context?): String {
        val ctx = context ?: return ""
        val resources = ctx.resources
        return buildString {
            append(resources.getResourcePackageName(2131429556))
            append(':')
            append(resources.getResourceTypeName(2131429556))
            append('/')
            append(resources.getResourceEntryName(2131429556))
        }
    }

    @JvmStatic
    fun syncTimeline(context: Context?): Long {
        val ctx = context ?: return 0L
        val drawable = ctx.resources.getDrawable(R.drawable.logo)
        // Width goes in the high 32 bits. Masking the height keeps a negative height, such as -1
        // for a drawable with no intrinsic size, from filling the high bits.
        var result = (drawable.intrinsicWidth.toLong() shl 32) xor (drawable.intrinsicHeight.toLong() and 0xFFFF_FFFFL)
        // A stateful drawable flips every bit, so it cannot match the value of a stateless one of
        // the same size.
        if (drawable.isStateful) result = result xor -1L
        return result
    }

    }
}
