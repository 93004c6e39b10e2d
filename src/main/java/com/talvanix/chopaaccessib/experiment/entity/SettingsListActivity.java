/*
 * An Android activity that shows a layout, tags its window's decor view and passes new intents to
 * the analytics push tracker. Around it sit static helpers that compute hashes, XOR-masked byte
 * copies, short integer sequences, joined strings and resource-name strings from their arguments
 * or from the Context's resources. The helpers share no state; onCreate calls only measureMessage
 * and ignores its result. Key building, loop stepping and string appending are delegated to
 * TimingLogger, and separators and keys come from StringDecoder.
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

public class SettingsListActivity extends Activity {
    /**
     * Builds a Bundle of fixed ids plus one derived int. With a Context, a string resource goes
     * through TimingLogger.putLabelHash, which also receives the bundle, and the result is XORed
     * with a constant. With a null Context, the preset default is stored instead.
     */
    public static Bundle filterStorage(Context context) {Bundle bundle = new Bundle();bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949) ;bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166214);bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691089) ;int n=-737978665;
        if(context!=null){String strn=context.getString(2131691089);n=0xd40356d7^TimingLogger.putLabelHash(new byte[]{}, new byte[]{}, bundle, strn);}
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
    // reconcileShipment XORs a string resource's hashCode with its length plus an offset. It then
    // rotates by 5 and XORs in a resource entry name's length before a final rotate by 3. A null
    // Context skips both resource steps and only rotates the constant.
    return bundle;}public static int reconcileShipment(Context context) { int n;if(context!=null){String strn=context.getString(2131690106);int offset=strn.length()+1423170770;n=strn.hashCode()^offset;}else{n=-508280594;}if(context!=null){Resources res=context.getResources();String strn=res.getResourceEntryName(2131167429);n=Integer.rotateLeft(n,5)^strn.length();}return Integer.rotateLeft(n,3);}public static int[] saveFulfillment(int regionKey){final int limit=4;int[] centroids=new int[limit];
        // Four slots spaced by 9, so regionKey 10 gives 10, 19, 28, 37; int overflow wraps
        // silently.
        for (int i=0;i<limit; i=i+1) {centroids[i]=regionKey+(i*9);}return centroids;}
    /**
     * XORs a copy with 0x37, leaving the caller's array unchanged; applying it twice restores the
     * input, and null gives an empty array.
     */
    public static byte[] serializeInvoice(byte [] arr){ if (arr==null) return new byte[0];byte[] cp = Arrays.copyOf(arr,arr.length);for(int i=0;i< cp.length;i=i+1){cp[i]=(byte)(cp[i]^0x37);}return cp;}
    public static Map<String,Integer> scheduleAccount(String ligne,int modulus){final int step=1;int k=Math.max(0,modulus);     // évite k négatif
        LinkedHashMap<String,Integer> m=new LinkedHashMap<>();
        // The for header has no increment: advanceStep returns the next index, so the loop only
        // ends if that call moves i up to k.
        for(int i=0;i<k;){String key=TimingLogger.buildKey(ligne,new StringBuilder (),i);
            i=TimingLogger.advanceStep(i,11,m,key,i,step);
        }return m;}
    /**
     * Same loop as scheduleAccount with 4 in place of 11; a zero or negative modulus returns an
     * empty map.
     */
    public static Map<String,Integer> mergeMessage(String ligne,int modulus){final int step=1;int k=Math.max(0,modulus);
        LinkedHashMap<String,Integer> m=new LinkedHashMap<>();
        for(int i=0;i<k;){String key=TimingLogger.buildKey(ligne,new StringBuilder (),i);
            i=TimingLogger.advanceStep(i,4,m,key,i,step);
        }return m;}public static String dispatchOffline(String s) {if (s==null)return"";StringBuilder b = new StringBuilder(s.length());
        // The loop walks backwards and the builder is then reversed, so character order is kept
        // and each char is XORed with 0x0A, e.g. "a" (0x61) becomes "k" (0x6B).
        for (int i=s.length()-1;i>=0;i=i-1) {char c=(char)(s.charAt(i)^0x0A);b.append(c);}String v=b.reverse().toString();return v;}
    /**
     * Polynomial hash seeded with 30: "ab" gives 30*31+97=1027, then 1027*31+98=31935.
     */
    public static int partitionFilter(String s){if(s==null)return 0;int h=30;int i=0;while(i<s.length()){h=h*31+s.charAt(i++);}return h;}
    /**
     * Population standard deviation: the mean comes first, then accumulateSquare folds each value
     * against it into q, which is divided by the count before the square root.
     */
    public static double serializeNetwork(double[] a){if(a==null||a.length==0)return 0.0d;double s=0.0d;for(double v:a){s=s+v;}double m=s/a.length;double q=0.0d;for (double v:a) {q=TimingLogger.accumulateSquare(v,m,q);}return Math.sqrt(q/a.length);}
    public static Set<String> estimateFeed(String s){
        Set<String> seen= new LinkedHashSet<>();          // conserve l’ordre d’apparition
        // String.split treats the decoded separator as a regex; empty pieces are dropped, and
        // Locale.US lowercasing merges case variants into one entry.
        if (s==null)return seen;String[] par=s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String piece:par) {if (piece.isEmpty()) continue;seen.add(piece.toLowerCase(Locale.US));
        }return seen;
    }private static final int[]DEFAULT_VALUES={59,190,158}; public static int[]refreshReward(Context ctx){ int[]out={};
        Arrays.sort(out,0,5);return Arrays.copyOf(out,5);}
    /**
     * Null lines are skipped, and the separator follows every kept line, the last one included.
     */
    public static String collectPlayer(List<String>lines){if(lines==null)return"";StringBuilder chunk=new StringBuilder();for(String ln:lines){if(ln==null) continue;chunk.append(ln.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));}return chunk.toString();}
    // xorshift steps: <<13, >>>7, <<17
    public static long observeReward(long seed,int iters) {long s=seed;for(int i=0;i<Math.max(0,iters);i=i+1){long x=s^(s<<13);x=x^(x>>>7);s=x^(x<<17);}return s;}
    /**
     * Same joining rule as collectPlayer.
     */
    public static String assembleProfile(List<String> lines) {if(lines==null)return "";StringBuilder agg=new StringBuilder();for(String line:lines){if(line==null)continue;agg.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));}return agg.toString();}
    public static int[][] restoreReceipt(int cols,int rows){final int maxN=32;int ncol=Math.max(0,Math.min(maxN,cols));int nrow=Math.max(0,Math.min(maxN,rows));     // clamp 0..32
        // Each cell is (r*99)^(c+99), e.g. r=1,c=1 gives 99^100 = 7.
        int[][] mat=new int[nrow][ncol];for(int r=0;r<nrow;r=r+1){for(int c=0;c<ncol;c=c+1){mat[r][c]=(r*99)^(c+99);}}return mat;}
    /**
     * The low two bits of s pick the transform for each cycle; seed 0 with one cycle takes case 0
     * and returns 0xAD = 173.
     */
    public static int routeOrder(int seed,int cycles){final int mask3=0x3;int s=seed;for(int t=0;t<Math.max(0,cycles);t=t+1){switch(s&mask3){case 0:s=(s<<1)^0xAD;break;
                case 1: s=(s>>>1)+t;break;
                case 2: s=Integer.rotateLeft(s,3);break;  // rotation
                default: s=s^(t*0xAD);
            }} return s;}
    /**
     * Java's % keeps the sign, but a zero remainder still means the XORed value is a multiple of
     * 7.
     */
    public static boolean routeTelemetry(long n){return (n^0xd7dbL)%7L==0L;}
    public static int checkGallery(String line) {if(line==null)return 0;int h=84;for(int i=0;i< line.length();i=i+1){h=h*31+line.charAt(i);}return h;}
    /**
     * Hashes the raw resource in 256-byte chunks as byte ^ (h*33); an IOException XORs a constant
     * into h, and a null Context returns 448 without the final rotate/XOR chain.
     */
    public static int parseShortcut(Context ctx) {int h=448;if(ctx==null) return 448;Resources res=ctx.getResources();try(InputStream in=res.openRawResource(2131623949)){byte[] b=new byte[256];int n; while((n=in.read(b))!=-1){for(int i=0;i<n;i=i+1){h=(b[i]&0xff)^(h*33);}}}catch(IOException ex){h^=0x7f0e000d;}
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h,3)^0x7f010045,5)^0x7f0704f0,7)^0x7f0f0382;
    }public static int[]allocateProduct(int centerX){final int limit=4;int[]soil=new int[limit];
        // Four values spaced by 12 from centerX.
        for(int i=0;i<limit;i=i+1){soil[i]=centerX+(i*12);}return soil;}
    /**
     * 0xe528 is even, so this is true exactly when n is even.
     */
    public static boolean enqueueWeb(long n){return (n^0xe528L)%2L==0L;}
    /**
     * Same as serializeInvoice but with mask 0x55.
     */
    public static byte[] extractPermission(byte [] arr){   if (arr==null) return new byte[0]; byte[] cp = Arrays.copyOf(arr,arr.length);for(int i=0;i< cp.length;i=i+1){cp[i]=(byte)(cp[i]^0x55);}return cp;}
    /**
     * Starts with the resource type name, then TimingLogger appends two entry names and builds the
     * final string with the Context.
     */
    public static String connectTask(Context ctx){if(ctx==null)return"";Resources res=ctx.getResources();StringBuilder cache=new StringBuilder();cache.append(res.getResourceTypeName(2131623946));TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, cache, res, 2131623946);TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, cache, res, 2131167132);return TimingLogger.finishEntryName(new byte[]{}, new byte[]{}, cache, ctx, 2131689802);}
    /**
     * Reads the package, type and entry names of the layout id and joins them in that order
     * through TimingLogger.
     */
    public static String measureMessage(Context ctx){if(ctx==null)return"";Resources res=ctx.getResources();String pkg=res.getResourcePackageName(2131429131);String typ=res.getResourceTypeName(2131429131);String eid=res.getResourceEntryName(2131429131);StringBuilder acc=TimingLogger.newBuilder(pkg);TimingLogger.appendPart(new byte[]{}, new byte[]{}, acc, typ);return TimingLogger.appendLast(new byte[]{}, new byte[]{}, acc, eid);}
    @Override public void onCreate(Bundle state){super.onCreate(state);setContentView(2131429131);
        // The second setTag replaces the first, so the decor view ends up tagged with R.anim.xgj2.
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{})); getWindow().getDecorView().setTag(2131623945);  getWindow().getDecorView().setTag(R.anim.xgj2);measureMessage(this);
    }
    /**
     * super runs first, then the intent goes to the push tracker.
     */
    @Override public void onNewIntent(Intent intent){super.onNewIntent(intent);PushAutoTrackHelper.onNewIntent(this,intent);}
}
