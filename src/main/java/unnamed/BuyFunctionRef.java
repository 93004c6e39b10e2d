/*
 * Interface for buying: pay starts a payment from a prepared bean and reports an OrderStatus to
 * the listener, and getOrderStatus looks a status up by prepay id.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.base.services.function.OrderStatus;
import com.a1.p.major.bean.AppWXPayBean;
import com.android.volley.Response;

/**
 * Buys a product: sends the pay request that the server prepared, and keeps each order's status.
 */
public interface BuyFunctionRef extends AdEventBase {

    void pay(Activity activity, AppWXPayBean payBean, Response.Listener<OrderStatus> listener);

    OrderStatus getOrderStatus(String prepayId);
}
