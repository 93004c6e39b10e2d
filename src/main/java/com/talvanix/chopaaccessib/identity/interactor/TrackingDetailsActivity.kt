/*
 * An Activity that, when created, sets its layout, gives the decor view a content description and
 * a tag, and looks up the package name; new intents go to the base class and then to
 * PushAutoTrackHelper. Its companion holds stateless helpers that do not touch the activity. They
 * hash a raw resource stream, derive a check value from a string resource and a resource entry
 * name, join and index strings, xor-copy bytes, run xorshift rounds and compute a population
 * standard deviation. Null or empty input gives an empty value, zero or a fixed constant instead
 * of throwing, except for null list items and missing resources in convertRequest.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TimingLogger

class TrackingDetailsActivity : Activity() {

    private val stateTable = intArrayOf(33.toInt(),117.toInt(),131.toInt())
    private val combiner: TrackingCombiner = TrackingCombinerImpl()


    /***
     * 进入触发
     */
    public override fun onCreate(state: Bundle?){
        super.onCreate(state)
        setContentView(2131429140)
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // The second setTag replaces the first, so 2130772044 remains as the decor view's tag.
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772044);
        // The returned package name is not used.
        weaveProfile(this);
    }


    /***
     *  新的意图
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is passed to PushAutoTrackHelper only after the base class has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }


    interface TrackingCombiner

    class TrackingCombinerImpl() : TrackingCombiner

    companion object {


        /***
         * 对原始资源内容做哈希，读取失败时混入固定值
         */
        @JvmStatic
        fun balanceCoupon(inlet: Context?): Int {
            // A null context returns 486 directly and skips the rotation rounds at the end.
            var nascent = 486
            if(inlet == null){
                return nascent
            } else {
                val assets = inlet.resources
                try {
                    // use closes the stream even when a read throws.
                    assets.openRawResource(2131623946).use {
                        val nonce = ByteArray(256)
                        while (true) {
                            // read may fill only part of nonce, so only the first tick bytes are
                            // mixed; -1 ends the loop.
                            val tick: Int = it.read(nonce)
                            if (tick < 0) break
                            for (i in 0 until tick) {
                                // Multiplication binds tighter than infix xor, and masking with
                                // 0xFF maps negative bytes into 0..255. Starting from 486, byte
                                // 0x41 gives 33*486 = 16038, then 16038 xor 65 = 16103.
                                nascent = 33 * nascent xor (nonce[i].toInt() and 0xFF)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // Any failure, including a missing resource, keeps the bytes already mixed and
                    // xors in a constant.
                    nascent = nascent xor 0x7f0e000a
                }
                // Three rotate-and-xor rounds always follow, whether or not the read succeeded.
                nascent = Integer.rotateLeft(nascent, 3) xor 0x7f01004d;
                nascent = Integer.rotateLeft(nascent, 5) xor 0x7f0706eb;
                return  Integer.rotateLeft(nascent,7) xor 0x7f0f013b




            }
        }

        /***
         * 由字符串资源与资源名派生校验值
         */
        @JvmStatic
        fun convertRequest(window:Context?):Int{
            var funnelPressure: Int
            if(window != null){
                // getString throws Resources.NotFoundException when the id has no string, and
                // nothing here catches it.
                var packageName = window.getString(2131691171)
                val mixed = TimingLogger.mixStringHash(byteArrayOf(),byteArrayOf(),packageName,1427671319)
                funnelPressure = packageName.hashCode() xor mixed;
            } else {
                // Without a context a fixed seed is used and the entry-name block below is
                // skipped.
                funnelPressure = -508135415;
            }
            if(window !=null){
                var family = window.resources.getResourceEntryName(R.drawable.tvqq)
                var mightF = family.length;
                // Only the length of the entry name is mixed in, so names of equal length give the
                // same step.
                funnelPressure = Integer.rotateLeft(funnelPressure, 5) xor mightF;
            }
            // This final rotation by 3 applies on both branches.
            funnelPressure = Integer.rotateLeft(funnelPressure, 3) ;

            return  funnelPressure;
        }

        @JvmStatic
        fun weaveProfile(fragment: Context?):String{
            // A null context yields an empty string.
            return fragment?.packageName.orEmpty()
        }

        /***
         * 以 '|' 连接各项，遇到空项抛出异常
         */
        @JvmStatic
        fun decompressTimeline(invoice: List<String?>?):String{
            // Uses the same joining rule as SessionParser.assembleInvoice: a null list gives an
            // empty string, and a null item throws.
            if(invoice ==  null)
                return ""
            val builder: StringBuilder = StringBuilder()
            for(line  in invoice) {
                if(line == null)
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                TimingLogger.appendWithSeparator(line, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun loadResponse(accessor: String?, count:Int):Map<String,Int>{
            var subscription: LinkedHashMap<String,Int> = LinkedHashMap()
            // As in SessionParser.observeSubscription, keys are accessor plus index in insertion
            // order, but putScaledIndex gets 6 here instead of 4.
            var replicaMax = Math.max(0,count)
            for (i in 0 until replicaMax){
                var key: String = accessor+i;
                TimingLogger.putScaledIndex(i,6,subscription,key);
            }
            return subscription
        }




        /**
         *  复制后逐字节异或 0x23
         */
        @JvmStatic
        fun loadStorage(raw:ByteArray?):ByteArray{
            // Null input returns an empty array, not null.
            if (raw == null) return ByteArray(0)
            // Copying leaves the caller's array unchanged. Xor with 0x23 is its own inverse, so
            // 0x41 becomes 0x62 and a second call turns it back into 0x41.
            var processor = raw.copyOf();
            for (i in processor.indices){
                var leaf = 35;
                processor[i] = ((processor[i].toInt()) xor leaf).toByte()
            }
            return processor
        }






        /***
         * 执行 index 轮 xorshift 变换
         */
        @JvmStatic
        fun extractReader(seed:Long,index :Int): Long {
            // A zero or negative index returns the seed unchanged, and a zero seed stays zero
            // through every round.
            val replicaMax = Math.max(0, index);
            var state = seed;
            for (i in 0 until replicaMax){
                // Shifts of 13, unsigned 7 and 17 make one round; seed 1 becomes 0x40822041 after
                // one round.
                state = state  xor  (state shl (13))
                state = state  xor   (state ushr (7))
                state = state  xor   (state shl (17))
            }
            return state;
        }


        /***
         *  总体标准差，空输入返回 0.0
         */
        @JvmStatic
        fun groupNetwork(data: DoubleArray?):Double{
            var ordsLength = 0.0
            if(data != null && data.isNotEmpty()){
                var mean = data.average()
                for (item in data){
                    ordsLength = TimingLogger.addSquaredDeviation(item, mean, ordsLength)
                }
                // The sum is divided by the element count, not by the count minus one; null or
                // empty input skips this block and returns 0.0.
                ordsLength /= data.size
                ordsLength = Math.sqrt(ordsLength)
            }
            return ordsLength;
        }


        @JvmStatic
        fun partitionFulfillment(seedAmplitude:String?):Int{
            var mapWidth =0;
            // Null input returns 0.
            if(seedAmplitude !=null){
                var mapPeriod = 80;
                var replicaMax = seedAmplitude.length;
                for (i in 0 until replicaMax){
                    // Polynomial hash that starts at 80, multiplies by 31 and lets Int overflow
                    // wrap. "A" gives 80*31+65 = 2545, and an empty string gives 80.
                    mapPeriod = mapPeriod * 31 + seedAmplitude[i].code;
                }
                return mapPeriod;
            }
            return mapWidth;
        }


        @JvmStatic
        fun prepareSearch(flowVolume:Int):IntArray{
            val arr:IntArray = IntArray(4);
            var flowVolume = flowVolume
            // Produces the same stride-7 sequence as SessionParser.rebuildTelemetry, for example 0
            // gives [0, 7, 14, 21].
            for (i in 0 until 4){
                arr[i] = flowVolume
                flowVolume+=7
            }
            return arr;

        }


        @JvmStatic
        fun verifyLink(key:Long):Boolean{
            // 0x155cd is 87501, so key 87501 xors to 0 and returns true. Key 0 leaves 87501, whose
            // remainder is 1, and returns false.
            if((key xor 0x155cdL) % 10L == 0L)
                return true
            return false
        }



    }
}
