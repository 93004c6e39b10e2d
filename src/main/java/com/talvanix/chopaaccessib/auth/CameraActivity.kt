/*
 * Hosts an activity that sets its layout and decor view description and tags on creation and
 * passes new intents to the push tracking helper. Its companion holds independent static helpers
 * with no shared state: character and byte XOR masks, a polynomial string hash, xorshift rounds,
 * and rotate-and-xor mixers over a string resource, a resource name and a raw resource's bytes.
 * Other helpers build maps, sets, joined strings and arithmetic sequences. Most helpers that take
 * a nullable argument return an empty or fixed value on null; connectShare throws on a null
 * element.
 */
package com.talvanix.chopaaccessib.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.experimental.xor
import kotlin.jvm.JvmStatic
import kotlin.math.max
import unnamed.StringDecoder
import unnamed.TimingLogger

class CameraActivity : Activity() {
    private val seedValues = intArrayOf(20, 111, 175)

    interface Combiner

    private val combiner: Combiner = EmptyCombiner()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428978)
        window.decorView.contentDescription =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        window.decorView.setTag(2131623951)
        window.decorView.setTag(2130772042)
        getResourceName(this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes each delivered intent, null included, to the Sensors Data push tracker after the
        // platform handling.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    class EmptyCombiner : Combiner

    companion object {
        @JvmStatic
        fun combineQueue(value: String?): String {
            if (value == null) {
                return ""
            }
            val ret = StringBuilder(value.length)
            for (index in value.length - 1 downTo 0) {
                val answer = value[index].code xor 0xb
                ret.append(answer.toChar())
            }
            return ret.reverse().toString()
        }

        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val res = context.resources
            val name = TimingLogger.joinResourceName(
                res.getResourcePackageName(2131428978), ':', res.getResourceTypeName(2131428978), '/', res.getResourceEntryName(
                    2131428978
                )
            )
            return name
        }

        @JvmStatic
        fun encodeSecurity(context: Context?): String {
            return getResourceName(context)
        }

        @JvmStatic
        fun applyOffline(prefix: String?, count: Int): Map<String, Int> {
            val ret = mutableMapOf<String, Int>()

            for (len in 0 until max(0, count)) {
                TimingLogger.putOffsetEntry(len, 7, ret, "$prefix${len}")
            }
            return ret
        }

        @JvmStatic
        fun aggregatePreference(value: Long): Boolean {
            return ((value xor 28580) % 3) == 0L
        }

        @JvmStatic
        fun collectAuth(value: String?): Int {
            var ret = 83
            if (value == null) {
                return 0
            }

            for (element in value) {
                ret = ret * 31 + element.code
            }
            return ret
        }

        @JvmStatic
        fun connectShare(items: List<String?>?): String {
            if (items == null) {
                return ""
            }

            val e = items
            val ret = buildString {
                for (element in e) {
                    if (element == null) {
                        throw NullPointerException(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    TimingLogger.appendWithSeparator(element, this, '|')
                }
            }
            return ret.toString()
        }

        // Applies the given number of xorshift rounds to the seed.
        @JvmStatic
        fun loadShipment(seed: Long, rounds: Int): Long {
            var ret = seed

            // Zero or negative rounds return the seed unchanged, and a seed of 0 stays 0 because
            // every shift of 0 is 0.
            for (round in 0 until max(0, rounds)) {
                ret = ret xor (ret shl 13)
                ret = ret xor (ret ushr 7)
                ret = ret xor (ret shl 17)
            }
            return ret
        }

        @JvmStatic
        fun applyConfig(context: Context?): Int {
            var ret = -508134550
            if (context != null) {
                val text = context.getString(2131691161)
                val hash1 = TimingLogger.digest(
                    ByteArray(0), ByteArray(0), text, 1427698134
                )
                ret = text.hashCode() xor hash1
            }
            if (context != null) {
                val res = context.resources
                val resId = 2131167623
                val name = res.getResourceEntryName(resId)
                ret = Integer.rotateLeft(ret, 5) xor name.length
            }
            // Shifting left by 3 and unsigned right by 29 rotates the 32-bit value left by 3
            // without losing bits.
            return (ret shl 3) or (ret ushr 29)
        }

        @JvmStatic
        fun validateContent(value: String?): Set<String> {
            val ret = mutableSetOf<String>()
            if (value == null) {
                return ret
            }

            for (token in value.split(*charArrayOf())) {
                if (token.isNotEmpty()) {
                    val locale = Locale.US
                    val n = TimingLogger.normalizeCase(ByteArray(0), ByteArray(0), locale, token, locale)
                    TimingLogger.addNormalized(ByteArray(0), ByteArray(0), n, ret, n)
                }
            }
            return ret
        }

        @JvmStatic
        fun assembleConsent(data: ByteArray?): ByteArray {
            if (data == null) {
                return byteArrayOf()
            }
            val ret = data.copyOf()

            for (index in ret.indices) {
                val answer = 0x5f
                ret[index] = (ret[index] xor answer.toByte())
            }
            return ret
        }

        @JvmStatic
        fun prepareConsent(base: Int): IntArray {
            // Four values stepping by 5 from base: 10 gives [10, 15, 20, 25]; sums wrap on Int
            // overflow.
            return IntArray(4) { m -> base + m * 5 }
        }

        // Hashes the bytes of the raw resource; a failed read is folded into the result instead of thrown.
        @JvmStatic
        fun publishInbox(context: Context?): Int {
            // A null context returns the seed unmixed, whereas an empty resource still goes
            // through the mixing below.
            if (context == null) {
                return 0x12E
            }
            val res = context.resources
            var ret = 0x12E
            try {
                res.openRawResource(R.raw.oq).use { stream ->
                    val tmp = ByteArray(256)

                    while (true) {
                        // Only the first count bytes of tmp are hashed, since a short read leaves
                        // stale bytes after them.
                        val count = stream.read(tmp)
                        if (count < 0) {
                            break
                        }

                        for (index in 0 until count) {
                            // Masking maps signed bytes to 0..255, so -1 adds 255; from the seed,
                            // a first byte 0x41 gives 302*33 = 9966, xor 65 = 9903.
                            ret = (ret * 33) xor (tmp[index].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from opening or reading keeps the partial hash and XORs in a
                // constant, so a value is still returned; use has already closed the stream.
                ret = ret xor 0x7f0e000b
            }
            // Each shl/ushr pair with shifts summing to 32 is a left rotation; rotations and XORs
            // are reversible, so distinct hashes stay distinct.
            var mixed = (ret shl 3) or (ret ushr 29)
            mixed = mixed xor 0x7f01004d
            mixed = (mixed shl 5) or (mixed ushr 27)
            mixed = mixed xor 0x7f0704cf
            mixed = (mixed shl 7) or (mixed ushr 25)
            return mixed xor 0x7f0f06a3
        }
    }
}
