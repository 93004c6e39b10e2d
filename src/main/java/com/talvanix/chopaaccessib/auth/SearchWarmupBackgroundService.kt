/*
 * A started service that does no work: each start is reported to an analytics helper and the
 * service then stops itself. Its companion object holds static helpers that the service never
 * calls. They hash strings, mix integer seeds through bit rounds, build small integer grids,
 * compute a standard deviation and assemble strings and a Bundle from app resources. The helpers
 * share no state and need no call order, and each one handles null or out-of-range input by
 * returning an empty or seed value.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder

class SearchWarmupBackgroundService : Service() {

	/**
	 * Returning null means clients cannot bind to this service, so it can only be reached through
	 * startService.
	 */
	override fun onBind(intent: Intent): IBinder? = null

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// The start is reported before stopping, so it is recorded even though the service
		// performs no work.
		PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
		// stopSelf(startId) stops the service only if no newer start has arrived; otherwise it
		// keeps running until the latest start's call stops it.
		stopSelf(startId)
		// If the process is killed, the system does not recreate the service for this start.
		return START_NOT_STICKY
	}

	private val defaultValues = intArrayOf(84,155,13)

	/**
	 * A static helper methods.
	 */

                   companion object ServiceCompanion {
        @JvmStatic
        fun allocateLibrary(context: Context?): Int {
            // A null context returns this constant rotated left by 3; with a context, the next
            // step replaces it instead of mixing into it.
            var seed = -508238272
            context?.let {
                val label = it.getString(R.string.app_name)
                val adjusted = 1424482752 xor label.hashCode()
                seed = adjusted
            }
            context?.let {
                val confName = it.resources.getResourceEntryName(R.dimen.activity_vertical_margin)
                // Rotating before the XOR spreads the earlier bits, so the short name length
                // changes more than the lowest bits.
                seed = Integer.rotateLeft(seed, 5) xor confName.length
            }
            val tweak = Integer.rotateLeft(seed, 3)
            return tweak
        }

                @JvmStatic
        fun appendCoupon(input: String?): String {
            if (input == null) {
                return ""
            }
            // Characters are XORed with 0x1C from last to first, and the final reverse restores
            // the original order, so output[i] equals input[i] XOR 0x1C; for example 'A' (65)
            // becomes 93 (']'), and applying the method twice returns the input.
            val buffer = StringBuilder(input.length)
            var index = input.length - 1
            while (index >= 0) {
                val code = input[index].code
                val mask = 0x1C
                val obf = code xor mask
                buffer.append(obf.toChar())
                index--
            }
            return buffer.reverse().toString()
        }

        @JvmStatic
        fun applyFeed(seed: Int): IntArray {
            // Returns four values spaced 11 apart, for example seed 5 gives [5, 16, 27, 38]; sums
            // wrap on Int overflow.
            val limit = 4
            val result = IntArray(limit)
            for (idx in 0 until limit) {
                result[idx] = seed + idx * 0x0B
            }
            return result
        }

        @JvmStatic
        fun applyStorage(seed: Int, rounds: Int): Int {
            var value = seed
            val total = Math.max(0, rounds)
            var index = 0
            while (index < total) {
                // The low two bits pick the step for each round; for example seed 4 with one round
                // has low bits 0, so (4 shl 1) XOR 0x92 = 8 XOR 146 = 154. Zero or negative rounds
                // return the seed unchanged.
                val branch = value and 0x03
                value = when (branch) {
                    0 -> (value shl 1) xor 0x92
                    1 -> (value ushr 1) + index
                    2 -> Integer.rotateLeft(value, 3)
                    else -> value xor (index * 0x92)
                }
                index++
            }
            return value
        }

        @JvmStatic
        fun catalogAddress(width: Int, height: Int): Array<IntArray?> {
            // Both sizes are clamped to 0..32, so negative input gives an empty array. Every row
            // is filled, and cell (r, c) is (r*26) XOR (c+26), so (0,0) is 26 and (1,0) is 0.
            val cappedWidth = Math.max(0, Math.min(32, width))
            val cappedHeight = Math.max(0, Math.min(32, height))
            val matrix = arrayOfNulls<IntArray>(cappedHeight)
            var row = 0
            while (row < cappedHeight) {
                val segment = IntArray(cappedWidth)
                var col = 0
                while (col < cappedWidth) {
                    segment[col] = (row * 26) xor (col + 0x1A)
                    col++
                }
                matrix[row] = segment
                row++
            }
            return matrix
        }

        @JvmStatic
        fun checkCalendar(context: Context?): Int {
            // A null context returns 0xBE with no mixing.
            var seed = 0xBE
            if (context == null) {
                return seed
            }
            val resources = context.resources
            val identifier = R.raw.big
            // The raw resource is hashed in 256-byte chunks as seed*33 XOR byte, and use closes
            // the stream. If reading fails partway, bytes already mixed stay in the seed and the
            // resource id is then XORed in.
            val succeeded = try {
                resources.openRawResource(identifier).use { stream ->
                    val buffer = ByteArray(256)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        var cursor = 0
                        while (cursor < read) {
                            val byteVal = buffer[cursor].toInt() and 0xFF
                            seed = seed * 0x21 xor byteVal
                            cursor++
                        }
                    }
                }
                true
            } catch (ignored: Exception) {
                false
            }
            if (!succeeded) {
                seed = seed xor identifier
            }
            // The resource ids themselves are mixed in, not the values they point to.
            seed = Integer.rotateLeft(seed, 3) xor R.integer.config_longAnimTime
            seed = Integer.rotateLeft(seed, 5) xor R.string.fb_app_name
            return 0x7f0f042f xor Integer.rotateLeft(seed, 7)
        }

        @JvmStatic
        fun enqueuePlayer(width: Int, height: Int): Array<IntArray?> {
            val clampedWidth = Math.max(0, Math.min(32, width))
            val clampedHeight = Math.max(0, Math.min(32, height))
            val grid = arrayOfNulls<IntArray>(clampedHeight)
            var r = 0
            while (r < clampedHeight) {
                val rowData = IntArray(clampedWidth)
                var c = 0
                while (c < clampedWidth) {
                    // Same layout as catalogAddress but with 40: cell (0,0) is 40 and (1,0) is 40
                    // XOR 40 = 0.
                    rowData[c] = (r * 40) xor (c + 0x28)
                    c++
                }
                grid[r] = rowData
                r++
            }
            return grid
        }

        @JvmStatic
        fun evaluateExport(input: String?): Int {
            if (input == null) return 0
            // Polynomial hash with start 41 and multiplier 31 that wraps on overflow: "" gives 41,
            // "a" gives 41*31+97 = 1368.
            var hash = 0x29
            for (ch in input) {
                hash = hash * 0x1F + ch.code
            }
            return hash
        }

        @JvmStatic
        fun filterFile(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Produces the resource's full name in "package:type/entry" form.
            val targetRes = R.string.abc_action_mode_done
            val pkg = resources.getResourcePackageName(targetRes)
            val type = resources.getResourceTypeName(targetRes)
            val entry = resources.getResourceEntryName(targetRes)
            val joined = StringBuilder()
            joined.append(pkg)
            joined.append(':')
            joined.append(type)
            joined.append('/')
            joined.append(entry)
            return joined.toString()
        }

        @JvmStatic
        fun groupCache(values: DoubleArray?): Double {
            // Returns the population standard deviation, dividing by n rather than n-1: [1, 3] has
            // mean 2 and squared deviations 1+1, so 2/2 = 1 and the result is 1.0.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var accumulator = 0.0
            for (sample in values) {
                val delta = sample - mean
                accumulator += delta * delta
            }
            val population = accumulator / values.size
            return Math.sqrt(population)
        }

        @JvmStatic
        fun measureTheme(input: String?): Set<String> {
            // The linked set keeps first-seen order, and deduplication happens after uppercasing,
            // so "ab" and "AB" collapse into one "AB".
            val unique = LinkedHashSet<String>()
            if (input == null) return unique
            val parts = input.split(* charArrayOf())
            for (raw in parts) {
                if (raw.isEmpty()) continue
                // A fixed locale keeps casing independent of the device language.
                val upper = raw.uppercase(Locale.US)
                unique.add(upper)
            }
            return unique
        }

        @JvmStatic
        fun mergeContact(key: String?, rounds: Int): Map<String, Int> {
            val map = LinkedHashMap<String, Int>()
            val iterations = Math.max(0, rounds)
            var i = 0
            while (i < iterations) {
                // Kotlin concatenation turns a null key into "null", so keys become "null0",
                // "null1" and so on; key "k" with 3 rounds gives {k0=0, k1=5, k2=10}.
                val value = key + i
                val hash = i * 0x05
                map[value] = hash
                i++
            }
            return map
        }

        @JvmStatic
        fun publishShare(context: Context?): Bundle {
            // Each value goes under a decoded key, and a later put replaces an earlier one if two
            // keys decode to the same string.
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),R.drawable.iq230)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),R.color.fb_dark_colorAccent)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),R.style.Theme_MyTransparent)
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),R.string.xg30ll)
            // Without a context the tag stays this constant; with one it is XORed with the label's
            // hashCode, and the label is also stored.
            var tag = 0xd40a930f.toInt()
            context?.let {
                val label = it.getString(R.string.xg30ll)
                bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                val hash = label.hashCode()
                tag = tag xor hash
            }
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)
            return bundle
        }

        @JvmStatic
        fun reconcileCertificate(seed: Long, iterations: Int): Long {
            var state = seed
            val total = Math.max(0, iterations)
            var round = 0
            while (round < total) {
                // Three xorshift steps (13, 7, 17) run per round on 64 bits; a seed of 0 stays 0,
                // and zero or negative iterations return the seed.
                state = state xor (state shl 0x0D)
                state = state xor (state ushr 0x07)
                state = state xor (state shl 0x11)
                round++
            }
            return state
        }

        @JvmStatic
        fun refreshVoucher(items: List<String>?): String {
            if (items == null) {
                return ""
            }
            val builder = StringBuilder()
            // A '|' follows every item, including the last: ["a","b"] gives "a|b|", and an empty
            // list gives "".
            for (item in items) {
                builder.append(item)
                builder.append('|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun replicateNotification(seed: Int, steps: Int): Int {
            var current = seed
            val loops = Math.max(0, steps)
            var step = 0
            while (step < loops) {
                // Same rounds as applyStorage with 0xBE in place of 0x92: seed 4 with one step
                // gives 8 XOR 190 = 182.
                val branch = current and 0x03
                current = when (branch) {
                    0 -> (current shl 1) xor 0xBE
                    1 -> (current ushr 1) + step
                    2 -> Integer.rotateLeft(current, 3)
                    else -> current xor (step * 0xBE)
                }
                step++
            }
            return current
        }

        @JvmStatic
        fun replicateQueue(seed: Long): Boolean {
            val mod = seed xor 0x281A
            val divisor = 9
            // Kotlin's % keeps the dividend's sign, so negative multiples of 9 also give true;
            // seed 0x281A XORs to 0 and returns true.
            return mod % divisor == 0L
        }

        @JvmStatic
        fun routeCalendar(values: DoubleArray?): Double {
            // Same population standard deviation as groupCache, with 0.0 for null or empty input.
            if (values == null || values.isEmpty()) {
                return 0.0
            }
            val mean = values.average()
            var accumulator = 0.0
            for (sample in values) {
                val delta = sample - mean
                accumulator += delta * delta
            }
            val population = accumulator / values.size
            return Math.sqrt(population)
        }

        @JvmStatic
        fun scheduleAsset(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            val resId = R.string.uj21gg
            val builder = StringBuilder()
            // Package and type names come from resId, but the entry name comes from the literal
            // id, and the whole "package/type:entry#" string is passed as the format argument.
            builder.append(resources.getResourcePackageName(resId))
            builder.append('/')
            builder.append(resources.getResourceTypeName(resId))
            builder.append(':')
            builder.append(resources.getResourceEntryName(2131167579))
            builder.append('#')
            return context.getString(R.string.choose_account_label, builder.toString())
        }

        @JvmStatic
        fun translateBookmark(input: String?): Int {
            if (input == null) return 0
            // Same hash as evaluateExport with start 89, so "" gives 89.
            var result = 0x59
            for (ch in input) {
                result = result * 0x1F + ch.code
            }
            return result
        }

        @JvmStatic
        fun translateCatalog(bytes: ByteArray?): ByteArray {
            if (bytes == null) return ByteArray(0)
            // Working on a copy leaves the caller's array unchanged. Each byte is XORed with 0x43,
            // so 0x41 becomes 0x02, and applying the method twice restores the input.
            val buffer = bytes.copyOf(bytes.size)
            val mask = 0x43
            var i = 0
            while (i < buffer.size) {
                buffer[i] = (buffer[i].toInt() xor mask).toByte()
                i++
            }
            return buffer
        }

}
}
