/*
 * Hosts a web page in a frame: the constructor stacks a container holding the ObservableWebView
 * under a hidden CommonErrorView. A main-frame load error hides the container and shows the error
 * view. The error view's refresh button calls loadPage, which swaps the two back and reloads url
 * with "device" and "params" headers. When a page finishes, loadFinished and bridgeReady are set
 * and loadListener is told. The view is also the AdSdkCallback given to WebChromeHandler: file
 * chooser requests go on to fileChooserCallBack, ad banners go into the container, and close
 * finishes the owning activity.
 */
package com.a1.p.x3.webbridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.a1.p.major.view.CommonErrorView;
import com.a1.p.major.view.CommonPullToRefreshWebView;
import com.a1.p.major.view.ObservableWebView;

import java.util.HashMap;

import unnamed.AdSdkCallback;
import unnamed.AppHelper;
import unnamed.DeviceJsonFactory;
import unnamed.FileChooserCallBack;
import unnamed.WebChromeHandler;
import unnamed.TitleVisibilityListener;
import unnamed.WebViewUtils;

/**
 * A page embedded in a screen (the H5 tab): the web view with its bridge, and an error view that
 * reloads it.
 */
public class LGSdkWebView extends FrameLayout implements AdSdkCallback, TitleVisibilityListener.OnVisibilityChange {
    public ObservableWebView observableWebView;
    public LGSdkWebInterface webInterface;
    public CommonPullToRefreshWebView pullToRefreshWebView;
    public FrameLayout container;
    public CommonErrorView errorView;
    public OnCompleteListener stateListener;
    public OnLoadedListener loadListener;
    public FileChooserCallBack fileChooserCallBack;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Activity owner;
    public String url;
    public boolean loadFinished;
    public boolean pendingLoad;
    public boolean bridgeReady;

    public LGSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Null when the view is inflated with a non-Activity context; getActivity then returns
        // null and close does nothing.
        owner = context instanceof Activity ? (Activity) context : null;
        container = new FrameLayout(context);
        // The container is added before the error view, so the error view draws on top when both
        // are visible.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        observableWebView = new ObservableWebView(context);
        container.addView(observableWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView = new CommonErrorView(context, null);
        errorView.setVisibility(GONE);
        // Retry runs loadPage, which hides the error view again before reloading.
        errorView.setRefrshBtClickListner(v -> loadPage());
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebViewUtils.setupWebView(context, observableWebView, AppHelper.isReady());
        observableWebView.setWebChromeClient(new WebChromeHandler(this, this));
        observableWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                // Neither flag is reset anywhere here, so after the first finished load both stay
                // true for the life of the view.
                loadFinished = true;
                bridgeReady = true;
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself switches to the error view; a failed image or
                // script leaves the page shown.
                if (request.isForMainFrame()) {
                    errorView.setVisibility(VISIBLE);
                    container.setVisibility(GONE);
                }
            }
        });
    }

    public void loadPage() {
        // Nothing loads until url has been assigned; a call before that is silently ignored.
        if (observableWebView == null || url == null) {
            return;
        }
        pendingLoad = false;
        errorView.setVisibility(GONE);
        container.setVisibility(VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        // If building a header throws, the trace is printed and the page still loads with the
        // headers put so far; for example, if buildParams fails, only "device" is sent.
        try {
            headers.put("device", DeviceJsonFactory.create(getContext().getApplicationContext()).toString());
            headers.put("params", AppHelper.buildParams().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        observableWebView.loadUrl(url, headers);
    }

    public void runPending() {
        // loadPage clears pendingLoad, so a second runPending does nothing until the flag is set
        // again.
        if (pendingLoad) {
            loadPage();
        }
    }

    public void pause() {
        if (observableWebView != null) {
            observableWebView.onPause();
        }
    }

    public void resume() {
        if (observableWebView != null) {
            observableWebView.onResume();
        }
    }

    public void setLoadListener(OnLoadedListener listener) {
        loadListener = listener;
    }

    public void setFileChooserCallBack(FileChooserCallBack callBack) {
        fileChooserCallBack = callBack;
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserCallBack != null) {
            fileChooserCallBack.onShowFileChooser(filePathCallback);
        }
    }

    @Override
    public void setFileCallback(ValueCallback<Uri> callback, String acceptType) {
        if (fileChooserCallBack != null) {
            fileChooserCallBack.openFileChooser(callback, acceptType);
        }
    }

    @Override
    public Activity getActivity() {
        return owner;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Banners are added to the same frame as the web view, so they draw over the page and hide
        // with it on error.
        return container;
    }

    @Override
    public void onRefreshComplete() {
        // pullToRefreshWebView is never assigned in this class, so this step runs only if a caller
        // sets the field.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
        if (stateListener != null) {
            stateListener.onComplete();
        }
    }

    @Override
    public void close() {
        // Closing the page ends the whole host activity, not just this view.
        if (owner != null) {
            owner.finish();
        }
    }

    @Override
    public void setTitleVisible(boolean visible) {
    }

    @Override
    public void setBackIntercept(boolean intercept) {
    }
}
