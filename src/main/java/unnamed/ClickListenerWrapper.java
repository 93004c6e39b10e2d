/*
 * Handles a click on the title bar's back control. It runs the bar's backClickListener when one is
 * set and otherwise finishes the hosting activity, then reports every click to Sensors Data
 * auto-tracking.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ui.tabs.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ClickListenerWrapper implements View.OnClickListener {

    // 存储 TitleBar 实例的引用
    public final TitleBar target;
    // 存储上下文的引用
    public final Context context;

    // 构造函数，初始化 TitleBar 和上下文
    public ClickListenerWrapper(TitleBar target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // 获取 TitleBar 中的返回按钮点击事件监听器
        View.OnClickListener listener = target.backClickListener;

        // The fallback casts context to Activity, so when no back listener is set the wrapper must
        // hold an Activity context, or the cast throws ClassCastException.
        if (listener == null) {
            // 如果没有设置监听器，则将上下文视为 Activity，并在必要时关闭 Activity
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } else {
            // 如果有设置监听器，使用设置的监听器处理点击事件
            listener.onClick(view);
        }

        // 神策自动埋点：上报点击事件
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
