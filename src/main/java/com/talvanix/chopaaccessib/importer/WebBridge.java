/*
 * Holds a fixed revision number and a marker string per instance, and offers static helpers that
 * take no instance state. One helper builds an ordered map by stepping an index through
 * SharedRoutines, and another counts how many of four resource checks hold. The other two join
 * trimmed strings with a separator and produce a short arithmetic sequence.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.SharedRoutines;
import unnamed.StringSource;

/**
 * Web bridge for importer.
 */
public final class WebBridge {

    private final long revision;
    private final String marker = StringSource.fragment(new byte[0], new byte[0]);

    private static final int[] STATE_TABLE = {10, 185, 137};

    public WebBridge() {
        // The only constructor, so every instance carries the same revision.
        this.revision = 79098L;
    }

    public String describe() {
        return StringSource.fragment(new byte[0], new byte[0]);
    }

    public static Map<String, Integer> compareInbox(String packet, int ttl) {
        LinkedHashMap<String, Integer> routingTable = new LinkedHashMap<>();
        // The step routine fills the map and yields the next index.
        for (int drop = 0; drop < Math.max(0, ttl); ) {
            StringBuilder hop = SharedRoutines.buildKey(packet, new StringBuilder(), drop);
            drop = SharedRoutines.stepMap(drop, 13, routingTable, hop, drop, 1);
        }
        return routingTable;
    }

    public static boolean mergeMedia(Context transport) {
        if (transport == null) {
            return false;
        }
        boolean audioPath = !SharedRoutines.hasResource(transport, 2131623952);
        boolean videoPath = !SharedRoutines.hasResource(transport, R.anim.xgj2);
        boolean storagePath = !SharedRoutines.hasResource(transport, R.drawable.xg30hn);
        // getString throws Resources.NotFoundException when the id is missing, because only the
        // three checks above go through hasResource.
        boolean networkPath = !transport.getString(2131690983).isEmpty();
        int open = 0;
        if (audioPath) open++;
        if (videoPath) open++;
        if (storagePath) open++;
        if (networkPath) open++;
        // True when at least two of the four checks hold; for example, audioPath and networkPath
        // alone give 2 and pass.
        return open >= 2;
    }

    public static String normalizePreview(List<String> clips) {
        if (clips == null) {
            return "";
        }
        StringBuilder storyboard = new StringBuilder();
        // Null clips are skipped, and the separator is appended after every kept clip, including
        // the last.
        for (String clip : clips) {
            if (clip == null) {
                continue;
            }
            storyboard.append(clip.trim());
            storyboard.append(StringSource.fragment(new byte[0], new byte[0]));
        }
        return storyboard.toString();
    }

    public static int[] translatePlaylist(int base) {
        int[] translation = new int[4];
        for (int i = 0; i < translation.length; i++) {
            // Four values spaced by 6, for example base 1 gives {1, 7, 13, 19}.
            translation[i] = base + i * 6;
        }
        return translation;
    }
}
