// Stand-in for the Umeng Share SDK's com.umeng.socialize.cache.CacheFileManager: the image cache files.
package com.umeng.socialize.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class CacheFileManager {
    private static final CacheFileManager INSTANCE = new CacheFileManager();

    public static CacheFileManager getInstance() {
        return INSTANCE;
    }

    public File createCacheFile() throws IOException {
        return File.createTempFile("umeng", ".img");
    }

    public byte[] readFileBytes(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
