/*
 * Holds a colon-joined description built from a decoded marker and a fixed revision, plus a set of
 * static helpers that share no state with the instance or with each other. Each helper takes
 * nullable or unchecked input, turns null into an empty result or a constant, and hands the
 * per-item work to TimingLogger. Results come back as a new string, map, array, flag or Bundle.
 * Nothing is cached, so calls can happen in any order.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import unnamed.StringDecoder
import unnamed.TimingLogger

class SessionParser{

    /**
     * Joins marker and revision with a colon, so the part after the colon always reads 48033.
     */
    fun describe(): String = "$marker:$revision"


    private val marker:String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    private val revision: Long = 48033L
    private val weights =  intArrayOf(73, 12, 56)

    private val combiner:  SessionCombiner = SessionCombinerImpl()


    interface SessionCombiner {
    }

    class SessionCombinerImpl: SessionCombiner {
    }

    companion object {

        /***
         * 以 '|' 连接各项，遇到空项抛出异常
         */
        @JvmStatic
        fun assembleInvoice(invoice: List<String?>?):String{
            // A null list yields an empty string, but a null element inside the list throws, and
            // the partly filled builder is discarded.
            if(invoice ==  null)
                return ""
            val builder:StringBuilder = StringBuilder()
            for(line  in invoice) {
                if(line == null)
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                TimingLogger.appendWithSeparator(line, builder, '|')
            }
            return builder.toString()
        }

        @JvmStatic
        fun composeIdentity(fragment:Context?):String{
            // A null context returns an empty string before any resource is read.
            if(fragment == null)
                return ""
            val resources = fragment.resources
            var builder = StringBuilder()
            // One builder passes through three TimingLogger calls in this order, so each call sees
            // what the earlier calls appended.
            TimingLogger.appendResourceNames(resources,2131623952,builder,'/',2131623952)
            TimingLogger.appendResourceEntry(builder,':',resources,R.drawable.xgscp7,'#')
            // The result is whatever appendStringAndBuild returns; builder.toString() is not
            // called here.
            val defType = TimingLogger.appendStringAndBuild(fragment, R.string.xg1mgc,builder)
            return defType
        }



        @JvmStatic
        fun observeSubscription(accessor: String?, count:Int):Map<String,Int>{
            var subscription: LinkedHashMap<String,Int> = LinkedHashMap()
            // A negative count is clamped to zero, which gives an empty map.
            var replicaMax = Math.max(0,count)
            for (i in 0 until replicaMax){
                // String?.plus turns a null accessor into "null". Accessor "k" with count 3 gives
                // keys k0, k1 and k2, and LinkedHashMap keeps them in that insertion order.
                var key: String = accessor+i;
                TimingLogger.putScaledIndex(i,4,subscription,key);
            }
            return subscription
        }

        @JvmStatic
        fun rebuildTelemetry(offset:Int):IntArray{
            var offset = offset
            // Holds four values stepping by 7 from offset, for example 10 gives [10, 17, 24, 31];
            // Int overflow wraps.
            var arr: IntArray = IntArray(4);
            for (i in 0 until  4){
                arr[i] = offset
                offset+=7
            }
            return arr;
        }


        @JvmStatic
        fun selectCatalog(factor: Long):Boolean{
            // 0x7d7 is 2007, which is 9 times 223, so factor 0 returns true. Negative results can
            // also pass, because Kotlin's % keeps the sign of the dividend and -9 % 9 is 0.
            if((factor xor 0x7d7L) % 9L == 0L)
                return true
            return false
        }

        @JvmStatic
        fun uploadRequest(context: Context?): Bundle {
            var action = Bundle()
            action.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),2131623949)
            action.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),  2130772044)
            action.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),  2131167432)
            // The bundle stores this string resource id itself, while the context branch below
            // uses the resolved text.
            var packageNamesdUPBa = R.string.xg2qyl
            action.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), packageNamesdUPBa)
            var options = -735653811
            if(context!=null){
                var packageNamesdUPBa2= context.getString(R.string.xg2qyl)
                // The hash is taken before the final putInt, so that last entry is not part of its
                // input; a null context leaves options at the starting constant.
                options = options xor TimingLogger.mixBundleHash(byteArrayOf(), byteArrayOf(), action, packageNamesdUPBa2)
            }
            action.putInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()),  options)

            return action
        }

    }
}
