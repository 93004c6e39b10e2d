/*
 * Serializes a list to a JSON string with fastjson and hands that string to the dsbridge
 * completion handler given at construction.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.h.s1.webclient.ClientConfig;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class JsonCallback {

    public final CompletionHandler handler;

    public JsonCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    public final void sendList(List list) {
        // touches ClientConfig before completing
        int code = ClientConfig.code;
        handler.complete(JSON.toJSONString(list));
    }
}
