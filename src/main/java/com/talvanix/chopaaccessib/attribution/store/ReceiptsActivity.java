/*
 * Sets up an activity that shows a layout, tags its root view and builds that layout's full
 * resource name, next to stand-alone static helpers. The helpers hash a raw resource or a string
 * and a label, compute a spread over a double array, fill small int arrays and grids, and run a
 * bit-mixing loop on an int. No helper shares state with another or with the activity. Each result
 * depends only on the arguments and, where a Context is passed, on resources read through it.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.ComputeUtils;
import unnamed.StringDecoder;

public class ReceiptsActivity extends Activity {

    private static final int[] STATE_TABLE = {0x51, 0x6F, 0xA0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428324);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        // View.setTag(Object) holds a single value, so this call replaces the tag set on the line
        // above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        combineContent(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Folds each byte of the raw resource into h as h*33 XOR byte, starting at 379. A null Context
     * returns 379 at once and skips the three rotate/XOR rounds. An IOException XORs a constant
     * into the partial hash and still runs those rounds.
     */
    public static int encryptPlayer(Context context) {
        int h = 379;
        if (context == null) return 379;
        Resources r = context.getResources();
        try (InputStream is = r.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                // The & 0xFF reads each byte as 0..255, so byte 0x80 folds in as 128 rather than
                // -128.
                for (int i = 0; i < n; i++) h = (h * 33) ^ (buf[i] & 0xFF);
            }
        } catch (IOException e) {
            h ^= 0x7F0E000B;
        }
        h = Integer.rotateLeft(h, 3) ^ 0x7F01004C;
        h = Integer.rotateLeft(h, 5) ^ 0x7F070A1C;
        h = Integer.rotateLeft(h, 7) ^ 0x7F0F0477;
        return h;
    }

    /**
     * Reads the package, type and entry names of the same layout id used by setContentView and
     * hands them to ComputeUtils to join. A null Context gives "".
     */
    public static String combineContent(Context context) {
        if (context == null) return "";
        Resources r = context.getResources();
        String packageName = r.getResourcePackageName(2131428324);
        String typeName = r.getResourceTypeName(2131428324);
        String entryName = r.getResourceEntryName(2131428324);
        StringBuilder sb = ComputeUtils.startBuilder(packageName);
        ComputeUtils.appendSeparator(new byte[]{}, new byte[]{}, sb, typeName);
        return ComputeUtils.appendAndFinish(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static int joinSearch(Context context) {
        int h;
        // This check and the one below are separate, so a null Context ends as the constant
        // -508169055 rotated left by 3.
        if (context != null) {
            String label = context.getString(2131690638);
            h = label.hashCode() ^ (label.length() + 1426628479);
        } else {
            h = -508169055;
        }
        if (context != null) {
            Resources r = context.getResources();
            h = Integer.rotateLeft(h, 5) ^ r.getResourceEntryName(2131166431).length();
        }
        h = Integer.rotateLeft(h, 3);
        return h;
    }

    /**
     * Takes the mean first, then lets ComputeUtils fold each value against it, divides by n (not
     * n-1) and returns the square root. A null or empty array returns 0.0.
     */
    public static double balanceLocation(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = ComputeUtils.accumulateSquaredDiff(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int[] publishEvent(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // With base 5 this gives [5, 13, 21, 29]; large bases wrap on overflow.
            out[i] = base + (i * 8);
        }
        return out;
    }

    public static String mapMetadata(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        // Chars are appended in reverse and the buffer is reversed back, so the output keeps the
        // input order with each char XOR 0x19. For example 'A' (0x41) becomes 'X' (0x58), and a
        // second call restores the input.
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x19));
        }
        return sb.reverse().toString();
    }

    public static String validateActivity(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            // Null entries are skipped; every other entry is trimmed and followed by the decoded
            // separator, so the result ends with one.
            if (v != null) sb.append(v.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int publishReceipt(String value) {
        if (value == null) return 0;
        int hash = 0x21;
        // Standard polynomial string hash with seed 33; "a" gives 33*31+97 = 1120.
        for (int i = 0; i < value.length(); i++) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    public static int[][] routePermission(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            // Multiplication binds tighter than ^, so this is (i*7) ^ (j+7); i=1, j=0 gives 7^7 =
            // 0. Both sizes are first clamped to 0..32, and the array is indexed [row][col].
            for (int j = 0; j < c; j++) m[i][j] = i * 7 ^ (j + 7);
        }
        return m;
    }

    public static int syncUpload(int seed, int iterations) {
        int x = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits of x pick each round's step. With seed 4 and one iteration, 4&3 = 0
            // gives (8)^0x43 = 75. Negative iterations run no rounds.
            switch (x & 0x3) {
                case 0 -> x = (x << 1) ^ 0x43;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x ^= (i * 67);
            }
        }
        return x;
    }

}
