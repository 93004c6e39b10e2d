/*
 * Static logging under one fixed tag; info logs at INFO priority and passes no throwable.
 */
package unnamed;

import android.util.Log;

/**
 * The image loader's log: formats the message with its arguments and writes it under one tag.
 */
public final class LogUtil {

    public static final String TAG = "ImageLoader";

    public static String getTag() {
        return TAG;
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void log(int priority, Throwable error, String message, Object... args) {
        // Formats only when arguments are given, so a message with a stray % and no arguments
        // prints as written; with arguments, a bad pattern throws from String.format.
        String text = args.length > 0 ? String.format(message, args) : message;
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, TAG, text);
    }
}
