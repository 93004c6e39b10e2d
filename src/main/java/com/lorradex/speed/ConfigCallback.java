/*
 * Handles the network result of a config fetch. A successful response body is cached under the
 * cache key and URL, then parsed as JSON and passed to the optional callback. A parse error, an
 * unsuccessful response or an I/O failure each lead to onFailure. A null response returns with no
 * callback at all.
 */
package com.lorradex.speed;

import com.lorradex.cache.ConfigCache;
import com.lorradex.call.NetCall;
import com.lorradex.callback.NetCallback;
import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.response.NetResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@ExtraMeta({0, 1, 695, 70})
public final class ConfigCallback extends NetCallback {

    public final String cacheKey, url;
    public final ConfigRequest.JsonCallback callback;
    public ConfigCallback(String cacheKey, String url, ConfigRequest.JsonCallback callback) {
        this.cacheKey = cacheKey;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(NetCall call, NetResponse response) {
        // A null response notifies nobody, so the callback gets neither onSuccess nor onFailure.
        if (response ==null){
            return;
        }
        if (response.isSuccessful()){
            String content = response.getBody();
            // the raw body is cached before it is parsed
            ConfigCache.getInstance().put(cacheKey, url, content);
            if (callback != null){
                try {
                    // A body that is not valid JSON has still been cached by this point; only the
                    // callback sees the failure.
                    JSONObject root = new JSONObject(content);
                    callback.onSuccess(root);
                }catch (JSONException e){
                    ErrorLogger.log(e);
                    callback.onFailure();
                }
            }
        }else{
            if (callback != null){
                callback.onFailure();
            }
        }
    }

    @Override
    public void onFailure(NetCall call, IOException e) {
        if (callback != null){
            callback.onFailure();
        }
    }
}
