/*
 * Combines an Activity with a set of static helpers that share no state with it. On creation the
 * Activity sets a layout, gives its decor view a content description and a tag, and calls
 * appendStorage, whose result it does not use. New intents are passed to the analytics push
 * helper. The other helpers stand alone: they build strings from resource names, compute hashes
 * and checksums over strings, resources and numbers, XOR byte arrays and strings with fixed masks,
 * and fill small arrays and maps.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AccessibilityListActivity extends Activity {
    private static final int[] STATE_TABLE = {0x10,0x81,0x12};
    /**
     * Starts a builder with the package name of one resource id, then hands the builder to two
     * TimingLogger calls along with the type and entry names of the same id. A null context
     * returns an empty string.
     */
    public static String appendStorage(Context context){
        if(context==null)return "";
        Resources resources=context.getResources();
        String packageName=resources.getResourcePackageName(2131428532);
        String typeName=resources.getResourceTypeName(2131428532);
        String entryName=resources.getResourceEntryName(2131428532);
        StringBuilder builder=TimingLogger.createBuilder(packageName);
        TimingLogger.appendType(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.appendEntry(new byte[] {}, new byte[] {}, builder, entryName);
    }
    /**
     * Takes the mean first, then folds each value into an accumulator through
     * TimingLogger.accumulateSquare. It returns the square root of that total divided by n, not
     * n-1. A null or empty array returns 0, which also avoids dividing by zero.
     */
    public static double applyVoucher(double[] values){
        if(values==null||values.length==0)return 0d;
        double sum=0d;
        for(double value:values)sum+=value;
        double mean=sum/values.length;
        double squares=0d;
        for(double value:values)squares=TimingLogger.accumulateSquare(value,mean,squares);
        return Math.sqrt(squares/values.length);
    }
    public static String assembleCatalog(Context context){
        if(context==null)return "";
        Resources resources=context.getResources();
        StringBuilder builder=new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131623948);
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, R.drawable.ic_asset_audio);
        return TimingLogger.appendString(new byte[] {}, new byte[] {}, builder, context, 2131690651);
    }
    /**
     * XORs a copy of the input with 0x60, so the caller's array is unchanged and applying the
     * method twice restores it; for example 0x41 becomes 0x21. A null input gives an empty array.
     */
    public static byte[] assembleSession(byte[] bytes){
        if(bytes==null)return new byte[0];
        byte[] copy=Arrays.copyOf(bytes,bytes.length);
        for(int i=0;i<copy.length;i++)copy[i]^=0x60;
        return copy;
    }
    /**
     * Stores four resource ids under decoded keys, then a fifth int. That int is a fixed fallback
     * when the context is null; otherwise it is the TimingLogger.hashBundle result XORed with
     * 0xD3CD3B6A.
     */
    public static Bundle bindCatalog(Context context){
        Bundle bundle=new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166587);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690931);
        int hash=-741524630;
        if(context!=null){
            String string=context.getString(2131690931);
            hash=TimingLogger.hashBundle(new byte[] {}, new byte[] {}, bundle, string)^0xD3CD3B6A;
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), hash);
        return bundle;
    }
    /**
     * Starts at 0xAD and folds each byte of the raw resource as hash*33 XOR byte, with int
     * overflow wrapping. For example, one byte 0x01 gives 173*33=5709, then 5709^1=5708.
     */
    public static int calculateImport(Context context){
        if(context==null)return 0xAD;
        Resources resources=context.getResources();
        int hash=0xAD;
        try(InputStream stream=resources.openRawResource(2131623954)){
            byte[] buffer=new byte[256];
            int read;
            // The mask 255 keeps negative bytes from sign-extending into the hash.
            while((read=stream.read(buffer))!=-1){for(int i=0;i<read;i++)hash=hash*33^(buffer[i]&255);}
        }catch(IOException ignored){hash^=0x7f0e0012;}
        hash=Integer.rotateLeft(hash,3)^0x7f010047;
        hash=Integer.rotateLeft(hash,5)^0x7f07033f;
        hash=Integer.rotateLeft(hash,7)^0x7f0f0724;
        return hash;
    }
    public static Map<String,Integer> checkOffline(String text,int count){
        Map<String,Integer> map=new LinkedHashMap<>();
        // the helper returns the next loop index
        for(int i=0;i<Math.max(0,count);){
            String key=TimingLogger.buildKey(text,new StringBuilder(),i);
            i=TimingLogger.advanceCounter(i,4,map,key,i,1);
        }
        return map;
    }
    /**
     * True when value XOR 0x18511 is a multiple of 6. A negative remainder is never 0, so the
     * check also holds for negative values. For example, 0x18511 itself gives 0, which is true.
     */
    public static boolean connectBackup(long value){return ((value^0x18511L)%6L)==0L;}
    /**
     * Base-31 polynomial hash seeded with 65, with overflow wrapping. "" gives 65 and "a" gives
     * 65*31+97=2112.
     */
    public static int connectReport(String s){
        if(s==null)return 0;
        int h=65;
        for(int i=0;i<s.length();i++)h=h*31+s.charAt(i);
        return h;
    }
    public static int[] createAttachment(int seed){
        int[] values=new int[4];
        // For example, seed 1 gives {1,9,17,25}.
        for(int i=0;i<values.length;i++)values[i]=seed+i*8;
        return values;
    }
    public static int[][] decryptAddress(int width,int height){
        // Both dimensions are clamped to 0..32. Each cell is (x+70) XOR (y*70), so x=0,y=1 gives
        // 70^70=0.
        int w=Math.max(0,Math.min(32,width));
        int h=Math.max(0,Math.min(32,height));
        int[][] table=new int[h][w];
        for(int y=0;y<h;y++)for(int x=0;x<w;x++)table[y][x]=(x+70)^(y*70);
        return table;
    }
    /**
     * Each round branches on the low two bits of the current value. For example, value 4 with one
     * round hits case 0: 8^0x5F=87. When rounds is zero or less, the value is returned unchanged.
     */
    public static int encodeAttachment(int value,int rounds){
        for(int i=0;i<Math.max(0,rounds);i++){
            switch(value&3){
                case 0:value=(value<<1)^0x5F;break;
                case 1:value=(value>>>1)+i;break;
                case 2:value=Integer.rotateLeft(value,3);break;
                default:value=value^(i*95);break;
            }
        }
        return value;
    }
    public static String joinFeed(List<String> list){
        if(list==null)return "";
        StringBuilder sb=new StringBuilder();
        // Null entries are skipped, and the decoded separator follows every kept entry, including
        // the last one.
        for(String s:list){if(s!=null){sb.append(s.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));}}
        return sb.toString();
    }
    /**
     * Runs xorshift with shifts 13, 7 and 17 each round, the middle shift being unsigned; a seed
     * of 0 stays 0.
     */
    public static long loadContact(long seed,int rounds){
        long x=seed;
        for(int i=0;i<Math.max(0,rounds);i++){
            x^=(x<<13);x^=(x>>>7);x^=(x<<17);
        }
        return x;
    }
    public static Set<String> normalizeShortcut(String s){
        Set<String> set=new LinkedHashSet<>();
        if(s==null)return set;
        // String.split treats the decoded separator as a regex. Locale.US makes the lowercasing
        // independent of the device locale, and the set drops duplicates but keeps first-seen
        // order.
        for(String part:s.split(StringDecoder.decode(new byte[] {}, new byte[] {}))){if(!part.isEmpty())set.add(part.toLowerCase(Locale.US));}
        return set;
    }
    public static byte[] partitionCollection(byte[] bytes){
        if(bytes==null)return new byte[0];
        byte[] out=Arrays.copyOf(bytes,bytes.length);
        for(int i=0;i<out.length;i++)out[i]^=0x1A;
        return out;
    }
    /**
     * The loop walks backwards and the final reverse restores the order, so each char is simply
     * XORed with 0x12 in place, for example 'A' (0x41) becomes 'S' (0x53).
     */
    public static String reconcileConfig(String s){
        if(s==null)return "";
        StringBuilder sb=new StringBuilder(s.length());
        for(int i=s.length()-1;i>=0;i--){sb.append((char)(s.charAt(i)^0x12));}
        return sb.reverse().toString();
    }
    public static int transformAddress(Context context){
        int hash;
        if(context!=null){
            String string=context.getString(2131690603);
            hash=string.hashCode()^(string.length()+1423316005);
        }else{
            hash=-508275909;
        }
        // Mixes in the entry-name length only when a context exists; the rotate by 3 below applies
        // in both cases.
        if(context!=null)hash=Integer.rotateLeft(hash,5)^context.getResources().getResourceEntryName(2131166273).length();
        hash=Integer.rotateLeft(hash,3);
        return hash;
    }
    public static long validateAutomation(long seed,int rounds){
        long v=seed;
        for(int i=0;i<Math.max(0,rounds);i++){
            v^=(v<<13);v^=(v>>>7);v^=(v<<17);
        }
        return v;
    }
    /**
     * True when value XOR 0x545D is divisible by 4.
     */
    public static boolean writeToken(long value){return ((value^0x545DL)%4L)==0L;}
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(2131428532);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // View.setTag(Object) keeps a single tag, so after these two calls the tag is the boxed
        // 2130772045.
        getWindow().getDecorView().setTag(2131623951);
        getWindow().getDecorView().setTag(2130772045);
        appendStorage(this);
    }
    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
