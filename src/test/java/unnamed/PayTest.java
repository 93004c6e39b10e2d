/*
 * Sends a fixed payment request through LGSdkWebInterface.pay from a bare activity and a
 * do-nothing AdSdkCallback, then idles the main looper. It checks that exactly one answer came
 * back and that, parsed with Gson as an OrderStatus, it reports STATUS_UNPAID. It also checks that
 * the BuyFunctionRef held by ServiceLocator is a BaseHolder and reports the same unpaid status for
 * the request's prepayId.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.a1.p.base.services.function.OrderStatus;
import com.a1.p.x3.webbridge.LGSdkWebInterface;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void aProductThatAPageBuysWithoutWeChatStaysUnpaid() throws Exception {
        Host.createProviders();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Only getActivity returns anything; every other callback is a no-op, so the pay path can
        // rely on nothing but the activity.
        AdSdkCallback page = new AdSdkCallback() {
            public Activity getActivity() { return activity; }
            public ViewGroup getBannerContainer() { return null; }
            public void onRefreshComplete() { }
            public void close() { }
            public void setTitleVisible(boolean visible) { }
            public void setBackIntercept(boolean intercept) { }
        };
        JSONObject payRequest = new JSONObject().put("appid", "wx0123456789abcdef").put("partnerId", "1900000109")
                .put("prepayId", "wx201410272009395522657a690389285100").put("nonceStr", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS")
                .put("timestamp", "1412000000").put("replacePackage", "Sign=WXPay").put("sign", "C380BEC2BFD727A4B6845133519F3AD6");
        List<String> answers = new ArrayList<>();

        new LGSdkWebInterface(activity, null, page).pay(payRequest, answers::add);
        // Idling runs whatever pay posted to the main thread before the answers are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        OrderStatus status = new Gson().fromJson(answers.get(0), OrderStatus.class);
        assertEquals(BaseHolder.STATUS_UNPAID, status.getStatus());
        BuyFunctionRef buy = ServiceLocator.get(BuyFunctionRef.class);
        assertTrue(buy instanceof BaseHolder);
        // The order is looked up by the same prepayId sent above, so the stored status must match
        // the answered one.
        assertEquals(BaseHolder.STATUS_UNPAID, buy.getOrderStatus("wx201410272009395522657a690389285100").getStatus());
    }
}
