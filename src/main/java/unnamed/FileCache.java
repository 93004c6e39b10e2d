/*
 * Maps string keys to files in a fixed subdirectory of a base directory and reads those files back
 * as PageCatalog.Page protobuf messages. savePage ties the pieces together: it reads the cached
 * page through readPage, which in turn uses getCacheFile. If that page has items, they are copied
 * onto every catalog page with the same key and each such page is submitted for processing.
 * Otherwise the LoadTracker behind memoryCache is asked to refetch, at most once per five minutes
 * per key and never while a fetch for that key is in flight. memoryCache must be set before the
 * refetch path runs, or requireNonNull throws.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.CodedInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Objects;

public class FileCache {

    // 存储上下文对象
    public final Context context;
    // 存储该类的单例实例
    public static FileCache instance;
    // 缓存目录名称
    public static final String cacheDirName;

    static {
        // The directory name is computed once at class load; every cache file lives under it.
        byte[] encoded = {};
        byte[] version = {};
        cacheDirName = StringDecoder.decode(encoded, version);
    }

    // 存储 CacheStore 引用
    public CacheStore memoryCache;

    // 静态方法：获取单例实例
    public static FileCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The first call binds the instance to the application context, so the cache does not
        // depend on any one Activity's lifetime.
        if (instance == null) {
            // 传入应用级上下文
            instance = new FileCache(AppHelper.getApplication());
        }
        FileCache result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080018L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out);
        }
        return result;
    }

    // 构造函数
    public FileCache(Context context) {
        this.context = context;
    }

    // 从缓存文件读取页面
    public PageCatalog.Page readPage(String key) throws Exception {
        long startTime = System.currentTimeMillis();

        // A missing or unreadable file skips parsing and returns null.
        File cacheFile = getCacheFile(key);
        boolean fileExists = cacheFile.exists();
        PageCatalog.Page result = null;

        if (fileExists && cacheFile.canRead()) {
            long parseStart = System.currentTimeMillis();
            FileInputStream fis = new FileInputStream(cacheFile);
            long parseBlockStart = System.currentTimeMillis();
            try {
                // A parse failure is printed and leaves the result null; a FileNotFoundException
                // from opening the stream is not caught here and propagates as the declared
                // Exception.
                CodedInputStream is = CodedInputStream.newInstance(fis);
                result = AdLoadHelper.parsePage(is);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                long parseDuration = System.currentTimeMillis() - parseBlockStart;
                if (parseDuration > 1793199080042L) {
                    TimingLogger.checkAndLogSlowOperation(parseDuration, "", System.out);
                }
            }
            long totalDuration = System.currentTimeMillis() - parseStart;
            if (totalDuration > 1793199080018L) {
                TimingLogger.checkAndLogSlowOperation(totalDuration, "", System.out);
            }
        }

        long totalRetrieveDuration = System.currentTimeMillis() - startTime;
        if (totalRetrieveDuration > 1793199080018L) {
            TimingLogger.checkAndLogSlowOperation(totalRetrieveDuration, "", System.out);
        }
        return result;
    }

    // 删除文件
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        boolean deleted = false;

        // A null or nonexistent file returns false without attempting deletion; otherwise the
        // result of File.delete is returned.
        if (file != null && file.exists()) {
            try {
                deleted = file.delete();
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                // 使用加密字符串常量
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{ }));
                sb.append(file.getAbsoluteFile());
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080018L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out);
        }
        return deleted;
    }

    // 获取已存在且可读的缓存文件
    public File getExistingFile(String key) {
        long startTime = System.currentTimeMillis();
        File cacheFile = getCacheFile(key);
        File result = null;

        // Returns null unless the file both exists and is readable, so savePage only deletes files
        // that are actually present.
        if (cacheFile.exists() && cacheFile.canRead()) {
            result = cacheFile;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080018L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out);
        }
        return result;
    }

    // 用缓存中的页面更新目录中的同名页面；缓存缺失时重新拉取
    public void savePage(String key, String value) {
        long saveStart = System.currentTimeMillis();

        PageCatalog.Page existingPage = null;
        try {
            // A read failure is printed and treated like a missing page, which sends the call into
            // the refetch branch.
            existingPage = readPage(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cached page is used only when it has at least one item; a null or empty item list
        // triggers a refetch instead.
        if (existingPage != null && existingPage.getItems() != null && existingPage.getItems().size() > 0) {
            existingPage.setValue(value);
            String cacheKey = CacheKeys.cacheKey;

            long kpiStart = System.currentTimeMillis();
            String rootName = PageRegistry.rootName;

            long catalogStart = System.currentTimeMillis();
            PageCatalog pageCatalog = PageRegistry.getCatalog();
            // Pages and extras are merged into one set, so the same page object listed in both is
            // handled only once.
            HashSet<PageCatalog.Page> pageSet = new HashSet<>();

            if (pageCatalog != null) {
                if (pageCatalog.getPages() != null) {
                    pageSet.addAll(pageCatalog.getPages());
                }
                if (pageCatalog.getExtras() != null) {
                    pageSet.addAll(pageCatalog.getExtras());
                }
            }

            if (pageSet.size() > 0) {
                for (PageCatalog.Page target : pageSet) {
                    // Every catalog page whose key matches the cached page receives the cached
                    // items and its own TimedTask2 on TaskExecutor.
                    if (existingPage.getKey().equals(target.getKey())) {
                        target.setItems(existingPage.getItems());
                        // 提交任务处理更新后的页面
                        TaskExecutor.execute(new TimedTask2(target));
                        StringBuilder saveLog = new StringBuilder();
                        saveLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        saveLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        saveLog.append(target.getKey());
                        saveLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        saveLog.append(existingPage.getItems().size());
                    }
                }
            }

            long catalogDuration = System.currentTimeMillis() - catalogStart;
            if (catalogDuration > 1793199080185L) {
                TimingLogger.checkAndLogSlowOperation(catalogDuration, "", System.out);
            }

            long kpiDuration = System.currentTimeMillis() - kpiStart;
            if (kpiDuration > 1793199080182L) {
                TimingLogger.checkAndLogSlowOperation(kpiDuration, "", System.out);
            }
        } else {
            StringBuilder nullLog1 = new StringBuilder();
            nullLog1.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            nullLog1.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // 获取内存缓存引用
            CacheStore memCache = memoryCache;
            Objects.requireNonNull(memCache);

            long ensureStart = System.currentTimeMillis();
            LoadTracker tracker = memCache.memoryCache;
            Objects.requireNonNull(tracker);

            long checkStart = System.currentTimeMillis();
            // A fetch for this key is already running, so nothing new is started.
            if (tracker.inFlight.contains(key)) {
                long checkDuration = System.currentTimeMillis() - checkStart;
                if (checkDuration > 1793199080020L) {
                    TimingLogger.checkAndLogSlowOperation(checkDuration, "", System.out);
                }
            } else {
                Long timestamp = tracker.timestamps.get(key);
                // A missing timestamp counts as 0, so a key that has never been fetched always
                // passes the five-minute check.
                long lastAccessTime = timestamp != null ? timestamp : 0;

                // 五分钟内已拉取过则跳过
                if (System.currentTimeMillis() - lastAccessTime < 300000) {
                    long skipDuration = System.currentTimeMillis() - checkStart;
                    if (skipDuration > 1793199080020L) {
                        TimingLogger.checkAndLogSlowOperation(skipDuration, "", System.out);
                    }
                } else {
                    // The timestamp and in-flight mark are recorded before fetching. Example:
                    // after a fetch starts at t=0, a call at t=120000 ms is skipped by the
                    // inFlight check, and so is any call within 300000 ms.
                    tracker.timestamps.put(key, System.currentTimeMillis());
                    tracker.inFlight.add(key);

                    // Any existing file for the key is deleted first, so readPage finds nothing
                    // for this key unless the file is written again.
                    File oldFile = tracker.fileCache.getExistingFile(key);
                    if (oldFile != null) {
                        tracker.fileCache.deleteFile(oldFile);
                    }

                    FileLoadCallback callback = new FileLoadCallback(tracker, key);
                    tracker.fetch(key, value, callback);

                    long fetchDuration = System.currentTimeMillis() - checkStart;
                    if (fetchDuration > 1793199080020L) {
                        TimingLogger.checkAndLogSlowOperation(fetchDuration, "", System.out);
                    }
                }
            }

            long memDuration = System.currentTimeMillis() - ensureStart;
            if (memDuration > 1793199080022L) {
                TimingLogger.checkAndLogSlowOperation(memDuration, "", System.out);
            }
        }

        long duration = System.currentTimeMillis() - saveStart;
        if (duration > 1793199080019L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out);
        }
    }

    // 获取缓存文件
    public File getCacheFile(String key) {
        long startTime = System.currentTimeMillis();
        // The key is used directly as the file name under the cache directory, so a key containing
        // path separators resolves to a nested path.
        File baseDir = Constants.getDir(this.context, null);
        File cacheDir = new File(baseDir, cacheDirName);

        // The directory is created only when it is missing; if mkdirs fails, the returned file
        // simply does not exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File cacheFile = new File(cacheDir, key);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080018L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out);
        }
        return cacheFile;
    }
}
