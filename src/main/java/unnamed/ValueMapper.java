/*
 * Turns request results into page messages. dispatch and dispatchResp serialize the result with
 * Gson and post it on the default EventBus as a WebEvent whose payload id is the request type in
 * decimal. ResourceDescriber starts a WeChat authorization request that carries the page's method
 * name in its state.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The RequestDispatcher that BInitializer binds: posts each result to the open pages (WebEvent type 0), under the
 * type of the request that it answers.
 */
public class ValueMapper implements RequestDispatcher {

    public static int map(int from) {
        return from;
    }

    @Override
    public void dispatch(int type, JsResult result) {
        // A new Gson is built on every call; a null result serializes as "null".
        post(type, new Gson().toJson(result));
    }

    @Override
    public void dispatchResp(int type, BaseResp resp) {
        post(type, new Gson().toJson(resp));
    }

    private static void post(int type, String body) {
        // Type 7 becomes payload id "7", while the event's own type is always 0.
        EventBus.getDefault().post(new WebEvent(0, new WebMessagePayload(String.valueOf(type), body)));
    }

    /** A page asks for the WeChat sign-in: the answer says whether WeChat took the request; its result comes back through dispatch. */
    @Override
    public void ResourceDescriber(Context context, String method, WebCallbackWrapper callback) {
        String appId = AppHelper.getConfig().getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The WeChat SDK returns state in its response, so the method name comes back with the
        // answer.
        req.state = method;
        // The && short-circuits: sendReq runs only if registerApp returned true, and sent is false
        // otherwise.
        boolean sent = api.registerApp(appId) && api.sendReq(req);
        // The answer is built by concatenation, for example {"sent":true}.
        callback.onResult("{\"sent\":" + sent + "}");
    }
}
