/*
 * Handles the Volley reply to an ad config request. A null reply goes straight to errorHandler.
 * Otherwise it reads a result id, compressed data and a time value, caches the time and a derived
 * info string in MMKV, decompresses the data and hands everything to the Dispatcher3 handler for
 * adType 1, 2 or 4. Failures during decompression or dispatch are logged and reported through
 * errorHandler with code -1. Each stage's elapsed time goes to TimingLogger only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Holds the context of one request, captured at construction, so that onResponse can route the
 * result to the right handler.
 */
public class ConfigResponseListener implements Response.Listener{

    public final Dispatcher3 outerHolder;
    public final ResultCallback8 errorHandler;
    /**
     * Selects the handler; any value other than 1, 2 or 4 passes through with no handler call and
     * no error.
     */
    public final int adType;
    public final AdPlacement callback;
    public final Activity activity;
    /**
     * Only the type 4 handler receives this.
     */
    public final String slotId;

    public ConfigResponseListener(Dispatcher3 dispatcher, ResultCallback8 errorHandler, int adType, AdPlacement callback, Activity activity, String slotId) {
        this.outerHolder = dispatcher;
        this.errorHandler = errorHandler;
        this.adType = adType;
        this.callback = callback;
        this.activity = activity;
        this.slotId = slotId;
    }

    @Override
    public void onResponse(Object o){
        long startTime = System.currentTimeMillis();
        // A non-JSONObject reply throws ClassCastException here, before any error callback; a null
        // reply leaves response null.
        JSONObject response = (JSONObject) o;
        long handleStart = System.currentTimeMillis();
        // The null case reports -1 and writes nothing to the cache.
        if (response == null) {
            errorHandler.onResult(new AdError3(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long handleTime = System.currentTimeMillis() - handleStart;
            if (handleTime > 1793199087006L) {
                TimingLogger.report(handleTime, "", System.out);
            }
        } else {
            final String resultId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString gives an empty string and optLong gives 0 when a key is missing, and those
            // defaults are cached and dispatched as they are.
            final long time = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Dispatcher3 holder = outerHolder;
            long saveStart = System.currentTimeMillis();
            // A null holder throws here, outside the try, so the exception leaves onResponse
            // without reaching errorHandler.
            Objects.requireNonNull(holder);
            // Cache the received time and the derived info string
            long encodeStart = System.currentTimeMillis();
            // Both cache writes happen before decompression, so the cache is updated even when
            // handling later fails.
            MMKV mmkv = MmkvHelper.get(Dispatcher3.mmkvId);
            mmkv.encode(Dispatcher3.timeKey, time);
            String infoKey = Dispatcher3.infoKey;
            long infoStart = System.currentTimeMillis();
            // The info string is a field read from the holder's config JSON, followed by the app
            // label and then the instance name.
            String info = TimingLogger.builderOf(JsonUtil.toJsonObject(holder.config)
                    .optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .append(AppEnv.getLabel())
                    .append(AppEnv.getInstance().getName())
                    .toString();
            long infoTime = System.currentTimeMillis() - infoStart;
            if (infoTime > 1793199087009L) {
                TimingLogger.report(infoTime, "", System.out);
            }
            mmkv.encode(infoKey, info);
            long encodeTime = System.currentTimeMillis() - encodeStart;
            if (encodeTime > 1793199087009L) {
                TimingLogger.report(encodeTime, "", System.out);
            }
            long saveTime = System.currentTimeMillis() - saveStart;
            if (saveTime > 1793199087009L) {
                TimingLogger.report(saveTime, "", System.out);
            }
            try {
                // Decompression runs for every adType, including 4, which ignores the result, so
                // bad data fails type 4 as well.
                final String decompress = SpanUtils2.decompress(data);
            	if (adType == 1) {
                    Dispatcher3.handleType1(outerHolder, resultId, decompress, adType, callback, errorHandler);
                } else if (adType == 2) {
                    Dispatcher3.handleType2(outerHolder, activity, resultId, adType, decompress, callback, errorHandler);
                } else if (adType == 4) {
            		Dispatcher3.handleType4(outerHolder, activity, resultId, slotId, adType, callback, errorHandler);
            	}
            } catch (Exception e) {
                // Logs the event, then calls errorHandler exactly once for the failure.
                AdLoadHelper.logEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorHandler.onResult(new AdError3(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long handleTime = System.currentTimeMillis() - handleStart;
            if (handleTime > 1793199087006L) {
                TimingLogger.report(handleTime, "", System.out);
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1793199087006L) {
            TimingLogger.report(totalTime, "", System.out);
        }
    }
}
