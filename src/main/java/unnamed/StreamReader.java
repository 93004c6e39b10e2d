/*
 * Drains an input stream into memory through one shared copy loop, which reads 8 KB at a time and
 * always closes the stream. readAll prints any read error and returns the bytes read up to that
 * point. read passes errors on and turns the bytes into text in the given encoding.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {
    private StreamReader() {
    }

    /** Reads the stream to its end and closes it. */
    public static ByteArrayOutputStream readAll(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(stream, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static String read(InputStream stream, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(stream, out);
        return out.toString(encoding);
    }

    private static void copy(InputStream stream, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // try-with-resources closes the caller's stream even when read throws.
        try (InputStream in = stream) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
