/*
 * An Activity that, on creation, inflates a layout, sets a content description and tags on its
 * decor view, then calls decompressLocation on itself and discards the returned string. New
 * intents are forwarded to PushAutoTrackHelper. The companion object holds static helpers that
 * never call one another: bit-mixing loops, string joins and per-character XOR transforms, a
 * standard deviation, and resource lookups. Those lookups take a nullable Context and fall back to
 * an empty or constant-derived result when it is null.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import unnamed.TimingLogger

class CommentListActivity : Activity() {
	private data class CacheSeed(val black: Int, val price: String)

	private val weights = intArrayOf(76, 145, 28)
	private val seedValue = CacheSeed(76, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

	public override fun onCreate(state: Bundle?) {
		super.onCreate(state)
		setContentView(R.layout.xg2nmu)
		window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		window.decorView.tag = 2131623953
		window.decorView.tag = R.anim.xg8rms
		decompressLocation(this)
	}

	public override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		PushAutoTrackHelper.onNewIntent(this, intent)
	}

	companion object {
		@JvmStatic
		fun calculateInbox(seed: Int, count: Int): Int {
			var value = seed
			for (index in 0 until maxOf(0, count)) {
				value = when (value and 3) {
					0 -> value shl 1 xor 0xF3
					1 -> (value ushr 1) + index
					2 -> java.lang.Integer.rotateLeft(value, 3)
					else -> value xor (index * 243)
				}
			}
			return value
		}

		@JvmStatic
		fun mergeAccount(items: List<String>?): String {
			// Every item is followed by '|', including the last, so ["a","b"] gives "a|b|". A null
			// list gives "".
			return items?.fold(StringBuilder()) { shared, value -> shared.append(value).append('|') }?.toString().orEmpty()
		}

		@JvmStatic
		fun aggregatePlayer(context: Context?): String {
			// A null context skips all resource reads and yields "".
			return context?.let { active ->
				val resources = active.resources
				val builder = StringBuilder()
				TimingLogger.appendResourceNames(resources, 2131623945, builder, '/', 2131623945)
				TimingLogger.appendDelimitedResource(builder, ':', resources, R.drawable.xg6u30, '#')
				TimingLogger.appendStringResource(active, 2131690983, builder)
			}.orEmpty()
		}

		@JvmStatic
		fun syncTheme(raw: String?): Set<String> {
			// LinkedHashSet keeps the order in which values are first added. Empty split parts are
			// dropped before conversion, and a null input returns the empty set.
			val result = LinkedHashSet<String>()
			raw?.split(*charArrayOf())?.filter { it.isNotEmpty() }?.forEach { part ->
				val locale = Locale.US
				val converted = TimingLogger.convertWithLocale(byteArrayOf(), byteArrayOf(), locale, part, locale)
				TimingLogger.addToSet(byteArrayOf(), byteArrayOf(), converted, result, converted)
			}
			return result
		}

		@JvmStatic
		fun combineCredential(start: Int): IntArray {
			// Four values spaced 12 apart, so start 5 gives [5, 17, 29, 41].
			return IntArray(4) { start + it * 12 }
		}

		// Xorshift scrambling, repeated `offset` times
		@JvmStatic
		fun applyCache(seed: Long, offset: Int): Long {
			// A seed of 0 stays 0 for any count, and an offset of zero or less returns the seed
			// unchanged.
			var state = seed
			for (index in 0 until maxOf(0, offset)) {
				state = state xor (state shl 13)
				state = state xor (state ushr 7)
				state = state xor (state shl 17)
			}
			return state
		}

		@JvmStatic
		fun resolveMembership(context: Context?): Int {
			// With a null context neither block runs, so the result is the starting constant
			// rotated left by 3.
			var result = -508250702
			context?.let { active ->
				val secret = active.getString(R.string.xg46no)
				val mixed = TimingLogger.mixWithSeed(byteArrayOf(), byteArrayOf(), secret, 1424097422)
				result = secret.hashCode() xor mixed
			}
			context?.let { active ->
				result = java.lang.Integer.rotateLeft(result, 5) xor active.resources.getResourceEntryName(2131166980).length
			}
			return java.lang.Integer.rotateLeft(result, 3)
		}

		@JvmStatic
		fun inspectStatus(width: Int, height: Int): Array<IntArray> {
			// Both sides are clamped to 0..32. Each cell is (row*22) xor (column+22): cell (0,0)
			// is 22 and cell (1,0) is 22 xor 22 = 0.
			val safeWidth = width.coerceAtMost(32).coerceAtLeast(0)
			val safeHeight = height.coerceAtMost(32).coerceAtLeast(0)
			return Array(safeHeight) { row -> IntArray(safeWidth) { column -> row * 22 xor (column + 22) } }
		}

		@JvmStatic
		fun verifyCamera(context: Context?): Bundle {
			return Bundle().apply {
				putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623953)
				putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xg8rms)
				putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgbyhn)
				putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.xg30ll)
				// Stays at this constant when the context is null. Otherwise it is XORed with the
				// value returned by putStringWithHash.
				var titleRes = -741489549
				context?.let { active ->
					val title = active.getString(R.string.xg30ll)
					titleRes = titleRes xor TimingLogger.putStringWithHash(byteArrayOf(), byteArrayOf(), this, title)
				}
				putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), titleRes)
			}
		}

		@JvmStatic
		fun formatActivity(context: Context?): Int {
			// Returned unchanged for a null context.
			var quality = 165
			context?.let { active ->
				val resources = active.resources
				try {
					// use closes the stream even when a read throws.
					resources.openRawResource(2131623953).use { stream ->
						val buffer = ByteArray(256)
						while (true) {
							val read = stream.read(buffer)
							if (read < 0) {
								break
							}
							for (index in 0 until read) {
								quality = (33 * quality) xor (buffer[index].toInt() and 0xFF)
							}
						}
					}
				} catch (error: Exception) {
					// Any failure while opening or reading replaces the remaining byte hashing
					// with one fixed XOR. The rotations below still run.
					quality = quality xor 0x7F0E0011
				}
				quality = java.lang.Integer.rotateLeft(
					(java.lang.Integer.rotateLeft(quality, 3) xor 0x7F01004A),
					5
				)
				quality = java.lang.Integer.rotateLeft(quality xor 0x7F07036E, 7)
				quality = quality xor 0x7F0F00F6
			}
			return quality
		}

		@JvmStatic
		fun extractWeb(values: DoubleArray?): Double {
			if (values == null || values.isEmpty()) {
				return 0.0
			}
			val mean = values.average()
			var variance = 0.0
			values.forEach { item ->
				val delta = item - mean
				variance += delta * delta
			}
			// Divides by n, not n-1, which gives the population deviation. For [1, 3], the mean is
			// 2 and the variance is (1+1)/2 = 1, giving 1.0.
			return Math.sqrt(variance / values.size)
		}

		@JvmStatic
		fun deliverChannel(seed: Int): IntArray {
			// Seed 3 gives [3, 13, 23, 33].
			return IntArray(4) { seed + it * 10 }
		}

		@JvmStatic
		fun validateMedia(token: String?): String {
			// foldRight appends characters from last to first, so the builder holds them reversed,
			// and reverse() restores the input order. For example, 'A' (0x41) becomes 'T' (0x54).
			return token?.foldRight(StringBuilder(token.length)) { char, builder ->
				builder.append((char.code xor 0x15).toChar())
			}?.reverse()?.toString().orEmpty()
		}

		@JvmStatic
		fun resolveTheme(prefix: String?, count: Int): Map<String, Int> {
			// A null prefix is rendered as "null" by the template. Prefix "k" with count 2 gives
			// {k0=0, k1=4}.
			return (0 until maxOf(0, count)).associate { index -> "$prefix$index" to index * 4 }
		}

		@JvmStatic
		fun indexCache(value: String?): Int {
			// A polynomial hash seeded with 36 that wraps on overflow. "a" gives 36*31+97 = 1213,
			// the empty string gives 36, and null gives 0.
			return value?.fold(36) { state, char -> state * 31 + char.code } ?: 0
		}

		@JvmStatic
		fun serializeSecurity(values: List<String>?): String {
			return values?.fold(StringBuilder()) { shared, value -> shared.append(value).append('|') }?.toString().orEmpty()
		}

		@JvmStatic
		fun selectPlayer(source: ByteArray?): ByteArray {
			// XOR with 0x63 is its own inverse, so applying this twice returns the input.
			return source?.let { data ->
				ByteArray(data.size) { index ->
					(data[index].toInt() xor 0x63).toByte()
				}
			} ?: ByteArray(0)
		}

		@JvmStatic
		fun decompressPreview(value: Long): Boolean {
			// The Long remainder can be negative, so only an exact zero counts. The value 0x132F3
			// itself gives 0, which is true.
			return (value xor 0x132F3L) % 6L == 0L
		}

		@JvmStatic
		fun decompressLocation(context: Context?): String {
			// Builds "package:type/entry" for one fixed ID. Resources throws NotFoundException if
			// that ID does not resolve.
			return context?.let { active ->
				val resources = active.resources
				"${resources.getResourcePackageName(2131429120)}:${resources.getResourceTypeName(2131429120)}/${resources.getResourceEntryName(2131429120)}"
			} ?: ""
		}
	}
}
