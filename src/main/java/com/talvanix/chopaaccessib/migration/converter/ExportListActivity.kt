/*
 * An Activity that shows a fixed layout, sets a content description and tag on its decor view, and
 * forwards new intents to the Sensors Data push helper. Its companion object holds standalone
 * helpers that share no state: maps and arrays built from a base value and an index step, integer
 * and 64-bit mixers, a checksum over a raw resource, XOR transforms of bytes and characters, and
 * strings or Bundles built from resource names and strings.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.sqrt
import unnamed.StringDecoder

class ExportListActivity : Activity() {
	private val weights = intArrayOf(53, 128, 234)

	override fun onCreate(state: Bundle?) {
		super.onCreate(state)
		setContentView(2131428479)
		window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		window.decorView.tag = 2131623952
		window.decorView.tag = 2130772040
		describeResource(this)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// Hands the new intent to the Sensors Data push helper after the platform has processed
		// it.
		com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent)
	}

	companion object {
		@JvmStatic
		fun mapRequest(prefix: String?, count: Int): Map<String, Int> {
			val out = LinkedHashMap<String, Int>()
			val limit = maxOf(0, count)
			for (index in 0 until limit) {
				out[prefix + index] = index * 4
			}
			return out
		}

		@JvmStatic
		fun dispatchFile(items: List<String>?): String {
			if (items == null) {
				return ""
			}

			val joined = java.lang.StringBuilder()
			for (item in items) {
				if (item == null) {
					throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				}

				if (item.isNotEmpty()) {
					if (joined.isNotEmpty()) {
						joined.append('|')
					}

					joined.append(item)
				}
			}
			return joined.toString()
		}

		@JvmStatic
		fun indexMembership(value: Long): Boolean {
			// The low two bits of 0x8808 are zero, so the XOR leaves them unchanged and the result
			// is true exactly when value is a multiple of 4, negatives included.
			return (value xor 0x8808L) % 4L == 0L
		}

		@JvmStatic
		fun readNotification(context: Context?): String {
			return describeResource(context)
		}

		/**
		 * Builds "package:type/entry" for the same layout id used in onCreate; a null context
		 * gives "".
		 */
		fun describeResource(context: Context?): String {
			if (context == null) {
				return ""
			}
			val resources = context.resources

			return resources.getResourcePackageName(2131428479) + ':' + resources.getResourceTypeName(2131428479) +
					'/' + resources.getResourceEntryName(2131428479)
		}

		@JvmStatic
		fun foldSearch(base: Int): IntArray {
			val values = IntArray(4)
			for (index in values.indices) {
				values[index] = base + (index * 8)
			}

			return values
		}

		@JvmStatic
		fun restoreShare(prefix: String?, count: Int): Map<String, Int> {
			val out = LinkedHashMap<String, Int>()
			val limit = maxOf(0, count)
			for (index in 0 until limit) {
				out[prefix + index] = index * 14
			}

			return out
		}

		// Population standard deviation of the values.
		@JvmStatic
		fun deliverWeb(values: DoubleArray?): Double {
			// Null or empty input returns 0.0 so the division by size below never sees zero;
			// dividing by n rather than n-1 gives the population figure, e.g. [1, 3] has mean 2
			// and gives sqrt(2/2) = 1.
			if (values == null || values.isEmpty()) {
				return 0.0
			}

			val mean = values.average()
			var total = 0.0
			for (value in values) {
				val delta = value - mean
				total += (delta * delta)
			}

			return sqrt(total / values.size)
		}

		@JvmStatic
		fun calculateAuth(bytes: ByteArray?): ByteArray {
			if (bytes == null) {
				return ByteArray(0)
			}

			// Works on a copy, so the caller's array is left as it was; XOR with 77 undoes itself,
			// so a second call restores the input.
			val out = bytes.copyOf()
			for (index in out.indices) {
				out[index] = (((out[index].toInt()) xor 77) and 255).toByte()
			}

			return out
		}

		// Xorshift steps.
		@JvmStatic
		fun syncFulfillment(seed: Long, rounds: Int): Long {
			// Uses shifts of 13, 7 and 17 on the 64-bit value; a zero seed stays zero, and zero or
			// negative rounds return the seed unchanged.
			var value = seed
			val limit = maxOf(0, rounds)
			for (index in 0 until limit) {
				value = value xor (value shl 13)
				value = value xor (value ushr 7)
				value = value xor (value shl 17)
			}

			return value
		}

		@JvmStatic
		fun translateIdentity(seed: Int, rounds: Int): Int {
			var value = seed
			val limit = maxOf(0, rounds)
			for (index in 0 until limit) {
				// The low two bits of the current value pick the step, so the path changes from
				// round to round; e.g. seed 0 becomes 181 in round 0, then 181 has low bits 1 and
				// becomes 90 + 1 = 91.
				when (value and 3) {
					0 -> value = (value shl 1) xor 181
					1 -> value = (value ushr 1) + index
					2 -> value = Integer.rotateLeft(value, 3)
					else -> value = value xor (index * 181)
				}
			}

			return value
		}

		@JvmStatic
		fun groupUser(context: Context?): String? {
			if (context == null) {
				return ""
			}
			val resources = context.resources

			// Produces "type/entry:entry#text" from two resource ids and one string resource.
			return resources.getResourceTypeName(2131623949) + '/' + resources.getResourceEntryName(2131623949) + ':' +
			resources.getResourceEntryName(2131166062) + '#' +
					context.getString(R.string.djca)
		}

		@JvmStatic
		fun compareCalendar(context: Context?): Bundle {
			val out = Bundle()
			out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623950)
			out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772040)
			out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131167345)
			out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691347)
			var mixed = -737380939
			// Without a context, mixed keeps its starting constant and no label is stored.
			if (context != null) {
				val label = context.getString(2131691347)
				out.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
				mixed = mixed xor label.hashCode()
			}
			out.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
			return out
		}

		@JvmStatic
		fun replicateInventory(text: String?): Int {
			if (text == null) {
				return 0
			}

			// Polynomial hash with start 49 and multiplier 31, wrapping on overflow; "a" gives
			// 49*31 + 97 = 1616, "" gives 49, and null gives 0.
			var value = 49
			for (element in text) {
				value = value * 31 + element.code
			}
			return value
		}

		@JvmStatic
		fun decodeFilter(context: Context?): Int {
			var value = -508129561
			// With a null context, both blocks are skipped and only the starting constant is
			// rotated left by 3.
			if (context != null) {
				val title = context.getString(2131691363)
				value = title.hashCode() xor (title.length * 1427852793)
			}
			if (context != null) {
				val entry = context.resources.getResourceEntryName(2131166553)
				value = Integer.rotateLeft(value, 5) xor entry.length
			}
			return Integer.rotateLeft(value, 3)
		}

		@JvmStatic
		fun deduplicateShare(seed: Int): IntArray? {
			// Returns seed, seed+12, seed+24 and seed+36; the result is never null.
			val values = IntArray(4)
			for (index in values.indices) {
				values[index] = seed + (index * 12)
			}

			return values
		}

		@JvmStatic
		fun rebuildAuth(value: String?): String {
			if (value == null) {
				return ""
			}

			val out = StringBuilder(value.length)
			// The backward read is undone by the final reverse(), so the net effect is each
			// character XOR 0x12 in its original order, e.g. "A" (65) gives "S" (83).
			var index = value.length - 1
			while (index >= 0) {
				out.append((value[index].code xor 0x12).toChar())
				index--
			}
			return out.reverse().toString()
		}

		@JvmStatic
		fun scheduleExport(values: String?): Set<String> {
			val out = LinkedHashSet<String>()
			if (values == null) {
				return out
			}

			for (part in values.split(*charArrayOf())) {
				if (part.isNotEmpty()) {
					// Locale.US keeps lowercasing independent of the device locale; the
					// LinkedHashSet drops repeated parts and keeps them in first-seen order.
					out.add(part.lowercase(java.util.Locale.US))
				}
			}

			return out
		}

		// Checksums the raw resource and mixes in fixed resource ids.
		@JvmStatic
		fun enqueueCoupon(context: Context?): Int {
			// A null context returns 372 as it is, skipping the final mixing below.
			if (context == null) {
				return 372
			}

			var checksum = 372
			try {
				context.resources.openRawResource(2131623951).use { stream ->
					val buffer = ByteArray(256)
					while (true) {
						val read = stream.read(buffer)
						if (read < 0) {
							break
						}

						for (index in 0 until read) {
							// Only the bytes actually read are mixed in, and the mask treats each
							// byte as unsigned.
							checksum = (checksum * 33) xor (buffer[index].toInt() and 255)
						}
					}
				}
			} catch (_: Exception) {
				// A failed open or read still reaches the rotations below, with this XOR marking
				// the failure.
				checksum = checksum xor 0x7f0e000f
			}

			checksum = Integer.rotateLeft(checksum, 3) xor 0x7f010047
			checksum = Integer.rotateLeft(checksum, 5) xor 0x7f07033f
			checksum = Integer.rotateLeft(checksum, 7) xor 0x7f0f0546
			return checksum
		}

		@JvmStatic
		fun weaveNotification(hue: Int, size: Int): Array<IntArray?> {
			// Both sizes are clamped to 0..32: hue sets the column count and size the row count;
			// e.g. row 0, column 0 holds 0 xor 0x56 = 86.
			val side = maxOf(0, minOf(32, hue))
			val rows = maxOf(0, minOf(32, size))
			val out = arrayOfNulls<IntArray>(rows)
			for (row in 0 until rows) {
				val values = IntArray(side)
				for (column in 0 until side) {
					values[column] = (row * 0x56) xor (column + 0x56)
				}

				out[row] = values
			}

			return out
		}
	}
}
