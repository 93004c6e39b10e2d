/*
 * Resolves the app's channel name and numeric channel id, caching each in static fields so later
 * calls return at once. getChannel tries ApkState when FlagHelper.isRegisterRequireGpuMemory is
 * set, then AdLoadHelper.loadCachedValue, then the part after a delimiter in the name of a
 * matching APK zip entry, and finally the session id. getChannelId tries ApkState, then a map read
 * from the APK by ApkChannelUtils.readJsonMap, then a decoded default. findChannelEntry fills
 * channelEntry, which both lookups share, and is synchronized.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Once non-empty, getChannel returns this without any further lookup.
     */
    public static String cachedChannel;
    /** 默认使用session的id作为渠道返回值 */
    public static String cachedChannelId;
    /**
     * Name of the last APK entry whose name starts with the decoded prefix; null until
     * findChannelEntry runs, and empty if nothing matched or the APK could not be read.
     */
    public static String channelEntry;
    /**
     * Cached id as text, parsed on every call with Integer.parseInt.
     */
    public static String channelIdText;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Read once at class load, so this fallback stays fixed for as long as the class is
        // loaded.
        cachedChannelId = Analytics.getInstance().getSession().getId();
    }

    public static String getChannel(Context context) {

        /** 获取渠道名称 */
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        // A non-empty ApkState channel is returned without being stored in cachedChannel, so it is
        // read again on each call.
        if (FlagHelper.isRegisterRequireGpuMemory) {
            String gitHubChannel = ApkState.readChannel();
            if (!TextUtils.isEmpty(gitHubChannel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return gitHubChannel;
            }
        }

        // A non-empty value from AdLoadHelper becomes the cached channel for later calls.
        cachedChannel = AdLoadHelper.loadCachedValue(context);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.isEmpty(cachedChannel)) {
            // The APK is scanned only once; afterwards channelEntry is never null, which the split
            // below needs.
            if (null == channelEntry) {
                findChannelEntry(context);
            }
            // The limit of 2 splits only at the first delimiter, so any later delimiters stay
            // inside the channel part; a name with no delimiter gives one part and leaves
            // cachedChannel empty.
            String[] channelEntries = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            if (channelEntries.length >= 2) {
                ApkChannelReader.cachedChannel = channelEntries[1];
            }
            // The session id is then cached like any other channel value.
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = cachedChannelId;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return cachedChannel;
    }


    public static int getChannelId(Context context) {
        if (!TextUtils.isEmpty(channelIdText)) {
            return Integer.parseInt(channelIdText);
        }

        // ApkState.cachedValue is resolved from ApkState.sourcePath only when ApkState.loaded is
        // set and the value is empty, then reused; this path returns without setting
        // channelIdText.
        if (FlagHelper.isRegisterRequireGpuMemory) {
            String gitHubChannelId = "";
            if (ApkState.loaded) {
                if (TextUtils.isEmpty(ApkState.cachedValue)) {
                    ApkState.cachedValue = ApkState.resolveChannel(ApkState.sourcePath);
                }

                gitHubChannelId = ApkState.cachedValue;
            }
            if (!TextUtils.isEmpty(gitHubChannelId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                return Integer.parseInt(gitHubChannelId);
            }
        }

        // Decoded key used to look up the id in the map read from the APK.
        String defaultChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});

        /** 获取渠道id */
        long channelIdStartTime = System.currentTimeMillis();
        long channelIdParseStartTime = System.currentTimeMillis();
        Map<String, String> apkChannelMap = null;
        // An empty APK path skips parsing and leaves the map null, so channelIdValue stays null.
        String sourcePath = AdLoadHelper.getApkPath(context);
        if (TextUtils.isEmpty(sourcePath)) {
            long elapsed = System.currentTimeMillis() - channelIdParseStartTime;
            if (elapsed > 1793199075303L) {
                PerfLogger.log(elapsed, "", System.out);
            }
        } else {
            apkChannelMap = ApkChannelUtils.readJsonMap(new File(sourcePath));
            long elapsed = System.currentTimeMillis() - channelIdParseStartTime;
            if (elapsed > 1793199075303L) {
                PerfLogger.log(elapsed, "", System.out);
            }
        }
        String channelIdValue = null;
        if (apkChannelMap == null) {
            long elapsed = System.currentTimeMillis() - channelIdStartTime;
            if (elapsed > 1793199075303L) {
                PerfLogger.log(elapsed, "", System.out);
            }
        } else {
            channelIdValue = apkChannelMap.get(defaultChannelId);
            long elapsed = System.currentTimeMillis() - channelIdStartTime;
            if (elapsed > 1793199075303L) {
                PerfLogger.log(elapsed, "", System.out);
            }
        }
        // Replaced by the map value, or by null when there was no map or no entry for the key.
        channelIdText = channelIdValue;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // If still empty after the zip scan, the decoded default is stored so the parse below has
        // a value.
        if (TextUtils.isEmpty(channelIdText)) {
            findChannelEntry(context);
            if (TextUtils.isEmpty(channelIdText)) {
                ApkChannelReader.channelIdText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal int.
        return Integer.parseInt(channelIdText);

    }

    /**
     * Class-level synchronized, so concurrent callers never scan the zip at the same time.
     */
    public synchronized static void findChannelEntry(Context context) {
        final String apkPath = context.getApplicationInfo().sourceDir;
        String flag = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // Matches keep overwriting, so when several entries match, the last one in zip
                // order wins.
                if (name.startsWith(flag)) {
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            // Read errors are only printed; the finally block still closes the zip and sets
            // channelEntry to empty if nothing matched.
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Leaves channelEntry non-null after every call, including when the APK cannot be
            // opened.
            if (null == channelEntry) {
                channelEntry = "";
            }
        }
    }
}
