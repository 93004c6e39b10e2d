/*
 * Forwards Android activity lifecycle events to each non-null listener in ListenerRegistry and
 * reports every event to AdLoader2 with a numeric code: 1 to 6 for the six callbacks, plus 11 and
 * 12 for the extra start and stop notifications. A count of started activities in MmkvStore
 * decides the stop notification, and a stored boolean gates the start notification.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Listeners run in registry order, and the code 1 report follows them all.
        for (ListenerRegistry.Listener listener : ListenerRegistry.listeners) {
            if (listener != null) {
                listener.onCreated(activity);
            }
        }
        AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on every start, whatever the stored count or flag hold.
        RxHub.foreground = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        activity.getClass().getCanonicalName();
        AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        // Count of started activities is kept in the store.
        MmkvStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), MmkvStore.getIntOr(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) + 1);
        MmkvStore.getIntOr(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // Only when this stored boolean is true does a false get written, then each listener gets
        // onStarted and code 11 is reported.
        if (MmkvStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            MmkvStore.kv.encode(decode, false);
            for (ListenerRegistry.Listener listener : ListenerRegistry.listeners) {
                if (listener != null) {
                    listener.onStarted(activity);
                }
            }
            AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 11);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        activity.getClass().getCanonicalName();
        AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        activity.getClass().getCanonicalName();
        AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        activity.getClass().getCanonicalName();
        AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        // Worked cases: a stored count of 1 becomes 0, so listeners get onStopped and code 12 is
        // sent. A count of 2 becomes 1 and nothing is sent. A count of 0 becomes -1, which also
        // sends nothing.
        int startedCount = MmkvStore.getIntOr(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) - 1;
        MmkvStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startedCount);
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean allStopped = true;
        // The stored boolean is true exactly when the new count is 0, the same test that decides
        // allStopped below.
        MmkvStore.kv.encode(decode, startedCount == 0);
        if (startedCount != 0) {
            allStopped = false;
        }
        if (allStopped) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            for (ListenerRegistry.Listener listener : ListenerRegistry.listeners) {
                if (listener != null) {
                    listener.onStopped(activity);
                }
            }
            AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 12);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroy events go to every non-null listener without touching the started count.
        for (ListenerRegistry.Listener listener : ListenerRegistry.listeners) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
        AdLoader2.report(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
    }

    /**
     * Saved state is ignored, with no listener call or report.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
