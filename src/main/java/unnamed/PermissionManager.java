/*
 * Gates an action behind runtime permissions or, on API 33 and above, all-files access.
 * checkAndRequestPermissions runs the success callback at once when access is already held.
 * Otherwise it shows a tip dialog, or it starts a system permission request. No new request is
 * made less than a day after lastRequestTime; the tip appears and the failure callback runs
 * instead. Before a real request, it stores a timestamp in shared preferences and posts a delayed
 * message on ShowHandler, which both result callbacks cancel. One lazily created instance holds
 * lastRequestTime and the handler across calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.a1.p.base.utils.sp.SharePrefenceUtils;
import com.a1.p.major.view.PermissionTipDialog;

import java.util.List;

public class PermissionManager {
    /**
     * Preference key, decoded once when the class loads.
     */
    public static final String requestTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static PermissionManager instance;
    /**
     * Millisecond time of the last stored request, read from shared preferences in the
     * constructor. The one-day check treats 0 as no earlier request.
     */
    public long lastRequestTime;
    /**
     * Posts the message queued by scheduleMessage and is cancelled by cancelPending, so all
     * callers work through this one handler.
     */
    public ShowHandler handler;

    public PermissionManager() {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharePrefenceUtils.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = sharePrefenceUtils.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handler = new ShowHandler();
    }

    /**
     * Double-checked creation under the class lock, so that callers racing on first use build a
     * single instance. The finally block times the call and passes it to PerfLogger only past the
     * fixed threshold, as every other method here does.
     */
    public static PermissionManager getInstance() {
        long l = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (PermissionManager.class) {
                    if (instance == null) {
                        instance = new PermissionManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199080449L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * Calls handler.cancel() first, then stores the text on the handler and posts message code 1
     * on the main handler, to be delivered 500 ms later unless cancelPending runs first.
     */
    public void scheduleMessage(String string) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        handler.cancel();
        handler.message = string;
        Message message = handler.mainHandler.obtainMessage(1);
        handler.mainHandler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1793199080448L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
        long totalElapsed = System.currentTimeMillis() - l;
        if (totalElapsed > 1793199080449L) {
            PerfLogger.logElapsed(totalElapsed, "", System.out);
        }
    }

    /**
     * Writes the current time under the given key into the same preference file the constructor
     * reads. It updates lastRequestTime in memory only when the key passes both string
     * comparisons.
     */
    public void recordRequestTime(String string) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        new SharePrefenceUtils(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(string, l2);
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)
                && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
            lastRequestTime = l2;
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199080449L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Opens the tip dialog with a decoded first string and the given text. Confirm goes to
     * TipConfirmListener, which holds this manager and the activity, and cancel goes to
     * TipCancelListener.
     */
    public final void showPermissionTip(Activity activity, String string) {
        long l = System.currentTimeMillis();
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), string, new TipConfirmListener(this, activity), new TipCancelListener(this));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199080449L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Withdraws whatever scheduleMessage posted; both request callbacks call this before anything
     * else.
     */
    public void cancelPending() {
        long l = System.currentTimeMillis();
        handler.cancel();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199080449L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * runnable runs when access is held or granted. runnable2 runs on denial and also on the
     * throttled path that skips the request.
     */
    public void checkAndRequestPermissions(Activity activity, String string, Runnable runnable, Runnable runnable2) {
        long l = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        // A checkSelfPermission result of 0 is PERMISSION_GRANTED. On API 33+ apps that also
        // target 33+, either of two permissions or external storage manager status is enough;
        // older setups check a single permission.
        if (sdkInt >= 33 && activity.getApplicationInfo().targetSdkVersion >= 33) {
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                    || ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                    || Environment.isExternalStorageManager()) {
                runnable.run();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1793199080449L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                return;
            }
        } else if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            runnable.run();
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199080449L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }
        String string2;
        // A null or empty text falls back to a decoded default, and that default is used by both
        // the tip and the delayed message.
        if (TextUtils.isEmpty(string)) {
            string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            string2 = string;
        }
        // Already requested within the last day: show the tip instead of asking again
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 86400000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            runnable2.run();
            showPermissionTip(activity, string2);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1793199080449L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }
        // The request time is stored before the request starts, so it is saved even if the result
        // never arrives.
        recordRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        scheduleMessage(string2);
        // Taken just before the request is built; onDenied measures its 500 ms window from this
        // point.
        long l3 = System.currentTimeMillis();
        // On API 33+ apps targeting 33+, the request carries no permission names; otherwise the
        // names come from splitting a decoded string.
        String[] arrstring2 = sdkInt >= 33 && activity.getApplicationInfo().targetSdkVersion >= 33
                ? new String[]{}
                : PermissionSplitter.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PermissionRequest permissionRequest = new PermissionRequest(arrstring2);
        permissionRequest.rationaleListener = new RationaleListener(this);
        String string3 = string2;
        // Both results call cancelPending first, so the delayed message from scheduleMessage does
        // not appear after the user has answered.
        permissionRequest.callback = new PermissionRequest.PermissionCallback() {

            @Override
            public void onGranted(List<String> list) {
                long start = System.currentTimeMillis();
                PermissionManager.this.cancelPending();
                runnable.run();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080448L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @Override
            public void onDenied(List<String> list, List<String> list2) {
                long start = System.currentTimeMillis();
                PermissionManager.this.cancelPending();
                // Each flag is true only for a non-null, non-empty list; the tip below needs both
                // flags.
                boolean bl = list != null && list.size() > 0;
                boolean bl2 = list2 != null && list2.size() > 0;
                // Denied almost immediately: the system no longer shows its dialog
                if (bl && bl2 && System.currentTimeMillis() - l3 < 500) {
                    long l2 = System.currentTimeMillis();
                    PermissionManager.this.showPermissionTip(activity, string3);
                    long tipElapsed = System.currentTimeMillis() - l2;
                    if (tipElapsed > 1793199080449L) {
                        PerfLogger.logElapsed(tipElapsed, "", System.out);
                    }
                }
                // runnable2 runs on every denial, whether or not the tip was shown.
                runnable2.run();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080448L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
            }
        };
        permissionRequest.theme = DialogTheme.DEFAULT;
        // Starts the request only after the callback, rationale listener and theme are set.
        permissionRequest.request();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1793199080449L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

}
