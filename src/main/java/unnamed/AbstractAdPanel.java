/*
 * Base for an ad panel that carries a payload of type T and an AdListener2, and leaves content
 * accessors such as title, description, image URLs and the ad view to subclasses. Showing happens
 * in two stages on the main thread. postShowView runs prepareView at once and queues a
 * DelayedShowRunnable for 200 ms later. showViewsOnce drops everything still queued on the panel's
 * handler and calls bindViews only on its first call. scheduleShow and resetState hand
 * PanelCallback and ResetRunnable work to TaskExecutor instead of running it inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbstractAdPanel<T> {

    public AdListener2 presenter;
    /**
     * Payload given to the constructor, stored as passed.
     */
    public T data;
    /**
     * The first showViewsOnce call sets this to true before bindViews runs, and no method in this
     * class sets it back to false.
     */
    public boolean shown;
    public List<String> labels;
    /**
     * Each panel owns its own main-looper Handler, so removeCallbacksAndMessages in showViewsOnce
     * clears only posts made through this panel.
     */
    public Handler handler;

    static {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    // 构造函数，接受一个T类型的数据和一个AdListener2接口的实现
    public AbstractAdPanel(T param0, AdListener2 param1) {
        this.data = param0;
        // setPresenter is public and overridable, so a subclass override runs here before the
        // subclass's own field initialisers have run.
        setPresenter(param1);
        // The handler is bound to the main looper whatever thread builds the panel, so the delayed
        // show always runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.shown = false;
    }

    // 获取广告位的类型
    // 返回值：
    // 整数类型广告位标识符
    public abstract int getAdType();

    // 获取标题
    // 返回值：
    // 标题文本
    public abstract String getTitle5();

    // 获取广告位的描述
    // 返回值：
    // 描述文本
    public abstract String getDescription4();

    // 获取图标的URL
    // 返回值：
    // 图标的URL
    public abstract String getIconUrl();

    // 获取按钮的文本
    // 返回值：
    // 按钮文本
    public abstract String getButtonText2();

    // 获取图片的URL
    // 返回值：
    // 图片的URL
    public abstract String getImageUrl2();

    // 获取广告位的名称
    // 默认返回 null
    public String getName() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
        // Returns null unless a subclass overrides it, and getUrl behaves the same way.
        return null;
    }

    // 获取图像URL列表
    // 返回值：
    // 图像URL的列表
    public abstract List<String> getImageUrls();

    // 获取广告位视图
    // 返回值：
    // 广告位的视图
    public abstract View getAdView2();

    // 获取广告位的URL
    // 默认返回 null
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
        return null;
    }

    // 刷新广告位内容
    public abstract void refresh();

    // 判断广告位是否可点击
    public abstract boolean isClickable();

    // 通过任务执行器提交 PanelCallback
    public void scheduleShow() {
        long startTime = System.currentTimeMillis();
        // Wraps this panel in a PanelCallback and gives it to TaskExecutor; no field of the panel
        // is changed here.
        TaskExecutor.execute(new PanelCallback(this), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 设置广告位的展示回调
    // 参数：
    // param0 - AdListener2接口的实现，用于设置回调
    // 设置传入的回调作为此广告位的回调
    public void setPresenter(AdListener2 param0) {
        long startTime = System.currentTimeMillis();
        this.presenter = param0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 显示广告视图的包装方法
    // 先调用 prepareView，再延迟 200 毫秒投递 DelayedShowRunnable
    public void postShowView(ViewGroup viewGroup, View view) {
        long startTime = System.currentTimeMillis();
        // prepareView runs synchronously first, so anything a subclass sets up there already
        // exists when the queued DelayedShowRunnable runs 200 ms later.
        prepareView(viewGroup, view);
        // The runnable is posted on this panel's handler, so a showViewsOnce call within the 200
        // ms removes it before it runs. The runnable takes view before viewGroup.
        handler.postDelayed(new DelayedShowRunnable(this, view, viewGroup), 200L);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 广告视图绑定
    // 参数：
    // param0 - 广告视图的父布局
    // param1 - 广告视图中的子视图列表
    // 默认空实现，供子类覆盖
    public void bindViews(ViewGroup param0, List<View> param1) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 准备广告视图
    // 参数：
    // param0 - 广告视图的父布局
    // param1 - 要显示的广告视图
    // 默认空实现，供子类覆盖
    public void prepareView(ViewGroup param0, View param1) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 通过任务执行器提交 ResetRunnable
    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Same hand-off as scheduleShow, but with a ResetRunnable for this panel.
        TaskExecutor.execute(new ResetRunnable(this), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

    // 绑定一次广告视图
    // 参数：
    // param0 - 广告视图的父布局
    // param1 - 广告视图中的子视图列表
    // 先移除主线程上所有待处理的回调；仅在首次调用时执行绑定视图操作
    public void showViewsOnce(ViewGroup viewGroup, List<View> views) {
        long startTime = System.currentTimeMillis();
        // Passing null removes every pending callback and message on this handler, including a
        // DelayedShowRunnable from postShowView that has not yet fired.
        handler.removeCallbacksAndMessages(null);
        // The flag is set before bindViews runs, so a re-entrant call from inside bindViews skips
        // binding. A second call does nothing but clear the handler.
        if (!shown) {
            shown = true;
            bindViews(viewGroup, views);
        } else {
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080055L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }
}
