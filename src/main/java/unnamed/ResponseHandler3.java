/*
 * Handles a successful Volley response carrying a JSONObject. It converts the JSON into a
 * ConfigHolder3 through AdLoadHelper.fromJson and marks it with status 200. It then reports its
 * url, flag, index and pending values to the CacheManager. Finally it asks ConfigManager2 to load
 * configuration with the application context and a ConfigListener that wraps this handler and the
 * provider.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class ResponseHandler3 implements Response.Listener{
    public final CacheManager notifier;

    public ResponseHandler3(CacheManager cacheManager){
        this.notifier = cacheManager;
    }

    @Override
    public void onResponse(Object obj) {
        long now = System.currentTimeMillis();
        JSONObject json = (JSONObject) obj;

        long start = System.currentTimeMillis();
        TimingLogger.newBuilder(new byte[]{}, new byte[]{})
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(json)
                .toString();

        DataProvider provider = AdLoadHelper.fromJson(json);
        ((ConfigHolder3) provider).statusCode = 200;
        String url = ((ConfigHolder3) provider).url;
        boolean flag = ((ConfigHolder3) provider).flag;
        CacheManager.reportStatus(notifier, StringDecoder.decode(new byte[]{}, new byte[]{}), url, flag, ((ConfigHolder3) provider).index, ((ConfigHolder3) provider).pending);

        ConfigManager2.getInstance().load(AppHelper.getApplication().getApplicationContext(),
                new ConfigListener(this, provider));

        // Two timings are logged, each only above a threshold: the one from start covers the work,
        // and the one from now covers the whole callback, including the cast.
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1793199080346L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }

        end = System.currentTimeMillis();
        elapsed = end - now;
        if (elapsed > 1793199080346L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
