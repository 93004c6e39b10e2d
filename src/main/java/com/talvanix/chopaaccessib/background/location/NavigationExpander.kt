/*
 * A plain class whose describe() joins a decoded marker and a fixed revision. Its static helpers
 * XOR-mask bytes, run xorshift rounds and hash an animation's timing.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import android.view.animation.AnimationUtils

import com.talvanix.chopaaccessib.R

import unnamed.StringDecoder
import unnamed.TimingLogger

class NavigationExpander {

    private val seedValues = intArrayOf(7, 133, 44)
    private val revision = 88_427L
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    companion object {
        @JvmStatic
        fun decompressMetadata(payload: ByteArray?): ByteArray =
            payload?.toList()?.toMutableList()?.apply {
                replaceAll { (it.toInt() xor 0x5C).toByte() }
            }?.toByteArray() ?: byteArrayOf()

        // Applies the given number of xorshift rounds.
        @JvmStatic
        fun deduplicateMigration(seed: Long, rounds: Int): Long {
            var value = seed
            repeat(rounds.coerceAtLeast(0)) {
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
            }
            return value
        }

        @JvmStatic
        fun processSecurity(context: Context?): Int {
            return context?.let {
                val animation = AnimationUtils.loadAnimation(it, R.anim.microphone_down)
                // Duration times 31 plus the start offset; e.g. 300 ms with no offset gives 9300.
                // The interpolator hash is XORed in only when an interpolator is set. A null
                // context returns 0.
                var mixed = animation.duration * 31L + animation.startOffset
                if (animation.interpolator != null) {
                    mixed = mixed xor TimingLogger.interpolatorHash(animation).toLong()
                }
                // Fold the high and low halves into one int.
                ((mixed ushr 32) xor mixed).toInt()
            } ?: 0
        }
    }

    /**
     * The revision part is always "88427", because revision never changes.
     */
    fun describe(): String = "$marker:$revision"
}
