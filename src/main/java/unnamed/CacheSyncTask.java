/*
 * Runs one step of an authorization flow from a parameter map wrapped in an AuthResult, and
 * branches on its resultStatus, userId, alipayOpenId and authCode. A status that differs from a
 * decoded constant reports failure to the callback and reports status 3 to the LoginManager.
 * Otherwise a non-empty alipayOpenId hands off to LoginManager.launchWebLogin. When there is no
 * openId, a JSON request carrying the token and authCode goes out through the manager's session,
 * and its responses reach the same callback. Each step is timed, and PerfLogger prints the elapsed
 * time when it passes a threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.pay.alipay.auth.result.AuthResult;

import java.util.Map;

import org.json.JSONObject;

public class CacheSyncTask implements Runnable {
    /**
     * Gets onFailure on a status mismatch, and is otherwise passed to launchWebLogin or bound into
     * the request's response handlers.
     */
    public final WebBridge callback;
    /**
     * Read only in the request branch, where it goes into the body under the first decoded key.
     */
    public final String token;
    public final Map params;
    /**
     * Despite its name this is the LoginManager, used for reportStatus, launchWebLogin and its
     * session.
     */
    public final LoginManager webBridge;

    public CacheSyncTask(LoginManager webBridge, Map params, WebBridge callback, String token) {
        this.webBridge = webBridge;
        this.params = params;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        long runStart = System.currentTimeMillis();
        // The map is parsed once with the flag true, and every later decision reads fields of this
        // result.
        AuthResult settings = new AuthResult(this.params, true);
        long valueStart = System.currentTimeMillis();
        String value = settings.resultStatus;
        long valueTime = System.currentTimeMillis() - valueStart;
        if (valueTime > 1793199087000L) {
            PerfLogger.printElapsed(valueTime, "", System.out);
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        // equals is called on the decoded constant, so a null resultStatus compares unequal and
        // takes the failure branch rather than throwing.
        if(!StringDecoder.decode(new byte[0], new byte[0]).equals(value)) {
            String format = StringDecoder.decode(new byte[0], new byte[0]);
            // Arguments are filled in the order status, then memo; String.format throws if the
            // format string has more specifiers than these two values.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = value;
            long value2Start = System.currentTimeMillis();
            String value2 = settings.memo;
            long value2Time = System.currentTimeMillis() - value2Start;
            if (value2Time > 1793199087000L) {
                PerfLogger.printElapsed(value2Time, "", System.out);
            }
            formatArgs[1] = value2;
            String message = String.format(format, formatArgs);
            // The callback is told of the failure before the manager gets status code 3 with the
            // formatted message and two null arguments.
            this.callback.onFailure(PerfLogger.createAdHolder(new byte[0], new byte[0], new StringBuilder(), value));
            LoginManager.reportStatus(this.webBridge, 3, message, null, null);
        }
        else {
            long paramsStart = System.currentTimeMillis();
            String loginParams = settings.userId;
            long paramsTime = System.currentTimeMillis() - paramsStart;
            if (paramsTime > 1793199087000L) {
                PerfLogger.printElapsed(paramsTime, "", System.out);
            }
            long callbackStart = System.currentTimeMillis();
            String loginCallback = settings.alipayOpenId;
            long callbackTime = System.currentTimeMillis() - callbackStart;
            if (callbackTime > 1793199087000L) {
                PerfLogger.printElapsed(callbackTime, "", System.out);
            }
            // The presence of an openId picks web login; without one, the authCode is exchanged
            // through a server request instead.
            if(!TextUtils.isEmpty(loginCallback)) {
                LoginManager manager = this.webBridge;
                WebBridge bridge = this.callback;
                long launchStart = System.currentTimeMillis();
                // In this branch the task builds no request of its own, and the outcome reaches
                // the bridge through launchWebLogin.
                manager.launchWebLogin(loginParams, loginCallback, bridge);
                long launchTime = System.currentTimeMillis() - launchStart;
                if (launchTime > 1793199087013L) {
                    PerfLogger.printElapsed(launchTime, "", System.out);
                }
            }
            else {
                LoginManager manager = this.webBridge;
                String sessionToken = this.token;
                long keyStart = System.currentTimeMillis();
                String key = settings.authCode;
                long keyTime = System.currentTimeMillis() - keyStart;
                if (keyTime > 1793199087000L) {
                    PerfLogger.printElapsed(keyTime, "", System.out);
                }
                WebBridge bridge = this.callback;
                long requestStart = System.currentTimeMillis();
                long sessionStart = System.currentTimeMillis();
                BaseReporter session = manager.session;
                // The listener and the error handler both bind the same manager and bridge, so
                // success and error both end at this task's callback.
                JsonResponseListener4 listener = new JsonResponseListener4(manager, bridge);
                VolleyErrorHandler errorHandler = new VolleyErrorHandler(manager, bridge);
                long buildStart = System.currentTimeMillis();
                JSONObject body = new JSONObject();
                // JSONObject.put with a null value removes the mapping instead of failing, so a
                // missing token or authCode yields a body without that field; any exception is
                // only printed and the request is still built.
                try {
                    body.put(StringDecoder.decode(new byte[0], new byte[0]), sessionToken);
                    body.put(StringDecoder.decode(new byte[0], new byte[0]), key);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                // The URL joins the base URL, a decoded path segment and
                // JsonRequestService.endpoint.
                String url = DeviceJsonFactory.getPath(DeviceJsonFactory.getBaseUrl(), StringDecoder.decode(new byte[0], new byte[0]), JsonRequestService.endpoint);
                AbstractRequest.Builder builder = session.newRequestBuilder();
                builder.url = url;
                builder.withJson(body);
                builder.withListener(listener);
                builder.withErrorListener(errorHandler);
                builder.withRetryCount(1);
                // The built request is passed with buildStart to PerfLogger.requestElapsed, whose
                // return value is treated as the time taken since buildStart.
                long sendTime = PerfLogger.requestElapsed(builder.build(), buildStart);
                if (sendTime > 1793199087000L) {
                    PerfLogger.printElapsed(sendTime, "", System.out);
                }
                long sessionTime = System.currentTimeMillis() - sessionStart;
                if (sessionTime > 1793199087013L) {
                    PerfLogger.printElapsed(sessionTime, "", System.out);
                }
                long requestTime = System.currentTimeMillis() - requestStart;
                if (requestTime > 1793199087013L) {
                    PerfLogger.printElapsed(requestTime, "", System.out);
                }
            }
        }

        // Measured from the start of run, so it covers whichever branch ran.
        long runTime = System.currentTimeMillis() - runStart;
        if (runTime > 1793199087012L) {
            PerfLogger.printElapsed(runTime, "", System.out);
        }
    }
}
