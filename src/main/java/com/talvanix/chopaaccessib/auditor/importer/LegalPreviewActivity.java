/*
 * An Android Activity that, on creation, sets its layout, gives the window's decor view a content
 * description and tags, and calls compressDatabase on itself. It passes each new intent to the
 * analytics SDK's push helper. Beside it sit independent static helpers that share no state:
 * string splitting into lowercase sets, int and long bit-mixing loops, hashes over strings, raw
 * resource bytes and resource names, small matrix builders, XOR transforms on bytes and chars, and
 * a standard deviation.
 */
package com.talvanix.chopaaccessib.auditor.importer;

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

public class LegalPreviewActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{30, 188, 213};
    /**
     * Splits on the decoded pattern, drops empty pieces and lowercases with Locale.US so the
     * result does not depend on the device locale. The LinkedHashSet keeps first-seen order and
     * stores "Tag" and "tag" once, as "tag". Null input gives an empty set.
     */
    public static Set<String> enqueueImport(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) {
            return set;
        }

        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
        return set;
    }
    /**
     * Same logic as enqueueImport.
     */
    public static Set<String> selectAsset(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) {
            return set;
        }

        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
        return set;
    }
    /**
     * Each round picks a transform from the low two bits of the current value. Shift binds tighter
     * than XOR, so for n=4 and mode=1: 4&3=0, x=(4<<1)^0x70=8^112=120. A mode of zero or less
     * returns n unchanged.
     */
    public static int loadMetadata(int n, int mode) {
        int x = n;
        for (int i = 0; i < Math.max(0, mode); i++) {
            switch (x & 3) {
                case 0 -> x = x << 1 ^ 0x70;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x ^= i * 112;
            }
        }
        return x;
    }
    /**
     * Xorshift with shifts 13, 7 and 17. A seed of 0 stays 0, and steps of zero or less return the
     * seed. Seed 1 with one step: 1^8192=8193, 8193^64=8257, 8257^(8257<<17)=1082269761.
     */
    public static long processClipboard(long seed, int steps) {
        long x = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    /**
     * The loop ends only when the index returned by putKeyAndAdvance reaches size, so that
     * helper's return value controls termination. A loops value of zero or less returns an empty
     * map, which keeps insertion order.
     */
    public static Map<String, Integer> scheduleCredential(String text, int loops) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int size = Math.max(0, loops);
        // each step is done by the update expression, which yields the next index
        for (int i = 0; i < size; i = TimingLogger.putKeyAndAdvance(i, 8, result,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Polynomial hash with base 31, starting at 48 instead of String.hashCode's 0, with int
     * overflow wrapping. For "a": 31*48+97=1585. Empty text gives 48 and null gives 0.
     */
    public static int parseReceipt(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 48;

        for (int i = 0; i < text.length(); ++i) {
            hash = 31 * hash + text.charAt(i);
        }

        return hash;
    }
    /**
     * Builds four values spaced 11 apart; seed 5 gives {5, 16, 27, 38}.
     */
    public static int[] resolveCamera(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed + i * 11;
        }

        return out;
    }
    /**
     * Skips null items, trims the rest and appends the decoded separator after each item,
     * including the last. A null list gives "".
     */
    public static String measureStatus(List<String> list) {
        if (list == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (String item : list) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        return sb.toString();
    }
    /**
     * Folds every byte of one raw resource into h as h*33 then XOR byte, because multiplication
     * binds first. A null context returns 210 at once and skips the final mixing.
     */
    public static int publishCatalog(Context ctx) {
        int h = 210;
        if (ctx == null) {
            return 210;
        }
        Resources res = ctx.getResources();
        int id = 2131623946;
        try {
            // A missing resource throws Resources.NotFoundException, which is not an IOException
            // and so is not caught below.
            InputStream in = res.openRawResource(id);
            try {
                byte[] buf = new byte[256];
                int n;
                while ((n = in.read(buf)) != -1) {
                    for (int i = 0; i < n; i++) {
                        h = h * 33 ^ (buf[i] & 0xFF);
                    }
                }
            } catch (Throwable e) {
                // Closes the stream on failure and keeps any close error as suppressed before
                // rethrowing, as try-with-resources would.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }

                throw e;
            }
            in.close();
        } catch (IOException e) {
            // A read or close failure keeps the partial hash and only XORs in a constant before
            // the final mixing.
            h ^= 0x7f0e000a;
        }

        // The fixed rotate and XOR chain runs whether the read succeeded or failed.
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7f01004c;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7f070704;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7f0f00c0;
        return h;
    }
    /**
     * Starts the string with the resource type name; the TimingLogger helpers add to the same
     * builder, and the last one's return value is the result.
     */
    public static String transformPayment(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131166291);
        return TimingLogger.appendContextInfo(new byte[]{}, new byte[]{}, sb, ctx, 2131690679);
    }
    /**
     * Java's % keeps the sign, so only exact multiples of 5, including negative ones, give true. A
     * sessionId of 0x12d4c makes s=0 and returns true.
     */
    public static boolean extractTelemetry(long sessionId) {
        long s = sessionId ^ 0x12d4cL;
        return s % 5L == 0L;
    }
    /**
     * Works on a copy, so the input is untouched. XOR with 36 undoes itself, so applying it twice
     * restores the original bytes.
     */
    public static byte[] decryptCalendar(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 36;
        }
        return out;
    }
    /**
     * Uses the same id that onCreate passes to setContentView. Its package, type and entry names
     * feed the TimingLogger builder chain.
     */
    public static String compressDatabase(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        String pkg = res.getResourcePackageName(2131428787);
        String type = res.getResourceTypeName(2131428787);
        String nameVal = res.getResourceEntryName(2131428787);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, sb, nameVal);
    }
    /**
     * Bundle.putInt replaces any value under the same key, so these entries survive as separate
     * values only if the decoded keys differ. Without a context the fingerprint keeps its fixed
     * default.
     */
    public static Bundle checkEvent(Context ctx) {
        Bundle state = new Bundle();
        state.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        state.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        state.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167670);
        state.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.gjua);
        int fingerprint = -738244367;
        if (ctx != null) {
            String label = ctx.getString(R.string.gjua);
            fingerprint = 0xd3ff48f1 ^ TimingLogger.mixBundleHash(new byte[]{}, new byte[]{}, state, label);
        }

        state.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), fingerprint);
        return state;
    }
    /**
     * Divides by the count rather than count minus one, so this is the population form. Null or
     * empty input returns 0.0.
     */
    public static double formatImport(double[] x) {
        if (x != null && x.length != 0) {
            double mean = 0.0;

            for (double v : x) {
                mean += v;
            }

            mean /= x.length;
            double var = 0.0;

            for (double v : x) {
                var = TimingLogger.addSquaredDeviation(v, mean, var);
            }

            return Math.sqrt(var / x.length);
        } else {
            return 0.0;
        }
    }
    /**
     * A null context gives a fixed start value and skips the resource-name step, but the final
     * rotate by 3 always runs.
     */
    public static int uploadShare(Context ctx) {
        int h;
        if (ctx != null) {
            String key = ctx.getString(R.string.mvqq);
            int lengthMix = key.length() + 1422877882;
            h = key.hashCode() ^ lengthMix;
        } else {
            h = -508290042;
        }

        if (ctx != null) {
            String name = ctx.getResources().getResourceEntryName(2131166125);
            h = Integer.rotateLeft(h, 5);
            h ^= name.length();
        }

        h = Integer.rotateLeft(h, 3);
        return h;
    }
    /**
     * Sizes are clamped to 0..32. Addition binds tighter than XOR, so each cell is (i*22)^(j+22):
     * cell [1][0] is 22^22=0 and cell [0][0] is 22.
     */
    public static int[][] encodeEditor(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                m[i][j] = i * 22 ^ j + 22;
            }
        }

        return m;
    }
    /**
     * Same shape with 29; cell [1][0] is 29^29=0.
     */
    public static int[][] collectResponse(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                m[i][j] = i * 29 ^ j + 29;
            }
        }

        return m;
    }
    /**
     * Reads from the end and then reverses, so the output keeps the input's order. XOR with 13
     * maps 'a' (97) to 'l' (108), and applying it twice restores the input.
     */
    public static String allocateCamera(String in) {
        if (in == null) return "";

        StringBuilder sb = new StringBuilder(in.length());
        for (int i = in.length() - 1; i >= 0; i--) {
            char c = (char) (in.charAt(i) ^ 13);
            sb.append(c);
        }

        return sb.reverse().toString();
    }
    /**
     * Same xorshift as processClipboard.
     */
    public static long appendCollection(long seed, int steps) {
        long x = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    /**
     * Like allocateCamera but XOR with 9, so 'a' (97) becomes 'h' (104).
     */
    public static String normalizeLink(String in) {
        if (in == null) return "";

        StringBuilder sb = new StringBuilder(in.length());
        for (int i = in.length() - 1; i >= 0; i--) {
            char c = (char) (in.charAt(i) ^ 9);
            sb.append(c);
        }

        return sb.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131428787);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds one tag, so the next line replaces this one.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        this.getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        // The returned string is discarded.
        compressDatabase(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the launch intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
