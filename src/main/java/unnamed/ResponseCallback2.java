/*
 * Callback whose constructor discards its AppContextHolder and whose onSuccess and onFailure only
 * call StringDecoder.decode, dropping the result, so neither the response nor the error strings
 * are used.
 */
package unnamed;

import com.app.core.net.callback.Callback;

public class ResponseCallback2 implements Callback<Object> {

    public ResponseCallback2(AppContextHolder appContextHolder) {

    }

    @Override
    public void onSuccess(Object response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onFailure(String s, String s1) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
