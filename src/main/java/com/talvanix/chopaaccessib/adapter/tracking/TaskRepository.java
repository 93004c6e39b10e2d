/*
 * A final holder class has two immutable fields set by its only constructor. Its static helpers
 * build number arrays, join trimmed strings, hash a loaded animation's timing, rebuild a layout
 * resource's name, fill a map through TimingLogger, and hash strings. None of the static helpers
 * touch the fields. describe returns a decoded string without reading them.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TaskRepository {

    private final long revision;
    private final String marker;
    private static final int[] DEFAULT_VALUES = {54, 109, 78};

    public TaskRepository() {
        this.revision = 33130L;
        this.marker = StringDecoder.decode(new byte[]{ }, new byte[]{ });
    }

    public static int[] copySession(int base) {
        final int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            // For base 3 the buffer is {3, 13, 23, 33}.
            buffer[i] = base + (i * 10);
        }
        return buffer;
    }

    public static String estimateReward(List<String> input) {
        if (input == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item == null) {
                continue;
            }
            sb.append(item.trim());
            // A separator follows every non-null item, the last included. A null list gives an
            // empty string.
            sb.append(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return sb.toString();
    }

    public static int parseMessage(Context host) {
        if (host == null) {
            return 0;
        }
        // loadAnimation throws Resources.NotFoundException if the animation resource cannot be
        // found.
        final Animation animation = AnimationUtils.loadAnimation(host, 2130772046);
        long hash = 31L * animation.getDuration();
        hash += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= TimingLogger.interpolatorHash(animation);
        }
        // The 64-bit hash is folded to an int the way Long.hashCode does it, so the duration's
        // high bits still affect the result.
        return (int) (hash ^ (hash >>> 32));
    }

    public static String reconcileLibrary(Context host) {
        if (host == null) {
            return "";
        }
        final Resources resources = host.getResources();
        final StringBuilder builder = TimingLogger.startBuilder(resources.getResourcePackageName(R.layout.xgscp7));
        TimingLogger.appendSegment(new byte[]{ }, new byte[]{ }, builder, resources.getResourceTypeName(R.layout.xgscp7));
        return TimingLogger.appendSegmentAndBuild(new byte[]{ }, new byte[]{ }, builder, resources.getResourceEntryName(R.layout.xgscp7));
    }

    public static Map<String, Integer> replicateMetadata(String name, int slot) {
        final int size = Math.max(0, slot);
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < size; ) {
            final String key = TimingLogger.buildIndexedKey(name, new StringBuilder(), i);
            // The index only moves by what putEntryAndAdvance returns, so the entry count and loop
            // end rest on that helper.
            i = TimingLogger.putEntryAndAdvance(i, 9, map, key, i, 1);
        }
        return map;
    }

    public static int translateDatabase(String key) {
        if (key == null) {
            return 0;
        }
        int hash = 71;
        for (int i = 0; i < key.length(); i++) {
            // The seed is 71. For "a" this gives 31*71+97 = 2298, and an empty key returns 71.
            hash = 31 * hash + (int) key.charAt(i);
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{ }, new byte[]{ });
    }
}
