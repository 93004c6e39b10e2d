/*
 * Fills a pay request from the bean, sends it through the WeChat SDK and records the resulting
 * OrderStatus under the prepay id, where getOrderStatus can later find it. The orders map is the
 * state shared between the two calls, and both lock on the map itself.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.base.services.function.OrderStatus;
import com.a1.p.major.bean.AppWXPayBean;
import com.android.volley.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The BuyFunctionRef that BInitializer binds: hands the pay request that AppWXPayBean describes to WeChat. An order
 * that WeChat doesn't take stays unpaid; one that it takes waits for WeChat's answer.
 */
public class BaseHolder implements BuyFunctionRef {
    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_PAYING = 1;

    public final Map<String, OrderStatus> orders = new HashMap<>();

    @Override
    public void pay(Activity activity, AppWXPayBean payBean, Response.Listener<OrderStatus> listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payBean.appid, false);
        api.registerApp(payBean.appid);
        PayReq req = new PayReq();
        req.appId = payBean.appid;
        req.partnerId = payBean.partnerId;
        req.prepayId = payBean.prepayId;
        req.packageValue = payBean.replacePackage;
        req.nonceStr = payBean.nonceStr;
        req.timeStamp = payBean.timestamp;
        req.sign = payBean.sign;
        req.extData = payBean.extData;
        OrderStatus status = new OrderStatus();
        // sendReq only tells whether the request was handed off; true gives STATUS_PAYING (1),
        // false STATUS_UNPAID (0).
        boolean sent = api.sendReq(req);
        status.setStatus(sent ? STATUS_PAYING : STATUS_UNPAID);
        status.setDesc(sent ? "paying" : "unpaid");
        synchronized (orders) {
            // A repeated prepay id replaces the earlier status.
            orders.put(payBean.prepayId, status);
        }
        // The listener hears the status on the calling thread, after it is stored; a null listener
        // is skipped.
        if (listener != null) {
            listener.onResponse(status);
        }
    }

    @Override
    public OrderStatus getOrderStatus(String prepayId) {
        synchronized (orders) {
            // Null for a prepay id that pay never stored.
            return orders.get(prepayId);
        }
    }
}
