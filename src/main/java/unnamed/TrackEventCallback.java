/*
 * Sensors Data track callback that, for two specific event names, does its work at most once per
 * stored day-of-year value. It compares today's day of year with the one kept in MmkvStore, lazily
 * creates the shared AppContextHolder, enqueues a request built from a description of the app
 * context and the device id, schedules a background task and saves today's day. onTrackEvent
 * returns true for every event, so no event is filtered out.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONObject;

public class TrackEventCallback implements SensorsDataTrackEventCallBack {
    public final Context context;

    public TrackEventCallback(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        if ((eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // The default 0 never equals a real day of year (1 to 366), so the first matching
            // event ever is handled; the same day number in a later year is skipped.
            int lastDayOfYear = MmkvStore.getIntOr(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // 每天只处理一次
            if (dayOfYear != lastDayOfYear) {
                // Double-checked locking creates the shared holder only once even when events
                // arrive on several threads.
                if (AppContextHolder.instance == null) {
                    synchronized (AppContextHolder.class) {
                        if (AppContextHolder.instance == null) {
                            AppContextHolder.instance = new AppContextHolder(context);
                        }
                    }
                }
                AppContextHolder instance = AppContextHolder.instance;
                Objects.requireNonNull(instance);
                // A failure while building or enqueuing the request is only printed; the delayed
                // task and the stored day still follow, so the work is not retried until the day
                // changes.
                try {
                    RequestFactory.request(RequestFactory.encode(
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ValueFormatter.get()
                            .format(Reflector.describe(instance.appContext),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + DeviceStore.getInstance().getDeviceInfo().getDid()).enqueue(new ResponseCallback2(instance));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ThreadUtils.postBackgroundDelayed(ThreadHolder.task, 300L);
                MmkvStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }
        }
        return true;
    }
}
