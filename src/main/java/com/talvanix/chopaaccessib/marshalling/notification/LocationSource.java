/*
 * Static helpers that each compute one small value from their arguments: XOR transforms of bytes
 * and characters, lowercase token sets, integer and long mixing over Android resources, a spread
 * statistic, a bounded grid and a Bundle of resource ids. No method writes shared state, so they
 * can be called in any order. Methods that take a Context fall back to fixed results when it is
 * null and skip the resource reads.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.ValueHelpers;
import unnamed.StringDecoder;

public final class LocationSource {

    private final String marker = StringDecoder.decode(new byte[]{},new byte[]{});
    private final long revision=71933L;

    private static final int[] DEFAULT_VALUES=new int[]{0x3A,0x52,0xCD};
    public String describe(){return StringDecoder.decode(new byte[]{},new byte[]{});}

    public static int[] indexInvoice(Context context){int[] values={};Arrays.sort(values,0,4);return Arrays.copyOf(values,4);}
    /**
     * XOR with 0x5C is its own inverse, so running the result through again restores the input;
     * for example 0x41 becomes 0x1D and back. A null input returns an empty array.
     */
    public static byte[] evaluateCertificate(byte[] input){if(input==null){return new byte[0];}byte[] copy=Arrays.copyOf(input,input.length);for(int i=0;i<copy.length;i++){copy[i]^=0x5C;}return copy;}

    /**
     * Characters are appended from last to first and the builder is then reversed, so the output
     * keeps the input order. Each char is XORed with 0x19, for example 'A' (0x41) becomes 'X'
     * (0x58).
     */
    public static String scanPlayer(String text){ if(text==null){ return ""; } StringBuilder builder=new StringBuilder(text.length()); for(int index=text.length()-1; index>=0; index--){ builder.append((char)(text.charAt(index)^0x19)); } return builder.reverse().toString(); }
    /**
     * Addition binds tighter than XOR, so this is (length + constant) ^ hashCode. A null context
     * keeps the fixed seed and skips both resource steps, leaving only the final rotate.
     */
    public static int uploadWeb(Context context){int value;if(context!=null){String name=context.getString(2131690822);value=name.length()+1427875857^name.hashCode();}else{value=-508128817;}if(context!=null){String entry=context.getResources().getResourceEntryName(R.drawable.xgo2ca);value=Integer.rotateLeft(value,5)^entry.length();}return Integer.rotateLeft(value,3);}
    /**
     * The decoded separator is used as a regular expression by String.split. Empty parts are
     * dropped, and Locale.US keeps the lowercasing the same on every device locale. The
     * LinkedHashSet keeps first-seen order and merges parts that differ only in case.
     */
    public static Set<String> serializeWorkspace(String raw){Set<String> values=new LinkedHashSet<>();if(raw==null){return values;}String[] parts=raw.split(StringDecoder.decode(new byte[]{},new byte[]{}));for(String part:parts){if(!part.isEmpty()){values.add(part.toLowerCase(java.util.Locale.US));}}return values;}
    /**
     * The same builder passes through the helpers in this order, and the last helper's return
     * value is the result. A null context returns an empty string.
     */
    public static String appendTimeline(Context context){ if(context==null){ return ""; } Resources resources=context.getResources(); StringBuilder builder=new StringBuilder(); builder.append(resources.getResourceTypeName(2131623952)); ValueHelpers.appendResource(new byte[]{},new byte[]{},builder,resources,2131623952); ValueHelpers.appendResource(new byte[]{},new byte[]{},builder,resources,2131167156); return ValueHelpers.buildResourceText(new byte[]{},new byte[]{},builder,context,2131690133); }

    // the helper stores the entry for the current index and returns the next index
    public static Map<String,Integer> syncShortcut(String value,int rounds){ LinkedHashMap<String,Integer> map=new LinkedHashMap<String,Integer>(); for(int index=0; index<Math.max(0,rounds); index=ValueHelpers.advanceEntry(index,7,map,ValueHelpers.buildEntryKey(value,new StringBuilder(),index),index,1)){ } return map; }

    // xorshift rounds
    public static long storeTelemetry(long seed,int rounds){ long state=seed; for(int index=0; index<Math.max(0,rounds); index++){ state^=state<<13; state^=state>>>7; state^=state<<17; } return state; }
    /**
     * The mean is computed first, then each value is folded into sum by the helper. The sum is
     * divided by the count, not by count minus one, before the square root. Null or empty input
     * gives 0.0.
     */
    public static double collectPermission(double[] values){ if(values==null||values.length==0){ return 0.0d; } double total=0.0d; for(double value:values){ total+=value; } double mean=total/values.length; double sum=0.0d; for(double value:values){ sum=ValueHelpers.accumulateSquaredDiff(value,mean,sum); } return Math.sqrt(sum/values.length); }

    /**
     * The loop body is empty: the update expression builds the key and stores the entry, and the
     * returned index drives the loop. Negative rounds act as zero.
     */
    public static Map<String,Integer> inspectShare(String value,int rounds){ LinkedHashMap<String,Integer> map=new LinkedHashMap<String,Integer>(); for(int index=0; index<Math.max(0,rounds); index=ValueHelpers.advanceEntry(index,13,map,ValueHelpers.buildEntryKey(value,new StringBuilder(),index),index,1)){ } return map; }

    public static boolean translateDownload(long signal){
        // A remainder of zero means the low two bits of signal and 0xB5CB match (both 11). This
        // also holds for negative signals, e.g. 0xB5CB gives true and 0xB5CA gives false.
        return (signal^0xB5CBL)%4L==0L;
    }

    public static boolean weavePreview(long signal){
        // The constant's low two bits are 00, so this is true exactly when signal is a multiple of
        // 4, negatives included.
        return (signal^0xF690L)%4L==0L;
    }

    /**
     * Bytes are masked to 0..255 before mixing into mask*33. On an IOException, the bytes already
     * folded in are kept and mask is XORed with a constant. A null context returns 246 without the
     * final three rotate/XOR rounds.
     */
    public static int encodeReward(Context context){ int mask=246; if(context==null){ return 246; } Resources resources=context.getResources(); try(InputStream stream=resources.openRawResource(2131623954)){ byte[] buffer=new byte[256]; int read; while((read=stream.read(buffer))!=-1){ for(int index=0; index<read; index++){ mask=(mask*33)^(buffer[index]&0xFF); } } }catch(IOException ignored){ mask^=0x7f0e0012; } mask=Integer.rotateLeft(mask,3)^0x7f01004b; mask=Integer.rotateLeft(mask,5)^0x7f070476; mask=Integer.rotateLeft(mask,7)^0x7f0f01a7; return mask; }

    public static String deliverDownload(String value){
        if(value==null){return "";}
        StringBuilder builder=new StringBuilder(value.length());
        for(int index=value.length()-1;index>=0;index--){
            // Reversed at the end, so the order is preserved, e.g. 'a' (0x61) becomes 's' (0x73).
            builder.append((char)(value.charAt(index)^0x12));
        }
        return builder.reverse().toString();
    }
    /**
     * Both sizes are clamped to 0..32, and rows are indexed by y. For example cell x=1, y=1 is
     * 0x28 ^ 0x27 = 15.
     */
    public static int[][] rebuildWorkspace(int width,int height){ int w=Math.max(0,Math.min(32,width)); int h=Math.max(0,Math.min(32,height)); int[][] grid=new int[h][w]; for(int y=0;y<h;y++){ for(int x=0;x<w;x++){ grid[y][x]=(x+0x27)^(y*0x27); } } return grid; }
    public static byte[] replicateIdentity(byte[] input){ if(input==null){ return new byte[0]; } byte[] copy=Arrays.copyOf(input,input.length); for(int i=0;i<copy.length;i++){ copy[i]^=0x16; } return copy; }
    /**
     * Null entries are skipped, and the separator follows every trimmed value, the last one
     * included.
     */
    public static String verifyFulfillment(List<String> values){ if(values==null){ return ""; } StringBuilder builder=new StringBuilder(); for(String value:values){ if(value!=null){ builder.append(value.trim()); builder.append(StringDecoder.decode(new byte[]{},new byte[]{})); } } return builder.toString(); }
    // xorshift rounds
    public static long parseQueue(long seed,int rounds){ long state=seed; for(int index=0; index<Math.max(0,rounds); index++){ state^=state<<13; state^=state>>>7; state^=state<<17; } return state; }
    /**
     * Yields seed, seed+5, seed+10 and seed+15, wrapping on int overflow.
     */
    public static int[] preparePreference(int seed){ int[] values=new int[4]; for(int index=0; index<values.length; index++){ values[index]=index*0x05+seed; } return values; }
    public static int[] assembleAutomation(int seed){ int[] values=new int[4]; for(int index=0; index<values.length; index++){ values[index]=index*0x0B+seed; } return values; }
    /**
     * Base-31 polynomial hash seeded with 0x58. An empty string gives 88, "a" gives 88*31+97 =
     * 2825, and null gives 0.
     */
    public static int decryptSubscription(String value){ if(value==null){ return 0; } int hash=0x58; for(int index=0; index<value.length(); index++){ hash=hash*0x1F+value.charAt(index); } return hash; }
    /**
     * The low two bits of the current state pick each round's step. Seed 0 gives 0x52 after one
     * round, then rotateLeft(0x52,3) = 0x290 after two.
     */
    public static int reconcileFile(int seed,int rounds){ int state=seed; for(int index=0; index<Math.max(0,rounds); index++){ int choice=state & 3; switch(choice){ case 0: state=(state<<1)^0x52; break; case 1: state=(state>>>1)+index; break; case 2: state=Integer.rotateLeft(state,3); break; default: state=state ^ (index*0x52); break; } } return state; }

    /**
     * The last entry is the fixed constant when context is null. Otherwise it is derived from the
     * helper's hash of the string resource over the bundle.
     */
    public static Bundle evaluateSearch(Context context){ Bundle bundle=new Bundle(); bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2131623949); bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2130772038); bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2131167606); bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),R.string.xg46no); int value=-736934836; if(context!=null){ String text=context.getString(R.string.xg46no); value=0xd413444c^ValueHelpers.hashIntoBundle(new byte[]{},new byte[]{},bundle,text); } bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),value); return bundle; }
    /**
     * Getting the value with resolveRefs true follows references. The data is masked to its
     * unsigned 32 bits so sign extension cannot overwrite the type in the upper half.
     */
    public static long transformAccount(Context context){ if(context==null){ return 0L; } TypedValue value=new TypedValue(); context.getResources().getValue(2131165963,value,true); long mixed=((long)value.type<<32)^(value.data&0xFFFFFFFFL); CharSequence text=value.string; return text!=null? mixed^text.toString().hashCode() : mixed; }
    public static Set<String> transformLocation(String raw){Set<String> values=new LinkedHashSet<>();if(raw==null){return values;}String[] parts=raw.split(StringDecoder.decode(new byte[]{},new byte[]{}));for(String part:parts){if(!part.isEmpty()){values.add(part.toLowerCase(Locale.US));}}return values;}
}
