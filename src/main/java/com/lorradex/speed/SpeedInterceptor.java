/*
 * Measures download speed on GET responses as an HTTP interceptor, then returns the response
 * unchanged. The time covers the whole chain.proceed call. Only bodies over 10240 bytes that took
 * more than 0 ms are measured, and the speed is stored in SpeedManager as a two-decimal string
 * with the current wall-clock time, then saved.
 */
package com.lorradex.speed;

import android.os.SystemClock;

import com.lorradex.http.HttpBody;
import com.lorradex.http.HttpInterceptor;
import com.lorradex.http.HttpRequest;
import com.lorradex.http.HttpResponse;
import com.lorradex.meta.ExtraMeta;

import java.io.IOException;

@ExtraMeta({0, 1, 695, 389})
public class SpeedInterceptor implements HttpInterceptor {
    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        // elapsedRealtime is monotonic, so clock changes cannot make the interval negative.
        long startTime = SystemClock.elapsedRealtime();
        HttpRequest request = chain.request();
        HttpResponse response = chain.proceed(request);
        // Non-GET responses pass through without being measured.
        if ("GET".equalsIgnoreCase(request.method())){
            HttpBody body = response.body();
            if (body ==null){
                return response;
            }
            // A body that reports an unknown or small length fails the size check and is not
            // measured.
            long bytes = body.contentLength();
            long elapsedTime = SystemClock.elapsedRealtime()-startTime;
            // only responses larger than 10 KB are measured
            if (elapsedTime >0 && bytes >10240){
                // KB per second
                double speedKb = bytes/1024.0/elapsedTime*1000;
                SpeedManager.setSpeed(String.format("%.2f",speedKb));
                SpeedManager.setUpdateTime(System.currentTimeMillis());
                SpeedManager.save();
            }

        }
        return response;
    }
}
