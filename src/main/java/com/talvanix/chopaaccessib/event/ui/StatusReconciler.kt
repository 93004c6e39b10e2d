/*
 * Collects small static helpers beside an instance that exposes a marker and revision as one
 * string. Helpers take their input as arguments and keep no shared state, so each call stands
 * alone. Some read a layout name or a launch animation through a Context and return an empty or
 * zero result when it is null; others build arrays, ordered maps and joined strings, or flip
 * bytes.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class StatusReconciler {

    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 60781L
    private val weights = intArrayOf(22, 103, 182)

    class ReconcilerCursor(state: Long)

    private val cursor = ReconcilerCursor(37437L)

    /**
     * Joins the marker and revision with a colon, so the text always ends in ":60781".
     */
    fun describe(): String = "$marker:$revision"

    companion object {
        @JvmStatic
        fun applyCertificate(base: Int): IntArray = IntArray(4) { it * 12 + base }

        @JvmStatic
        fun collectDatabase(prefix: String?, count: Int): Map<String, Int> {
            val map = linkedMapOf<String, Int>()
            // Negative counts give an empty map; keys are the prefix plus the index, so a null
            // prefix yields keys starting with "null", and the linked map keeps them in index
            // order.
            repeat(max(0, count)) {
                TimingLogger.putEntry(it, 7, map, prefix + it)
            }
            return map
        }

        @JvmStatic
        fun connectCollection(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return TimingLogger.joinParts(
                resources.getResourcePackageName(R.layout.status_center), ':',
                resources.getResourceTypeName(R.layout.status_center), '/',
                resources.getResourceEntryName(R.layout.status_center)
            )
        }

        // Folds the animation's timing and interpolator into a single hash.
        @JvmStatic
        fun convertShare(context: Context?): Int {
            if (context == null) return 0
            // Throws Resources.NotFoundException if the animation resource cannot be loaded.
            val animation = AnimationUtils.loadAnimation(context, R.anim.launch_pro_close)
            // A 300 ms duration with no start offset gives 9300 before the interpolator is mixed
            // in.
            var value = animation.duration * 31L + animation.startOffset
            if (animation.interpolator != null) {
                value = value xor TimingLogger.interpolatorHash(animation).toLong()
            }
            // Folds the upper 32 bits into the lower ones so the whole long affects the Int
            // result.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun rebuildMetadata(list: List<String?>?): String =
            list.orEmpty().fold(StringBuilder()) { builder, item ->
                TimingLogger.appendWithSeparator(item as String, builder, '|')
                builder
            }.toString()

        @JvmStatic
        fun replicateMigration(value: Long): Boolean = (value xor 0xEB70L) % 6L == 0L

        @JvmStatic
        fun serializeInventory(bytes: ByteArray?): ByteArray =
            (bytes ?: byteArrayOf()).copyOf().also { output ->
                for (index in output.indices) {
                    output[index] = (output[index].toInt() xor 0x56).toByte()
                }
            }
    }
}
