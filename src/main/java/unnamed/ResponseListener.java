/*
 * Handles an ad configuration response. It records the helper's key and passes on a positive item
 * count. When the response is a valid request, it builds a configuration from the helper's key and
 * copies the response's device ids onto it. The built configuration, or else the response itself,
 * or null, is passed with a new AdLoadHandler to request.dispatch. Each stage measures its elapsed
 * time and logs it only past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Objects;

    public final class ResponseListener implements Response.Listener {
        public final AdRequest target;
        public final AdConfigHelper source;

        public ResponseListener(AdRequest request, AdConfigHelper config) {
            this.target = request;
            this.source = config;
        }


        @Override
        public final void onResponse(Object conf) {
            AdRequest request = this.target;
            AdConfigHelper helper = this.source;
            AdConfig4 config = (AdConfig4) conf;
            // A null AdRequest throws a NullPointerException here, before any shared state is
            // changed.
            Objects.requireNonNull(request);
            long startTime = System.currentTimeMillis();

            String name = helper.getKey();
            String currentKey = CacheKeys.currentKey;
            long startTime1 = System.currentTimeMillis();
            // The helper's key is added to the shared CacheKeys.deviceIds collection on every
            // response, including a null one.
            CacheKeys.deviceIds.add(name);
            long elapsedTime = System.currentTimeMillis() - startTime1;
            if (elapsedTime > 1793199080182L) {
                TimingLogger.logElapsed(elapsedTime, "", System.out);
            }

            // Only positive counts are passed to ItemStore, so a count of zero or a null response
            // adds nothing.
            if (config != null && config.getCount() > 0) {
                ItemStore.add(config.getCount());
            }
            AdConfig4 loadedConfig = null;
            byte[] key = new byte[]{};
            if (config != null) {
                // The response is marked as not running before the validity check, so invalid
                // requests are marked too.
                config.setRunning(false);
                if (config.isValidRequest()) {
                    byte[] baseValue = new byte[]{};
                    StringDecoder.decode(key, baseValue);
                    byte[] baseStr = new byte[]{};
                    StringDecoder.decode(key, baseStr);
                    helper.getKey();
                    // createConfig may return null, in which case dispatch falls back to the
                    // response config.
                    loadedConfig = CacheKeys.createConfig(helper.getKey());
                    if (loadedConfig != null) {
                        if (AppHelper.isReady()) {
                            byte[] actionValue = new byte[]{};
                            StringDecoder.decode(key, actionValue);
                            byte[] contentStr = new byte[]{};
                            StringDecoder.decode(key, contentStr);
                            JSON.toJSONString(loadedConfig);
                        }
                        byte[] location = new byte[]{};
                        byte[] place = new byte[]{};
                        loadedConfig.setResult(StringDecoder.decode(location, place));

                        ArrayList list = config.getDeviceIds();
                        long startTime2 = System.currentTimeMillis();
                        // The built configuration takes the response's device id list as its
                        // points.
                        loadedConfig.points = list;
                        long elapsedTime1 = System.currentTimeMillis() - startTime2;
                        if (elapsedTime1 > 1793199080050L) {
                            TimingLogger.logElapsed(elapsedTime1, "", System.out);
                        }
                    }
                }
            } else {
                config = null;
            }

            // A valid request with a non-null built config dispatches the built config. An invalid
            // request, or a null result from createConfig, dispatches the response itself. A null
            // response dispatches null.
            request.dispatch(helper, new AdLoadHandler(request, helper),
                    loadedConfig != null ? loadedConfig : config);

            long elapsedTime2 = System.currentTimeMillis() - startTime;
            if (elapsedTime2 > 1793199080028L) {
                TimingLogger.logElapsed(elapsedTime2, "", System.out);
            }
        }
    }
