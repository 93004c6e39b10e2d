/*
 * Wraps a dsbridge CompletionHandler so that a result string reaches the page only while its
 * LGSdkWebInterface is not disabled.
 */
package unnamed;

import com.a1.p.x3.webbridge.LGSdkWebInterface;

import wendu.dsbridge.CompletionHandler;

/** Answers a page's request once the app's service has a result, unless the page is gone. */
public class WebCallbackWrapper {
    public final LGSdkWebInterface webInterface;
    public final CompletionHandler handler;

    public WebCallbackWrapper(LGSdkWebInterface webInterface, CompletionHandler handler) {
        this.webInterface = webInterface;
        this.handler = handler;
    }

    public void onResult(String result) {
        // The flag is read at answer time, so a result that arrives after the interface is
        // disabled is dropped without any notice.
        if (!webInterface.disabled) {
            handler.complete(result);
        }
    }
}
