/*
 * Wraps a web view in a SmartRefreshLayout so it gains pull-to-refresh. The inner
 * ObservableWebView is looked up by id once inflation has finished and is handed out through
 * getRefreshableView. onRefreshComplete ends the current refresh.
 */
package com.a1.p.major.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.talvanix.chopaaccessib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.TimingLogger;

public class CommonPullToRefreshWebView extends SmartRefreshLayout {
    /**
     * Null until onFinishInflate runs, so getRefreshableView returns null if called earlier.
     */
    private ObservableWebView mRefreshableView;
    public CommonPullToRefreshWebView(final Context context, final AttributeSet attrs){
        super(context, attrs);
    }

    private void init(){
        long currentTimeMillis = System.currentTimeMillis();
        mRefreshableView = (ObservableWebView) findViewById(R.id.pullToRefreshWebView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080402L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    /**
     * Unchecked cast to the caller's type, so a mismatch surfaces as a ClassCastException where
     * the result is assigned, not here.
     */
    public <T extends WebView> T getRefreshableView() {
        long currentTimeMillis = System.currentTimeMillis();
        ObservableWebView refreshableView = mRefreshableView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080402L) {
            TimingLogger.log(l, "", System.out);
        }
        return (T) refreshableView;
    }

    @Override
    public void onFinishInflate() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onFinishInflate();
        init();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080402L) {
            TimingLogger.log(l, "", System.out);
        }
    }

    public void onRefreshComplete(){
        long currentTimeMillis = System.currentTimeMillis();
        // true marks the refresh as successful when the layout closes its header.
        finishRefresh(true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199080402L) {
            TimingLogger.log(l, "", System.out);
        }
    }
}
