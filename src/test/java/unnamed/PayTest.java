package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.a1.p.base.services.function.OrderStatus;
import com.a1.p.major.bean.AppWXPayBean;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void aProductBoughtWithoutWeChatStaysUnpaid() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talvanix.chopaaccessib.androidx-startup");
        BuyFunctionRef buy = ServiceLocator.get(BuyFunctionRef.class);
        assertTrue(buy instanceof BaseHolder);
        AppWXPayBean bean = new AppWXPayBean();
        bean.appid = "wx0123456789abcdef";
        bean.partnerId = "1900000109";
        bean.prepayId = "wx201410272009395522657a690389285100";
        bean.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
        bean.timestamp = "1412000000";
        bean.replacePackage = "Sign=WXPay";
        bean.sign = "C380BEC2BFD727A4B6845133519F3AD6";
        List<OrderStatus> answers = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        buy.pay(activity, bean, answers::add);

        assertEquals(1, answers.size());
        assertEquals(BaseHolder.STATUS_UNPAID, answers.get(0).getStatus());
        assertSame(answers.get(0), buy.getOrderStatus(bean.prepayId));
    }
}
