/*
 * Maps an image uri to a file, in the cache folder, named by the generator. save streams the data
 * into a temporary file named with the writing thread's id and then renames it to the final name,
 * so the final name appears only after the copy has finished.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Keeps downloaded pictures as files, named by the generator, in the cache folder (else the reserve one). */
public class LruDiskCache {

    public final File cacheDir;
    public final File reserveCacheDir;
    public final DiskFileNameGenerator fileNameGenerator;

    public LruDiskCache(File cacheDir, File reserveCacheDir, DiskFileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    public File get(String imageUri) {
        File dir = cacheDir;
        // The reserve folder is chosen only when the main folder neither exists nor can be created
        // and the reserve folder exists or can be made; otherwise the main path is returned
        // anyway.
        if (!dir.exists() && !dir.mkdirs() && reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, fileNameGenerator.generate(imageUri));
    }

    public boolean save(String imageUri, InputStream in) throws IOException {
        if (in == null) {
            return false;
        }
        File file = get(imageUri);
        File partial = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        try (OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[32 * 1024];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        // save returns false for a null stream or a failed rename; read and write errors throw.
        return partial.renameTo(file);
    }
}
