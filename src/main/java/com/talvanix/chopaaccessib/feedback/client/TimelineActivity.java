/*
 * An activity that sets a layout, tags its window's decor view and builds a name string from one
 * layout resource's package, type and entry names, beside a group of stateless static helpers. The
 * helpers share no state. Some fold resource strings, resource names or the bytes of a raw
 * resource into integer hashes. Others derive maps, arrays, a square root of averaged
 * accumulations or a modulus test from their arguments alone. Of the helpers, only
 * downloadNavigation is called from the lifecycle code, and its result is not kept.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TimelineActivity extends Activity {

    public static int normalizeProfile(Context context) {
        int normalizeProfile;
        if (context != null) {
            String header = context.getString(2131691307);
            // Seeds the hash from the string's hashCode mixed with its length plus a fixed offset;
            // a null context falls back to a fixed seed instead.
            normalizeProfile = header.hashCode() ^ (header.length() + 1423353577);
        } else {
            normalizeProfile = -508274697;
        }
        if (context != null) {
            // With a context, the seed is rotated by 5 and mixed with the length of a resource
            // entry name, so the result depends on both resources.
            normalizeProfile = Integer.rotateLeft(normalizeProfile, 5) ^ context.getResources().getResourceEntryName(2131166281).length();
        }
        return Integer.rotateLeft(normalizeProfile, 3);
    }

    public static int observeBilling(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            int i4 = i & 3;
            // The low two bits pick the step: 0 shifts left and XORs 110, 1 shifts right unsigned
            // and adds the round, 2 rotates left by 3, 3 XORs round*110; e.g. i=4, one round:
            // 4&3=0, (8)^110=102.
            i = i4 != 0 ? i4 != 1 ? i4 != 2 ? i ^ (i3 * 110) : Integer.rotateLeft(i, 3) : (i >>> 1) + i3 : (i << 1) ^ 110;
        }
        return i;
    }

    public static int composeBookmark(String str) {
        if (str == null) {
            return 0;
        }
        int i = 36;
        for (int i2 = 0; i2 < str.length(); i2++) {
            // Polynomial hash seeded with 36 that wraps on overflow; an empty string returns 36
            // and null returns 0.
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    public static String sortCatalog(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                // Null entries are skipped; each kept entry is trimmed and followed by the decoded
                // separator, including the last one.
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Map<String, Integer> mergeResponse(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The loop body is empty and all the work sits in the update: each index is handed to
        // TimingLogger helpers whose return becomes the next index; a count of zero or less
        // returns an empty map.
        for (int i2 = 0; i2 < Math.max(0, i); i2 = TimingLogger.putEntryAndAdvance(i2, 7, linkedHashMap, TimingLogger.buildEntryKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    public static String downloadNavigation(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The same layout id that onCreate passes to setContentView; a missing id throws
        // Resources.NotFoundException.
        String resourcePackageName = resources.getResourcePackageName(2131429202);
        String resourceTypeName = resources.getResourceTypeName(2131429202);
        String resourceEntryName = resources.getResourceEntryName(2131429202);
        StringBuilder builder = TimingLogger.startBuilder(resourcePackageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resourceTypeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, resourceEntryName);
    }

    private static final int[] WEIGHTS = {34, 179, 33};

    public static double allocateMembership(double[] dArr) {
        double d = 0.0d;
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double d2 = 0.0d;
        for (double d3 : dArr) {
            d2 += d3;
        }
        double length = d2 / dArr.length;
        for (double d4 : dArr) {
            d = TimingLogger.addSquaredDeviation(d4, length, d);
        }
        // Divides the accumulated total by the element count, not count minus one; null or empty
        // input returns 0 before any division.
        return Math.sqrt(d / ((double) dArr.length));
    }

    public static int[] inspectTelemetry(int aggregatePass) {
        int[] out = new int[4];
        // Four values spaced by 6, e.g. 5 gives {5, 11, 17, 23}.
        for (int i = 0; i < out.length; i++) out[i] = aggregatePass + i * 6;
        return out;
    }

    public static boolean transformClipboard(long renderTrace) {
        // Java's % keeps the dividend's sign, so a negative XOR result can only match when it is
        // an exact multiple of 7; 27632 itself gives 0 and returns true.
        return (renderTrace ^ 27632L) % 7L == 0L;
    }

    // Hashes the bytes of a raw resource and mixes the result with fixed constants.
    public static int verifyFeed(Context linkState) {
        // A null context returns the seed without touching resources.
        if (linkState == null) return 477;
        int a = 477;
        Resources r = linkState.getResources();
        int res = 2131623949;
        try (InputStream is = r.openRawResource(res)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                // Only the first n bytes of each read are valid; masking with 0xFF treats them as
                // 0..255 before the multiply-by-33 XOR step, which wraps on overflow.
                for (int i = 0; i < n; i++) a = a * 33 ^ (buf[i] & 0xFF);
            }
        } catch (IOException e) {
            // A read or close failure keeps the partial hash and marks it by XORing in the
            // resource id.
            a ^= res;
        }
        // Both the success and failure paths pass through the same three rotate-and-XOR rounds
        // with fixed constants.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(a, 3) ^ 0x7f010049, 5) ^ 0x7f07063e, 7)
                ^ 0x7f0f06a3;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131429202);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        downloadNavigation(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the framework has handled the intent, then hands the same intent to the push
        // tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
