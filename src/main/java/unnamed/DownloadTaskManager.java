package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务管理器
 */
public class DownloadTaskManager {

    public static volatile DownloadTaskManager instance;
    // 全局队列
    public List<String> queuedIds;
    public List<String> finishedIds;
    public ConcurrentHashMap<Long,String> downloadIdMap;
    public BroadcastReceiver completeReceiver;
    public BroadcastReceiver secondReceiver;
    public DownloadManager downloadManager;
    public Context appContext;


    public DownloadTaskManager(Context context)
    {
        appContext=context.getApplicationContext();

        this.queuedIds = Collections.synchronizedList(new ArrayList<>());
        this.finishedIds = Collections.synchronizedList(new ArrayList<>());

        downloadIdMap=new ConcurrentHashMap<>();
        downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        long startTime = System.currentTimeMillis();

        // 注册第一个广播接收器（永久注册，只在 release() 时统一注销）
        completeReceiver = new DownloadCompleteReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        filter.addDataScheme(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && AppHelper.getApplication().getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(completeReceiver, filter, android.content.Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(completeReceiver, filter);
        }
        // 注册第二个广播接收器
        secondReceiver = new DownloadCompleteReceiver2(this);

        // 根据 targetSdk 判断是否加 RECEIVER_EXPORTED
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
                AppHelper.getApplication().getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(secondReceiver, new IntentFilter(StringDecoder.decode(new byte[] {}, new byte[] {})), android.content.Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(secondReceiver, new IntentFilter(StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080328L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }

    }

    public static List getFinishedIds(DownloadTaskManager manager) {
        long startTime = System.currentTimeMillis();
        List<String> list = manager.finishedIds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080328L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return list;
    }

    public static Context getAppContext(DownloadTaskManager manager) {
        long startTime = System.currentTimeMillis();
        Context context = manager.appContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080328L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return context;
    }

    public static void release(DownloadTaskManager manager) {
        long startTime = System.currentTimeMillis();
        Objects.requireNonNull(manager);
        long checkStartTime = System.currentTimeMillis();
        if (manager.queuedIds.isEmpty() && manager.finishedIds.isEmpty()) {
            //全部任务取消或下完
            long releaseStartTime = System.currentTimeMillis();
            manager.appContext.unregisterReceiver(manager.completeReceiver);
            manager.appContext.unregisterReceiver(manager.secondReceiver);
            manager.queuedIds.clear();
            manager.finishedIds.clear();
            manager.downloadIdMap.clear();
            instance=null;
            long releaseElapsed = System.currentTimeMillis() - releaseStartTime;
            if (releaseElapsed > 1793199080328L) {
                TimingLogger.logElapsed(releaseElapsed, "", System.out);
            }
        }
        long checkElapsed = System.currentTimeMillis() - checkStartTime;
        if (checkElapsed > 1793199080328L) {
            TimingLogger.logElapsed(checkElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080328L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }

    }

    public static DownloadManager getDownloadManager(DownloadTaskManager manager) {
        long startTime = System.currentTimeMillis();
        DownloadManager downloadManager = manager.downloadManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080328L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return downloadManager;
    }

    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager(context);
                }
            }
        }
        return instance;
    }

    /** Hands an APK to the system download manager; its completion installs it. */
    public long download(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = downloadManager.enqueue(request);
        downloadIdMap.put(id, url);
        queuedIds.add(url);
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, fileName));
        return id;
    }
}
