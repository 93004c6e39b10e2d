/*
 * Hosts an LGSdkWebView page inside a fragment and manages its lifecycle. loadData looks up the
 * web view, and initView then prepares it and starts the load: it creates the file chooser client,
 * attaches a JavaScript interface and hands the url to loadPage. Pause and resume follow both the
 * fragment lifecycle and the user-visible hint. onActivityResult passes file-picker results back
 * to the client, and onDestroy releases every sub-object of the web view and the client. Each
 * method times itself and reports to TimingLogger only when the elapsed milliseconds exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.a1.p.major.view.CommonErrorView;
import com.a1.p.major.view.CommonPullToRefreshWebView;
import com.a1.p.major.view.ObservableWebView;
import com.a1.p.x3.webbridge.LGSdkWebInterface;
import com.a1.p.x3.webbridge.LGSdkWebView;

public class WebViewFragment extends BaseFragment2
{

    /**
     * Created lazily in initView as a FileChooserClient; setUrl, onActivityResult and onDestroy
     * cast it back to FileChooserClient, so storing any other FileChooserCallBack here would throw
     * ClassCastException in those methods.
     */
    public FileChooserCallBack fileChooser;
    /**
     * Null until loadData finds it and null again after onDestroy, which is why every method
     * checks it before use.
     */
    public LGSdkWebView webView;
    /**
     * Serves both as the page address for loadPage and as the input to setAcceptType on the file
     * chooser.
     */
    public String url;

    @Override
    public void loadData()
    {
        long t1 = System.currentTimeMillis();
        // The cast fails with ClassCastException if the layout's view_web is not an LGSdkWebView.
        webView = (LGSdkWebView) findViewById(R.id.view_web);
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    @Override
    public void onPause()
    {
        long t1 = System.currentTimeMillis();
        // The superclass pause runs first, then the page is paused; if onDestroy has already
        // cleared webView, nothing is paused.
        super.onPause();
        LGSdkWebView webView2 = webView;
        if (webView2 != null) {
            webView2.pause();
        }
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    @Override
    public void initView()
    {
        long t1 = System.currentTimeMillis();
        // The client is built only once; after that, setUrl keeps its accept type in step with
        // url.
        if (fileChooser == null) {
            FileChooserClient fileChooserClient = new FileChooserClient(getActivity());
            fileChooser = fileChooserClient;
            fileChooserClient.setAcceptType(url);
        }
        // Nothing below runs unless loadData has already set webView, so calling initView first
        // skips the whole load.
        LGSdkWebView webView2 = webView;
        if (webView2 != null) {
            long t12 = System.currentTimeMillis();
            long t12f = System.currentTimeMillis();
            // Without an ObservableWebView no JavaScript interface is installed, but the page is
            // still loaded below.
            if (webView2.observableWebView == null) {
                long t2 = System.currentTimeMillis();
                long ddd = t2 - t12f;
                if (ddd > 1793199080385L) {
                    TimingLogger.log(ddd, "", System.out);
                }
            } else {
                // The interface is stored on webView2 as well as registered, so that onDestroy can
                // find it and destroy it.
                LGSdkWebInterface webInterface = webView2.webInterface = new LGSdkWebInterface(webView2.getContext(), webView2.observableWebView, webView2);
                webView2.observableWebView.setJavascriptInterface(webInterface);
                long t2 = System.currentTimeMillis();
                long ddd = t2 - t12f;
                if (ddd > 1793199080385L) {
                    TimingLogger.log(ddd, "", System.out);
                }
            }
            long t2 = System.currentTimeMillis();
            long ddd = t2 - t12;
            if (ddd > 1793199080385L) {
                TimingLogger.log(ddd, "", System.out);
            }
            // The callback is attached before loadPage, so file inputs on the first load already
            // reach the client.
            webView.setFileChooserCallBack(fileChooser);
            LGSdkWebView webView3 = webView;
            String url2 = url;
            long t13 = System.currentTimeMillis();
            // These three fields are assigned before loadPage is called, so the call sees the new
            // url in an unfinished, pending state.
            webView3.loadFinished = false;
            webView3.url = url2;
            webView3.pendingLoad = true;
            webView3.loadPage();
            long t2t = System.currentTimeMillis();
            long dddt = t2t - t13;
            if (dddt > 1793199080385L) {
                TimingLogger.log(dddt, "", System.out);
            }
        }
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    /**
     * Updates only the field and the accept type; after initView has run, the page is not reloaded
     * with the new url.
     */
    public void setUrl(String url2)
    {
        long t1 = System.currentTimeMillis();
        url = url2;
        FileChooserCallBack callBack = fileChooser;
        if (callBack != null) {
            ((FileChooserClient) callBack).setAcceptType(url2);
        }
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    @Override
    public int getLayoutResId()
    {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
        return R.layout.activity_webview;
    }

    @Override
    public void onResume() {
        long t1 = System.currentTimeMillis();
        super.onResume();
        // A fragment that is not visible to the user stays paused even when its host resumes.
        if (getUserVisibleHint()) {
            LGSdkWebView lGSdkWebView = webView;
            if (lGSdkWebView != null) {
                lGSdkWebView.resume();
            }
        }

        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long t1 = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Until content has loaded, visibility changes leave the web view alone; onResume and
        // initView handle the start instead.
        if (isContentLoaded) {
            LGSdkWebView lGSdkWebView = webView;
            if (lGSdkWebView != null) {
                if (isVisibleToUser) {
                    lGSdkWebView.resume();
                } else {
                    lGSdkWebView.pause();
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        long t1 = System.currentTimeMillis();
        super.onActivityResult(i, i2, intent);
        FileChooserCallBack callBack = fileChooser;
        if (callBack != null) {
            FileChooserClient fileChooserClient = (FileChooserClient) callBack;
            long t12 = System.currentTimeMillis();
            ByteCipher.decode(new byte[]{}, new byte[]{});
            ByteCipher.decode(new byte[]{}, new byte[]{});
            // A picker result is handed off only for request code 10000 or 10001 with result -1
            // (RESULT_OK). Example: request 10000 with result -1 runs the task. Request 10000 with
            // result 0, or request 5 with result 0, passes null to both pending callbacks. Request
            // 5 with result -1 does nothing.
            if (i != 10000 && i != 10001 || i2 != -1) {
                if (i2 == 0) {
                    try {
                        ValueCallback<Uri> uploadMessage = fileChooserClient.mUploadMessage;
                        if (uploadMessage != null) {
                            // Passing null tells the waiting callback that no file was chosen, so
                            // the page is not left waiting on the upload.
                            uploadMessage.onReceiveValue(null);
                        }
                        ValueCallback filePathCallback = fileChooserClient.mFilePathCallbacks;
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        }
                    } catch (Exception e) {}
                }
            } else {
                // The intent is processed on TaskExecutor rather than inline, with the client
                // holding the callbacks it must answer.
                TaskExecutor.execute(new FileChooserResultTask(fileChooserClient, intent));
            }
            long t2 = System.currentTimeMillis();
            long ddd = t2 - t12;
            if (ddd > 1793199080329L) {
                TimingLogger.log(ddd, "", System.out);
            }
        }
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

    @Override
    public void onDestroy() {
        long t1 = System.currentTimeMillis();
        super.onDestroy();
        LGSdkWebView webView2 = webView;
        if (webView2 != null) {
            long t12 = System.currentTimeMillis();
            // Each sub-object is first released and then set to null on webView2, so a second pass
            // through this block finds nothing left to release.
            CommonPullToRefreshWebView refreshView = webView2.pullToRefreshWebView;
            if (refreshView != null) {
                refreshView.onRefreshComplete();
                webView2.pullToRefreshWebView.clearAnimation();
                webView2.pullToRefreshWebView = null;
            }
            ObservableWebView observableWebView = webView2.observableWebView;
            if (observableWebView != null) {
                // WebViewUtils takes the inner web view down before the reference is dropped.
                WebViewUtils.destroyWebView(observableWebView);
                webView2.observableWebView = null;
            }
            LGSdkWebInterface webInterface = webView2.webInterface;
            if (webInterface != null) {
                webInterface.destroy();
                webView2.webInterface = null;
            }
            FrameLayout container = webView2.container;
            if (container != null) {
                container.clearAnimation();
                webView2.container = null;
            }
            CommonErrorView errorView = webView2.errorView;
            if (errorView != null) {
                errorView.setRefrshBtClickListner(null);
                webView2.errorView = null;
            }
            if (webView2.stateListener != null) {
                webView2.stateListener = null;
            }
            // Clearing the listener and the file chooser removes the references from the view back
            // into this fragment and the client.
            webView2.setLoadListener(null);
            webView2.setFileChooserCallBack(null);
            Handler handler = webView2.handler;
            if (handler != null) {
                // A null token removes every pending callback and message on this handler, so no
                // queued work runs after teardown.
                handler.removeCallbacksAndMessages(null);
                webView2.handler = null;
            }
            webView2.owner = null;
            // ViewCleaner.release runs only after every field it could reach has been cleared.
            ViewCleaner.release(webView2);

            long t2t = System.currentTimeMillis();
            long dddt = t2t - t12;
            if (dddt > 1793199080385L) {
                TimingLogger.log(dddt, "", System.out);
            }
            // Cleared last, so onPause, onResume and setUserVisibleHint skip the destroyed view
            // from now on.
            webView = null;
        }
        FileChooserCallBack callBack = fileChooser;
        if (callBack != null) {
            FileChooserClient fileChooserClient = (FileChooserClient) callBack;
            long t12 = System.currentTimeMillis();
            ByteCipher.decode(new byte[]{}, new byte[]{});
            ByteCipher.decode(new byte[]{}, new byte[]{});
            // Drops the client's activity reference before the client itself is discarded.
            fileChooserClient.mActivity = null;
            long t2t = System.currentTimeMillis();
            long dddt = t2t - t12;
            if (dddt > 1793199080329L) {
                TimingLogger.log(dddt, "", System.out);
            }
            fileChooser = null;
        }
        long t2 = System.currentTimeMillis();
        long ddd = t2 - t1;
        if (ddd > 1793199080370L) {
            TimingLogger.log(ddd, "", System.out);
        }
    }

}
