/*
 * OkHttp interceptor that lets a single request override the connect timeout: a positive IntHolder
 * tag value, in milliseconds, replaces the client's connect timeout for that call only. Any
 * throwable raised while reading tags is swallowed, and the request then proceeds on the unchanged
 * chain.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request request = chain.request();
        try {
            IntHolder customTimeoutHolder = request.tag(IntHolder.class);
            if (customTimeoutHolder != null) {
                int customTimeout = customTimeoutHolder.value;
                // Zero or negative keeps the client default; for example, a value of 5000 gives a
                // 5-second connect timeout.
                if (customTimeout > 0) {
                    // withConnectTimeout returns a new chain, so the reassignment is what makes
                    // proceed use the new timeout. In a network interceptor OkHttp rejects the
                    // change with IllegalStateException, which the catch turns into a fallback to
                    // the default.
                    chain = chain.withConnectTimeout(customTimeout, TimeUnit.MILLISECONDS);
                }
            }
            if (ActionTimer.getFlag()) {
                RetryBackoffTag backoffTag = request.tag(RetryBackoffTag.class);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {
        }
        Response response = chain.proceed(chain.request());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199086750L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return response;
    }

}
