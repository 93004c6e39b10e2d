/*
 * Holds only static helpers in a named companion, each computing its result from its arguments or
 * from app resources with no shared state. They use other constants than the preview activities
 * for the same kinds of work: key maps, a clamped grid, xor masks on chars and bytes, a shifting
 * loop, a bit-driven state machine, a split into an uppercase set, a resource-seeded Int and a
 * name formatter for layout R.layout.r2.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.math.max
import kotlin.math.min

open class AirplaneModeReceiver {
    class CursorState(state: Long)

    companion object ReceiverCompanion {
        /**
         * Maps the label plus the index to index xor 31, so ("k", 2) gives {k0=31, k1=30}.
         */
        @JvmStatic
        fun enqueueTelemetry(amount: Int, label: String?): MutableMap<String, Int> {
            val session = linkedMapOf<String, Int>()
            repeat(max(0, amount)) { userId ->
                session["$label$userId"] = userId xor 31
            }
            return session
        }

        /**
         * Rows follow width and columns follow sessionId, each clamped to 0..32; xor binds looser
         * than +, so a cell is col xor (row+3).
         */
        @JvmStatic
        fun inspectOffline(width: Int, sessionId: Int): Array<IntArray> {
            val rows = max(0, min(32, width))
            val cols = max(0, min(32, sessionId))
            return Array(rows) { row -> IntArray(cols) { col -> col xor row + 3 } }
        }

        @JvmStatic
        fun mapInventory(limit: Int): IntArray {
            return IntArray(4) { index -> limit + index * 8 }
        }

        @JvmStatic
        fun convertDocument(profile: Long, limit: Int): Long {
            var current = profile
            repeat(max(0, limit)) {
                current = current xor (current shl 89)
                current = current xor (current shl 21)
                current = current xor (current shl 5)
            }
            return current
        }

        /**
         * Splits on colons and commas and drops empty pieces, so "a:b,,a" gives {A, B} in
         * first-seen order.
         */
        @JvmStatic
        fun readReward(availability: String?): Set<String> {
            return availability?.split(*charArrayOf(':', ','))?.filter { it.isNotEmpty() }?.map { it.uppercase() }?.toSet()
                ?: emptySet()
        }

        /**
         * Version 3 gives 19809, which is divisible by 3, so the result is true.
         */
        @JvmStatic
        fun indexChannel(version: Long): Boolean {
            return (version xor 19810L) % 3 == 0L
        }

        /**
         * Masks each code with 30 and then reverses the order, so "AB" gives a backslash followed
         * by an underscore. The other partitionInbox takes Context?, so a bare null argument needs
         * a cast.
         */
        @JvmStatic
        fun partitionInbox(total: String?): String {
            return total?.map { it.code xor 30 }?.reversed()?.joinToString("") { it.toChar().toString() } ?: ""
        }

        /**
         * With status 0 and two rounds, round 0 gives 547, whose low bits are 3, so round 1 gives
         * 547 xor 371 = 848.
         */
        @JvmStatic
        fun extractMetadata(status: Int, sessionId: Int): Int {
            var current = status
            repeat(max(0, sessionId)) { tag ->
                current = when (current and 3) {
                    0 -> (current shl 3) xor 547
                    1 -> (current ushr 1) + tag
                    2 -> Integer.rotateLeft(current, 5)
                    else -> current xor tag * 371
                }
            }
            return current
        }

        @JvmStatic
        fun connectChannel(objects: ByteArray?): ByteArray {
            if (objects == null) return ByteArray(0)
            return objects.copyOf().also { copy ->
                copy.indices.forEach { index ->
                    copy[index] = (copy[index].toInt() xor 4).toByte()
                }
            }
        }

        /**
         * Index 0 maps to 44, and index 1 maps to 4194304 xor 45 = 4194349.
         */
        @JvmStatic
        fun storePlaylist(cursor: String?, sessionId: Int): MutableMap<String, Int> {
            val account = linkedMapOf<String, Int>()
            repeat(max(0, sessionId)) { id ->
                account["$cursor$id"] = (id shl 22) xor (id xor 44)
            }
            return account
        }

        /**
         * Uses the same seeds and rotations as CheckoutPreviewActivity.weaveTheme, but with string
         * c2noh and the entry name of R.anim.p7xl.
         */
        @JvmStatic
        fun weaveTheme(view: Context?): Int {
            var digest = if (view == null) {
                -508254615
            } else {
                val text = view.getString(R.string.c2noh)
                1423976119 xor text.hashCode()
            }
            if (view != null) {
                val name = view.resources.getResourceEntryName(R.anim.p7xl)
                digest = Integer.rotateLeft(digest, 5) xor name.length
            }
            return Integer.rotateLeft(digest, 3)
        }

        @JvmStatic
        fun partitionInbox(view: Context?): String {
            if (view == null) return ""
            val res = view.resources
            return "${res.getResourcePackageName(R.layout.r2)}:${res.getResourceTypeName(R.layout.r2)}/${res.getResourceEntryName(R.layout.r2)}"
        }
    }
}
