/*
 * Keeps one process-wide handler that reports an event at most once per day and acts on incoming
 * message content. getInstance builds it lazily. The constructor keeps the application context and
 * the caller's context, starts a worker thread, opens a preferences file and sets up a
 * notification builder. recordDailyEvent compares today's formatted date with the date stored
 * under keyPrefix plus the event id. handleResponse, which holds the class lock, either launches
 * an activity, navigates with ARouter or AppHelper, or turns query-style pairs into a Dispatcher
 * call. logByLevel reports to AdLoader2 only for event id 6.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.network.callback.Callback;
import com.melvirex.message.MessageContent;
import com.melvirex.message.MessageSendTimeComparator;
import com.melvirex.message.MessageStore;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

public class PushMessageHandler {
    /**
     * Prefix for the per-event keys in KeyValueStore. The event id is appended to it, so each id
     * keeps its own last-reported date.
     */
    public final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context appContext;
    /**
     * The exact context passed to the first getInstance call. It is read only in handleResponse,
     * when the parameters contain a particular marker.
     */
    public Context activityContext;
    public SettingsProvider repository;

    /**
     * Declared volatile so that the unlocked read in getInstance sees a fully constructed handler,
     * not a partly initialised one.
     */
    public static volatile PushMessageHandler instance;
    public NotificationCompat.Builder notificationBuilder;
    public SharedPreferences preferences;
    public HandlerThread workerThread;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public PushMessageHandler(Context context) {
        appContext = context.getApplicationContext();
        activityContext = context;

        MessageStore.getInstance(context);
        repository = SettingsProvider.getInstance(context);
        String threadName = StringDecoder.decode(new byte[]{}, new byte[]{});
        workerThread = new HandlerThread(threadName);
        // The thread is started here and is not quit anywhere in this class.
        workerThread.start();
        new ArrayList<>();
        new MessageSendTimeComparator();
        preferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        new Random();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext);
        this.notificationBuilder = builder;
        // With auto-cancel, the notification is dismissed when tapped. Priority 0 is
        // NotificationCompat.PRIORITY_DEFAULT, and the timestamp is the moment the handler was
        // built.
        builder.setSmallIcon(Analytics.getConfig().getIcon().resolve())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(0)
                .setTicker(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        NotificationManager notificationManager = (NotificationManager) appContext.getApplicationContext().getSystemService(serviceName);

    }

    /**
     * Uses double-checked locking on the class object, so only the first caller's context is used.
     * Later calls return the same instance whatever context they pass.
     */
    public static PushMessageHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (PushMessageHandler.class) {
                if (instance == null) {
                    instance = new PushMessageHandler(context);
                }
            }
        }

        return instance;
    }

    /**
     * Sends at most one successful report per event id per formatted day. A null or empty payload
     * is logged and skipped. A stored date equal to today is also logged and skipped. Otherwise an
     * asynchronous request carrying the payload and the event id is executed.
     */
    public void recordDailyEvent(final int eventId, String payload) {
        if (TextUtils.isEmpty(payload)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.logByLevel(eventId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DateFormat formatter = DateFormatUtil.getFormatter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            String today = formatter.format(date);
            // This is plain string equality, so the date pattern decides how long a report counts.
            // For example, if prefix+3 already holds today's string, a second call for id 3 today
            // sends nothing. Any other stored value falls through to a request.
            if (today.equals(KeyValueStore.getString(keyPrefix + eventId))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                this.logByLevel(eventId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                SettingsProvider settings = this.repository;
                Callback<String> callback = new Callback<String>() {
                    public void onSuccess(String result) {
                        // On success an empty message is logged and today is stored, which makes
                        // later calls on the same day stop at the check above. An error stores
                        // nothing, so the next call retries.
                        PushMessageHandler.this.logByLevel(eventId, "");
                        KeyValueStore.putString(PushMessageHandler.this.keyPrefix + eventId, today);
                    }

                    public void onError(Throwable error, String message) {
                        PushMessageHandler.this.logByLevel(eventId, error.toString());
                    }
                };
                // Throws NullPointerException right away if repository was never set, before any
                // request is built.
                Objects.requireNonNull(settings);
                AuthRequest request = RequestFactory.create(RequestFactory.getConfigId(StringDecoder.decode(new byte[]{}, new byte[]{})));
                request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
                request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
                request.execute(callback);
            }
        }

    }

    /**
     * Synchronizes on the same class lock as getInstance. Concurrent responses are therefore
     * handled one at a time, and they also block creation of the instance while they run.
     */
    public void handleResponse(MessageContent content) {
        synchronized (PushMessageHandler.class) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = StringDecoder.decode(new byte[]{}, new byte[]{});
            logLine = logLine + content.toString();
            int passThrough = content.getPassThrough();
            int responseType = content.getResponseType();
            String responseParams = content.getResponseParams();
            Context targetContext;

            // With passThrough 0 and no parameters, the activity class name from
            // RequestFactory.getCachedDeviceId is launched in this app's package, and handling
            // ends there.
            if (passThrough == 0) {
                if (TextUtils.isEmpty(responseParams)) {
                    targetContext = this.appContext;
                    String activityName = RequestFactory.getCachedDeviceId(targetContext);
                    if (!TextUtils.isEmpty(activityName)) {
                        Intent intent = new Intent();
                        targetContext = this.appContext;
                        String packageName = targetContext.getPackageName();
                        intent.setClassName(packageName, activityName);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is required when starting
                        // an activity from the application context rather than from an activity.
                        intent.addFlags(268435456);
                        targetContext = this.appContext;

                        try {
                            // Failures such as an unknown activity class are printed and
                            // swallowed, so the caller sees a normal return.
                            targetContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return;
                }

                // responseType 0 treats the parameters as a route URI for ARouter. Type 1 passes
                // them to AppHelper.setup, using the caller's context when the marker is present
                // and the application context otherwise. Any other type does nothing here.
                if (responseType == 0) {
                    Uri uri = Uri.parse(responseParams);
                    ARouter.getInstance().build(uri).navigation();
                } else if (responseType == 1) {
                    boolean needsActivity = responseParams.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (needsActivity) {
                        targetContext = this.activityContext;
                        if (targetContext != null) {
                            AppHelper.setup(targetContext, responseParams);
                        }
                    } else {
                        targetContext = this.appContext;
                        AppHelper.setup(targetContext, responseParams);
                    }
                }
            }
            // This runs after the routing above, and also for any non-zero passThrough. A message
            // can therefore be both routed and dispatched.
            boolean hasQuery = responseParams.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (hasQuery) {
                try {
                    String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Keeps everything after the first separator. If the separator is missing,
                    // indexOf returns -1, so substring(0) keeps the whole string.
                    int separatorIndex = responseParams.indexOf(separator);
                    String query = responseParams.substring(separatorIndex + 1);
                    separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String[] pairs = query.split(separator);
                    String target = StringDecoder.decode(new byte[]{}, new byte[]{});
                    JSONObject extras = new JSONObject();
                    String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    extras.put(extraKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each pair is split into key and value. Pairs containing the target marker
                    // set the target. Other pairs with a value go into extras, and a later
                    // duplicate key overwrites an earlier one. Pairs without a value are dropped.
                    for (int i = 0; i < pairs.length; ++i) {
                        String pairSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String[] keyValue = pairs[i].split(pairSeparator);
                        String targetMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
                        boolean isTarget = pairs[i].contains(targetMarker);
                        if (isTarget) {
                            int length = keyValue.length;
                            if (length > 1) {
                                // When several pairs match, the last one wins. If none match,
                                // target keeps its decoded default.
                                target = keyValue[1];
                            }
                        } else {
                            int length = keyValue.length;
                            if (length > 1) {
                                extras.put(keyValue[0], keyValue[1]);
                            }
                        }
                    }

                    // Exceptions from parsing, JSONObject.put or dispatching are printed and
                    // swallowed together.
                    Dispatcher.dispatch(target, extras);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only event id 6 reaches AdLoader2.logError with the message. Every other id runs the decode
     * calls but makes no logging call.
     */
    public final void logByLevel(int eventId, String msg) {
        if (6 == eventId) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
