/*
 * Adapts a dsbridge CompletionHandler to a Kotlin one-argument function. Each invoke passes the
 * stored handler and the argument to a static JsBridgeApi helper.
 */
package unnamed;

import com.h.s1.webclient.JsBridgeApi;

import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class HandlerCallback implements Function1 {

    public final CompletionHandler completionHandler;

    public HandlerCallback(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException, while null passes the cast.
        JsBridgeApi._lambda$text2text$24(this.completionHandler, (String) obj);
        return null;
    }
}
