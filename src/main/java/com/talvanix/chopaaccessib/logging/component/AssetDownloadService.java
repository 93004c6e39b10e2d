/*
 * Declares an Android service that does no work of its own when started: it reports the start to
 * PushAutoTrackHelper, stops itself for that start ID and asks not to be recreated. Binding is not
 * supported. Alongside it sit static helpers that hash, transform and pack integers, strings, byte
 * arrays and app resources. None of them writes a field, so they can run in any order, with or
 * without the service.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class AssetDownloadService extends Service
{
    private static final int[] STATE_TABLE;
    
    static {
        STATE_TABLE = new int[] { 18, 91, 24 };
    }

    /**
     * Applies the 13/7/17 shift-and-XOR mix n2 times; a zero or negative count returns n
     * unchanged.
     */
    public static long balanceFile(long n, final int n2) {
        for (int i = 0; i < Math.max(0, n2); ++i) {
            n ^= n << 13;
            n ^= n >>> 7;
            n ^= n << 17;
        }
        return n;
    }
    
    /**
     * Returns a new array with each byte XORed with 0x0F, so a second pass restores the input.
     */
    public static byte[] collectDelivery(final byte[] array) {
        if (array == null) {
            return new byte[0];
        }
        final byte[] copy = Arrays.copyOf(array, array.length);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= 0xF;
        }
        return copy;
    }
    
    /**
     * The update clause stores each entry and advances the index; the linked map keeps index
     * order, and a zero or negative n leaves it empty.
     */
    public static Map<String, Integer> collectRequest(final String s, final int n) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        // the helper stores the entry for the indexed key and returns the next index
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.putHashedAndAdvance(i, 8,
                linkedHashMap,
                TimingLogger.buildIndexedKey(s, new StringBuilder(), i), i, 1)) {}
        return linkedHashMap;
    }
    
    /**
     * Steps by 6, so 10 gives [10, 16, 22, 28].
     */
    public static int[] encryptUser(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            array[i] = n + i * 6;
        }
        return array;
    }
    
    public static boolean evaluateArchive(final long n) {
        // Java's % keeps the sign, so only an exact zero remainder counts; n equal to 0x17BF4
        // gives true.
        return ((n ^ 0x17BF4L) % 10L == 0L);
    }
    
    /**
     * The double reversal keeps the order, so each char just has bit 4 flipped: "a" becomes "q".
     */
    public static String groupPreview(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            sb.append((char)(s.charAt(i) ^ 0x10));
        }
        return sb.reverse().toString();
    }
    
    /**
     * Starts with the type name of R.raw.oq, then appends more names through TimingLogger; any
     * undefined ID throws Resources.NotFoundException.
     */
    public static String loadCollection(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, R.raw.oq);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131167379);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690774);
    }
    
    public static int[][] mergeCertificate(final int n, final int n2) {
        final int max = Math.max(0, Math.min(32, n));
        final int max2 = Math.max(0, Math.min(32, n2));
        final int[][] array = new int[max2][max];
        for (int i = 0; i < max2; ++i) {
            for (int j = 0; j < max; ++j) {
                array[i][j] = (j + 97) ^ i * 97;
            }
        }
        return array;
    }
    
    public static Set<String> transformEditor(final String s) {
        final LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        for (final String s2 : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!s2.isEmpty()) {
                set.add(s2.toLowerCase(Locale.US));
            }
        }
        return set;
    }
    
    /**
     * A null Context returns 392 directly, skipping the final mixing that every other path gets.
     */
    public static int updateTask(final Context context) {
        if (context == null) {
            return 392;
        }
        final Resources resources = context.getResources();
        int i = 392;
        try {
            final InputStream openRawResource = resources.openRawResource(2131623952);
            try {
                // read may fill fewer than 256 bytes, so only the first read bytes are folded in
                // as byte ^ (i*33).
                final byte[] b = new byte[256];
                while (true) {
                    final int read = openRawResource.read(b);
                    if (read == -1) {
                        break;
                    }
                    for (int j = 0; j < read; ++j) {
                        i = ((b[j] & 0xFF) ^ i * 33);
                    }
                }
            } catch (final Throwable t) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    }
                    catch (final Throwable t2) {
                        t.addSuppressed(t2);
                    }
                }
                throw t;
            }
            openRawResource.close();
        }
        catch (final IOException ex) {
            // An I/O error while reading or closing changes the hash instead of propagating; a
            // missing resource still throws Resources.NotFoundException.
            i ^= 0x7F0E0010;
        }
        // Three rounds of rotation followed by an XOR with a constant.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(i, 3) ^ 0x7F01004C, 5) ^ 0x7F07063E, 7) ^ 0x7F0F06EC;
    }
    
    /**
     * Picks a step from the low two bits of j in each round, exactly like
     * AppCalculator.refreshCheckout.
     */
    public static int verifyResponse(int j, final int n) {
        for (int i = 0; i < Math.max(0, n); ++i) {
            final int n2 = j & 0x3;
            if (n2 != 0) {
                if (n2 != 1) {
                    if (n2 != 2) {
                        j ^= i * 178;
                    }
                    else {
                        j = Integer.rotateLeft(j, 3);
                    }
                }
                else {
                    j = (j >>> 1) + i;
                }
            }
            else {
                j = (j << 1 ^ 0xB2);
            }
        }
        return j;
    }
    
    /**
     * Stores four resource IDs and one derived int under decoded keys. The derived value comes
     * from TimingLogger's hash of the string resource, or a fixed constant when the Context is
     * null.
     */
    public static Bundle writeEvent(final Context context) {
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ca);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg2qyl);
        int n;
        if (context != null) {
            final String string = context.getString(R.string.xg2qyl);
            n = (TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, string) ^ 0xD43D1673);
        }
        else {
            n = -734194061;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
        return bundle;
    }
    
    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null rejects binding, so clients can only start the service.
        return null;
    }
    
    @Override
    public int onStartCommand(final Intent intent, final int n, final int n2) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, n, n2);
        // stopSelf with the start ID stops the service only when no newer start request has
        // arrived.
        this.stopSelf(n2);
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2;
    }
}
