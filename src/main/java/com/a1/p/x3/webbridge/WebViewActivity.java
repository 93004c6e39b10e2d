/*
 * Hosts a web page inside a pull-to-refresh WebView and connects it to a JavaScript bridge, ad
 * containers, event-bus messages and a system image picker. onCreate reads its whole configuration
 * from Intent extras, styles the action bar and status bar, finds the views, installs the bridge
 * and the Chrome and page clients, and only then calls loadPage. loadPage clears the load flags,
 * shows the loading view, restarts a 30-second delayed task on the main-thread handler, and loads
 * the URL either as a JSON POST or as a GET with device headers; pageLoading settles the views
 * once the page reports back. The static accessors and the weakly referencing listener and task
 * classes at the end reach the activity's fields through these helpers. onDetachedFromWindow and
 * onDestroy destroy the WebView and clear the handler, so anything posted afterwards finds null
 * fields.
 */
package com.a1.p.x3.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a1.p.base.BaseActivity;
import com.a1.p.major.view.CommonActionBar;
import com.a1.p.major.view.CommonErrorView;
import com.a1.p.major.view.CommonPageLoading;
import com.a1.p.major.view.CommonPullToRefreshWebView;
import com.a1.p.major.view.IconImageView;
import com.a1.p.major.view.ObservableWebView;
import com.talvanix.chopaaccessib.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.TimingLogger;
import unnamed.PermissionManager;
import unnamed.TaskExecutor;
import unnamed.RefreshListener;
import unnamed.WebEvent;
import unnamed.ActivityLifecycleTracker;
import unnamed.MetricsHolder;
import unnamed.UserIdChangeEvent;
import unnamed.BackgroundTask;
import unnamed.JsCallTask2;
import unnamed.AppHelper;
import unnamed.TitleVisibilityListener;
import unnamed.ReloadTask2;
import unnamed.AdSdkManager;
import unnamed.AdLoadHelper;
import unnamed.GlobalLayoutHelper;
import unnamed.StringDecoder;
import unnamed.AdSdkCallback;
import unnamed.WebChromeHandler;
import unnamed.Subscribe;
import unnamed.WebViewUtils;
import unnamed.DeviceJsonFactory;
import unnamed.WebMessagePayload;
import unnamed.PageLoadClient;
import unnamed.BackButtonListener;

/**
 * Besides being the screen, the activity is the AdSdkCallback that supplies ad containers and
 * itself, and the visibility listener the page drives through setTitleVisible and
 * setBackIntercept.
 */
public class WebViewActivity extends BaseActivity implements AdSdkCallback, TitleVisibilityListener.OnVisibilityChange {
    public static final int requestCode = 0;
    /**
     * Captured once per instance from AppHelper.isReady() in the initializer below and later
     * passed to WebViewUtils.setupWebView, so a change after construction has no effect on this
     * screen.
     */
    public final boolean ready;
    public final String simpleName;
    public String url;
    public boolean postData;
    public boolean showError;
    public String title;
    /**
     * The WebView that refreshLayout wraps, assigned in onCreate; onDetachedFromWindow and
     * onDestroy destroy it and set it to null, which is why most methods check it first.
     */
    public ObservableWebView reset;
    public TextView titleView;
    public ImageView closeButton;
    public ImageView backButton;
    public IconImageView state;
    /**
     * loadPage resets this to false; pageLoading shows the error view when it is true, and back
     * interception in onBackPressed runs only while it is false.
     */
    public boolean pageLoaded;
    /**
     * Cleared by each loadPage and set through the static setWebReady; onBackPressed hands the
     * back key to the page only while this is true.
     */
    public boolean webReady;
    public boolean loadingFlag;
    /**
     * Read from the Intent with default true; when false, loadPage sends neither the device JSON
     * nor the parameter JSON, so headers stay empty.
     */
    public boolean sendDeviceInfo;
    /**
     * Cleared at the start of every loadPage, before the null guard, so even an aborted load
     * resets it.
     */
    public boolean initFlag;
    /**
     * Value 1 hides the status bar strip and makes the refresh layout and WebView backgrounds
     * fully transparent in onCreate; any other value leaves them as laid out.
     */
    public int mode;
    public CommonPullToRefreshWebView refreshLayout;
    public CommonPageLoading pageLoading;
    public CommonErrorView errorView;
    public Handler handler;
    /**
     * A ReloadTask2 created in onCreate; RefreshClickListener posts it on the handler, and
     * onDestroy removes it before dropping the handler.
     */
    public Runnable loadAll;
    public View loadingOverlay;
    public View.OnClickListener closeListener;
    public View.OnClickListener backClickListener;
    public View noNetView;
    public GlobalLayoutHelper tag;
    public ProgressBar logger;
    /**
     * When true and the page is ready, the back key is turned into a JavaScript call instead of
     * navigation or closing.
     */
    public boolean backIntercept;
    public boolean visible;
    public boolean fullscreen;
    public boolean actionBarVisible;
    public String extraParams;
    public String backUrl;
    /**
     * When true, the back key walks the WebView history first and only leaves the activity once
     * there is nothing to go back to.
     */
    public boolean backToWeb;


