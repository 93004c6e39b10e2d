/*
 * An Android activity that sets a layout when it is created, sets a content description and tags
 * on its window's decor view, and looks up that layout's resource names. It also hands each new
 * intent to a push auto-track helper. Next to it sit independent static helpers: XOR transforms
 * for bytes and characters, xorshift and hash mixers, set and map builders, and resource-name
 * lookups. Several of these leave their building steps to TimingLogger and StringDecoder. The
 * class keeps no mutable fields, so the helpers need no call order.
 */
package com.talvanix.chopaaccessib.experiment.entity;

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

public class StartupActivity extends Activity {
    private static final int[] STATE_TABLE = {23,86,172};
    /**
     * Returns four values spaced 11 apart from the seed, so seed 5 gives {5,16,27,38}.
     */
    public static int[] allocateMedia(int seed) {
        int length = 4;
        int[] table = new int[length];
        for (int i=0;i<length;i++) table[i]=seed+i*11;
        return table;
    }
    /**
     * A null context skips both resource steps and returns the fixed start value rotated left by
     * 3.
     */
    public static int applyFeedback(Context c){int h; if(c!=null){ String s=c.getString(2131691468); int len=s.length()+1426059536; h=s.hashCode()^len; } else h=-508187408; if(c!=null){ String name=c.getResources().getResourceEntryName(2131166453); h=Integer.rotateLeft(h,5)^name.length(); } return Integer.rotateLeft(h,3);}
    /**
     * With loops at zero or below, the loop body never runs and the map stays empty. Otherwise
     * TimingLogger fills the map and returns the next counter value.
     */
    public static Map<String,Integer> archivePlaylist(String input,int loops){LinkedHashMap<String,Integer> map=new LinkedHashMap<>();for(int i=0;i<Math.max(0,loops);i=TimingLogger.putEntryAndStep(i,16,map,TimingLogger.buildKey(input,new StringBuilder(),i),i,1)){}return map;}
    /**
     * Works on a copy, so the caller's array is unchanged, and null gives an empty array. XOR with
     * 0x05 undoes itself when applied twice.
     */
    public static byte[] catalogWeb(byte[] in) { if(in==null) return new byte[0]; byte[] out=Arrays.copyOf(in,in.length); for(int i=0;i<out.length;i++) out[i]^=0x05; return out;}
    /**
     * Each character is XORed with 0x18. Building the result backwards and then reversing it keeps
     * the original order, so "ab" comes back as the XORed 'a' followed by the XORed 'b'.
     */
    public static String combineStatus(String input){if(input==null) return ""; StringBuilder sb=new StringBuilder(input.length()); for(int i=input.length()-1;i>=0;i--){ char c=input.charAt(i); c^=0x18; sb.append(c); } return sb.reverse().toString();}
    public static int[] createTelemetry(Context ctx){int[] src={};Arrays.sort(src,0,5); return Arrays.copyOf(src,5);}
    public static Map<String,Integer> decompressNetwork(String text,int reps){LinkedHashMap<String,Integer> counts=new LinkedHashMap<>();for(int r=0;r<Math.max(0,reps);r=TimingLogger.putEntryAndStep(r,13,counts,TimingLogger.buildKey(text,new StringBuilder(),r),r,1)){}return counts;}
    /**
     * A null list gives "". Each non-null piece is trimmed and followed by the decoded separator,
     * and null pieces are skipped.
     */
    public static String decompressPlaylist(List<String> pieces){if(pieces==null) return "";StringBuilder sb=new StringBuilder();for(String p:pieces){if(p!=null){sb.append(p.trim()).append(StringDecoder.decode(new byte[]{},new byte[]{}));}}return sb.toString();}
    public static String deduplicateDashboard(Context ctx){if(ctx==null) return ""; Resources res=ctx.getResources(); StringBuilder sb=new StringBuilder(); sb.append(res.getResourceTypeName(2131623946)); TimingLogger.appendResourceName(new byte[]{},new byte[]{},sb,res,2131623946); TimingLogger.appendResourceName(new byte[]{},new byte[]{},sb,res,2131166146); return TimingLogger.appendStringResourceAndBuild(new byte[]{},new byte[]{},sb,ctx,R.string.xg2qyl);}
    /**
     * Finds the mean first, then adds up each value's deviation term through TimingLogger and
     * returns the square root of that total divided by the count. Null or empty input returns 0.
     */
    public static double enqueueShipment(double[] data){if(data==null||data.length==0) return 0d;double sum=0;for(double d:data) sum+=d; double avg=sum/data.length; double var=0; for(double d:data) var=TimingLogger.accumulateDeviation(d,avg,var); return Math.sqrt(var/data.length);}
    /**
     * True when v XOR 0xE650 is divisible by 7, so v = 0xE650 gives x = 0 and returns true.
     */
    public static boolean inspectNetwork(long v){long x=v^0xE650L;return (x%7)==0;}
    /**
     * Splits on the decoded pattern, drops empty pieces and lowercases under Locale.US. The linked
     * set removes duplicates and keeps the order in which each piece first appears.
     */
    public static Set<String> joinImport(String sent){Set<String> segs=new LinkedHashSet<>();if(sent==null) return segs;for(String seg:sent.split(StringDecoder.decode(new byte[]{},new byte[]{}))){if(!seg.isEmpty()) segs.add(seg.toLowerCase(Locale.US));}return segs;}
    // xorshift steps
    public static long prepareConsent(long seed,int rounds){long s=seed;for(int i=0;i<Math.max(0,rounds);i++){s^=(s<<13);s^=(s>>>7);s^=(s<<17);}return s;}
    /**
     * Runs the same xorshift steps as prepareConsent. A seed of 0 stays 0, and zero or negative
     * iterations return the seed unchanged.
     */
    public static long processPayment(long seed,int iterations){long state=seed;for(int i=0;i<Math.max(0,iterations);i++){state^=(state<<13);state^=(state>>>7);state^=(state<<17);}return state;}
    /**
     * XORs each character with 0x1a and keeps the original order.
     */
    public static String registerPlayer(String input){if(input==null) return ""; StringBuilder sb=new StringBuilder(input.length()); for(int i=input.length()-1;i>=0;i--){ char c=input.charAt(i); c^=0x1a; sb.append(c);} return sb.reverse().toString();}
    public static byte[] replicateFulfillment(byte[] in){if(in==null) return new byte[0]; byte[] res=Arrays.copyOf(in,in.length); for(int i=0;i<res.length;i++) res[i]^=0x1b; return res;}
    /**
     * Joins the package, type and entry names of one resource id through the TimingLogger builder
     * calls, in that order.
     */
    public static String resolvePayment(Context ctx){if(ctx==null) return ""; Resources res=ctx.getResources(); String pkg=res.getResourcePackageName(2131428730); String type=res.getResourceTypeName(2131428730); String entry=res.getResourceEntryName(2131428730); StringBuilder sb=TimingLogger.newBuilder(pkg); TimingLogger.appendSegment(new byte[]{},new byte[]{},sb,type); return TimingLogger.appendSegmentAndBuild(new byte[]{},new byte[]{},sb,entry);}
    public static Set<String> scanWorkspace(String raw){Set<String> set=new LinkedHashSet<>();if(raw==null) return set;for(String r:raw.split(StringDecoder.decode(new byte[]{},new byte[]{}))){if(!r.isEmpty()) set.add(r.toLowerCase(Locale.US));}return set;}
    // hashes the raw resource bytes, then mixes in fixed constants
    public static int selectMessage(Context ctx){int h=0x68;if(ctx==null) return 0x68;Resources res=ctx.getResources();try(InputStream is=res.openRawResource(2131623946)){byte[] buf=new byte[256];int len;while((len=is.read(buf))!=-1){for(int i=0;i<len;i++){h=(buf[i]&0xFF)^h*33;}}}catch(IOException ex){h^=0x7f0e000a;}
                    h=Integer.rotateLeft(h,3);
                    h^=0x7f010046;
                    h=Integer.rotateLeft(h,5);
                    h^=0x7f070377;
                    h=Integer.rotateLeft(h,7);
                    h^=0x7f0f014a;
                    return h;
            }
    /**
     * Works like String.hashCode but starts from 20 instead of 0, so "a" gives 20*31+97 = 717.
     * Overflow wraps silently.
     */
    public static int selectMigration(String id){if(id==null) return 0;int h=20;for(int i=0;i<id.length();i++){h=h*31+id.charAt(i);}return h;}
    /**
     * 0x233B is odd, so y is even exactly when sz is odd.
     */
    public static boolean selectTask(long sz){long y=sz^0x233B;return (y%2)==0;}
    /**
     * Without a context, the last value stays at its fixed default. Otherwise the default is
     * replaced by a constant XORed with the hash that TimingLogger returns after storing the
     * string.
     */
    public static Bundle translateShortcut(Context ctx){Bundle b=new Bundle();b.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2131623948);b.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2130772044);b.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2131167432);b.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),2131689893);int v=-740808615;if(ctx!=null){String w=ctx.getString(2131689893);v=0xd3d82859^TimingLogger.putStringAndHash(new byte[]{},new byte[]{},b,w);}
        b.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),v);
        return b;}
    /**
     * The low two bits of val pick each round's step. From 0, round 0 gives 0x75 = 117. Then 117&3
     * = 1 gives 117>>>1 plus 1 = 59.
     */
    public static int verifyUser(int in,int rounds){int val=in;for(int i=0;i<Math.max(0,rounds);i++){switch(val&3){case 0:val=(val<<1)^0x75;break;case 1:val=(val>>>1)+i;break;case 2:val=Integer.rotateLeft(val,3);break;default:val^=i*117;}}return val;}
    /**
     * Clamps both sizes to 0..32, so a negative size gives an empty grid. Cell (0,1) is 0^71 = 71
     * and cell (1,0) is 70^70 = 0.
     */
    public static int[][] writeLocation(int cols,int rows){cols=Math.max(0,Math.min(32,cols));rows=Math.max(0,Math.min(32,rows));int[][] grid=new int[rows][cols];for(int r=0;r<rows;r++){for(int c=0;c<cols;c++){grid[r][c]=(r*70)^(c+70);}}return grid;}
    @Override
    public void onCreate(Bundle b){
        super.onCreate(b);
        setContentView(2131428730);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{},new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // Looks up the names for the same layout id set above.
        resolvePayment(this);
    }
    @Override
    public void onNewIntent(Intent intent){super.onNewIntent(intent);
        // Runs after super.onNewIntent, so the tracking helper sees the intent once the activity
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
