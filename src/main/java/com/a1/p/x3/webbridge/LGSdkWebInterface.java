/*
 * Methods a page calls through the bridge. Each turns the page's message into a JSONObject with
 * asJson and answers through its CompletionHandler. Host and view work is posted to the main
 * looper while the page is answered at once, so an early null answer does not mean the action ran.
 * Calls that wait on a service (sign-in, pay, Wi-Fi, location, compass, music) hand the handler on
 * and answer later. destroy sets disabled and clears pending posts, after which answers through
 * PageCallback and the slot ad listener are dropped.
 */
package com.a1.p.x3.webbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.a1.p.major.bean.AppWXPayBean;
import com.a1.p.major.view.ObservableWebView;
import com.google.gson.Gson;
import com.h.s1.webclient.LocationBridge;

import org.json.JSONObject;

import java.util.UUID;

import unnamed.AdLoader4;
import unnamed.AdSdkCallback;
import unnamed.BuyFunctionRef;
import unnamed.DeviceJsonFactory;
import unnamed.DownloadTaskManager;
import unnamed.JsCallTask;
import unnamed.JsonCallback;
import unnamed.MusicFileReader;
import unnamed.SensorsBridge;
import unnamed.ServiceLocator;
import unnamed.ServiceTarget;
import unnamed.UserIdRequest;
import unnamed.WebBridge;
import unnamed.WifiInfoHolder;
import wendu.dsbridge.CompletionHandler;

/**
 * The JS bridge of the app's pages: each public method taking (Object, CompletionHandler) is
 * reachable from the page, and answers it through the handler.
 */
public class LGSdkWebInterface {
    public final Context context;
    public final ObservableWebView webView;
    public final AdSdkCallback host;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Random for each bridge instance and fixed for its lifetime, so two bridges give different
     * values.
     */
    public final String uniqueFlag = UUID.randomUUID().toString();
    /**
     * Written by destroy and read from callbacks on other threads; volatile makes the write
     * visible to them.
     */
    public volatile boolean disabled;

