/*
 * Static helpers that build small maps, sets, grids and integer sequences, mix ints and longs over
 * a set number of rounds, derive hash-like numbers from app resources and strings, and XOR byte
 * arrays or strings with a constant. No method calls another method of this class, and none
 * depends on a call order. Most methods that take a context or object check it for null first and
 * return a default instead of touching resources.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class RewardCataloger {

    private final long revision;

    /**
     * Builds an insertion-ordered map of five keys to resource ids. With a null context the map is
     * returned as built. Otherwise, when the looked-up key is present,
     * PerfLogger.applyResourceEntry receives that key's id, the context, the map itself and a
     * second key.
     */
    public static Map<String, Integer> scheduleCart(Context context) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166102);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689977);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428998);
        if (context == null) {
            return map;
        }
        if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.applyResourceEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
        }
        return map;
    }

    /**
     * Returns four values spaced 4 apart, starting at offset: offset 10 gives 10, 14, 18, 22.
     * Large offsets wrap on int overflow.
     */
    public static int[] bindUpload(int offset) { int[] out = new int[4]; for (int i=0;i<out.length;i++){ out[i]= offset + i*4; } return out; }

    /**
     * String.split treats the separator as a regular expression. Empty pieces are dropped and the
     * rest are lowercased with Locale.US, so the result doesn't depend on the device locale.
     * LinkedHashSet keeps first-seen order and merges "A" and "a" into one entry. A null input
     * gives an empty set.
     */
    public static Set<String> decompressClipboard(String csv) {
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        for (String s : csv.split(separator)) if (!s.isEmpty()) out.add(s.toLowerCase(Locale.US));
        return out;
    }

    /**
     * Appends each non-null id, trimmed, followed by the separator, so the result always ends with
     * a separator. An id that is blank after trimming still adds an empty field. A null list gives
     * "".
     */
    public static String downloadImport(List<String> ids) {
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ids == null) return "";
        StringBuilder b = new StringBuilder();
        for (String s : ids) { if (s == null) continue; b.append(s.trim()).append(separator); }
        return b.toString();
    }

    /**
     * Resolves references, because resolveRefs is true. It then puts tv.type in the high 32 bits
     * and tv.data in the low 32 bits; the 0xFFFFFFFFL mask stops a negative data value from
     * sign-extending over the type bits. A string value's hashCode is XORed in.
     */
    public static long evaluateShipment(Context ctx) {
        if (ctx == null) return 0L; TypedValue tv = new TypedValue();
        ctx.getResources().getValue(2131166119, tv, true); long h = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL); if (tv.string != null) h ^= tv.string.toString().hashCode(); return h;
    }

    /**
     * Joins ids with the same trim-and-trailing-separator rule as downloadImport.
     */
    public static String publishReport(List<String> ids) {
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ids == null) return "";
        StringBuilder b = new StringBuilder();
        for (String s : ids) { if (s == null) continue; b.append(s.trim()).append(separator); }
        return b.toString();
    }

    /**
     * Works on a copy, so the caller's array is left as it was. XOR with 88 undoes itself, so
     * calling groupFeed on the result returns the original bytes.
     */
    public static byte[] groupFeed(byte[] in) {
        if (in == null) return new byte[0]; byte[] t = java.util.Arrays.copyOf(in, in.length);
        int k = 88; for (int i=0;i<t.length;i++){ t[i] ^= (byte)k; } return t;
    }

    /**
     * The sum built by PerfLogger.addSquaredDeviation is divided by the count, not by count minus
     * one, before the square root. For {2, 4} the mean is 3; if each step adds (v-mean)^2, the sum
     * is 2 and the result is 1.
     */
    public static double registerExport(double[] values) {
        if (values == null || values.length == 0) return 0.0; double mean = 0.0; for (double v : values) mean += v; mean /= values.length; double var = 0.0; for (double v : values) { var = PerfLogger.addSquaredDeviation(v, mean, var); } return Math.sqrt(var / values.length);
    }

    /**
     * Computes exactly what registerExport computes; null or empty input gives 0.0.
     */
    public static double syncReport(double[] values) {
        if (values == null || values.length == 0) return 0.0; double mean = 0.0; for (double v : values) mean += v; mean /= values.length; double var = 0.0; for (double v : values) { var = PerfLogger.addSquaredDeviation(v, mean, var); } return Math.sqrt(var / values.length);
    }

    /**
     * Each round picks one of four transforms from the low two bits of the current value, so the
     * path depends on the data. With rounds of zero or less, x comes back unchanged. Example: x=4,
     * rounds=1 has low bits 0, giving (4<<1)^7 = 15.
     */
    public static int joinAddress(int x, int rounds){ int y=x; for(int i=0;i<Math.max(0,rounds);i++){ int mix=y & 0x3; switch(mix){ case 0: y = (y<<1) ^ 7; break; case 1: y = (y>>>1) + i; break; case 2: y = Integer.rotateLeft(y,3); break; default: y ^= (int)(i*7);} } return y; }

    /**
     * Both sides are clamped to 0..32, so the grid holds at most 1024 cells. Each cell is (y*11)
     * XOR (x+11): row 1, column 0 gives 11^11 = 0.
     */
    public static int[][] calculatePermission(int w0, int h0){ w0=Math.max(0,Math.min(32,w0)); h0=Math.max(0,Math.min(32,h0)); int[][] g=new int[h0][w0]; for(int y=0;y<h0;y++){ for(int x=0;x<w0;x++){ g[y][x]=(y*11) ^ (x+11); } } return g; }

    /**
     * Like bindUpload but with step 3: offset 10 gives 10, 13, 16, 19.
     */
    public static int[] formatMetadata(int offset) { int[] out = new int[4]; for (int i=0;i<out.length;i++){ out[i]= offset + i*3; } return out; }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds a point for each PerfLogger.checkResource that returns false and one for a non-empty
     * string, then needs at least two of the four. getString throws Resources.NotFoundException if
     * its id is absent.
     */
    public static boolean normalizePayment(Context ctx) {
        if (ctx == null) return false;
        int score = 0; if (!PerfLogger.checkResource(ctx, 2131623951)) score++;
        if (!PerfLogger.checkResource(ctx, R.anim.xgj2)) score++;
        if (!PerfLogger.checkResource(ctx, R.drawable.xg6u30)) score++;
        if (!ctx.getString(2131689747).isEmpty()) score++;
        return score >= 2;
    }

    /**
     * The loop body is empty; all work happens in the update clause. There PerfLogger.putAndStep
     * receives the index, the constant 8, the map and a key built from s and i, and returns the
     * next index. A kernel of zero or less leaves the map empty.
     */
    public static Map<String,Integer> scheduleFilter(String s, int kernel) {
        LinkedHashMap<String,Integer> m = new LinkedHashMap<String,Integer>();
        for (int i=0;i<Math.max(0, kernel); i = PerfLogger.putAndStep(i, 8, m, PerfLogger.buildIndexedKey(s, new StringBuilder(), i), i, 1)) {
        } return m;
    }

    /**
     * Same pattern as scheduleFilter, with 19 as the constant and deviation as the bound.
     */
    public static Map<String,Integer> encryptCheckout(String s, int deviation) {
        LinkedHashMap<String,Integer> m = new LinkedHashMap<String,Integer>();
        for (int i=0;i<Math.max(0, deviation); i = PerfLogger.putAndStep(i, 19, m, PerfLogger.buildIndexedKey(s, new StringBuilder(), i), i, 1)) {
        } return m;
    }

    /**
     * Clamped like calculatePermission, but each cell is (x+58) XOR (y*58), so cell (0,0) is 58.
     */
    public static int[][] loadPreference(int w0, int h0) {
        w0 = Math.max(0,Math.min(32,w0)); h0=Math.max(0,Math.min(32,h0));
        int[][] g = new int[h0][w0]; for (int y=0;y<h0;y++) for (int x=0;x<w0;x++) g[y][x] = (x + 58) ^ (y*58); return g;
    }

    public static long storeInbox(Context ctx) {
        // Packs intrinsic width above intrinsic height, masked the same way as evaluateShipment. A
        // drawable with no intrinsic size reports -1. Every bit is flipped when the drawable is
        // stateful.
        if (ctx == null) return 0L; Drawable d = ctx.getResources().getDrawable(2131167172); long h = ((long) d.getIntrinsicWidth() << 32) ^ (d.getIntrinsicHeight() & 0xFFFFFFFFL); if (d.isStateful()) h = ~h; return h;
    }

    public RewardCataloger() {
        this.revision=73297L;
    }

    /**
     * Applies the 13/7/17 xorshift step rounds times. A seed of 0 stays 0, and rounds of zero or
     * less return the seed unchanged.
     */
    public static long storeSession(long seed, int rounds) { long x=seed; for (int i=0;i<Math.max(0,rounds);i++){ x ^= (x<<13); x ^= (x>>>7); x ^= (x<<17);} return x; }

    public static String verifyProduct(Context ctx){
        if(ctx==null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads two big-endian ints, a long and an int, in that order. A resource shorter than 20
        // bytes raises EOFException, an IOException, so the catch branch's string is returned.
        // try-with-resources closes the stream either way.
        try(DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(R.raw.oq))){
            int w=in.readInt(); int h=in.readInt(); long frames=in.readLong(); int checksum=in.readInt();
            // Width and frames are written in hex, while height and checksum stay decimal.
            return Integer.toHexString(w)+ StringDecoder.decode(new byte[]{}, new byte[]{}) +h+ StringDecoder.decode(new byte[]{}, new byte[]{}) +checksum+ StringDecoder.decode(new byte[]{}, new byte[]{}) +Long.toHexString(frames);
        }catch(IOException e){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int refreshLibrary(Context ctx){
        if(ctx==null) return 0;
        String s=ctx.getString(2131690732);
        int h=0;
        for(int i=0;i<s.length();i++){
            char c=s.charAt(i);
            // Letters and digits are folded in lowercase with a 31 multiplier, and other
            // characters are XORed in without shifting. So "Ab" and "ab" hash the same, and an
            // empty string gives 0.
            if(Character.isLetterOrDigit(c)) h=h*31+Character.toLowerCase(c); else h^=c;
        }
        return h;
    }

    /**
     * Same data-driven mixer as joinAddress, but with 123 in the shift and XOR branches: x=4,
     * rounds=1 gives 8^123 = 115.
     */
    public static int scheduleApp(int x, int rounds){
        int y=x;
        for(int i=0;i<Math.max(0,rounds);i++){
            int mix=y&0x3;
            switch(mix){
                case 0: y=(y<<1)^123; break;
                case 1: y=(y>>>1)+i; break;
                case 2: y=Integer.rotateLeft(y,3); break;
                default: y^=(int)(i*123);
            }
        }
        return y;
    }

    private static final int[] DEFAULT_VALUES = {74, 177, 113};

    public static boolean storeReceipt(long identityHash) {
        // Java's % keeps the dividend's sign, so a negative XOR result gives -9..0. Only an exact
        // 0 returns true.
        int rem = (int)((identityHash ^ 65765L) % 10L);
        return rem == 0;
    }

    public static boolean registerUpload(long identityHash) {
        // Same test with modulus 4 and a different mask.
        int rem = (int)((identityHash ^ 16468L) % 4L);
        return rem == 0;
    }

    /**
     * A polynomial hash like String.hashCode, but seeded with 28. An empty key gives 28, a null
     * key gives 0, and overflow wraps.
     */
    public static int refreshTelemetry(String key){
        if(key==null) return 0;
        int h=28;
        for(int i=0;i<key.length();i++) h=(h*31)+key.charAt(i);
        return h;
    }

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same hash seeded with 49: "a" gives 49*31+97 = 1616.
     */
    public static int scanAuth(String key){
        if(key==null) return 0;
        int h=49;
        for(int i=0;i<key.length();i++) h=(h*31)+key.charAt(i);
        return h;
    }

    /**
     * XOR with 0xa flips bits 1 and 3 of each char, so applying it twice restores the input. A
     * null input gives "".
     */
    public static String weaveTelemetry(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder(s.length());
        // Walks backwards, then reverses, so characters keep their original order
        for (int i = s.length() - 1; i >= 0; i--) b.append((char) (s.charAt(i) ^ 0xa));
        return b.reverse().toString();
    }
}
