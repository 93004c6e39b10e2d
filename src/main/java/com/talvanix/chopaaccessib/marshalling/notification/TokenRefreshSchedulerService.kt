/*
 * Runs as a started service that reports each start to the analytics helper and then stops itself,
 * and it never allows binding. It also holds a companion of separate static helpers that share no
 * state with each other or with the service. Most helpers return a fixed fallback on null input.
 * Their work includes hashing a raw resource's bytes, XOR-masking bytes and strings,
 * xorshift-style mixing of a long, and a small state machine over an int. Others build bundles and
 * strings from resources through TimingLogger calls, and a few do plain numeric work.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class TokenRefreshSchedulerService : Service() {

    private val defaultValues= intArrayOf(0x40, 0xAA, 0xF5)

    private val seedValue= WeightedLabel(
        0x40,

        StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
    )

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // The start is reported before stopping, so each start command is tracked even though the
        // service does no work of its own.
        PushAutoTrackHelper.onServiceStartCommand(
            this,
            intent,
            flags,
            startId
        )
        // stopSelf(startId) only stops the service when startId is the latest start, so a newer
        // pending start keeps it alive.
        stopSelf(startId)

        // If the process is killed, the system will not recreate the service to redeliver this
        // start.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null


    companion object {
        /**
         * Hashes every byte of a raw resource with a multiply-by-33-then-XOR step seeded with
         * 0x9F, then applies three rotate-and-XOR rounds. A null context returns 0x9F without the
         * rounds, while a read failure XORs a constant into the partial hash and still runs the
         * rounds.
         */
        @JvmStatic
        fun encodePermission(tr: Context?): Int {
            if (tr==null)
                return 0x9F
            val histbucket=tr.resources
            var checkdigit=0x9F

            try {
                histbucket.openRawResource(2131623953).use {
                    // read may fill fewer than 256 bytes, so only the first goldtimeread bytes of
                    // each chunk are hashed.
                    val classbuffer = ByteArray(0x100)

                    while (true) {
                        val goldtimeread = it.read(classbuffer)

                        if (goldtimeread < 0) {
                            break
                        }

                        for (graphindex in 0 until goldtimeread) {
                            // Masking with 0xFF makes each byte unsigned, so byte -1 contributes
                            // 255; the multiply wraps on Int overflow.
                            checkdigit =
                                (checkdigit * 33) xor
                                        (classbuffer[graphindex].toInt() and 0xFF)
                        }
                    }
                }
            } catch (e : Exception) {
                checkdigit =
                    checkdigit xor 0x7F0E0011
            }

            checkdigit =
                checkdigit.rotateLeft(3) xor
                        0x7F01004D

            checkdigit =
                checkdigit.rotateLeft(5) xor
                        0x7F070538

            checkdigit =
                checkdigit.rotateLeft(7) xor
                        0x7F0F0724

            return checkdigit
        }

        /**
         * Feeds each element in order to TimingLogger.appendItem with a '|' character and returns
         * the builder's text; null gives an empty string.
         */
        @JvmStatic
        fun downloadProduct(context: List<String>?): String  =
            if (context==null)
                ""
            else {
                val patternlist = StringBuilder()

                for (maplevel in context) {
                    TimingLogger.appendItem(maplevel,patternlist,'|')
                }
                patternlist.toString()
            }

        /**
         * XORs every byte of a copy with 0x73 and leaves the input untouched; applying it twice
         * restores the bytes, e.g. 0x00 -> 0x73 -> 0x00.
         */
        @JvmStatic
        fun serializePreview(a: ByteArray?): ByteArray =
            if (a==null)
                byteArrayOf()
            else {
                val b=a.copyOf()

                for (d in b.indices) {
                    b[d] = (b[d].toInt() xor 0x73).toByte()
                }
                b
            }

        /**
         * Runs key rounds of xorshift steps (left 13, unsigned right 7, left 17); a key of zero or
         * less returns tr unchanged, and tr of 0 stays 0 for any key.
         */
        @JvmStatic
        fun readInbox(tr: Long, key: Int): Long {
            var thisdecrementalandbit = tr

            for (level in 0 until maxOf(0, key)) {
                thisdecrementalandbit =
                    thisdecrementalandbit xor (thisdecrementalandbit shl 0xD)
                thisdecrementalandbit =
                    thisdecrementalandbit xor (thisdecrementalandbit ushr 7)
                thisdecrementalandbit =
                    thisdecrementalandbit xor (thisdecrementalandbit shl 0x11)
            }
            return thisdecrementalandbit
        }

        /**
         * Returns four values spaced by 8 from tr, e.g. tr=5 gives [5, 13, 21, 29]; the additions
         * wrap near Int.MAX_VALUE.
         */
        @JvmStatic
        fun foldComment(tr: Int): IntArray {
            val PORT = 4
           val acc= IntArray(PORT)
            for (level in 0 until PORT) {
                acc[level] = tr + level * 8
            }
            return acc
        }

        /**
         * mod keeps the remainder in 0..5 even for a negative XOR result, so true means the result
         * is divisible by 6; e.g. tr=0x10EEE gives 0, which is true.
         */
        @JvmStatic
        fun copyFilter(tr: Long): Boolean {
            return (tr xor 0x10EEE).mod(6)==0
        }

        /**
         * Runs tr steps where the low two bits of the current value pick the transform and the
         * loop index feeds cases 1 and 3. E.g. level=1, tr=2: step 0 takes case 1 and gives 0+0=0,
         * then step 1 takes case 0 and gives 0 xor 0x50 = 80.
         */
        @JvmStatic
        fun writeVideo(level: Int, tr: Int): Int {
            var lastentity = level

            for (datasize in 0 until maxOf(0, tr)) {
                lastentity =
                    when (lastentity and 3) {
                        0 -> (lastentity shl 1) xor 0x50
                        1 -> (lastentity ushr 1) + datasize
                        2 -> lastentity.rotateLeft(3)
                        else -> lastentity xor (datasize * 0x50)
                    }
            }

            return lastentity
        }

        /**
         * Walks the string backward, XORing each char code with 0x19, then reverses the builder,
         * so the output keeps the input order; e.g. 'A' (65) becomes 'X' (88).
         */
        @JvmStatic
        fun catalogPreference(a: String?): String =
            if (a==null)
                ""
            else {
                val c= StringBuilder(a.length)

                for (b in a.indices.reversed()) {
                    c.append(((a[b].code) xor 0x19).toChar())
                }

                c.reverse().toString()
            }

        /**
         * Puts four fixed ints into a Bundle under keys from StringDecoder.ResourceDescriber, then
         * adds a fifth value. That value is a fixed constant for a null context; otherwise it is a
         * constant XORed with what TimingLogger.putStringAndHash returns for the bundle and a
         * resource string.
         */
        @JvmStatic
        fun connectCheckout(resourceId: Context?): Bundle {
            val hour = Bundle()
            hour.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131623949)
            hour.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2130772038)
            hour.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131166234)
            hour.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), 2131690651)

            val noise=if (resourceId==null) {
                        -741434649
                    } else {
                        // getString throws Resources.NotFoundException if the id is missing, and
                        // this exception is not caught here.
                        val string = resourceId.getString(2131690651)

                        0xD3CE9AE7.toInt() xor TimingLogger.putStringAndHash(byteArrayOf(), byteArrayOf(), hour, string)
                    }

            hour.putInt(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), noise)

            return hour
        }

        @JvmStatic
        fun applyNetwork(tr: Context?): String =
            if (tr==null)
                ""
            else {
                // Inside with, this is the Resources object; the two TimingLogger calls fill the
                // builder, and resolveString's result becomes the return value.
                with(tr.resources) {
                    val StringBuilder = StringBuilder()

                    TimingLogger.appendResourceSegment(this, 2131623946, StringBuilder, '/', 2131623946)
                    TimingLogger.appendSeparated(StringBuilder,':',this,2131166980,'#')
                    TimingLogger.resolveString(tr,R.string.xg_55l,StringBuilder)
                }
            }

        @JvmStatic
        fun weaveDelivery(tr: Context?): IntArray = intArrayOf(
            2131623951,
            2130772046,
            R.drawable.xgo2ww,
            R.string.xg46no,
            2131428371,
        ).apply{
            // apply sorts the array in place and returns it, so callers always get the ids in
            // ascending numeric order.
            sort()
        }

        /**
         * Passes each non-empty piece, together with Locale.US, to TimingLogger.toLowerCaseLocale
         * and hands the result to addToSet; null input returns an empty set.
         */
        @JvmStatic
        fun publishAddress(tr: String?): Set<String> {
            val tc= mutableSetOf<String>()

           if (tr!=null)
               for (tmp in tr.split(*charArrayOf())) {
                   if (tmp.isNotEmpty()) {
                       val locale=Locale.US
                       val negativecommand=TimingLogger.toLowerCaseLocale(byteArrayOf(),byteArrayOf(),locale,tmp,locale)
                       TimingLogger.addToSet(byteArrayOf(),byteArrayOf(),negativecommand,tc,negativecommand)
                   }
               }

            return tc
        }

        @JvmStatic
        fun uploadAsset(a: DoubleArray?): Double =
            if (a == null || a.isEmpty())
                0.0
            else {
                //calculate the standard deviation
                val jsonvalue = a.average()

                // The fold passes each value, the mean and the running total to accumulateSquare;
                // the total is then divided by the count, not the count minus one.
                val variancejsonvalue=a.fold(0.0) {tr, json
                        -> TimingLogger.accumulateSquare(json,jsonvalue,tr)
                }/a.size

                sqrt(variancejsonvalue)
            }

        /**
         * Polynomial hash with seed 0x53 and multiplier 31 over char codes that wraps on overflow;
         * e.g. "a" gives 83*31+97 = 2670, and an empty string gives 83.
         */
        @JvmStatic
        fun loadCalendar(v: String?): Int =
            if (v==null)
                0
            else
                v.fold(0x53) {a,b -> a*0x1F+b.code}

        @JvmStatic
        fun compressMetadata(alphasize: Int, charSource: Int): Array<IntArray> {
            // Both sizes are clamped to 0..32, so the array holds at most 32 rows of 32 ints;
            // entry [c][a] is (a+0x22) xor (c*0x22), e.g. [1][0] = 34 xor 34 = 0.
            val alphahalfsize=0.coerceAtLeast(32.coerceAtMost(alphasize))
            val charSize=0.coerceAtLeast(32.coerceAtMost(charSource))
            val froborder= Array(charSize) {
                charIndex -> IntArray(alphahalfsize) {
                    alphaIndex ->
                    (alphaIndex+0x22) xor (charIndex*0x22)
                }
            }

            return froborder
        }

        /**
         * Calls TimingLogger.putEntry once per index below merge, with the key alpha + pick; a
         * null alpha concatenates as "null", and merge <= 0 returns an empty map.
         */
        @JvmStatic
        fun encryptDashboard(alpha: String?, merge: Int): Map<String, Int> {
            val ratio= mutableMapOf<String,Int>()

            for (pick in 0 until maxOf(0,merge)) {
                TimingLogger.putEntry(pick,17,ratio,alpha + pick)
            }

            return ratio
        }
    }
}
