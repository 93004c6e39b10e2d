/*
 * An Activity that shows the R.layout.xguaaa layout on creation, sets its decor view's content
 * description and tag, and calls registerChannel on itself, ignoring the result. The rest is
 * static helpers with no shared state: standard deviation, line joining, polynomial hashing,
 * xorshift mixing, XOR transforms of strings and bytes, mask grids, a Bundle of resource ids,
 * splitting text into sets, and a raw-resource checksum. The resource-name and Bundle helpers
 * build their strings and hashes through TimingLogger.
 */
package com.talvanix.chopaaccessib.formatter.profile;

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

public class WebActivity extends Activity {

    public static double registerEvent(double[] values)
    {
        // Null or empty input returns 0; otherwise the squared deviations from the mean are summed
        // and divided by n before the square root.
        if (values == null || values.length == 0){return 0D;}
        double sum = 0.0;
        for (double value : values)
        {
            sum += value;
        }
        double mean = sum / values.length;
        double squaredDifferencesSum = 0.0;
        for (double value : values)
        {
            squaredDifferencesSum = TimingLogger.addSquaredDeviation(value, mean, squaredDifferencesSum);
        }
        return Math.sqrt(squaredDifferencesSum / values.length);
    }
    public static String measureQueue(List<String>lines) {
        if (lines == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (line != null) sb.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }
    public static int normalizeProfile(String input){
        if (input==null)return 0;
        int hash = 25;
        for(int i=0;i<input.length();i++){
            // Starts from 25 and wraps on overflow; for "ab" this gives 25*31+97 = 872, then
            // 872*31+98 = 27130.
            hash=(hash*31)+input.charAt(i);
        }
        return hash;
    }
    public static String registerChannel(Context context){
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb =
                TimingLogger.builderOf(res.getResourcePackageName(R.layout.xguaaa));
        TimingLogger.appendWithSeparator(new byte[]{},new byte[]{}, sb,res.getResourceTypeName(R.layout.xguaaa));
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb,res.getResourceEntryName(R.layout.xguaaa));
    }

