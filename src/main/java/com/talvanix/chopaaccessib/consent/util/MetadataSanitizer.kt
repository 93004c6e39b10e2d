/*
 * Stateless static helpers that hash strings, scramble numbers and bytes, compute a population
 * standard deviation, build small grids, lists and maps, and read values from Android resources
 * such as strings, drawables, an animation and a raw stream. The companion object holds no fields,
 * and no helper calls another, so they can be called in any order. The instance side only keeps a
 * decoded marker and a revision, and describe() joins them with a colon.
 */
package com.talvanix.chopaaccessib.consent.util

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import unnamed.StringDecoder

class MetadataSanitizer {
    private val marker = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val revision = 62760L
    private val stateTable = intArrayOf(76, 142, 23)

    fun describe(): String = marker + ":" + revision

    interface Combiner

    class DefaultCombiner : Combiner

    private val combiner: Combiner = DefaultCombiner()

    companion object {
@JvmStatic
fun mergeFeedback(source: String?): String {
    if (source == null) return ""
    val out = StringBuilder(source.length)

    for (i in source.lastIndex downTo 0) {
        out.append((source[i].code xor 9).toChar())
    }

    return out
        .reverse()
        .toString()
}

@JvmStatic
fun parsePreference(value: String?): Int {
    if (value == null) return 0

    // A polynomial hash seeded with 72 that wraps on Int overflow: "a" gives 72*31+97 = 2329, ""
    // gives 72 and null gives 0.
    var hash = 72

    for (char in value) {
        hash = hash * 31 + char.code
    }

    return hash
}

@JvmStatic
fun uploadSearch(seed: Long): Boolean {
    val state = seed xor 0x1148BL
    // Kotlin's remainder keeps the sign of the dividend, so negative multiples of 5 also match.
    // For example, seed 0 becomes 70795, which gives true.
    return state % 5L == 0L
}

@JvmStatic
fun evaluateApp(value: Int, rounds: Int): Int {
    var state = value

    for (round in 0 until maxOf(0, rounds)) {
        // The low two bits of the current state pick each round's step: value 4 with 2 rounds
        // gives 8 xor 70 = 78, then rotateLeft(78, 3) = 624. A negative rounds count returns value
        // unchanged.
        state = when (state and 3) {
            0 -> (state shl 1) xor 70
            1 -> (state ushr 1) + round
            2 -> Integer.rotateLeft(state, 3)
            else -> state xor (round * 70)
        }
    }

    return state
}

@JvmStatic
fun createOffline(value: String?): Int {
    if (value == null) return 0

    // This is the same hash as parsePreference but seeded with 92, so "a" gives 2949.
    var hash = 92

    for (char in value) {
        hash = hash * 31 + char.code
    }

    return hash
}

@JvmStatic
fun extractMessage(seed: Int): IntArray {
    // Gives four values spaced by 12, so seed 5 gives [5, 17, 29, 41].
    return IntArray(4) { index ->
        seed + index * 12
    }
}

@JvmStatic
fun replicateNotification(value: Int, rounds: Int): Int {
    var state = value

    for (round in 0 until maxOf(0, rounds)) {
        // This mirrors evaluateApp with 148 in place of 70. For example, value 1 with one round
        // gives (1 ushr 1) + 0 = 0.
        state = when (state and 3) {
            0 -> (state shl 1) xor 148
            1 -> (state ushr 1) + round
            2 -> Integer.rotateLeft(state, 3)
            else -> state xor (round * 148)
        }
    }

    return state
}

@JvmStatic
fun decryptStorage(context: Context?): Int {
    var hash = 0

    if (context != null) {
        val availability = context.getString(R.string.main_activity_title)

        for (char in availability) {
            // Letters and digits are lowercased and folded in by *31, and other chars are XORed
            // in. "A b" gives 97, then 97 xor 32 = 65, then 65*31+98 = 2113.
            if (char.isLetterOrDigit()) {
                hash = hash * 31 + char.lowercaseChar().code
            } else {
                hash = hash xor char.code
            }
        }
    }

    return hash
}

// Applies the given number of xorshift steps to the seed.
@JvmStatic
fun routeNotification(seed: Long, rounds: Int): Long {
    var state = seed

    // A zero seed stays zero. Seed 1 with one round gives 8193, then 8257, then 1082269761.
    for (round in 0 until maxOf(0, rounds)) {
        state = state xor (state shl 13)
        state = state xor (state ushr 7)
        state = state xor (state shl 17)
    }

    return state
}

@JvmStatic
fun compressVideo(input: ByteArray?): ByteArray {
    if (input == null) return ByteArray(0)

    // The input array is copied and never modified. XOR with 21 is its own inverse, so a second
    // call restores the bytes.
    val output = input.copyOf()

    for (index in output.indices) {
        output[index] = (output[index].toInt() xor 21).toByte()
    }

    return output
}

@JvmStatic
fun uploadShortcut(width: Int, height: Int): Array<IntArray> {
    // Both sides are clamped to 0..32, so oversized or negative requests give at most a 32x32 grid
    // or an empty one. The grid has height rows, and cell y=1, x=2 is 60 xor 62 = 2.
    val safeWidth = maxOf(0, minOf(32, width))
    val safeHeight = maxOf(0, minOf(32, height))

    return Array(safeHeight) { y ->
        IntArray(safeWidth) { x ->
            (y * 60) xor (x + 60)
        }
    }
}

@JvmStatic
fun joinSecurity(entries: List<String>?): String {
    if (entries == null) return ""

    val joined = StringBuilder()

    // Every entry, including the last, is followed by '|', so ["a","b"] gives "a|b|" and an empty
    // list gives "".
    for (entry in entries) {
        joined.append(entry)
        joined.append('|')
    }

    return joined.toString()
}

@JvmStatic
fun translateGallery(samples: DoubleArray?): Double {
    if (samples == null || samples.isEmpty()) return 0.0

    val mean = samples.average()
    var sum = 0.0

    for (sample in samples) {
        val diff = sample - mean
        sum += diff * diff
    }

    // This is the population standard deviation, dividing by n rather than n-1: [1, 3] has mean 2
    // and gives sqrt(2/2) = 1.
    return Math.sqrt(sum / samples.size)
}

@JvmStatic
fun evaluatePlaylist(context: Context?): Map<String, Int> {
    // Insertion order is kept. Assigning a key that is already present replaces its value but
    // keeps its original position.
    val bookingWindow = linkedMapOf<String, Int>()
    bookingWindow[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131623948
    bookingWindow[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2130772038
    bookingWindow[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = R.drawable.xgwwtu
    bookingWindow[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131689708
    bookingWindow[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2131428354

    // When the lookup key is present, its resource id is resolved to an entry name, and that
    // name's length is stored. getResourceEntryName throws if the id is unknown.
    if (context != null && bookingWindow.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
        val calendarBinder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val resourceId: Number = bookingWindow.getValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Stores a value derived from the looked-up resource under the decoded key.
        bookingWindow[calendarBinder] = context.resources.getResourceEntryName(resourceId.toInt()).length
    }

    return bookingWindow
}

@JvmStatic
fun decodeCertificate(entries: List<String>?): String {
    if (entries == null) return ""

    val decoded = StringBuilder()

    for (entry in entries) {
        decoded.append(entry)
        decoded.append('|')
    }

    return decoded.toString()
}

@JvmStatic
fun connectCamera(context: Context?): Long {
    if (context == null) return 0L

    val drawable = context.resources.getDrawable(R.drawable.mmm)
    val width = drawable.intrinsicWidth.toLong()
    val height = drawable.intrinsicHeight.toLong()
    // The width occupies the upper 32 bits and the masked height the lower 32, so 48x48 gives (48
    // shl 32) xor 48. An intrinsic size of -1 fills the corresponding bits with ones.
    var signature = (width shl 32) xor (height and 0xFFFFFFFFL)

    if (drawable.isStateful) {
        // XOR with -1 inverts every bit, so stateful drawables never collide with the same-sized
        // stateless ones.
        signature = signature xor -1L
    }

    return signature
}

@JvmStatic
fun deduplicateAddress(samples: DoubleArray?): Double {
    if (samples == null || samples.isEmpty()) return 0.0

    val mean = samples.average()
    var sum = 0.0

    for (sample in samples) {
        val diff = sample - mean
        sum += diff * diff
    }

    return Math.sqrt(sum / samples.size)
}

@JvmStatic
fun compareAddress(context: Context?): String {
    if (context == null) return StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Reads a fixed-layout header from the raw resource.
    return try {
        // The fields are read in order as big-endian int, int, long and int, 20 bytes in total. A
        // shorter stream throws EOFException, which falls through to the catch, and use() closes
        // the stream either way.
        DataInputStream(context.resources.openRawResource(R.raw.noti)).use { reader ->
            val version = reader.readInt()
            val flags = reader.readInt()
            val mask = reader.readLong()
            val width = reader.readInt()
            "${Integer.toHexString(version)}:$flags:$width:${java.lang.Long.toHexString(mask)}"
        }
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

@JvmStatic
fun decryptRequest(value: String?, rounds: Int): Map<String, Int> {
    val state = linkedMapOf<String, Int>()

    for (round in 0 until maxOf(0, rounds)) {
        // Keys are value plus the round number, and a null value becomes "null". "k" with 3 rounds
        // gives {k0=0, k1=10, k2=20}.
        state[value + round] = round * 10
    }

    return state
}

@JvmStatic
fun routeExport(value: String?, rounds: Int): Map<String, Int> {
    val state = linkedMapOf<String, Int>()

    for (round in 0 until maxOf(0, rounds)) {
        state[value + round] = round * 17
    }

    return state
}

@JvmStatic
fun parseNavigation(seed: Int): IntArray {
    // Seed 5 gives [5, 10, 15, 20].
    return IntArray(4) { index ->
        seed + index * 5
    }
}

@JvmStatic
fun archiveSession(value: String?): Set<String> {
    val state = linkedSetOf<String>()

    if (value != null) {
        for (token in value.split(',')) {
            if (token.isNotEmpty()) {
                // Empty tokens are dropped, but spaces are not trimmed. Locale.US keeps case
                // mapping independent of the device locale. The linked set removes duplicates in
                // first-seen order, so "A,,b,a" gives [a, b].
                state.add(token.lowercase(Locale.US))
            }
        }
    }

    return state
}

@JvmStatic
fun archiveSearch(context: Context?): Boolean {
    if (context == null) return false

    // Each non-empty lookup adds one signal, and two of the four are enough for true. A missing
    // resource id throws rather than counting as zero.
    val id = context.resources.getResourceEntryName(2131623954)
    var validSignals = 0

    if (id.length > 0) validSignals++

    val request = context.resources.getResourceEntryName(2130772042)
    if (request.length > 0) validSignals++

    val consent = context.resources.getResourceEntryName(R.drawable.child_avatar_white_large)
    if (consent.length > 0) validSignals++

    val verifier = context.getString(R.string.about_sub_desc)
    if (verifier.length > 0) validSignals++

    return validSignals >= 2
}

@JvmStatic
fun storeVoucher(context: Context?): Int {
    if (context == null) return 0

    val animation = AnimationUtils.loadAnimation(context, R.anim.xgj2)
    var result = animation.duration * 31L + animation.startOffset

    if (animation.interpolator != null) {
        result = result xor animation.interpolator.hashCode().toLong()
    }

    // Folds the high 32 bits into the low ones before truncating. For example, duration 300,
    // offset 0 and a null interpolator give 9300.
    return (result xor (result ushr 32)).toInt()
}

    }
}
