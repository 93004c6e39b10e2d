/*
 * Connects pull-to-refresh to the web page.
 */
package unnamed;

import com.a1.p.x3.webbridge.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final WebViewActivity activity;

    public RefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // Each refresh gesture reloads the activity's page. The layout passed in is not read here.
        activity.reload();
    }
}
