/*
 * A custom View that fills a circle centred in its bounds, with a radius of one third of the
 * smaller side. It uses a single anti-aliased Paint held in a field, so onDraw allocates nothing.
 * The static methods are independent helpers: a byte XOR, xorshift rounds, a parity test, a
 * context-derived hash, a raw-resource checksum, a token splitter, a character XOR and a
 * TimingLogger-driven map builder.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AccountHeaderPanel extends View {

    private static final int[] STATE_TABLE = {13, 98, 244};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccountHeaderPanel(Context context) { super(context); }

    public static byte[] balanceContent(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        // XOR with 0x35 is its own inverse, and the input array is copied rather than changed.
        for (int i = 0; i < out.length; i++) out[i] ^= 0x35;
        return out;
    }

    // Xorshift rounds.
    public static long decompressEditor(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static boolean joinInventory(long value) {
        value ^= 0x12122L;
        // 0x12122 is even, so the XOR never flips the low bit, and the result is true exactly when
        // value is even.
        return value % 2 == 0;
    }

    public static Map<String, Integer> loadDelivery(String source, int count) {
        LinkedHashMap<String, Integer> score = new LinkedHashMap<>();
        // The body is empty: putScoreAndAdvance fills score and returns the next index, with 18 as
        // its second argument. A count of zero or less yields an empty map.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putScoreAndAdvance(i, 18, score,
                TimingLogger.buildIndexedKey(source, new StringBuilder(), i), i, 1)) {
        }
        return score;
    }

    public static int normalizeDownload(Context ctx) {
        // Without a context, the resource lookups are skipped and a fixed constant only gets the
        // final rotation.
        if (ctx == null) return Integer.rotateLeft(-508296957, 3);
        Resources res = ctx.getResources();
        String s2 = ctx.getString(2131689845); int checksum = (s2.length() + 1422663517) ^ s2.hashCode();
        checksum = Integer.rotateLeft(checksum, 5) ^ res.getResourceEntryName(2131167606).length();
        return Integer.rotateLeft(checksum, 3);
    }

    public static Set<String> partitionPlayer(String raw) {
        Set<String> tokens = new LinkedHashSet<>();
        if (raw == null) return tokens;
        for (String part : raw.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}))) {
            // Lowercasing under Locale.US gives the same tokens on any device locale, and
            // duplicates keep their first position.
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    public static String selectLink(String seedText) {
        if (seedText == null) return "";
        StringBuilder sb = new StringBuilder(seedText.length());
        // Reversing twice leaves the order unchanged, so the net effect is each char XORed with
        // 0x1A.
        for (int i = seedText.length() - 1; i >= 0; i--) sb.append((char) (seedText.charAt(i) ^ 0x1A));
        return sb.reverse().toString();
    }

    public static int verifySearch(Context ctx) {
        if (ctx == null) return 0x129;
        Resources res = ctx.getResources();
        int checksum = 0x129;
        // Starting at 0x129, each byte is folded in as checksum*33 ^ byte. An IOException XORs a
        // constant into the partial sum, and three rotate-and-XOR rounds follow.
        try (InputStream is = res.openRawResource(2131623945)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) for (int i = 0; i < n; i++) checksum = checksum * 33 ^ (buf[i] & 0xFF);
        } catch (IOException e) { checksum ^= 0x7F0E0009; }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7F01004E, 5) ^ 0x7F07033E, 7) ^ 0x7F0F01D2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFF4CDE5);
        // A 300-by-150 view gets a circle at (150, 75) with radius 50, a diameter of two thirds of
        // the shorter side.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public AccountHeaderPanel(Context context, AttributeSet attrs) { super(context, attrs); }
}
