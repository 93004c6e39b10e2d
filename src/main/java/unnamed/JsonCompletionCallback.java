/*
 * Adapts a Kotlin one-argument function to a bridge CompletionHandler. The argument is cast to a
 * List, turned into a JSON string with fastjson, and passed to complete().
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.h.s1.webclient.BridgeConstants;

import java.util.List;

import kotlin.jvm.functions.Function1;

import wendu.dsbridge.CompletionHandler;

public final class JsonCompletionCallback implements Function1 {
    public final CompletionHandler handler;

    public JsonCompletionCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        CompletionHandler completionHandler = this.handler;
        // A non-List argument throws ClassCastException here, before complete is called. invoke
        // returns null after a successful complete.
        List objects = (List)o;
        int bridgeCode = BridgeConstants.code;
        String str = JSON.toJSONString(objects);
        completionHandler.complete(str);
        return null;
    }
}
