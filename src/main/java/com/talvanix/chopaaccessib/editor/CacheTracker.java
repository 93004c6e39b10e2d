/*
 * Gathers stateless static helpers that XOR-transform bytes, hash strings, build small integer
 * tables, join trimmed lines, and read or probe app resources through a Context. Separators, keys
 * and fallback texts come from StringDecoder, and some of the work is handed to PerfLogger, so
 * results also depend on those classes. No method keeps state between calls.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class CacheTracker {
    private static final int[] STATE_TABLE =
        {75,171,114};

    private final long revision;

    private final String marker;

    public CacheTracker() {
        this.marker = StringDecoder.decode(new byte[] {

        }, new byte[] {

        });
        this.revision = 37524L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {
            
        }, new byte[] {
            
        });
    }

    // XORs a copy of the input with a fixed byte.
    public static byte[] mapEditor(byte[] data) {
        // A null input gives an empty array; XOR with 0x3e undoes itself, so a second call
        // restores the original bytes.
        if (data == null) {
            return new byte[0];
        }

        byte[] o = Arrays.copyOf(data, data.length);

        for (int i = 0; i < o.length; i++) {
            o[i] ^= (byte) 0x3e;
        }

        return o;
    }

    /**
     * Polynomial hash seeded with 87: an empty line returns 87, "a" returns 87 * 31 + 97 = 2794,
     * and null returns 0; overflow wraps.
     */
    public static int refreshRequest(String line) {
        if (line == null) {
            return 0;
        }

        int h = 87;

        for (
            int i = 0;
            i < line.length();
            i++
        ) {
            h = (h * 31)
                + line.charAt(i);
        }

        return h;
    }

    public static String validateNavigation(Context t) {
        if (t == null) {
            return StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            });
        }

        // Reads int, int, long, int in big-endian order; too few bytes raise EOFException, caught
        // as IOException, which returns the fallback text. The output puts the fourth int before
        // the long.
        try (DataInputStream in =
            new DataInputStream(
                t.getResources()
                 .openRawResource(
                    2131623945
                 )
            )) {
            int m = in.readInt();
            int n = in.readInt();
            long o = in.readLong();
            int p = in.readInt();

            return Integer.toHexString(m)
                + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
                + n
                + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
                + p
                + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
                + Long.toHexString(o);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            });
        }
    }

    public static boolean estimateNotification(long q) {
        // True when q XOR 0xa003 is divisible by 9; q = 0xa003 gives true, while q = 0 leaves
        // 40963, remainder 4, and false.
        return ((q ^ 0xa003L) % 9L) == 0L;
    }

    /**
     * Counts three resources reported missing plus one non-empty string; two or more give true,
     * and a null Context gives false.
     */
    public static boolean translateSearch(Context t) {
        if (t == null) {
            return false;
        }

        int s = 0;

        if (!PerfLogger.hasResource(t, R.raw.oq)) { s++; }
        if (!PerfLogger.hasResource(t, 2130772045)) { s++; }
        if (!PerfLogger.hasResource(t, 2131166317)) { s++; }
        if (!t.getString(2131690584).isEmpty()) { s++; }

        return s >= 2;
    }

    /**
     * Appends the decoded separator after every trimmed non-null line, the last included, and
     * skips null lines.
     */
    public static String foldProduct(List<String> lines) {
        if (lines == null) {
            return "";
        }

        StringBuilder b = new StringBuilder();

        for (String line : lines) {
            if (line == null) {
                continue;
            }

            String t = line.trim();

            b.append(t)
             .append(StringDecoder.decode(new byte[] {

             }, new byte[] {

             }));
        }

        return b.toString();
    }

    /**
     * Values are spaced by 11 from the seed, e.g. seed 1 gives {1, 12, 23, 34}.
     */
    public static int[] verifyArchive(int seed) {
        int[] r = new int[4];

        for (int i = 0; i < 4; i++) {
            r[i] = seed + i * 11;
        }

        return r;
    }

    public static Map<String, Integer> rebuildCoupon(String a, int n) {
        Map<String, Integer> m =
            new LinkedHashMap<>();

        // A negative n counts as zero, which returns an empty map; the loop ends only if
        // PerfLogger.advance returns a larger index, and each key is built from a fresh
        // StringBuilder.
        int i, l = Math.max(0, n);

        // the helper returns the next index
        for (i = 0; i < l;) {
            i = PerfLogger.advance(
                i,
                14,
                m,
                PerfLogger.buildKey(a, new StringBuilder(), i),
                i,
                1
            );
        }

        return m;
    }
}
