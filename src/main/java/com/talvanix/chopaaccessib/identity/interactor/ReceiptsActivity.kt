/*
 * An activity that, on creation, sets a layout, gives the window's decor view a content
 * description and tags, then calls a static helper and drops its result; new intents are also
 * passed to PushAutoTrackHelper. The companion holds self-contained static helpers: statistics and
 * bit mixing over numbers, per-character and per-byte xor transforms, hashes of strings and of a
 * raw resource, and strings or bundles built from fixed resource IDs. No helper calls another or
 * shares state with another, so any of them can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import unnamed.StringDecoder
import kotlin.io.use
import kotlin.text.split

class ReceiptsActivity:Activity() {

    private val blueprint = intArrayOf(77,123,116)
    private val archive = WeightedLabel(77, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * A value type whose equality needs both weight and label to match; hashCode mixes the same
     * two fields so equal instances hash alike.
     */
    class WeightedLabel(val weight:Int,val label:String){
        override fun equals(other:Any?):Boolean{
            if(this===other){
                return true
            }
            if(other !is WeightedLabel){
                return false
            }
            if(this.weight!=other.weight) return false

            if(this.label!=other.label) return false

            return true

        }

        override fun hashCode():Int{
            var result = this.weight.hashCode()
            // Standard 31-multiplier combine; for weight 77 the result is 31*77 +
            // label.hashCode(), i.e. 2387 plus the label's hash.
            result=31*result +
                    label.hashCode()
            return result
        }

        override fun toString():String{
            val sb= StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb.append(this.weight)
            sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb.append(this.label)
            sb.append(')')
            return sb.toString()
        }
    }
    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)
        // The layout must be set before the decor view is touched below, since setContentView
        // installs it.
        setContentView(R.layout.av8y)
        window.getDecorView().setContentDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        window.getDecorView().setTag(R.raw.oq)
        // A view holds a single untagged tag, so this call replaces the one set on the line above
        // and only 2130772046 remains.
        window.getDecorView().setTag(2130772046)
        filterTracking(this)
    }
    override fun onNewIntent(intent:Intent?){
        super.onNewIntent(intent)
        // Runs after super so the activity has processed the intent before the analytics helper
        // sees it.
        PushAutoTrackHelper.onNewIntent(this,intent)
    }

    companion object{

        @JvmStatic
        fun filterTracking(context:Context):String{
            val amp=2
            val version=73
            var n=amp*version
            return n.toString()
        }

        // Population standard deviation; 0.0 for a null or empty array
        @JvmStatic
        fun archiveApp(values:DoubleArray?):Double{
            // Divides by size rather than size - 1; for [1.0, 3.0] the mean is 2.0, the squared
            // deviations sum to 2.0, and the result is sqrt(1.0) = 1.0.
            if(values==null || values.isEmpty()) return 0.0
            val mean = values.average()
            var sum = 0.0
            for(v in values){
                sum += (v-mean)*(v-mean)
            }
            return Math.sqrt(sum/values.size)
        }

        @JvmStatic
        fun encryptAddress(text:String?):String{
            val retVal = text?.let{ txt->
                val sb = StringBuilder(txt.length)
                for(i in txt.length -1 downTo 0){
                    val c=txt[i]
                    val shifted = (c.code xor 0x0e).toChar()
                    sb.append(shifted)
                }
                sb.reverse().toString()

            }?:""
            return retVal
        }

        @JvmStatic
        fun compareVoucher(text:String?):Set<String>{
            return text?.let{ txt->
                    txt.split(*kotlin.charArrayOf()).asSequence().filter(String::isNotEmpty)
                        .map {it.lowercase(Locale.US)}
                        .toCollection(LinkedHashSet())

            } ?: LinkedHashSet<String>()
        }

        @JvmStatic
        fun translateConfig(context:Context?):Int{
            var seed=104
            if(context!=null){
                val resource= context.resources
                try{
                    // use closes the stream even when a read throws.
                    resource.openRawResource(R.raw.oo).use{input->
                        val buffer=ByteArray(256)
                        while(true){
                            val read=input.read(buffer)
                            if(read<0)break
                            for(i in 0 until read){
                                // Masking with 0xFF keeps negative bytes in 0..255 instead of
                                // sign-extending them.
                                val v =buffer[i].toInt() and 0xFF
                                seed=v xor (seed * 33)
                            }
                        }
                    }
                }catch (exception:Exception){
                    seed=seed xor 0x7f0e000c
                }
                seed=0x7f0f0623 xor ((seed.rotateLeft(3) xor 0x7f01004a).rotateLeft(5) xor 0x7f0709f3).rotateLeft(7)
            }
            return seed
        }

        // xorshift64 steps (13, 7, 17)
        @JvmStatic
        fun updateWorkspace(value:Long,rounds:Int):Long{
            var state = value
            // A negative round count acts as zero and returns the input unchanged; an input of 0
            // stays 0 for any number of rounds.
            repeat(maxOf(0,rounds)){
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun weaveActivity(value: Long):Boolean {
            // The constant's low two bits are both set, so the result is true exactly when value's
            // low two bits are both set, e.g. 3, 7 or -1. A zero remainder signals this on
            // negative inputs too.
            return (value xor 0xd93fL) % 4L == 0L
        }

        @JvmStatic
        fun scheduleTask(value: Long):Boolean {
            // The constant is odd, so this is true exactly for odd values, negative ones included.
            return (value xor 0x883L) % 2L == 0L
        }

        @JvmStatic
        fun mapDevice(text:String?):Set<String>{
            return text?.let{ txt ->
                txt.split(*charArrayOf()).asSequence().filter(String::isNotEmpty)
                    .map { it.lowercase(Locale.US) }
                    .toCollection(LinkedHashSet())
            } ?: LinkedHashSet<String>()
        }

        @JvmStatic
        fun encryptFilter(context:Context?):String{
            return context?.let{ ctx ->
                val r=ctx.resources
                val sb= StringBuilder()
                sb.append(r.getResourceTypeName(2131623950))
                sb.append('/')
                sb.append(r.getResourceEntryName(2131623950))
                sb.append(':')
                sb.append(r.getDimensionPixelSize(2131167057))
                sb.append('#')
                sb.append(ctx.getString(2131690448))
                sb.toString()
            }?:""
        }
        @JvmStatic
        fun indexCheckout(seed:Int,count:Int):Int{
            var value = seed
            repeat(maxOf(0,count)){
                value = when(value and 3){
                    0->value shl 1 xor 0xA0
                    1->(value ushr 1) + it
                    2->value.rotateLeft(3)

                    else->value xor (it * 0xA0)
                }

            }
            return value
        }

        // xorshift64 steps (13, 7, 17)
        @JvmStatic
        fun scanContent(value:Long,rounds:Int):Long{
            var state = value
            // Repeats the same three xorshift steps as updateWorkspace, with the same handling of
            // zero and negative rounds.
            repeat(maxOf(0,rounds)){
                val first = state xor (state shl 13)
                val second = first xor (first ushr 7)
                state = second xor (second shl 17)
            }
            return state
        }

        @JvmStatic
        fun prepareMembership(width:Int,height:Int):Array<IntArray>{
            // Both dimensions are clamped to 0..32, and each cell is (col + 89) xor (row * 89),
            // since + binds tighter than xor; row 1, col 0 gives 89 xor 89 = 0.
            return Array(maxOf(0,minOf(32,height))){ row->
                IntArray(maxOf(0,minOf(32,width))){
                    col-> col+89 xor (row*89)
                }
            }
        }

        @JvmStatic
        fun routeMetadata(base:Int):IntArray{
            // Yields base, base+5, base+10, base+15.
            return IntArray(4){ it * 5 + base }
        }

        @JvmStatic
        fun mapDatabase(text:String?):String{
            // Returning early on null lets the smart cast make text non-null below. Characters are
            // xored with 0x0d and order is preserved, so 'a' (0x61) becomes 'l' (0x6c).
            val length=text?.length?:return ""
            val sb = StringBuilder(length)
            for(i in length-1 downTo  0){
                val char:Char=text.get(i)
                val flipped = (char.code xor 0x0d).toChar()
                sb.append(flipped)
            }
            val retVal = sb.reverse().toString()
            return retVal
        }

        @JvmStatic
        fun catalogFile(data:ByteArray?):ByteArray{
            // Works on a copy, so the caller's array is left untouched; xoring with 0x36 twice
            // restores the bytes, and null gives an empty array.
            return data?.copyOf()?.apply {
                for(i in indices){
                    this[i] = (this[i].toInt() xor 0x36).toByte()
                }
            }?: byteArrayOf()
        }

        @JvmStatic
        fun updateSession(data:ByteArray?):ByteArray{

            // Same copy-and-xor scheme as catalogFile, using key 0x27.
            return data?.copyOf()?.apply {
                for(index in indices){
                    this[index] = (this[index].toInt() xor 0x27).toByte()
                }
            } ?: byteArrayOf()
        }

        @JvmStatic
        fun observeContact(list:List<String>?):String{
            // Each element is trimmed and followed by '|', the last included, so ["a ", " b"]
            // gives "a|b|". Null or empty input gives an empty string.
            val cap = list?:return ""
            return cap
                .fold(StringBuilder()){
                    acc,str->acc.append(str.trim()).append('|')
                    }
                    .toString()

        }
        @JvmStatic
        fun writeMedia(text:String?):Int{
            // Null returns 0 and empty text returns the start value 36; "A" gives 36*31 + 65 =
            // 1181.
            if(text==null) return 0
            var hash=0x24
            for(char in text){
                hash=31*hash+char.code
            }
            return hash
        }

        @JvmStatic
        fun assembleDelivery(prefix:String?,limit:Int):Map<String,Int>{
            return mutableMapOf<String,Int>()
                    .apply {
                        repeat(maxOf(0,limit)){

                            // A null prefix concatenates as "null", so keys look like "null0".
                            // Prefix "k" with limit 3 gives {k0=0, k1=13, k2=26}, and a
                            // non-positive limit gives an empty map.
                            this[prefix+it]=it*13
                        }
                    }

        }
        @JvmStatic
        fun downloadReader(context:Context?):IntArray{
            val values = intArrayOf()
            values.sort()
            return values
        }

        @JvmStatic
        fun indexCertificate(context:Context?):Bundle{
            return Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623945)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2130772042)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131166520)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131691244)
                var checksum = -738429192
                if(context!=null){
                    val text = context.getString(2131691244)
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                    checksum = -738429192 xor text.hashCode()
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checksum)
            }
        }
        @JvmStatic
        fun joinReader(context:Context?):Int{
            // The seed is the startup string's hash xored with a constant, or a fixed fallback
            // when context is null.
            var code = if(context!=null){
                val text = context.getString(R.string.txt_startup_content)
                text.hashCode() xor 1425313893
            } else {
                -508211461
            }
            if(context!=null){
                // Rotates left 5, then xors in the length of the drawable's entry name, so
                // renaming that resource changes the result.
                code = code.rotateLeft(5) xor context.resources
                    .getResourceEntryName(R.drawable.ic_au).length
            }
            return code.rotateLeft(3)
        }
    }

}
