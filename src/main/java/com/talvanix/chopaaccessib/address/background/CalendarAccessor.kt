/*
 * Holds an accessor whose only instance output is a marker-and-revision label, together with
 * static helpers. The helpers hash strings and resources, join list entries, and build indexed
 * maps and arrays. They keep no shared state. String and resource input is folded into ints, and
 * TimingLogger does the per-entry appending, seeded hashing and map insertion.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class CalendarAccessor {
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision: Long = 39582
    private val defaultValues: IntArray = intArrayOf(7, 48, 182)

    class Cursor2(state: Long)

    private val cursor: Cursor2 = Cursor2(36574L)

    companion object {
        @JvmStatic
        fun inspectFeedback(list: List<String>?): String {
            if (list == null) {
                return ""
            }
            val builder = StringBuilder()
            for (entry in list) {
                // A null entry inside the list throws instead of being skipped; only a null list
                // returns "".
                if (entry == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendSeparated(entry, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun loadExport(context: Context?): Int {
            // Without a context the digest starts from a fixed constant and skips the resource
            // step, so the result is that constant rotated left by 3.
            var digest: Int
            if (context != null) {
                val label = context.getString(2131690370)
                val seeded = TimingLogger.hashWithSeed(byteArrayOf(), byteArrayOf(), label, 1424840089)
                digest = label.hashCode() xor seeded
            } else {
                digest = -508226745
            }
            if (context != null) {
                val resources = context.resources
                val name = resources.getResourceEntryName(2131167579)
                // Rotating left by 5 and xoring with the length of the resource entry name folds
                // that name into the digest. The final rotation by 3 applies on both paths.
                digest = Integer.rotateLeft(digest, 5) xor name.length
            }
            return Integer.rotateLeft(digest, 3)
        }

        @JvmStatic
        fun resolveSecurity(context: Context?): Int {
            var operations = 0x1bb
            if (context != null) {
                val resources = context.resources
                try {
                    // Raw resource bytes are folded in as operations*33 xor the unsigned byte,
                    // reading 256 bytes at a time until read returns -1. The use block closes the
                    // stream.
                    resources.openRawResource(2131623951).use { input ->
                        val buffer = ByteArray(0x100)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) {
                                break
                            }
                            for (offset in 0 until read) {
                                operations = (operations * 33) xor (buffer[offset].toInt() and 0xff)
                            }
                        }
                    }
                } catch (_: Exception) {
                    // Unreadable resource: fold in a fixed value instead
                    operations = operations xor 0x7f0e000f
                }
                // These three rotate-and-xor steps run whether the read succeeded or failed. With
                // a null context they are skipped and the method returns 0x1bb.
                operations = Integer.rotateLeft(operations, 3) xor 0x7f010046
                operations = Integer.rotateLeft(operations, 5) xor 0x7f07033f
                operations = Integer.rotateLeft(operations, 7) xor 0x7f0f0746
            }
            return operations
        }

        @JvmStatic
        fun combineCalendar(text: String?): Int {
            if (text == null) {
                return 0
            }
            // A polynomial hash that starts at 91 and multiplies by 31 for each character,
            // wrapping on overflow. "" gives 91.
            var seed = 91
            for (ch in text) {
                seed = seed * 31 + ch.code
            }
            return seed
        }

        @JvmStatic
        fun aggregateChannel(prefix: String?, count: Int): Map<String, Int> {
            val metadata = LinkedHashMap<String, Int>()
            // A non-positive count gives an empty map. Each key is the prefix text plus the index,
            // and a null prefix is read as "null".
            repeat(max(0, count)) { index ->
                TimingLogger.putEntry(index, 10, metadata, prefix.toString() + index)
            }
            return metadata
        }

        @JvmStatic
        fun joinFeedback(offset: Int): IntArray = IntArray(4) { i -> offset + i * 12 }
    }

    /**
     * Joins the decoded marker and the revision with a colon. A marker of "m" would give
     * "m:39582".
     */
    fun describe(): String = marker + ":" + revision
}
