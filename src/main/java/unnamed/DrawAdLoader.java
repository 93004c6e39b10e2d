/*
 * Wraps one SDK draw ad so the bid-loader base class can drive it. onAdLoaded2 hands loading to
 * runIfSdkReady as a DrawAdLoadRunnable bound to this loader. The shared drawAd and adListener2
 * fields are then read by two methods: getAdData pulls the first AdInfo out of the ad's template
 * through reflection, and onActivityAttached places the ad's view into the container held by
 * adConfig2. Each method times its own body and reports the duration to TimingLogger only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class DrawAdLoader extends KsBidLoader {

    // 广告交互监听器（用于处理用户与广告交互事件）
    public KsDrawAd.AdInteractionListener adListener2;
    // Draw 广告对象
    public KsDrawAd drawAd;

    // 构造函数：初始化加载器所需参数
    public DrawAdLoader(Context context, AdSlot2 slot, AdConfig4.AdContainerView containerView,
                        AdListener2 listener, AdViewState container, String adSourceName) {
        // 调用父类 KsBidLoader 的构造函数进行初始化
        super(context, slot, containerView, listener, container, adSourceName);
    }

    // 读取指定加载器持有的 Draw 广告对象
    public static KsDrawAd getDrawAd(DrawAdLoader loader) {
        long start = System.currentTimeMillis(); // 记录开始时间，用于性能统计
        // Static accessor for code outside the instance; it returns null until drawAd has been
        // assigned.
        KsDrawAd ad = loader.drawAd;
        long duration = System.currentTimeMillis() - start; // 计算方法执行耗时
        if (duration > 1793199079262L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out); // 记录耗时日志
        }
        return ad;
    }

    // 父类方法：检查广告源是否可用
    @Override
    public boolean checkAvailable() {
        long start = System.currentTimeMillis(); // 记录开始时间，用于性能统计
        long duration = System.currentTimeMillis() - start; // 计算方法执行耗时
        if (duration > 1793199079262L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out); // 记录耗时日志
        }
        // No state is checked, so the source is reported available whether or not an ad has
        // loaded.
        return true; // 返回该广告源总是可用
    }

    // 父类方法：交由父类执行加载任务
    @Override
    public void onAdLoaded2() {
        long start = System.currentTimeMillis(); // 记录开始时间，用于性能统计
        // Rather than loading inline, the work goes to runIfSdkReady as a runnable that holds this
        // loader, which gives it access to the loader's fields.
        runIfSdkReady(new DrawAdLoadRunnable(this)); // 传入当前加载器实例
        long duration = System.currentTimeMillis() - start; // 计算方法执行耗时
        if (duration > 1793199079262L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out); // 记录耗时日志
        }
    }

    // 父类方法：通过反射读取广告模板中的首个广告信息
    @Override
    public Object getAdData() throws Throwable {
        long start = System.currentTimeMillis(); // 记录开始时间，用于性能统计
        // StringDecoder supplies the name of the method to invoke; a non-AdTemplate result throws
        // ClassCastException, which leaves through the method's throws Throwable.
        ReflectUtil reflectedAd = ReflectUtil.wrap(drawAd); // 包装广告对象为反射工具实例
        AdTemplate adTemplate = (AdTemplate) reflectedAd
                .invoke(StringDecoder.decode(new byte[]{}, new byte[]{})).value; // 调用方法并获取结果
        AdInfo info = null; // 初始化广告信息对象为null
        // 检查广告模板是否有效
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            info = adTemplate.adInfoList.get(0); // 获取列表中的第一个广告信息
        }
        long duration = System.currentTimeMillis() - start; // 计算方法执行耗时
        if (duration > 1793199079262L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out); // 记录耗时日志
        }
        return info; // 返回获取到的广告信息对象
    }

    // 父类方法：将 Draw 广告视图添加到容器中展示
    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis(); // 记录开始时间，用于性能统计

        // 检查广告对象是否已初始化
        if (drawAd != null && activity != null) {
            // 检查广告视图是否已添加到父容器
            View view = drawAd.getDrawView(activity);
            // The view is attached only while it has no parent; Android throws
            // IllegalStateException when a view that already has a parent is added to another
            // ViewGroup, and this check also stops repeated attach calls from adding it twice.
            if (view.getParent() == null) {
                // 检查广告配置和容器是否可用
                AdViewState adViewState = adConfig2;
                // If adConfig2 or its container is null, the method does nothing beyond timing.
                if (adViewState != null && adViewState.getContainer() != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // 注册广告事件监听器
                    drawAd.setAdInteractionListener(adListener2); // 设置交互监听
                    // 将广告视图添加到容器
                    adConfig2.getContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
        long duration = System.currentTimeMillis() - start; // 计算方法执行耗时
        if (duration > 1793199079262L) {
            TimingLogger.checkAndLogSlowOperation(duration, "", System.out); // 记录耗时日志
        }
    }
}