    public String extraText;
    /**
     * Holds a class name from the Intent; onCreate instantiates it reflectively with its
     * no-argument constructor and registers the instance as an extra JavaScript interface.
     */
    public String pendingLoaders;
    /**
     * This initial value is replaced in onCreate by the Intent extra, which is null when absent;
     * Color.parseColor then fails and the fallback color is used.
     */
    public String titleColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String titleTextColor = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Chooses the white back arrow when true and the black one when false.
     */
    public boolean whiteBackIcon = true;
    /**
     * Passed inverted to AdLoadHelper.setTransparentStatusBar in onCreate.
     */
    public boolean transparentStatus = true;

    /**
     * Created in onCreate only when the WebView exists; loadPage refuses to run while it is null,
     * and onDestroy destroys it.
     */
    public LGSdkWebInterface bridge;

    /**
     * Recomputed by onWebNotifyEvent from the bridge's unique flag; while false, onWebMessageEvent
     * drops every message.
     */
    public boolean sameUser = true;
    public CommonActionBar actionBar;
    public View emptyView;
    /**
     * A BackgroundTask that loadPage schedules 30 seconds ahead and pageLoading cancels when the
     * page reports back.
     */
    public Runnable backgroundTask;

    public boolean titleVisible;
    public ViewGroup bannerContainer;
    public ViewGroup nativeAdContainer;
    /**
     * Single-Uri callback stored by setFileCallback; it is answered with the picked Uri or with
     * null on cancel or denial.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Multi-Uri callback stored by onShowFileChooser; it gets a one-element array, or null when
     * nothing was picked.
     */
    public ValueCallback<Uri[]> filePathCallback;

    {
        new HashMap<String, String>();
        // The ready state and the class's simple name are fixed here, before onCreate runs.
        this.ready = AppHelper.isReady();
        this.simpleName = WebViewActivity.this.getClass().getSimpleName();
        this.pageLoaded = false;
        this.webReady = false;
        this.loadingFlag = false;
        // Device info defaults to on until onCreate reads the Intent extra.
        this.sendDeviceInfo = true;
        this.initFlag = false;
    }

    /**
     * The static setters store the value and return it unchanged; their timing block logs only if
     * the elapsed time passes the fixed threshold, the same pattern used by every method here.
     */
    public static boolean setWebReady(WebViewActivity activity, boolean webReady) {
        long start = System.currentTimeMillis();
        activity.webReady = webReady;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return webReady;
    }

    /**
     * Returns the simple class name captured in the instance initializer.
     */
    public static String getSimpleName(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        String name = activity.simpleName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return name;
    }

    /**
     * Used by RefreshClickListener; it returns null after onDestroy, and callers must check that
     * before posting.
     */
    public static Handler getHandler(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        Handler activityHandler = activity.handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return activityHandler;
    }

