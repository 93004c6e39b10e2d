/*
 * When run, opens a fixed ARouter route and passes the callbacks' route path as a string extra.
 * Construction only stores the callbacks, and the route and key strings come from StringDecoder.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.webclient.WebClientConstants;

/**
 * 通过ARouter打开路由页面并携带参数
 */
public final class ArouterNavigateRunnable implements Runnable {
    public final RouteCallbacks target;

    @Override
    public final void run() {
        RouteCallbacks cb = this.target;
        int flag = WebClientConstants.DEFAULT_FLAG;
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                cb.getRoutePath()).navigation();
    }

    public ArouterNavigateRunnable(RouteCallbacks routeCallbacks) {
        this.target = routeCallbacks;
    }
}
