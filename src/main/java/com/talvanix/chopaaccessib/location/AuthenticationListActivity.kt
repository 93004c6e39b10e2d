/*
 * Hosts an Activity that inflates a layout, sets a content description and tags on its window's
 * decor view, and passes new intents to the push auto-track helper. Its companion object holds
 * static, stateless helpers that mix integers and longs with XOR, shifts and rotations, apply
 * single-value XOR masks to strings and bytes, build small arrays and maps, and derive values from
 * the app's resources through a Context. Most helpers clamp negative counts to zero and return an
 * empty or fixed value on null input. compareReward simply delegates to describeResource, which
 * onCreate also calls.
 */
package com.talvanix.chopaaccessib.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.StringDecoder
import unnamed.TimingLogger

class AuthenticationListActivity : Activity() {

    private val defaultValues = intArrayOf(75, 107, 89)

    class SeedCursor(state: Long)

    private val cursor = SeedCursor(21498L)
    companion object ResourceNamer {
        @JvmStatic
        fun estimateInventory(context: Context?): Int {
            // With a context, the string resource's hashCode is XORed with the value from
            // TimingLogger.hashOf; without one, the hash starts from a fixed constant.
            var hash = if (context != null) {
                val resources = context.getString(2131689771)
                val salt = TimingLogger.hashOf(byteArrayOf(), byteArrayOf(), resources, 1422487499)
                val name = resources.hashCode()
                name xor salt
            } else {
                -508302635
            }

            if (context != null) {
                val resources = context.resources
                val name = resources.getResourceEntryName(2131166448)
                val nameHash = name.length
                // Only the entry name's length is folded in, not its characters. A null context
                // skips this step and goes straight to the final rotation by 3.
                hash = hash.rotateLeft(5) xor nameHash
            }

            hash = hash.rotateLeft(3)
            return hash
        }
        @JvmStatic
        fun encryptTimeline(value: String?): String {
            // A null value and an empty string both give an empty result.
            if (value == null) {
                return ""
            }

            val builder = StringBuilder(value.length)

            var index: Int
            var factor: Int

            // XORs every character with 6, walking backwards, then restores the original order
            index = value.length - 1
            if (index >= 0) {
                while (true) {
                    factor = 6
                    var digit = factor xor value[index].code
                    var character = digit.toChar()
                    builder.append(character)
                    index -= 1

                    if (index < 0) {
                        break
                    }
                }
            }

            // For example, "ab" gives 'b'(98) xor 6 = 'd' and then 'a'(97) xor 6 = 'g', so the
            // builder holds "dg" and reverses to "gd".
            return builder.reverse().toString()
        }
        @JvmStatic
        fun selectImage(seed: Int): IntArray {
            // Makes four values spaced 11 apart, so seed 5 gives [5, 16, 27, 38]. Seeds near
            // Int.MAX_VALUE wrap silently.
            var data = IntArray(4) {
                seed + (it * 11)
            }

            return data
        }
        @JvmStatic
        fun syncPermission(width: Int, height: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32, so a negative height gives an empty outer
            // array.
            var innerCount =
                maxOf(0, maxOf(0, minOf(32, width))) // number of inner elements per row
            var outerCount =
                maxOf(0, maxOf(0, minOf(32, height))) // number of rows/arrays

            // The multiplication binds tighter than the infix xor. Width 2 and height 2 give [[61,
            // 62], [0, 3]].
            return Array(outerCount) { row ->
                IntArray(innerCount) { col ->
                    row * 61 xor (col + 61)
                }
            }
        }
        @JvmStatic
        fun archiveIdentity(tag: String?, total: Int): MutableMap<String, Int> {
            val entries = mutableMapOf<String, Int>()
            var i = 0
            // A negative total gives an empty map. Keys are built as tag plus index, so a null tag
            // yields keys such as "null0".
            val loops = maxOf(0, (total))
            while (i < loops) {
                TimingLogger.putEntry(i, 9, entries, tag + i)
                i += 1
            }
            return entries
        }
        @JvmStatic
        fun aggregateCoupon(base: Long, repetitions: Int): Long {
            var value = base
            var i = 0
            val loops = maxOf(0, (repetitions))
            while (i < loops) {
                // These are xorshift steps with shifts 13, 7 and 17. Zero repetitions return base
                // unchanged, and a base of 0 stays 0 however many rounds run.
                value = value xor (value shl 13)
                value = value xor (value ushr 7)
                value = value xor (value shl 17)
                i += 1
            }
            return value
        }
        @JvmStatic
        fun archiveCatalog(index: Long): Boolean {
            // Index 0x60C XORs to 0 and returns true. Kotlin's % keeps the sign, so a result of -7
            // also counts, while -1 does not.
            return ((index xor 0x60CL) % 7L == 0L)
        }
        @JvmStatic
        fun syncInbox(initial: Int, iterations: Int): Int {
            var value = initial
            var i = 0
            val loops = maxOf(0, (iterations))
            while (i < loops) {
                // The low two bits choose the step on each round. Starting at 4 for one iteration,
                // 4 and 3 is 0, so the result is 8 xor 0xE2 = 234.
                value = when (value and 3) {
                    0 -> (value shl 1) xor 0xE2
                    1 -> (value ushr 1) + i
                    2 -> value.rotateLeft(3)
                    else -> value xor (i * 226)
                }
                i += 1
            }
            return value
        }
        @JvmStatic
        fun calculateProfile(input: String?): MutableSet<String> {
            val result = mutableSetOf<String>()
            // A null input returns an empty set, and empty parts are skipped before normalization.
            input?.split(*charArrayOf())?.forEach { part ->
                if (part.isNotEmpty()) {
                    val locale = Locale.US
                    val normalized = TimingLogger.normalizeWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
                    TimingLogger.addUnique(byteArrayOf(), byteArrayOf(), normalized, result, normalized)
                }
            }
            return result
        }
        @JvmStatic
        fun replicateImport(context: Context?): Int {
            // The hash starts at 114. Each byte of the raw resource, read in 256-byte chunks,
            // multiplies the hash by 33 and then XORs in the byte. Masking with 255 stops bytes
            // such as -1 from sign-extending.
            var result = 114
            if (context != null) {
                try {
                    context.resources.openRawResource(2131623951).use { input ->
                        val buffer = ByteArray(256)
                        var read: Int
                        while (true) {
                            read = input.read(buffer)
                            if (read < 0) {
                                break
                            } else {
                                var index = 0
                                while (index < read) {
                                    result = result * 33
                                    val value2 = buffer[index]
                                    val value1 = value2.toInt() and 255

                                    result = value1 xor result

                                    index += 1
                                }
                            }
                        }
                    }
                } catch (_: java.lang.Exception) {
                    // If opening or reading fails, the partial hash is XORed with the resource ID
                    // and no exception escapes. Bytes hashed before the failure stay included.
                    val value1 = result
                    val value2 = 2131623951
                    result = value1 xor value2
                }
                // The three rotate-then-XOR rounds run only when a context is given; a null
                // context returns 114 unchanged.
                var newResult = result
                newResult = newResult.rotateLeft(3)

                val resourceFlag1 = 2130772039
                newResult = newResult xor resourceFlag1
                newResult = newResult.rotateLeft(5)

                val resourceFlag2 = 2131166394
                newResult = newResult xor resourceFlag2
                newResult = newResult.rotateLeft(7)

                val resourceFlag3 = 2131690983
                newResult = newResult xor resourceFlag3
                result = newResult
            }
            return result
        }
        @JvmStatic
        fun updateNetwork(hosts: List<String?>?): String {
            // A null list gives an empty string. A null element throws partway through the loop,
            // and the text built so far is discarded.
            if (hosts == null) {
                return ""
            }
            val sb = StringBuilder()
            for (host in hosts) {
                val entry = host
                if (entry == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                TimingLogger.appendWithSeparator((entry), sb, '|')
            }
            return sb.toString()
        }
        @JvmStatic
        fun compareReward(context: Context?): String {
            return describeResource(context)
        }
        @JvmStatic
        fun describeResource(context: Context?): String {
            // Looks up the package, type and entry names of one fixed ID and joins them. The
            // Resources name lookups throw NotFoundException for an unknown ID.
            if (context != null) {
                val resources = context.resources
                val pack = resources.getResourcePackageName(2131427877)
                val type = resources.getResourceTypeName(2131427877)
                val name = resources.getResourceEntryName(2131427877)
                return TimingLogger.joinResource(pack, ':', type, '/', name)
            }
            return ""
        }
        @JvmStatic
        fun observeEditor(payload: ByteArray?): ByteArray {
            val result: ByteArray
            // A null payload gives an empty array. Otherwise only the copy is masked, so the
            // caller's array is left as it was. XOR with 56 undoes itself: 65 becomes 121, and 121
            // becomes 65 again.
            if (payload == null) {
                result = ByteArray(0)
            } else {
                result = payload.copyOf()
                var i = 0
                val size = result.size
                while (i < size) {
                    val value = result[i]
                    val mask = 56
                    val mixed = mask xor value.toInt()
                    result[i] = mixed.toByte()
                    i += 1
                }
            }
            return result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same layout ID that describeResource inspects.
        setContentView(2131427877)

        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.tag = 2131623951

        // This assignment replaces the previous tag, so only this value remains on the decor view.
        window.decorView.tag = 2130772043

        // The returned description is discarded, so the call only performs the resource lookups.
        describeResource(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs after the base class has handled the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