    /**
     * Makes the error view visible through AdLoadHelper; pageLoading calls it together with
     * hideWebView so only one of the two is shown.
     */
    public static void showErrorView(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        long showStart = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.showView(activity.errorView);
        long showElapsed = System.currentTimeMillis() - showStart;
        if (showElapsed > 1793199080368L) {
            TimingLogger.logger(showElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public static void hideWebView(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        long hideStart = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Hides the WebView itself, leaving the surrounding refresh layout in place.
        AdLoadHelper.hideView(activity.reset);
        long hideElapsed = System.currentTimeMillis() - hideStart;
        if (hideElapsed > 1793199080368L) {
            TimingLogger.logger(hideElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * Static entry to hideActionBar for code that holds only the activity reference.
     */
    public static void hideActionBarOf(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        activity.hideActionBar();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * Static entry to updateBackButton, which returns early when the WebView is already gone.
     */
    public static void updateBackButtonOf(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        activity.updateBackButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * Read by ActivityResultTask to deliver the picked Uri to the single-Uri callback.
     */
    public static ValueCallback getFileCallback(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        ValueCallback<Uri> callback = activity.fileCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return callback;
    }

    public static boolean isReady(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        boolean activityReady = activity.ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return activityReady;
    }

    /**
     * Returns the delayed task so outside code can post or cancel it on the same handler.
     */
    public static Runnable getBackgroundTask(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        Runnable task = activity.backgroundTask;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return task;
    }

    /**
     * The no-network overlay is null until updateOverlay(3) has inflated it.
     */
    public static View getNoNetView(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        View view = activity.noNetView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return view;
    }

    /**
     * Read by ActivityResultTask to deliver the picked Uri wrapped in an array.
     */
    public static ValueCallback getFilePathCallback(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        ValueCallback callback = activity.filePathCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return callback;
    }

    /**
     * Stores the flag and returns it, like the other static setters.
     */
    public static boolean setLoadingFlag(WebViewActivity activity, boolean loadingFlag) {
        long start = System.currentTimeMillis();
        activity.loadingFlag = loadingFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return loadingFlag;
    }

    /**
     * Setting this to true before pageLoading runs selects the error branch there.
     */
    public static boolean setPageLoaded(WebViewActivity activity, boolean pageLoaded) {
        long start = System.currentTimeMillis();
        activity.pageLoaded = pageLoaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return pageLoaded;
    }

    /**
     * Stores the init flag, which loadPage clears again on every load.
     */
    public static boolean setInitFlag(WebViewActivity activity, boolean initFlag) {
        long start = System.currentTimeMillis();
        activity.initFlag = initFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return initFlag;
    }

    /**
     * Returns null once the WebView has been destroyed by onDetachedFromWindow or onDestroy.
     */
    public static ObservableWebView getWebView(WebViewActivity activity) {
        long start = System.currentTimeMillis();
        ObservableWebView view = activity.reset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return view;
    }

    /** The page answered (started, finished or failed): the views follow its state. */
    public static void pageLoading(WebViewActivity activity) {
        // Cancels the pending 30-second task first, so it cannot fire after the page has already
        // answered.
        if (activity.handler != null && activity.backgroundTask != null) {
            activity.handler.removeCallbacks(activity.backgroundTask);
        }
        // The loading spinner and any pull-to-refresh indicator are stopped in both outcomes.
        activity.hidePageLoading();
        activity.onRefreshComplete();
        // pageLoaded true swaps the WebView for the error view; false hides the error view and
        // shows the WebView again.
        if (activity.pageLoaded) {
            showErrorView(activity);
            hideWebView(activity);
        } else {
            activity.hideErrorView();
            AdLoadHelper.showView(activity.reset);
        }
    }

    /**
     * Hides the empty placeholder found as cpl_web_empty in onCreate.
     */
    public final void hideEmptyView() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.hideView(emptyView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * Shown in onCreate only when the showError extra is set and the screen is not fullscreen.
     */
    public final void showEmptyView() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.showView(emptyView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * Used both for fullscreen screens and when showError or a false actionBarVisible asks for no
     * action bar.
     */
    public final void hideActionBar() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.hideView(actionBar);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * loadPage calls this again on each load when the screen is not fullscreen and
     * actionBarVisible is set.
     */
    public final void showActionBar() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.showView(actionBar);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * loadPage hides the error view before each load so a previous failure does not stay visible.
     */
    public final void hideErrorView() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.hideView(errorView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        long start = System.currentTimeMillis();
        // The callback is stored before the URL check, so it stays set even when no picker is
        // opened.
        this.filePathCallback = filePathCallback;
        // The picker opens only when the page URL contains one of the two decoded substrings; url
        // must be non-null here, since contains is called on it directly.
        if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.openImagePicker();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void openImagePicker() {
        long start = System.currentTimeMillis();

        // The first Runnable runs when PermissionManager grants the requested permission, the
        // second when it is refused.
        PermissionManager.getInstance().checkAndRequestPermissions(this, StringDecoder.decode(new byte[]{}, new byte[]{}), new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                long pickStart = System.currentTimeMillis();
                Intent intent = new Intent();
                // The picker Intent uses a decoded action and MIME type over the external images
                // collection.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Request code 10000 is the one onActivityResult matches to hand the result to
                // ActivityResultTask.
                startActivityForResult(intent, 10000);
                long pickElapsed = System.currentTimeMillis() - pickStart;
                if (pickElapsed > 1793199080368L) {
                    TimingLogger.logger(pickElapsed, "", System.out);
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1793199080364L) {
                    TimingLogger.logger(runElapsed, "", System.out);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                long cancelStart = System.currentTimeMillis();
                long callbackStart = System.currentTimeMillis();
                try {
                    // On refusal both callbacks are answered with null, which releases any chooser
                    // the page has waiting; exceptions from the callbacks are swallowed.
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                } catch (Exception e) {

                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1793199080368L) {
                    TimingLogger.logger(callbackElapsed, "", System.out);
                }
                long cancelElapsed = System.currentTimeMillis() - cancelStart;
                if (cancelElapsed > 1793199080368L) {
                    TimingLogger.logger(cancelElapsed, "", System.out);
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1793199080364L) {
                    TimingLogger.logger(runElapsed, "", System.out);
                }
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent intent) {
        long start = System.currentTimeMillis();
        super.onActivityResult(requestCode, resultCode, intent);

        // Both 10000, the code openImagePicker uses, and 10001 are treated as picker results; a
        // successful one is delivered and the method returns.
        if (requestCode == 10000 || requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                // Delivery runs through TaskExecutor with a task that holds the activity weakly,
                // so a finished activity simply gets no delivery.
                TaskExecutor.execute(new ActivityResultTask(this, intent));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080368L) {
                    TimingLogger.logger(elapsed, "", System.out);
                }
                return;
            }
        }
        // A cancel answers both callbacks with null for any request code; other result codes leave
        // the callbacks unanswered.
        if (resultCode == RESULT_CANCELED) {
            try {
                if (this.fileCallback != null) {
                    ValueCallback callback = fileCallback;
                    callback.onReceiveValue(null);
                }
                if (this.filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {

            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void setFileCallback(ValueCallback<Uri> callback, String filePath) {
        long start = System.currentTimeMillis();
        // Only the callback is kept; filePath is not used, and no picker is opened from here.
        this.fileCallback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        // The banner slot found as fl_ad_container in onCreate; it is null before onCreate has
        // run.
        long start = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return group;
    }


    /**
     * The native ad slot found as cpl_slot_ad_container in onCreate.
     */
    public ViewGroup getNativeAdGroup() {
        long start = System.currentTimeMillis();
        ViewGroup group = nativeAdContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return group;
    }

    /**
     * Shown by loadPage at the start of each load and hidden again by pageLoading.
     */
    public void showPageLoading() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.showView(pageLoading);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * Called from pageLoading once the page has answered.
     */
    public void hidePageLoading() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.hideView(pageLoading);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void refreshPage() {
        long start = System.currentTimeMillis();
        // Does nothing before onCreate has assigned the refresh layout.
        if (this.refreshLayout != null) {

            // Starts the layout's own refresh animation and hands off to the listener registered
            // on it in onCreate.
            this.refreshLayout.autoRefresh();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void loadPage() {

        long start = System.currentTimeMillis();
        System.currentTimeMillis();

        // Cleared before the guard below, so even a load that cannot start resets it.
        this.initFlag = false;

        // Without a WebView or a bridge, before onCreate finishes or after teardown, nothing is
        // loaded and no view changes.
        if (reset == null || this.bridge == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080368L) {
                TimingLogger.logger(elapsed, "", System.out);
            }
            return;
        }
        // Both flags start false for every load; webReady is set again through setWebReady and
        // pageLoaded through setPageLoaded.
        this.webReady = false;
        this.pageLoaded = false;

        this.showPageLoading();
        // Stops any running pull-to-refresh animation, since the loading view now stands in for
        // it.
        this.onRefreshComplete();
        hideErrorView();

        // Fullscreen screens never get the action bar back; otherwise it reappears only when
        // actionBarVisible is true.
        if (!this.fullscreen) {
            if (this.actionBarVisible) {
                showActionBar();
            }
        }

        // Removing before posting keeps a single pending task, so every load restarts the full
        // 30-second window; pageLoading cancels it when the page answers.
        if (this.handler != null && this.backgroundTask != null) {

            this.handler.removeCallbacks(this.backgroundTask);

            this.handler.postDelayed(this.backgroundTask, 30000L);
        }

        try {
            // json is the body for a POST or the test for whether a GET gets headers; headers
            // carries the same data as strings for a GET.
            JSONObject json = new JSONObject();
            HashMap<String, String> headers = new HashMap<String, String>();
            if (sendDeviceInfo) {
                // The device JSON gets the AppHelper key added before it goes into both the body
                // and the headers.
                JSONObject deviceJson = DeviceJsonFactory.create(getApplicationContext());
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getKey());
                //构建device
                {
                    // The same device object is stored in the body and, serialised with toString,
                    // under a header name.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceJson);
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceJson.toString());
                }

                //构建参数
                {
                    // buildParams is called once for the body and again for the header, so the two
                    // hold separately built objects.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.buildParams());
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.buildParams().toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String device = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // extraParams must be a JSON object string; its keys are copied into the body and
            // replace device or parameter entries of the same name.
            if ((this.extraParams != null) && (!TextUtils.isEmpty(extraParams))) {
                // Malformed JSON throws here and jumps to the catch, so no URL is loaded while the
                // loading view and the 30-second task stay active.
                JSONObject extraParamsJSON = new JSONObject(extraParams);
                Iterator<String> keys = extraParamsJSON.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, extraParamsJSON.get(key));

                }
            }
            // POST mode sends the whole JSON body through WebViewUtils and ignores the headers
            // map.
            if (postData) {
                WebViewUtils.postJsonData(reset, url, json);
            } else {
                // Extra parameters only reach the body, so in GET mode they change only whether
                // the headers are sent, never what they contain.
                String jsonStr = json.toString();
                // An empty body, or one equal to the decoded string, loads the bare URL; anything
                // else loads it with the headers map, which is empty when sendDeviceInfo is false.
                if (TextUtils.isEmpty(jsonStr) || jsonStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reset.loadUrl(url);
                } else {
                    reset.loadUrl(url, headers);
                }
            }


        } catch (Exception e) {
            // Every failure in building or loading ends here with a printed stack trace and no
            // change to the views.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    /**
     * onCreate turns pull-to-refresh off; this is the way to turn it back on.
     */
    public void setRefreshEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        if (this.refreshLayout != null) {
            this.refreshLayout.setEnableRefresh(enabled);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Safe to call before onCreate; without a refresh layout it does nothing.
        long start = System.currentTimeMillis();
        if (this.refreshLayout != null) {
            this.refreshLayout.onRefreshComplete();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    /**
     * A full reload goes through loadPage again, so the device headers and extra parameters are
     * sent once more.
     */
    public void reload() {
        long start = System.currentTimeMillis();
        loadPage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    /**
     * State 1 adds a loading overlay, 2 hides it, 3 adds the no-network overlay, 4 hides that, and
     * any other value hides both.
     */
    public void updateOverlay(int state) {
        long start = System.currentTimeMillis();

        switch (state) {
            case 1:
                try {
                    long trackerStart = System.currentTimeMillis();
                    // The overlay goes into the content view of the top activity reported by
                    // ActivityLifecycleTracker, which need not be this one; a null result throws
                    // and is caught below.
                    Activity topActivity = ActivityLifecycleTracker.getCurrentActivity();
                    long trackerElapsed = System.currentTimeMillis() - trackerStart;
                    if (trackerElapsed > 1793199080262L) {
                        System.out.println(trackerElapsed + "");
                    }
                    View content = topActivity.findViewById(android.R.id.content);
                    if (content instanceof ViewGroup) {
                        // Each call inflates a new overlay and overwrites the field, so only the
                        // latest overlay can be hidden by states 2 and the default branch.
                        loadingOverlay = View.inflate(this, R.layout.cpl_loading_view, null);
                        ViewGroup contentViewGroup = (ViewGroup) content;
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The overlay is added with WRAP_CONTENT on both axes on top of that
                        // activity's content.
                        contentViewGroup.addView(loadingOverlay, params);
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }
                break;
            case 2:
                if (this.loadingOverlay != null) {

                    // Hiding sets the overlay to GONE; it stays attached to the other activity's
                    // view tree.
                    this.loadingOverlay.setVisibility(View.GONE);

                }
                break;
            case 3:
                try {
                    // The no-network overlay uses AdSdkManager's top activity rather than the
                    // tracker used by state 1.
                    Activity topActivity = AdSdkManager.getTopActivity();
                    View content = topActivity.findViewById(android.R.id.content);
                    if (content instanceof ViewGroup) {
                        noNetView = View.inflate(this, R.layout.cpl_network_view, null);
                        // A click on the overlay only hides it via state 4; it does not start a
                        // reload.
                        noNetView.setOnClickListener(new NoNetClickListener(this));

                        ViewGroup contentViewGroup = (ViewGroup) content;
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        // MATCH_PARENT on both axes makes the overlay cover the whole content
                        // area.
                        contentViewGroup.addView(noNetView, params);
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }
                break;
            case 4:
                if (this.noNetView != null) {
                    // The no-network overlay is set to GONE and left in place.
                    this.noNetView.setVisibility(View.GONE);
                }
                break;
            default:
                // Unknown states hide both overlays, each only if it has been inflated.
                if (this.loadingOverlay != null) {

                    this.loadingOverlay.setVisibility(View.GONE);

                }
                if (this.noNetView != null) {
                    this.noNetView.setVisibility(View.GONE);
                }

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        long start = System.currentTimeMillis();
        // A user change reloads the page only while the WebView is still alive; EventBus delivers
        // it on the main thread as the annotation requests.
        if ((event != null) && (this.reset != null)) {
            reload();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void onIdleEvent() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void onEmptyEvent() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }



    @Override
    public void close() {
        long start = System.currentTimeMillis();
        // close is the callback's way out and simply finishes the activity.
        this.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }



    @Override
    public Activity getActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
        return WebViewActivity.this;
    }


    @Override
    public void onBackPressed() {
        long start = System.currentTimeMillis();

        // Interception needs the flag, a live WebView, webReady true and pageLoaded false; then
        // the page gets a JavaScript call and the key goes no further.
        if (backIntercept) {
            if ((this.reset != null) && (this.webReady) && (!this.pageLoaded)) {
                WebViewUtils.evaluateJs(this.reset, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1793199080368L) {
                    TimingLogger.logger(elapsed, "", System.out);
                }
                return;
            }
        }
        // reset must be non-null whenever backToWeb is set, since it is used here without a check.
        if (this.backToWeb && this.reset.canGoBack()) {
            this.reset.goBack();
            // After stepping back in history, the back button is shown or hidden to match what is
            // left.
            updateBackButton();
        } else {
            long backUrlStart = System.currentTimeMillis();
            if (backUrl != null) {
                TextUtils.isEmpty(backUrl.trim());
            }
            long backUrlElapsed = System.currentTimeMillis() - backUrlStart;
            if (backUrlElapsed > 1793199080368L) {
                TimingLogger.logger(backUrlElapsed, "", System.out);
            }
            // With no history to use, the normal back handling finishes the activity.
            super.onBackPressed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void setTitleVisible(boolean visible) {
        // Stored only; nothing in this class reads titleVisible.
        long start = System.currentTimeMillis();
        this.titleVisible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void setBackIntercept(boolean visible) {
        // Lets the page switch back interception on or off after onCreate has set it from the
        // Intent.
        long start = System.currentTimeMillis();
        this.backIntercept = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public void setVisibleFlag(boolean visible) {
        long start = System.currentTimeMillis();
        // Controls whether onPause and onResume send their JavaScript calls to the page.
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    public final void updateBackButton() {
        long start = System.currentTimeMillis();
        // Returns early when the WebView has already been destroyed.
        WebView view = this.reset;
        if (view == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080368L) {
                TimingLogger.logger(elapsed, "", System.out);
            }
            return;
        }
        // The back button is visible only while the WebView has history to go back to.
        if (view.canGoBack()) {
            this.backButton.setVisibility(View.VISIBLE);
        } else {
            this.backButton.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        long start = System.currentTimeMillis();

        if (this.fullscreen) {

            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // The Intent extras are read after the base onCreate.
        super.onCreate(savedInstanceState);

        Intent startIntent = getIntent();

        long extrasStart = System.currentTimeMillis();

        // Defaults when an extra is absent: mode 0; sendDeviceInfo, actionBarVisible,
        // whiteBackIcon and transparentStatus true; every other boolean false; strings null.
        this.mode = startIntent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.title = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.url = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sendDeviceInfo = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        this.postData = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.showError = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.backUrl = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.backIntercept = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.visible = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.fullscreen = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.actionBarVisible = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        this.extraParams = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.backToWeb = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.extraText = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.pendingLoaders = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Both color strings come straight from the Intent and may be null; the parse steps below
        // fall back on any failure.
        this.titleColor = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.titleTextColor = startIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.whiteBackIcon = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        this.transparentStatus = startIntent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        long extrasElapsed = System.currentTimeMillis() - extrasStart;
        if (extrasElapsed > 1793199080368L) {
            TimingLogger.logger(extrasElapsed, "", System.out);
        }

        // Hands the activity to AdLoadHelper before the layout is set.
        AdLoadHelper.postToManager(this);

        if (this.fullscreen) {

            // Fullscreen hides the system status bar through the window flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        AdLoadHelper.setTransparentStatusBar(this, !this.transparentStatus);

        // Every findViewById below depends on this layout having been set.
        setContentView(R.layout.cpl_web_view_min);

        // Mode 1 hides the status bar strip of the layout.
        if (mode == 1) {

            View statusBar = this.findViewById(R.id.status_bar);

            statusBar.setVisibility(View.GONE);
        }

        // The layout helper is kept so onDestroy can remove its global layout listener.
        this.tag = new GlobalLayoutHelper(this);

        // The handler runs on the main looper, so the delayed task and the reload task run on the
        // UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        long backgroundTaskStart = System.currentTimeMillis();

        this.backgroundTask = new BackgroundTask(this);

        long backgroundTaskElapsed = System.currentTimeMillis() - backgroundTaskStart;
        if (backgroundTaskElapsed > 1793199080368L) {
            TimingLogger.logger(backgroundTaskElapsed, "", System.out);
        }

        long reloadTaskStart = System.currentTimeMillis();

        this.loadAll = new ReloadTask2(this);

        long reloadTaskElapsed = System.currentTimeMillis() - reloadTaskStart;
        if (reloadTaskElapsed > 1793199080368L) {
            TimingLogger.logger(reloadTaskElapsed, "", System.out);
        }

        long viewsStart = System.currentTimeMillis();

        // Styling starts with the action bar and the status bar strip under one background color.
        this.actionBar = (CommonActionBar) this.findViewById(R.id.action_bar);

        long statusBarStart = System.currentTimeMillis();

        View status_bar = this.findViewById(R.id.status_bar);

        int titleColor;

        try {

            // A null or malformed color string throws and switches to the decoded fallback color;
            // the fallback parse is not guarded.
            titleColor = Color.parseColor(this.titleColor);

        } catch (Exception e) {

            titleColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        actionBar.setBackgroundColor(titleColor);

        status_bar.setBackgroundColor(titleColor);

        Context applicationContext = getApplicationContext();

        long heightStart = System.currentTimeMillis();

        ViewGroup.LayoutParams layoutParams = status_bar.getLayoutParams();

        // The status bar strip is sized to the system status bar height, but only when it already
        // has layout params.
        int statusBarHeight = AdLoadHelper.getStatusBarHeight(applicationContext.getResources());

        if (layoutParams != null) {
            layoutParams.height = statusBarHeight;

            status_bar.setLayoutParams(layoutParams);
        }

        long heightElapsed = System.currentTimeMillis() - heightStart;
        if (heightElapsed > 1793199078723L) {
            TimingLogger.logger(heightElapsed, "", System.out);
        }

        long statusBarElapsed = System.currentTimeMillis() - statusBarStart;
        if (statusBarElapsed > 1793199080368L) {
            TimingLogger.logger(statusBarElapsed, "", System.out);
        }

        actionBar.setTitle(title);

        int titleTextColor;

        try {

            // Title and menu text share one color, with the same fallback rule as the background.
            titleTextColor = Color.parseColor(this.titleTextColor);

        } catch (Exception e) {

            titleTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        actionBar.getTitle().setTextColor(titleTextColor);
        actionBar.getMenu().setTextColor(titleTextColor);
        // whiteBackIcon picks between the white and the black arrow resource.
        actionBar.getBackButton().setImageResource(whiteBackIcon ? R.mipmap.cpl_arrow_back_white : R.mipmap.cpl_arrow_back_black);
        // The action bar's back button gets its own BackButtonListener, separate from the
        // backButton image set up below.
        actionBar.setBackButtonOnClickListener(new BackButtonListener(this));

        long listenersStart = System.currentTimeMillis();

        // The close button finishes directly, while the back button goes through onBackPressed and
        // its interception and history rules.
        this.closeListener = new CloseClickListener(this);
        this.backClickListener = new BackClickListener(this);

        long listenersElapsed = System.currentTimeMillis() - listenersStart;
        if (listenersElapsed > 1793199080368L) {
            TimingLogger.logger(listenersElapsed, "", System.out);
        }

        this.emptyView = this.findViewById(R.id.cpl_web_empty);
        this.titleView = (TextView) this.findViewById(R.id.cpl_web_view_title);
        this.titleView.setText(title);
        this.closeButton = (ImageView) this.findViewById(R.id.cpl_backfinish);
        this.closeButton.setOnClickListener(closeListener);
        this.backButton = (ImageView) this.findViewById(R.id.cpl_back_finish);
        this.backButton.setOnClickListener(backClickListener);
        this.state = (IconImageView) this.findViewById(R.id.cpl_web_view_menu);
        // A tap on the menu icon runs a full reload.
        this.state.setOnClickListener(new MenuClickListener(this));
        // A non-empty title forces actionBarVisible on, overriding the extra.
        if (!TextUtils.isEmpty(title)) {
            actionBarVisible = true;
        }
        // Fullscreen hides the action bar, the empty view and the status bar strip regardless of
        // the other flags.
        if (this.fullscreen) {
            hideActionBar();
            hideEmptyView();
            View statusBar = this.findViewById(R.id.status_bar);
            statusBar.setVisibility(View.GONE);
        } else {
            // showError hides the action bar even when actionBarVisible is true and shows the
            // empty view instead.
            if ((!this.actionBarVisible) || (this.showError)) {
                hideActionBar();
            } else {
                showActionBar();
            }
            if (this.showError) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }

        this.errorView = (CommonErrorView) this.findViewById(R.id.cpl_web_empty_view);
        // The error view's refresh button posts loadAll on the handler through
        // RefreshClickListener.
        this.errorView.setRefrshBtClickListner(new RefreshClickListener(this));
        this.pageLoading = (CommonPageLoading) this.findViewById(R.id.cpl_pageloading);
        this.refreshLayout = (CommonPullToRefreshWebView) this.findViewById(R.id.webView);
        this.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh starts disabled; setRefreshEnabled can turn it on.
        this.setRefreshEnabled(false);
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // The WebView is the refresh layout's inner view, not a separate view in the layout.
        this.reset = (ObservableWebView) this.refreshLayout.getRefreshableView();
        if (mode == 1) {
            // A zero color with alpha 0 makes both layers transparent so the screen behind shows
            // through.
            refreshLayout.setBackgroundColor(0);
            reset.setBackgroundColor(0);
            reset.getBackground().setAlpha(0);
        }
        this.reset.setOverScrollMode(View.OVER_SCROLL_NEVER);
        long bridgeStart = System.currentTimeMillis();
        if (this.reset == null) {
            long bridgeElapsed = System.currentTimeMillis() - bridgeStart;
            if (bridgeElapsed > 1793199080368L) {
                TimingLogger.logger(bridgeElapsed, "", System.out);
            }
        } else {

            // The bridge gets the activity, the WebView and the activity as callback, and is
            // registered as the WebView's JavaScript interface.
            this.bridge = new LGSdkWebInterface(this, this.reset, this);

            this.reset.setJavascriptInterface(this.bridge);
            // The named class must have a public no-argument constructor; a missing or failing
            // class is ignored and the page loads without it.
            if (!TextUtils.isEmpty(pendingLoaders)) {
                try {
                    Class<?> cls = Class.forName(pendingLoaders);
                    Object o = cls.newInstance();
                    this.reset.addJavascriptInterface(o);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            MetricsHolder.getInstance();

            long metricsStart = System.currentTimeMillis();
            long metricsElapsed = System.currentTimeMillis() - metricsStart;
            if (metricsElapsed > 1793199080319L) {
                TimingLogger.logger(metricsElapsed, "", System.out);
            }
            long bridgeElapsed = System.currentTimeMillis() - bridgeStart;
            if (bridgeElapsed > 1793199080368L) {
                TimingLogger.logger(bridgeElapsed, "", System.out);
            }
        }
        // WebView settings are applied with the ready state captured when the instance was
        // created.
        WebViewUtils.setupWebView(getApplicationContext(), reset, this.ready);

        // The Chrome client gets the activity twice, as context and as callback, and the page
        // client reports load results back to it.
        WebChromeHandler webChromeClient = new WebChromeHandler(this, this);
        this.reset.setWebChromeClient(webChromeClient);

        this.reset.setWebViewClient(new PageLoadClient(this));
        this.logger = (ProgressBar) this.findViewById(R.id.progress_loading);
        this.bannerContainer = (ViewGroup) this.findViewById(R.id.fl_ad_container);
        this.nativeAdContainer = (ViewGroup) this.findViewById(R.id.cpl_slot_ad_container);
        long viewsElapsed = System.currentTimeMillis() - viewsStart;
        if (viewsElapsed > 1793199080368L) {
            TimingLogger.logger(viewsElapsed, "", System.out);
        }
        // The first load runs last, after the loading, error and action bar views it touches have
        // been found.
        this.loadPage();

        MetricsHolder.getInstance();

        long metricsStart = System.currentTimeMillis();
        long metricsElapsed = System.currentTimeMillis() - metricsStart;
        if (metricsElapsed > 1793199080319L) {
            TimingLogger.logger(metricsElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        long start = System.currentTimeMillis();
        super.onDetachedFromWindow();
        // Destroys the WebView when the window detaches; onDestroy then finds it null and skips
        // that step.
        if (this.reset != null) {
            WebViewUtils.destroyWebView(this.reset);
            this.reset = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    @Override
    public void onDestroy() {

        long start = System.currentTimeMillis();

        // Teardown releases the WebView, then the bridge, then the loading and error views, then
        // the handler.
        super.onDestroy();
        if (this.reset != null) {
            WebViewUtils.destroyWebView(this.reset);
            this.reset = null;
        }
        if (this.bridge != null) {

            this.bridge.destroy();
            this.bridge = null;
        }
        if (this.pageLoading != null) {
            this.pageLoading.clearAnimation();
            this.pageLoading = null;
        }
        if (this.errorView != null) {

            this.errorView.setRefrshBtClickListner(null);
            this.errorView = null;
        }
        // Both tasks are removed by name and then every remaining message, before the handler is
        // dropped, so nothing posted earlier can run after destruction.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.backgroundTask);
            this.handler.removeCallbacks(this.loadAll);
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        this.backgroundTask = null;
        if (this.tag != null) {

            long detachStart = System.currentTimeMillis();

            // Detach the global layout listener from the observed view
            if (this.tag.layoutListener != null) {
                View rootView = this.tag.rootView;
                if (rootView != null) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.tag.layoutListener);
                    this.tag.layoutListener = null;
                }
            }

            long detachElapsed = System.currentTimeMillis() - detachStart;
            if (detachElapsed > 1793199080321L) {
                TimingLogger.logger(detachElapsed, "", System.out);
            }

            this.tag = null;
        }

        // AdLoadHelper is told about the destroyed activity as the last step.
        AdLoadHelper.dispatchEvent(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void onPause() {
        long start = System.currentTimeMillis();

        super.onPause();

        // When the visible extra is set, the page gets a JavaScript call on pause.
        if (this.visible) {
            WebViewUtils.evaluateJs(this.reset, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

    @Override
    public void onResume() {
        long start = System.currentTimeMillis();

        super.onResume();

        // On resume, WebViewUtils.dispatch gets type 0 and the bridge's unique flag before the
        // page's resume call.
        if (this.bridge != null) {
            WebViewUtils.dispatch(0, this.bridge.getUniqueFlag());
        }

        if (this.visible) {
            WebViewUtils.evaluateJs(this.reset, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebEvent event) {
        long start = System.currentTimeMillis();
        // Messages are dropped while sameUser is false, for a null event, or once the WebView is
        // gone.
        if ((!this.sameUser) || (event == null) || (this.reset == null)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080368L) {
                TimingLogger.logger(elapsed, "", System.out);
            }
            return;
        }
        // Only type 0 events are turned into JavaScript; other types are ignored.
        if (event.getType() == 0) {
            WebMessagePayload payload = event.getPayload();

            StringDecoder.decode(new byte[]{}, new byte[]{});
            payload.getBody();

            // The decoded format string is filled with the payload's id and body, and the result
            // is evaluated in the page.
            String callback = WebViewUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.getId(), payload.getBody());

            WebViewUtils.evaluateJs(this.reset, callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(JsCallTask2 event) {
        long start = System.currentTimeMillis();
        if ((event == null) || (this.reset == null)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080368L) {
                TimingLogger.logger(elapsed, "", System.out);
            }
            return;
        }
        // For type 0 events, sameUser becomes whether the event's flag equals the bridge's unique
        // flag; without a bridge or a flag it falls back to true.
        if (event.getType() == 0) {
            if ((this.bridge != null) && (event.getFlag() != null)) {
                this.sameUser = this.bridge.getUniqueFlag().equals(event.getFlag());
            } else {
                this.sameUser = true;
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});


            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080368L) {
            TimingLogger.logger(elapsed, "", System.out);
        }
    }

}


/**
 * Holds the activity weakly; a cleared reference makes the click do nothing, and otherwise the
 * activity finishes without any back handling.
 */
class CloseClickListener implements View.OnClickListener {
    private final WeakReference<WebViewActivity> weakReference;

    CloseClickListener(WebViewActivity parent) {
        weakReference = new WeakReference<WebViewActivity>(parent);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity parent = weakReference.get();
        if (parent != null) {
            parent.finish();
        }
    }
}


/**
 * Routes the click through onBackPressed, so back interception and WebView history still apply.
 */
class BackClickListener implements View.OnClickListener {
    private final WeakReference<WebViewActivity> weakReference;

    BackClickListener(WebViewActivity parent) {
        weakReference = new WeakReference<WebViewActivity>(parent);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity parent = weakReference.get();
        if (parent != null) {
            parent.onBackPressed();
        }
    }
}

/**
 * Clicking the no-network overlay only hides it through state 4 of updateOverlay.
 */
class NoNetClickListener implements View.OnClickListener {
    private final WeakReference<WebViewActivity> weakReference;

    NoNetClickListener(WebViewActivity parent) {
        weakReference = new WeakReference<WebViewActivity>(parent);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity parent = weakReference.get();
        if (parent != null) {
            parent.updateOverlay(4);
        }
    }
}

/**
 * The menu click runs reload, which goes through loadPage and its guards.
 */
class MenuClickListener implements View.OnClickListener {
    private final WeakReference<WebViewActivity> weakReference;

    MenuClickListener(WebViewActivity parent) {
        weakReference = new WeakReference<WebViewActivity>(parent);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity parent = weakReference.get();
        if (parent != null) {
            parent.reload();
        }
    }
}

/**
 * Posts the reload task on the activity's handler; after onDestroy the handler is null and the
 * click does nothing.
 */
class RefreshClickListener implements View.OnClickListener {
    private final WeakReference<WebViewActivity> weakReference;

    RefreshClickListener(WebViewActivity parent) {
        weakReference = new WeakReference<WebViewActivity>(parent);
    }

    @Override
    public void onClick(View view) {
        WebViewActivity parent = weakReference.get();
        if (parent == null) {
            return;
        }
        Handler handler = WebViewActivity.getHandler(parent);
        if (handler != null && parent.loadAll != null) {
            handler.post(parent.loadAll);
        }
    }
}

/**
 * Delivers a picker result to both file callbacks; it holds the activity weakly and keeps the
 * returned Intent.
 */
class ActivityResultTask implements Runnable {
    private final WeakReference<WebViewActivity> weakReference;
    private final Intent intent;

    ActivityResultTask(WebViewActivity parent, Intent data) {
        weakReference = new WeakReference<WebViewActivity>(parent);
        this.intent = data;
    }

    @Override
    public void run() {
        WebViewActivity parent = weakReference.get();
        if (parent == null) {
            return;
        }
        // A null Intent or one without data delivers null to both callbacks.
        Uri result = intent == null ? null : intent.getData();
        // Both callbacks are answered when both are set; the fields are left set after delivery.
        ValueCallback fileCallback = WebViewActivity.getFileCallback(parent);
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
        }
        ValueCallback filePathCallback = WebViewActivity.getFilePathCallback(parent);
        if (filePathCallback != null) {
            // The multi-Uri callback gets a one-element array, or null when nothing was picked.
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
        }
    }
}
