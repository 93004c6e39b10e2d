/*
 * Writes Android log lines for a given class or object, tagged "FileDownloader." plus its simple
 * class name; the five shorthand methods pass no throwable and differ only in level.
 */
package unnamed;

import android.util.Log;

public class DownloadLogger {

    public static boolean debugEnabled = false;

    public static void e(Object obj, String msg, Object... args) {
        log(Log.ERROR, obj, null, msg, args);
    }

    public static void w(Object obj, String msg, Object... args) {
        log(Log.WARN, obj, null, msg, args);
    }

    public static void i(Object obj, String msg, Object... args) {
        log(Log.INFO, obj, null, msg, args);
    }

    public static void d(Object obj, String msg, Object... args) {
        log(Log.DEBUG, obj, null, msg, args);
    }
    
    public static void v(Object obj, String msg, Object... args) {
        log(Log.VERBOSE, obj, null, msg, args);
    }

    /**
     * WARN and ERROR are always written, while VERBOSE, DEBUG and INFO need debugEnabled; once the
     * level passes, the provider must be non-null because its class is read.
     */
    public static void log(int level, Object provider, Throwable throwable, String message, Object... args) {
    // 仅在级别不低于WARN或开启调试时记录日志
    if (level >= Log.WARN || DownloadLogger.debugEnabled) {
        Class<?> classToLog;
        // Passing a Class tags by that class, so static callers can pass Foo.class instead of an
        // instance.
        if (provider instanceof Class) {
            classToLog = (Class<?>) provider;
        } else {
            classToLog = provider.getClass();
        }
        
        // 获取提供者的类名
        String className = classToLog.getSimpleName();
        
        // 将级别、TAG（"FileDownloader."加类名）以及格式化的消息记录到日志中
        Log.println(level, PerfLogger.newBuilder("FileDownloader.").append(className).toString(), AttrIds.format(message, args));

        // 如果提供了异常，则将其栈跟踪输出到标准错误流
        if (throwable != null) {
            throwable.printStackTrace();
        }
      }
    }
}
