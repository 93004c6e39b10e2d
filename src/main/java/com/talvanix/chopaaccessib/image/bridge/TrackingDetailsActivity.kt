/*
 * Shows a fixed layout in an Activity, tags its root view, and forwards new intents to the Sensors
 * Analytics push helper. The companion object holds static helpers that share no state: char and
 * byte XOR transforms, an xorshift stepper, a locale-normalized token set, a divisibility test,
 * and resource-based hashing and naming. onCreate calls buildResourceName, so the layout id is
 * resolved to its package:type/entry name during startup, and updateClipboard returns the same
 * name. None of the helpers read the Activity's instance fields.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class TrackingDetailsActivity : Activity() {
    private val weights = intArrayOf(66, 91, 58)

    /**
     * The state argument is a plain constructor parameter, not a property, so instances hold no
     * readable value.
     */
    class RandomState(state: Long)

    private val cursor = RandomState(38771L)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(2131428268)
        window.decorView
            .setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.decorView.setTag(2131623952)
        window.decorView.setTag(2130772037)
        ResourceNameHelper.buildResourceName(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new intent to the Sensors Analytics push auto-track helper after the
        // framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object ResourceNameHelper {
        // Applies the given number of xorshift steps to the seed.
        @JvmStatic
        fun selectPermission(l: Long, i: Int): Long {
            var cursor: Long = l
            // A negative step count is clamped to zero, so the seed comes back unchanged. A zero
            // seed stays zero at every step because every shift of zero is zero.
            var remaining = maxOf(0, i)
            while (remaining > 0) {
                // Example for seed 1 and one step: 1 xor (1 shl 13) gives 8193. XOR with 8193 ushr
                // 7 (64) gives 8257. XOR with 8257 shl 17 then gives 1082269761.
                cursor = cursor xor (cursor shl 13)
                cursor = cursor xor (cursor ushr 7)
                cursor = cursor xor (cursor shl 17)
                remaining -= 1
            }
            return cursor
        }

        /**
         * XORs each char with 0x1E. The loop walks backward and the builder is reversed afterward,
         * so the output keeps input order; for example 'A' (0x41) becomes '_' (0x5F). Null yields
         * an empty string.
         */
        @JvmStatic
        fun uploadLocation(s: String?): String {
            if (s == null) {
                return ""
            }
            val builder = StringBuilder(s.length)
            var index = s.length - 1
            while (index >= 0) {
                builder.append((s[index].code xor 0x1E).toChar())
                index -= 1
            }
            return builder.reverse()
                .toString()
        }

        /**
         * XORs every byte of a copy with 0x1A, leaving the caller's array untouched. Null yields
         * an empty array.
         */
        @JvmStatic
        fun decryptNetwork(bs: ByteArray?): ByteArray {
            if (bs == null) {
                return ByteArray(0)
            }
            val copy = bs.copyOf()
            var index = 0
            while (index < copy.size) {
                copy[index] = (copy[index].toInt() xor 0x1A).toByte()
                index += 1
            }
            return copy
        }

        /**
         * Null gives an empty set. Empty fragments are skipped, and each other fragment is
         * normalized with Locale.US before insertion. The LinkedHashSet keeps first-seen order and
         * stores each value once.
         */
        @JvmStatic
        fun resolveTask(s: String?): Set<String> {
            val result = LinkedHashSet<String>()
            if (s == null) {
                return result
            }
            val fragments = s.split(*charArrayOf())
            for (fragment in fragments) {
                if (fragment.length > 0) {
                    val locale = Locale.US
                    val normalized = TimingLogger.applyLocale(byteArrayOf(), byteArrayOf(), locale, fragment, locale)
                    unnamed.TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }

        /**
         * Kotlin's % keeps the sign of the dividend, so a negative masked value passes only when
         * it is an exact multiple of ten. An input equal to 0x12CD5 masks to 0 and returns true.
         */
        @JvmStatic
        fun decodeHistory(l: Long): Boolean {
            val value = l xor 0x12CD5L
            return value % 10L == 0L
        }

        @JvmStatic
        fun updateClipboard(context: Context?): String {
            return buildResourceName(context)
        }

        /**
         * Builds the package:type/entry form of the layout id used in onCreate. A null context
         * returns an empty string, and the getResource*Name calls throw
         * Resources.NotFoundException for an unknown id.
         */
        fun buildResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val res = context.resources
            return TimingLogger.joinResource(
                res.getResourcePackageName(2131428268),
                ':',
                res.getResourceTypeName(2131428268),
                '/',
                res.getResourceEntryName(2131428268)
            )
        }


        @JvmStatic
        fun evaluateContact(context: Context?): Int {
            // This seed survives only when context is null. Otherwise it is overwritten by the
            // string's hash XOR the seedHash result.
            var acc = -508299843
            if (context != null) {
                val value = context.getString(R.string.xggcby)
                val localeSeed = TimingLogger.seedHash(byteArrayOf(), byteArrayOf(), value, 1_422_574_051)
                acc = value.hashCode() xor localeSeed
            }
            if (context != null) {
                val value = context.resources.getResourceEntryName(2131167732)
                acc = acc.rotateLeft(5) xor value.length
            }
            // Both branches need a context, so for a null context the result is just the seed
            // rotated left by 3.
            acc = acc.rotateLeft(3)
            return acc
        }
    }
}
