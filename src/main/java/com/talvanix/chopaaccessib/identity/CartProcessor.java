/*
 * Provides standalone static transforms: shift-xor mixing of a long, a one-byte XOR over a byte
 * array, splitting a delimited string into a lowercase ordered set, and an integer hash over a raw
 * resource's bytes. The static methods share no state and can be called in any order. Instances
 * carry only a marker string and a revision fixed by the constructor.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class CartProcessor {
    private static final int[] SEED_VALUES = {41, 152, 137};
    
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;
    
    public CartProcessor() {
        this.revision = 12814L;
    }
    
    /**
     * Applies the shift-xor triple (left 13, unsigned right 7, left 17) once per round. Negative
     * rounds clamp to zero, so the input comes back unchanged; for example, assembleExport(5, -1)
     * returns 5.
     */
    public static long assembleExport(long value, int rounds) {
        int n = Math.max(0, rounds);
        long x = value;
        for (int i = 0; i < n; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    
    /**
     * Returns a new array with every byte XORed by 0x19 and leaves the input untouched. Applying
     * it twice restores the original, and a null input yields an empty array.
     */
    public static byte[] joinMedia(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        final int key = 0x19;
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ key);
        }
        return out;
    }
    
    /**
     * String.split treats the decoded delimiter as a regex. Empty pieces are dropped, and
     * Locale.US keeps the lowercasing the same on every device locale. The LinkedHashSet keeps
     * first-seen order and merges "A" with "a".
     */
    public static Set<String> readDownload(String csv) {
        final Set<String> out = new LinkedHashSet<String>();
        if (csv == null) {
            return out;
        }
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    
    /**
     * Starts from 0x180 and folds every resource byte in as h*33 XOR byte, then scrambles h with
     * three rotate/XOR steps. A read failure XORs in a constant instead of aborting. A null
     * context returns 0x180 without the scrambling.
     */
    public static int writeReader(Context ctx) {
        if (ctx == null) return 0x180;
        Resources res = ctx.getResources();
        int h = 0x180;
        try (InputStream in = res.openRawResource(2131623948)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // The & 0xFF turns a signed byte into 0..255, so bytes above 0x7F do not
                    // sign-extend into the hash.
                    h = (h * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            h ^= 0x7F0E000C;
        }
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7F01004B;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7F070897;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7F0F01A5;
        return h;
    }
    
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
