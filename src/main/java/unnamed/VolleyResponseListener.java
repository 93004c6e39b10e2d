package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 请求成功后的回调处理类
 */
public final class VolleyResponseListener implements Response.Listener {
    public final ConfigManager2 configManager;
    public final Context context;
    public final HostConfig currentHost;
    public final ContextHolder2 contextHolder;

    public VolleyResponseListener(ConfigManager2 configManager, Context context, HostConfig currentHost, ContextHolder2 contextHolder) {
        this.configManager = configManager;
        this.context = context;
        this.currentHost = currentHost;
        this.contextHolder = contextHolder;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        Objects.requireNonNull(this.configManager);
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        this.configManager.handleResponse(this.configManager.responseState, this.context, this.currentHost, this.contextHolder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080340L) {
            timingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