    public LGSdkWebInterface(Context context, ObservableWebView webView, AdSdkCallback host) {
        this.context = context;
        this.webView = webView;
        this.host = host;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void destroy() {
        disabled = true;
        // A null token removes every pending post, including host calls and slot ad reports not
        // yet run; a task already running is not stopped.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** A named request for the app's services (RequestDispatcher). */
    public void call(Object msg, CompletionHandler handler) {
        // JsCallTask runs right here on the calling thread; it is not posted to the main looper.
        new JsCallTask(this, asJson(msg), handler).run();
    }

    public void getDeviceInfo(Object msg, CompletionHandler handler) {
        handler.complete(DeviceJsonFactory.create(context).toString());
    }

    public void close(Object msg, CompletionHandler handler) {
        mainHandler.post(host::close);
        handler.complete(null);
    }

    public void setTitleVisible(Object msg, CompletionHandler handler) {
        // Defaults to true when the key is absent, so a message of {} shows the title.
        boolean visible = asJson(msg).optBoolean("visible", true);
        mainHandler.post(() -> host.setTitleVisible(visible));
        handler.complete(null);
    }

    public void setBackIntercept(Object msg, CompletionHandler handler) {
        // Defaults to false, so a message of {} turns interception off.
        boolean intercept = asJson(msg).optBoolean("intercept");
        mainHandler.post(() -> host.setBackIntercept(intercept));
        handler.complete(null);
    }

    /** Signs the user in; the answer is the user's id, or the failure. */
    public void login(Object msg, CompletionHandler handler) {
        boolean forceRefresh = asJson(msg).optBoolean("forceRefresh");
        ServiceTarget login = ServiceLocator.get(ServiceTarget.class);
        if (login == null) {
            // No sign-in service is registered: the page gets null at once and no sign-in starts.
            handler.complete(null);
            return;
        }
        // host.getActivity() is read when the post runs on the main thread; the answer comes later
        // through PageCallback.
        mainHandler.post(() -> login.startLogin(host.getActivity(), forceRefresh, new PageCallback(handler)));
    }

    /** Buys a product with the pay request that the server prepared (AppWXPayBean); the answer is the order's status. */
    public void pay(Object msg, CompletionHandler handler) {
        // The message is serialized again and parsed by Gson into AppWXPayBean before the service
        // lookup, so parsing happens even when no pay service exists.
        AppWXPayBean payBean = new Gson().fromJson(asJson(msg).toString(), AppWXPayBean.class);
        BuyFunctionRef buy = ServiceLocator.get(BuyFunctionRef.class);
        if (buy == null) {
            handler.complete(null);
            return;
        }
        mainHandler.post(() -> buy.pay(host.getActivity(), payBean, status -> handler.complete(new Gson().toJson(status))));
    }

    public void refreshComplete(Object msg, CompletionHandler handler) {
        mainHandler.post(host::onRefreshComplete);
        handler.complete(null);
    }

    /** Pull to refresh on the page's container: enabled or not. */
    public void setRefreshEnabled(Object msg, CompletionHandler handler) {
        boolean enabled = asJson(msg).optBoolean("enabled");
        mainHandler.post(() -> {
            // Hosts other than WebViewActivity ignore this, yet the page still gets its null
            // answer.
            if (host instanceof WebViewActivity) {
                ((WebViewActivity) host).setRefreshEnabled(enabled);
            }
        });
        handler.complete(null);
    }

    /** The container's overlays: 1 shows the loading view, 2 hides it, 3 shows the no-network view, 4 hides it. */
    public void updateOverlay(Object msg, CompletionHandler handler) {
        // An absent state reads as 0, which is none of the four listed values.
        int state = asJson(msg).optInt("state");
        mainHandler.post(() -> {
            if (host instanceof WebViewActivity) {
                ((WebViewActivity) host).updateOverlay(state);
            }
        });
        handler.complete(null);
    }

    /** An ad inside the page, in the slot over it (the container's native ad group): once shown, its size reaches the page. */
    public void showSlotAd(Object msg, CompletionHandler handler) {
        JSONObject json = asJson(msg);
        mainHandler.post(() -> {
            if (host instanceof WebViewActivity) {
                ViewGroup slot = ((WebViewActivity) host).getNativeAdGroup();
                // The listener gets a new empty JSONObject as its payload, not the page's message;
                // posId and name read as empty strings when absent.
                AdLoader4.loadAd(host.getActivity(), json.optString("posId"), slot, new LGSdkWebInterface$8(this, new JSONObject(), slot, json.optString("name")));
            }
        });
        handler.complete(null);
    }

    /** A music file's contents (Base64), read off the main thread. */
    public void readMusicFile(Object msg, CompletionHandler handler) {
        // The handler is handed on, so this method never answers the page itself.
        MusicFileReader.read(asJson(msg).optString("path"), handler);
    }

    /** The WiFi networks in reach, with their strength, saved, open and connected marks. */
    public void getWifiList(Object msg, CompletionHandler handler) {
        new SensorsBridge(new JsonCallback(handler), new WifiInfoHolder(context)).startScan();
    }

    /** The device's next location, converted to GCJ-02. */
    public void getLocation(Object msg, CompletionHandler handler) {
        LocationBridge.updateLocation(context, handler);
    }

    /** The compass: each azimuth answers the call and reaches the page as the event that it names. */
    public void startCompass(Object msg, CompletionHandler handler) {
        LocationBridge.startCompass(context, asJson(msg).optString("event"), handler);
    }

    /** Downloads an APK through the system's download manager; its completion installs it. */
    public void downloadApk(Object msg, CompletionHandler handler) {
        JSONObject json = asJson(msg);
        // The file name defaults to app.apk; the page is answered at once with the download id as
        // a string.
        long id = DownloadTaskManager.getInstance(context).download(json.optString("url"), json.optString("name", "app.apk"));
        handler.complete(String.valueOf(id));
    }

    public static JSONObject asJson(Object msg) {
        // A JSONObject is returned as is, not copied, so callers see and change the page's own
        // object.
        if (msg instanceof JSONObject) {
            return (JSONObject) msg;
        }
        try {
            // Anything else is parsed from its toString. Example: the text abc fails to parse and
            // gives an empty object, so opt reads fall back to their defaults.
            return msg == null ? new JSONObject() : new JSONObject(msg.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Answers one page call: the sign-in's answer, or its failure. */
    public class PageCallback implements WebBridge {
        public final CompletionHandler handler;

        public PageCallback(CompletionHandler handler) {
            this.handler = handler;
        }

        /**
         * Drops the answer after destroy; as an inner class, it reads the bridge's own disabled
         * flag.
         */
        public void answer(String result) {
            if (!disabled) {
                handler.complete(result);
            }
        }

        @Override
        public void sendUserId(UserIdRequest request) {
            answer(new Gson().toJson(request));
        }

        @Override
        public void onFailure(String message) {
            answer(message);
        }
    }
}
