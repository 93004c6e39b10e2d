/*
 * Static helpers that ask PackageManager and ActivityManager about installed apps, labels, version
 * names, launch intents and the current process name. Every method records a start time and,
 * before each of its returns, passes the elapsed milliseconds to TimingLogger if they exceed one
 * fixed threshold. getAppName, isAppInstalled, startApp, getAppLabel and getVersionName catch
 * lookup failures and return a fallback (empty string or false) instead of throwing.
 * getProcessName tries up to four sources in a fixed order, but the third one ends the search
 * whenever the running-process list is non-null, even if no entry matches.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {
    /**
     * 是否有可处理该 Intent 的 Activity
     *
     * @param context {@link Context}
     * @return 是否可用
     */
    public static boolean isIntentResolvable(final Context context) {
        long now = System.currentTimeMillis();
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                uri);
        // resolveActivity returns null when no activity matches the intent, so the result is true
        // only if at least one handler exists; nothing here is caught, so a null context throws to
        // the caller.
        final ComponentName result = intent.resolveActivity(context.getPackageManager());
        boolean val = (result != null);
        long current = System.currentTimeMillis() - now;
        // The same elapsed-time check guards every return in this class; below the threshold
        // nothing is logged and the result is unaffected.
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return val;
    }

    public static String getAppName(Context context, String packageName) {
        long now = System.currentTimeMillis();
        String applicationName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // An unknown package makes getApplicationInfo throw NameNotFoundException; the catch
            // turns that, or a null context, into an empty string.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            applicationName = "";
        }
        long current = System.currentTimeMillis() - now;
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return applicationName;
    }

    /**
     * 获取进程的全名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        long now = System.currentTimeMillis();
        // API 28 及以上优先使用 Application.getProcessName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check; an
            // empty result falls through to the file-based lookup instead of being returned.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long current = System.currentTimeMillis() - now;
                if (current > 1793199086762L) {
                    TimingLogger.log(current, "", System.out);
                }
                return processName;
            }
        }
        // 从按 pid 拼出的文件中读取进程名
        try {
            // The path is the current pid placed between two StringDecoder values, so it differs
            // per process.
            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + Process.myPid() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            // readLine returns null on an empty file, which makes trim throw; the catch below
            // handles that like any read failure and moves on to the next source.
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                long current = System.currentTimeMillis() - now;
                if (current > 1793199086762L) {
                    TimingLogger.log(current, "", System.out);
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 在 getRunningAppProcesses 中按当前 pid 查找进程名
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getRunningAppProcesses can return null; only in that case is the reflection fallback
        // reached, while a non-null list without this pid returns null at once.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    String processName = process.processName;
                    long current = System.currentTimeMillis() - now;
                    if (current > 1793199086762L) {
                        TimingLogger.log(current, "", System.out);
                    }
                    return processName;
                }
            }
            long current = System.currentTimeMillis() - now;
            if (current > 1793199086762L) {
                TimingLogger.log(current, "", System.out);
            }
            return null;
        }
        // 通过反射调用静态方法获取进程名
        long currentThreadTimeMillis = System.currentTimeMillis();
        String processName;
        try {
            // Passing false to Class.forName loads the class without running its static
            // initializers; the method is static, so invoke gets a null receiver, and any
            // Throwable or non-String result yields null.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false,
                    Application.class.getClassLoader());
            Method declaredMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            } else {
                processName = null;
            }
        } catch (Throwable throwable) {
            processName = null;
        }
        long l = System.currentTimeMillis() - currentThreadTimeMillis;
        if (l > 1793199086762L) {
            TimingLogger.log(l, "", System.out);
        }
        long current = System.currentTimeMillis() - now;
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return processName;
    }

    /**
     * 判断设备是否安装应用
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 返回结果
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        long now = System.currentTimeMillis();
        // Null arguments return false before any PackageManager query.
        if (context == null || packageName == null) {
            long current = System.currentTimeMillis() - now;
            if (current > 1793199086762L) {
                TimingLogger.log(current, "", System.out);
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws for a package that is not installed, leaving packageInfo null,
            // so the method returns false.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
            // ignore
        }
        boolean value = packageInfo != null;
        long current = System.currentTimeMillis() - now;
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return value;
    }

    /**
     * 开启app应用
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static boolean startApp(Context context, String packageName) {
        long now = System.currentTimeMillis();
        boolean b;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any exception from looking up the launch intent or from startActivity, such as an
            // unknown package, makes the method return false instead of propagating.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            b = true;
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }
        long current = System.currentTimeMillis() - now;
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return b;
    }

    /**
     * 获取应用名称
     *
     * @param context 应用上下文
     * @return 应用名称
     */
    public static String getAppLabel(final Context context) {
        long now = System.currentTimeMillis();
        String appName = "";
        try {
            // The name from AdSdkManager is preferred; if it throws or is empty, the label from
            // this app's own ApplicationInfo is used, and if both fail the result stays an empty
            // string.
            appName = AdSdkManager.getAppName();
        } catch (Exception ignored) {
        }

        try {
            if (TextUtils.isEmpty(appName)) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        long current = System.currentTimeMillis() - now;
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return appName;
    }

    /**
     * 获取应用版本号名称
     *
     * @param context {@link Context}
     * @param packageName 包名
     * @return 版本号名称
     */
    public static String getVersionName(Context context, String packageName) {
        long now = System.currentTimeMillis();
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // PackageInfo.versionName can be null when the manifest sets none, so callers may
            // receive null as well as the empty string from the catch.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long current = System.currentTimeMillis() - now;
        if (current > 1793199086762L) {
            TimingLogger.log(current, "", System.out);
        }
        return versionName;
    }
}
