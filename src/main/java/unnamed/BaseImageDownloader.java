/*
 * Turns an image address into an open InputStream by its scheme: http and https go over
 * HttpURLConnection, file to a FileInputStream, assets to the app's asset manager, and anything
 * else to the content resolver. The caller must close the returned stream.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the stream of a picture's address: over http(s), or from a file, a content uri or an asset. */
public class BaseImageDownloader {

    public final Context context;

    public BaseImageDownloader(Context context) {
        // Keeps the application context so the downloader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public InputStream getStream(String imageUri, Object extra) throws IOException {
        Uri uri = Uri.parse(imageUri);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUri).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(20000);
            // Only 2xx codes pass: 404 gives 4 and 304 gives 3, so both throw.
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("Image request failed with response code " + connection.getResponseCode());
            }
            return connection.getInputStream();
        }
        if ("file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        if ("assets".equals(scheme)) {
            return context.getAssets().open(imageUri.substring("assets://".length()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        // The resolver may hand back null; that becomes an IOException like the other failures.
        if (in == null) {
            throw new IOException("No stream for " + imageUri);
        }
        return in;
    }
}
