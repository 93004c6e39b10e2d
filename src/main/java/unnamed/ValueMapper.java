package unnamed;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;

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
        post(type, new Gson().toJson(result));
    }

    @Override
    public void dispatchResp(int type, BaseResp resp) {
        post(type, new Gson().toJson(resp));
    }

    private static void post(int type, String body) {
        EventBus.getDefault().post(new WebEvent(0, new WebMessagePayload(String.valueOf(type), body)));
    }
}
