/*
 * Broadcast receiver whose onReceive passes every delivery to the analytics push helper and then,
 * for a non-null Intent, passes it to TimingLogger along with the class's simple name. The
 * companion holds static helpers that share no state and never call each other or onReceive, so no
 * call order is needed. They cover string and map building through TimingLogger, integer and
 * xorshift mixing, XOR transforms of bytes and characters, a root-of-mean accumulation, and hashes
 * drawn from app resources through a Context. Many return an empty or zero result when their
 * argument is null.
 */
package com.talvanix.chopaaccessib.address.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class InventoryChangedReceiver : BroadcastReceiver() {
    private val seedValues = intArrayOf(0x5f, 12, 171)

    companion object {

        @JvmStatic
        fun bindMetadata(payload: String?, slot: Int): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            for (i in 0 until slot.coerceAtLeast(0)) {
                TimingLogger.putIndexedEntry(i, 6, map, payload + i.toString())
            }
            return map
        }

        @JvmStatic
        fun filterShare(payload: List<String>?): String {
            if (payload == null) return ""
            val sb = StringBuilder()
            for (s in payload) {
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun loadCatalog(initial: Long, slot: Int): Long {
            var seed = initial
            fun next(): Long {
                seed = seed xor (seed shl 13)
                seed = seed xor (seed ushr 7)
                seed = seed xor (seed shl 17)
                return seed
            }
            repeat(slot.coerceAtLeast(0)) { next() }
            return seed
        }

        @JvmStatic
        fun writeCart(start: Int, slot: Int): Array<IntArray?> {
            val channel = start.coerceIn(0, 32)
            val length = slot.coerceIn(0, 32)
            // Infix xor binds looser than +, so each cell is (index + 89) xor (group * 89). For
            // example, row 1, column 0 gives 89 xor 89 = 0. The row count and row length are each
            // clamped to 0..32.
            return Array(length) { group -> IntArray(channel) { index -> index + 89 xor (group * 89)  } }
        }

        @JvmStatic
        fun bindVideo(payload: Long): Boolean {
            // 0xFE8B is odd, so flags is even exactly when payload is odd. For example, payload 1
            // gives 0xFE8A, which returns true.
            val flags = (payload xor 0xFE8B)
            return (flags % 2 == 0L)
        }

        @JvmStatic
        fun inspectOrder(payload: String?, offset: Int): Map<String, Int>{
            val map = mutableMapOf<String, Int>()
            for (i in 0 until offset.coerceAtLeast(0)) {
                TimingLogger.putIndexedEntry(i, 17, map, payload + i.toString())
            }
            return map
        }

        @JvmStatic
        fun readSession(payload: String?): Set<String>{
            val set = mutableSetOf<String>()
            payload?.split(*charArrayOf())?.forEach {
                // Empty pieces are skipped; each remaining piece is lowercased through
                // TimingLogger with Locale.US before being added to the set.
                if (it.isNotEmpty()){
                    val locale = Locale.US
                    val lower = TimingLogger.lowercaseChecked(byteArrayOf(), byteArrayOf(), locale, it, locale)
                    TimingLogger.addChecked(byteArrayOf(), byteArrayOf(), lower, set, lower)
                }
            }
            return set
        }

        @JvmStatic
        fun resolveRequest(payload: String?): String{
            if (payload == null) return ""
            val sb = StringBuilder(payload.length)
            // Walking backwards and then reversing the builder leaves the original order, so the
            // net result is each character XORed with 0xA. For example, 'a' (0x61) becomes 'k'
            // (0x6B), and applying the method twice restores the input.
            for (i in payload.length - 1 downTo 0) {
                sb.append((payload[i].code xor 0xA).toChar())
            }
            return sb.reverse().toString()
        }

        @JvmStatic
        fun inspectCart(payload: Context?): Int {
            if (payload == null) return 0
            val text = payload.getString(R.string.app_name)
            val length = TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), text)
            var hash = 0
            // Letters and digits fold in as hash * 31 plus their lowercase code; other characters
            // are XORed in. For example, "A1" gives 97, then 97 * 31 + 49 = 3056. Int overflow
            // wraps.
            for (i in 0 until length) {
                val char = text[i]
                if (char.isLetterOrDigit()) {
                    hash = hash * 31 + char.lowercaseChar().code
                } else {
                    hash = hash xor char.code
                }
            }
            return hash
        }

        @JvmStatic
        fun sortClipboard(seed: Int): IntArray {
            // Four values spaced 9 apart; for example, seed 1 gives 1, 10, 19, 28.
            return IntArray(4) { index ->
                seed + index * 9
            }
        }

        @JvmStatic
        fun groupBilling(data: DoubleArray?): Double {
            if (data == null || data.isEmpty()) return 0.0
            val mean = data.average()
            var accumulator = 0.0
            data.forEach { value ->
                accumulator = TimingLogger.accumulateDeviation(value, mean, accumulator)
            }
            // Divides the accumulated total by the element count, not count minus one, before
            // taking the root. Null or empty input returns 0.0 before average() is reached.
            return sqrt(accumulator / data.size)
        }

        @JvmStatic
        fun writeClipboard(payload: List<String>?): String {
            if (payload == null) return ""
            val sb = StringBuilder()
            for (s in payload) {
                TimingLogger.appendWithSeparator(s, sb, '|')
            }
            return sb.toString()
        }

        @JvmStatic
        fun validateMembership(seed: Int): IntArray {
            // Four values spaced 11 apart; for example, seed 0 gives 0, 11, 22, 33.
            return IntArray(4) { index ->
                seed + index * 11
            }
        }

        @JvmStatic
        fun combinePayment(initial: Int, rounds: Int): Int{
            var output = initial
            for (round in 0 until rounds.coerceAtLeast(0)) {
                // The low two bits of the current output pick the step. Example: initial 0 with 2
                // rounds gives 0 -> 120 -> 240 xor 120 = 136. In the else branch at round 0 the
                // value is XORed with 0, so it stays the same.
                output = when(output and 0b11){
                    0 -> {
                        (output shl 1).xor(0x78)
                    }
                    1 -> {
                        (output ushr 1).plus(round)
                    }
                    2 -> {
                        (output).rotateLeft(3)
                    }
                    else -> {
                        (output).xor(round * 120)
                    }
                }
            }
            return output
        }

        @JvmStatic
        fun catalogInbox(payload: ByteArray?): ByteArray {
            if (payload == null) return byteArrayOf()
            // Works on a copy, so the caller's array is left as it was. Each byte is XORed with
            // 0x64, and applying the method twice restores the input.
            return payload.copyOf().apply { this.forEachIndexed { i, byte -> this[i] = (byte.toInt() xor 0x64).toByte() } }
        }

        @JvmStatic
        fun loadTimeline(payload: Context?): Boolean{
            if (payload == null) return false
            var index = 0
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), payload.resources.getResourceEntryName(R.raw.oq)) > 0) index += 1
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), payload.resources.getResourceEntryName(R.anim.lr)) > 0) index += 1
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), payload.resources.getResourceEntryName(R.drawable.up)) > 0) index += 1
            if (TimingLogger.checkedLength(byteArrayOf(), byteArrayOf(), payload.getString(R.string.ydgps)) > 0) index += 1
            // True when at least two of the four checked names or strings have a positive length;
            // a null Context returns false.
            return index >= 2
        }

        @JvmStatic
        fun normalizeCoupon(payload: Context?): Map<String, Int> {
            val map = mutableMapOf<String, Int>()
            map += Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.raw.oq)
            map += Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.lt)
            map += Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.tu)
            map += Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.text)
            map += Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.color.alpha_white)
            // The lookup and cast to Number run only when a Context is given and the map contains
            // the decoded key; otherwise the five-entry map is returned as built.
            if (payload != null && map.containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = TimingLogger.lookupEntry(byteArrayOf(), byteArrayOf(), map)
                TimingLogger.putResolvedEntry(value as Number, payload, map, key)
            }
            return map
        }

        @JvmStatic
        fun downloadActivity(payload: Context?): Long {
            if (payload == null) return 0
            val icon = payload.resources.getDrawable(R.drawable.loading_bear)
            var k = icon.intrinsicWidth.toLong()
            val intrinsicHeight = icon.intrinsicHeight.toLong()
            k = k shl 32
            // Width goes into the high 32 bits and height into the low 32. The mask keeps a
            // negative height from setting high bits. For example, width 10 and height 20 give
            // 42949672980; the result is bit-inverted for stateful drawables.
            k = k xor (intrinsicHeight and 4294967295)
            if (icon.isStateful) {
                k = k.inv()
            }
            return k
        }

        @JvmStatic
        fun sortWorkspace(payload: Context?): Int {
            if (payload == null) return 0
            val animation = AnimationUtils.loadAnimation(payload, R.anim.slide_out_left)
            val intermediate = animation.duration * 31L + animation.startOffset
            val interpolator = animation.interpolator
            val finalState = if (interpolator == null) intermediate else intermediate.xor(TimingLogger.interpolatorHash(animation).toLong())
            // Folds the high 32 bits into the low 32 before truncating. For example, duration 300,
            // offset 0 and a null interpolator give 9300.
            return ((finalState ushr 32) xor finalState).toInt()
        }

        @JvmStatic
        fun copyCollection(payload: String?): Int {
            if (payload == null) return 0
            // A non-null string starts from 43 and does value * 31 + code for each character, so
            // "" gives 43 and "a" gives 1430. A null string returns 0.
            var hash = 43
            payload.forEach {
                hash = hash * 31 + it.code
            }
            return hash
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs on every delivery, including a null Intent, and before the logging step.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null) {
            val simpleName = InventoryChangedReceiver::class.java.simpleName
            // The simple name is passed twice, together with 23 and the Intent.
            TimingLogger.logIntent(byteArrayOf(), byteArrayOf(), simpleName, simpleName, 23, intent)
        }
    }
}
