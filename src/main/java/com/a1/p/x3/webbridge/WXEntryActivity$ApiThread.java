/*
 * Performs one HTTP GET on its own thread, reads the whole body as UTF-8 and posts it to handler
 * as a Message whose what is the caller's code. The Bundle key comes from StringDecoder.
 */
package com.a1.p.x3.webbridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

/**
 * Calls one WeChat API address in the background and hands the answer's body to the handler under the message's code.
 */
public class WXEntryActivity$ApiThread extends Thread {
    public final Handler handler;
    public final String url;
    public final int what;

    public WXEntryActivity$ApiThread(Handler handler, String url, int what) {
        this.handler = handler;
        this.url = url;
        this.what = what;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts, so a stalled server ends the thread after
            // about ten seconds in either phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            Message message = Message.obtain();
            message.what = what;
            Bundle data = new Bundle();
            data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), body.toString(StandardCharsets.UTF_8.name()));
            message.setData(data);
            // sendMessage delivers the body on the thread of the handler's looper, not on this
            // worker thread.
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths, so the connection is released after success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
