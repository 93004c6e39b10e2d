/*
 * Handles a string response from a network call and always ends by calling
 * ConfigLoader.onConfigResult with a context and a count. A failed request reports 1 with the
 * original context. A successful one is parsed as a JSON object and one boolean field is read:
 * true passes the stored retryCount, while false or any parse error passes 1, both using
 * appContext.
 */
package unnamed;

import android.content.Context;

import com.app.core.net.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCallback implements Callback<String> {
    public final ConfigLoader loader;
    public final Context context;
    public final Context appContext;
    /**
     * Passed on to the loader only when the response's boolean field is true.
     */
    public final int retryCount;

    public ConfigCallback(ConfigLoader loader, Context context, Context appContext, int retryCount) {
        this.loader = loader;
        this.context = context;
        this.appContext = appContext;
        this.retryCount = retryCount;
    }

    @Override
    public void onFailure(String f1, String f2) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.onConfigResult(context, 1);

    }

    @Override
    public void onSuccess(String response) {
        try {
            String json = response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject jsonObject = new JSONObject(json);
            // getBoolean throws JSONException if the key is absent or not a boolean, which the
            // catch below turns into a result of 1.
            final boolean foundConfig = jsonObject.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (foundConfig) {
                loader.onConfigResult(appContext, retryCount);
            } else {
                loader.onConfigResult(appContext, 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loader.onConfigResult(appContext, 1);
        }
    }
}
