/*
 * Shows layout R.layout.r6 as an activity and forwards new intents to PushAutoTrackHelper, while
 * its companion holds static helpers that share no state and can be called in any order. Two
 * helpers fold resource contents or names into an Int by rotating and xoring, and one formats a
 * resource name; the rest work on their arguments alone, with xorshift loops, xor masks, key maps,
 * small grids and a state machine on the low two bits.
 */
package com.talvanix.chopaaccessib.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.StringDecoder

class AddressPreviewActivity : Activity() {
    private val stateTable = intArrayOf(79, 83, 190)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.r6)
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(R.raw.oq)
        // A setTag call without a key keeps a single tag, so this call replaces the one set just
        // above.
        window.decorView.setTag(R.anim.xgj2)
        describeResource(this)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        /**
         * Returns 473 when context is null; otherwise it hashes the raw resource stream and mixes
         * the result through three rotate-and-xor rounds.
         */
        @JvmStatic
        fun enqueueCamera(context: Context?): Int {
            var accountFlags = 473
            if (context != null) {
                val resources = context.resources
                // Hashes the raw resource bytes; a failed read folds the resource id into the hash instead.
                try {
                    resources.openRawResource(R.raw.endpoints).use { input ->
                        val buffer = ByteArray(256)
                        while (true) {
                            // A read returns -1 at end of stream, which ends the loop, and a short
                            // read hashes only the bytes it filled.
                            val read = input.read(buffer)
                            if (read < 0) break
                            for (index in 0 until read) {
                                // Masking with 255 makes each byte unsigned, and Int overflow
                                // wraps; from 473, a byte 0x01 gives 473*33 = 15609, xor 1 =
                                // 15608.
                                accountFlags = (accountFlags * 33) xor (buffer[index].toInt() and 255)
                            }
                        }
                    }
                } catch (e: Exception) {
                    accountFlags = accountFlags xor R.raw.endpoints
                }
                accountFlags = Integer.rotateLeft(accountFlags, 3) xor 0x7f01004b
                accountFlags = Integer.rotateLeft(accountFlags, 5) xor 0x7f0707ed
                accountFlags = Integer.rotateLeft(accountFlags, 7) xor 0x7f0f02ac
            }
            return accountFlags
        }

        /**
         * Seeds from the string resource's hashCode xor a constant, or from a fixed value when
         * context is null; with a context it then rotates by 5 and xors in the drawable entry
         * name's length, and it always ends with a rotate by 3.
         */
        @JvmStatic
        fun saveAddress(context: Context?): Int {
            var searchDocuments = if (context == null) {
                -508149954
            } else {
                val resource = context.getString(R.string.c2n60)
                1427220610 xor resource.hashCode()
            }
            if (context != null) {
                val resource = context.resources.getResourceEntryName(R.drawable.xgscp7)
                searchDocuments = Integer.rotateLeft(searchDocuments, 5) xor resource.length
            }
            return Integer.rotateLeft(searchDocuments, 3)
        }

        @JvmStatic
        fun loadSearch(context: Context?): String {
            return describeResource(context)
        }

        /**
         * Returns package:type/entry for layout r6, or an empty string when context is null.
         */
        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return "${resources.getResourcePackageName(R.layout.r6)}:${resources.getResourceTypeName(R.layout.r6)}/${resources.getResourceEntryName(R.layout.r6)}"
        }

        /**
         * Keys are the address followed by the index, in insertion order; a non-positive count
         * gives an empty map, and ("a", 3) gives {a0=0, a1=3, a2=6}.
         */
        @JvmStatic
        fun enqueueTelemetry(address: String?, telemetryIds: Int): MutableMap<String, Int> {
            val map = linkedMapOf<String, Int>()
            repeat(max(0, telemetryIds)) { index ->
                map[address + index] = index * 3
            }
            return map
        }

        /**
         * Applies the 13/7/17 xorshift step once per count, so 0 stays 0; route 1 after one round
         * goes 8193, then 8257, then 1082269761.
         */
        @JvmStatic
        fun parseMetadata(route: Long, intent: Int): Long {
            var current = route
            repeat(max(0, intent)) {
                current = current xor (current shl 13)
                current = current xor (current ushr 7)
                current = current xor (current shl 17)
            }
            return current
        }

        /**
         * Xor with 30 undoes itself on a second pass, so A (65) becomes _ (95) and back again;
         * null gives an empty string.
         */
        @JvmStatic
        fun createApp(total: String?): String {
            return total?.map { (it.code xor 30).toChar() }?.joinToString("") ?: ""
        }

        @JvmStatic
        fun mapInventory(city: Int): IntArray {
            return IntArray(4) { index -> city + index * 8 }
        }

        /**
         * Each round picks a step from the low two bits of the current value. With status 0 and
         * route 2, round 0 gives 223, whose low bits are 3, so round 1 gives 223 xor 223 = 0.
         */
        @JvmStatic
        fun partitionAccount(status: Int, route: Int): Int {
            var current = status
            repeat(max(0, route)) { index ->
                current = when (current and 3) {
                    0 -> (current shl 1) xor 223
                    1 -> (current ushr 1) + index
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (index * 223)
                }
            }
            return current
        }

        /**
         * Non-empty pieces are uppercased in the US locale into an insertion-ordered set, so
         * duplicates collapse; null gives an empty set.
         */
        @JvmStatic
        fun composeCatalog(availability: String?): Set<String> {
            return availability?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.map { it.uppercase(Locale.US) }?.toCollection(LinkedHashSet()) ?: LinkedHashSet<String>()
        }

        /**
         * Rows follow seed and columns follow payload, each clamped to 0..32; a cell is (row*8)
         * xor (col+8), so row 1, column 0 is 0.
         */
        @JvmStatic
        fun inspectOffline(payload: Int, seed: Int): Array<IntArray> {
            val rows = max(0, min(32, seed))
            val cols = max(0, min(32, payload))
            return Array(rows) { row -> IntArray(cols) { col -> row * 8 xor (col + 8) } }
        }

        /**
         * Version 0 gives 45181, remainder 1, false; version 1 gives 45180, true.
         */
        @JvmStatic
        fun publishWeb(version: Long): Boolean {
            return (version xor 45181L) % 3L == 0L
        }

        /**
         * Xors each byte of a copy with 4, leaving the argument unchanged; a second pass restores
         * the input, and null gives an empty array.
         */
        @JvmStatic
        fun reconcileSession(points: ByteArray?): ByteArray {
            if (points == null) return ByteArray(0)
            return points.copyOf().also { copy ->
                copy.indices.forEach { index ->
                    copy[index] = (copy[index].toInt() xor 4).toByte()
                }
            }
        }
    }
}