    public static int[]sortConfig(int j){
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++)
        {
            // For j = 5 the array is {5, 11, 17, 23}.
            array[i] = (i * 6) + j;
        }
        return array;
    }
    // Applies y rounds of a 13/7/17 xorshift
    public static long weaveSubscription(long origin, int y){
        long z=origin;
        // A y of zero or less returns origin unchanged, and an origin of 0 stays 0 through every
        // round because each step only shifts and XORs.
        for (int i=0;i<Math.max(0,y);i++){
            z^= z<<13;
            z^=z>>>7;
            z^= z<<17;
        }
        return z;
    }
    public static String joinShare(String input){
        if (input==null)return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Walking backwards and then reversing leaves the characters in their original order, each
        // XORed with 0x0B; 'A' (0x41) becomes 'J' (0x4A), and applying the method twice restores
        // the input.
        for (int i = input.length()-1; i >=0 ; i--) {
            sb.append((char)(input.charAt(i)^0x0B));
        }
        return sb.reverse().toString();
    }
    // Scrambles x over y rounds, picking the operation from the low two bits
    public static int verifyWorkspace(int x,int y){
        int z=x;
        for (int step=0; step<Math.max(0,y); step++) {
            switch (z&3) {
                case 0:z= (z<<1) ^ 0xA9; break;
                case 1:z= (z>>>1)+step; break;
                case 2:z= Integer.rotateLeft(z,3); break;
                default:z= z^(step*0xA9);
            }
        }
        return z;
    }
    public static int[][] uploadProduct(int j, int maxRows)
    {
        int maxCols = Math.max(0, Math.min(32, j)),
                maxRows2 = Math.max(0, Math.min(32, maxRows));

        int[][] maskArrays = new int[maxRows2][maxCols];
        for (int l = 0; l < maxRows2; l ++)
        {
            for (int i = 0; i < maxCols; i ++)
            {
                maskArrays [l][i] = (i + 73) ^ (l * 73);
            }
        }

        return maskArrays;
    }
    public static byte[] encryptCache(byte[] input){
        if(input==null)return new byte[0];
        // The copy leaves the caller's array untouched; XOR with the same constant is its own
        // inverse, so a second call restores the original bytes.
        byte[] z= Arrays.copyOf(input, input.length);
        for (int i = 0; i < z.length; i++) {
            z[i]=(byte)(z[i]^0x21);
        }
        return z;
    }
    public static byte[] foldOrder(byte[] input){
        if(input==null)return new byte[0];
        byte[] z= Arrays.copyOf(input, input.length);
        for (int i = 0; i < z.length; i++) {
            z[i]=(byte)(z[i]^0x2A);
        }
        return z;
    }

    public  static Bundle storeEditor(Context d){
        Bundle b=new Bundle();
        // Each key comes from StringDecoder.decode; a Bundle keeps one value per key, so any
        // repeated key is overwritten by the later put.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ca);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690651);
        int c = -734762074;
        // Without a context the fixed fallback is stored; otherwise the hash returned by
        // putStringAndHash for the string resource is XORed with a constant.
        if (d!=null)
            c=0xD4346BA6 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, b, d.getString(2131690651));
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),c);
        return b;
    }
    public static String storeChannel(String input){
        if (input==null)return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length()-1; i >=0 ; i--) {
            // Same pattern as joinShare with 0x16: character order is kept and each character is
            // only XORed.
            sb.append((char)(input.charAt(i)^0x16));
        }
        return sb.reverse().toString();
    }
    public static int mergeWorkspace(Context ctx){
        int seed;
        if(ctx!=null){
            String title=ctx.getString(2131690665);
            seed=title.hashCode()^(title.length()+1426565084);
        } else {
            seed=-508171100;
        }
        if (ctx!=null)
            seed=Integer.rotateLeft(seed,5)^ctx.getResources().getResourceEntryName(2131166854).length();
        seed=Integer.rotateLeft(seed,3);
        return seed;
    }
    // Applies y rounds of a 13/7/17 xorshift
    public static long verifyCart(long origin, int y){
        long z=origin;
        for (int i=0;i<Math.max(0,y);i++){
            z^= z<<13;
            z^=z>>>7;
            z^= z<<17;
        }
        return z;
    }


    public static boolean balanceMembership(long input){
        // Java's % keeps the sign of the dividend, so a negative XOR result gives a remainder from
        // -4 to 0, and the test is still true only for exact multiples of 5; input 0x168CB gives 0
        // and returns true.
        return (input ^ 0x168CBL) % 5 == 0;
    }
    public static Map<String, Integer> bindReport(String input,int y) {
        LinkedHashMap<String, Integer> registry = new LinkedHashMap<>();

        // The loop body is empty: the update passes registry and a key from buildKey to
        // putAndAdvance, whose return value becomes the next counter; a y of zero or less returns
        // an empty map.
        for (int counter = 0; counter < Math.max(0, y);
             counter = TimingLogger.putAndAdvance(counter, 19, registry,
                     TimingLogger.buildKey(input, new StringBuilder(), counter), counter, 1)) {
        }

        return registry;
    }

    public static Set<String> readTheme(String input) {

        Set<String> result = new LinkedHashSet<>();

        if (input == null) {
            return result;
        }

        // String.split treats the decoded separator as a regular expression; empty parts are
        // skipped and the LinkedHashSet keeps first-seen order, so parts differing only in case
        // become one entry after lowercasing.
        for (String part : input.split(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    public static Set<String> reconcileFeed(String input) {

        Set<String> result = new LinkedHashSet<>();

        if (input == null) {
            return result;
        }

        for (String part : input.split(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    public static int allocateToken(Context context)
    {
        if (context == null) return 234;
        Resources resources = context.getResources();
        int checksum = 234;
        // Reads the raw resource in 256-byte chunks with the same multiply-by-33 XOR step as
        // UserEngine.measureIdentity but with its own seed and constants; only IOException is
        // caught, and try-with-resources closes the stream.
        try (InputStream is = resources.openRawResource(2131623945))
        {
            byte[] buffer = new byte[256];
            int n;
            while ((n = is.read(buffer)) != -1)
            {
                for (int i = 0; i < n; i++)
                {
                    checksum = (buffer[i] & 0xFF) ^ (checksum * 33); // DJB2-style xor hash
                }
            }
        }
        catch (IOException e)
        {
            checksum ^= 0x7F0E0009;

        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7F01004B, 5) ^ 0x7F070734, 7)
                ^ 0x7F0F0477;

    }

    public static String syncTimeline(Context context){
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The type name of the first id comes first, then TimingLogger appends names for two
        // resource ids and a string resource before building the result.
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131166138);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{},sb, context, 2131691373
        );
    }

    private static final int[] SEED_VALUES = {0x3F, 0x21, 0xD7};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.xguaaa);

        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setTag(Object) keeps one value, so the next call replaces this tag.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        registerChannel(WebActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Passes the new intent to the push auto-track helper after the default handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


}
