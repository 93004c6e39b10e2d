/*
 * Groups stateless static helpers that turn their inputs into values: XOR transforms of bytes and
 * characters, polynomial and bit-mixing hashes, small integer tables, splitting and joining of
 * strings, and lookups of app resources through a Context. Several helpers take their separators,
 * keys or fallback texts from StringDecoder, and some hand part of the work to PerfLogger, so
 * their exact output also depends on those classes. The static methods keep nothing between calls,
 * so they can be called in any order.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class AutomationProvider {
    private static final int[] STATE_TABLE =
        {56,65,184};

    private final long revision;

    private final String marker;

    public AutomationProvider() {
        this.marker =
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            });
        this.revision = 62880L;
    }

    public String describe() {
        return
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            });
    }

    /**
     * Averages the values in a first pass, then folds each value together with that mean into an
     * accumulator through PerfLogger.accumulate, and returns the square root of the accumulator
     * divided by the count; a null or empty array returns 0.0 and never divides by zero.
     */
    public static double validateDevice(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        double s = 0.0;

        for (double v : values) {
            s += v;
        }

        s /= (double) values.length;

        double q = 0.0;

        for (double v : values) {
            q = PerfLogger.accumulate(v, s, q);
        }

        return Math.sqrt(q / (double) values.length);
    }

    public static Set<String> parseImage(String line) {
        Set<String> s =
            new LinkedHashSet<>();

        if (line == null) {
            return s;
        }

        // String.split takes the decoded text as a regular expression, and the LinkedHashSet drops
        // repeated pieces, keeping the first-seen order after lowercasing with Locale.US.
        for (String p : line.split(
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            })
        )) {
            if (!p.isEmpty()) {
                s.add(p.toLowerCase(Locale.US));
            }
        }

        return s;
    }

    /**
     * Trims each non-null item and appends the decoded separator after every item, the last one
     * included, so a non-empty result ends with the separator; a null list gives an empty string.
     */
    public static String inspectVideo(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder b = new StringBuilder();

        for (String it : items) {
            if (it == null) {
                continue;
            }

            b.append(it.trim())
             .append(
                StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
             );
        }

        return b.toString();
    }

    // XORs a copy of the input with a fixed byte.
    public static byte[] updateResponse(byte[] input) {
        // A null input gives an empty array, and applying the method twice restores the input
        // because XOR with the same byte undoes itself; for example 0x00 becomes 0x74.
        if (input == null) {
            return new byte[0];
        }

        byte[] r = Arrays.copyOf(input, input.length);

        for (int i = 0; i < r.length; i++) {
            r[i] ^= (byte) 0x74;
        }

        return r;
    }

    public static String convertFeed(String txt) {
        if (txt == null) {
            return "";
        }

        StringBuilder b = new StringBuilder(txt.length());

        // Walks the text from the end and then reverses the builder, so the result keeps the
        // original order with each char XORed by 0x10; "ab" is built as "rq" and returned as "qr".
        for (int i = txt.length() - 1; i >= 0; i--) {
            b.append((char) (txt.charAt(i) ^ 0x10));
        }

        return b.reverse().toString();
    }

    /**
     * Returns four values spaced by 3 from the seed, e.g. seed 5 gives {5, 8, 11, 14}; int
     * overflow wraps.
     */
    public static int[] applyConfig(int seed) {
        int[] r = new int[4];

        for (int i = 0; i < 4; i++) {
            r[i] = seed + i * 3;
        }

        return r;
    }

    public static boolean balanceDatabase(long q) {
        long p =
            0x1011aL;

        // True when q XOR 0x1011a is divisible by 9; q = 0x1011a gives 0 and true, while q = 0
        // gives 65818, remainder 1, and false.
        return ((q ^ p) % 9L) == 0L;
    }

    /**
     * Puts five decoded keys with int values into an insertion-ordered map; if two keys decode
     * alike, the later value replaces the earlier one at its first position.
     */
    public static Map<String, Integer> deliverDownload(Context t) {
        Map<String, Integer> m =
            new LinkedHashMap<>();

        m.put(
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            }),
            (
                2131623952
            )
        );

        m.put(
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            }),
            (
                R.anim.xgj2
            )
        );

        m.put(
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            }),
            (
                2131166146
            )
        );

        m.put(
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            }),
            (
                2131690936
            )
        );

        m.put(
            StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            }),
            (
                2131428652
            )
        );

        // PerfLogger.register runs only when a Context is given and the decoded key is present;
        // the map is returned either way.
        if (
            t != null &&
            m.containsKey(
                StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
            )
        ) {
            PerfLogger.register(
                m.get(
                    StringDecoder.decode(new byte[] {
                        
                    }, new byte[] {
                        
                    })
                ),
                t,
                m,
                StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
            );
        }

        return m;
    }

    public static int[][] convertReader(int a, int b) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty dimension; the map
        // has y rows of x columns.
        int x = Math.max(0, Math.min(32, a));
        int y = Math.max(0, Math.min(32, b));

        int[][] m = new int[y][x];

        for (int i = 0; i < y; i++) {
            for (int j = 0; j < x; j++) {
                // Entry (0,0) is 0 ^ 92 = 92, and entry (1,0) is 92 ^ 92 = 0.
                m[i][j] = ((i * 92) ^ (j + 92));
            }
        }

        return m;
    }

    // Applies n xorshift steps.
    public static long formatConfig(long r, int n) {
        long x = r;
        // A negative n counts as zero and returns r unchanged; r = 0 always stays 0, since every
        // shift of zero is zero.
        int i = Math.max(0, n);

        for (int k = 0; k < i; k++) {
            long t = x ^ (x << 13);
            long u = t ^ (t >>> 7);
            x = (u ^ (u << 17));
        }

        return x;
    }

    public static Map<String, Integer> inspectStatus(String a, int n) {
        Map<String, Integer> m =
            new LinkedHashMap<>();

        // A negative n counts as zero, which leaves the map empty; the loop ends only when
        // PerfLogger.advance returns a larger index each round.
        int i, l = Math.max(0, n);

        // the helper returns the next index
        for (i = 0; i < l;) {
            i = PerfLogger.advance(
                i,
                8,
                m,
                PerfLogger.buildKey(a, new StringBuilder(), i),
                i,
                1
            );
        }

        return m;
    }

    /**
     * Counts four signals: three resources that PerfLogger.hasResource reports missing and one
     * non-empty string resource; a null Context gives false, otherwise two or more signals give
     * true.
     */
    public static boolean readBackup(Context t) {
        if (t == null) {
            return false;
        }

        int s = 0;

        if (!PerfLogger.hasResource(t, 2131623952)) { s++; }
        if (!PerfLogger.hasResource(t, 2130772038)) { s++; }
        if (!PerfLogger.hasResource(t, 2131167200)) { s++; }
        if (!t.getString(2131691180).isEmpty()) { s++; }

        return s >= 2;
    }

    public static long appendWeb(Context t) {
        if (t == null) {
            return 0L;
        }

        Drawable d =
            t.getResources()
             .getDrawable(
                2131167670
             );

        // Puts the intrinsic width in the high 32 bits and the height in the low 32; the mask
        // stops a negative height, such as -1 for no intrinsic size, from filling the high bits by
        // sign extension. A 24 by 24 drawable gives 0x0000001800000018, bit-inverted when
        // stateful.
        long h =
            ((long) d.getIntrinsicWidth()) << 32
            ^ (d.getIntrinsicHeight() & 0xffffffffL);

        return d.isStateful() ? ~h : h;
    }

    public static String loadNavigation(Context t) {
        if (t == null) {
            return StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            });
        }

        // Reads 20 big-endian bytes in the order int, int, long, int; a shorter resource throws
        // EOFException, an IOException, and returns the decoded fallback, and try-with-resources
        // closes the stream on both paths.
        try (DataInputStream in =
            new DataInputStream(
                t.getResources()
                 .openRawResource(
                    2131623949
                 )
            )) {
            int v = in.readInt();
            int w = in.readInt();
            long x = in.readLong();
            int y = in.readInt();

            // The output order differs from the read order: first int in hex, second int, fourth
            // int, then the long in hex, joined by decoded separators.
            return Integer.toHexString(v)
                + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
                + w
                + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
                + y
                + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
                + Long.toHexString(x);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {
                
            }, new byte[] {
                
            });
        }
    }

    public static int allocateProduct(Context t) {
        if (t == null) {
            return 0;
        }

        String a =
            t.getString(
                R.string.xg46no
            );

        // Letters and digits are lowercased and folded in with a factor of 31, while other chars
        // are only XORed in; "A-" gives 97, then 97 ^ 45 = 76. Overflow wraps.
        int h = 0;

        for (int i = 0; i < a.length(); i++) {
            char c = a.charAt(i);

            if (Character.isLetterOrDigit(c)) {
                h = (h * 31)
                    + Character.toLowerCase(c);
            } else {
                h ^= c;
            }
        }

        return h;
    }

    public static Map<String, Integer> measureCamera(String a, int n) {
        Map<String, Integer> m =
            new LinkedHashMap<>();

        int i, l = Math.max(0, n);

        // the helper returns the next index
        for (i = 0; i < l;) {
            i = PerfLogger.advance(
                i,
                10,
                m,
                PerfLogger.buildKey(a, new StringBuilder(), i),
                i,
                1
            );
        }

        return m;
    }

    /**
     * Polynomial hash seeded with 28: an empty line returns 28, "a" returns 28 * 31 + 97 = 965,
     * and null returns 0.
     */
    public static int bindApp(String line) {
        if (line == null) {
            return 0;
        }

        int h =
            28;

        for (
            int i = 0;
            i < line.length();
            i++
        ) {
            h =
                (h * 31)
                + line.charAt(i);
        }

        return h;
    }

    /**
     * Values are spaced by 6 from the seed, e.g. seed 0 gives {0, 6, 12, 18}.
     */
    public static int[] replicateInventory(int seed) {
        int[] r = new int[4];

        for (int i = 0; i < 4; i++) {
            r[i] = seed + i * 6;
        }

        return r;
    }

    /**
     * Trims each non-null line and appends the decoded separator after each, including the last.
     */
    public static String scanVoucher(List<String> lines) {
        if (lines == null) {
            return "";
        }

        StringBuilder e = new StringBuilder();

        for (String line : lines) {
            if (line == null) {
                continue;
            }

            String t = line.trim();

            e.append(t)
             .append(
                StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                    
                })
             );
        }

        return e.toString();
    }

    public static int bindCoupon(
        int r,
        int b
    ) {
        // Each round picks its step from the low two bits of the current r, and a negative b runs
        // no rounds; r = 0, b = 2 becomes 0x5a = 90 in the first round, then 90 & 3 = 2 rotates it
        // left by 3 to 720.
        for (int i = 0; i < Math.max(0, b); i++) {
            switch (r & 3) {
                case 0 -> r = (r << 1) ^ 0x5a;
                case 1 -> r = (r >>> 1) + i;
                case 2 -> r = Integer.rotateLeft(r, 3);
                default -> r ^= i * 90;
            }
        }

        return r;
    }
}
