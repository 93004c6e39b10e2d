/*
 * Builds ad events as JSON objects and passes them to the reporter returned by
 * AdLoadHelper.getReporter. getInstance lazily creates one shared instance under double-checked
 * locking. reportEvent fills an event with the position, event number, ad type, ad ID, network ID
 * and the caller's data. It also adds a nested append object holding the user's current city, plus
 * signal level and carrier code when these are positive. dispatchEvent picks an event key from
 * adType and drops the event when that key is empty; otherwise it lifts a nested object's keys to
 * the root and reports the event. Each method logs its elapsed time through TimingLogger when that
 * time exceeds the value in b.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.a1.p.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * volatile makes the unlocked read in getInstance see a fully constructed instance published
     * by another thread.
     */
    public static volatile EventReporter sInstance;
    public Context appContext;
    public EventStore store;

    public static EventReporter getInstance(Context context) {
        long b = 1793199077756L;
        long s = System.currentTimeMillis();
        // The outer check skips locking once an instance exists; the inner check under the class
        // lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (EventReporter.class) {
                try {
                    if (sInstance == null) {
                        sInstance = new EventReporter(context);
                    }
                } catch (Throwable e) {
                    long blockTime = System.currentTimeMillis() - s;
                    if (blockTime > b) {
                        String methodResult = "";
                        TimingLogger.logTiming(blockTime, methodResult, System.out);
                    }
                    throw e;
                }
            }
        }
        EventReporter ret = sInstance;
        long blockTime = System.currentTimeMillis() - s;
        if (blockTime > b) {
            String methodResult = "";
            TimingLogger.logTiming(blockTime, methodResult, System.out);
        }
        return ret;
    }

    public EventReporter(Context context) {
        // Only the application context is kept, so a passed Activity is not held by the long-lived
        // singleton.
        this.appContext = context.getApplicationContext();
        store = new EventStore(context.getApplicationContext());
    }


    public final void reportEvent(String sdkPosId, String eventNo, String adId, int netId, int adType,
                                  Map mapData, Map mapAppend) {
        long b = 1793199077756L;
        long s = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        int intPosId = -1;
        try {
            // A null or non-numeric sdkPosId throws NumberFormatException, which is swallowed,
            // leaving -1; for example "42" gives 42 and "12a" gives -1.
            intPosId = Integer.parseInt(sdkPosId);
        } catch (Exception e) {
            // ignore
        }
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intPosId);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventNo);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            // Only a positive netId is sent as text: 7 becomes "7", while 0 or -3 become the empty
            // string.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netId > 0 ? String.valueOf(netId) : "");
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(eventNo, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Caller entries are put after the fixed fields, so a caller key with the same name
            // overwrites one of them. A key that is not a String throws ClassCastException, which
            // the JSONException catch does not handle.
            if (mapData != null) {
                Iterator iterator = mapData.entrySet().iterator();

                while (iterator.hasNext()) {
                    Object objEntry = iterator.next();

                    Map.Entry entry = (Map.Entry) objEntry;

                    String key = (String) entry.getKey();

                    Object value = entry.getValue();

                    event.put(key, value);
                }
            }
            {
                // When the caller passes a map, the city entry is written into that same map,
                // which changes the caller's object.
                if (mapAppend == null) {
                    mapAppend = new HashMap();
                }
                UserAccountApi userAccountApi = ServiceLocator.get(UserAccountApi.class);
                UserInfo userInfo = userAccountApi.getUserInfo();
                // The city is null when no user info is returned.
                String city = userInfo != null ? userInfo.getCurrentCity() : null;
                mapAppend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

                // The JSONObject is built after the city is put, so the nested object includes it.
                JSONObject jsonAppend = new JSONObject(mapAppend);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonAppend);

                NetworkInfoProvider networkInfoProvider = ServiceLocator.get(NetworkInfoProvider.class);

                int signalLevel = networkInfoProvider.getSignalLevel(appContext);
                if (signalLevel > 0) {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signalLevel);
                }
                int operatorId = networkInfoProvider.getCarrierCode(appContext);
                if (operatorId > 0) {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operatorId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(event, adType);

        long blockTime = System.currentTimeMillis() - s;
        if (blockTime > b) {
            String methodResult = "";
            TimingLogger.logTiming(blockTime, methodResult, System.out);
        }
    }

    public final void dispatchEvent(JSONObject event, int adType) {
        long b = 1793199077756L;
        long s = System.currentTimeMillis();
        String eventKey;
        // Only adType 0, 1, 3, 4, 5 and 6 get a key; 2 and any other value fall to the empty key
        // and the event is dropped.
        switch (adType) {
            case 0:
                eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                eventKey = "";
                break;
        }

        // An empty key ends the method without reporting, though timing is still logged first.
        if (TextUtils.isEmpty(eventKey)) {
            long blockTime = System.currentTimeMillis() - s;
            if (blockTime > b) {
                String methodResult = "";
                TimingLogger.logTiming(blockTime, methodResult, System.out);
            }
            return;
        }

        // move the nested object (if present) to the root
        {
            // The nested object is removed and its keys are copied to the root, overwriting root
            // keys of the same name; for example {a:1, x:{b:2}} becomes {a:1, b:2}.
            JSONObject kv = event.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (kv != null) {
                event.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> i = kv.keys();
                    while (i.hasNext()) {
                        String key = i.next();
                        event.put(key, kv.opt(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // dispatch the event
        AdLoadHelper.getReporter().report(appContext, eventKey, event);
        long blockTime = System.currentTimeMillis() - s;
        if (blockTime > b) {
            String methodResult = "";
            TimingLogger.logTiming(blockTime, methodResult, System.out);
        }
    }
}
