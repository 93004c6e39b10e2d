/*
 * Offers static helpers that xor bytes, build resource names, scramble and test longs, build
 * prefixed maps and hash an animation's timing. SeedValue is a value holder whose equality and
 * hash use both fields. The helpers share no state and are independent of instance fields.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import android.view.animation.AnimationUtils

import java.util.LinkedHashMap

import unnamed.StringDecoder
import unnamed.TimingLogger

class EditorReducer {

    private val marker = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val revision = 83464L

    private val weights = intArrayOf(67, 52, 64)

    private val seedValue = SeedValue(67, StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ))

    fun describe(): String = "$marker:$revision"

    /**
     * Two instances are equal when both weight and label match. hashCode combines the same two
     * fields, so it stays consistent with equals.
     */
    class SeedValue(@JvmField val weight: Int, @JvmField val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeedValue) return false

            if (weight != other.weight) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            var result = Integer.hashCode(weight)
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String = TimingLogger.appendAndClose(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            label,
            ')'
        )
    }

    
    companion object {
        @JvmStatic
        fun archiveTheme(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Works on a copy, so the caller's array is left untouched. For example, 0x00 becomes
            // 0x3E, and applying this function twice restores the input.
            val out = bytes.copyOf()
            for (i in out.indices) out[i] = out[i].toInt().xor(0x3E).toByte()
            return out
        }

        @JvmStatic
        fun assembleLibrary(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val id = 2131428802
            // Each of these lookups throws Resources.NotFoundException if the id does not exist.
            val pkg = res.getResourcePackageName(id)
            val type = res.getResourceTypeName(id)
            val name = res.getResourceEntryName(id)
            return TimingLogger.joinResourceName(pkg, ':', type, '/', name)
        }

        @JvmStatic
        fun decodeCredential(seed: Long, rounds: Int): Long {
            var v = seed
            val max = rounds.coerceAtLeast(0)
            for (i in 0 until max) {
                // Applies xorshift steps with shifts of 13, 7 and 17 on 64 bits. A seed of 0 stays
                // 0, and rounds at 0 or below return the seed unchanged.
                v = v xor (v shl 13)
                v = v xor (v ushr 7)
                v = v xor (v shl 17)
            }
            return v
        }

        @JvmStatic
        fun processStatus(l: Long): Boolean = (l xor 0x7828L) % 9L == 0L

        @JvmStatic
        fun rebuildCredential(prefix: String?, count: Int): Map<String, Int> {
            val out = LinkedHashMap<String, Int>()
            val max = count.coerceAtLeast(0)
            for (i in 0 until max) {
                // A null prefix produces keys such as "null0" through the string template.
                TimingLogger.putScaled(i, 4, out, "$prefix$i")
            }
            return out
        }

        @JvmStatic
        fun transformStatus(context: Context?): Int {
            if (context == null) return 0
            // Throws if the animation resource cannot be loaded.
            val anim = AnimationUtils.loadAnimation(context, 2130772043)
            var h = anim.duration * 31L + anim.startOffset
            if (anim.interpolator != null) {
                h = h xor TimingLogger.interpolatorHash(anim).toLong()
            }
            // Folds the high 32 bits into the low 32. For example, duration 100 and offset 0 with
            // no interpolator give 3100.
            return (h xor (h ushr 32)).toInt()
        }
    }
}
