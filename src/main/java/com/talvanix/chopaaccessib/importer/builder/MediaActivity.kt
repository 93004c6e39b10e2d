/*
 * An Activity that shows the activity_media layout, sets a content description and tag on its
 * window's decor view, and passes new intents to the analytics push tracker. Its companion object
 * holds stateless static helpers. They mix ints and longs with shifts, rotations and XOR, fold
 * strings and raw resource bytes into hashes, and build bundles, maps and sets with TimingLogger.
 * No helper keeps state between calls, and several return a fixed seed or an empty value when the
 * Context or input is null. onCreate calls resourceName after setContentView.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.experimental.xor
import kotlin.math.max
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class MediaActivity : Activity() {

    companion object UploadCache {


        @JvmStatic
        fun observeCoupon(context: Context?):Int{
            // Starting value when context is null; each non-null step below overwrites it or mixes
            // into it.
            var multiplyState = -508271109

            if(context!=null){
                var value = context.getString(R.string.gindamer)
                val hashed = TimingLogger.hashWith(byteArrayOf(),byteArrayOf(),value,1423464805)

                multiplyState = value.hashCode().xor(hashed)
            }

            if(context!=null){
                var value = context.resources.getResourceEntryName(R.drawable.avww)

                // Rotating before the XOR moves the earlier hash bits away from the low bits,
                // where the entry name's length lands.
                multiplyState = multiplyState.rotateLeft(5).xor(value.length)
            }

            // Runs even with a null context, so a null context yields -508271109 rotated left by
            // 3.
            multiplyState = multiplyState.rotateLeft(3)


            return multiplyState

        }

        @JvmStatic
        fun rebuildEvent(seed:Long, strength:Int):Long{

            var currentValue = seed

            // xorshift rounds
            for(i in 0 until max(0,strength)){

                currentValue = currentValue.xor(currentValue shl 13)
                // ushr is a logical shift, so a negative long fills its high bits with zeros here.
                currentValue = currentValue.xor(currentValue ushr 7)
                currentValue = currentValue.xor(currentValue shl 17)

            }

            return currentValue
        }

        @JvmStatic
        fun scanNotification(context: Context?):Bundle{

            var bundle = Bundle()

            bundle.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),2131623950)

            bundle.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),2130772043)

            bundle.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),2131167731)

            bundle.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),2131689691)

            // Kept as is when context is null, then stored as the bundle's last entry.
            var multiplyValue = 0xd43bbe2c.toInt()

            if(context!=null){
                var userAgent = context.getString(R.string.app_name)

                multiplyValue = multiplyValue.xor( TimingLogger.putAndHash(byteArrayOf(),byteArrayOf(),bundle,userAgent))
            }

            bundle.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),multiplyValue)

            return bundle

        }



        @JvmStatic
        fun copyComment(accessToken:String?,retryCount:Int):Map<String,Int>{

            var read = LinkedHashMap<String,Int>()

            // A negative retryCount clamps to 0 and gives an empty map; LinkedHashMap keeps keys
            // in insertion order.
            var block = max(0,retryCount)

            for(i in 0 until block){
                // String concatenation turns a null token into the text "null" followed by the
                // index.
                TimingLogger.putEntry(i,19,read,accessToken+i)
            }

            return read
        }


        @JvmStatic
        fun deduplicateConsent(labels:List<String?>?):String{
            // A null list gives an empty string, but a null element throws NullPointerException
            // and discards the segments already appended.
            if(labels==null)return ""
            var uniqued = StringBuilder()
            labels.forEach {
                if(it==null)throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                TimingLogger.appendSegment(it,uniqued,'|')
            }
            return uniqued.toString()
        }

        @JvmStatic
        fun mergeBookmark( head : Long ): Boolean {
            // Example: head 0x387D XOR itself is 0, and 0 % 5 is 0, so the result is true.
            // Kotlin's % keeps the dividend's sign, so a negative x divisible by 5 also gives
            // true.
            val x = head xor 0x387DL
            return x % 5L == 0L
        }

        @JvmStatic
        fun uploadCoupon(content: String?): String {
            if(content==null)return ""
            val keyB = 6

            var new = StringBuilder(content.length)

            // Walks from the end and reverses at the return, so output order matches input. Each
            // char is XORed with 6, so 'a' (97) becomes 'g' (103), and applying the method twice
            // restores the text.
            var i = content.length - 1
            while (i >= 0) {
                val o =  content[i]
                val d = o.code.xor(keyB)
                new.append(d.toChar())

                --i
            }
            return new.reverse().toString()
        }


        // Standard deviation of the values
        @JvmStatic
        fun downloadDownload(templates: DoubleArray?): Double {
            // A null or empty array returns 0.0 instead of dividing by a zero size.
            if (templates == null || templates.isEmpty()) {
                return 0.0
            } else {
                val distance = templates.average()
                // The folded sum is divided by the count, not by the count minus one.
                return sqrt(templates.fold(0.0) { sum, v -> TimingLogger.accumulateDeviation(v, distance, sum) } / templates.size)
            }
        }

        @JvmStatic
        fun assembleReceipt(raw: String?): Set<String> {

            var cached = LinkedHashSet<String>()

            // A null input gives an empty set. LinkedHashSet drops repeated values and keeps them
            // in first-seen order.
            if(raw==null)return cached

            var split = raw.split(*charArrayOf())

            split.forEach {
                // Empty pieces from the split are skipped before normalizing.
                if(it.isNotEmpty()){
                    var normalize = TimingLogger.normalize(byteArrayOf(),byteArrayOf(),Locale.US,it,Locale.US)

                    TimingLogger.addToSet(byteArrayOf(), byteArrayOf(),normalize,cached,normalize)

                }
            }

            return cached


        }

        @JvmStatic
        fun measurePreview(count: Int, retry: Int): Int {
            var value = count
            for (step in 0 until max(0,retry)) {
                value = when {
                    // The branch is chosen by the low two bits. Example: count 4, retry 1 gives 4
                    // and 3 = 0, so (4 shl 1) = 8, and 8 XOR 140 = 132.
                    value and 0x3 == 0 -> value shl 1 xor 0b10001100
                    value and 0x3 == 1 -> (value ushr 1) + step
                    value and 0x3 == 2 -> value.rotateLeft(3)
                    else -> value xor (step * 0b10001100)
                }
            }
            return value
        }

        @JvmStatic
        fun observeLink(str: String?): Int {
            // Polynomial hash seeded with 90: null gives 0 and an empty string gives 90. For "A"
            // it gives 90*31+65 = 2855.
            return str?.fold(90) { acc, ch -> (acc * 31 + ch.code).rotateLeft(0) } ?: 0
        }


        // Hashes the raw resource; falls back to mixing in its id when it cannot be read
        @JvmStatic
        fun writeComment(ctx: Context?): Int {
            // Returned unchanged when ctx is null; the rotations and XORs below run only with a
            // context.
            var hash = 242
            if(ctx!=null){
                val res = ctx.resources
                try {
                    (res.openRawResource(R.raw.uufia)).use {
                            stream ->
                        val buf = ByteArray(256)
                        // read returns -1 at end of stream, which ends the loop; only the first
                        // len bytes of each chunk are hashed.
                        var len = stream.read(buf)
                        while (len >= 0){
                            for (i in 0 until len){
                                // Masking with 0xFF turns signed bytes into 0..255 before mixing.
                                hash = (hash * 33) xor (buf[i].toInt() and 0xFF)
                            }
                            len = stream.read(buf)
                        }
                    }
                } catch (e:Exception){
                    // Bytes hashed before the failure stay mixed in, and the resource id is XORed
                    // on top.
                    hash = hash xor R.raw.uufia
                }

                hash = hash.rotateLeft(3)
                hash = hash xor 0x7f010047
                hash = hash.rotateLeft(5)
                hash = hash xor R.drawable.abhc_3453
                hash = hash.rotateLeft(7)
                hash = hash xor 0x7f0f049b

            }
            return hash
        }

        @JvmStatic
        fun routeApp(base: Int): IntArray {
            // Example: base 10 gives [10, 15, 20, 25]; a large base wraps on Int overflow.
            return IntArray(4) { base + it * 5 }
        }



        @JvmStatic
        fun registerFeedback(fragFeed: Context?): String {
            return resourceName(fragFeed)
        }



        @JvmStatic
        fun resourceName(context: Context?): String {
            // A null context skips the lookup and falls through to the empty string.
            context?.let {
                it.resources.let {
                    resources ->

                    return TimingLogger.joinPath(resources.getResourcePackageName(R.layout.activity_media),':',
                        resources.getResourceTypeName(R.layout.activity_media),'/',
                        resources.getResourceEntryName(R.layout.activity_media)
                    )

                }
            }

            return ""

        }




        @JvmStatic
        fun allocateChannel(arr: ByteArray?): ByteArray {
            if(arr==null)return ByteArray(0)
            val key = 0x40
            // copyOf leaves the caller's array untouched. Each byte is XORed with 0x40, so
            // applying the method twice restores the input.
            return arr.copyOf().also { for(i in it.indices) it[i] = it[i].xor(key.toByte()) }
        }
    }



    /**
     * Value type compared on both fields; hashCode combines them with 31, so equal objects hash
     * equally.
     */
    class LabeledWeight(val weight: Int, val label: String){
        override fun equals(other: Any?): Boolean {
            if(this===other)return true;
            if(other!is LabeledWeight)return false

            if(weight != other.weight)return false

            if(label != other.label)return false;

            return true;
        }

        override fun hashCode(): Int {
            return weight.hashCode() * 31 + label.hashCode()
        }

        override fun toString(): String {

            return TimingLogger.appendAndBuild(StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .append(weight)
                .append(StringDecoder.decode(byteArrayOf(),byteArrayOf())), label, ')')

        }
    }


    private val seedValues = intArrayOf(
        80, 129, 234
    )

    private val seedValueHolder = LabeledWeight(80, StringDecoder.decode(byteArrayOf(),byteArrayOf()))

    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_media)

        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(),byteArrayOf())

        window.decorView.tag = 2131623946

        window.decorView.tag = 2130772037

        // The returned name is discarded; the call only reads resource names.
        resourceName(this)

    }

    override fun onNewIntent(intent: Intent?){
        super.onNewIntent(intent)
        // Hands the new intent to the Sensors Analytics push tracker after the superclass has
        // handled it.
        PushAutoTrackHelper.onNewIntent(this,intent)
    }
}
