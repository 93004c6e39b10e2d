/*
 * Runs a login flow for a web page through a WebBridge and records each step as an analytics
 * event. onCreate builds the shared JsonRequestService session, which startLogin and
 * launchWebLogin need before they can send requests. startLogin either answers at once from an
 * account that is already signed in, or sends a throttled request whose listeners carry the flow
 * on. A server answer ends in handleResponse (success) or notifyFailure (failure), and both report
 * through reportEvent or reportLoginResult. Most methods time themselves and log only when the
 * elapsed time passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager extends SdkBaseManager implements ServiceTarget {
    /**
     * Decoded once when the class loads and shared by all instances.
     */
    public static final String DECODED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Zero means no request has been sent yet. Only startLogin sets this, and only when it
     * actually sends, so the one-second window counts from the last request sent, not from the
     * last call that was dropped.
     */
    public long lastCallTime = 0;

    /**
     * Null until onCreate runs, so startLogin and launchWebLogin throw NullPointerException at
     * their requireNonNull check if they are called before it.
     */
    public JsonRequestService session;

    @Override
    public void onCreate(Application application) {
        // Each method follows the same timing pattern: elapsed milliseconds are compared against a
        // fixed threshold, and only a larger value is logged to System.out through PerfLogger.
        long methodStart = System.currentTimeMillis();
        // The base class handles the application first, because the session is then built from
        // super.application.
        super.onCreate(application);
        this.session = new JsonRequestService(super.application);
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    public void startAuthFlow(Activity activity, String url, String appName, AuthParams authParams) {
        long methodStart = System.currentTimeMillis();
        // The work runs as a WebAuthRunnable on ThreadUtils, so this method returns without
        // waiting, and its timing covers only the hand-off.
        ThreadUtils.execute(new WebAuthRunnable(this, activity, url, authParams, appName));
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    @Override
    public void startLogin(Activity activity, boolean forceRefresh, WebBridge loginBridge) {
        long methodStart = System.currentTimeMillis();
        // When the account is already signed in, success is reported and the stored user id goes
        // straight to the bridge. No request is sent and lastCallTime is left unchanged.
        UserAccountApi tokenManager = ServiceLocator.get(UserAccountApi.class);
        if (tokenManager.isLoggedIn()) {
            reportLoginResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    tokenManager.getUserInfo().getAliUserId(), null);
            UserIdRequest responseData = new UserIdRequest();
            responseData.setUserId(tokenManager.getUserInfo().getAliUserId());
            loginBridge.sendUserId(responseData);
            long durationMs = System.currentTimeMillis() - methodStart;
            if (durationMs > 1793199087013L) {
                PerfLogger.logElapsed(durationMs, "", System.out);
            }
            return;
        }

        long requestStart = System.currentTimeMillis();
        // Calls less than a second apart are dropped
        if (lastCallTime != 0 && System.currentTimeMillis() - lastCallTime < 1000L) {
            // A dropped call gets no callback on loginBridge. For example, with lastCallTime at
            // 10,000 ms, a call at 10,600 ms gives 600, which is under 1000, so it is dropped. A
            // call at 11,000 ms gives 1000, which is not under the limit, so a request is sent.
            long dropDurationMs = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, requestStart);
            if (dropDurationMs > 1793199087013L) {
                PerfLogger.logElapsed(dropDurationMs, "", System.out);
            }
        } else {
            // The stamp is set before the request goes out, so a second call within a second is
            // dropped even if this request fails quickly.
            lastCallTime = System.currentTimeMillis();
            JsonRequestService service = this.session;
            // The success listener gets forceRefresh, the activity and the bridge, so the rest of
            // the flow continues there and not in this method.
            JsonResponseListener6 userLoginRequest = new JsonResponseListener6(this, forceRefresh, activity, loginBridge);
            VolleyErrorHandler3 errorListener = new VolleyErrorHandler3(this, loginBridge);
            Objects.requireNonNull(service);
            long resolveStart = System.currentTimeMillis();
            String requestUrl = DeviceJsonFactory.buildUrl(DeviceJsonFactory.getInstance(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), JsonRequestService.baseUrl);
            AbstractRequest.Builder builder = service.newRequestBuilder();
            builder.url = requestUrl;
            // This request carries no JSON body, unlike the one in launchWebLogin.
            builder.withJson(null);
            builder.withListener(userLoginRequest);
            builder.withErrorListener(errorListener);
            builder.withRetryCount(1);
            // The request is built inside this call, and the time since resolveStart is checked
            // against a threshold slightly lower than the method-level one.
            long mergeElapsed = PerfLogger.requestElapsed(builder.build(), resolveStart);
            if (mergeElapsed > 1793199087000L) {
                PerfLogger.logElapsed(mergeElapsed, "", System.out);
            }
            long trackElapsed = System.currentTimeMillis() - requestStart;
            if (trackElapsed > 1793199087013L) {
                PerfLogger.logElapsed(trackElapsed, "", System.out);
            }
        }
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    public final void launchWebLogin(String userId, String extra, WebBridge loginBridge) {
        long methodStart = System.currentTimeMillis();
        // The call site maps extra into reportEvent's message slot and userId into its phone slot.
        reportEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), extra, userId);
        JsonRequestService service = this.session;
        SubmitCallback submitCallback = new SubmitCallback(this, extra, loginBridge, userId);
        VolleyErrorListener4 errorListener = new VolleyErrorListener4(this, loginBridge, extra, userId);
        Objects.requireNonNull(service);
        long resolveStart = System.currentTimeMillis();
        // org.json's put with a null value removes the key, so a null userId or extra leaves that
        // field out of the body.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This URL is built from JsonRequestService.apiKey, while startLogin builds its URL from
        // baseUrl.
        String requestUrl = DeviceJsonFactory.buildUrl(DeviceJsonFactory.getInstance(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), JsonRequestService.apiKey);
        AbstractRequest.Builder builder = service.newRequestBuilder();
        builder.url = requestUrl;
        builder.withJson(body);
        builder.withListener(submitCallback);
        builder.withErrorListener(errorListener);
        builder.withRetryCount(1);
        long mergeElapsed = PerfLogger.requestElapsed(builder.build(), resolveStart);
        if (mergeElapsed > 1793199087000L) {
            PerfLogger.logElapsed(mergeElapsed, "", System.out);
        }
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    /**
     * Builds the event from state, operation and a constant field. Message and phone are added
     * only when they are non-empty, because TextUtils.isEmpty treats null and "" alike. Callers
     * use state 2 for web login and 3 for failure, and reportStatus passes its code.
     */
    public final void reportEvent(int state, String operation, String message, String phone) {
        long methodStart = System.currentTimeMillis();
        JSONObject eventDetail = new JSONObject();
        try {
            eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operation);
            eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(message)) {
                eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
            if (!TextUtils.isEmpty(phone)) {
                eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDetail);
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    /**
     * Same shape as reportEvent but with a boolean outcome. Callers pass the user id as token.
     */
    public final void reportLoginResult(boolean success, String operation, String token, String phone) {
        long methodStart = System.currentTimeMillis();
        JSONObject eventDetail = new JSONObject();
        try {
            eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operation);
            if (!TextUtils.isEmpty(token)) {
                eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            if (!TextUtils.isEmpty(phone)) {
                eventDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventDetail);
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    /**
     * The bridge is told first, then the failure is recorded as state 3, with errorMsg as the
     * operation.
     */
    public final void notifyFailure(String errorMsg, WebBridge loginBridge) {
        long methodStart = System.currentTimeMillis();
        loginBridge.onFailure(errorMsg);
        reportEvent(3, errorMsg, null, null);
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    /** The server's answer to a sign-in: the user's id (and phone) go to the account and back to the page. */
    public final void handleResponse(String userId, String phone, WebBridge loginBridge) {
        // A null or empty id counts as a failure: the account is not touched and the bridge gets
        // onFailure.
        if (TextUtils.isEmpty(userId)) {
            notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), loginBridge);
            return;
        }
        // The order is: store the id in the account service, record success, then hand the id to
        // the page.
        ServiceLocator.get(UserAccountApi.class).setAliUserId(userId);
        reportLoginResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, phone);
        UserIdRequest responseData = new UserIdRequest();
        responseData.setUserId(userId);
        loginBridge.sendUserId(responseData);
    }

    /**
     * Re-sends the raw response with step through the session only when a nested string field
     * differs from a decoded constant. An empty response is skipped. Malformed JSON or a missing
     * object or key throws JSONException from the getters, which is printed, and nothing is sent.
     */
    public static void handleResponse(LoginManager sourceRef, String response, String step) {
        long methodStart = System.currentTimeMillis();
        // A null sourceRef throws here, before any parsing.
        LoginManager ref = Objects.requireNonNull(sourceRef);
        long stageStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(response)) {
            try {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(new JSONObject(response)
                        .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    ref.session.sendJsonRequest(response, step);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long mergeElapsed = System.currentTimeMillis() - stageStart;
        if (mergeElapsed > 1793199087013L) {
            PerfLogger.logElapsed(mergeElapsed, "", System.out);
        }
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }

    /**
     * Only code and token reach reportEvent, as the state and the operation, with no message or
     * phone fields.
     */
    public static void reportStatus(LoginManager sourceRef, int code, String token, String phone, String reason) {
        long methodStart = System.currentTimeMillis();
        sourceRef.reportEvent(code, token, null, null);
        long methodElapsed = System.currentTimeMillis() - methodStart;
        if (methodElapsed > 1793199087013L) {
            PerfLogger.logElapsed(methodElapsed, "", System.out);
        }
    }
}
