/*
 * An Android screen that, when created, shows a layout, sets a content description and a tag on
 * its window's root view, and builds a resource name string that it then discards. It passes each
 * new intent to the Sensors Analytics push helper. Most of the class is static helpers that work
 * on their arguments alone: xorshift mixing, single-byte XOR masks, polynomial and resource
 * hashes, a standard deviation, a small grid, and ordered maps or sets. None of them writes a
 * shared field, so they can be called in any order and from any thread.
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
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class HistoryPreviewActivity extends Activity {
    private static final int[] STATE_TABLE = {61, 154, 40};

    // Applies the given number of xorshift rounds to the seed.
    public static long aggregateWeb(long checkDeprecatedConfig, int analyticsMailer) {
        // A negative or zero round count runs no rounds and returns the seed unchanged. A seed of
        // 0 stays 0 however many rounds run, because every shift of 0 is 0.
        for (int i = 0; i < Math.max(0, analyticsMailer); i++) {
            long shifted = checkDeprecatedConfig ^ checkDeprecatedConfig << 13;
            long mixed = shifted ^ shifted >>> 7;
            checkDeprecatedConfig = mixed ^ mixed << 17;
        }
        return checkDeprecatedConfig;
    }

    public static byte[] applyNetwork(byte[] launchToken) {
        if (launchToken == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched. XOR with 0x2e undoes itself: 0x41
        // becomes 0x6f, and masking again gives 0x41 back.
        byte[] isSignatureUnchanged = Arrays.copyOf(launchToken, launchToken.length);
        int index = 0;
        while (index < isSignatureUnchanged.length) {
            isSignatureUnchanged[index] = (byte) (isSignatureUnchanged[index] ^ 0x2e);
            index++;
        }
        return isSignatureUnchanged;
    }

    // Hashes the contents of a raw resource and mixes the result with fixed constants.
    public static int catalogAttachment(Context relock) {
        if (relock == null) {
            // With no context the raw starting hash is returned without the final rotate-and-XOR
            // mixing that other paths get.
            return 486;
        }
        Resources evaluateSellers = relock.getResources();
        int hash = 486;
        try {
            InputStream stream = evaluateSellers.openRawResource(2131623952);
            try {
                byte[] buffer = new byte[256];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    for (int i = 0; i < read; i++) {
                        // Each byte is XORed into hash times 33, with int overflow wrapping. From
                        // 486, a first byte of 1 gives 1 ^ 16038 = 16039.
                        hash = (buffer[i] & 255) ^ (hash * 33);
                    }
                }
            } catch (Throwable error) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                // An IOException from a read is rethrown here and caught by the outer handler
                // below. The hash built from the bytes read so far is kept there, not reset.
                throw error;
            }
            stream.close();
        } catch (IOException e) {
            // Both an unreadable stream and a failed close end up here. The failure is folded into
            // the hash instead of being reported.
            hash ^= 0x7f0e0010;
        }
        int rotated = Integer.rotateLeft(hash, 3);
        int mixed = Integer.rotateLeft(rotated ^ 0x7f01004b, 5);
        int mixedAgain = Integer.rotateLeft(mixed ^ 0x7f07030b, 7);
        return mixedAgain ^ 0x7f0f05a6;
    }

    public static int collectPayment(String analyticsConversion) {
        if (analyticsConversion == null) {
            return 0;
        }
        // A polynomial string hash that starts at 20 instead of 0, so "a" gives 20*31+97 = 717 and
        // an empty string gives 20.
        int hash = 20;
        for (int i = 0; i < analyticsConversion.length(); i++) {
            hash = (hash * 31) + analyticsConversion.charAt(i);
        }
        return hash;
    }

    public static Bundle combinePermission(Context settlementBatch) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.yz6u);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690913);
        int hash = -734645799;
        if (settlementBatch != null) {
            String encryptOrder = settlementBatch.getString(2131690913);
            // The bundle passed here does not yet hold the hash entry, which is added only after
            // this call. With no context the fixed starting value is stored instead.
            hash = 0xd43631d9 ^ TimingLogger.computeBundleHash(new byte[]{}, new byte[]{}, bundle, encryptOrder);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static String composeStorage(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                // The separator is appended after every non-null part, including the last, so a
                // non-empty result ends with it.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean encodeFeed(long securityEmergency) {
        // Java's remainder takes the sign of the dividend, but a zero test still works for
        // negatives. An input of 1 gives 68874, which is divisible by 6, so the result is true; an
        // input of 0 gives 68875, so false.
        return (securityEmergency ^ 0x10d0bL) % 6L == 0L;
    }

    // Population standard deviation of the values.
    public static double enqueueLibrary(double[] isFeedbackValid) {
        if (isFeedbackValid == null) {
            return 0.0d;
        }
        int count = isFeedbackValid.length;
        if (count == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : isFeedbackValid) {
            sum += value;
        }
        // The mean must be computed in a first full pass because every deviation in the second
        // pass needs it.
        double mean = sum / ((double) count);
        double deviationSum = 0.0d;
        for (double value : isFeedbackValid) {
            deviationSum = TimingLogger.accumulateDeviation(value, mean, deviationSum);
        }
        // Divides by count, not count minus one, which makes it the population rather than the
        // sample figure.
        return Math.sqrt(deviationSum / ((double) count));
    }

    public static int[][] formatCoupon(int summaryIntent, int templateMapping) {
        // The first argument sets columns and the second sets rows, each clamped to 0..32. A
        // negative size yields an empty dimension, not an exception.
        int columns = Math.max(0, Math.min(32, summaryIntent));
        int rows = Math.max(0, Math.min(32, templateMapping));
        int[][] grid = new int[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // For example, row 1, column 2 gives 26 ^ 28 = 6.
                grid[row][column] = (row * 26) ^ (column + 26);
            }
        }
        return grid;
    }

    public static Map<String, Integer> indexInvoice(String structuredHeaders, int count) {
        LinkedHashMap<String, Integer> entries = new LinkedHashMap<>();
        // The helper stores one entry and returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putEntryAndAdvance(index, 10,
                entries,
                TimingLogger.buildKey(structuredHeaders, new StringBuilder(),
                index), index, 1)) {}
        return entries;
    }

    public static byte[] joinQueue(byte[] timer) {
        if (timer == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(timer, timer.length);
        int index = 0;
        while (true) {
            if (index >= copy.length) {
                return copy;
            }
            // Same copy-and-mask pattern as applyNetwork, but with 0x77. Applying it twice
            // restores the input.
            copy[index] = (byte) (copy[index] ^ 0x77);
            index = index + 1;
        }
    }

    // Scrambles the value over the given number of rounds, choosing the step by its low two bits.
    public static int prepareTask(int value, int count) {
        for (int round = 0; round < Math.max(0, count); round++) {
            int mode = value & 3;
            if (mode == 0) {
                // For example, value 4 with count 1 takes this branch: 8 ^ 223 = 215.
                value = (value << 1) ^ 223;
            } else if (mode == 1) {
                value = (value >>> 1) + round;
            } else if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                // In round 0 this XORs with 0, so a value with low bits 3 is unchanged in the
                // first round.
                value ^= round * 223;
            }
        }
        return value;
    }

    public static boolean processChannel(long trackingCampaign) {
        // 0x13a70 is even, so the XOR keeps the input's low bit. The result is true exactly when
        // the input is even, negatives included.
        return (trackingCampaign ^ 0x13a70L) % 2L == 0L;
    }

    public static String readReward(String collectSourceData) {
        if (collectSourceData == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(collectSourceData.length());
        for (int i = collectSourceData.length() - 1; i >= 0; i--) {
            builder.append((char) (collectSourceData.charAt(i) ^ 23));
        }
        // The loop appends characters back to front, and the reverse puts them in original order.
        // The result is each character XORed with 23, for example 'a' becomes 'v'.
        return builder.reverse().toString();
    }

    public static int replicateSecurity(Context referChannel) {
        int hash;
        if (referChannel == null) {
            hash = -508284433;
        } else {
            // Context.getString throws Resources.NotFoundException if the id has no string, so a
            // missing resource fails here and is not hashed.
            String decodeDestination = referChannel.getString(2131690525);
            int lengthMix = decodeDestination.length() + 1423051761;
            hash = decodeDestination.hashCode() ^ lengthMix;
        }
        if (referChannel != null) {
            String entryName = referChannel.getResources().getResourceEntryName(2131166955);
            // Only the length of the entry name is mixed in, not its text.
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Set<String> resolveDevice(String profanityNocturnalTemplate) {
        Set<String> tokens = new LinkedHashSet<>();
        if (profanityNocturnalTemplate == null) {
            return tokens;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings. The isEmpty check below removes leading and inner empties.
        String[] parts = profanityNocturnalTemplate.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US makes the case folding independent of the device
                // locale. The set then merges tokens that differ only in case and keeps the first
                // one's position.
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Map<String, Integer> restoreCredential(String operationResultId, int count) {
        LinkedHashMap<String, Integer> entries = new LinkedHashMap<>();
        // The helper stores one entry and returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putEntryAndAdvance(index, 12,
                entries,
                TimingLogger.buildKey(operationResultId, new StringBuilder(),
                index), index, 1)) {}
        return entries;
    }

    public static int[] syncCheckout(int focusCustomer) {
        int[] values = new int[4];
        int index = 0;
        while (index < 4) {
            // Four values spaced by 3, so 5 gives [5, 8, 11, 14]. Values near Integer.MAX_VALUE
            // wrap to negative.
            values[index] = focusCustomer + (index * 3);
            index++;
        }
        return values;
    }

    // Applies the given number of xorshift rounds to the seed.
    public static long syncMessage(long checkAccountRisks, int dynamicLimit) {
        // Same xorshift as aggregateWeb: a non-positive count returns the seed as is.
        for (int i = 0; i < Math.max(0, dynamicLimit); i++) {
            long shifted = checkAccountRisks ^ checkAccountRisks << 13;
            long mixed = shifted ^ shifted >>> 7;
            checkAccountRisks = mixed ^ mixed << 17;
        }
        return checkAccountRisks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429609);
        // The decor view is used only after setContentView has installed the layout on the window.
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // A view holds one plain tag, so this replaces the tag set on the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        // The returned name is not used here. The call only reads resource names from this
        // activity's context.
        uploadCamera(this);
    }

    public static String uploadCamera(Context recoverTrigger) {
        if (recoverTrigger == null) {
            return "";
        }
        Resources riskType = recoverTrigger.getResources();
        // Each getResource*Name call throws Resources.NotFoundException if the layout id is
        // unknown, before anything is built.
        String packageName = riskType.getResourcePackageName(2131429609);
        String typeName = riskType.getResourceTypeName(2131429609);
        String entryName = riskType.getResourceEntryName(2131429609);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static String validateInbox(Context triggerRuleKey) {
        if (triggerRuleKey == null) {
            return "";
        }
        Resources triggerType = triggerRuleKey.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name comes first, followed by entry names for two ids and then a string
        // resource, in that order.
        builder.append(triggerType.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, triggerType, R.raw.oq);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, triggerType, 2131167429);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, triggerRuleKey, 2131691171);
    }

    @Override
    public void onNewIntent(Intent openPipelineCache) {
        super.onNewIntent(openPipelineCache);
        // Called after super so the platform handles the intent before the analytics helper
        // records it.
        PushAutoTrackHelper.onNewIntent(this, openPipelineCache);
    }
}
